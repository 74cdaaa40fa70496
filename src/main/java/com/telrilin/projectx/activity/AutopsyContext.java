/*
 * Holds a record with two required strings, two optional string lists, an optional map from
 * Resource to Long and an optional string, and moves it to and from the stream objects given to
 * a(iprot) and b(oprot). The read path walks field headers and sizes each list or map from the
 * count the stream reports. It builds each map key through Resource's own a(iprot) and finally
 * calls a() to check the required fields. The write path checks first, then emits each present
 * field, with a list or map header ahead of its elements.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.ArrayList;
import java.util.HashMap;

public class AutopsyContext extends org.apache.a.k
		implements org.apache.a.c {
	private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l(
			"TAutopsyContext");
	private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte) 11, (short) 1);
	private static final org.apache.a.a.c ACTIVITY_ID_FIELD = new org.apache.a.a.c(
			"activityId", (byte) 11, (short) 2);
	/**
	 * The two list descriptors carry byte 15 and the map descriptor carries 13; a(iprot) reads
	 * those fields only when the incoming type byte matches these values.
	 */
	private static final org.apache.a.a.c SCENE_ITEMS_FIELD = new org.apache.a.a.c(
			"sceneItems", (byte) 15, (short) 3);
	private static final org.apache.a.a.c COLLECTING_ITEMS_FIELD = new org.apache.a.a.c(
			"collectingItems", (byte) 15, (short) 4);
	private static final org.apache.a.a.c COST_FIELD = new org.apache.a.a.c("cost", (byte) 13, (short) 5);
	private static final org.apache.a.a.c MUSIC_FIELD = new org.apache.a.a.c("music", (byte) 11, (short) 6);
	public String id; // required
	public String activityId; // required
	/**
	 * The lists keep the order they were read in; cost is a HashMap, so its entry order is not
	 * kept and follows the keys' hashing.
	 */
	public ArrayList<String> sceneItems; // optional
	public ArrayList<String> collectingItems; // optional
	public HashMap<Resource, Long> cost; // optional
	public String music; // optional

	// =============================================================
	// isSet
	// =============================================================

	
	private boolean isSetId() {
		return this.id != null;
	}

	
	private boolean isSetActivityId() {
		return this.activityId != null;
	}

	
	private boolean isSetSceneItems() {
		return this.sceneItems != null;
	}

	
	private boolean isSetCollectingItems() {
		return this.collectingItems != null;
	}

	
	private boolean isSetCost() {
		return this.cost != null;
	}

	
	private boolean isSetMusic() {
		return this.music != null;
	}

	
	private boolean equals(AutopsyContext that) {
		if (that == null) {
			return false;
		}

		boolean this_present_id = true && this.isSetId();
		boolean that_present_id = true && that.isSetId();
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id))
				return false;
			if (!this.id.equals(that.id))
				return false;
		}

		boolean this_present_activityId = true && this.isSetActivityId();
		boolean that_present_activityId = true && that.isSetActivityId();
		if (this_present_activityId || that_present_activityId) {
			if (!(this_present_activityId && that_present_activityId))
				return false;
			if (!this.activityId.equals(that.activityId))
				return false;
		}

		// The two lists compare with ArrayList equality, which depends on order, so the same items
		// in another order make two contexts unequal and usually give different hashes; cost uses
		// HashMap equality, which ignores order.
		boolean this_present_sceneItems = true && this.isSetSceneItems();
		boolean that_present_sceneItems = true && that.isSetSceneItems();
		if (this_present_sceneItems || that_present_sceneItems) {
			if (!(this_present_sceneItems && that_present_sceneItems))
				return false;
			if (!this.sceneItems.equals(that.sceneItems))
				return false;
		}

		boolean this_present_collectingItems = true && this
				.isSetCollectingItems();
		boolean that_present_collectingItems = true && that
				.isSetCollectingItems();
		if (this_present_collectingItems || that_present_collectingItems) {
			if (!(this_present_collectingItems && that_present_collectingItems))
				return false;
			if (!this.collectingItems.equals(that.collectingItems))
				return false;
		}

		boolean this_present_cost = true && this.isSetCost();
		boolean that_present_cost = true && that.isSetCost();
		if (this_present_cost || that_present_cost) {
			if (!(this_present_cost && that_present_cost))
				return false;
			if (!this.cost.equals(that.cost))
				return false;
		}

		boolean this_present_music = true && this.isSetMusic();
		boolean that_present_music = true && that.isSetMusic();
		if (this_present_music || that_present_music) {
			if (!(this_present_music && that_present_music))
				return false;
			if (!this.music.equals(that.music))
				return false;
		}

		return true;
	}

	
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof AutopsyContext)
			return this.equals((AutopsyContext) that);
		return false;
	}

	@Override
	public int hashCode() {
		int hashCode = 1;

		hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
		if (isSetId())
			hashCode = hashCode * 8191 + id.hashCode();

		hashCode = hashCode * 8191 + (isSetActivityId() ? 131071 : 524287);
		if (isSetActivityId())
			hashCode = hashCode * 8191 + activityId.hashCode();

		hashCode = hashCode * 8191 + (isSetSceneItems() ? 131071 : 524287);
		if (isSetSceneItems())
			hashCode = hashCode * 8191 + sceneItems.hashCode();

		hashCode = hashCode * 8191 + (isSetCollectingItems() ? 131071 : 524287);
		if (isSetCollectingItems())
			hashCode = hashCode * 8191 + collectingItems.hashCode();

		hashCode = hashCode * 8191 + (isSetCost() ? 131071 : 524287);
		if (isSetCost())
			hashCode = hashCode * 8191 + cost.hashCode();

		hashCode = hashCode * 8191 + (isSetMusic() ? 131071 : 524287);
		if (isSetMusic())
			hashCode = hashCode * 8191 + music.hashCode();

		return hashCode;
	}

	@Override
	public final void a(org.apache.a.a.g iprot)
			throws org.apache.a.h {
		org.apache.a.a.c field;
		iprot.e();
		while (true) {
			field = iprot.g();
			// type 0 marks the end of the struct
			if (field.b == 0) {
				break;
			}
			switch (field.c) {
			// ID
			case 1:
				if (field.b == 11) {
					this.id = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
				// ACTIVITY_ID
			case 2:
				if (field.b == 11) {
					this.activityId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
				// SCENE_ITEMS
			case 3:
                if (field.b == 15) {
                    org.apache.a.a.d list = iprot.i();
                    // The list is presized to the reported count and then filled with exactly that
                    // many strings. A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException. A count of zero leaves an empty but non-null list,
                    // which still counts as set.
                    this.sceneItems = new ArrayList<String>(list.b);
                    for (int i = 0; i < list.b; ++i) {
                        String element;
                        element = iprot.q();
                        this.sceneItems.add(element);
                    }
                } else {
                    org.apache.a.a.j.a(iprot, field.b);
                }
                break;
				// COLLECTING_ITEMS
			case 4:
                if (field.b == 15) {
                    org.apache.a.a.d list = iprot.i();
                    this.collectingItems = new ArrayList<String>(list.b);
                    for (int i = 0; i < list.b; ++i) {
                        String element;
                        element = iprot.q();
                        this.collectingItems.add(element);
                    }
                } else {
                    org.apache.a.a.j.a(iprot, field.b);
                }
                break;
				// COST
			case 5:
                if (field.b == 13) {
                    org.apache.a.a.e map = iprot.h();
                    // Capacity is twice the entry count, so the map does not resize while it
                    // fills: for 3 entries, HashMap rounds 6 up to 8 with a threshold of 6. Each
                    // key is a new Resource filled by its own a(iprot) before its Long is read. A
                    // key equal to an earlier one replaces that value, leaving fewer entries than
                    // the count.
                    this.cost = new HashMap<Resource, Long>(2 * map.c);
                    for (int i = 0; i < map.c; ++i) {
                        Resource key;
                        Long value;
                        key = new Resource();
                        key.a(iprot);
                        value = iprot.o();
                        this.cost.put(key, value);
                    }
                } else {
                    org.apache.a.a.j.a(iprot, field.b);
                }
                break;
				// MUSIC
			case 6:
				if (field.b == 11) {
					this.music = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			default:
				org.apache.a.a.j.a(iprot, field.b);
			}
		}
		iprot.f();

		// Required-field checks run only after the struct end is consumed, and fields missing from
		// the stream keep any value this object already held.
		a();
	}

	@Override
	public final void b(org.apache.a.a.g oprot)
			throws org.apache.a.h {
		// Validation comes first, so an incomplete context throws before any output.
		a();

		oprot.a();
		if (this.id != null) {
			oprot.a(ID_FIELD);
			oprot.a(this.id);
		}
		if (this.activityId != null) {
			oprot.a(ACTIVITY_ID_FIELD);
			oprot.a(this.activityId);
		}
		if (this.sceneItems != null && isSetSceneItems()) {
			oprot.a(SCENE_ITEMS_FIELD);
			{
				// The header gives element type byte 11 and the current size, and the loop then
				// writes exactly size() strings, so the list must not change between the two.
				oprot.a(new org.apache.a.a.d((byte) 11, this.sceneItems
						.size()));
				for (String item : this.sceneItems) {
					oprot.a(item);
				}
			}
		}
		if (this.collectingItems != null && isSetCollectingItems()) {
			oprot.a(COLLECTING_ITEMS_FIELD);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.collectingItems
						.size()));
				for (String item : this.collectingItems) {
					oprot.a(item);
				}
			}
		}
		if (this.cost != null && isSetCost()) {
			oprot.a(COST_FIELD);
			{
				// Each entry is written as the key's own b(oprot) followed by its Long. Iteration
				// follows keySet order, so two equal maps can be written with their entries in
				// different orders.
				oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10,
						this.cost.size()));
				for (Resource resource : this.cost.keySet()) {
					resource.b(oprot);
					oprot.a(this.cost.get(resource));
				}
			}
		}
		if (this.music != null && isSetMusic()) {
			oprot.a(MUSIC_FIELD);
			oprot.a(this.music);
		}
		oprot.c();
		oprot.b();
	}

	@Override
	public String toString() {
		// Example: id c1 and activityId a1, with only sceneItems holding s among the rest, give
		// TAutopsyContext(id:c1, activityId:a1, sceneItems:[s]). Lists and the map print through
		// their own toString.
		StringBuffer sb = new StringBuffer("TAutopsyContext(");
		boolean first = true;

		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("activityId:");
		if (this.activityId == null) {
			sb.append("null");
		} else {
			sb.append(this.activityId);
		}
		first = false;
		if (isSetSceneItems()) {
			if (!first)
				sb.append(", ");
			sb.append("sceneItems:");
			if (this.sceneItems == null) {
				sb.append("null");
			} else {
				sb.append(this.sceneItems);
			}
			first = false;
		}
		if (isSetCollectingItems()) {
			if (!first)
				sb.append(", ");
			sb.append("collectingItems:");
			if (this.collectingItems == null) {
				sb.append("null");
			} else {
				sb.append(this.collectingItems);
			}
			first = false;
		}
		if (isSetCost()) {
			if (!first)
				sb.append(", ");
			sb.append("cost:");
			if (this.cost == null) {
				sb.append("null");
			} else {
				sb.append(this.cost);
			}
			first = false;
		}
		if (isSetMusic()) {
			if (!first)
				sb.append(", ");
			sb.append("music:");
			if (this.music == null) {
				sb.append("null");
			} else {
				sb.append(this.music);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	
	@Override
	public final void a() throws org.apache.a.a.h {
		// check for required fields
		if (!isSetId()) {
			// Required fields are checked as id then activityId, so only the first missing one is
			// reported, with the full toString in the message.
			throw new org.apache.a.a.h("Required field 'id' is unset! Struct:"
					+ this.toString(), (byte) 0);
		}
        a(this.id, "id");

		if (!isSetActivityId()) {
			throw new org.apache.a.a.h(
					"Required field 'activityId' is unset! Struct:"
							+ this.toString(), (byte) 0);
		}

        a(this.activityId, "activityId");

		// These calls run only for non-null collections, and music is never passed to the
		// two-argument a.
		if (this.sceneItems != null) {
            a(this.sceneItems, "sceneItems");
		}
		if (this.collectingItems != null) {
            a(this.collectingItems, "collectingItems");
		}
		if (this.cost != null) {
            a(this.cost, "cost");
		}
	}

}
