/*
 * Holds a shop configuration (a list of ShopCommodityItem entries plus an optional
 * testPurchasesAllowed switch), filled by a(g) and emitted by b(g). Reading loops over tagged
 * fields until a code of 0, building the list by letting each item fill itself. Writing emits the
 * items, then the switch only when its flag is set. a() requires the list and runs after reading
 * and before writing. equals and hashCode count the list as present when non-null and the switch
 * as present when its flag is set.
 */
package com.telrilin.projectx.shop.commodity;

import java.util.ArrayList;

import org.apache.a.a.d;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class ShopConfig extends k implements c {
	
	private static final l STRUCT_DESC = new l("TShopConfig");
	private static final org.apache.a.a.c ITEMS_DESC = new org.apache.a.a.c("items", (byte)15, (short)1);
	private static final org.apache.a.a.c TEST_PURCHASES_ALLOWED_DESC = new org.apache.a.a.c("testPurchasesAllowed", (byte)2, (short)2);
	public ArrayList<ShopCommodityItem> items;
	private boolean testPurchasesAllowed;
	/**
	 * Slot 0 tracks whether testPurchasesAllowed was read, because a boolean cannot be null;
	 * without it, a default false and a read false could not be told apart.
	 */
	private boolean[] setFlags = new boolean[1];

	private boolean isSetItems() {
	    return this.items != null;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
	    if (that instanceof ShopConfig)
	    	return equalsStruct((ShopConfig)that);
	    return false;
	}

	public final boolean equalsStruct(ShopConfig that) {
		if (that == null)
			return false;
		
		boolean isThisItems = isSetItems();
		boolean isThatItems = that.isSetItems();
		if (isThisItems || isThatItems) {
			if (!isThisItems || !isThatItems)
				return false;
			if (!this.items.equals(that.items))
				return false;
		}

		boolean isThisTestPurchasesAllowed = this.setFlags[0];
		boolean isThatTestPurchasesAllowed = that.setFlags[0];
		if (isThisTestPurchasesAllowed || isThatTestPurchasesAllowed) {
			if (!isThisTestPurchasesAllowed || !isThatTestPurchasesAllowed) {
				return false;
			}
			if (this.testPurchasesAllowed != that.testPurchasesAllowed)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int code = 8191 + (isSetItems() ? 131071 : 524287);
	    if (isSetItems())
	    	code = code * 8191 + this.items.hashCode();
	    
	    // The flag adds its marker first, then the value maps true to 131071 and false to 524287,
	    // the same pair used for presence; a config with a read true therefore mixes in 131071
	    // twice.
	    code = code * 8191 + (this.setFlags[0] ? 131071 : 524287);
	    if (this.setFlags[0])
	    	code = code * 8191 + (this.testPurchasesAllowed ? 131071 : 524287);
	    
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
		        if (field.b == 15) {
		          d iproTemp = iprot.i();
		          // An element count of 0 yields an empty but non-null list, which passes a();
		          // each element fills itself before being added.
		          this.items = new ArrayList<ShopCommodityItem>(iproTemp.b);
		          for (int i = 0; i < iproTemp.b; i++) {
		        	  ShopCommodityItem item = new ShopCommodityItem();
		        	  item.a(iprot);
		        	  this.items.add(item);
		          }
		        } else {
		        	j.a(iprot, field.b);
		        }
		        break;
		        
		    case 2:
		        if (field.b == 2) {
		          this.testPurchasesAllowed = iprot.k();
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
	    if (this.items != null) {
	      oprot.a(ITEMS_DESC);
	      oprot.a(new d((byte)12, this.items.size()));
	      for (ShopCommodityItem tempkit8 : this.items) {
	    	  tempkit8.b(oprot);
	      }
	    }
	    // The switch is omitted unless it was read, so a config built in memory never sends it.
	    if (this.setFlags[0]) {
	      oprot.a(TEST_PURCHASES_ALLOWED_DESC);
	      oprot.a(this.testPurchasesAllowed);
	    }
	    oprot.c();
	    oprot.b();
	}
	
	@Override
	public String toString() {
	    StringBuffer sb = new StringBuffer("TShopConfig(");
	    sb.append("items:");
	    if (this.items == null) {
	      sb.append("null");
	    } else {
	      sb.append(this.items);
	    }    
	    if (this.setFlags[0]) {
		    sb.append(", ");
		    sb.append("testPurchasesAllowed:");
		    sb.append(this.testPurchasesAllowed);
	    }
	    sb.append(")");
	    return sb.toString();
	}

	@Override
	public final void a() throws org.apache.a.a.h {
		// Only items is required; a missing switch is accepted.
		if (!isSetItems())
		  throw new org.apache.a.a.h("Required field 'items' is unset! Struct:" + toString(), (byte)0);
		
		a(this.items, "items");
	    if (this.items != null) {
	    	a(this.items, "items");
	    }
	}

}
