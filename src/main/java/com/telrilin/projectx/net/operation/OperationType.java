/*
 * Names each kind of operation and creates an empty OperationData of the matching class through
 * createOperation. toCommandType maps each kind to the protocol-side OperationType.
 * CHANGE_RESOURCE relies on the base createOperation, and every other constant overrides it. A new
 * constant needs both an override, unless ChangeResourceOperation fits, and a case in
 * toCommandType.
 */
package com.telrilin.projectx.net.operation;

/**
 * Type code for automated serialization of operation data in action.
 * See {@link com.telrilin.projectx.protocol.action.OperationType} for possible values.
 */
public enum OperationType {
	CHANGE_RESOURCE,
	CHANGE_NAME {
		@Override
		public final OperationData createOperation() {
			return new ChangeNameOperation();
		}
	},
	CHANGE_GENDER {
		@Override
		public final OperationData createOperation() {
			return new ChangeGenderOperation();
		}
	},
	CUSTOMIZATION_ITEM {
		@Override
		public final OperationData createOperation() {
			return new ChangeCustomizationOperation();
		}
	},
	CONSUME_GIFT_ITEM {
		@Override
		public final OperationData createOperation() {
			return new ConsumeGiftOperation();
		}
	},
	USE_PARTNER {
		@Override
		public final OperationData createOperation() {
			return new UsePartnerOperation();
		}
	},
	CONSUME_ITEM {
		@Override
		public final OperationData createOperation() {
			return new ConsumeItemOperation();
		}
	},
	REMOVE_NOTIFICATION {
		@Override
		public final OperationData createOperation() {
			return new RemoveNotificationOperation();
		}
	},
	BUY_ITEM {
		@Override
		public final OperationData createOperation() {
			return new BuyItemOperation();
		}
	},
	ADD_ITEM {
		@Override
		public final OperationData createOperation() {
			return new AddItemOperation();
		}
	};

	/**
	 * Covers all ten constants. A null type makes the switch throw NullPointerException, and the
	 * trailing null is reached only by a constant with no case.
	 */
	public static com.telrilin.projectx.protocol.action.OperationType toCommandType(OperationType type) {
		switch (type) {
			case CHANGE_RESOURCE:
				return com.telrilin.projectx.protocol.action.OperationType.CHANGE_RESOURCE;
			case CHANGE_GENDER:
				return com.telrilin.projectx.protocol.action.OperationType.CHANGE_GENDER;
			case CHANGE_NAME:
				return com.telrilin.projectx.protocol.action.OperationType.CHANGE_NAME;
			case CUSTOMIZATION_ITEM:
				return com.telrilin.projectx.protocol.action.OperationType.CUSTOMIZATION_ITEM;
			case CONSUME_GIFT_ITEM:
				// The names differ here: CONSUME_GIFT_ITEM maps to the protocol's CONSUME_GIFT.
				return com.telrilin.projectx.protocol.action.OperationType.CONSUME_GIFT;
			case USE_PARTNER:
				return com.telrilin.projectx.protocol.action.OperationType.USE_PARTNER;
			case CONSUME_ITEM:
				return com.telrilin.projectx.protocol.action.OperationType.CONSUME_ITEM;
			case REMOVE_NOTIFICATION:
				return com.telrilin.projectx.protocol.action.OperationType.REMOVE_NOTIFICATION;
			case BUY_ITEM:
				return com.telrilin.projectx.protocol.action.OperationType.BUY_ITEM;
			case ADD_ITEM:
				return com.telrilin.projectx.protocol.action.OperationType.ADD_ITEM;
			default:
				break;
		}
		return null;
	}


	// Default for CHANGE_RESOURCE; other types override it.
	public OperationData createOperation() {
		return new ChangeResourceOperation();
	}
}
