/*
 * Maps the integer action codes 0 to 11 to shared constants and back. Action reads a code through
 * findByValue and writes value back out, and Action.hashCode mixes value in. The constructor is
 * private, so the twelve constants are the only instances.
 */
package com.telrilin.projectx.protocol.action;

/**
 * Fixed set of type codes 0 to 11, each held by a single shared instance, in the order of
 * net.action.ActionType. Comparing instances with == is therefore equivalent to comparing their
 * values.
 */
public final class ActionType implements org.apache.a.g {
    public static final ActionType START_ACTIVITY = new ActionType(0);
    public static final ActionType FINISH_ACTIVITY = new ActionType(1);
    public static final ActionType START_GATE = new ActionType(10);
    public static final ActionType ADD_ITEM = new ActionType(11);
    public static final ActionType FINISH_MISSION = new ActionType(2);
    public static final ActionType CUSTOMIZATION_CHANGE = new ActionType(3);
    public static final ActionType SEND_GIFT = new ActionType(4);
    public static final ActionType ACCEPT_GIFT = new ActionType(5);
    public static final ActionType INIT_PROFILE = new ActionType(6);
    public static final ActionType CONSUME_ITEM = new ActionType(7);
    public static final ActionType NOTIFICATION = new ActionType(8);
    public static final ActionType BUY_ITEM = new ActionType(9);
    /**
     * VALUES lists the constants by ascending code, so VALUES[i].value equals i for i from 0 to
     * 11, even though the declarations above are not in that order.
     */
    public static final ActionType[] VALUES = {START_ACTIVITY, FINISH_ACTIVITY, FINISH_MISSION, CUSTOMIZATION_CHANGE, SEND_GIFT, ACCEPT_GIFT,
            INIT_PROFILE, CONSUME_ITEM, NOTIFICATION, BUY_ITEM, START_GATE, ADD_ITEM};
    /**
     * Package-private, so Action can read the code directly when writing and hashing.
     */
    final int value;

    private ActionType(int value) {
        this.value = value;
    }

    /**
     * The switch must stay in step with the constants above. Adding a code means adding both a
     * constant and a case here.
     */
    public static ActionType findByValue(int value) {
        switch (value) {
            case 0:
                return START_ACTIVITY;
            case 1:
                return FINISH_ACTIVITY;
            case 2:
                return FINISH_MISSION;
            case 3:
                return CUSTOMIZATION_CHANGE;
            case 4:
                return SEND_GIFT;
            case 5:
                return ACCEPT_GIFT;
            case 6:
                return INIT_PROFILE;
            case 7:
                return CONSUME_ITEM;
            case 8:
                return NOTIFICATION;
            case 9:
                return BUY_ITEM;
            case 10:
                return START_GATE;
            case 11:
                return ADD_ITEM;
            // Unknown codes return null rather than throwing. Action's read then leaves type null,
            // and its validation throws the required-field error.
            default:
                return null;
        }
    }
}
