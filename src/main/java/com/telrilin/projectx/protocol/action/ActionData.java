/*
 * Carries an action's payload as twelve optional nested records of distinct classes, stored under
 * field ids 1 to 12. None is required, and the code does not limit how many are set at once, so an
 * instance with every member null reads, validates and writes as an empty struct. Reading
 * dispatches on field id and builds a fresh nested object that reads itself. Writing and a() visit
 * each non-null member in turn. equals, hashCode and toString walk all twelve members and treat
 * null as absent.
 */
package com.telrilin.projectx.protocol.action;

public class ActionData extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TActionData");
    /**
     * Every descriptor uses type byte 12 and a distinct id. Placement on read is decided by the
     * id, not by declaration order.
     */
    private static final org.apache.a.a.c START_ACTIVITY_FIELD_DESC = new org.apache.a.a.c("startActivity", (byte) 12, (short) 1);
    private static final org.apache.a.a.c FINISH_ACTIVITY_FIELD_DESC = new org.apache.a.a.c("finishActivity", (byte) 12, (short) 2);
    private static final org.apache.a.a.c FINISH_MISSION_FIELD_DESC = new org.apache.a.a.c("finishMission", (byte) 12, (short) 3);
    private static final org.apache.a.a.c CUSTOMIZATION_CHANGE_FIELD_DESC = new org.apache.a.a.c("customizationChange", (byte) 12, (short) 4);
    private static final org.apache.a.a.c SEND_GIFT_ACTION_FIELD_DESC = new org.apache.a.a.c("sendGiftAction", (byte) 12, (short) 5);
    private static final org.apache.a.a.c ACCEPT_GIFT_ACTION_FIELD_DESC = new org.apache.a.a.c("acceptGiftAction", (byte) 12, (short) 6);
    /**
     * The name given for id 7 is initProfieAction, and the same text is used in toString and in
     * a().
     */
    private static final org.apache.a.a.c INIT_PROFILE_ACTION_FIELD_DESC = new org.apache.a.a.c("initProfieAction", (byte) 12, (short) 7);
    private static final org.apache.a.a.c NOTIFICATION_ACTION_FIELD_DESC = new org.apache.a.a.c("notificationAction", (byte) 12, (short) 8);
    /**
     * addItemAction is declared between ids 8 and 9 but holds id 12, so the id, not its position
     * in this list, must be kept when records are added.
     */
    private static final org.apache.a.a.c ADD_ITEM_ACTION_FIELD_DESC = new org.apache.a.a.c("addItemAction", (byte) 12, (short) 12);
    private static final org.apache.a.a.c BUY_ITEM_ACTION_FIELD_DESC = new org.apache.a.a.c("buyItemAction", (byte) 12, (short) 9);
    private static final org.apache.a.a.c CONSUME_ITEM_ACTION_FIELD_DESC = new org.apache.a.a.c("consumeItemAction", (byte) 12, (short) 10);
    private static final org.apache.a.a.c START_GATE_ACTION_FIELD_DESC = new org.apache.a.a.c("startGateAction", (byte) 12, (short) 11);
    /**
     * Each member is null when absent. Every presence test in this class compares against null, so
     * assigning null clears a member.
     */
    public StartActivityAction startActivity;
    public FinishActivityAction finishActivity;
    public FinishMissionAction finishMission;
    public CustomizationAction customizationChange;
    public SendGiftAction sendGiftAction;
    public AcceptGiftAction acceptGiftAction;
    public InitProfileAction initProfileAction;
    public NotificationAction notificationAction;
    public AddItemAction addItemAction;
    public BuyItemAction buyItemAction;
    public ConsumeItemAction consumeItemAction;
    public StartGateAction startGateAction;

    /**
     * These helpers supply the presence test used by equals, hashCode, toString and b.
     */
    private boolean isSetStartActivity() {
        return this.startActivity != null;
    }

    private boolean isSetFinishActivity() {
        return this.finishActivity != null;
    }

    private boolean isSetFinishMission() {
        return this.finishMission != null;
    }

    private boolean isSetCustomizationChange() {
        return this.customizationChange != null;
    }

    private boolean isSetSendGiftAction() {
        return this.sendGiftAction != null;
    }

    private boolean isSetAcceptGiftAction() {
        return this.acceptGiftAction != null;
    }

    private boolean isSetInitProfileAction() {
        return this.initProfileAction != null;
    }

    private boolean isSetNotificationAction() {
        return this.notificationAction != null;
    }

    private boolean isSetAddItemAction() {
        return this.addItemAction != null;
    }

    private boolean isSetBuyItemAction() {
        return this.buyItemAction != null;
    }

    private boolean isSetConsumeItemAction() {
        return this.consumeItemAction != null;
    }

    private boolean isSetStartGateAction() {
        return this.startGateAction != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Delegates to isEqualTo after the type check, so null or an object of another class is
        // never equal.
        if (that instanceof ActionData) {
            return isEqualTo((ActionData) that);
        }
        return false;
    }

    /**
     * Walks the twelve members in id order 1 to 8, then 12, 9, 10, 11, and returns false at the
     * first difference. For each member, null on both sides passes and null on exactly one side
     * fails. Two non-null values are compared with whatever method that member's class supplies,
     * and these differ by class: deepEquals, equals, equalsStruct, isSameAs or isEqualTo. Changing
     * a member's type therefore means checking its comparison call as well.
     */
    public final boolean isEqualTo(ActionData other) {
        if (other == null) {
            return false;
        }
        boolean this_present_startActivity = isSetStartActivity();
        boolean that_present_startActivity = other.isSetStartActivity();
        if (this_present_startActivity || that_present_startActivity) {
            // The block is entered only when at least one side is present. This test rejects the
            // one-sided case, so the nested comparison below always receives two non-null values.
            if (!(this_present_startActivity && that_present_startActivity)) {
                return false;
            }
            if (!this.startActivity.deepEquals(other.startActivity)) {
                return false;
            }
        }
        boolean this_present_finishActivity = isSetFinishActivity();
        boolean that_present_finishActivity = other.isSetFinishActivity();
        if (this_present_finishActivity || that_present_finishActivity) {
            if (!(this_present_finishActivity && that_present_finishActivity)) {
                return false;
            }
            if (!this.finishActivity.equals(other.finishActivity)) {
                return false;
            }
        }
        boolean this_present_finishMission = isSetFinishMission();
        boolean that_present_finishMission = other.isSetFinishMission();
        if (this_present_finishMission || that_present_finishMission) {
            if (!(this_present_finishMission && that_present_finishMission)) {
                return false;
            }
            if (!this.finishMission.equals(other.finishMission)) {
                return false;
            }
        }
        boolean this_present_customizationChange = isSetCustomizationChange();
        boolean that_present_customizationChange = other.isSetCustomizationChange();
        if (this_present_customizationChange || that_present_customizationChange) {
            if (!(this_present_customizationChange && that_present_customizationChange)) {
                return false;
            }
            // Customization and consume-item members are compared with equalsStruct, and the
            // send-gift member with isSameAs, rather than with equals.
            if (!this.customizationChange.equalsStruct(other.customizationChange)) {
                return false;
            }
        }
        boolean this_present_sendGiftAction = isSetSendGiftAction();
        boolean that_present_sendGiftAction = other.isSetSendGiftAction();
        if (this_present_sendGiftAction || that_present_sendGiftAction) {
            if (!(this_present_sendGiftAction && that_present_sendGiftAction)) {
                return false;
            }
            if (!this.sendGiftAction.isSameAs(other.sendGiftAction)) {
                return false;
            }
        }
        boolean this_present_acceptGiftAction = isSetAcceptGiftAction();
        boolean that_present_acceptGiftAction = other.isSetAcceptGiftAction();
        if (this_present_acceptGiftAction || that_present_acceptGiftAction) {
            if (!(this_present_acceptGiftAction && that_present_acceptGiftAction)) {
                return false;
            }
            if (!this.acceptGiftAction.deepEquals(other.acceptGiftAction)) {
                return false;
            }
        }
        boolean this_present_initProfileAction = isSetInitProfileAction();
        boolean that_present_initProfileAction = other.isSetInitProfileAction();
        if (this_present_initProfileAction || that_present_initProfileAction) {
            if (!(this_present_initProfileAction && that_present_initProfileAction)) {
                return false;
            }
            if (!this.initProfileAction.equals(other.initProfileAction)) {
                return false;
            }
        }
        boolean this_present_notificationAction = isSetNotificationAction();
        boolean that_present_notificationAction = other.isSetNotificationAction();
        if (this_present_notificationAction || that_present_notificationAction) {
            if (!(this_present_notificationAction && that_present_notificationAction)) {
                return false;
            }
            if (!this.notificationAction.equals(other.notificationAction)) {
                return false;
            }
        }
        boolean this_present_addItemAction = isSetAddItemAction();
        boolean that_present_addItemAction = other.isSetAddItemAction();
        if (this_present_addItemAction || that_present_addItemAction) {
            if (!(this_present_addItemAction && that_present_addItemAction)) {
                return false;
            }
            // The addItemAction check sits between notificationAction and buyItemAction, matching
            // the hash order below, so equals and hashCode visit members in the same sequence.
            if (!this.addItemAction.isEqualTo(other.addItemAction)) {
                return false;
            }
        }
        boolean this_present_buyItemAction = isSetBuyItemAction();
        boolean that_present_buyItemAction = other.isSetBuyItemAction();
        if (this_present_buyItemAction || that_present_buyItemAction) {
            if (!(this_present_buyItemAction && that_present_buyItemAction)) {
                return false;
            }
            if (!this.buyItemAction.isEqualTo(other.buyItemAction)) {
                return false;
            }
        }
        boolean this_present_consumeItemAction = isSetConsumeItemAction();
        boolean that_present_consumeItemAction = other.isSetConsumeItemAction();
        if (this_present_consumeItemAction || that_present_consumeItemAction) {
            if (!(this_present_consumeItemAction && that_present_consumeItemAction)) {
                return false;
            }
            if (!this.consumeItemAction.equalsStruct(other.consumeItemAction)) {
                return false;
            }
        }
        boolean this_present_startGateAction = isSetStartGateAction();
        boolean that_present_startGateAction = other.isSetStartGateAction();
        if (this_present_startGateAction || that_present_startGateAction) {
            if (!(this_present_startGateAction && that_present_startGateAction)) {
                return false;
            }
            if (!this.startGateAction.deepEquals(other.startGateAction)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the members in the same order isEqualTo checks them. For each, multiply by 8191
        // and add 131071 when present or 524287 when absent; when present, multiply again and add
        // the member's hashCode. Values wrap on int overflow. With startActivity absent, the first
        // step gives 8191 + 524287 = 532478, and the next multiply, 532478 × 8191 = 4361527298,
        // wraps to 66560002 before the finishActivity marker is added.
        int result = (1 * 8191) + (isSetStartActivity() ? 131071 : 524287);
        if (isSetStartActivity()) {
            result = (result * 8191) + this.startActivity.hashCode();
        }
        result = (result * 8191) + (isSetFinishActivity() ? 131071 : 524287);
        if (isSetFinishActivity()) {
            result = (result * 8191) + this.finishActivity.hashCode();
        }
        result = (result * 8191) + (isSetFinishMission() ? 131071 : 524287);
        if (isSetFinishMission()) {
            result = (result * 8191) + this.finishMission.hashCode();
        }
        result = (result * 8191) + (isSetCustomizationChange() ? 131071 : 524287);
        if (isSetCustomizationChange()) {
            result = (result * 8191) + this.customizationChange.hashCode();
        }
        result = (result * 8191) + (isSetSendGiftAction() ? 131071 : 524287);
        if (isSetSendGiftAction()) {
            result = (result * 8191) + this.sendGiftAction.hashCode();
        }
        result = (result * 8191) + (isSetAcceptGiftAction() ? 131071 : 524287);
        if (isSetAcceptGiftAction()) {
            result = (result * 8191) + this.acceptGiftAction.hashCode();
        }
        result = (result * 8191) + (isSetInitProfileAction() ? 131071 : 524287);
        if (isSetInitProfileAction()) {
            result = (result * 8191) + this.initProfileAction.hashCode();
        }
        result = (result * 8191) + (isSetNotificationAction() ? 131071 : 524287);
        if (isSetNotificationAction()) {
            result = (result * 8191) + this.notificationAction.hashCode();
        }
        result = (result * 8191) + (isSetAddItemAction() ? 131071 : 524287);
        if (isSetAddItemAction()) {
            result = (result * 8191) + this.addItemAction.hashCode();
        }
        result = (result * 8191) + (isSetBuyItemAction() ? 131071 : 524287);
        if (isSetBuyItemAction()) {
            result = (result * 8191) + this.buyItemAction.hashCode();
        }
        result = (result * 8191) + (isSetConsumeItemAction() ? 131071 : 524287);
        if (isSetConsumeItemAction()) {
            result = (result * 8191) + this.consumeItemAction.hashCode();
        }
        result = (result * 8191) + (isSetStartGateAction() ? 131071 : 524287);
        if (isSetStartGateAction()) {
            // The last member returns directly, which gives the same value as assigning and
            // falling through.
            return (result * 8191) + this.startGateAction.hashCode();
        }
        return result;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        // Field headers are read until one whose b is 0. For ids 1 to 12 with type byte 12, the
        // code creates a new object of that id's class and lets its a read the nested struct. Any
        // other id, or a known id with another type byte, has its type byte passed to
        // org.apache.a.a.j.a and sets no member.
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            if (schemeField.b == (byte) 0) {
                break;
            }
            switch (schemeField.c) {
                case (short) 1:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    // Every occurrence gets a new object, so nothing from an earlier read of the
                    // same id carries over. A repeated id replaces the earlier member, and the
                    // last occurrence wins.
                    this.startActivity = new StartActivityAction();
                    this.startActivity.a(iprot);
                    // break here and continue in the later cases both reach the next loop pass,
                    // because the switch is the last statement in the loop body.
                    break;
                case (short) 2:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.finishActivity = new FinishActivityAction();
                    this.finishActivity.a(iprot);
                    break;
                case (short) 3:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.finishMission = new FinishMissionAction();
                    this.finishMission.a(iprot);
                    break;
                case (short) 4:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.customizationChange = new CustomizationAction();
                    this.customizationChange.a(iprot);
                    continue;
                case (short) 5:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.sendGiftAction = new SendGiftAction();
                    this.sendGiftAction.a(iprot);
                    continue;
                case (short) 6:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.acceptGiftAction = new AcceptGiftAction();
                    this.acceptGiftAction.a(iprot);
                    continue;
                case (short) 7:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.initProfileAction = new InitProfileAction();
                    this.initProfileAction.a(iprot);
                    continue;
                case (short) 8:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.notificationAction = new NotificationAction();
                    this.notificationAction.a(iprot);
                    continue;
                case (short) 9:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.buyItemAction = new BuyItemAction();
                    this.buyItemAction.a(iprot);
                    continue;
                case (short) 10:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.consumeItemAction = new ConsumeItemAction();
                    this.consumeItemAction.a(iprot);
                    continue;
                case (short) 11:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.startGateAction = new StartGateAction();
                    this.startGateAction.a(iprot);
                    continue;
                // Id 12 is handled last in the switch but fills addItemAction. Cases match by
                // value, so their order has no effect on which headers are accepted.
                case (short) 12:
                    if (schemeField.b != (byte) 12) {
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                    }
                    this.addItemAction = new AddItemAction();
                    this.addItemAction.a(iprot);
                    continue;
                // Ids outside 1 to 12 are passed over and reading continues. Such fields leave no
                // trace on the instance, so b will not write them back.
                default:
                    org.apache.a.a.j.a(iprot, schemeField.b);
                    continue;
            }
        }
        iprot.f();
        // Validation only visits members that were set, and none is required, so a struct with no
        // fields at all is accepted.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // a() runs before anything is written. Members with ids 1 to 11 then go out in ascending
        // id, each as its descriptor followed by the nested record's own b. Absent members emit
        // nothing, so a reader sees only the ids that were set.
        a();
        oprot.a();
        if (this.startActivity != null) {
            if (isSetStartActivity()) {
                oprot.a(START_ACTIVITY_FIELD_DESC);
                this.startActivity.b(oprot);
            }
        }
        if (this.finishActivity != null) {
            if (isSetFinishActivity()) {
                oprot.a(FINISH_ACTIVITY_FIELD_DESC);
                this.finishActivity.b(oprot);
            }
        }
        if (this.finishMission != null) {
            if (isSetFinishMission()) {
                oprot.a(FINISH_MISSION_FIELD_DESC);
                this.finishMission.b(oprot);
            }
        }
        if (this.customizationChange != null) {
            if (isSetCustomizationChange()) {
                oprot.a(CUSTOMIZATION_CHANGE_FIELD_DESC);
                this.customizationChange.b(oprot);
            }
        }
        if (this.sendGiftAction != null) {
            if (isSetSendGiftAction()) {
                oprot.a(SEND_GIFT_ACTION_FIELD_DESC);
                this.sendGiftAction.b(oprot);
            }
        }
        if (this.acceptGiftAction != null) {
            if (isSetAcceptGiftAction()) {
                oprot.a(ACCEPT_GIFT_ACTION_FIELD_DESC);
                this.acceptGiftAction.b(oprot);
            }
        }
        if (this.initProfileAction != null) {
            if (isSetInitProfileAction()) {
                oprot.a(INIT_PROFILE_ACTION_FIELD_DESC);
                this.initProfileAction.b(oprot);
            }
        }
        if (this.notificationAction != null) {
            if (isSetNotificationAction()) {
                oprot.a(NOTIFICATION_ACTION_FIELD_DESC);
                this.notificationAction.b(oprot);
            }
        }
        if (this.buyItemAction != null) {
            if (isSetBuyItemAction()) {
                oprot.a(BUY_ITEM_ACTION_FIELD_DESC);
                this.buyItemAction.b(oprot);
            }
        }
        if (this.consumeItemAction != null) {
            if (isSetConsumeItemAction()) {
                oprot.a(CONSUME_ITEM_ACTION_FIELD_DESC);
                this.consumeItemAction.b(oprot);
            }
        }
        if (this.startGateAction != null) {
            if (isSetStartGateAction()) {
                oprot.a(START_GATE_ACTION_FIELD_DESC);
                this.startGateAction.b(oprot);
            }
        }
        // Field id 12 is written after ids 9-11.
        if (this.addItemAction != null) {
            if (isSetAddItemAction()) {
                oprot.a(ADD_ITEM_ACTION_FIELD_DESC);
                this.addItemAction.b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // Lists only the non-null members, in the order 1 to 8, then addItemAction, buyItemAction,
        // consumeItemAction, startGateAction. The first flag suppresses the separator before the
        // first entry. With nothing set the result is TActionData(); with only sendGiftAction set
        // it is TActionData(sendGiftAction: followed by that object's text and a closing
        // parenthesis.
        StringBuffer sb = new StringBuffer("TActionData(");
        boolean first = true;
        if (isSetStartActivity()) {
            sb.append("startActivity:");
            if (this.startActivity == null) {
                sb.append("null");
            } else {
                sb.append(this.startActivity);
            }
            // Clearing first after each printed entry makes every later entry start with a comma
            // and space.
            first = false;
        }
        if (isSetFinishActivity()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("finishActivity:");
            if (this.finishActivity == null) {
                sb.append("null");
            } else {
                sb.append(this.finishActivity);
            }
            first = false;
        }
        if (isSetFinishMission()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("finishMission:");
            if (this.finishMission == null) {
                sb.append("null");
            } else {
                sb.append(this.finishMission);
            }
            first = false;
        }
        if (isSetCustomizationChange()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("customizationChange:");
            if (this.customizationChange == null) {
                sb.append("null");
            } else {
                sb.append(this.customizationChange);
            }
            first = false;
        }
        if (isSetSendGiftAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("sendGiftAction:");
            if (this.sendGiftAction == null) {
                sb.append("null");
            } else {
                sb.append(this.sendGiftAction);
            }
            first = false;
        }
        if (isSetAcceptGiftAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("acceptGiftAction:");
            if (this.acceptGiftAction == null) {
                sb.append("null");
            } else {
                sb.append(this.acceptGiftAction);
            }
            first = false;
        }
        if (isSetInitProfileAction()) {
            if (!first) {
                sb.append(", ");
            }
            // The label printed here is initProfieAction, the same text as the id 7 descriptor
            // name, not the Java field name.
            sb.append("initProfieAction:");
            if (this.initProfileAction == null) {
                sb.append("null");
            } else {
                sb.append(this.initProfileAction);
            }
            first = false;
        }
        if (isSetNotificationAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("notificationAction:");
            if (this.notificationAction == null) {
                sb.append("null");
            } else {
                sb.append(this.notificationAction);
            }
            first = false;
        }
        // addItemAction is printed before buyItemAction, the same position it has in isEqualTo,
        // which differs from the write order in b.
        if (isSetAddItemAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("addItemAction:");
            if (this.addItemAction == null) {
                sb.append("null");
            } else {
                sb.append(this.addItemAction);
            }
            first = false;
        }
        if (isSetBuyItemAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("buyItemAction:");
            if (this.buyItemAction == null) {
                sb.append("null");
            } else {
                sb.append(this.buyItemAction);
            }
            first = false;
        }
        if (isSetConsumeItemAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("consumeItemAction:");
            if (this.consumeItemAction == null) {
                sb.append("null");
            } else {
                sb.append(this.consumeItemAction);
            }
            first = false;
        }
        if (isSetStartGateAction()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("startGateAction:");
            if (this.startGateAction == null) {
                sb.append("null");
            } else {
                sb.append(this.startGateAction);
            }
        }
        // No update to first is needed after startGateAction, because it is the final entry.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each non-null member is passed with its field name to a(Object, String). Null members are
     * skipped, so unlike Action's a() this method raises no required-field error of its own.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (this.startActivity != null) {
            a(this.startActivity, "startActivity");
        }
        if (this.finishActivity != null) {
            a(this.finishActivity, "finishActivity");
        }
        if (this.finishMission != null) {
            a(this.finishMission, "finishMission");
        }
        if (this.customizationChange != null) {
            a(this.customizationChange, "customizationChange");
        }
        if (this.sendGiftAction != null) {
            a(this.sendGiftAction, "sendGiftAction");
        }
        if (this.acceptGiftAction != null) {
            a(this.acceptGiftAction, "acceptGiftAction");
        }
        if (this.initProfileAction != null) {
            a(this.initProfileAction, "initProfieAction");
        }
        if (this.notificationAction != null) {
            a(this.notificationAction, "notificationAction");
        }
        if (this.addItemAction != null) {
            a(this.addItemAction, "addItemAction");
        }
        if (this.buyItemAction != null) {
            a(this.buyItemAction, "buyItemAction");
        }
        if (this.consumeItemAction != null) {
            a(this.consumeItemAction, "consumeItemAction");
        }
        if (this.startGateAction != null) {
            a(this.startGateAction, "startGateAction");
        }
    }
}
