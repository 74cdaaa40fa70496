/*
 * Pairs one client action with the operations it caused and turns them into a protocol Action
 * record. toRecord tags the record with the given index and with the category from
 * ActionType.toCategory. It then converts data via toMessage into the ActionData field that
 * matches type. Each operation is converted via toCommand into an OperationData field chosen by
 * its OperationType and wrapped in a protocol Operation. The record's operations list is created
 * only when at least one operation exists.
 */
package com.telrilin.projectx.validation;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.net.action.ActionMessage;
import com.telrilin.projectx.net.action.ActionType;
import com.telrilin.projectx.net.operation.Operation;
import com.telrilin.projectx.net.operation.OperationType;
import com.telrilin.projectx.protocol.action.AcceptGiftAction;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.AddItemAction;
import com.telrilin.projectx.protocol.action.AddItemOperation;
import com.telrilin.projectx.protocol.action.BuyItemAction;
import com.telrilin.projectx.protocol.action.BuyItemOperation;
import com.telrilin.projectx.protocol.action.ChangeGenderOperation;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.ChangeResourceOperation;
import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;
import com.telrilin.projectx.protocol.action.ConsumeItemAction;
import com.telrilin.projectx.protocol.action.ConsumeItemOperation;
import com.telrilin.projectx.protocol.action.CustomizationAction;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.action.FinishActivityAction;
import com.telrilin.projectx.protocol.action.FinishMissionAction;
import com.telrilin.projectx.protocol.action.InitProfileAction;
import com.telrilin.projectx.protocol.action.NotificationAction;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.action.RemoveNotificationOperation;
import com.telrilin.projectx.protocol.action.SendGiftAction;
import com.telrilin.projectx.protocol.action.StartActivityAction;
import com.telrilin.projectx.protocol.action.StartGateAction;
import com.telrilin.projectx.protocol.action.UsePartnerOperation;

import java.util.ArrayList;

public class ValidationAction {

	public ActionType type;
	/**
	 * Must be the net action class whose toMessage result fits the cast for type in toRecord, or a
	 * ClassCastException follows. For example, ACCEPT_GIFT needs a message that is a protocol
	 * AcceptGiftAction.
	 */
	public ActionMessage data;
	/**
	 * May be null, in which case toRecord adds no operations.
	 */
	public a_2<Operation> operations;

	public final Action toRecord(long index) {
		Action record = new Action();
		record.index = index;
		// Raises setFlags slot 0 right after assigning the primitive index.
		record.setFlags[0] = true;
		// toCategory runs before the switch, so a null type throws there first.
		record.type = ActionType.toCategory(type);
		ActionData actionData = new ActionData();
		// Exactly one ActionData field is set per record. The cases cover all twelve ActionType
		// constants, so default is reached only by a constant without a case here.
		switch (type) {
		case START_ACTIVITY:
			actionData.startActivity = (StartActivityAction) data.toMessage();
			break;
		case FINISH_ACTIVITY:
			actionData.finishActivity = (FinishActivityAction) data.toMessage();
			break;
		case FINISH_MISSION:
			actionData.finishMission = (FinishMissionAction) data.toMessage();
			break;
		case CUSTOMIZATION_CHANGE:
			actionData.customizationChange = (CustomizationAction) data.toMessage();
			break;
		case SEND_GIFT:
			actionData.sendGiftAction = (SendGiftAction) data.toMessage();
			break;
		case ACCEPT_GIFT:
			actionData.acceptGiftAction = (AcceptGiftAction) data.toMessage();
			break;
		case INIT_PROFILE:
			actionData.initProfileAction = (InitProfileAction) data.toMessage();
			break;
		case CONSUME_ITEM:
			actionData.consumeItemAction = (ConsumeItemAction) data.toMessage();
			break;
		case NOTIFICATION:
			actionData.notificationAction = (NotificationAction) data.toMessage();
			break;
		case BUY_ITEM:
			actionData.buyItemAction = (BuyItemAction) data.toMessage();
			break;
		case START_GATE:
			actionData.startGateAction = (StartGateAction) data.toMessage();
			break;
		case ADD_ITEM:
			actionData.addItemAction = (AddItemAction) data.toMessage();
			break;
		default:
			// The assert fires only when assertions are enabled. Otherwise the record goes out
			// with an ActionData that has no field set.
			assert false : "Action not implemented: " + type; //$NON-NLS-1$
		}
		record.data = actionData;
		// Null operations leave record.operations untouched, so it keeps whatever the Action
		// constructor set.
		if (operations != null) {
			for (Operation operation : operations) {
				OperationData operationData = new OperationData();

				// Each cast must match what operation.data.toCommand returns for that
				// OperationType, or a ClassCastException is thrown.
				switch (operation.type) {
				case CHANGE_RESOURCE:
					operationData.changeResourceOperation = (ChangeResourceOperation) operation.data.toCommand();
					break;
				case CHANGE_NAME:
					operationData.changeNameOperation = (ChangeNameOperation) operation.data.toCommand();
					break;
				case CHANGE_GENDER:
					operationData.changeGenderOperation = (ChangeGenderOperation) operation.data.toCommand();
					break;
				case CUSTOMIZATION_ITEM:
					operationData.customizationItemOperation = (CustomizationItemOperation) operation.data.toCommand();
					break;
				case CONSUME_GIFT_ITEM:
					operationData.consumeGiftOperation = (ConsumeGiftOperation) operation.data.toCommand();
					break;
				case USE_PARTNER:
					operationData.usePartnerOperation = (UsePartnerOperation) operation.data.toCommand();
					break;
				case CONSUME_ITEM:
					operationData.consumeItemOperation = (ConsumeItemOperation) operation.data.toCommand();
					break;
				case REMOVE_NOTIFICATION:
					operationData.removeNotificationOperation = (RemoveNotificationOperation) operation.data.toCommand();
					break;
				case BUY_ITEM:
					operationData.buyItemOperation = (BuyItemOperation) operation.data.toCommand();
					break;
				case ADD_ITEM:
					operationData.addItemOperation = (AddItemOperation) operation.data.toCommand();
					break;
				default:
					assert false : "Operation not implemented: " + type; //$NON-NLS-1$
				}

				// OperationType.toCommandType supplies the protocol-side type that sits beside the
				// filled OperationData.
				com.telrilin.projectx.protocol.action.Operation op =
						new com.telrilin.projectx.protocol.action.Operation(
								OperationType.toCommandType(operation.type), operationData);
				// Created lazily, so records without operations carry no list. Operations are
				// appended in iteration order; for example, two operations give a two-element
				// list.
				if (record.operations == null) {
					record.operations = new ArrayList<com.telrilin.projectx.protocol.action.Operation>();
				}
				record.operations.add(op);
			}
		}

		return record;
	}

	@Override
	public String toString() {
		return "ValidationAction [type=" + type + ", data=" + data + ", operations=" + operations + "]\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
