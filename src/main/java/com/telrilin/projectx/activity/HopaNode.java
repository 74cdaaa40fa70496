/*
 * Holds one node record with many optional fields and moves it to and from a protocol object. a(g)
 * fills the fields from a stream of field headers and then calls a() to check the required ones.
 * b(g) calls a() before writing anything, so an incomplete node throws instead of being partly
 * written. Reference fields count as present when non-null, but six primitive fields count as
 * present only when their setFlags slot is true, and within this class only a(g) sets those slots.
 * equals, hashCode, b(g) and toString follow the same presence rules, while the required isRoot
 * and visible are compared, hashed, written and printed whatever their slots hold.
 */
package com.telrilin.projectx.activity;

/**
 * Serializable node struct "THopaNode".
 */
public class HopaNode extends org.apache.a.k implements org.apache.a.c {
	private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("THopaNode");

	/**
	 * Each descriptor pairs a wire name, a type byte and a short id. a(g) switches on these same
	 * ids and checks the same type byte, and b(g) emits the descriptor before each value. The wire
	 * name here is "id" even though the Java field is nodeId, and toString and the a() error
	 * messages use the wire names too.
	 */
	private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
	private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte) 11, (short) 2);
	/**
	 * kind and microgameKind use type byte 8, the same byte as the int amount, because b(g) writes
	 * each enum as its value number.
	 */
	private static final org.apache.a.a.c KIND_FIELD_DESC = new org.apache.a.a.c("kind", (byte) 8, (short) 3);
	private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 4);
	/**
	 * List fields carry type byte 15 in their descriptor. When b(g) writes a list, it builds an
	 * org.apache.a.a.d from element byte 11 and the list size before writing the elements.
	 */
	private static final org.apache.a.a.c CHILDS_FIELD_DESC = new org.apache.a.a.c("childs", (byte) 15, (short) 5);
	private static final org.apache.a.a.c IS_ROOT_FIELD_DESC = new org.apache.a.a.c("isRoot", (byte) 2, (short) 6);
	private static final org.apache.a.a.c COMMENT_FIELD_DESC = new org.apache.a.a.c("comment", (byte) 11, (short) 7);
	private static final org.apache.a.a.c ACTOR_FIELD_DESC = new org.apache.a.a.c("actor", (byte) 11, (short) 8);
	/**
	 * dialogNode is the one nested struct. a(g) creates a fresh DialogNode and passes the protocol
	 * to its a method, and b(g) passes the protocol to its b method, so the nested layout is
	 * handled by that class.
	 */
	private static final org.apache.a.a.c DIALOG_NODE_FIELD_DESC = new org.apache.a.a.c("dialogNode", (byte) 12, (short) 9);
	private static final org.apache.a.a.c VISIBLE_FIELD_DESC = new org.apache.a.a.c("visible", (byte) 2, (short) 10);
	/**
	 * Ids run 1 to 10, 12 to 21, 100 to 109 and 200 to 202, so no descriptor uses id 11. Only the
	 * numbers matter to a(g) and b(g), so a renumbered id would no longer match data written under
	 * the old one.
	 */
	private static final org.apache.a.a.c COMPLETE_CONDITION_FIELD_DESC = new org.apache.a.a.c("completeCondition", (byte) 11, (short) 12);
	private static final org.apache.a.a.c SHOW_FIELD_DESC = new org.apache.a.a.c("show", (byte) 15, (short) 13);
	private static final org.apache.a.a.c HIDE_FIELD_DESC = new org.apache.a.a.c("hide", (byte) 15, (short) 14);
	private static final org.apache.a.a.c CLOSE_UP_LOCATION_FIELD_DESC = new org.apache.a.a.c("closeUpLocation", (byte) 11, (short) 15);
	private static final org.apache.a.a.c SHOW_CLUE_FIELD_DESC = new org.apache.a.a.c("showClue", (byte) 11, (short) 16);
	private static final org.apache.a.a.c USE_ITEMS_FIELD_DESC = new org.apache.a.a.c("useItems", (byte) 15, (short) 17);
	private static final org.apache.a.a.c SET_TOUCHABLE_FIELD_DESC = new org.apache.a.a.c("setTouchable", (byte) 15, (short) 18);
	private static final org.apache.a.a.c UNTOUCHABLE_FIELD_DESC = new org.apache.a.a.c("untouchable", (byte) 2, (short) 19);
	private static final org.apache.a.a.c SHOW_CLOSEUP_FIELD_DESC = new org.apache.a.a.c("showCloseup", (byte) 11, (short) 20);
	private static final org.apache.a.a.c PUT_INTO_INVENTORY_FIELD_DESC = new org.apache.a.a.c("putIntoInventory", (byte) 15, (short) 21);
	private static final org.apache.a.a.c INVENTORY_FIELD_DESC = new org.apache.a.a.c("inventory", (byte) 2, (short) 100);
	private static final org.apache.a.a.c AMOUNT_FIELD_DESC = new org.apache.a.a.c("amount", (byte) 8, (short) 101);
	private static final org.apache.a.a.c REUSABLE_FIELD_DESC = new org.apache.a.a.c("reusable", (byte) 2, (short) 102);
	private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte) 11, (short) 103);
	private static final org.apache.a.a.c USE_ON_POI_FIELD_DESC = new org.apache.a.a.c("useOnPoi", (byte) 15, (short) 104);
	private static final org.apache.a.a.c EXIT_FIELD_DESC = new org.apache.a.a.c("exit", (byte) 15, (short) 105);
	private static final org.apache.a.a.c EXIT_MINIGAME_FIELD_DESC = new org.apache.a.a.c("exitMinigame", (byte) 11, (short) 106);
	private static final org.apache.a.a.c FORCE_FIELD_DESC = new org.apache.a.a.c("force", (byte) 2, (short) 107);
	private static final org.apache.a.a.c HINT_FIELD_DESC = new org.apache.a.a.c("hint", (byte) 2, (short) 108);
	private static final org.apache.a.a.c SOUND_ID_FIELD_DESC = new org.apache.a.a.c("soundId", (byte) 11, (short) 109);
	private static final org.apache.a.a.c MICROGAME_ID_FIELD_DESC = new org.apache.a.a.c("microgameId", (byte) 11, (short) 200);
	/**
	 * microgameParams is the only map field. Reading sizes its HashMap from the entry count, and
	 * writing iterates entrySet, whose order HashMap does not fix.
	 */
	private static final org.apache.a.a.c MICROGAME_PARAMS_FIELD_DESC = new org.apache.a.a.c("microgameParams", (byte) 13, (short) 201);
	private static final org.apache.a.a.c MICROGAME_KIND_FIELD_DESC = new org.apache.a.a.c("microgameKind", (byte) 8, (short) 202);

	/**
	 * a() requires nodeId, kind and childs to be non-null and requires the isRoot and visible
	 * slots in setFlags to be true. Since setFlags is private and only a(g) writes it, a() and
	 * b(g) pass only for a node whose values were first read through a(g).
	 */
	public String nodeId; // required
	public String nodeName;
	public ActivityField kind; // required
	public String resourceId;
	public java.util.ArrayList<String> childs; // required
	public boolean isRoot; // required
	public String comment;
	/**
	 * actor, closeUpLocation, amount, reusable, itemId, exit, exitMinigame, force, hint and
	 * microgameKind are private with no accessor in this class. Inside it they are only filled by
	 * a(g) and then read by equals, hashCode, b(g) and toString.
	 */
	private String actor;
	public DialogNode dialogNode;
	public boolean visible; // required
	public String completeCondition;
	public java.util.ArrayList<String> show;
	public java.util.ArrayList<String> hide;
	private String closeUpLocation;
	public String showClue;
	public java.util.ArrayList<String> useItems;
	public java.util.ArrayList<String> setTouchable;
	/**
	 * untouchable and inventory are public, but assigning them leaves their setFlags slot
	 * untouched. Until a(g) has read the field, b(g), equals, hashCode and toString treat it as
	 * absent.
	 */
	public boolean untouchable;
	public String showCloseup;
	public java.util.ArrayList<String> putIntoInventory;
	public boolean inventory;
	private int amount;
	private boolean reusable;
	private String itemId;
	public java.util.ArrayList<String> useOnPoi;
	private java.util.ArrayList<String> exit;
	private String exitMinigame;
	private boolean force;
	private boolean hint;
	public String soundId;
	public String microgameId;
	/**
	 * Keys and values are both Strings. A repeated key on the wire keeps the last value, so the
	 * map can end with fewer entries than the count read.
	 */
	public java.util.HashMap<String, String> microgameParams;
	private GateType microgameKind;

	// isset id assignments

	private static final int __ISROOT_ISSET_ID = 0;
	private static final int __VISIBLE_ISSET_ID = 1;
	private static final int __UNTOUCHABLE_ISSET_ID = 2;
	private static final int __INVENTORY_ISSET_ID = 3;
	private static final int __AMOUNT_ISSET_ID = 4;
	private static final int __REUSABLE_ISSET_ID = 5;
	private static final int __FORCE_ISSET_ID = 6;
	private static final int __HINT_ISSET_ID = 7;
	/**
	 * Holds one slot per primitive field, indexed by the eight constants. All slots start false,
	 * so a fresh node reports every primitive as unset, and nothing in this class clears a slot
	 * back to false.
	 */
	private boolean[] setFlags = new boolean[8];

	/**
	 * Reference fields carry no flag: presence means non-null. Assigning null to a public field is
	 * therefore the same as unsetting it for a(), b(g), equals, hashCode and toString.
	 */
	private boolean hasNodeId() {
		return this.nodeId != null;
	}

	private boolean hasNodeName() {
		return this.nodeName != null;
	}

	private boolean hasKind() {
		return this.kind != null;
	}

	private boolean hasResourceId() {
		return this.resourceId != null;
	}

	private boolean hasChilds() {
		return this.childs != null;
	}

	private boolean hasComment() {
		return this.comment != null;
	}

	private boolean hasActor() {
		return this.actor != null;
	}

	/**
	 * This is the only public presence test; toString, equals, hashCode and b(g) also use it.
	 */
	public final boolean hasDialogNode() {
		return this.dialogNode != null;
	}

	private boolean hasCompleteCondition() {
		return this.completeCondition != null;
	}

	private boolean hasShow() {
		return this.show != null;
	}

	private boolean hasHide() {
		return this.hide != null;
	}

	private boolean hasCloseUpLocation() {
		return this.closeUpLocation != null;
	}

	private boolean hasShowClue() {
		return this.showClue != null;
	}

	private boolean hasUseItems() {
		return this.useItems != null;
	}

	private boolean hasSetTouchable() {
		return this.setTouchable != null;
	}

	private boolean hasShowCloseup() {
		return this.showCloseup != null;
	}

	private boolean hasPutIntoInventory() {
		return this.putIntoInventory != null;
	}

	private boolean hasItemId() {
		return this.itemId != null;
	}

	private boolean hasUseOnPoi() {
		return this.useOnPoi != null;
	}

	private boolean hasExit() {
		return this.exit != null;
	}

	private boolean hasExitMinigame() {
		return this.exitMinigame != null;
	}

	private boolean hasSoundId() {
		return this.soundId != null;
	}

	private boolean hasMicrogameId() {
		return this.microgameId != null;
	}

	private boolean hasMicrogameParams() {
		return this.microgameParams != null;
	}

	private boolean hasMicrogameKind() {
		return this.microgameKind != null;
	}

	/**
	 * Compares fields in id order and returns false at the first mismatch. For each optional
	 * field, one side present and the other absent is a mismatch, while both absent counts as
	 * equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null)
			return false;
		if (!(object instanceof HopaNode))
			return false;
		HopaNode that = (HopaNode) object;

		boolean this_present_nodeId = hasNodeId();
		boolean that_present_nodeId = that.hasNodeId();
		// Every reference field follows this shape: if either side has the value, both must have
		// it and equals must agree. For example, nodeId "n1" against null returns false, and null
		// against null moves on to the next field.
		if (this_present_nodeId || that_present_nodeId) {
			if (!(this_present_nodeId && that_present_nodeId))
				return false;
			if (!this.nodeId.equals(that.nodeId))
				return false;
		}

		boolean this_present_nodeName = hasNodeName();
		boolean that_present_nodeName = that.hasNodeName();
		if (this_present_nodeName || that_present_nodeName) {
			if (!(this_present_nodeName && that_present_nodeName))
				return false;
			if (!this.nodeName.equals(that.nodeName))
				return false;
		}

		boolean this_present_kind = hasKind();
		boolean that_present_kind = that.hasKind();
		if (this_present_kind || that_present_kind) {
			if (!(this_present_kind && that_present_kind))
				return false;
			// kind is compared with equals here, while hashCode uses its value number instead.
			if (!this.kind.equals(that.kind))
				return false;
		}

		boolean this_present_resourceId = hasResourceId();
		boolean that_present_resourceId = that.hasResourceId();
		if (this_present_resourceId || that_present_resourceId) {
			if (!(this_present_resourceId && that_present_resourceId))
				return false;
			if (!this.resourceId.equals(that.resourceId))
				return false;
		}

		boolean this_present_childs = hasChilds();
		boolean that_present_childs = that.hasChilds();
		if (this_present_childs || that_present_childs) {
			if (!(this_present_childs && that_present_childs))
				return false;
			if (!this.childs.equals(that.childs))
				return false;
		}

		// isRoot has no presence test here and is compared even when neither side has its flag
		// set; visible is handled the same way.
		if (this.isRoot != that.isRoot)
			return false;

		boolean this_present_comment = hasComment();
		boolean that_present_comment = that.hasComment();
		if (this_present_comment || that_present_comment) {
			if (!(this_present_comment && that_present_comment))
				return false;
			if (!this.comment.equals(that.comment))
				return false;
		}

		boolean this_present_actor = hasActor();
		boolean that_present_actor = that.hasActor();
		if (this_present_actor || that_present_actor) {
			if (!(this_present_actor && that_present_actor))
				return false;
			if (!this.actor.equals(that.actor))
				return false;
		}

		boolean this_present_dialogNode = hasDialogNode();
		boolean that_present_dialogNode = that.hasDialogNode();
		if (this_present_dialogNode || that_present_dialogNode) {
			if (!(this_present_dialogNode && that_present_dialogNode))
				return false;
			// dialogNode is compared through isEqualTo rather than equals.
			if (!this.dialogNode.isEqualTo(that.dialogNode))
				return false;
		}

		if (this.visible != that.visible)
			return false;

		boolean this_present_completeCondition = hasCompleteCondition();
		boolean that_present_completeCondition = that.hasCompleteCondition();
		if (this_present_completeCondition || that_present_completeCondition) {
			if (!(this_present_completeCondition && that_present_completeCondition))
				return false;
			if (!this.completeCondition.equals(that.completeCondition))
				return false;
		}

		boolean this_present_show = hasShow();
		boolean that_present_show = that.hasShow();
		if (this_present_show || that_present_show) {
			if (!(this_present_show && that_present_show))
				return false;
			if (!this.show.equals(that.show))
				return false;
		}

		boolean this_present_hide = hasHide();
		boolean that_present_hide = that.hasHide();
		if (this_present_hide || that_present_hide) {
			if (!(this_present_hide && that_present_hide))
				return false;
			if (!this.hide.equals(that.hide))
				return false;
		}

		boolean this_present_closeUpLocation = hasCloseUpLocation();
		boolean that_present_closeUpLocation = that.hasCloseUpLocation();
		if (this_present_closeUpLocation || that_present_closeUpLocation) {
			if (!(this_present_closeUpLocation && that_present_closeUpLocation))
				return false;
			if (!this.closeUpLocation.equals(that.closeUpLocation))
				return false;
		}

		boolean this_present_showClue = hasShowClue();
		boolean that_present_showClue = that.hasShowClue();
		if (this_present_showClue || that_present_showClue) {
			if (!(this_present_showClue && that_present_showClue))
				return false;
			if (!this.showClue.equals(that.showClue))
				return false;
		}

		boolean this_present_useItems = hasUseItems();
		boolean that_present_useItems = that.hasUseItems();
		if (this_present_useItems || that_present_useItems) {
			if (!(this_present_useItems && that_present_useItems))
				return false;
			if (!this.useItems.equals(that.useItems))
				return false;
		}

		boolean this_present_setTouchable = hasSetTouchable();
		boolean that_present_setTouchable = that.hasSetTouchable();
		if (this_present_setTouchable || that_present_setTouchable) {
			if (!(this_present_setTouchable && that_present_setTouchable))
				return false;
			if (!this.setTouchable.equals(that.setTouchable))
				return false;
		}

		// For flagged primitives, presence comes from setFlags. A node whose untouchable was read
		// as false differs from one that never read the field, although both hold false.
		boolean this_present_untouchable = setFlags[__UNTOUCHABLE_ISSET_ID];
		boolean that_present_untouchable = that.setFlags[__UNTOUCHABLE_ISSET_ID];
		if (this_present_untouchable || that_present_untouchable) {
			if (!(this_present_untouchable && that_present_untouchable))
				return false;
			if (this.untouchable != that.untouchable)
				return false;
		}

		boolean this_present_showCloseup = hasShowCloseup();
		boolean that_present_showCloseup = that.hasShowCloseup();
		if (this_present_showCloseup || that_present_showCloseup) {
			if (!(this_present_showCloseup && that_present_showCloseup))
				return false;
			if (!this.showCloseup.equals(that.showCloseup))
				return false;
		}

		boolean this_present_putIntoInventory = hasPutIntoInventory();
		boolean that_present_putIntoInventory = that.hasPutIntoInventory();
		if (this_present_putIntoInventory || that_present_putIntoInventory) {
			if (!(this_present_putIntoInventory && that_present_putIntoInventory))
				return false;
			if (!this.putIntoInventory.equals(that.putIntoInventory))
				return false;
		}

		boolean this_present_inventory = setFlags[__INVENTORY_ISSET_ID];
		boolean that_present_inventory = that.setFlags[__INVENTORY_ISSET_ID];
		if (this_present_inventory || that_present_inventory) {
			if (!(this_present_inventory && that_present_inventory))
				return false;
			if (this.inventory != that.inventory)
				return false;
		}

		// amount is compared as an int only once both sides have flagged it. Two nodes holding
		// amount 0, where only one is flagged, are unequal.
		boolean this_present_amount = setFlags[__AMOUNT_ISSET_ID];
		boolean that_present_amount = that.setFlags[__AMOUNT_ISSET_ID];
		if (this_present_amount || that_present_amount) {
			if (!(this_present_amount && that_present_amount))
				return false;
			if (this.amount != that.amount)
				return false;
		}

		boolean this_present_reusable = setFlags[__REUSABLE_ISSET_ID];
		boolean that_present_reusable = that.setFlags[__REUSABLE_ISSET_ID];
		if (this_present_reusable || that_present_reusable) {
			if (!(this_present_reusable && that_present_reusable))
				return false;
			if (this.reusable != that.reusable)
				return false;
		}

		boolean this_present_itemId = hasItemId();
		boolean that_present_itemId = that.hasItemId();
		if (this_present_itemId || that_present_itemId) {
			if (!(this_present_itemId && that_present_itemId))
				return false;
			if (!this.itemId.equals(that.itemId))
				return false;
		}

		boolean this_present_useOnPoi = hasUseOnPoi();
		boolean that_present_useOnPoi = that.hasUseOnPoi();
		if (this_present_useOnPoi || that_present_useOnPoi) {
			if (!(this_present_useOnPoi && that_present_useOnPoi))
				return false;
			if (!this.useOnPoi.equals(that.useOnPoi))
				return false;
		}

		boolean this_present_exit = hasExit();
		boolean that_present_exit = that.hasExit();
		if (this_present_exit || that_present_exit) {
			if (!(this_present_exit && that_present_exit))
				return false;
			if (!this.exit.equals(that.exit))
				return false;
		}

		boolean this_present_exitMinigame = hasExitMinigame();
		boolean that_present_exitMinigame = that.hasExitMinigame();
		if (this_present_exitMinigame || that_present_exitMinigame) {
			if (!(this_present_exitMinigame && that_present_exitMinigame))
				return false;
			if (!this.exitMinigame.equals(that.exitMinigame))
				return false;
		}

		boolean this_present_force = setFlags[__FORCE_ISSET_ID];
		boolean that_present_force = that.setFlags[__FORCE_ISSET_ID];
		if (this_present_force || that_present_force) {
			if (!(this_present_force && that_present_force))
				return false;
			if (this.force != that.force)
				return false;
		}

		boolean this_present_hint = setFlags[__HINT_ISSET_ID];
		boolean that_present_hint = that.setFlags[__HINT_ISSET_ID];
		if (this_present_hint || that_present_hint) {
			if (!(this_present_hint && that_present_hint))
				return false;
			if (this.hint != that.hint)
				return false;
		}

		boolean this_present_soundId = hasSoundId();
		boolean that_present_soundId = that.hasSoundId();
		if (this_present_soundId || that_present_soundId) {
			if (!(this_present_soundId && that_present_soundId))
				return false;
			if (!this.soundId.equals(that.soundId))
				return false;
		}

		boolean this_present_microgameId = hasMicrogameId();
		boolean that_present_microgameId = that.hasMicrogameId();
		if (this_present_microgameId || that_present_microgameId) {
			if (!(this_present_microgameId && that_present_microgameId))
				return false;
			if (!this.microgameId.equals(that.microgameId))
				return false;
		}

		boolean this_present_microgameParams = hasMicrogameParams();
		boolean that_present_microgameParams = that.hasMicrogameParams();
		if (this_present_microgameParams || that_present_microgameParams) {
			if (!(this_present_microgameParams && that_present_microgameParams))
				return false;
			// HashMap equality ignores entry order, so maps filled in different orders still
			// match.
			if (!this.microgameParams.equals(that.microgameParams))
				return false;
		}

		boolean this_present_microgameKind = hasMicrogameKind();
		boolean that_present_microgameKind = that.hasMicrogameKind();
		if (this_present_microgameKind || that_present_microgameKind) {
			if (!(this_present_microgameKind && that_present_microgameKind))
				return false;
			if (!this.microgameKind.equals(that.microgameKind))
				return false;
		}

		return true;
	}

	/**
	 * Folds fields in the same order as equals. Each step multiplies by 8191 and adds 131071 for a
	 * present field or 524287 for an absent one; if the field is present, it multiplies again and
	 * adds the value's hash. Int overflow wraps silently. With nodeId "a" the first steps give
	 * 1*8191+131071 = 139262, then 139262*8191+97 = 1140695139; with nodeId null the first step
	 * gives 1*8191+524287 = 532478.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;

		hashCode = hashCode * 8191 + ((hasNodeId()) ? 131071 : 524287);
		if (hasNodeId())
			hashCode = hashCode * 8191 + nodeId.hashCode();

		hashCode = hashCode * 8191 + ((hasNodeName()) ? 131071 : 524287);
		if (hasNodeName())
			hashCode = hashCode * 8191 + nodeName.hashCode();

		hashCode = hashCode * 8191 + ((hasKind()) ? 131071 : 524287);
		// kind contributes its value number, the same number b(g) writes for it.
		if (hasKind())
			hashCode = hashCode * 8191 + kind.value;

		hashCode = hashCode * 8191 + ((hasResourceId()) ? 131071 : 524287);
		if (hasResourceId())
			hashCode = hashCode * 8191 + resourceId.hashCode();

		hashCode = hashCode * 8191 + ((hasChilds()) ? 131071 : 524287);
		if (hasChilds())
			hashCode = hashCode * 8191 + childs.hashCode();

		// isRoot adds only a marker, 131071 for true and 524287 for false, with no flag check, in
		// line with equals.
		hashCode = hashCode * 8191 + ((isRoot) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((hasComment()) ? 131071 : 524287);
		if (hasComment())
			hashCode = hashCode * 8191 + comment.hashCode();

		hashCode = hashCode * 8191 + ((hasActor()) ? 131071 : 524287);
		if (hasActor())
			hashCode = hashCode * 8191 + actor.hashCode();

		hashCode = hashCode * 8191 + ((hasDialogNode()) ? 131071 : 524287);
		if (hasDialogNode())
			hashCode = hashCode * 8191 + dialogNode.hashCode();

		hashCode = hashCode * 8191 + ((visible) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((hasCompleteCondition()) ? 131071 : 524287);
		if (hasCompleteCondition())
			hashCode = hashCode * 8191 + completeCondition.hashCode();

		hashCode = hashCode * 8191 + ((hasShow()) ? 131071 : 524287);
		if (hasShow())
			hashCode = hashCode * 8191 + show.hashCode();

		hashCode = hashCode * 8191 + ((hasHide()) ? 131071 : 524287);
		if (hasHide())
			hashCode = hashCode * 8191 + hide.hashCode();

		hashCode = hashCode * 8191 + ((hasCloseUpLocation()) ? 131071 : 524287);
		if (hasCloseUpLocation())
			hashCode = hashCode * 8191 + closeUpLocation.hashCode();

		hashCode = hashCode * 8191 + ((hasShowClue()) ? 131071 : 524287);
		if (hasShowClue())
			hashCode = hashCode * 8191 + showClue.hashCode();

		hashCode = hashCode * 8191 + ((hasUseItems()) ? 131071 : 524287);
		if (hasUseItems())
			hashCode = hashCode * 8191 + useItems.hashCode();

		hashCode = hashCode * 8191 + ((hasSetTouchable()) ? 131071 : 524287);
		if (hasSetTouchable())
			hashCode = hashCode * 8191 + setTouchable.hashCode();

		hashCode = hashCode * 8191 + ((setFlags[__UNTOUCHABLE_ISSET_ID]) ? 131071 : 524287);
		// A flagged boolean folds in its value using the same two markers. An unflagged one adds
		// only 524287, so it hashes the same whatever it holds, matching equals.
		if (setFlags[__UNTOUCHABLE_ISSET_ID])
			hashCode = hashCode * 8191 + ((untouchable) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((hasShowCloseup()) ? 131071 : 524287);
		if (hasShowCloseup())
			hashCode = hashCode * 8191 + showCloseup.hashCode();

		hashCode = hashCode * 8191 + ((hasPutIntoInventory()) ? 131071 : 524287);
		if (hasPutIntoInventory())
			hashCode = hashCode * 8191 + putIntoInventory.hashCode();

		hashCode = hashCode * 8191 + ((setFlags[__INVENTORY_ISSET_ID]) ? 131071 : 524287);
		if (setFlags[__INVENTORY_ISSET_ID])
			hashCode = hashCode * 8191 + ((inventory) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((setFlags[__AMOUNT_ISSET_ID]) ? 131071 : 524287);
		// amount adds its raw int after the multiply; for example, 5 adds 5.
		if (setFlags[__AMOUNT_ISSET_ID])
			hashCode = hashCode * 8191 + amount;

		hashCode = hashCode * 8191 + ((setFlags[__REUSABLE_ISSET_ID]) ? 131071 : 524287);
		if (setFlags[__REUSABLE_ISSET_ID])
			hashCode = hashCode * 8191 + ((reusable) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((hasItemId()) ? 131071 : 524287);
		if (hasItemId())
			hashCode = hashCode * 8191 + itemId.hashCode();

		hashCode = hashCode * 8191 + ((hasUseOnPoi()) ? 131071 : 524287);
		if (hasUseOnPoi())
			hashCode = hashCode * 8191 + useOnPoi.hashCode();

		hashCode = hashCode * 8191 + ((hasExit()) ? 131071 : 524287);
		if (hasExit())
			hashCode = hashCode * 8191 + exit.hashCode();

		hashCode = hashCode * 8191 + ((hasExitMinigame()) ? 131071 : 524287);
		if (hasExitMinigame())
			hashCode = hashCode * 8191 + exitMinigame.hashCode();

		hashCode = hashCode * 8191 + ((setFlags[__FORCE_ISSET_ID]) ? 131071 : 524287);
		if (setFlags[__FORCE_ISSET_ID])
			hashCode = hashCode * 8191 + ((force) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((setFlags[__HINT_ISSET_ID]) ? 131071 : 524287);
		if (setFlags[__HINT_ISSET_ID])
			hashCode = hashCode * 8191 + ((hint) ? 131071 : 524287);

		hashCode = hashCode * 8191 + ((hasSoundId()) ? 131071 : 524287);
		if (hasSoundId())
			hashCode = hashCode * 8191 + soundId.hashCode();

		hashCode = hashCode * 8191 + ((hasMicrogameId()) ? 131071 : 524287);
		if (hasMicrogameId())
			hashCode = hashCode * 8191 + microgameId.hashCode();

		hashCode = hashCode * 8191 + ((hasMicrogameParams()) ? 131071 : 524287);
		if (hasMicrogameParams())
			hashCode = hashCode * 8191 + microgameParams.hashCode();

		hashCode = hashCode * 8191 + ((hasMicrogameKind()) ? 131071 : 524287);
		if (hasMicrogameKind())
			hashCode = hashCode * 8191 + microgameKind.value;

		return hashCode;
	}

	/**
	 * Reads the struct fields from the protocol; unknown or mistyped fields are skipped.
	 */
	@Override
	public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
		org.apache.a.a.c field;
		iprot.e();
		while (true) {
			// The switch on field.c uses the same numbers as the descriptor ids, and each case
			// compares field.b with that descriptor's type byte.
			field = iprot.g();
			// type 0 marks the end of the struct
			if (field.b == 0)
				break;
			// Ids are accepted in any order. A repeated id overwrites the earlier value, and for
			// list fields it replaces the whole list.
			switch (field.c) {
			case 1:
				if (field.b == 11) {
					this.nodeId = iprot.q();
				} else {
					// On a type mismatch, the value is passed to org.apache.a.a.j.a with its type
					// byte, the same path taken for an unknown id. The field keeps whatever it
					// held before.
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 2:
				if (field.b == 11) {
					this.nodeName = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 3:
				if (field.b == 8) {
					// If findByValue yields null for an unrecognised number, kind stays null and
					// the a() call at the end throws for 'kind'.
					this.kind = ActivityField.findByValue(iprot.n());
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 4:
				if (field.b == 11) {
					this.resourceId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 5:
				if (field.b == 15) {
					{
						// The list count serves as both the initial capacity and the loop bound. A
						// count of 0 gives an empty, non-null list that still satisfies the
						// required check, while a negative count makes the ArrayList constructor
						// throw IllegalArgumentException.
						org.apache.a.a.d list = iprot.i();
						this.childs = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.childs.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 6:
				if (field.b == 2) {
					// Setting the slot right after the value is what lets a() accept isRoot. A
					// mistyped isRoot leaves the slot false, and a() then throws.
					this.isRoot = iprot.k();
					setFlags[__ISROOT_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 7:
				if (field.b == 11) {
					this.comment = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 8:
				if (field.b == 11) {
					this.actor = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 9:
				if (field.b == 12) {
					// A new DialogNode is created for each occurrence, so a repeated id 9 replaces
					// the earlier node rather than merging into it.
					this.dialogNode = new DialogNode();
					this.dialogNode.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 10:
				if (field.b == 2) {
					this.visible = iprot.k();
					setFlags[__VISIBLE_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			// Since no descriptor uses id 11, a field with that id falls through to the default
			// branch.
			case 12:
				if (field.b == 11) {
					this.completeCondition = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 13:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.show = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.show.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 14:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.hide = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.hide.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 15:
				if (field.b == 11) {
					this.closeUpLocation = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 16:
				if (field.b == 11) {
					this.showClue = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 17:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.useItems = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.useItems.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 18:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.setTouchable = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.setTouchable.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 19:
				if (field.b == 2) {
					this.untouchable = iprot.k();
					setFlags[__UNTOUCHABLE_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 20:
				if (field.b == 11) {
					this.showCloseup = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 21:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.putIntoInventory = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.putIntoInventory.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 100:
				if (field.b == 2) {
					this.inventory = iprot.k();
					setFlags[__INVENTORY_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 101:
				if (field.b == 8) {
					// amount is the only int primitive and is flagged in the same way as the
					// booleans.
					this.amount = iprot.n();
					setFlags[__AMOUNT_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 102:
				if (field.b == 2) {
					this.reusable = iprot.k();
					setFlags[__REUSABLE_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 103:
				if (field.b == 11) {
					this.itemId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 104:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.useOnPoi = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.useOnPoi.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 105:
				if (field.b == 15) {
					{
						org.apache.a.a.d list = iprot.i();
						this.exit = new java.util.ArrayList<String>(list.b);
						for (int index = 0; index < list.b; ++index) {
							String element;
							element = iprot.q();
							this.exit.add(element);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 106:
				if (field.b == 11) {
					this.exitMinigame = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 107:
				if (field.b == 2) {
					this.force = iprot.k();
					setFlags[__FORCE_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 108:
				if (field.b == 2) {
					this.hint = iprot.k();
					setFlags[__HINT_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 109:
				if (field.b == 11) {
					this.soundId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 200:
				if (field.b == 11) {
					this.microgameId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 201:
				if (field.b == 13) {
					{
						org.apache.a.a.e map = iprot.h();
						// Requests twice the entry count as capacity. For example, 6 entries
						// request 12, which HashMap rounds up to a 16-slot table holding 12
						// entries at its default 0.75 load factor, so filling the map never
						// resizes it.
						this.microgameParams = new java.util.HashMap<String, String>(2 * map.c);
						for (int index = 0; index < map.c; ++index) {
							String key;
							String value;
							// For each entry the key is read before the value, the same order in
							// which b(g) writes them.
							key = iprot.q();
							value = iprot.q();
							this.microgameParams.put(key, value);
						}
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 202:
				if (field.b == 8) {
					// microgameKind is mapped through GateType.findByValue, as kind is through
					// ActivityField. Unlike kind, a null result here still passes a(), because a()
					// never checks microgameKind.
					this.microgameKind = GateType.findByValue(iprot.n());
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			// Ids not listed, including 11, take the same path as mistyped fields.
			default:
				org.apache.a.a.j.a(iprot, field.b);
			}
		}
		iprot.f();

		// Validation runs only after the whole struct has been consumed. A missing required field
		// therefore throws with the stream already past this struct, and the fields read so far
		// stay assigned.
		a();
	}

	/**
	 * Validates the struct and writes the set fields to the protocol.
	 */
	@Override
	public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
		// Checking first means a node without nodeId, kind, childs or the isRoot and visible flags
		// throws before anything is handed to oprot.
		a();

		oprot.a();
		// After a(), nodeId, kind and childs are known to be non-null, so all three are always
		// written.
		if (this.nodeId != null) {
			oprot.a(ID_FIELD_DESC);
			oprot.a(this.nodeId);
		}
		// Optional references are written only when non-null. A null field is left out entirely
		// rather than written as empty.
		if (this.nodeName != null && hasNodeName()) {
			oprot.a(NAME_FIELD_DESC);
			oprot.a(this.nodeName);
		}
		if (this.kind != null) {
			oprot.a(KIND_FIELD_DESC);
			// Enums are written as their value number, the form that a(g) maps back with
			// findByValue.
			oprot.a(this.kind.value);
		}
		if (this.resourceId != null && hasResourceId()) {
			oprot.a(RESOURCE_ID_FIELD_DESC);
			oprot.a(this.resourceId);
		}
		if (this.childs != null) {
			oprot.a(CHILDS_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.childs.size()));
				for (String element : this.childs) {
					oprot.a(element);
				}
			}
		}
		// isRoot and visible are written unconditionally, whether true or false.
		oprot.a(IS_ROOT_FIELD_DESC);
		oprot.a(this.isRoot);
		if (this.comment != null && hasComment()) {
			oprot.a(COMMENT_FIELD_DESC);
			oprot.a(this.comment);
		}
		if (this.actor != null && hasActor()) {
			oprot.a(ACTOR_FIELD_DESC);
			oprot.a(this.actor);
		}
		if (this.dialogNode != null && hasDialogNode()) {
			oprot.a(DIALOG_NODE_FIELD_DESC);
			// The nested node is written through its own b method, between this field's descriptor
			// and the next field.
			this.dialogNode.b(oprot);
		}
		oprot.a(VISIBLE_FIELD_DESC);
		oprot.a(this.visible);
		if (this.completeCondition != null && hasCompleteCondition()) {
			oprot.a(COMPLETE_CONDITION_FIELD_DESC);
			oprot.a(this.completeCondition);
		}
		if (this.show != null && hasShow()) {
			oprot.a(SHOW_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.show.size()));
				for (String element : this.show) {
					oprot.a(element);
				}
			}
		}
		if (this.hide != null && hasHide()) {
			oprot.a(HIDE_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.hide.size()));
				for (String element : this.hide) {
					oprot.a(element);
				}
			}
		}
		if (this.closeUpLocation != null && hasCloseUpLocation()) {
			oprot.a(CLOSE_UP_LOCATION_FIELD_DESC);
			oprot.a(this.closeUpLocation);
		}
		if (this.showClue != null && hasShowClue()) {
			oprot.a(SHOW_CLUE_FIELD_DESC);
			oprot.a(this.showClue);
		}
		if (this.useItems != null && hasUseItems()) {
			oprot.a(USE_ITEMS_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.useItems.size()));
				for (String element : this.useItems) {
					oprot.a(element);
				}
			}
		}
		if (this.setTouchable != null && hasSetTouchable()) {
			oprot.a(SET_TOUCHABLE_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.setTouchable.size()));
				for (String element : this.setTouchable) {
					oprot.a(element);
				}
			}
		}
		// Flagged primitives are written only when their slot is set, so an untouchable that was
		// never read is left out even if it holds true.
		if (setFlags[__UNTOUCHABLE_ISSET_ID]) {
			oprot.a(UNTOUCHABLE_FIELD_DESC);
			oprot.a(this.untouchable);
		}
		if (this.showCloseup != null && hasShowCloseup()) {
			oprot.a(SHOW_CLOSEUP_FIELD_DESC);
			oprot.a(this.showCloseup);
		}
		if (this.putIntoInventory != null && hasPutIntoInventory()) {
			oprot.a(PUT_INTO_INVENTORY_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.putIntoInventory.size()));
				for (String element : this.putIntoInventory) {
					oprot.a(element);
				}
			}
		}
		if (setFlags[__INVENTORY_ISSET_ID]) {
			oprot.a(INVENTORY_FIELD_DESC);
			oprot.a(this.inventory);
		}
		if (setFlags[__AMOUNT_ISSET_ID]) {
			oprot.a(AMOUNT_FIELD_DESC);
			// amount is written under id 101 with type byte 8, the id and byte that a(g) checks
			// before flagging it.
			oprot.a(this.amount);
		}
		if (setFlags[__REUSABLE_ISSET_ID]) {
			oprot.a(REUSABLE_FIELD_DESC);
			oprot.a(this.reusable);
		}
		if (this.itemId != null && hasItemId()) {
			oprot.a(ITEM_ID_FIELD_DESC);
			oprot.a(this.itemId);
		}
		if (this.useOnPoi != null && hasUseOnPoi()) {
			oprot.a(USE_ON_POI_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.useOnPoi.size()));
				for (String element : this.useOnPoi) {
					oprot.a(element);
				}
			}
		}
		if (this.exit != null && hasExit()) {
			oprot.a(EXIT_FIELD_DESC);
			{
				oprot.a(new org.apache.a.a.d((byte) 11, this.exit.size()));
				for (String element : this.exit) {
					oprot.a(element);
				}
			}
		}
		if (this.exitMinigame != null && hasExitMinigame()) {
			oprot.a(EXIT_MINIGAME_FIELD_DESC);
			oprot.a(this.exitMinigame);
		}
		if (setFlags[__FORCE_ISSET_ID]) {
			oprot.a(FORCE_FIELD_DESC);
			oprot.a(this.force);
		}
		if (setFlags[__HINT_ISSET_ID]) {
			oprot.a(HINT_FIELD_DESC);
			oprot.a(this.hint);
		}
		if (this.soundId != null && hasSoundId()) {
			oprot.a(SOUND_ID_FIELD_DESC);
			oprot.a(this.soundId);
		}
		if (this.microgameId != null && hasMicrogameId()) {
			oprot.a(MICROGAME_ID_FIELD_DESC);
			oprot.a(this.microgameId);
		}
		if (this.microgameParams != null && hasMicrogameParams()) {
			oprot.a(MICROGAME_PARAMS_FIELD_DESC);
			{
				// Both key and value type bytes are 11, the byte the String descriptors use.
				// Entries follow HashMap iteration order, so two equal maps may be written in
				// different orders.
				oprot.a(new org.apache.a.a.e((byte) 11, (byte) 11, this.microgameParams.size()));
				for (java.util.Map.Entry<String, String> entry : this.microgameParams.entrySet()) {
					oprot.a(entry.getKey());
					oprot.a(entry.getValue());
				}
			}
		}
		if (this.microgameKind != null && hasMicrogameKind()) {
			oprot.a(MICROGAME_KIND_FIELD_DESC);
			oprot.a(this.microgameKind.value);
		}
		oprot.c();
		oprot.b();
	}

	/**
	 * Always prints id, kind, childs, isRoot and visible, showing null where a reference is unset;
	 * other fields are printed only when present. A node holding only nodeId "n1" prints
	 * THopaNode(id:n1, kind:null, childs:null, isRoot:false, visible:false). Because it handles
	 * every null, a() can embed it in its error messages for incomplete nodes.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("THopaNode(");

		sb.append("id:");
		if (this.nodeId == null) {
			sb.append("null");
		} else {
			sb.append(this.nodeId);
		}
		if (hasNodeName()) {
			sb.append(", ");
			sb.append("name:");
			if (this.nodeName == null) {
				sb.append("null");
			} else {
				sb.append(this.nodeName);
			}
		}
		sb.append(", ");
		sb.append("kind:");
		if (this.kind == null) {
			sb.append("null");
		} else {
			sb.append(this.kind);
		}
		if (hasResourceId()) {
			sb.append(", ");
			sb.append("resourceId:");
			if (this.resourceId == null) {
				sb.append("null");
			} else {
				sb.append(this.resourceId);
			}
		}
		sb.append(", ");
		sb.append("childs:");
		if (this.childs == null) {
			sb.append("null");
		} else {
			sb.append(this.childs);
		}
		sb.append(", ");
		sb.append("isRoot:");
		sb.append(this.isRoot);
		if (hasComment()) {
			sb.append(", ");
			sb.append("comment:");
			if (this.comment == null) {
				sb.append("null");
			} else {
				sb.append(this.comment);
			}
		}
		if (hasActor()) {
			sb.append(", ");
			sb.append("actor:");
			if (this.actor == null) {
				sb.append("null");
			} else {
				sb.append(this.actor);
			}
		}
		if (hasDialogNode()) {
			sb.append(", ");
			sb.append("dialogNode:");
			if (this.dialogNode == null) {
				sb.append("null");
			} else {
				sb.append(this.dialogNode);
			}
		}
		sb.append(", ");
		sb.append("visible:");
		sb.append(this.visible);
		if (hasCompleteCondition()) {
			sb.append(", ");
			sb.append("completeCondition:");
			if (this.completeCondition == null) {
				sb.append("null");
			} else {
				sb.append(this.completeCondition);
			}
		}
		if (hasShow()) {
			sb.append(", ");
			sb.append("show:");
			if (this.show == null) {
				sb.append("null");
			} else {
				sb.append(this.show);
			}
		}
		if (hasHide()) {
			sb.append(", ");
			sb.append("hide:");
			if (this.hide == null) {
				sb.append("null");
			} else {
				sb.append(this.hide);
			}
		}
		if (hasCloseUpLocation()) {
			sb.append(", ");
			sb.append("closeUpLocation:");
			if (this.closeUpLocation == null) {
				sb.append("null");
			} else {
				sb.append(this.closeUpLocation);
			}
		}
		if (hasShowClue()) {
			sb.append(", ");
			sb.append("showClue:");
			if (this.showClue == null) {
				sb.append("null");
			} else {
				sb.append(this.showClue);
			}
		}
		if (hasUseItems()) {
			sb.append(", ");
			sb.append("useItems:");
			if (this.useItems == null) {
				sb.append("null");
			} else {
				sb.append(this.useItems);
			}
		}
		if (hasSetTouchable()) {
			sb.append(", ");
			sb.append("setTouchable:");
			if (this.setTouchable == null) {
				sb.append("null");
			} else {
				sb.append(this.setTouchable);
			}
		}
		// Flagged primitives print only when their slot is set, so a field never read is omitted
		// even though it holds a default.
		if (setFlags[__UNTOUCHABLE_ISSET_ID]) {
			sb.append(", ");
			sb.append("untouchable:");
			sb.append(this.untouchable);
		}
		if (hasShowCloseup()) {
			sb.append(", ");
			sb.append("showCloseup:");
			if (this.showCloseup == null) {
				sb.append("null");
			} else {
				sb.append(this.showCloseup);
			}
		}
		if (hasPutIntoInventory()) {
			sb.append(", ");
			sb.append("putIntoInventory:");
			if (this.putIntoInventory == null) {
				sb.append("null");
			} else {
				sb.append(this.putIntoInventory);
			}
		}
		if (setFlags[__INVENTORY_ISSET_ID]) {
			sb.append(", ");
			sb.append("inventory:");
			sb.append(this.inventory);
		}
		if (setFlags[__AMOUNT_ISSET_ID]) {
			sb.append(", ");
			sb.append("amount:");
			sb.append(this.amount);
		}
		if (setFlags[__REUSABLE_ISSET_ID]) {
			sb.append(", ");
			sb.append("reusable:");
			sb.append(this.reusable);
		}
		if (hasItemId()) {
			sb.append(", ");
			sb.append("itemId:");
			if (this.itemId == null) {
				sb.append("null");
			} else {
				sb.append(this.itemId);
			}
		}
		if (hasUseOnPoi()) {
			sb.append(", ");
			sb.append("useOnPoi:");
			if (this.useOnPoi == null) {
				sb.append("null");
			} else {
				sb.append(this.useOnPoi);
			}
		}
		if (hasExit()) {
			sb.append(", ");
			sb.append("exit:");
			if (this.exit == null) {
				sb.append("null");
			} else {
				sb.append(this.exit);
			}
		}
		if (hasExitMinigame()) {
			sb.append(", ");
			sb.append("exitMinigame:");
			if (this.exitMinigame == null) {
				sb.append("null");
			} else {
				sb.append(this.exitMinigame);
			}
		}
		if (setFlags[__FORCE_ISSET_ID]) {
			sb.append(", ");
			sb.append("force:");
			sb.append(this.force);
		}
		if (setFlags[__HINT_ISSET_ID]) {
			sb.append(", ");
			sb.append("hint:");
			sb.append(this.hint);
		}
		if (hasSoundId()) {
			sb.append(", ");
			sb.append("soundId:");
			if (this.soundId == null) {
				sb.append("null");
			} else {
				sb.append(this.soundId);
			}
		}
		if (hasMicrogameId()) {
			sb.append(", ");
			sb.append("microgameId:");
			if (this.microgameId == null) {
				sb.append("null");
			} else {
				sb.append(this.microgameId);
			}
		}
		if (hasMicrogameParams()) {
			sb.append(", ");
			sb.append("microgameParams:");
			if (this.microgameParams == null) {
				sb.append("null");
			} else {
				sb.append(this.microgameParams);
			}
		}
		if (hasMicrogameKind()) {
			sb.append(", ");
			sb.append("microgameKind:");
			if (this.microgameKind == null) {
				sb.append("null");
			} else {
				sb.append(this.microgameKind);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Validates that all required fields are set.
	 */
	@Override
	public final void a() throws org.apache.a.a.h {
		// check for required fields
		if (!hasNodeId()) {
			// Checks run in a fixed order and throw at the first failure, so each call reports
			// only one problem; a node lacking both id and kind reports only 'id'. The message
			// embeds toString, which shows the partially filled node.
			throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(nodeId, "id");
		if (!hasKind()) {
			throw new org.apache.a.a.h("Required field 'kind' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(kind, "kind");
		if (!hasChilds()) {
			throw new org.apache.a.a.h("Required field 'childs' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(childs, "childs");
		// isRoot and visible are checked by flag, not by value, since false is a valid value. A
		// node read without field 6 fails here even though isRoot holds false.
		if (!setFlags[__ISROOT_ISSET_ID]) {
			throw new org.apache.a.a.h("Required field 'isRoot' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(Boolean.valueOf(isRoot), "isRoot");
		if (!setFlags[__VISIBLE_ISSET_ID]) {
			throw new org.apache.a.a.h("Required field 'visible' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(Boolean.valueOf(visible), "visible");
		// The remaining calls cover the optional containers and the nested node and run only when
		// the field is non-null, so an absent optional field never reaches them.
		if (childs != null) {
			a(childs, "childs");
		}
		if (dialogNode != null) {
			a(dialogNode, "dialogNode");
		}
		if (show != null) {
			a(show, "show");
		}
		if (hide != null) {
			a(hide, "hide");
		}
		if (useItems != null) {
			a(useItems, "useItems");
		}
		if (setTouchable != null) {
			a(setTouchable, "setTouchable");
		}
		if (putIntoInventory != null) {
			a(putIntoInventory, "putIntoInventory");
		}
		if (useOnPoi != null) {
			a(useOnPoi, "useOnPoi");
		}
		if (exit != null) {
			a(exit, "exit");
		}
		if (microgameParams != null) {
			a(microgameParams, "microgameParams");
		}
	}

}
