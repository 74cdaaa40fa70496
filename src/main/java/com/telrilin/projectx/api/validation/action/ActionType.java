/*
 * Lists the kinds of validation action. Each constant creates its own handler and maps to the
 * protocol's action type of the same name. Every constant except START_ACTIVITY overrides
 * createHandler, and each call returns a new handler instance. toProtocolType is a static switch
 * that converts one constant to its protocol counterpart.
 */
package com.telrilin.projectx.api.validation.action;


public enum ActionType {
    START_ACTIVITY,
    FINISH_ACTIVITY {
        @Override
        public ActionHandler createHandler() {
            return new FinishActivityHandler();
        }
    },
    FINISH_MISSION {
        @Override
        public ActionHandler createHandler() {
            return new FinishMissionHandler();
        }
    },
    CUSTOMIZATION_CHANGE {
        @Override
        public ActionHandler createHandler() {
            return new CustomizationChangeHandler();
        }
    },
    SEND_GIFT {
        @Override
        public ActionHandler createHandler() {
            return new SendGiftHandler();
        }
    },
    ACCEPT_GIFT {
        @Override
        public ActionHandler createHandler() {
            return new AcceptGiftHandler();
        }
    },
    INIT_PROFILE {
        @Override
        public ActionHandler createHandler() {
            return new InitProfileHandler();
        }
    },
    CONSUME_ITEM {
        @Override
        public ActionHandler createHandler() {
            return new ConsumeItemHandler();
        }
    },
    NOTIFICATION {
        @Override
        public ActionHandler createHandler() {
            return new NotificationHandler();
        }
    },
    BUY_ITEM {
        @Override
        public ActionHandler createHandler() {
            return new BuyItemHandler();
        }
    },
    START_GATE {
        @Override
        public ActionHandler createHandler() {
            return new StartGateHandler();
        }
    },
    ADD_ITEM {
        @Override
        public ActionHandler createHandler() {
            return new AddItemHandler();
        }
    };

    /**
     * Used only by START_ACTIVITY, the one constant without an override, so a constant added
     * without an override would also get a StartActivityHandler.
     */
    public ActionHandler createHandler() {
        return new StartActivityHandler();
    }

    /**
     * Every current constant has a case, so the null branch is reached only by a constant added
     * without one; a null argument throws NullPointerException when the switch reads it.
     */
    public static com.telrilin.projectx.protocol.action.ActionType toProtocolType(ActionType actionType) {
        // Each case returns the protocol constant explicitly, so the two enums need not declare
        // their constants in the same order.
        switch (actionType) {
            case START_ACTIVITY:
                return com.telrilin.projectx.protocol.action.ActionType.START_ACTIVITY;
            case FINISH_ACTIVITY:
                return com.telrilin.projectx.protocol.action.ActionType.FINISH_ACTIVITY;
            case FINISH_MISSION:
                return com.telrilin.projectx.protocol.action.ActionType.FINISH_MISSION;
            case CUSTOMIZATION_CHANGE:
                return com.telrilin.projectx.protocol.action.ActionType.CUSTOMIZATION_CHANGE;
            case SEND_GIFT:
                return com.telrilin.projectx.protocol.action.ActionType.SEND_GIFT;
            case ACCEPT_GIFT:
                return com.telrilin.projectx.protocol.action.ActionType.ACCEPT_GIFT;
            case INIT_PROFILE:
                return com.telrilin.projectx.protocol.action.ActionType.INIT_PROFILE;
            case NOTIFICATION:
                return com.telrilin.projectx.protocol.action.ActionType.NOTIFICATION;
            case BUY_ITEM:
                return com.telrilin.projectx.protocol.action.ActionType.BUY_ITEM;
            case CONSUME_ITEM:
                return com.telrilin.projectx.protocol.action.ActionType.CONSUME_ITEM;
            case START_GATE:
                return com.telrilin.projectx.protocol.action.ActionType.START_GATE;
            case ADD_ITEM:
                return com.telrilin.projectx.protocol.action.ActionType.ADD_ITEM;
            default:
                return null;
        }
    }
}
