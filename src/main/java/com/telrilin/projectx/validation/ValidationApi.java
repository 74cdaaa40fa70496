/*
 * Turns game notices into ValidationAction records, keeps them in persistent ActionBatch files and
 * sends them to the server in order, then writes server ProfileData back into the local services.
 * setConfig builds each action with its Operation list and hands it to addValidationAction, which
 * appends to the newest batch; many branches then call runValidation. startValidationTask queues a
 * ValidationTask that numbers the first batch's actions from the stored Index and sends them
 * through NetworkApi.sendActions; on an answer it drops the sent actions and advances Index. setup
 * must run first, since it creates player, profile and store, which the other methods read.
 */
package com.telrilin.projectx.validation;

import app.util.Callbacks;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import app.util.uuid.UuidGenerator;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.AppSupport;
import app.platform.io.StorageManager;
import app.core2.GameApp;
import app.core2.Setupable;
import app.collections.ArrayUtils;
import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.TimedItem;
import com.telrilin.projectx.minigame.item.ItemCount;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.net.action.AcceptGiftAction;
import com.telrilin.projectx.net.action.ActionType;
import com.telrilin.projectx.net.action.AddItemAction;
import com.telrilin.projectx.net.action.BuyItemAction;
import com.telrilin.projectx.net.action.ConsumeItemAction;
import com.telrilin.projectx.net.action.CustomizationAction;
import com.telrilin.projectx.net.action.CustomizationType;
import com.telrilin.projectx.net.action.FinishActivityAction;
import com.telrilin.projectx.net.action.FinishMissionAction;
import com.telrilin.projectx.net.action.InitProfileAction;
import com.telrilin.projectx.net.action.NotificationAction;
import com.telrilin.projectx.net.action.SendGiftAction;
import com.telrilin.projectx.net.action.StartActivityAction;
import com.telrilin.projectx.net.operation.AddItemOperation;
import com.telrilin.projectx.net.operation.BuyItemOperation;
import com.telrilin.projectx.net.operation.ChangeCustomizationOperation;
import com.telrilin.projectx.net.operation.ChangeGenderOperation;
import com.telrilin.projectx.net.operation.ChangeNameOperation;
import com.telrilin.projectx.net.operation.ChangeResourceOperation;
import com.telrilin.projectx.net.operation.ConsumeGiftOperation;
import com.telrilin.projectx.net.operation.ConsumeItemOperation;
import com.telrilin.projectx.net.operation.Operation;
import com.telrilin.projectx.net.operation.OperationType;
import com.telrilin.projectx.net.operation.RemoveNotificationOperation;
import com.telrilin.projectx.net.operation.UsePartnerOperation;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.customization2.UserCustomization;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.inventory2.UserGift;
import com.telrilin.projectx.inventory2.UserInventory;
import com.telrilin.projectx.inventory2.UserItemMeta;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.rpc.social.PartnerResponse;
import com.telrilin.projectx.shared.model.ProfileDataKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationApi extends NoticeHandler implements Setupable {
    /**
     * Every EVENT_ constant below is this prefix followed by its own name.
     */
    private static final String classPrefix = tagOf(ValidationApi.class);
    public static final String EVENT_VALIDATION_FAIL = classPrefix + "EVENT_VALIDATION_FAIL";
    public static final String EVENT_VALIDATION_ACTIONS = classPrefix + "EVENT_VALIDATION_ACTIONS";
    public static final String EVENT_VALIDATION_CANCEL = classPrefix + "EVENT_VALIDATION_CANCEL";
    public static final String EVENT_VALIDATION_FINISH = classPrefix + "EVENT_VALIDATION_FINISH";
    public static final String EVENT_ADD_VALIDATION_ACTION = classPrefix + "EVENT_ADD_VALIDATION_ACTION";
    /**
     * Created in setup; its playerId and sessionId go into the data of every action setConfig
     * builds.
     */
    public PlayerInfo player;
    NetworkApi profile;
    EnumStorage<StoreKey> store;
    /**
     * Looked up at construction and again in setup; its currentChapter.item supplies the version
     * and chapter id written into activity and mission actions.
     */
    ChapterApi gameSession = GameApp.getService(ChapterApi.class);
    InventoryManager inventory2 = GameApp.getService(InventoryManager.class);
    /**
     * Resource types that addItemResourceChanges leaves out; addResourceChanges and the purchase
     * cost in setConfig do not consult it.
     */
    final StatType[] excludedTypes = ArrayUtils.arrayOf(new StatType[0]);
    /**
     * Validation tasks in start order; ValidationTask.run does its work only when
     * pendingTasks.a(0) returns that task, and finish runs whichever task pendingTasks.a(0)
     * returns next.
     */
    a_2<ValidationTask> pendingTasks = new a_2<>(2);
    /**
     * Supplies tasks to startValidationTask; the overridden a() builds a fresh ValidationTask, and
     * finish and notifyCallbacks give tasks back through taskPool.a and taskPool.freeAll.
     */
    af<ValidationTask> taskPool = new af<ValidationTask>(5, 10) {
        @Override
        protected final ValidationTask a() {
            return new ValidationTask();
        }
    };

    @Override
    public final void setup() {
        player = new PlayerInfo(GameApp.getService(ChapterManager.class).store.configData);
        // ChapterApi is registered after this service, so it is looked up here, not at construction.
        gameSession = GameApp.getService(ChapterApi.class);
        profile = GameApp.getService(NetworkApi.class);
        store = GameApp.getService(StorageManager.class).add(
                new EnumStorage<StoreKey>("vld.save", "sk^#@(ds", 2,
                        new SerializeHelper.TypeHandler<?>[]{StorableSerializers.itemBundleSerializer, StorableSerializers.namedCountSerializer}));

        // The deprecated Actions list is moved into batches one by one through
        // addValidationAction, so each migrated action also fires EVENT_ADD_VALIDATION_ACTION; the
        // list is then emptied and store is marked dirty so the empty list is saved.
        ArrayList old = store.getOrCreateList(StoreKey.Actions);
        if (!old.isEmpty()) {
            for (int i = 0, size = old.size(); i < size; i++) {
                addValidationAction((ValidationAction) old.get(i));
            }
            old.clear();
            store.markDirty();
        }

        // Only the first batch, which is sent next, and the last, which receives new actions, get
        // ensureStorage here; a middle batch gets it in restartRunnable once it becomes first.
        // With a single batch, both calls hit the same batch.
        ArrayList<ActionBatch> batches = getBatches();
        ActionBatch first = ArrayUtils.getFirst(batches);
        if (first != null) first.ensureStorage();
        ActionBatch last = ArrayUtils.getLastOrNull(batches);
        if (last != null) last.ensureStorage();

        // These services are the sources of the event ids that setConfig matches.
        registerClasses(LockboxController.class, ChapterApi.class, CustomizationService.class,
                SocialService.class, PlayerProfile.class,
                InventoryManager.class, MailManager.class,
                CaseService.class, AppSupport.class);
    }

    /**
     * Every batch but the last is counted as its maxSize without reading its actions, and only the
     * last is counted exactly. For example, three batches of maxSize 50 with 7 actions in the last
     * give 50 + 50 + 7 = 107. With no batches the result is 0.
     */
    public final int getPendingCount() {
        ArrayList<ActionBatch> batches = getBatches();
        int count = 0;
        for (int i = 0, size = batches.size(); i < size; i++) {
            ActionBatch batch = batches.get(i);
            if (i == batches.size() - 1) {
                count += batch.getActions().size();
            } else count += batch.maxSize;
        }
        return count;
    }

    /**
     * callback gets null when profile is offline, and VALUE_0 at once when there are no batches or
     * the first batch is empty. Otherwise a new task sends the first batch, and callback gets the
     * outcome from finish. Only the first batch is checked, so actions in later batches do not
     * start a send from here.
     */
    public final void validatePending(Callbacks.Consumer<Tier> callback) {
        PlatformUtils.isRenderThread();

        if (!profile.isOffline()) {
            ArrayList<ActionBatch> batches = getBatches();
            if (!batches.isEmpty()) {
                ActionBatch first = ArrayUtils.getFirst(batches);
                if (!first.getActions().isEmpty()) {
                    startValidationTask(callback);
                    return;
                }
            }
            callback.accept(Tier.VALUE_0);
        } else {
            callback.accept(null);
        }
    }

    /**
     * Each matching branch builds a ValidationAction with a type, request data carrying
     * player.playerId and player.sessionId, and an operations list, then passes it to
     * addValidationAction. Activity, mission and registration events are only queued; the other
     * branches call runValidation to send at once.
     */
    @Override
    public final void setConfig(Notice notice) {
        if (notice.matchesId(ChapterApi.START_ACTIVITY_EVENT)) {
            // The id read from arg(1) keys the stash, gift, item and owned-item lookups below; the
            // partner at rawArg(2) may be null, in which case no USE_PARTNER operation is added.
            String idActivity = (String) notice.arg(1);
            Partner partner = (Partner) notice.rawArg(2);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.START_ACTIVITY;
            action.data = new StartActivityAction(idActivity, player.playerId, gameSession.currentChapter.item.version, player.sessionId, gameSession.currentChapter.item.id);
            action.operations = new a_2<>(2);
            a_2<Operation> ops = action.operations;
            if (partner != null) {
                Operation op = new Operation();
                op.type = OperationType.USE_PARTNER;
                op.data = new UsePartnerOperation(partner);
                ops.a(op);
            }
            // Operation order is fixed: partner use, stash resource changes, gift items consumed,
            // then items consumed; the finish branches below add owned items as ADD_ITEM last.
            addItemResourceChanges(action.operations, ResourceHelper.getStash(idActivity));
            addConsumeGiftItems(action.operations, inventory2.getGroup(idActivity));
            addConsumeItems(action.operations, inventory2.getFilterList(idActivity));

            addValidationAction(action);
        } else if (notice.matchesId(ChapterApi.FINISH_ACTIVITY_EVENT)) {
            String idActivity = (String) notice.arg(1);
            int result = (int) notice.argLong(3);
            long time = notice.argLong(4);
            int chestLevel = notice.argInt(5);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.FINISH_ACTIVITY;
            action.data = new FinishActivityAction(idActivity, player.playerId, gameSession.currentChapter.item.version, player.sessionId, result, time, chestLevel, gameSession.currentChapter.item.id);
            action.operations = new a_2<>(2);
            addItemResourceChanges(action.operations, ResourceHelper.getStash(idActivity));
            addConsumeGiftItems(action.operations, inventory2.getGroup(idActivity));
            addConsumeItems(action.operations, inventory2.getFilterList(idActivity));
            addItemsFromStrings(action.operations, inventory2.getOwnedItems(idActivity));

            addValidationAction(action);
        } else if (notice.matchesId(ChapterApi.FINISH_MISSION_EVENT)) {
            // arg(0) gives the Mission and arg(1) the win flag; mission.id keys the same four
            // lookups as the finish-activity branch.
            Mission mission = (Mission) notice.arg(0);
            boolean win = (boolean) (Boolean) notice.arg(1);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.FINISH_MISSION;
            action.data = new FinishMissionAction(mission.id, win, player.playerId, gameSession.currentChapter.item.version, player.sessionId);
            action.operations = new a_2<>(2);
            addItemResourceChanges(action.operations, ResourceHelper.getStash(mission.id));
            addConsumeGiftItems(action.operations, inventory2.getGroup(mission.id));
            addConsumeItems(action.operations, inventory2.getFilterList(mission.id));
            addItemsFromStrings(action.operations, inventory2.getOwnedItems(mission.id));

            // A mission completed by paying for it also records, as negative changes, the skip
            // cost that completeMission spends outside any stash.
            if (win) {
                addResourceChanges(action.operations, mission.skipCost, true);
            }

            addValidationAction(action);
        } else if (notice.matchesId(CustomizationService.CHANGED_ITEM_EVENT)) {
            // A cost is recorded only for a purchase with a non-null cost. It becomes one
            // CHANGE_RESOURCE with the count negated, so a cost of 30 becomes -30, together with
            // the current value from itemRef.getValue(label).
            CustomizationItem item = (CustomizationItem) notice.rawArg(0);
            boolean purchased = (Boolean) notice.rawArg(1);
            ItemCount cost = (ItemCount) notice.rawArg(2);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.CUSTOMIZATION_CHANGE;
            action.data = new CustomizationAction(CustomizationType.ITEM, player.playerId, player.sessionId);
            action.operations = new a_2<>(2);

            Operation op = new Operation();
            op.type = OperationType.CUSTOMIZATION_ITEM;
            op.data = new ChangeCustomizationOperation(item.id, item.slot, item.gender, purchased);
            action.operations.a(op);
            if (purchased) {
                a_2<Operation> ops = action.operations;
                if (cost != null) {
                    Operation costOp = new Operation();
                    costOp.type = OperationType.CHANGE_RESOURCE;
                    costOp.data = new ChangeResourceOperation(cost.itemRef, cost.label, -cost.count, cost.itemRef.getValue(cost.label));
                    ops.a(costOp);
                }
            }
            addValidationAction(action);

            runValidation();
        } else if (notice.matchesId(CustomizationService.CHANGED_GENDER_EVENT)) {
            // Gender and name changes each send a single operation and carry no resource changes.
            CustomizationItem.Gender gender = (CustomizationItem.Gender) notice.rawArg(0);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.CUSTOMIZATION_CHANGE;
            action.data = new CustomizationAction(CustomizationType.GENDER, player.playerId, player.sessionId);
            action.operations = new a_2<>(2);

            Operation op = new Operation();
            op.type = OperationType.CHANGE_GENDER;
            op.data = new ChangeGenderOperation(gender);
            action.operations.a(op);

            addValidationAction(action);

            runValidation();
        } else if (notice.matchesId(CustomizationService.CHANGED_NAME_EVENT)) {
            String name = (String) notice.rawArg(0);
            String surname = (String) notice.rawArg(1);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.CUSTOMIZATION_CHANGE;
            action.data = new CustomizationAction(CustomizationType.NAME, player.playerId, player.sessionId);
            action.operations = new a_2<>(1);

            Operation op = new Operation();
            op.type = OperationType.CHANGE_NAME;
            op.data = new ChangeNameOperation(name, surname);
            action.operations.a(op);

            addValidationAction(action);

            runValidation();
        } else if (notice.matchesId("send_gifts")) {
            // The gift list is passed whole into SendGiftAction, and the action has no operations.
            ArrayList gifts = (ArrayList) notice.arg(0);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.SEND_GIFT;
            action.data = new SendGiftAction(gifts, player.playerId, player.sessionId);
            action.operations = new a_2<>(0);
            addValidationAction(action);

            runValidation();
        } else if (notice.matchesId(InventoryManager.eventConsumeGifts)) {
            a_2<GiftRecord> gifts = (a_2<GiftRecord>) notice.arg(0);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.ACCEPT_GIFT;
            action.data = new AcceptGiftAction(player.playerId, player.sessionId);
            action.operations = new a_2<>(gifts.b);
            ChapterManager manager = GameApp.getService(ChapterManager.class);
            // Each gift contributes a CONSUME_GIFT_ITEM. When manager.registerScreen returns a
            // config for its type, the gift also adds positive resource changes for
            // config.resources and one ADD_ITEM per consumable item. With two gifts and no
            // configs, the action holds two operations.
            for (int i = 0, count = gifts.b; i < count; i++) {
                Operation op = new Operation();
                op.type = OperationType.CONSUME_GIFT_ITEM;
                GiftRecord gift = gifts.a(i);
                op.data = new ConsumeGiftOperation(gift.giftId);
                action.operations.a(op);
                GiftItemConfig config = manager.registerScreen(gift.giftType);
                if (config != null) {
                    addResourceChanges(action.operations, config.resources, false);
                    a_2<Operation> ops = action.operations;
                    List items = config.consumableItems;
                    if (!ArrayUtils.isEmptyList(items)) {
                        for (int j = 0, size = items.size(); j < size; j++) {
                            ops.a(createAddItemOperation((String) items.get(j)));
                        }
                    }
                }
            }
            addValidationAction(action);
            runValidation();
        } else if (notice.matchesId(PlayerProfile.EVENT_PLAYER_REGISTERED)) {
            // a newly registered profile starts from a cleared storage
            String version = notice.argString(1);
            store.invalidate();

            ValidationAction action = new ValidationAction();
            action.type = ActionType.INIT_PROFILE;
            action.data = new InitProfileAction(player.playerId, player.sessionId, version);
            action.operations = new a_2<>(0);
            addValidationAction(action);
        } else if (notice.matchesId(LockboxController.eventLockboxOpened)) {
            // Uses the same four lookups as the finish branches, keyed by the chest id, and is
            // sent at once.
            String chestId = notice.argString(0);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.CONSUME_ITEM;
            action.data = new ConsumeItemAction(player.playerId, player.sessionId);
            action.operations = new a_2<>(10);

            addItemResourceChanges(action.operations, ResourceHelper.getStash(chestId));
            addConsumeGiftItems(action.operations, inventory2.getGroup(chestId));
            addConsumeItems(action.operations, inventory2.getFilterList(chestId));
            addItemsFromStrings(action.operations, inventory2.getOwnedItems(chestId));

            addValidationAction(action);
            runValidation();
        }
        // This starts a second if-chain, not an else branch, so every notice, including one
        // handled above, is also tested against the ids below.
        if (notice.matchesId(InventoryManager.eventItemConsumed)) {
            String chestId = notice.argString(0);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.CONSUME_ITEM;
            action.data = new ConsumeItemAction(player.playerId, player.sessionId);

            // One CONSUME_ITEM for the chest comes first, then one CHANGE_RESOURCE per goods
            // entry; a null goods map leaves only the CONSUME_ITEM. negative is false, so the
            // deltas keep the map's signs.
            HashMap<Resource, Long> ingredients = GameApp.getService(ChapterManager.class).findChapter(chestId).goods;
            int size = ingredients == null ? 0 : ingredients.size();

            action.operations = new a_2<>(size + 1);
            Operation op = new Operation();
            op.type = OperationType.CONSUME_ITEM;
            op.data = new ConsumeItemOperation(chestId);
            action.operations.a(op);
            addResourceChanges(action.operations, ingredients, false);

            addValidationAction(action);
            runValidation();
        } else if (notice.matchesId(InventoryManager.eventAddItem)) {
            // Each eventAddItem notice becomes a one-operation ADD_ITEM action, sent at once.
            String itemId = notice.argString(0);
            ValidationAction action = new ValidationAction();
            action.type = ActionType.ADD_ITEM;
            action.data = new AddItemAction(player.playerId, player.sessionId);
            action.operations = new a_2<>(1);
            Operation op = createAddItemOperation(itemId);
            action.operations.a(op);

            addValidationAction(action);
            runValidation();
        } else if (notice.matchesId("mail_message_deleted")) {
            // The server identifies the message only by getId(), carried in a REMOVE_NOTIFICATION
            // operation.
            String idMessage = ((MailMessage) notice.arg(0)).getId();
            ValidationAction action = new ValidationAction();
            action.type = ActionType.NOTIFICATION;
            action.data = new NotificationAction(player.playerId, player.sessionId);
            action.operations = new a_2<>(1);
            Operation op = new Operation();
            op.type = OperationType.REMOVE_NOTIFICATION;
            op.data = new RemoveNotificationOperation(idMessage);
            action.operations.a(op);

            addValidationAction(action);
            runValidation();
        } else if (notice.matchesId(CaseService.EVENT_CASE_PURCHASED)) {
            // Only the purchased commodity's itemId reaches the server, as one BUY_ITEM operation.
            String packId = ((ShopCommodityItem) notice.rawArg(0)).itemId;
            ValidationAction action = new ValidationAction();
            action.type = ActionType.BUY_ITEM;
            action.data = new BuyItemAction(player.playerId, player.sessionId);
            action.operations = new a_2<>(1);
            Operation op = new Operation();
            op.type = OperationType.BUY_ITEM;
            op.data = new BuyItemOperation(packId);
            action.operations.a(op);

            addValidationAction(action);
            runValidation();
        } else if (notice.matchesId("connectivity_changed")) {
            // Going ONLINE only retries sending what is stored; no action is queued.
            if (notice.arg(0) == AppSupport.ConnectionMode.ONLINE) runValidation();
        }
    }

    /**
     * Adds one CONSUME_GIFT_ITEM per id in items, in list order; a null list adds nothing.
     */
    private static void addConsumeGiftItems(a_2<Operation> actionOperations, a_2<String> items) {
        if (items != null) for (int i = 0; i < items.b; i++) {
            String itemId = items.a(i);
            Operation op = new Operation();
            op.type = OperationType.CONSUME_GIFT_ITEM;
            op.data = new ConsumeGiftOperation(itemId);
            actionOperations.a(op);
        }
    }

    /**
     * Works like addConsumeGiftItems but builds CONSUME_ITEM operations.
     */
    private static void addConsumeItems(a_2<Operation> actionOperations, a_2<String> items) {
        if (items != null) for (int i = 0; i < items.b; i++) {
            String itemId = items.a(i);
            Operation op = new Operation();
            op.type = OperationType.CONSUME_ITEM;
            op.data = new ConsumeItemOperation(itemId);
            actionOperations.a(op);
        }
    }

    /**
     * Adds one ADD_ITEM per id through createAddItemOperation; null or empty input adds nothing.
     */
    private static void addItemsFromStrings(a_2<Operation> actionOperations, a_2<String> items) {
        if (!ArrayUtils.isNullOrEmpty(items)) for (int i = 0; i < items.b; i++) {
            String itemId = items.a(i);
            actionOperations.a(createAddItemOperation(itemId));
        }
    }

    /**
     * Shared by the owned-item, gift-config and add-item paths, so every ADD_ITEM is built the
     * same way.
     */
    private static Operation createAddItemOperation(String itemId) {
        Operation op = new Operation();
        op.type = OperationType.ADD_ITEM;
        op.data = new AddItemOperation(itemId);
        return op;
    }

    /**
     * Adds one CHANGE_RESOURCE per map entry, in the map's entrySet order, mapping res.type
     * through ResourceHelper.toResource and passing the current value from type.getValue(res.id).
     * The Long amount is cut to int, and negative flips its sign, so an amount of 25 with negative
     * true gives delta -25. A null map adds nothing.
     */
    private static void addResourceChanges(a_2<Operation> actionOperations, Map<Resource, Long> resources, boolean negative) {
        if (resources != null) {
            for (Map.Entry<Resource, Long> entry : resources.entrySet()) {
                Operation op = new Operation();
                op.type = OperationType.CHANGE_RESOURCE;
                Resource res = entry.getKey();
                StatType type = ResourceHelper.toResource(res.type);
                int oldValue = entry.getValue().intValue();
                int delta = negative ? -oldValue : oldValue;
                op.data = new ChangeResourceOperation(type, res.id, delta, type.getValue(res.id));
                actionOperations.a(op);
            }
        }
    }

    /**
     * Works like addResourceChanges but for ItemCount entries: each count keeps its own sign, and
     * entries whose itemRef is in excludedTypes are skipped.
     */
    private void addItemResourceChanges(a_2<Operation> actionOperations, a_2<ItemCount> resources) {
        if (resources != null) {
            for (int i = 0; i < resources.b; i++) {
                ItemCount res = resources.a(i);
                if (!ArrayUtils.containsItem(excludedTypes, res.itemRef)) {
                    Operation op = new Operation();
                    op.type = OperationType.CHANGE_RESOURCE;
                    op.data = new ChangeResourceOperation(res.itemRef, res.label, res.count, res.itemRef.getValue(res.label));
                    actionOperations.a(op);
                }
            }
        }
    }

    /**
     * Number of the last sent action, or 0 when never stored; validationCallback advances it after
     * an answer, applyProfile sets it from lastActionIndex, and buildMessages numbers the next
     * actions from it.
     */
    public final long getIndex() {
        return store.getLong(StoreKey.Index, 0L);
    }

    public final void setIndex(long id) {
        store.put(StoreKey.Index, Long.valueOf(id));
    }

    /**
     * Does nothing while offline; the actions stay in their batches, and the connectivity_changed
     * ONLINE branch calls this again.
     */
    public final void runValidation() {
        if (!profile.isOffline()) {
            startValidationTask(null);
        }
    }

    /**
     * The task joins pendingTasks before run. If an earlier task is still in flight, run finds
     * that pendingTasks.a(0) is not this task and returns, and finish later runs it through
     * pendingTasks.a(0).run(). callback may be null, as runValidation passes.
     */
    void startValidationTask(Callbacks.Consumer<Tier> callback) {
        ValidationTask task = taskPool.b();
        task.callback = callback;
        pendingTasks.a(task);
        task.run();
    }

    public final void addValidationAction(ValidationAction action) {
        PlatformUtils.isRenderThread();

        if (AppInfo.initialized) {
            new StringBuilder("ValidationApi: addValidationAction ").append(action);
        }
        ArrayList<ActionBatch> batches = getBatches();
        ActionBatch batch = ArrayUtils.getLastOrNull(batches);
        if (batches.isEmpty() || batch.getActions().size() >= batch.maxSize) {
            // Before opening a new batch, the second-to-last one is closed if it is open and has
            // no unsaved changes. Requiring at least three batches keeps the first batch, which is
            // the one being sent, from being closed: with [A, B, C] and C full, B is closed and D
            // is added.
            if (batch != null && batches.size() >= 3) {
                ActionBatch penult = batches.get(batches.size() - 2);
                if (penult.isOpen() && !penult.storage.isDirty()) {
                    penult.close();
                }
            }

            // The name is the batch count before adding plus a fresh UUID, so the fourth batch is
            // named 3_<uuid>.save.
            batch = new ActionBatch(batches.size() + "_" + UuidGenerator.generate() + ".save", 50);
            batches.add(batch);
            store.markDirty(); // add the save file to list
        }
        batch.getActions().size();
        batch.getActions().add(action);
        batch.storage.markDirty();
        post(EVENT_ADD_VALIDATION_ACTION, action);
    }

    private ArrayList<ActionBatch> getBatches() {
        return store.getOrCreateList(StoreKey.Batch);
    }

    /**
     * Writes each section present in data into its local service; a section absent from data
     * leaves that local state as it is.
     */
    public final void applyProfile(final ProfileData data) {
        // The Version key is written on every call, whatever sections data holds.
        store.put(StoreKey.Version, (Object) "2.7.0");

        if (data.hasResources()) {
            ResourceHelper.syncResources(data.resources);
        }
        // With isSet[0], server state replaces local progress: stored actions are discarded, Index
        // takes lastActionIndex so new actions are numbered from lastActionIndex + 1, and the
        // chapter state is restored from data.progress.
        if (data.isSet[0]) {
            // drop all pending actions
            ArrayList<ActionBatch> batches = getBatches();
            for (int i = 0, size = batches.size(); i < size; i++) {
                batches.get(i).closeAsync();
            }
            batches.clear();
            store.markDirty();
            setIndex(data.lastActionIndex);// after batch clean
            // apply chapter progress
            GameApp.getService(ChapterApi.class).restoreState(data.progress, data.currentServerTime);
        }
        // playerProfile is used by the prefs, registration-date and token sections below.
        PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
        if (data.hasCustomization()) {
            CustomizationService customization = GameApp.getService(CustomizationService.class);
            UserCustomization customization1 = data.customization;
            // The name is split into words: the first becomes the first name, the second the last
            // name, and any further words are dropped. An empty name leaves both unchanged.
            if (!TextUtils2.isEmpty((CharSequence) customization1.name)) {
                List<String> names = TextUtils2.splitWords(customization1.name);
                int size = names.size();
                names.isEmpty();
                PlayerProfile player = GameApp.getService(PlayerProfile.class);
                if (size > 0) {
                    player.setFirstName(names.get(0));
                }
                if (size >= 2) {
                    player.setLastName(names.get(1));
                }
            }
            // The clothes are rebuilt from the server's actual list, and the gender is stored only
            // when that list is not empty; otherwise null is stored.
            List<CustomizationItem> items = customization.getClothes();
            items.clear();
            ArrayList<com.telrilin.projectx.customization2.CustomizationItem> cdClothes = customization1.actual;
            for (int i = 0, size = cdClothes.size(); i < size; i++) {
                com.telrilin.projectx.customization2.CustomizationItem cd = cdClothes.get(i);
                CustomizationItem item = new CustomizationItem(cd);
                items.add(item);
            }

            customization.storage.put(CustomizationService.StorageKey.CUSTOMIZATION_GENDER,
                    items.isEmpty() ? null : CustomizationItem.Gender.fromGenderEnum(customization1.gender));

            // getAllItems becomes the actual items followed by the owned ones, so an item in both
            // server lists appears twice. APPLY_CUSTOMIZATION_EVENT is posted only after the
            // storage is marked dirty.
            ArrayList<CustomizationItem> customizationItems = customization.getAllItems();
            customizationItems.clear();
            customizationItems.addAll(items);
            cdClothes = customization1.owned;
            for (int i = 0, size = cdClothes.size(); i < size; i++) {
                com.telrilin.projectx.customization2.CustomizationItem cd = cdClothes.get(i);
                CustomizationItem item = new CustomizationItem(cd);
                customizationItems.add(item);
            }
            customization.storage.markDirty();

            customization.post(CustomizationService.APPLY_CUSTOMIZATION_EVENT);
        }

        if (data.hasInventory()) {
            InventoryManager inventory = GameApp.getService(InventoryManager.class);
            UserInventory userInventory = data.inventory;
            final long currentTime = data.currentServerTime;
            PlatformUtils.isRenderThread();
            // Gift records are rebuilt from the server list. A gift whose expirationTime is 60000
            // past currentServerTime gets an expiration 60000 past the local
            // System.currentTimeMillis().
            List gifts = inventory.getGifts();
            gifts.clear();
            for (UserGift gift : userInventory.gifts) {
                GiftRecord record = new GiftRecord();
                record.giftId = gift.id;
                record.giftType = GiftType.fromValue(gift.giftType);
                record.subId = gift.giftSubId;
                record.authType = SocialNetwork.fromPlatform(gift.senderAuthType);
                // server times are shifted to the local clock
                record.expirationTime = System.currentTimeMillis() + (gift.expirationTime - currentTime);
                record.socialId = gift.senderSocialId;
                record.giftState = GiftState.fromStatus(gift.state);
                gifts.add(record);
            }
            // Item entries, timed metas and the lockbox pool are each cleared and refilled from
            // the server data, with no merge of local entries.
            ArrayMap<String, Long> cooldowns = inventory.getInventoryItems();
            cooldowns.clear();
            cooldowns.putAll(userInventory.items);
            List timedItems = inventory.getInventoryMeta();
            timedItems.clear();
            ArrayList<UserItemMeta> metas = userInventory.metas;
            for (int i = 0, size = metas.size(); i < size; i++) {
                UserItemMeta meta = metas.get(i);
                timedItems.add(new TimedItem(meta, currentTime));
            }
            HashMap<LockboxType, HashMap<String, Integer>> lockboxIngredients = userInventory.lockboxItemPool;
            HashMap<LockboxType, HashMap<String, Integer>> m_lockboxIngredients = inventory.getLockboxPool();
            m_lockboxIngredients.clear();
            if (!ArrayUtils.isEmptyMap(lockboxIngredients)) {
                m_lockboxIngredients.putAll(lockboxIngredients);
                if (AppInfo.initialized) {
                    for (LockboxType type : LockboxType.VALUES) {
                        inventory.validateEntries(lockboxIngredients.get(type));
                    }
                }
            }
            if (GameApp.getService(LockboxController.class).debugLog) {
                Integer.valueOf(lockboxIngredients.size());
                Integer.valueOf(m_lockboxIngredients.size());
            }
            // The lockbox tutorial flag follows the server value, whether it is set or not.
            GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN, userInventory.tutorialLockboxOpened);

            // Refresh and item consumption happen only after all inventory data is replaced.
            // consumeItems runs only while a chapter is loaded, and eventInventoryUpdated is
            // posted last.
            inventory.storage.markDirty();
            inventory.scheduleRefresh();
            if (GameApp.getService(ChapterApi.class).currentChapter != null) {
                inventory.consumeItems();
            }
            inventory.post(InventoryManager.eventInventoryUpdated);
        }

        if (data.hasPartners()) {
            SocialService socialService = GameApp.getService(SocialService.class);
            PartnerResponse result = data.partners;
            // Partner data is delivered only when a Facebook account is linked; otherwise it is
            // dropped.
            if (socialService.hasAccount(SocialNetwork.FACEBOOK)) {
                socialService.partnersLoaded.accept(result);
            }
        }

        if (data.hasProfilePrefs()) {
            // Tutorial steps done locally are written as "true" into the server's map before it is
            // stored, so a step done on this device stays done even if the server map lacks it.
            // The map inside data is itself changed.
            Map<String, String> tutorialMap = data.profilePrefs;
            for (PlayerProfile.TutorialStep step : PlayerProfile.TutorialStep.values()) {
                if (playerProfile.isTutorialDone(step)) {
                    tutorialMap.put(PlayerProfile.TutorialStep.getTutorialKey(step), Boolean.TRUE.toString());
                }
            }
            playerProfile.storage.put(PlayerProfile.StorageKey.PREFERENCES, tutorialMap);
        }

        // isSet[2] carries the registration date and isSet[3] the terms acceptance time; each
        // overwrites the stored value outright.
        if (data.isSet[2]) {
            long registrationTime = data.registrationDate;
            playerProfile.profile.put(PlayerProfile.ProfileField.REGISTRATION_DATE, Long.valueOf(registrationTime));
        }

        if (data.isSet[3]) {
            TermsManager termsManager = GameApp.getService(TermsManager.class);
            long acceptTime = data.tosAcceptanceDate;
            termsManager.tosStorage.getOrDefault(TermsManager.TermsKey.TOS_ACCEPT_TIME, Long.valueOf(-1L)).longValue();
            termsManager.tosStorage.put(TermsManager.TermsKey.TOS_ACCEPT_TIME, Long.valueOf(acceptTime));
        }

        // The token is stored as received, even when it is empty.
        if (data.hasKillMeToken()) {
            String token = data.killMeToken;
            TextUtils2.isEmpty((CharSequence) token);
            TextUtils2.isEmpty((CharSequence) token);
            playerProfile.profile.put(PlayerProfile.ProfileField.PLAYER_DELETION_TOKEN, (Object) token);
        }
    }

    /**
     * ORs the mask of every ProfileDataKey so the request covers all sections; for example, masks
     * 1, 2 and 4 give 7.
     */
    public final void validateWithFlags(Runnable actionSequenceFinishRunnable) {
        long flags = 0;
        for (ProfileDataKey data : ProfileDataKey.values()) {
            flags |= data.mask;
        }
        syncProfile(actionSequenceFinishRunnable, flags);
    }

    /**
     * ProfileSyncCallback handles the answer. While tasks are pending it validates and requests
     * again; after that it applies the data and runs actionSequenceFinishRunnable.
     */
    void syncProfile(Runnable actionSequenceFinishRunnable, long flags) {
        profile.loadProfileData(new ProfileSyncCallback(this, actionSequenceFinishRunnable, flags), flags);
    }

    /**
     * Numbers the batch's actions from getIndex() + 1, in order. With Index 10 and three actions
     * the records get 11, 12 and 13, and validationCallback later moves Index to 13. A null or
     * empty batch returns null, which execute treats as nothing to send.
     */
    private ArrayList buildMessages(ActionBatch batch) {
        if (batch == null) return null;
        ArrayList<ValidationAction> actions = batch.getActions();
        if (actions.size() == 0) return null;

        ArrayList list = new ArrayList(actions.size());
        long id = getIndex();
        for (ValidationAction action : actions) {
            id++;
            list.add(action.toRecord(id));
        }
        return list;
    }

    /**
     * Actions is the old flat list migrated in setup, Index holds the number of the last sent
     * action, Version is written by applyProfile, and Batch lists the ActionBatch files.
     */
    enum StoreKey {
        @Deprecated Actions,
        Index,
        Version,
        Batch
    }

    /**
     * One send of the first batch. run checks whether it is this task's turn and execute builds
     * and sends the records. validationCallback handles the answer and may loop to the next batch.
     * finish reports the result and hands control to the next pending task, and w_ clears the
     * fields.
     */
    final class ValidationTask implements af.a_2, Runnable {
        ArrayList<Action> actions;
        Callbacks.Consumer<Tier> callback;
        ActionBatch batch;
        /**
         * Set by ProfileSyncCallback on the task pendingTasks.a(0) returns, when the profile data
         * has isSet[0]. A retrying task sends no further batches, and its finish posts
         * EVENT_VALIDATION_CANCEL and calls every pending callback instead of running the next
         * task.
         */
        boolean retrying;
        final Callbacks.Consumer<Tier> validationCallback = new Callbacks.Consumer<Tier>() {
            @Override
            public final void accept(Tier res) {
                boolean shouldValidateAgain = false;
                // A null res skips all removal, so the sent actions stay stored for a later send.
                if (res != null) {
                    ArrayList<ActionBatch> batches = getBatches();
                    ActionBatch last = batch;
                    ArrayUtils.getFirst(batches);
                    // More than one batch means there is more to send after this one. Only then is
                    // an emptied batch removed and closed, so a single batch stays as the place
                    // addValidationAction appends to.
                    shouldValidateAgain = batches.size() > 1;
                    // remove the validated actions from the batch
                    int count = actions.size();
                    // The first count actions of the batch are the ones sent, so they are removed
                    // from the front, from index count - 1 down to 0 so each remove(i) stays in
                    // range. Actions appended to the same batch while the send was in flight sit
                    // after them and stay.
                    setIndex(getIndex() + count);
                    ArrayList<ValidationAction> batchActions = last.getActions();
                    if (AppInfo.initialized) {
                        new StringBuilder("ValidationApi: remove validated actions: ").append(count)
                                .append(" in batch: ").append(batchActions.size());
                    }
                    for (int i = count - 1; i >= 0; i--) {
                        ValidationAction remove = batchActions.remove(i);
                        if (AppInfo.initialized) {
                            new StringBuilder("ValidationApi: remove validated action: ").append(remove);
                        }
                    }
                    if (AppInfo.initialized) {
                        new StringBuilder("ValidationApi: actions left: \n").append(batchActions);
                    }
                    last.storage.markDirty();

                    // if batch done, remove it
                    if (shouldValidateAgain && last.getActions().isEmpty()) {
                        batches.remove(last);
                        last.closeAsync();
                        store.markDirty();
                    }
                }
                // Loops to the next batch only on a VALUE_0 answer with batches left and no retry;
                // any other case ends the task.
                if (!retrying && res == Tier.VALUE_0 && shouldValidateAgain) {
                    run();
                } else {
                    finish(res);
                }
            }
        };
        final Runnable runValidationRunnable = new Runnable() {
            @Override
            public final void run() {
                execute();
            }
        };
        final Runnable restartRunnable = new Runnable() {
            @Override
            public final void run() {
                // load the first batch, then validate it
                ArrayUtils.getFirst(getBatches()).ensureStorage();
                // run posts restartRunnable only when the first batch is not open; execute then
                // runs through runValidationRunnable.
                GameApp.postSync(runValidationRunnable);
            }
        };

        @Override public final void run() {
            PlatformUtils.isRenderThread();

            // A task that pendingTasks.a(0) does not return does nothing here. Otherwise it goes
            // straight to execute when there are no batches or the first batch is open, and
            // through restartRunnable when it is not.
            if (pendingTasks.a(0) == this) {
                ArrayList<ActionBatch> batches = getBatches();
                if (batches.isEmpty() || ArrayUtils.getFirst(batches).isOpen()) {
                    execute();
                    return;
                }
                GameApp.postRunnable(restartRunnable);
            }
        }

        /**
         * With no records to send, the task finishes as a VALUE_0 success without a network call;
         * otherwise EVENT_VALIDATION_ACTIONS is posted with the records before they are sent.
         */
        final void execute() {
            batch = ArrayUtils.getFirst(getBatches());
            actions = buildMessages(batch);
            if (actions != null) {
                post(EVENT_VALIDATION_ACTIONS, actions);
                profile.sendActions(actions, validationCallback);
            } else {
                finish(Tier.VALUE_0);
            }
        }

        /**
         * Clears every per-send field. finish copies callback and retrying into locals before
         * calling taskPool.a(this), so the values it uses do not depend on that call.
         */
        @Override public final void w_() {
            actions = null;
            callback = null;
            batch = null;
            retrying = false;
        }

        /**
         * There are three outcomes. VALUE_0 or null without retry calls this task's callback, then
         * runs the next pending task or posts EVENT_VALIDATION_FINISH. VALUE_0 or null with retry
         * posts EVENT_VALIDATION_CANCEL, and any other Tier posts EVENT_VALIDATION_FAIL; both of
         * these call every pending task's callback with res.
         */
        private void finish(Tier res) {
            Callbacks.Consumer<Tier> tempCallback = callback;
            boolean done = retrying;
            ValidationApi.this.taskPool.a(this);
            pendingTasks.c(this, true);
            if (res == null || res == Tier.VALUE_0) {
                if (done) {
                    post(EVENT_VALIDATION_CANCEL);
                    notifyCallbacks(res, tempCallback);
                } else {
                    if (tempCallback != null) {
                        tempCallback.accept(res);
                    }
                    if (pendingTasks.b > 0) {
                        pendingTasks.a(0).run();
                    } else {
                        post(EVENT_VALIDATION_FINISH);
                    }
                }
            } else {// error
                post(EVENT_VALIDATION_FAIL, res);
                notifyCallbacks(res, tempCallback);
                            }
        }

        /**
         * The pending tasks are gathered into temp, and pendingTasks.d() is called before any
         * callback runs. The finishing task's callback goes first, then each gathered task's
         * callback with the same res, and the gathered tasks are passed to taskPool.freeAll.
         */
        private void notifyCallbacks(Tier res, Callbacks.Consumer<Tier> tempCallback) {
            a_2<ValidationTask> temp = h.b(a_2.class);
            temp.a(pendingTasks);
            pendingTasks.d();
            // notify callbacks
            if (tempCallback != null) {
                tempCallback.accept(res);
            }
            for (ValidationTask task : temp) {
                if (task.callback != null) {
                    task.callback.accept(res);
                }
            }
            // return tasks
            taskPool.freeAll(temp);
            h.a(temp);
        }
    }
}
