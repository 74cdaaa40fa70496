/*
 * Holds one gate record (a chapter name, a list of GateItem entries and an optional unlock price),
 * with a(g) filling it from a g and b(g) emitting it to one. Reading walks tagged fields until a
 * code of 0 and lets each item fill itself through GateItem.a(g). Writing emits present fields in
 * id order, and each item through GateItem.b(g). The required-field check a() closes every read
 * and opens every write. equals, hashCode and toString share one presence rule: a null reference,
 * or the cleared flag for the price, means absent.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;

import org.apache.a.a.d;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class Gate extends k implements c {
	
	private static final l STRUCT_DESC = new l("TGate");
	private static final org.apache.a.a.c GO_TO_CHAPTER_DESC = new org.apache.a.a.c("goToChapter", (byte)11, (short)1);
	private static final org.apache.a.a.c GATE_ITEMS_DESC = new org.apache.a.a.c("gateItems", (byte)15, (short)2);
	private static final org.apache.a.a.c UNLOCK_PRICE_DESC = new org.apache.a.a.c("unlockPrice", (byte)4, (short)3);
	
	public String goToChapter;
	public ArrayList<GateItem> gateItems;
	private double unlockPrice;
	/**
	 * Slot 0 marks whether unlockPrice was read, because a primitive double cannot be null; it
	 * lets a read 0.0 differ from the default 0.0.
	 */
	private boolean[] setFlags = new boolean[1];

	private boolean isSetGoToChapter() {
		return goToChapter != null;
	}
	
	private boolean isSetGateItems() {
		return gateItems != null;
	}
	
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
	    if (that instanceof Gate)
	    	return equalsStruct((Gate)that);
	    
	    return false;
	}
	
	/**
	 * A field absent on both sides is skipped, a field absent on one side makes them unequal, and
	 * a field present on both compares values; so equal chapters and items with a price on only
	 * one side still give false.
	 */
	public final boolean equalsStruct(Gate that) {
		if (that == null)
			return false;
		
		boolean isThisGoToChapter = isSetGoToChapter();
		boolean isThatGoToChapter = that.isSetGoToChapter();
		if (isThisGoToChapter || isThatGoToChapter) {
			if (!isThisGoToChapter || !isThatGoToChapter)
				return false;
			if (!this.goToChapter.equals(that.goToChapter))
				return false;
		}
		
		boolean isThisGateItems = isSetGateItems();
		boolean isThatGateItems = that.isSetGateItems();
		if (isThisGateItems || isThatGateItems) {
			if (!isThisGateItems || !isThatGateItems)
				return false;
			if (!this.gateItems.equals(that.gateItems))
				return false;
		}

		boolean isThisPrice = this.setFlags[0];
		boolean isThatPrice = that.setFlags[0];
		if (isThisPrice || isThatPrice) {
			if (!isThisPrice || !isThatPrice) {
				return false;
			}
			if (this.unlockPrice != that.unlockPrice)
				return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		// For each field, a marker (131071 present, 524287 absent) and then the value's hash are
		// mixed in, multiplying by 8191 with int wrap-around; a set chapter starts the code at
		// 8191 + 131071 = 139262. Using the same presence rule as equalsStruct keeps equal gates
		// hashing alike.
		int code = 8191 + (isSetGoToChapter() ? 131071 : 524287);
		
	    if (isSetGoToChapter())
	    	code = code * 8191 + this.goToChapter.hashCode();
	    
	    code = code * 8191 + (isSetGateItems() ? 131071 : 524287);
	    if (isSetGateItems())
	    	code = code * 8191 + this.gateItems.hashCode();
	    
	    code = code * 8191 + (this.setFlags[0] ? 131071 : 524287);
	    if (this.setFlags[0])
	    	code = code * 8191 + org.apache.a.d.a(this.unlockPrice);
	    
	    return code;
	}
	
	@Override
	public final void a(g iprot) throws h {
		iprot.e();
		
	    // Fields may come in any order; a repeated id overwrites the earlier value, and ids or
	    // codes that do not match go to j.a rather than into a field.
	    while (true) {
	      org.apache.a.a.c field = iprot.g();
	      if (field.b == 0)
	        break;
	      
	      switch (field.c) {
	      	case 1:
	        	if (field.b == 11) {
	          		this.goToChapter = iprot.q();
	        	} else {
	        		j.a(iprot, field.b);
	        	}
	        	break;
	      	case 2:
	        	if (field.b == 15) {
	          		// iproTemp.b is both the loop bound and the list capacity. Each GateItem runs
	          		// its own required-field check at the end of its read, so one incomplete item
	          		// ends the whole read with an exception.
	          		d iproTemp = iprot.i();
	          		this.gateItems = new ArrayList<GateItem>(iproTemp.b);
	          		for (int i = 0; i < iproTemp.b; i++) {
	        	  		GateItem item = new GateItem();
	        	  		item.a(iprot);
	        	  		this.gateItems.add(item);
	          		}
	        	} else {
	        		j.a(iprot, field.b);
	        	}
	        	break;
	      	case 3:
	        	if (field.b == 4) {
	          		this.unlockPrice = iprot.p();
	          		this.setFlags[0] = true;
	        	} else {
	        		j.a(iprot, field.b);
	        	}
	        	break;
	      	default:
	      		j.a(iprot, field.b);
	      		break;
	      }
	    }
	    iprot.f();
	    a();
	}
	
	@Override
	public final void b(g oprot) throws h {
		a();
	    
		oprot.a();
	    if (this.goToChapter != null) {
	      oprot.a(GO_TO_CHAPTER_DESC);
	      oprot.a(this.goToChapter);
	    }
	    
	    if (this.gateItems != null) {
	      oprot.a(GATE_ITEMS_DESC);
	      oprot.a(new d((byte)12, this.gateItems.size()));
	      for (GateItem tempkit3 : this.gateItems) {
	    	  tempkit3.b(oprot);
	      }
	    }
	    
	    // A price that was never read, still at 0.0, is left out of the output.
	    if (this.setFlags[0]) {
	      oprot.a(UNLOCK_PRICE_DESC);
	      oprot.a(this.unlockPrice);
	    }
	    oprot.c();
	    oprot.b();
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TGate(");
		sb.append("goToChapter:");
		
		if (this.goToChapter == null) {
			sb.append("null");
		} else {
			sb.append(this.goToChapter);
		}
		
		sb.append(", ");
		sb.append("gateItems:");
		
		if (this.gateItems == null) {
			sb.append("null");
		} else {
			sb.append(this.gateItems);
		}
		
		if (this.setFlags[0]) {
		    sb.append(", ");
		    sb.append("unlockPrice:");
		    sb.append(this.unlockPrice);
	    }
	    sb.append(")");
	    return sb.toString();
	}
	
	@Override
	public final void a() throws org.apache.a.a.h {
		if (!isSetGoToChapter())
		  throw new org.apache.a.a.h("Required field 'goToChapter' is unset! Struct:" + toString(), (byte)0);
		
		a(this.goToChapter, "goToChapter");
		
	    if (!isSetGateItems())
	    	throw new org.apache.a.a.h("Required field 'gateItems' is unset! Struct:" + toString(), (byte)0);
	    
		a(this.gateItems, "gateItems");
	    if (this.gateItems != null) {
	    	a(this.gateItems, "gateItems");
	    }
	}

}
