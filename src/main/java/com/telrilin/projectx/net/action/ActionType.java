/*
 * Lists the client-side action kinds. Each constant is a factory for an empty net action object of
 * its own class and maps to the same-named constant of the protocol ActionType. START_ACTIVITY is
 * the only constant without a body, so it uses the shared toMessage and gets a
 * StartActivityAction. ValidationAction.toRecord uses toCategory to tag its records.
 */
package com.telrilin.projectx.net.action;

public enum ActionType {
	START_ACTIVITY, 
	FINISH_ACTIVITY {
		@Override
		public final ActionMessage toMessage() {
			return new FinishActivityAction();
		}
	},
	FINISH_MISSION {
		@Override
		public final ActionMessage toMessage() {
			return new FinishMissionAction();
		}
	},
	CUSTOMIZATION_CHANGE {
		@Override
		public final ActionMessage toMessage() {
			return new CustomizationAction();
		}
	},
	SEND_GIFT {
		@Override
		public final ActionMessage toMessage() {
			return new SendGiftAction();
		}
	},
	ACCEPT_GIFT {
		@Override
		public final ActionMessage toMessage() {
			return new AcceptGiftAction();
		}
	},
	INIT_PROFILE {
		@Override
		public final ActionMessage toMessage() {
			return new InitProfileAction();
		}
	},
	CONSUME_ITEM {
		@Override
		public final ActionMessage toMessage() {
			return new ConsumeItemAction();
		}
	},
	NOTIFICATION {
		@Override
		public final ActionMessage toMessage() {
			return new NotificationAction();
		}
	},
	BUY_ITEM {
		@Override
		public final ActionMessage toMessage() {
			return new BuyItemAction();
		}
	},
	/**
	 * START_GATE yields an ActivityAction, not a class named after the constant.
	 */
	START_GATE {
		@Override
		public final ActionMessage toMessage() {
			return new ActivityAction();
		}
	},
	ADD_ITEM {
		@Override
		public final ActionMessage toMessage() {
			return new AddItemAction();
		}
	};

	/**
	 * Default for constants without their own body. Each call returns a fresh no-arg instance
	 * whose fields stay at defaults until its read method fills them.
	 */
	public ActionMessage toMessage() {
		return new StartActivityAction();
	}

	/**
	 * Maps by name through a switch. Switching on a null type throws NullPointerException, and a
	 * constant without a case here returns null.
	 */
	public static com.telrilin.projectx.protocol.action.ActionType toCategory(ActionType type) {
		com.telrilin.projectx.protocol.action.ActionType ct = null;
		switch (type) {
		case START_ACTIVITY:
			ct = com.telrilin.projectx.protocol.action.ActionType.START_ACTIVITY;
			break;
		case FINISH_ACTIVITY:
			ct = com.telrilin.projectx.protocol.action.ActionType.FINISH_ACTIVITY;
			break;
		case FINISH_MISSION:
			ct = com.telrilin.projectx.protocol.action.ActionType.FINISH_MISSION;
			break;
		case CUSTOMIZATION_CHANGE:
			ct = com.telrilin.projectx.protocol.action.ActionType.CUSTOMIZATION_CHANGE;
			break;
		case SEND_GIFT:
			ct = com.telrilin.projectx.protocol.action.ActionType.SEND_GIFT;
			break;
		case ACCEPT_GIFT:
			ct = com.telrilin.projectx.protocol.action.ActionType.ACCEPT_GIFT;
			break;
		case INIT_PROFILE:
			ct = com.telrilin.projectx.protocol.action.ActionType.INIT_PROFILE;
			break;
		case CONSUME_ITEM:
			ct = com.telrilin.projectx.protocol.action.ActionType.CONSUME_ITEM;
			break;
		case NOTIFICATION:
			ct = com.telrilin.projectx.protocol.action.ActionType.NOTIFICATION;
			break;
		case BUY_ITEM:
			ct = com.telrilin.projectx.protocol.action.ActionType.BUY_ITEM;
			break;
		case START_GATE:
			ct = com.telrilin.projectx.protocol.action.ActionType.START_GATE;
			break;
		case ADD_ITEM:
			ct = com.telrilin.projectx.protocol.action.ActionType.ADD_ITEM;
			break;
		}
		return ct;
	}
}
