/*
 * Lists the kinds of validation operation. Each constant creates its own operation object and maps
 * to the protocol's operation type of the same name. Every constant except CHANGE_RESOURCE
 * overrides createOperation, and each call returns a new instance. toProtocolType is a static
 * switch that converts one constant to its protocol counterpart.
 */
package com.telrilin.projectx.api.validation.operation;


public enum OperationType {
    CHANGE_RESOURCE,
    CHANGE_NAME {
        @Override
        public Operation createOperation() {
            return new ChangeNameOperation();
        }
    },
    CHANGE_GENDER {
        @Override
        public Operation createOperation() {
            return new ChangeGenderOperation();
        }
    },
    CUSTOMIZATION_ITEM {
        @Override
        public Operation createOperation() {
            return new CustomizationItemOperation();
        }
    },
    CONSUME_GIFT_ITEM {
        @Override
        public Operation createOperation() {
            return new ConsumeGiftItemOperation();
        }
    },
    USE_PARTNER {
        @Override
        public Operation createOperation() {
            return new UsePartnerOperation();
        }
    },
    CONSUME_ITEM {
        @Override
        public Operation createOperation() {
            return new ConsumeItemOperation();
        }
    },
    REMOVE_NOTIFICATION {
        @Override
        public Operation createOperation() {
            return new RemoveNotificationOperation();
        }
    },
    BUY_ITEM {
        @Override
        public Operation createOperation() {
            return new BuyItemOperation();
        }
    },
    ADD_ITEM {
        @Override
        public Operation createOperation() {
            return new AddItemOperation();
        }
    };


    /**
     * Used only by CHANGE_RESOURCE, so a constant added without an override would create a
     * ChangeResourceOperation.
     */
    public Operation createOperation() {
        return new ChangeResourceOperation();
    }

    /**
     * All ten constants have a case, so null is returned only for a constant added without one;
     * passing null throws NullPointerException at the switch.
     */
    public static com.telrilin.projectx.protocol.action.OperationType toProtocolType(OperationType operationType) {
        // Cases return protocol constants explicitly, so the switch order (ADD_ITEM before
        // BUY_ITEM) need not follow the declaration order (BUY_ITEM before ADD_ITEM).
        switch (operationType) {
            case CHANGE_RESOURCE:
                return com.telrilin.projectx.protocol.action.OperationType.CHANGE_RESOURCE;
            case CHANGE_NAME:
                return com.telrilin.projectx.protocol.action.OperationType.CHANGE_NAME;
            case CHANGE_GENDER:
                return com.telrilin.projectx.protocol.action.OperationType.CHANGE_GENDER;
            case CUSTOMIZATION_ITEM:
                return com.telrilin.projectx.protocol.action.OperationType.CUSTOMIZATION_ITEM;
            case CONSUME_GIFT_ITEM:
                return com.telrilin.projectx.protocol.action.OperationType.CONSUME_GIFT_ITEM;
            case USE_PARTNER:
                return com.telrilin.projectx.protocol.action.OperationType.USE_PARTNER;
            case REMOVE_NOTIFICATION:
                return com.telrilin.projectx.protocol.action.OperationType.REMOVE_NOTIFICATION;
            case CONSUME_ITEM:
                return com.telrilin.projectx.protocol.action.OperationType.CONSUME_ITEM;
            case ADD_ITEM:
                return com.telrilin.projectx.protocol.action.OperationType.ADD_ITEM;
            case BUY_ITEM:
                return com.telrilin.projectx.protocol.action.OperationType.BUY_ITEM;
            default:
                return null;
        }
    }
}
