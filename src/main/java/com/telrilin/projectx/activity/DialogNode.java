/*
 * Holds a record of thirty fields (strings, string lists, a map from Resource to long, numbers,
 * flags and two enums) and turns it to and from a stream of tagged fields. a(g) reads descriptors
 * until one whose b is 0, fills the matching fields and then runs the check a(); b(g) runs a()
 * first and then writes each present field in id order. equals, isEqualTo, hashCode, b(g) and
 * toString share one presence rule: a reference field is present when non-null, a primitive field
 * when its setFlags entry is true, and isRoot always counts as present. Only a(g) sets setFlags
 * entries, so assigning one of the other public primitive fields directly leaves it absent for
 * every other method.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields are public and mutable, with no setters, so callers assign them directly; the class
 * extends org.apache.a.k, whose a(container, name) overloads are what the check a() calls, and
 * implements org.apache.a.c.
 */
public class DialogNode extends org.apache.a.k implements org.apache.a.c {
	private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TDialogNode");
	/**
	 * Each descriptor takes the field name, a byte code and a short id: the id is the case label
	 * that a(g) uses for this field, the byte code is the value a(g) requires of the incoming
	 * descriptor's b before it accepts the value, and b(g) writes the same constant ahead of the
	 * field's value, so a name, code and id change must be made in all three places.
	 */
	private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
	private static final org.apache.a.a.c ACTOR_ID_FIELD_DESC = new org.apache.a.a.c("actorId", (byte) 11, (short) 2);
	private static final org.apache.a.a.c CONVERSANT_ID_FIELD_DESC = new org.apache.a.a.c("conversantId", (byte) 11, (short) 3);
	private static final org.apache.a.a.c IS_ROOT_FIELD_DESC = new org.apache.a.a.c("isRoot", (byte) 2, (short) 4);
	private static final org.apache.a.a.c LINKS_FIELD_DESC = new org.apache.a.a.c("links", (byte) 15, (short) 5);
	private static final org.apache.a.a.c SET_GLOBAL_MARKERS_FIELD_DESC = new org.apache.a.a.c("setGlobalMarkers", (byte) 15, (short) 6);
	private static final org.apache.a.a.c SET_LOCAL_MARKERS_FIELD_DESC = new org.apache.a.a.c("setLocalMarkers", (byte) 15, (short) 7);
	private static final org.apache.a.a.c CHECK_TRUE_MARKERS_FIELD_DESC = new org.apache.a.a.c("checkTrueMarkers", (byte) 15, (short) 8);
	private static final org.apache.a.a.c CHECK_FALSE_MARKERS_FIELD_DESC = new org.apache.a.a.c("checkFalseMarkers", (byte) 15, (short) 9);
	private static final org.apache.a.a.c MENU_TEXT_FIELD_DESC = new org.apache.a.a.c("menuText", (byte) 11, (short) 10);
	private static final org.apache.a.a.c MENU_TEXT_2_FIELD_DESC = new org.apache.a.a.c("menuText2", (byte) 11, (short) 11);
	private static final org.apache.a.a.c DIALOGUE_TEXT_FIELD_DESC = new org.apache.a.a.c("dialogueText", (byte) 11, (short) 12);
	private static final org.apache.a.a.c MOOD_FIELD_DESC = new org.apache.a.a.c("mood", (byte) 11, (short) 13);
	/**
	 * The pay descriptor's byte code differs from the two codes that b(g) puts in the map header
	 * it writes after it, (byte) 12 for keys and (byte) 10 for values; keep those two in step with
	 * how Resource and the long values are written.
	 */
	private static final org.apache.a.a.c PAY_FIELD_DESC = new org.apache.a.a.c("pay", (byte) 13, (short) 14);
	private static final org.apache.a.a.c BELIVER_FIELD_DESC = new org.apache.a.a.c("beliver", (byte) 8, (short) 15);
	private static final org.apache.a.a.c SKEPTIC_FIELD_DESC = new org.apache.a.a.c("skeptic", (byte) 8, (short) 16);
	private static final org.apache.a.a.c HUMANIST_FIELD_DESC = new org.apache.a.a.c("humanist", (byte) 8, (short) 17);
	private static final org.apache.a.a.c XENOCENTRIC_FIELD_DESC = new org.apache.a.a.c("xenocentric", (byte) 8, (short) 18);
	private static final org.apache.a.a.c TIMER_FIELD_DESC = new org.apache.a.a.c("timer", (byte) 10, (short) 19);
	private static final org.apache.a.a.c DEFAULT_CHOICE_FIELD_DESC = new org.apache.a.a.c("defaultChoice", (byte) 2, (short) 20);
	private static final org.apache.a.a.c DOCK_FIELD_DESC = new org.apache.a.a.c("dock", (byte) 8, (short) 21);
	private static final org.apache.a.a.c SKIP_FIELD_DESC = new org.apache.a.a.c("skip", (byte) 2, (short) 22);
	private static final org.apache.a.a.c KEYWORDS_FIELD_DESC = new org.apache.a.a.c("keywords", (byte) 15, (short) 23);
	private static final org.apache.a.a.c SHOW_FOR_ALIGNMENT_FIELD_DESC = new org.apache.a.a.c("showForAlignment", (byte) 8, (short) 24);
	private static final org.apache.a.a.c ACTOR_POSITION_FIELD_DESC = new org.apache.a.a.c("actorPosition", (byte) 8, (short) 25);
	private static final org.apache.a.a.c HIDE_ACTORS_FIELD_DESC = new org.apache.a.a.c("hideActors", (byte) 2, (short) 26);
	private static final org.apache.a.a.c LOCK_REPLICA_FIELD_DESC = new org.apache.a.a.c("lockReplica", (byte) 2, (short) 27);
	/**
	 * Ids run 1 to 28 and then 30 and 31; no descriptor uses 29, so a field tagged 29 in the input
	 * reaches the default branch of a(g) and is handed to org.apache.a.a.j.a.
	 */
	private static final org.apache.a.a.c ACTION_ID_FIELD_DESC = new org.apache.a.a.c("actionId", (byte) 11, (short) 28);
	private static final org.apache.a.a.c HIDE_ACTOR_FIELD_DESC = new org.apache.a.a.c("hideActor", (byte) 2, (short) 30);
	private static final org.apache.a.a.c HIDE_CONVERSANT_FIELD_DESC = new org.apache.a.a.c("hideConversant", (byte) 2, (short) 31);

	/**
	 * Present when non-null; equals compares it with String.equals, and b(g) omits it entirely
	 * when null.
	 */
	public String id;

	public String actorId;

	public String conversantId;

	/**
	 * Unlike the other primitive fields, isRoot has no presence gate in equals, hashCode, b(g) or
	 * toString: it is always compared, hashed, written and printed, so false and "never read" look
	 * the same.
	 */
	public boolean isRoot;

	/**
	 * A null list means absent and is not written; an empty list is present, is written with a
	 * size of 0, and is not equal to a null list.
	 */
	public ArrayList<String> links;

	public ArrayList<String> setGlobalMarkers;

	public ArrayList<String> setLocalMarkers;

	public ArrayList<String> checkTrueMarkers;

	public ArrayList<String> checkFalseMarkers;

	public String menuText;

	public String menuText2;

	public String dialogueText;

	public String mood;

	/**
	 * Keys rely on Resource's own equals and hashCode; when a(g) reads two equal keys, the later
	 * put replaces the earlier, so the map can hold fewer entries than the count the stream
	 * announced.
	 */
	public HashMap<Resource, Long> pay;

	/**
	 * Like the other int, long and boolean fields below (isRoot excepted), this counts as present
	 * only when its setFlags entry is true; the field's value alone, including 0, says nothing
	 * about presence.
	 */
	public int beliver;

	public int skeptic;

	public int humanist;

	public int xenocentric;

	/**
	 * Read and written as one long value; hashCode feeds it through org.apache.a.d.a rather than
	 * adding it directly.
	 */
	public long timer;

	public boolean defaultChoice;

	public int dock;

	/**
	 * Private with no accessor shown, so in this class only a(g) assigns it; it still takes part
	 * in equals, hashCode, b(g) and toString under its setFlags entry.
	 */
	private boolean skip;

	public ArrayList<String> keywords;

	/**
	 * Stored as an enum but carried on the stream as its int value: a(g) maps the int back with
	 * ResourceType.fromValue and b(g) writes showForAlignment.value, so the two must agree for a
	 * round trip to preserve the field.
	 */
	public ResourceType showForAlignment;

	/**
	 * Same scheme as showForAlignment, mapped back through BinaryEnum.findByValue and written as
	 * actorPosition.value.
	 */
	public BinaryEnum actorPosition;

	public boolean hideActors;

	public boolean lockReplica;

	public String actionId;

	public boolean hideActor;

	public boolean hideConversant;

	// isset id assignments
	private static final int __ISROOT_ISSET_ID = 0;
	/**
	 * Each constant is an index into setFlags; the array holds 13 entries, one per index 0 to 12,
	 * so adding a primitive field means adding an index here and growing the array.
	 */
	private static final int __BELIVER_ISSET_ID = 1;
	private static final int __SKEPTIC_ISSET_ID = 2;
	private static final int __HUMANIST_ISSET_ID = 3;
	private static final int __XENOCENTRIC_ISSET_ID = 4;
	private static final int __TIMER_ISSET_ID = 5;
	private static final int __DEFAULTCHOICE_ISSET_ID = 6;
	private static final int __DOCK_ISSET_ID = 7;
	private static final int __SKIP_ISSET_ID = 8;
	private static final int __HIDEACTORS_ISSET_ID = 9;
	private static final int __LOCKREPLICA_ISSET_ID = 10;
	private static final int __HIDEACTOR_ISSET_ID = 11;
	private static final int __HIDECONVERSANT_ISSET_ID = 12;
	// presence flags of the primitive fields, indexed by the ids above
	private boolean[] setFlags = new boolean[13];

	// isset getters
	private boolean isSetId() {
		// For every reference field the presence test is simply non-null; these getters are what
		// equals, hashCode, b(g) and toString consult.
		return this.id != null;
	}

	private boolean isSetActorId() {
		return this.actorId != null;
	}

	private boolean isSetConversantId() {
		return this.conversantId != null;
	}

	private boolean isSetLinks() {
		return this.links != null;
	}

	private boolean isSetSetGlobalMarkers() {
		return this.setGlobalMarkers != null;
	}

	private boolean isSetSetLocalMarkers() {
		return this.setLocalMarkers != null;
	}

	private boolean isSetCheckTrueMarkers() {
		return this.checkTrueMarkers != null;
	}

	private boolean isSetCheckFalseMarkers() {
		return this.checkFalseMarkers != null;
	}

	private boolean isSetMenuText() {
		return this.menuText != null;
	}

	private boolean isSetMenuText2() {
		return this.menuText2 != null;
	}

	private boolean isSetDialogueText() {
		return this.dialogueText != null;
	}

	private boolean isSetMood() {
		return this.mood != null;
	}

	private boolean isSetPay() {
		return this.pay != null;
	}

	private boolean isSetKeywords() {
		return this.keywords != null;
	}

	private boolean isSetShowForAlignment() {
		return this.showForAlignment != null;
	}

	private boolean isSetActorPosition() {
		return this.actorPosition != null;
	}

	private boolean isSetActionId() {
		return this.actionId != null;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object that) {
		// A null argument, or any object that is not a DialogNode, is unequal; instances of
		// subclasses pass the instanceof test and go on to isEqualTo.
		if (that == null) {
			return false;
		}

		if (that instanceof DialogNode) {
			return this.isEqualTo((DialogNode) that);
		}

		return false;
	}

	/**
	 * Walks the fields in id order and returns false at the first difference: a field absent on
	 * both sides is skipped, present on one side only gives false, and present on both compares
	 * the values. For example, this.id null and that.id "a" gives false, while both null moves on
	 * to actorId.
	 */
	public final boolean isEqualTo(DialogNode that) {
		if (that == null) {
			return false;
		}

		// String fields are compared with String.equals, so letter case matters and an empty
		// string differs from null.
		boolean this_present_id = isSetId();
		boolean that_present_id = that.isSetId();
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id)) {
				return false;
			}

			if (!this.id.equals(that.id)) {
				return false;
			}

		}

		boolean this_present_actorId = isSetActorId();
		boolean that_present_actorId = that.isSetActorId();
		if (this_present_actorId || that_present_actorId) {
			if (!(this_present_actorId && that_present_actorId)) {
				return false;
			}

			if (!this.actorId.equals(that.actorId)) {
				return false;
			}

		}

		boolean this_present_conversantId = isSetConversantId();
		boolean that_present_conversantId = that.isSetConversantId();
		if (this_present_conversantId || that_present_conversantId) {
			if (!(this_present_conversantId && that_present_conversantId)) {
				return false;
			}

			if (!this.conversantId.equals(that.conversantId)) {
				return false;
			}

		}

		// Both presence values are fixed at true, so the branch always runs and isRoot decides
		// equality by value alone, matching the unconditional treatment in hashCode and b(g).
		boolean this_present_isRoot = true;
		boolean that_present_isRoot = true;
		if (this_present_isRoot || that_present_isRoot) {
			if (!(this_present_isRoot && that_present_isRoot)) {
				return false;
			}

			if (this.isRoot != that.isRoot) {
				return false;
			}

		}

		boolean this_present_links = isSetLinks();
		boolean that_present_links = that.isSetLinks();
		if (this_present_links || that_present_links) {
			if (!(this_present_links && that_present_links)) {
				return false;
			}

			// ArrayList.equals compares element by element in order, so ["a","b"] and ["b","a"]
			// are unequal even though they hold the same strings.
			if (!this.links.equals(that.links)) {
				return false;
			}

		}

		boolean this_present_setGlobalMarkers = isSetSetGlobalMarkers();
		boolean that_present_setGlobalMarkers = that.isSetSetGlobalMarkers();
		if (this_present_setGlobalMarkers || that_present_setGlobalMarkers) {
			if (!(this_present_setGlobalMarkers && that_present_setGlobalMarkers)) {
				return false;
			}

			if (!this.setGlobalMarkers.equals(that.setGlobalMarkers)) {
				return false;
			}

		}

		boolean this_present_setLocalMarkers = isSetSetLocalMarkers();
		boolean that_present_setLocalMarkers = that.isSetSetLocalMarkers();
		if (this_present_setLocalMarkers || that_present_setLocalMarkers) {
			if (!(this_present_setLocalMarkers && that_present_setLocalMarkers)) {
				return false;
			}

			if (!this.setLocalMarkers.equals(that.setLocalMarkers)) {
				return false;
			}

		}

		boolean this_present_checkTrueMarkers = isSetCheckTrueMarkers();
		boolean that_present_checkTrueMarkers = that.isSetCheckTrueMarkers();
		if (this_present_checkTrueMarkers || that_present_checkTrueMarkers) {
			if (!(this_present_checkTrueMarkers && that_present_checkTrueMarkers)) {
				return false;
			}

			if (!this.checkTrueMarkers.equals(that.checkTrueMarkers)) {
				return false;
			}

		}

		boolean this_present_checkFalseMarkers = isSetCheckFalseMarkers();
		boolean that_present_checkFalseMarkers = that.isSetCheckFalseMarkers();
		if (this_present_checkFalseMarkers || that_present_checkFalseMarkers) {
			if (!(this_present_checkFalseMarkers && that_present_checkFalseMarkers)) {
				return false;
			}

			if (!this.checkFalseMarkers.equals(that.checkFalseMarkers)) {
				return false;
			}

		}

		boolean this_present_menuText = isSetMenuText();
		boolean that_present_menuText = that.isSetMenuText();
		if (this_present_menuText || that_present_menuText) {
			if (!(this_present_menuText && that_present_menuText)) {
				return false;
			}

			if (!this.menuText.equals(that.menuText)) {
				return false;
			}

		}

		boolean this_present_menuText2 = isSetMenuText2();
		boolean that_present_menuText2 = that.isSetMenuText2();
		if (this_present_menuText2 || that_present_menuText2) {
			if (!(this_present_menuText2 && that_present_menuText2)) {
				return false;
			}

			if (!this.menuText2.equals(that.menuText2)) {
				return false;
			}

		}

		boolean this_present_dialogueText = isSetDialogueText();
		boolean that_present_dialogueText = that.isSetDialogueText();
		if (this_present_dialogueText || that_present_dialogueText) {
			if (!(this_present_dialogueText && that_present_dialogueText)) {
				return false;
			}

			if (!this.dialogueText.equals(that.dialogueText)) {
				return false;
			}

		}

		boolean this_present_mood = isSetMood();
		boolean that_present_mood = that.isSetMood();
		if (this_present_mood || that_present_mood) {
			if (!(this_present_mood && that_present_mood)) {
				return false;
			}

			if (!this.mood.equals(that.mood)) {
				return false;
			}

		}

		boolean this_present_pay = isSetPay();
		boolean that_present_pay = that.isSetPay();
		if (this_present_pay || that_present_pay) {
			if (!(this_present_pay && that_present_pay)) {
				return false;
			}

			// HashMap.equals ignores order, so two maps read in different entry orders are equal
			// if they hold the same keys with equal Long values.
			if (!this.pay.equals(that.pay)) {
				return false;
			}

		}

		// Primitive presence comes from setFlags, so two nodes with beliver 5 are still unequal
		// when only one of them read the field from a stream.
		boolean this_present_beliver = this.setFlags[__BELIVER_ISSET_ID];
		boolean that_present_beliver = that.setFlags[__BELIVER_ISSET_ID];
		if (this_present_beliver || that_present_beliver) {
			if (!(this_present_beliver && that_present_beliver)) {
				return false;
			}

			if (this.beliver != that.beliver) {
				return false;
			}

		}

		boolean this_present_skeptic = this.setFlags[__SKEPTIC_ISSET_ID];
		boolean that_present_skeptic = that.setFlags[__SKEPTIC_ISSET_ID];
		if (this_present_skeptic || that_present_skeptic) {
			if (!(this_present_skeptic && that_present_skeptic)) {
				return false;
			}

			if (this.skeptic != that.skeptic) {
				return false;
			}

		}

		boolean this_present_humanist = this.setFlags[__HUMANIST_ISSET_ID];
		boolean that_present_humanist = that.setFlags[__HUMANIST_ISSET_ID];
		if (this_present_humanist || that_present_humanist) {
			if (!(this_present_humanist && that_present_humanist)) {
				return false;
			}

			if (this.humanist != that.humanist) {
				return false;
			}

		}

		boolean this_present_xenocentric = this.setFlags[__XENOCENTRIC_ISSET_ID];
		boolean that_present_xenocentric = that.setFlags[__XENOCENTRIC_ISSET_ID];
		if (this_present_xenocentric || that_present_xenocentric) {
			if (!(this_present_xenocentric && that_present_xenocentric)) {
				return false;
			}

			if (this.xenocentric != that.xenocentric) {
				return false;
			}

		}

		boolean this_present_timer = this.setFlags[__TIMER_ISSET_ID];
		boolean that_present_timer = that.setFlags[__TIMER_ISSET_ID];
		if (this_present_timer || that_present_timer) {
			if (!(this_present_timer && that_present_timer)) {
				return false;
			}

			if (this.timer != that.timer) {
				return false;
			}

		}

		boolean this_present_defaultChoice = this.setFlags[__DEFAULTCHOICE_ISSET_ID];
		boolean that_present_defaultChoice = that.setFlags[__DEFAULTCHOICE_ISSET_ID];
		if (this_present_defaultChoice || that_present_defaultChoice) {
			if (!(this_present_defaultChoice && that_present_defaultChoice)) {
				return false;
			}

			if (this.defaultChoice != that.defaultChoice) {
				return false;
			}

		}

		boolean this_present_dock = this.setFlags[__DOCK_ISSET_ID];
		boolean that_present_dock = that.setFlags[__DOCK_ISSET_ID];
		if (this_present_dock || that_present_dock) {
			if (!(this_present_dock && that_present_dock)) {
				return false;
			}

			if (this.dock != that.dock) {
				return false;
			}

		}

		boolean this_present_skip = this.setFlags[__SKIP_ISSET_ID];
		boolean that_present_skip = that.setFlags[__SKIP_ISSET_ID];
		if (this_present_skip || that_present_skip) {
			if (!(this_present_skip && that_present_skip)) {
				return false;
			}

			if (this.skip != that.skip) {
				return false;
			}

		}

		boolean this_present_keywords = isSetKeywords();
		boolean that_present_keywords = that.isSetKeywords();
		if (this_present_keywords || that_present_keywords) {
			if (!(this_present_keywords && that_present_keywords)) {
				return false;
			}

			if (!this.keywords.equals(that.keywords)) {
				return false;
			}

		}

		boolean this_present_showForAlignment = isSetShowForAlignment();
		boolean that_present_showForAlignment = that.isSetShowForAlignment();
		if (this_present_showForAlignment || that_present_showForAlignment) {
			if (!(this_present_showForAlignment && that_present_showForAlignment)) {
				return false;
			}

			// Enum fields are compared with equals, which for enum constants is identity.
			if (!this.showForAlignment.equals(that.showForAlignment)) {
				return false;
			}

		}

		boolean this_present_actorPosition = isSetActorPosition();
		boolean that_present_actorPosition = that.isSetActorPosition();
		if (this_present_actorPosition || that_present_actorPosition) {
			if (!(this_present_actorPosition && that_present_actorPosition)) {
				return false;
			}

			if (!this.actorPosition.equals(that.actorPosition)) {
				return false;
			}

		}

		boolean this_present_hideActors = this.setFlags[__HIDEACTORS_ISSET_ID];
		boolean that_present_hideActors = that.setFlags[__HIDEACTORS_ISSET_ID];
		if (this_present_hideActors || that_present_hideActors) {
			if (!(this_present_hideActors && that_present_hideActors)) {
				return false;
			}

			if (this.hideActors != that.hideActors) {
				return false;
			}

		}

		boolean this_present_lockReplica = this.setFlags[__LOCKREPLICA_ISSET_ID];
		boolean that_present_lockReplica = that.setFlags[__LOCKREPLICA_ISSET_ID];
		if (this_present_lockReplica || that_present_lockReplica) {
			if (!(this_present_lockReplica && that_present_lockReplica)) {
				return false;
			}

			if (this.lockReplica != that.lockReplica) {
				return false;
			}

		}

		boolean this_present_actionId = isSetActionId();
		boolean that_present_actionId = that.isSetActionId();
		if (this_present_actionId || that_present_actionId) {
			if (!(this_present_actionId && that_present_actionId)) {
				return false;
			}

			if (!this.actionId.equals(that.actionId)) {
				return false;
			}

		}

		boolean this_present_hideActor = this.setFlags[__HIDEACTOR_ISSET_ID];
		boolean that_present_hideActor = that.setFlags[__HIDEACTOR_ISSET_ID];
		if (this_present_hideActor || that_present_hideActor) {
			if (!(this_present_hideActor && that_present_hideActor)) {
				return false;
			}

			if (this.hideActor != that.hideActor) {
				return false;
			}

		}

		boolean this_present_hideConversant = this.setFlags[__HIDECONVERSANT_ISSET_ID];
		boolean that_present_hideConversant = that.setFlags[__HIDECONVERSANT_ISSET_ID];
		if (this_present_hideConversant || that_present_hideConversant) {
			if (!(this_present_hideConversant && that_present_hideConversant)) {
				return false;
			}

			if (this.hideConversant != that.hideConversant) {
				return false;
			}

		}

		return true;
	}

	@Override
	public int hashCode() {
		// Folds each field in id order as hashCode = hashCode * 8191 + part, first adding a
		// presence marker (131071 when present, 524287 when absent) and then, only if present, a
		// value part; int overflow wraps silently. Equal nodes share presence and values, so they
		// get equal codes.
		int hashCode = 1;
		// Worked start: with id null, 1 * 8191 + 524287 = 532478; with id set, 1 * 8191 + 131071 =
		// 139262, which is then multiplied by 8191 and added to id.hashCode() on the next step.
		hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
		if (isSetId()) {
			hashCode = hashCode * 8191 + this.id.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetActorId()) ? 131071 : 524287);
		if (isSetActorId()) {
			hashCode = hashCode * 8191 + this.actorId.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetConversantId()) ? 131071 : 524287);
		if (isSetConversantId()) {
			hashCode = hashCode * 8191 + this.conversantId.hashCode();
		}

		// isRoot adds only one term, its value mapped to the marker constants, with no separate
		// presence term, because it counts as always present.
		hashCode = hashCode * 8191 + ((this.isRoot) ? 131071 : 524287);
		hashCode = hashCode * 8191 + ((isSetLinks()) ? 131071 : 524287);
		if (isSetLinks()) {
			hashCode = hashCode * 8191 + this.links.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetSetGlobalMarkers()) ? 131071 : 524287);
		if (isSetSetGlobalMarkers()) {
			hashCode = hashCode * 8191 + this.setGlobalMarkers.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetSetLocalMarkers()) ? 131071 : 524287);
		if (isSetSetLocalMarkers()) {
			hashCode = hashCode * 8191 + this.setLocalMarkers.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetCheckTrueMarkers()) ? 131071 : 524287);
		if (isSetCheckTrueMarkers()) {
			hashCode = hashCode * 8191 + this.checkTrueMarkers.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetCheckFalseMarkers()) ? 131071 : 524287);
		if (isSetCheckFalseMarkers()) {
			hashCode = hashCode * 8191 + this.checkFalseMarkers.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetMenuText()) ? 131071 : 524287);
		if (isSetMenuText()) {
			hashCode = hashCode * 8191 + this.menuText.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetMenuText2()) ? 131071 : 524287);
		if (isSetMenuText2()) {
			hashCode = hashCode * 8191 + this.menuText2.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetDialogueText()) ? 131071 : 524287);
		if (isSetDialogueText()) {
			hashCode = hashCode * 8191 + this.dialogueText.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetMood()) ? 131071 : 524287);
		if (isSetMood()) {
			hashCode = hashCode * 8191 + this.mood.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetPay()) ? 131071 : 524287);
		if (isSetPay()) {
			hashCode = hashCode * 8191 + this.pay.hashCode();
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__BELIVER_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__BELIVER_ISSET_ID]) {
			// Int fields are added as their raw value, so a negative count lowers the running sum
			// before the next multiply.
			hashCode = hashCode * 8191 + this.beliver;
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__SKEPTIC_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__SKEPTIC_ISSET_ID]) {
			hashCode = hashCode * 8191 + this.skeptic;
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__HUMANIST_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__HUMANIST_ISSET_ID]) {
			hashCode = hashCode * 8191 + this.humanist;
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__XENOCENTRIC_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__XENOCENTRIC_ISSET_ID]) {
			hashCode = hashCode * 8191 + this.xenocentric;
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__TIMER_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__TIMER_ISSET_ID]) {
			hashCode = hashCode * 8191 + org.apache.a.d.a(this.timer);
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__DEFAULTCHOICE_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__DEFAULTCHOICE_ISSET_ID]) {
			// A boolean's value reuses the marker constants, 131071 for true and 524287 for false,
			// after its presence marker.
			hashCode = hashCode * 8191 + ((this.defaultChoice) ? 131071 : 524287);
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__DOCK_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__DOCK_ISSET_ID]) {
			hashCode = hashCode * 8191 + this.dock;
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__SKIP_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__SKIP_ISSET_ID]) {
			hashCode = hashCode * 8191 + ((this.skip) ? 131071 : 524287);
		}

		hashCode = hashCode * 8191 + ((isSetKeywords()) ? 131071 : 524287);
		if (isSetKeywords()) {
			hashCode = hashCode * 8191 + this.keywords.hashCode();
		}

		hashCode = hashCode * 8191 + ((isSetShowForAlignment()) ? 131071 : 524287);
		if (isSetShowForAlignment()) {
			// Enum fields contribute their value field rather than the enum's own hashCode.
			hashCode = hashCode * 8191 + this.showForAlignment.value;
		}

		hashCode = hashCode * 8191 + ((isSetActorPosition()) ? 131071 : 524287);
		if (isSetActorPosition()) {
			hashCode = hashCode * 8191 + this.actorPosition.value;
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__HIDEACTORS_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__HIDEACTORS_ISSET_ID]) {
			hashCode = hashCode * 8191 + ((this.hideActors) ? 131071 : 524287);
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__LOCKREPLICA_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__LOCKREPLICA_ISSET_ID]) {
			hashCode = hashCode * 8191 + ((this.lockReplica) ? 131071 : 524287);
		}

		hashCode = hashCode * 8191 + ((isSetActionId()) ? 131071 : 524287);
		if (isSetActionId()) {
			hashCode = hashCode * 8191 + this.actionId.hashCode();
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__HIDEACTOR_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__HIDEACTOR_ISSET_ID]) {
			hashCode = hashCode * 8191 + ((this.hideActor) ? 131071 : 524287);
		}

		hashCode = hashCode * 8191 + ((this.setFlags[__HIDECONVERSANT_ISSET_ID]) ? 131071 : 524287);
		if (this.setFlags[__HIDECONVERSANT_ISSET_ID]) {
			hashCode = hashCode * 8191 + ((this.hideConversant) ? 131071 : 524287);
		}

		return hashCode;
	}

	@Override
	public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
		iprot.e();
		while (true) {
			// The loop stops at a descriptor whose b is 0; otherwise c selects the case, and a
			// case takes the value only when b equals the byte code its own descriptor constant
			// carries.
			org.apache.a.a.c schemeField1 = iprot.g();
			if (schemeField1.b == 0) {
				break;
			}

			switch (schemeField1.c) {
			case 1: // ID
				if (schemeField1.b == (byte) 11) {
					this.id = iprot.q();
				} else {
					// When b does not match, the value goes to org.apache.a.a.j.a with that b, and
					// the field keeps whatever it held before, including its setFlags entry.
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 2: // ACTOR_ID
				if (schemeField1.b == (byte) 11) {
					this.actorId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 3: // CONVERSANT_ID
				if (schemeField1.b == (byte) 11) {
					this.conversantId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 4: // IS_ROOT
				if (schemeField1.b == (byte) 2) {
					this.isRoot = iprot.k();
					// This entry is set here but none of equals, hashCode, b(g) or toString reads
					// it, since they treat isRoot as always present.
					this.setFlags[__ISROOT_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 5: // LINKS
				if (schemeField1.b == (byte) 15) {
					// The header's b serves as both the initial capacity and the element count; a
					// negative value makes the ArrayList constructor throw
					// IllegalArgumentException before any element is read.
					org.apache.a.a.d _list0 = iprot.i();
					// A new list replaces any earlier one, so a field id repeated in the stream
					// keeps only the last list rather than appending to it.
					this.links = new ArrayList<String>(_list0.b);
					for (int _i1 = 0; _i1 < _list0.b; _i1++) {
						String _element2;
						_element2 = iprot.q();
						this.links.add(_element2);
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 6: // SET_GLOBAL_MARKERS
				if (schemeField1.b == (byte) 15) {
					org.apache.a.a.d _list3 = iprot.i();
					this.setGlobalMarkers = new ArrayList<String>(_list3.b);
					for (int _i4 = 0; _i4 < _list3.b; _i4++) {
						String _element5;
						_element5 = iprot.q();
						this.setGlobalMarkers.add(_element5);
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 7: // SET_LOCAL_MARKERS
				if (schemeField1.b == (byte) 15) {
					org.apache.a.a.d _list6 = iprot.i();
					this.setLocalMarkers = new ArrayList<String>(_list6.b);
					for (int _i7 = 0; _i7 < _list6.b; _i7++) {
						String _element8;
						_element8 = iprot.q();
						this.setLocalMarkers.add(_element8);
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 8: // CHECK_TRUE_MARKERS
				if (schemeField1.b == (byte) 15) {
					org.apache.a.a.d _list9 = iprot.i();
					this.checkTrueMarkers = new ArrayList<String>(_list9.b);
					for (int _i10 = 0; _i10 < _list9.b; _i10++) {
						String _element11;
						_element11 = iprot.q();
						this.checkTrueMarkers.add(_element11);
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 9: // CHECK_FALSE_MARKERS
				if (schemeField1.b == (byte) 15) {
					org.apache.a.a.d _list12 = iprot.i();
					this.checkFalseMarkers = new ArrayList<String>(_list12.b);
					for (int _i13 = 0; _i13 < _list12.b; _i13++) {
						String _element14;
						_element14 = iprot.q();
						this.checkFalseMarkers.add(_element14);
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 10: // MENU_TEXT
				if (schemeField1.b == (byte) 11) {
					this.menuText = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 11: // MENU_TEXT_2
				if (schemeField1.b == (byte) 11) {
					this.menuText2 = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 12: // DIALOGUE_TEXT
				if (schemeField1.b == (byte) 11) {
					this.dialogueText = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 13: // MOOD
				if (schemeField1.b == (byte) 11) {
					this.mood = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 14: // PAY
				if (schemeField1.b == (byte) 13) {
					org.apache.a.a.e _map15 = iprot.h();
					// Capacity is twice the header's c, and c is the loop bound; each key is a
					// fresh Resource filled by its own a(iprot), and the value read after it is
					// boxed as a Long.
					this.pay = new HashMap<Resource, Long>(2 * _map15.c);
					for (int _i16 = 0; _i16 < _map15.c; _i16++) {
						Resource _key17;
						long _val18;
						_key17 = new Resource();
						_key17.a(iprot);
						_val18 = iprot.o();
						// put overwrites on equal keys: a header count of 3 with two equal keys
						// leaves 2 entries in the map.
						this.pay.put(_key17, new Long(_val18));
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 15: // BELIVER
				if (schemeField1.b == (byte) 8) {
					this.beliver = iprot.n();
					// Marking the flag alongside the value is what makes beliver present for every
					// later call; a value read with a mismatched b sets neither.
					this.setFlags[__BELIVER_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 16: // SKEPTIC
				if (schemeField1.b == (byte) 8) {
					this.skeptic = iprot.n();
					this.setFlags[__SKEPTIC_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 17: // HUMANIST
				if (schemeField1.b == (byte) 8) {
					this.humanist = iprot.n();
					this.setFlags[__HUMANIST_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 18: // XENOCENTRIC
				if (schemeField1.b == (byte) 8) {
					this.xenocentric = iprot.n();
					this.setFlags[__XENOCENTRIC_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 19: // TIMER
				if (schemeField1.b == (byte) 10) {
					this.timer = iprot.o();
					this.setFlags[__TIMER_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 20: // DEFAULT_CHOICE
				if (schemeField1.b == (byte) 2) {
					this.defaultChoice = iprot.k();
					this.setFlags[__DEFAULTCHOICE_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 21: // DOCK
				if (schemeField1.b == (byte) 8) {
					this.dock = iprot.n();
					this.setFlags[__DOCK_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 22: // SKIP
				if (schemeField1.b == (byte) 2) {
					this.skip = iprot.k();
					this.setFlags[__SKIP_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 23: // KEYWORDS
				if (schemeField1.b == (byte) 15) {
					org.apache.a.a.d _list19 = iprot.i();
					this.keywords = new ArrayList<String>(_list19.b);
					for (int _i20 = 0; _i20 < _list19.b; _i20++) {
						String _element21;
						_element21 = iprot.q();
						this.keywords.add(_element21);
					}
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 24: // SHOW_FOR_ALIGNMENT
				if (schemeField1.b == (byte) 8) {
					// The int read here is passed to ResourceType.fromValue and its result stored
					// as is.
					this.showForAlignment = ResourceType.fromValue(iprot.n());
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 25: // ACTOR_POSITION
				if (schemeField1.b == (byte) 8) {
					this.actorPosition = BinaryEnum.findByValue(iprot.n());
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 26: // HIDE_ACTORS
				if (schemeField1.b == (byte) 2) {
					this.hideActors = iprot.k();
					this.setFlags[__HIDEACTORS_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 27: // LOCK_REPLICA
				if (schemeField1.b == (byte) 2) {
					this.lockReplica = iprot.k();
					this.setFlags[__LOCKREPLICA_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 28: // ACTION_ID
				if (schemeField1.b == (byte) 11) {
					this.actionId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			// Case 30 follows 28 directly; 29 has no case and falls through to default like any
			// other unknown id.
			case 30: // HIDE_ACTOR
				if (schemeField1.b == (byte) 2) {
					this.hideActor = iprot.k();
					this.setFlags[__HIDEACTOR_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			case 31: // HIDE_CONVERSANT
				if (schemeField1.b == (byte) 2) {
					this.hideConversant = iprot.k();
					this.setFlags[__HIDECONVERSANT_ISSET_ID] = true;
				} else {
					org.apache.a.a.j.a(iprot, schemeField1.b);
				}
				break;
			default:
				// Any other id, such as 29 or 40, is passed on to org.apache.a.a.j.a together with
				// its b, leaving every field unchanged.
				org.apache.a.a.j.a(iprot, schemeField1.b);
			}
		}

		iprot.f();

		// The check runs only after the whole stream is consumed, so if it throws, the fields it
		// already filled stay assigned on this instance.
		a();
	}

	@Override
	public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
		a();

		oprot.a();
		if (this.id != null) {
			oprot.a(ID_FIELD_DESC);
			oprot.a(this.id);
		}
		if (this.actorId != null) {
			oprot.a(ACTOR_ID_FIELD_DESC);
			oprot.a(this.actorId);
		}
		if (this.conversantId != null) {
			oprot.a(CONVERSANT_ID_FIELD_DESC);
			oprot.a(this.conversantId);
		}
		// isRoot is written on every call, with no null or flag test, so the output always carries
		// id 4.
		oprot.a(IS_ROOT_FIELD_DESC);
		oprot.a(this.isRoot);
		if (this.links != null) {
			oprot.a(LINKS_FIELD_DESC);
			// The list header pairs (byte) 11, the same code the string descriptors carry, with
			// the list size; elements follow in list order.
			oprot.a(new org.apache.a.a.d((byte) 11, this.links.size()));
			for (String _iter22 : this.links) {
				oprot.a(_iter22);
			}

		}
		if (this.setGlobalMarkers != null && isSetSetGlobalMarkers()) {
			oprot.a(SET_GLOBAL_MARKERS_FIELD_DESC);
			oprot.a(new org.apache.a.a.d((byte) 11, this.setGlobalMarkers.size()));
			for (String _iter23 : this.setGlobalMarkers) {
				oprot.a(_iter23);
			}

		}
		if (this.setLocalMarkers != null && isSetSetLocalMarkers()) {
			oprot.a(SET_LOCAL_MARKERS_FIELD_DESC);
			oprot.a(new org.apache.a.a.d((byte) 11, this.setLocalMarkers.size()));
			for (String _iter24 : this.setLocalMarkers) {
				oprot.a(_iter24);
			}

		}
		if (this.checkTrueMarkers != null && isSetCheckTrueMarkers()) {
			oprot.a(CHECK_TRUE_MARKERS_FIELD_DESC);
			oprot.a(new org.apache.a.a.d((byte) 11, this.checkTrueMarkers.size()));
			for (String _iter25 : this.checkTrueMarkers) {
				oprot.a(_iter25);
			}

		}
		if (this.checkFalseMarkers != null && isSetCheckFalseMarkers()) {
			oprot.a(CHECK_FALSE_MARKERS_FIELD_DESC);
			oprot.a(new org.apache.a.a.d((byte) 11, this.checkFalseMarkers.size()));
			for (String _iter26 : this.checkFalseMarkers) {
				oprot.a(_iter26);
			}

		}
		if (this.menuText != null && isSetMenuText()) {
			oprot.a(MENU_TEXT_FIELD_DESC);
			oprot.a(this.menuText);
		}
		if (this.menuText2 != null && isSetMenuText2()) {
			oprot.a(MENU_TEXT_2_FIELD_DESC);
			oprot.a(this.menuText2);
		}
		if (this.dialogueText != null && isSetDialogueText()) {
			oprot.a(DIALOGUE_TEXT_FIELD_DESC);
			oprot.a(this.dialogueText);
		}
		if (this.mood != null && isSetMood()) {
			oprot.a(MOOD_FIELD_DESC);
			oprot.a(this.mood);
		}
		if (this.pay != null && isSetPay()) {
			oprot.a(PAY_FIELD_DESC);
			// Entries are written in keySet order, which for a HashMap is not insertion order, so
			// two writes of equal maps built differently can emit entries in different orders.
			oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.pay.size()));
			for (Resource _iter27 : this.pay.keySet()) {
				// Each key writes itself through Resource.b(oprot), and its value, looked up again
				// by that key, follows immediately.
				_iter27.b(oprot);
				oprot.a(this.pay.get(_iter27));
			}

		}
		if (this.setFlags[__BELIVER_ISSET_ID]) {
			oprot.a(BELIVER_FIELD_DESC);
			// Written only when the flag is set, so a beliver assigned directly after
			// construction, with no prior read, is dropped from the output.
			oprot.a(this.beliver);
		}
		if (this.setFlags[__SKEPTIC_ISSET_ID]) {
			oprot.a(SKEPTIC_FIELD_DESC);
			oprot.a(this.skeptic);
		}
		if (this.setFlags[__HUMANIST_ISSET_ID]) {
			oprot.a(HUMANIST_FIELD_DESC);
			oprot.a(this.humanist);
		}
		if (this.setFlags[__XENOCENTRIC_ISSET_ID]) {
			oprot.a(XENOCENTRIC_FIELD_DESC);
			oprot.a(this.xenocentric);
		}
		if (this.setFlags[__TIMER_ISSET_ID]) {
			oprot.a(TIMER_FIELD_DESC);
			oprot.a(this.timer);
		}
		if (this.setFlags[__DEFAULTCHOICE_ISSET_ID]) {
			oprot.a(DEFAULT_CHOICE_FIELD_DESC);
			oprot.a(this.defaultChoice);
		}
		if (this.setFlags[__DOCK_ISSET_ID]) {
			oprot.a(DOCK_FIELD_DESC);
			oprot.a(this.dock);
		}
		if (this.setFlags[__SKIP_ISSET_ID]) {
			oprot.a(SKIP_FIELD_DESC);
			oprot.a(this.skip);
		}
		if (this.keywords != null && isSetKeywords()) {
			oprot.a(KEYWORDS_FIELD_DESC);
			oprot.a(new org.apache.a.a.d((byte) 11, this.keywords.size()));
			for (String _iter28 : this.keywords) {
				oprot.a(_iter28);
			}

		}
		if (this.showForAlignment != null && isSetShowForAlignment()) {
			oprot.a(SHOW_FOR_ALIGNMENT_FIELD_DESC);
			// The enum is written as its int value, the form a(g) expects when it maps the value
			// back.
			oprot.a(this.showForAlignment.value);
		}
		if (this.actorPosition != null && isSetActorPosition()) {
			oprot.a(ACTOR_POSITION_FIELD_DESC);
			oprot.a(this.actorPosition.value);
		}
		if (this.setFlags[__HIDEACTORS_ISSET_ID]) {
			oprot.a(HIDE_ACTORS_FIELD_DESC);
			oprot.a(this.hideActors);
		}
		if (this.setFlags[__LOCKREPLICA_ISSET_ID]) {
			oprot.a(LOCK_REPLICA_FIELD_DESC);
			oprot.a(this.lockReplica);
		}
		if (this.actionId != null && isSetActionId()) {
			oprot.a(ACTION_ID_FIELD_DESC);
			oprot.a(this.actionId);
		}
		if (this.setFlags[__HIDEACTOR_ISSET_ID]) {
			oprot.a(HIDE_ACTOR_FIELD_DESC);
			oprot.a(this.hideActor);
		}
		if (this.setFlags[__HIDECONVERSANT_ISSET_ID]) {
			oprot.a(HIDE_CONVERSANT_FIELD_DESC);
			oprot.a(this.hideConversant);
		}
		oprot.c();
		oprot.b();
	}

	@Override
	public String toString() {
		// id, actorId, conversantId, isRoot and links are printed unconditionally, with null shown
		// as "null"; every later field appears only when present. A fresh node prints
		// TDialogNode(id:null, actorId:null, conversantId:null, isRoot:false, links:null).
		StringBuffer sb = new StringBuffer("TDialogNode(");
		boolean first = true;

		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		// first becomes false after id and never turns true again, so every following entry,
		// conditional ones included, is preceded by ", ".
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("actorId:");
		if (this.actorId == null) {
			sb.append("null");
		} else {
			sb.append(this.actorId);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("conversantId:");
		if (this.conversantId == null) {
			sb.append("null");
		} else {
			sb.append(this.conversantId);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("isRoot:");
		sb.append(this.isRoot);
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("links:");
		if (this.links == null) {
			sb.append("null");
		} else {
			sb.append(this.links);
		}
		first = false;
		// From here on a field is printed only if present, so an absent list is left out of the
		// text instead of appearing as "null".
		if (isSetSetGlobalMarkers()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("setGlobalMarkers:");
			if (this.setGlobalMarkers == null) {
				sb.append("null");
			} else {
				sb.append(this.setGlobalMarkers);
			}
			first = false;
		}
		if (isSetSetLocalMarkers()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("setLocalMarkers:");
			if (this.setLocalMarkers == null) {
				sb.append("null");
			} else {
				sb.append(this.setLocalMarkers);
			}
			first = false;
		}
		if (isSetCheckTrueMarkers()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("checkTrueMarkers:");
			if (this.checkTrueMarkers == null) {
				sb.append("null");
			} else {
				sb.append(this.checkTrueMarkers);
			}
			first = false;
		}
		if (isSetCheckFalseMarkers()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("checkFalseMarkers:");
			if (this.checkFalseMarkers == null) {
				sb.append("null");
			} else {
				sb.append(this.checkFalseMarkers);
			}
			first = false;
		}
		if (isSetMenuText()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("menuText:");
			if (this.menuText == null) {
				sb.append("null");
			} else {
				sb.append(this.menuText);
			}
			first = false;
		}
		if (isSetMenuText2()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("menuText2:");
			if (this.menuText2 == null) {
				sb.append("null");
			} else {
				sb.append(this.menuText2);
			}
			first = false;
		}
		if (isSetDialogueText()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("dialogueText:");
			if (this.dialogueText == null) {
				sb.append("null");
			} else {
				sb.append(this.dialogueText);
			}
			first = false;
		}
		if (isSetMood()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("mood:");
			if (this.mood == null) {
				sb.append("null");
			} else {
				sb.append(this.mood);
			}
			first = false;
		}
		if (isSetPay()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("pay:");
			if (this.pay == null) {
				sb.append("null");
			} else {
				sb.append(this.pay);
			}
			first = false;
		}
		// Primitive fields are printed by their setFlags entry, so a beliver of 0 that was read
		// appears, while a directly assigned 7 does not.
		if (this.setFlags[__BELIVER_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("beliver:");
			sb.append(this.beliver);
			first = false;
		}
		if (this.setFlags[__SKEPTIC_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("skeptic:");
			sb.append(this.skeptic);
			first = false;
		}
		if (this.setFlags[__HUMANIST_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("humanist:");
			sb.append(this.humanist);
			first = false;
		}
		if (this.setFlags[__XENOCENTRIC_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("xenocentric:");
			sb.append(this.xenocentric);
			first = false;
		}
		if (this.setFlags[__TIMER_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("timer:");
			sb.append(this.timer);
			first = false;
		}
		if (this.setFlags[__DEFAULTCHOICE_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("defaultChoice:");
			sb.append(this.defaultChoice);
			first = false;
		}
		if (this.setFlags[__DOCK_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("dock:");
			sb.append(this.dock);
			first = false;
		}
		if (this.setFlags[__SKIP_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("skip:");
			sb.append(this.skip);
			first = false;
		}
		if (isSetKeywords()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("keywords:");
			if (this.keywords == null) {
				sb.append("null");
			} else {
				sb.append(this.keywords);
			}
			first = false;
		}
		if (isSetShowForAlignment()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("showForAlignment:");
			if (this.showForAlignment == null) {
				sb.append("null");
			} else {
				// Enum fields are appended through their toString, not their int value.
				sb.append(this.showForAlignment);
			}
			first = false;
		}
		if (isSetActorPosition()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("actorPosition:");
			if (this.actorPosition == null) {
				sb.append("null");
			} else {
				sb.append(this.actorPosition);
			}
			first = false;
		}
		if (this.setFlags[__HIDEACTORS_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("hideActors:");
			sb.append(this.hideActors);
			first = false;
		}
		if (this.setFlags[__LOCKREPLICA_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("lockReplica:");
			sb.append(this.lockReplica);
			first = false;
		}
		if (isSetActionId()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("actionId:");
			if (this.actionId == null) {
				sb.append("null");
			} else {
				sb.append(this.actionId);
			}
			first = false;
		}
		if (this.setFlags[__HIDEACTOR_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("hideActor:");
			sb.append(this.hideActor);
			first = false;
		}
		if (this.setFlags[__HIDECONVERSANT_ISSET_ID]) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("hideConversant:");
			sb.append(this.hideConversant);
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	@Override
	public final void a() throws org.apache.a.a.h {
		// each non-null container field is checked by the base class
		if (this.links != null) {
			a(this.links, "links");
		}
		if (this.setGlobalMarkers != null) {
			a(this.setGlobalMarkers, "setGlobalMarkers");
		}
		if (this.setLocalMarkers != null) {
			a(this.setLocalMarkers, "setLocalMarkers");
		}
		if (this.checkTrueMarkers != null) {
			a(this.checkTrueMarkers, "checkTrueMarkers");
		}
		if (this.checkFalseMarkers != null) {
			a(this.checkFalseMarkers, "checkFalseMarkers");
		}
		if (this.pay != null) {
			// The map is passed whole under the name "pay"; its keys and values are not checked
			// one by one here.
			a(this.pay, "pay");
		}
		if (this.keywords != null) {
			a(this.keywords, "keywords");
		}
	}

}
