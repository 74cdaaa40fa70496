/*
 * Turns subscribed game notices into queued sync actions, keeps them in encrypted, compressed
 * storage split into batches of up to 50, and sends them to the server in queue order. onNotice
 * builds each SyncAction with its SyncOperation list and hands it to enqueueAction, and most
 * branches then call flushActions, which starts a SyncTask unless the network is offline. A
 * SyncTask loads the first batch when needed, numbers its actions from the stored validation
 * index, sends them, then drops the sent actions and advances the index. It moves on to later
 * batches while results stay OK. syncThen drains pending tasks before letting applySyncResponse
 * overwrite local chapter, customization, inventory, social and preference state. init must run
 * first, because it sets profile, serverApi and storage, which the other methods read.
 */
package com.telrilin.projectx.api.validation;

import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.common.StorageApi;
import cm.common.gdx.app.Initializable;
import app.core2.GameApp;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeListener;
import cm.common.gdx.util.CollectionUtils;
import cm.common.gdx.util.TextFormatter;
import cm.common.storage.Storage;
import cm.common.storage.StorageFlags;
import cm.common.storage.StorageFormat;
import cm.common.util.Callback.ForEachCallback;
import cm.common.util.ids.UniqueIds;
import app.collect2.ArrayMap;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.h;
import com.badlogic.gdx.utils.v;
import com.badlogic.gdx.utils.ac;
import com.telrilin.projectx.GameLoader;
import cm.common.gdx.app.GameModule;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.chapter.ChapterProgress;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.inventory.InventoryEntry;
import com.telrilin.projectx.api.minigames.scope.ResourceAmount;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.notification.MailItem;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.validation.action.AcceptGiftAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.AddItemAction;
import com.telrilin.projectx.api.validation.action.BuyItemAction;
import com.telrilin.projectx.api.validation.action.ConsumeItemAction;
import com.telrilin.projectx.api.validation.action.CustomizationChange;
import com.telrilin.projectx.api.validation.action.CustomizationChangeAction;
import com.telrilin.projectx.api.validation.action.FinishActivityAction;
import com.telrilin.projectx.api.validation.action.FinishMissionAction;
import com.telrilin.projectx.api.validation.action.InitProfileAction;
import com.telrilin.projectx.api.validation.action.NotificationAction;
import com.telrilin.projectx.api.validation.action.SendGiftAction;
import com.telrilin.projectx.api.validation.action.StartActivityAction;
import com.telrilin.projectx.api.validation.operation.AddItemOperation;
import com.telrilin.projectx.api.validation.operation.BuyItemOperation;
import com.telrilin.projectx.api.validation.operation.ChangeGenderOperation;
import com.telrilin.projectx.api.validation.operation.ChangeNameOperation;
import com.telrilin.projectx.api.validation.operation.ChangeResourceOperation;
import com.telrilin.projectx.api.validation.operation.ConsumeGiftItemOperation;
import com.telrilin.projectx.api.validation.operation.ConsumeItemOperation;
import com.telrilin.projectx.api.validation.operation.CustomizationItemOperation;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.api.validation.operation.RemoveNotificationOperation;
import com.telrilin.projectx.api.validation.operation.SyncOperation;
import com.telrilin.projectx.api.validation.operation.UsePartnerOperation;
import com.telrilin.projectx.model.player.ActivityRewards;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.action.record.ActionRecord;
import com.telrilin.projectx.protocol.common.resource.ItemKey;
import com.telrilin.projectx.protocol.customization.CustomizationPurchase;
import com.telrilin.projectx.protocol.customization.CustomizationSnapshot;
import com.telrilin.projectx.protocol.game.lockbox.LockboxPoolKey;
import com.telrilin.projectx.protocol.game.mission.MissionData;
import com.telrilin.projectx.protocol.game.shop.product.ProductDef;
import com.telrilin.projectx.inventory2.GiftItemConfig;
import com.telrilin.projectx.inventory2.UserGift;
import com.telrilin.projectx.protocol.inventory.InventoryItemRecord;
import com.telrilin.projectx.protocol.inventory.InventorySnapshot;
import com.telrilin.projectx.protocol.profile.ProfileInfo;
import com.telrilin.projectx.protocol.progress.ProfileEntryType;
import com.telrilin.projectx.protocol.social.FriendsResponse;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.UserMission;
import com.telrilin.projectx.protocol.sync.ValidationResult;
import com.telrilin.projectx.shared.model.ProfileDataKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shared state for the nested SyncTask instances lives here: the batch list in storage, the
 * validation index, taskPool and pendingTasks.
 */
public class SyncApi extends NoticeListener implements Initializable {
    /**
     * Supplies the player id and session id for every action payload built in onNotice; it stays
     * null until init copies it from chapterApi.
     */
    public ProfileInfo profile;
    NetworkApi serverApi;
    Storage<ValidationKey> storage;
    /**
     * These two services are looked up when the object is constructed, not in init, so they must
     * already be registered at that point.
     */
    ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
    InventoryApi inventoryApi = GameApp.getService(InventoryApi.class);

    /**
     * Batch holds the batch list and Index the validation index. Version is written on every sync
     * response, and Actions is read only by init to migrate old queued actions.
     */
    enum ValidationKey {@Deprecated Actions, Index, Version, Batch}

    /**
     * Built from an empty Resource array; addResourceOperations skips any resource found in it.
     */
    final Resource[] ignoredResources = CollectionUtils.array(new Resource[0]);

    @Override
    public final void init() {
        profile = chapterApi.getProfileInfo();
        serverApi = GameApp.getService(NetworkApi.class);
        storage = GameApp.getService(StorageApi.class).register(new Storage<ValidationKey>("vld.save", "sk^#@(ds", 2,
                        new StorageFormat.Flag[]{StorageFlags.ENCRYPTED, StorageFlags.COMPRESSED}
                )
        );

        // move actions kept under the deprecated key into batches
        ArrayList<SyncAction> actions = storage.getList(ValidationKey.Actions);
        if (!actions.isEmpty()) {
            int i = 0;
            for (int len = actions.size(); i < len; i++) {
                enqueueAction(actions.get(i));
            }
            // Clearing the old list and saving keeps a later init from enqueuing the same actions
            // a second time.
            actions.clear();
            storage.save();
        }

        // Only two batches are loaded here: the first, which SyncTask sends next, and the last,
        // which enqueueAction appends to. Batches in between stay unloaded until a task reaches
        // them. With a single batch, first and last are the same object.
        ArrayList<ActionBatch> batches = getBatches();
        ActionBatch firstBatch = CollectionUtils.first(batches),
                lastBatch = CollectionUtils.last(batches);
        if (firstBatch != null) firstBatch.load();
        if (lastBatch != null) lastBatch.load();

        // Subscribing comes last, so notices handled in onNotice always find storage and the
        // batches ready.
        subscribe(GameModule.class, ChapterApi.class, CustomizationApi.class, SocialApi.class, PlayerApi.class,
                InventoryApi.class, MailboxApi.class, PaymentApi.class, PlatformApi.class
        );
    }

    /**
     * Every batch except the last is counted as holding maxSize actions, and only the last batch's
     * action list is read. With three batches of maxSize 50 and seven actions in the last, the
     * result is 50 + 50 + 7 = 107.
     */
    public final int countPendingActions() {
        int result = 0;
        ArrayList<ActionBatch> batches = getBatches();
        for (int i = 0, len = batches.size(); i < len; i++) {
            ActionBatch batch = batches.get(i);
            if (i == batches.size() - 1) result += batch.getActions().size();
            else result += batch.maxSize;
        }
        return result;
    }

    /**
     * Must be called on the guarded thread. When offline, the callback gets null and nothing is
     * sent. When there is no first batch, or it is empty, the callback gets OK right away.
     * Otherwise a SyncTask carrying the callback is started.
     */
    public final void sendBatch(ForEachCallback<ValidationResult> onResponse) {
        ThreadGuard.check();
        if (serverApi.isOffline()) {
            onResponse.call(null);
            return;
        }
        ArrayList<ActionBatch> batches = getBatches();
        ActionBatch batch =
                batches.isEmpty() ? null : CollectionUtils.first(batches);

        if (batch == null || batch.getActions().isEmpty()) {
            onResponse.call(ValidationResult.OK);
        } else startTask(onResponse);
    }

    @Override
    public final void onNotice(Notice notice) {
        // The start, finish and mission branches and the registration branch enqueue without
        // calling flushActions. Their actions wait for the next flush, connectivity change or
        // sendBatch.
        if (notice.is("start_activity")) {
            String activityId = (String) notice.getArg(1);
            PartnerEntry partner = (PartnerEntry) notice.getData(2);
            SyncAction action = new SyncAction();
            action.type = ActionType.START_ACTIVITY;
            action.payload = new StartActivityAction(activityId, profile.playerId,
                    chapterApi.currentChapter.data.id, profile.sessionId, chapterApi.getChapterState()
            );
            action.operations = new a_2<SyncOperation>(2);

            a_2<SyncOperation> operations = action.operations;
            // The USE_PARTNER operation is added only when the notice carries a partner. It comes
            // before the resource, gift and item operations looked up by the activity id.
            if (partner != null) {
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.USE_PARTNER;
                operation.payload = new UsePartnerOperation(partner);
                operations.add(operation);
            }
            addResourceOperations(action.operations, ActivityRewards.getResourceChanges(activityId));
            addConsumeGiftOperations(action.operations, inventoryApi.getConsumedGifts(activityId));
            addConsumeItemOperations(action.operations, inventoryApi.getConsumedItems(activityId));

            enqueueAction(action);
        } else if (notice.is("finish_activity")) {
            String activityId = (String) notice.getArg(1);
            // The result arrives as a long and is narrowed to int before it goes into the payload.
            int result = (int) notice.getLong(3);
            long score = notice.getLong(4);
            int rank = notice.getInt(5);

            SyncAction action = new SyncAction();
            action.type = ActionType.FINISH_ACTIVITY;
            action.payload = new FinishActivityAction(activityId, profile.playerId,
                    chapterApi.currentChapter.data.id, profile.sessionId, result, score, rank,
                    chapterApi.getChapterState());
            action.operations = new a_2<SyncOperation>(2);

            addResourceOperations(action.operations, ActivityRewards.getResourceChanges(activityId));
            addConsumeGiftOperations(action.operations, inventoryApi.getConsumedGifts(activityId));
            addConsumeItemOperations(action.operations, inventoryApi.getConsumedItems(activityId));
            // Finishing also records the items added during the activity, which starting does not.
            addAddItemOperations(action.operations, inventoryApi.getAddedItems(activityId));

            enqueueAction(action);
        } else if (notice.is("apply_mission_resources")) {
            MissionData mission = (MissionData) notice.getArg(0);
            boolean win = (Boolean) notice.getArg(1);

            SyncAction action = new SyncAction();
            action.type = ActionType.FINISH_MISSION;
            action.payload = new FinishMissionAction(mission.id, win, profile.playerId,
                    chapterApi.currentChapter.data.id, profile.sessionId
            );
            action.operations = new a_2<SyncOperation>(2);
            addResourceOperations(action.operations, ActivityRewards.getResourceChanges(mission.id));
            addConsumeGiftOperations(action.operations, inventoryApi.getConsumedGifts(mission.id));
            addConsumeItemOperations(action.operations, inventoryApi.getConsumedItems(mission.id));
            addAddItemOperations(action.operations, inventoryApi.getAddedItems(mission.id));
            // On a win, reverseOperation is true, so every mission resource delta has its sign
            // flipped. A mission entry of 100 becomes a CHANGE_RESOURCE delta of -100. A loss adds
            // no mission resource operations.
            if (win) addResourceChangeOperations(action.operations,
                    mission.resources,
                    true
            );
            enqueueAction(action);
        } else if (notice.is("CUSTOMIZATION_CHANGED_ITEM")) {
            CustomizationItem item = (CustomizationItem) notice.getData(0);
            boolean added = (Boolean) notice.getData(1);
            ResourceAmount resource = (ResourceAmount) notice.getData(2);

            SyncAction action = new SyncAction();
            action.type = ActionType.CUSTOMIZATION_CHANGE;
            action.payload =
                    new CustomizationChangeAction(CustomizationChange.ITEM, profile.playerId, profile.sessionId);
            action.operations = new a_2<SyncOperation>(2);

            SyncOperation operation = new SyncOperation();
            operation.type = OperationType.CUSTOMIZATION_ITEM;
            operation.payload = new CustomizationItemOperation(item.itemId, item.slot,
                    item.gender, added);
            action.operations.add(operation);

            // Only an added item records a cost. The paid amount is negated, so an amount of 30
            // becomes a delta of -30, and the resource's current amount goes in as well.
            if (added) {
                a_2<SyncOperation> operations = action.operations;
                if (resource != null) {
                    operation = new SyncOperation();
                    operation.type = OperationType.CHANGE_RESOURCE;
                    operation.payload = new ChangeResourceOperation(resource.resource,
                            resource.index, -resource.amount, resource.resource.getAmount(resource.index));
                    operations.add(operation);
                }
            }
            enqueueAction(action);
            // Customization, gift, item, mail and purchase actions are flushed at once, so they
            // are sent as soon as the network is online.
            flushActions();
        } else if (notice.is("CUSTOMIZATION_CHANGED_GENDER")) {
            CustomizationItem.CustomizationGender gender =
                    (CustomizationItem.CustomizationGender) notice.getData(0);

            SyncAction action = new SyncAction();
            action.type = ActionType.CUSTOMIZATION_CHANGE;
            action.payload =
                    new CustomizationChangeAction(CustomizationChange.GENDER, profile.playerId, profile.sessionId
                    );
            action.operations = new a_2<SyncOperation>(2);

            SyncOperation operation = new SyncOperation();
            operation.type = OperationType.CHANGE_GENDER;
            operation.payload = new ChangeGenderOperation(gender);
            action.operations.add(operation);

            enqueueAction(action);
            flushActions();
        } else if (notice.is("CUSTOMIZATION_CHANGED_NAME")) {
            String firstName = (String) notice.getData(0);
            String lastName = (String) notice.getData(1);

            SyncAction action = new SyncAction();
            action.type = ActionType.CUSTOMIZATION_CHANGE;
            action.payload =
                    new CustomizationChangeAction(CustomizationChange.NAME, profile.playerId, profile.sessionId);
            action.operations = new a_2<SyncOperation>(1);

            SyncOperation operation = new SyncOperation();
            operation.type = OperationType.CHANGE_NAME;
            operation.payload = new ChangeNameOperation(firstName, lastName);
            action.operations.add(operation);
            enqueueAction(action);
            flushActions();
        } else if (notice.is("send_gifts")) {
            // The gift list travels inside the payload, so this action carries no operations.
            ArrayList gifts = (ArrayList) notice.getArg(0);

            SyncAction action = new SyncAction();
            action.type = ActionType.SEND_GIFT;
            action.payload = new SendGiftAction(gifts, profile.playerId, profile.sessionId);
            action.operations = new a_2<SyncOperation>(0);
            enqueueAction(action);
            flushActions();
        } else if (notice.is("event_consume_gifts")) {
            a_2<Gift> gifts = (a_2<Gift>) notice.getArg(0);

            SyncAction action = new SyncAction();
            action.type = ActionType.ACCEPT_GIFT;
            action.payload = new AcceptGiftAction(profile.playerId, profile.sessionId);
            // Each gift adds one CONSUME_GIFT_ITEM operation. Then, if the gift type has a config,
            // it adds one CHANGE_RESOURCE per configured resource with its sign unchanged, plus
            // one ADD_ITEM per configured item. Two gifts whose configs each have one resource and
            // two items give 2 × (1 + 1 + 2) = 8 operations.
            action.operations = new a_2<SyncOperation>(gifts.size);

            ConfigApi core = GameApp.getService(ConfigApi.class);
            for (int i = 0, len = gifts.size; i < len; i++) {
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.CONSUME_GIFT_ITEM;
                Gift gift = gifts.a(i);
                operation.payload = new ConsumeGiftItemOperation(gift.id);
                action.operations.add(operation);

                GiftItemConfig config = core.getGiftConfig(gift.type);
                if (config != null) {
                    addResourceChangeOperations(action.operations, config.resources, false);
                    a_2<SyncOperation> operations = action.operations;
                    List<String> items = config.items;
                    if (!CollectionUtils.isEmptyList(items)) {
                        for (int ii = 0, jj = items.size(); ii < jj; ii++) {
                            operation = addItemOperation(items.get(ii));
                            operations.add(operation);
                        }
                    }
                }
            }
            enqueueAction(action);
            flushActions();
        } else if (notice.is("EVENT_PLAYER_REGISTERED")) {
            String name = notice.getString(1);
            // The storage is cleared before INIT_PROFILE is enqueued, so the batch list is rebuilt
            // from this action onward. The action is not flushed here.
            storage.clear();
            SyncAction action = new SyncAction();
            action.type = ActionType.INIT_PROFILE;
            action.payload = new InitProfileAction(profile.playerId, profile.sessionId, name);
            action.operations = new a_2<SyncOperation>(0);
            enqueueAction(action);
        } else {
            if (notice.is("EVENT_LOCKBOX_OPENED")) {
                String boxId = notice.getString(0);

                SyncAction action = new SyncAction();
                action.type = ActionType.CONSUME_ITEM;
                action.payload = new ConsumeItemAction(profile.playerId, profile.sessionId);
                // Lockbox opening collects the same four kinds of operations as activities, looked
                // up by the box id.
                action.operations = new a_2<SyncOperation>(10);

                addResourceOperations(action.operations, ActivityRewards.getResourceChanges(boxId));
                addConsumeGiftOperations(action.operations, inventoryApi.getConsumedGifts(boxId));
                addConsumeItemOperations(action.operations, inventoryApi.getConsumedItems(boxId));
                addAddItemOperations(action.operations, inventoryApi.getAddedItems(boxId));

                enqueueAction(action);
                flushActions();
            }
            if (notice.is("event_item_consumed")) {
                String itemId = notice.getString(0);
                SyncAction action = new SyncAction();
                action.type = ActionType.CONSUME_ITEM;
                action.payload = new ConsumeItemAction(profile.playerId, profile.sessionId);
                // The config lookup is dereferenced directly, so getItemConfig must return a
                // config for itemId. A null resources map adds nothing beyond the CONSUME_ITEM
                // operation.
                HashMap<ItemKey, Long> items =
                        GameApp.getService(ConfigApi.class).getItemConfig(itemId).resources;
                int len = items == null ? 0 : items.size();
                action.operations = new a_2<SyncOperation>(1 + len);

                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.CONSUME_ITEM;
                operation.payload = new ConsumeItemOperation(itemId);
                action.operations.add(operation);

                addResourceChangeOperations(action.operations, items, false);
                enqueueAction(action);
                flushActions();
            } else if (notice.is("event_add_item")) {
                String itemId = notice.getString(0);
                SyncAction action = new SyncAction();
                action.type = ActionType.ADD_ITEM;
                action.payload = new AddItemAction(profile.playerId, profile.sessionId);
                action.operations = new a_2<SyncOperation>(1);
                SyncOperation operation = addItemOperation(itemId);
                action.operations.add(operation);
                enqueueAction(action);
                flushActions();
            } else if (notice.is("mail_message_deleted")) {
                MailItem m = (MailItem) notice.getArg(0);
                String id = m.getId();

                SyncAction action = new SyncAction();
                action.type = ActionType.NOTIFICATION;
                action.payload = new NotificationAction(profile.playerId, profile.sessionId);

                action.operations = new a_2<SyncOperation>(1);
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.REMOVE_NOTIFICATION;
                operation.payload = new RemoveNotificationOperation(id);
                action.operations.add(operation);
                enqueueAction(action);
                flushActions();
            } else if (notice.is(PaymentApi.EVENT_ITEM_BOUGHT)) {
                ProductDef product = (ProductDef) notice.getData(0);
                String id = product.id;

                SyncAction action = new SyncAction();
                action.type = ActionType.BUY_ITEM;
                action.payload = new BuyItemAction(profile.playerId, profile.sessionId);

                action.operations = new a_2<SyncOperation>(1);
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.BUY_ITEM;
                operation.payload = new BuyItemOperation(id);
                action.operations.add(operation);
                enqueueAction(action);
                flushActions();
            } else if (notice.is("connectivity_changed")
                    && notice.getArg(0) == PlatformApi.ConnectivityState.ONLINE) {
                flushActions();
            }
        }
    }


    /**
     * A null list adds nothing. Otherwise one CONSUME_GIFT_ITEM operation is appended per id, in
     * list order.
     */
    private static void addConsumeGiftOperations(a_2<SyncOperation> operations,
                                                 a_2<String> gifts) {
        if (gifts != null) {
            for (int i = 0; i < gifts.b; i++) {
                String id = gifts.a(i);
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.CONSUME_GIFT_ITEM;
                operation.payload = new ConsumeGiftItemOperation(id);
                operations.add(operation);
            }
        }
    }

    /**
     * Same pattern as addConsumeGiftOperations, but each id becomes a CONSUME_ITEM operation.
     */
    private static void addConsumeItemOperations(a_2<SyncOperation> operations,
                                                 a_2<String> gifts) {
        if (gifts != null) {
            for (int i = 0; i < gifts.b; i++) {
                String id = gifts.a(i);
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.CONSUME_ITEM;
                operation.payload = new ConsumeItemOperation(id);
                operations.add(operation);
            }
        }
    }

    private static void addAddItemOperations(a_2<SyncOperation> operations,
                                             a_2<String> items) {
        // Nothing is added when CollectionUtils.isEmptyArray reports the list empty. Otherwise one
        // ADD_ITEM operation is appended per entry, in order.
        if (!CollectionUtils.isEmptyArray(items)) {
            for (int i = 0; i < items.b; i++) {
                SyncOperation operation = addItemOperation(items.a(i));
                operations.add(operation);
            }
        }
    }

    /**
     * Builds a single ADD_ITEM operation. It is shared by the lockbox, activity and mission lists,
     * by gift configs and by the add-item notice.
     */
    private static SyncOperation addItemOperation(String itemId) {
        SyncOperation operation = new SyncOperation();
        operation.type = OperationType.ADD_ITEM;
        operation.payload = new AddItemOperation(itemId);
        return operation;
    }

    /**
     * One CHANGE_RESOURCE is built per map entry, in the map's iteration order, and a null map
     * adds nothing. The resource comes from key.resourceId through ActivityRewards.toResource. The
     * last constructor argument is the resource's amount read at the moment the operation is
     * built.
     */
    private static void addResourceChangeOperations(a_2<SyncOperation> operations,
                                                    Map<ItemKey, Long> offlineChanges,
                                                    boolean reverseOperation) {
        if (offlineChanges != null) {
            for (Map.Entry<ItemKey, Long> entry : offlineChanges.entrySet()) {
                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.CHANGE_RESOURCE;
                ItemKey key = entry.getKey();
                Resource resource = ActivityRewards.toResource(key.resourceId);
                // Long.intValue keeps only the low 32 bits, so a value of 5000000000 becomes
                // 705032704 before any sign flip.
                int delta = entry.getValue().intValue();
                if (reverseOperation) delta = -delta;
                operation.payload = new ChangeResourceOperation(resource, key.index,
                        delta, resource.getAmount(key.index)
                );
                operations.add(operation);
            }
        }
    }

    /**
     * Unlike addResourceChangeOperations, the amount is passed through with its sign unchanged.
     * Resources listed in ignoredResources produce no operation.
     */
    private void addResourceOperations(a_2<SyncOperation> operations,
                                       a_2<ResourceAmount> resources) {
        if (resources != null) {
            for (int i = 0; i < resources.size; i++) {
                ResourceAmount entry = resources.a(i);
                if (CollectionUtils.contains(entry.resource,
                        ignoredResources
                )) continue;

                SyncOperation operation = new SyncOperation();
                operation.type = OperationType.CHANGE_RESOURCE;
                Resource resource = entry.resource;
                operation.payload = new ChangeResourceOperation(resource, entry.index, entry.amount,
                        resource.getAmount(entry.index)
                );
                operations.add(operation);
            }
        }
    }

    /**
     * Returns 0 when no index has ever been stored, so the first records sent are numbered from 1.
     */
    public final long getValidationIndex() {
        return storage.getLong(ValidationKey.Index, 0L);
    }

    public final void setValidationIndex(long index) {
        storage.put(ValidationKey.Index, Long.valueOf(index));
    }

    /**
     * While offline nothing happens, and the actions stay in storage until a later flush,
     * connectivity change or sendBatch.
     */
    public final void flushActions() {
        if (!serverApi.isOffline()) startTask(null);
    }

    /**
     * Each task is added to pendingTasks and run at once. run does real work only when
     * pendingTasks.c() returns this task; otherwise the task waits until finish or finishAndNotify
     * reaches it.
     */
    private void startTask(ForEachCallback<ValidationResult> onResponse) {
        SyncTask task = taskPool.b();
        task.callback = onResponse;

        pendingTasks.a(task);
        task.run();
    }

    /**
     * newObject supplies fresh SyncTask instances whenever taskPool needs one. SyncTask.reset
     * clears the per-run fields of a task.
     */
    af<SyncTask> taskPool = new af<SyncTask>(5, 10) {
        @Override
        protected final SyncTask newObject() {
            return new SyncTask();
        }
    };
    /**
     * Holds tasks that have been started but not yet finished; syncThen checks pendingTasks.b to
     * decide whether to send before applying a sync.
     */
    a_2<SyncTask> pendingTasks = new a_2<SyncTask>(2);

    /**
     * Must be called on the guarded thread. A new batch is created when none exists or when the
     * last one holds maxSize actions or more; otherwise the action goes into the current last
     * batch.
     */
    public final void enqueueAction(SyncAction action) {
        ThreadGuard.check();

        ArrayList<ActionBatch> batches = getBatches();
        ActionBatch lastBatch =
                batches.isEmpty() ? null : CollectionUtils.last(batches);

        boolean allocateNew =
                batches.isEmpty() || lastBatch.getActions().size() >= lastBatch.maxSize;

        if (allocateNew) {
            // release the storage of the previous full batch once it is loaded and saved
            if (lastBatch != null && batches.size() >= 3) {
                ActionBatch next = batches.get(batches.size() - 2);

                boolean safeToClear = next.isLoaded() && !next.storage.isDirty();
                if (safeToClear && next.storage != null) {
                    synchronized (next) {
                        GameApp.getService(StorageApi.class).unregister(next.storage);
                        next.storage = null;
                    }
                }
            }
        }

        if (allocateNew) {
            // The id starts with the current batch count, which is the new batch's position in the
            // list. With three existing batches it starts with "3_", followed by a UniqueIds value
            // and ".save".
            String id = TextFormatter.instance().concat(Integer.valueOf(batches.size()), "_", UniqueIds.next(),
                    ".save"
            );
            lastBatch = new ActionBatch(id, 50);
            batches.add(lastBatch);
            // The updated batch list is saved before the action is written into the new batch.
            storage.save();
        }

        int index = lastBatch.getActions().size();
        lastBatch.getActions().add(action);
        // Each enqueue writes the last batch's own storage immediately, so the stored batch always
        // holds every queued action.
        lastBatch.storage.save();
    }

    /**
     * Returns the live list held in storage. Callers that change it follow up with storage.save(),
     * as enqueueAction, onResponse and applySyncResponse do.
     */
    private ArrayList<ActionBatch> getBatches() {
        return storage.getList(ValidationKey.Batch);
    }

    /**
     * Each section is applied only when its has-flag is set, and sections do not depend on one
     * another. The version key is written whether or not any section is present.
     */
    public final void applySyncResponse(ProfileData syncResponse) {
        storage.put(ValidationKey.Version, (Object) "2.0.13");

        if (syncResponse.hasResources()) {
            ActivityRewards.applyResources(syncResponse.resources);
        }
        // A response with progress deletes every local batch, including unsent actions, and
        // replaces the local validation index with the server's. Chapter data is then reloaded
        // from scratch.
        if (syncResponse.hasProgress()) {
            ArrayList<ActionBatch> batches = getBatches();
            for (int i = 0, len = batches.size(); i < len; i++) batches.get(i).delete();
            batches.clear();
            storage.save();
            setValidationIndex(syncResponse.validationIndex);
            ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
            ProfileData profile = syncResponse.progress;

            long now = syncResponse.serverTime;
            chapterApi.cache = null;
            chapterApi.reload();
            ChapterProgress progress = chapterApi.progress;

            ac chapterIds =
                    ActivityRewards.getSet(Resource.UNLOCKED_CHAPTERS);

            // When no chapter is unlocked, the default chapter is added, so the reset loops below
            // still cover at least one chapter.
            if (chapterIds.a == 0) {
                chapterIds.a((Object) GameApp.getService(ConfigApi.class).getDefaultChapter());
            }

            // prepare chapter info
            for (Iterator<String> chapterIter = chapterIds.b();
                 chapterIter.hasNext(); ) {
                String chapterId = chapterIter.next();
                progress.getLockedMissions(chapterId).clear();
                progress.getDisabledMissions(chapterId).clear();
                progress.getMissionTimes(chapterId).a();
                progress.getCooldowns(chapterId).a();
            }

            // apply server data
            for (UserMission disabledInfo : profile.records) {
                String chapterId = disabledInfo.chapterId;
                if (disabledInfo.state == ProfileEntryType.LOCKED) {
                    progress.getLockedMissions(chapterId).add(disabledInfo.missionId);
                } else if (disabledInfo.state == ProfileEntryType.DISABLED) {
                    progress.getDisabledMissions(chapterId).add(disabledInfo.missionId);
                }
            }

            // remove non-locked missions
            for (Iterator<String> chapterIter = chapterIds.b();
                 chapterIter.hasNext(); ) {
                String chapterId = chapterIter.next();
                ArrayList<String> locked = progress.getLockedMissions(chapterId);
                // Each lock state whose mission is not in the server's locked list is removed
                // through the iterator, leaving lock states only for locked missions.
                for (Iterator<String> missions =
                     progress.getLockStates(chapterId).e();
                     missions.hasNext(); ) {
                    String missionId = missions.next();
                    if (!locked.contains(missionId)) missions.remove();
                }
            }

            for (Map.Entry<String, Long> entry : profile.missionTimes.entrySet()) {
                String missionId = entry.getKey();
                // The chapter id is everything before the first '.', so "ch2.m5" gives "ch2". A
                // mission id without a '.' makes indexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException.
                String chapterId = missionId.substring(0, missionId.indexOf('.'));
                v questCompletions =
                        (v) progress.getMissionTimes(chapterId);
                questCompletions.a(missionId, entry.getValue());

                // The cooldown moves the server timestamp onto the local clock. If the server time
                // is 1,000,000, the mission value is 1,060,000 and the local clock reads
                // 5,000,000, the cooldown is 5,060,000, which is 60 seconds ahead locally.
                progress.getCooldowns(chapterId).a(missionId, System.currentTimeMillis() +
                        entry.getValue() - now);
            }
            // Only chapters in chapterIds have their storage saved here.
            for (Iterator<String> chapterIter = chapterIds.b();
                 chapterIter.hasNext(); ) {
                String chapterId = chapterIter.next();
                progress.getStorage(chapterId).save();
            }
        }
        if (syncResponse.hasCustomization()) {
            CustomizationApi customizationApi =
                    GameApp.getService(CustomizationApi.class);
            CustomizationSnapshot profile = syncResponse.customization;
            // The full name is split into words. The first word becomes the first name and the
            // second the last name; any further words are dropped, and an empty name leaves both
            // untouched.
            if (!TextUtils2.isEmpty((CharSequence) profile.fullName)) {
                List<String> name = TextUtils2.splitWords(profile.fullName);
                int nameReceived = name.size();
                name.isEmpty();
                PlayerApi playerApi = GameApp.getService(PlayerApi.class);
                if (nameReceived > 0) playerApi.setFirstName(name.get(0));
                if (nameReceived >= 2) playerApi.setLastName(name.get(1));
            }
            List<CustomizationItem> dict = customizationApi.getPurchasedItems();
            dict.clear();
            ArrayList<CustomizationPurchase> purchases = profile.purchases;
            for (int i = 0, len = purchases.size(); i < len; i++) {
                CustomizationPurchase p = purchases.get(i);
                dict.add(new CustomizationItem(p));
            }
            // The gender is stored only when there is at least one purchase; with no purchases it
            // is set to null.
            customizationApi.storage.put(CustomizationApi.CustomizationKey.CUSTOMIZATION_GENDER,
                    dict.isEmpty() ? null
                            : CustomizationItem.CustomizationGender.parse(profile.gender)
            );
            // The list of all items is rebuilt from the regular purchases followed by the extended
            // purchases.
            ArrayList<CustomizationItem> extended =
                    customizationApi.getAllItems();
            extended.clear();
            extended.addAll(dict);
            ArrayList<CustomizationPurchase> xPurchases = profile.extendedPurchases;
            for (int i = 0, len = xPurchases.size(); i < len; i++) {
                CustomizationPurchase p = xPurchases.get(i);
                extended.add(new CustomizationItem(p));
            }

            customizationApi.storage.save();
            customizationApi.fireNotice("EVENT_APPLY_CUSTOMIZATION");
        }
        if (syncResponse.hasInventory()) {
            InventoryApi inventoryApi = GameApp.getService(InventoryApi.class);
            InventorySnapshot profile = syncResponse.inventory;
            long now = syncResponse.serverTime;
            ThreadGuard.check();
            List<Gift> gifts1 = inventoryApi.getGifts();
            gifts1.clear();
            for (UserGift gift : profile.gifts) {
                Gift g = new Gift();
                g.id = gift.id;
                g.type = GiftType.parse(gift.type);
                g.senderId = gift.senderId;
                g.socialType = SocialType.parse(gift.socialType);

                // Expiry uses the same shift as mission cooldowns: local now plus the gap between
                // the gift's expiry and the server time.
                g.expireTime = System.currentTimeMillis() + (gift.expireTime - now);
                g.senderName = gift.senderName;
                g.state = GiftState.parse(gift.state);
                gifts1.add(g);
            }
            // Rewards, items and lockbox pools are replaced wholesale, not merged with local data.
            ArrayMap<String, Long> rewards = inventoryApi.getRewards();
            rewards.clear();
            rewards.putAll(profile.rewards);
            List<InventoryEntry> items = inventoryApi.getItems();
            items.clear();
            ArrayList<InventoryItemRecord> inventory = profile.items;
            for (int i = 0, len = inventory.size(); i < len; i++) {
                InventoryItemRecord record = inventory.get(i);
                items.add(new InventoryEntry(record, now));
            }
            HashMap<LockboxPoolKey, HashMap<String,
                            Integer>> lockboxPools = profile.lockboxPools;
            HashMap<LockboxPoolKey, HashMap<String,
                            Integer>> inventoryPools = inventoryApi.getLockboxPools();
            inventoryPools.clear();
            if (!CollectionUtils.isEmptyMap(lockboxPools)) {
                inventoryPools.putAll(lockboxPools);
            }
            boolean dbg = GameApp.getService(GameModule.class).debug;
            if (dbg) {
                Integer.valueOf(lockboxPools.size());
                Integer.valueOf(inventoryPools.size());
            }

            PlayerApi playerApi = GameApp.getService(PlayerApi.class);

            playerApi.setTutorialState(PlayerApi.TutorialType.LOCKBOX_OPEN, profile.lockboxTutorial);

            inventoryApi.storage.save();
            inventoryApi.refresh();
            // refreshChapter is called only when a chapter is open, because it needs chapter
            // state.
            if (GameApp.getService(ChapterApi.class).currentChapter != null) {
                inventoryApi.refreshChapter();
            }
            inventoryApi.fireNotice("event_inventory_updated");
        }
        if (syncResponse.hasFriends()) {
            SocialApi socialApi = GameApp.getService(SocialApi.class);
            FriendsResponse profile = syncResponse.friends;
            // Friends data is applied only while that social type is connected; otherwise it is
            // dropped.
            if (socialApi.isConnected(SocialType.FACEBOOK)) {
                socialApi.profile.update(profile);
            }
        }
        if (syncResponse.hasPreferences()) {
            PlayerApi core = GameApp.getService(PlayerApi.class);
            HashMap<String, String> prefs = syncResponse.preferences;
            // Before the map is stored, every tutorial shown locally is written into it as true,
            // so a server map lacking that key cannot mark the tutorial unseen again.
            for (final PlayerApi.TutorialType type : PlayerApi.TutorialType.values()) {
                if (core.isTutorialShown(type)) {
                    // force-set seen preference
                    prefs.put(PlayerApi.TutorialType.toKey(type), Boolean.TRUE.toString());
                }
            }

            core.storage.put(PlayerApi.HelperKey.PREFERENCES, prefs);
        }
    }

    /**
     * Asks the server for profile data after the delay. While tasks are pending, the result is not
     * applied. The first pending task is marked fullSync when the result carries progress, a new
     * task is started, and its completion calls syncThen again, repeating until no tasks remain.
     * Only then is a non-null result applied, and the runnable runs even when the result is null.
     */
    public final void syncThen(final Runnable runnable, final long delay) {
        serverApi.sync(new ForEachCallback<ProfileData>() {
                           @Override
                           public final void call(ProfileData result) {
                               if (pendingTasks.b > 0) {
                                   // send the queued actions first, then sync again
                                   pendingTasks.c().fullSync = result != null && result.hasProgress();
                                   startTask(new ForEachCallback() {
                                                 @Override
                                                 public void call(Object t) {
                                                     syncThen(runnable, delay);
                                                 }
                                             }
                                   );
                               } else {
                                   if (result != null) {
                                       applySyncResponse(result);
                                   }
                                   runnable.run();
                               }
                           }
                       }, delay
        );
    }

    /**
     * ORs together the mask of every ProfileDataKey; masks of 1, 2 and 4 give 7.
     */
    public static long getProfileDataMask() {
        long mask = 0L;
        ProfileDataKey[] values = ProfileDataKey.values();
        for (int i = 0, len = values.length; i < len; i++) {
            mask |= values[i].mask;
        }
        return mask;
    }


    /**
     * Carries one send pass: run loads the first batch if needed, send posts its records, and
     * onResponse trims the batch. The task then either runs again for the next batch or finishes.
     */
    final class SyncTask implements af.a_2, Runnable {
        final Runnable sendRunnable;
        final Runnable flushAndRetryRunnable;

        {
            // Lets the load step resume sending through a plain Runnable. flushAndRetryRunnable
            // loads the first batch, then posts sendRunnable through GameApp.postSync.
            sendRunnable = new Runnable() {
                @Override
                public final void run() {
                    send();
                }
            };
            flushAndRetryRunnable = new Runnable() {
                @Override
                public final void run() {
                    CollectionUtils.first(getBatches()).load();
                    GameApp.postSync(sendRunnable);
                }
            };
        }

        // batch data
        ForEachCallback<ValidationResult> callback;
        /**
         * Keeps the batch that was actually sent, so onResponse trims that batch even if the list
         * changed during the request.
         */
        ActionBatch batch;
        /**
         * Its size tells onResponse how many actions to remove from the front of the batch and how
         * far to advance the index.
         */
        ArrayList<ActionRecord> actions;
        /**
         * Set by syncThen when progress data is about to be applied. It stops onResponse from
         * moving to the next batch and makes finish notify every pending task.
         */
        boolean fullSync;


        @Override
        public final void run() {
            ThreadGuard.check();
            // Does nothing unless pendingTasks.c() returns this task.
            if (pendingTasks.c() == this) {
                ArrayList<ActionBatch> batches = getBatches();
                // This flag is true when the first batch exists and is not
                // loaded. In that case the batch is loaded off the main thread and sending resumes
                // on the main thread.
                boolean needsLoad = !batches.isEmpty();


                if (needsLoad) {
                    ActionBatch batch =
                            CollectionUtils.first(batches);
                    needsLoad = !batch.isLoaded();
                }
                if (needsLoad) {
                    GameApp.postRunnable(flushAndRetryRunnable);
                } else send();
            }
        }

        final void send() {
            // toActionRecords returns null for a missing or empty batch, and then the task
            // finishes with OK without contacting the server.
            batch = CollectionUtils.first(getBatches());
            actions = toActionRecords(batch);

            if (actions != null) {
                serverApi.sendActions(actions, onResponse);
            } else finish(ValidationResult.OK);
        }

        /**
         * A null result removes nothing and finishes with null. Any non-null result, OK or not,
         * advances the index by the number sent and removes that many actions from the front of
         * the batch. Removing from the highest index down keeps the lower positions fixed, so
         * actions enqueued during the request stay. For example, 5 sent from a batch now holding 7
         * leaves 2 and moves the index from 10 to 15.
         */
        final ForEachCallback<ValidationResult> onResponse = new ForEachCallback<ValidationResult>() {
                                                            @Override
                                                            public void call(ValidationResult result) {
                                                                boolean nonfirstBatch = false;
                                                                if (result != null) {
                                                                    ArrayList<ActionBatch> batches =
                                                                            getBatches();

                                                                    ActionBatch batch = SyncTask.this.batch;
                                                                    CollectionUtils.first(batches);

                                                                    int actionsSize = actions.size();
                                                                    setValidationIndex(getValidationIndex() + actionsSize);
                                                                    ArrayList<SyncAction> actions = batch.getActions();
                                                                    for (int i = actionsSize - 1; i >= 0; i--)
                                                                        actions.remove(i);
                                                                    batch.storage.save();

                                                                    // The count is taken before any removal. An emptied
                                                                    // batch is deleted only when other batches exist, so
                                                                    // the sole batch stays to receive new actions.
                                                                    nonfirstBatch = batches.size() > 1;
                                                                    if (nonfirstBatch && batch.getActions().isEmpty()) {
                                                                        batches.remove(batch);
                                                                        batch.delete();
                                                                        storage.save();
                                                                    }
                                                                }
                                                                // The task runs again only on OK without fullSync
                                                                // when more than one batch existed. That resends
                                                                // what remains of the first batch, or moves on to
                                                                // the next one.
                                                                if (!fullSync && result == ValidationResult.OK
                                                                        && nonfirstBatch) {
                                                                    run();
                                                                } else {
                                                                    finish(result);
                                                                }
                                                            }
                                                        };

        /**
         * Clears the per-run fields, so a reused task starts without the previous callback, batch,
         * records or fullSync flag.
         */
        @Override
        public final void reset() {
            callback = null;
            batch = null;
            actions = null;
            fullSync = false;
        }

        private void finish(ValidationResult response) {
            // The callback and fullSync are read into locals before the task is passed to
            // taskPool.a and pendingTasks.c, so the code below uses this run's values.
            ForEachCallback<ValidationResult> c = callback;
            boolean fullSync = this.fullSync;
            taskPool.a(this);
            pendingTasks.c(this, true);

            boolean callNext = false;
            // A null or OK result without fullSync calls this task's callback and then runs
            // pendingTasks.c() if any task remains. With fullSync, finishAndNotify answers every
            // pending task at once. A failure fires EVENT_VALIDATION_FAIL, answers every pending
            // task and reloads the game through GameLoader.reload(true).
            if (response == null || response == ValidationResult.OK) {
                if (fullSync) finishAndNotify(response, c);
                else callNext = true;
            } else {
                fireNotice("EVENT_VALIDATION_FAIL", response);
                finishAndNotify(response, c);
                GameLoader.reload(true);
            }

            if (callNext) {
                if (c != null) c.call(response);
                if (pendingTasks.b > 0) pendingTasks.c().run();
            }
        }

        /**
         * l is filled from pendingTasks before pendingTasks.d() is called. The given callback c is
         * answered first, then each task in l gets the same result. Afterwards the tasks go to
         * taskPool.freeAll and l to h.a.
         */
        private void finishAndNotify(ValidationResult f, ForEachCallback<ValidationResult> c) {
            a_2<SyncTask> l =
                    h.b(a_2.class);
            l.a(pendingTasks);
            pendingTasks.d();

            if (c != null) c.call(f);
            for (SyncTask next : l) {
                if (next.callback != null) {
                    next.callback.call(f);
                }
            }
            taskPool.freeAll(l);
            h.a(l);
        }
    }

    /**
     * Returns null for a null or empty batch. Records are numbered from the stored index plus one:
     * with index 15 and three actions they get 16, 17 and 18. The stored index is not changed
     * here; onResponse advances it after the server answers.
     */
    private ArrayList<ActionRecord> toActionRecords(ActionBatch batch) {
        ArrayList<ActionRecord> result = null;
        if (batch != null) {
            ArrayList<SyncAction> actions = batch.getActions();
            if (actions.size() != 0) {
                result = new ArrayList<ActionRecord>(actions.size());
                long nextActionIndex = getValidationIndex() + 1L;
                for (SyncAction action : actions) {
                    result.add(action.toRecord(nextActionIndex++));
                }
            }
        }
        return result;
    }
}
