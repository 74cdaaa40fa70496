/*
 * Holds one gate entry (an id, a gift type with an optional sub id, a cost map from Resource to
 * long amounts and an optional name), filled by a(g) and emitted by b(g). Reading walks tagged
 * fields until a code of 0, rebuilding the cost map entry by entry; writing emits non-null fields
 * in id order. The check a() runs after every read and before every write, so a Gate read fails
 * when any nested item lacks a required field. equals, hashCode and toString treat a null field as
 * absent.
 */
package com.telrilin.projectx.activity;

import java.util.HashMap;

import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.rpc.ItemType;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class GateItem extends k implements c{
	
	private static final l STRUCT_DESC = new l("TGateItem");
	private static final org.apache.a.a.c ID_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
	/**
	 * Ids 1 to 5 go with codes 11, 8, 11, 13 and 11; the switch in a(g) tests the same pairs, so
	 * both must change together.
	 */
	private static final org.apache.a.a.c GIFT_TYPE_DESC = new org.apache.a.a.c("giftType", (byte)8, (short)2);
	private static final org.apache.a.a.c GIFT_SUB_ID_DESC = new org.apache.a.a.c("giftSubId", (byte)11, (short)3);
	private static final org.apache.a.a.c COST_DESC = new org.apache.a.a.c("cost", (byte)13, (short)4);
	private static final org.apache.a.a.c NAME_DESC = new org.apache.a.a.c("name", (byte)11, (short)5);
	public String id;
	private ItemType giftType;
	public String giftSubId;
	public HashMap<Resource, Long> cost;
	public String name;

	private boolean isSetId() {
		return id != null;
	}
	
	private boolean isSetGiftType() {
		return giftType != null;
	}
	
	private boolean isSetGiftSubId() {
		return giftSubId != null;
	}
	
	private boolean isSetCost(){
		return cost != null;
	}
	
	private boolean isSetName() { 
	    return this.name != null;
	}
	
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
	    if (that instanceof GateItem)
	    	return equalsStruct((GateItem)that);
	    return false;
	}
	
	/**
	 * Uses the same presence rule as Gate across all five fields, so items differing only in
	 * whether name is null are unequal; cost maps compare through HashMap.equals, entry by entry.
	 */
	private boolean equalsStruct(GateItem that) {
		 if (that == null)
		      return false;
		    
		    boolean isThisId = isSetId();
		    boolean isThatId = that.isSetId();
		    if (isThisId || isThatId) {
		      if (!isThisId || !isThatId)
		        return false;
		      if (!this.id.equals(that.id))
		        return false;
		    }
		    
		    boolean isThisGiftType = isSetGiftType();
		    boolean isThatGiftType = that.isSetGiftType();
		    if (isThisGiftType || isThatGiftType) {
		      if (!isThisGiftType || !isThatGiftType)
		        return false;
		      if (!this.giftType.equals(that.giftType))
		        return false;
		    }
		    
		    boolean isThisGiftSubId = isSetGiftSubId();
		    boolean isThatGiftSubId = that.isSetGiftSubId();
		    if (isThisGiftSubId || isThatGiftSubId) {
		      if (!isThisGiftSubId || !isThatGiftSubId)
		        return false;
		      if (!this.giftSubId.equals(that.giftSubId))
		        return false;
		    }
		    
		    boolean isThisCost = isSetCost();
		    boolean isThatCost = that.isSetCost();
		    if (isThisCost || isThatCost) {
		      if (!isThisCost || !isThatCost)
		        return false;
		      if (!this.cost.equals(that.cost))
		        return false;
		    }
		    
		    boolean isThisName = isSetName();
		    boolean isThatName = that.isSetName();
		    if (isThisName || isThatName) {
		      if (!isThisName || !isThatName)
		        return false;
		      if (!this.name.equals(that.name))
		        return false;
		    }

		    return true;
	}
	
	@Override
	public int hashCode() {
		int code = 8191 + (isSetId() ? 131071 : 524287);
	    if (isSetId())
	    	code = code * 8191 + this.id.hashCode();
	    
	    // giftType contributes its int value rather than an object hash, so the code depends only
	    // on that number.
	    code = code * 8191 + (isSetGiftType() ? 131071 : 524287);
	    if (isSetGiftType())
	    	code = code * 8191 + this.giftType.value;
	    
	    code = code * 8191 + (isSetGiftSubId() ? 131071 : 524287);
	    if (isSetGiftSubId())
	    	code = code * 8191 + this.giftSubId.hashCode();
	    
	    code = code * 8191 + (isSetCost() ? 131071 : 524287);
	    if (isSetCost())
	    	code = code * 8191 + this.cost.hashCode();
	    
	    code = code * 8191 + (isSetName() ? 131071 : 524287);
	    if (isSetName())
	    	code = code * 8191 + this.name.hashCode();
	    
	    return code;
	}
	
	@Override
	public final void a(g iprot) throws h {
		iprot.e();
		
	    while (true) {
	      org.apache.a.a.c field = iprot.g();
	      if (field.b == 0)
	        break;
	      
	      switch (field.c) {
	      		case 1:
	        		if (field.b == 11) {
	          			this.id = iprot.q();
	        		} else {
	          			j.a(iprot, field.b);
	        		}
	        		break;
	        	case 2:
	        		if (field.b == 8) {
	          			// The number goes through ItemType.fromValue; if that leaves giftType
	          			// null, a() at the end rejects the item.
	          			this.giftType = ItemType.fromValue(iprot.n());
	        		} else {
	          			j.a(iprot, field.b);
	        		}
	        		break;
	        	case 3:
	        		if (field.b == 11) {
	          			this.giftSubId = iprot.q();
	        		} else {
	          			j.a(iprot, field.b);
	        		}
	        		break;
	        	case 4:
	        		if (field.b == 13) {
	          			e iproTemp = iprot.h();
	          			// A capacity of twice the entry count keeps the resize threshold of the
	          			// default 0.75 load factor above the count; for example, 3 entries ask for
	          			// 6 slots, so filling never resizes.
	          			this.cost = new HashMap<Resource, Long>(2*iproTemp.c);
	          			for (int i = 0; i < iproTemp.c; i++) {
	            			// Each entry is a Resource that fills itself, then a long amount; put
	            			// replaces the value for an equal key, so a repeated key keeps its
	            			// last amount.
	            			Resource kit2 = new Resource();  
	            			kit2.a(iprot);  
	            			long vit2 = iprot.o();  
	            			this.cost.put(kit2, new Long(vit2));  
	          			}
	        		} else {
	          			j.a(iprot, field.b);
	        		}
	        		break;
	        	case 5:
	        		if (field.b == 11) {
	          			this.name = iprot.q();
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
		// Checking first means an item missing id, giftType or cost throws before anything is
		// emitted; giftSubId and name go out only when non-null.
		a();
	    
		oprot.a();
	    
	    if (this.id != null) {
	      oprot.a(ID_DESC);
	      oprot.a(this.id);
	    }
	    
	    if (this.giftType != null) {
	      oprot.a(GIFT_TYPE_DESC);
	      oprot.a(this.giftType.value);
	    }
	    
	    if (this.giftSubId != null && isSetGiftSubId()) {
	      oprot.a(GIFT_SUB_ID_DESC);
	      oprot.a(this.giftSubId);
	    }
	    
    	if (this.cost != null) {
	      oprot.a(COST_DESC);
	      oprot.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
	      // Entries follow HashMap iteration order, each key writing itself before its amount, so
	      // equal maps may emit their entries in different orders.
	      for (Resource key : this.cost.keySet()) {
	      	key.b(oprot);
	      	oprot.a(this.cost.get(key).longValue());
	      }
	    }
	    
	    if (this.name != null && isSetName()) {
	      oprot.a(NAME_DESC);
	      oprot.a(this.name);
	    }
	    oprot.c();
	    oprot.b();
	}
	
	@Override
	public String toString() {
	    // id, giftType and cost always print, with null shown as the word null; giftSubId and name
	    // print only when set.
	    StringBuffer sb = new StringBuffer("TGateItem(");
	    sb.append("id:");
	    if (this.id == null) {
	      sb.append("null");
	    } else {
	      sb.append(this.id);
	    }
	    
	    sb.append(", ");
	    sb.append("giftType:");
	    if (this.giftType == null) {
	    	sb.append("null");
	    } else {
	    	sb.append(this.giftType);
	    }
	    
    	if (isSetGiftSubId()) {
	    	sb.append(", ");
	    	sb.append("giftSubId:");
	    	if (this.giftSubId == null) {
	    		sb.append("null");
	    	} else {
	    		sb.append(this.giftSubId);
	    	}
	    }
    	
	    sb.append(", ");
	    sb.append("cost:");
	    if (this.cost == null) {
	    	sb.append("null");
	    } else {
	    	sb.append(this.cost);
	    }
	    
	    if (isSetName()) {
	    	sb.append(", ");
	    	sb.append("name:");
	    	if (this.name == null) {
	    		sb.append("null");
	    	} else {
	    		sb.append(this.name);
	    	}
	    }
    
    sb.append(")");
    return sb.toString();
	}
	
	@Override
	public final void a() throws org.apache.a.a.h {
		// Only null fails the cost check, so an empty map is accepted; giftSubId and name are
		// optional.
		if (!isSetId())
			throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
	    
		a(this.id, "id");
	   
		if (!isSetGiftType())
			throw new org.apache.a.a.h("Required field 'giftType' is unset! Struct:" + toString(), (byte)0);
		
		a(this.giftType, "giftType");
	    
		if (!isSetCost())
			throw new org.apache.a.a.h("Required field 'cost' is unset! Struct:" + toString(), (byte)0);
	    
		a(this.cost, "cost");
	    if (this.cost != null) {
	      	a(this.cost, "cost");
	    }
	}

}
