/*
 * Lets the user pick social friends to invite for a given item, whose key, title, name and
 * description fill the popup's texts. bindData stores the item, the loader and the completion
 * callback, then asks the loader for friends; the loader answers through resultHandler.
 * resultHandler groups the friends in pairs into InviteList rows, all selected at first. Each
 * selection change calls updateButtons, which refreshes the counter, the select-all state and the
 * send button. Pressing the send button hides the popup and passes at most 50 selected friends to
 * the completion callback. A "partners_updated" notice runs bindData again with the last
 * arguments.
 */
package com.telrilin.projectx.popup;

import app.collections.ArrayUtils;
import app.notice.ArgNoticeHandler;
import app.notice.Notice;
import app.core2.GameApp;
import app.events.Described;
import app.events.Keyed;
import app.events.Named;
import app.events.Titled;
import app.util.Callbacks.BiConsumer;
import app.util.Callbacks.Consumer;
import app.util.Callbacks.Supplier;
import app.functional.ContainerUtils;
import app.lookup.CollectionUtils;
import app.util.Selectable.Selectables;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.facebook.UserSocialInfoList;
import com.telrilin.projectx.ui.widget.InviteCounter;
import com.telrilin.projectx.ui.widget.InviteList;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ScrollSlider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvitePopup<T extends Keyed & Titled & Named & Described> extends PopupScreen {
    /**
     * Null while no friends are loaded or after an error or empty result; each entry holds up to
     * two friends.
     */
    private InviteList[] friendItems;
    private T data;
    private Consumer<BiConsumer<List<UserSocialInfo>, String>> dataLoader;
    private Consumer<List<UserSocialInfo>> onDone;

    /**
     * Recounts the selection whenever a user-pic item reports the event type this listener filters
     * for.
     */
    private final com.badlogic.gdx.scenes.scene2d.d.a_2<com.telrilin.projectx.ui.widget.UserPicItem> itemListener = new com.badlogic.gdx.scenes.scene2d.d.a_2() {
        @Override
        public final void a(b_2 actor, int eventType, Object obj) {
            if (eventType == com.badlogic.gdx.scenes.scene2d.d.b.e) {
                updateButtons();
            }
        }
    };

    /**
     * Called by the data loader; a null list means a network error, and an empty list shows errMsg
     * as the description.
     */
    private BiConsumer<List<UserSocialInfo>, String> resultHandler = new BiConsumer<List<UserSocialInfo>, String>() {
        @Override
        public final void accept(List<UserSocialInfo> datas, String errMsg) {
            p stage = k_3;
            // A result that arrives while the popup has no stage is dropped.
            if (stage == null) {
                return;
            }
            // pairs of friends
            List<UserSocialInfoList> uilList = new ArrayList<UserSocialInfoList>();
            // Shown for a null or an empty list, then hidden again just below for the null case so
            // only the error text shows.
            a("no_friends_comp", CollectionUtils.isEmptyList(datas));
            if (datas == null) {
                b("description", (CharSequence) L10n.get("base", "m.error.network-error"));
                a("no_friends_comp", false);
                r.e(friendItems);
                friendItems = null;
                updateButtons();
                return;
            }
            if (CollectionUtils.isEmptyList(datas)) {
                b("description", (CharSequence) errMsg);
                r.e(friendItems);
                friendItems = null;
                updateButtons();
                return;
            }
            // Steps by two to pair friends: 5 friends give the rows (0,1), (2,3) and (4).
            for (int i = 0; i < datas.size(); i += 2) {
                UserSocialInfo item = datas.get(i);
                UserSocialInfoList list;
                if (i + 1 < datas.size()) {
                    list = new UserSocialInfoList(item, datas.get(i + 1));
                } else {
                    list = new UserSocialInfoList(item);
                }
                uilList.add(list);
            }
            UserSocialInfoList[] array = CollectionUtils.toTypedArray(UserSocialInfoList.class, uilList);
            ItemBox itemsBox = (ItemBox) f("popup_area");
            GameScreenManager screenManager = GameApp.getService(GameScreenManager.class);
            Supplier itemFactory = screenManager.loadWidget("base.popup.invite", "userpic_area");
            // One InviteList row per pair, each copied from the scene's "userpic_area" widget.
            friendItems = ContainerUtils.newArrayWithValues(InviteList.class, itemFactory, array);
            // setup list
            itemsBox.b();
            itemsBox.b(friendItems);
            itemsBox.H();
            for (InviteList il : friendItems) {
                il.setItemListener(itemListener);
            }
            MultiStateButton selectAll = (MultiStateButton) f("selectAll");
            // Every friend starts selected, and select-all is checked to match.
            selectAll.setSelected(true);
            Selectables.setAll(selectAll.isSelected(), friendItems);
            updateButtons();
            // reset scroll bar
            ScrollSlider scrollBar = (ScrollSlider) f("scroll_bar");
            // The scroll bar, hidden by bindData, is shown now and tied to the item box's scroll
            // bar.
            r.b(true, scrollBar);
            scrollBar.setTarget(itemsBox.getScrollBar());
            stage.b(itemsBox);
        }
    };

    public InvitePopup() {
        super("base.popup.invite");

        // The scene's row and friend are the templates that the list copies: they are not shown themselves.
        findActor("userpic_area").b(false);
        findActor("user").b(false);
        ItemBox itemBox = (ItemBox) f("popup_area");
        itemBox.a(false);
        itemBox.a(com.badlogic.gdx.scenes.scene2d.f.b.TOP);
        itemBox.b(-15f);
        // actions
        final MultiStateButton selectAll = (MultiStateButton) f("selectAll");
        selectAll.a((i) new e() {
            @Override
            public final void a(k event) {
                // With no rows loaded, only the button state is updated.
                if (!CollectionUtils.isAllNull(friendItems)) {
                    Selectables.setAll(selectAll.isSelected(), friendItems);
                }
                updateButtons();
            }
        });
        j selectAllLbl = (j) f("selectAllLbl");
        selectAllLbl.a(new e() {
            @Override
            public final void a(k event) {
                if (!CollectionUtils.isAllNull(friendItems)) {
                    // Clicking the label flips the select-all button itself, then applies its new
                    // state to every row.
                    Selectables.toggle(selectAll);
                    Selectables.setAll(selectAll.isSelected(), friendItems);
                }
                updateButtons();
            }
        });

        //notifies
        new ArgNoticeHandler(SocialService.class, "partners_updated") {
            @Override
            public final void onMatched(Notice notice) {
                super.onMatched(notice);

                // Reloads only after bindData has stored all three arguments at least once.
                if (data != null && dataLoader != null && onDone != null) {
                    bindData(data, dataLoader, onDone);
                }
            }
        };

        // actions
        MultiStateButton btn = (MultiStateButton) f("btn");
        btn.a((i) new e() {
            @Override
            public final void a(k event) {
                // The popup hides before the callback runs; the selection is read from the rows
                // that stay in place.
                hide();
                List<UserSocialInfo> result = getSelectedFriends();
                // Caps the invite at 50 friends.
                CollectionUtils.truncate(result, 50);
                if (onDone != null) onDone.accept(result);
            }
        });
    }

    /**
     * @param onDone - return selected by user items
     */
    public final void bindData(T data, Consumer<BiConsumer<List<UserSocialInfo>, String>> dataLoader, Consumer<List<UserSocialInfo>> onDone) {
        // Kept so that a "partners_updated" notice can repeat this binding.
        this.data = data;
        this.dataLoader = dataLoader;
        this.onDone = onDone;
        r.e(friendItems);
        // invite friends
        b("title", (CharSequence) data.getKey2());
        b("text", (CharSequence) data.getTitle());
        b("btn_text", (CharSequence) data.getName());
        updateButtons();
        // loadData and show
        dataLoader.accept(resultHandler);
        // Hidden until resultHandler has built the rows.
        a("scroll_bar", false);
    }

    /**
     * Gathers the selected friends across every row; the list is empty when no rows exist.
     */
    private List<UserSocialInfo> getSelectedFriends() {
        List<UserSocialInfo> result = new ArrayList<UserSocialInfo>();
        if (!CollectionUtils.isAllNull(friendItems)) {
            for (InviteList userPicItem : friendItems) {
                Collections.addAll(result, Selectables.selectedValues(UserSocialInfo.class, userPicItem.items));
            }
        }
        return result;
    }

    private void updateButtons() {
        InviteCounter counter = (InviteCounter) f("progress_bar");
        MultiStateButton btn = (MultiStateButton) f("btn");
        // The button is disabled at the start, and its final state is set at the end of this
        // method.
        btn.setDisabled(true);
        // show
        boolean friendsFound = !CollectionUtils.isAllNull(friendItems);
        r.b(friendsFound, counter);
        if (friendsFound) {
            // selection elements!
            int availableSize = 0;
            if (!CollectionUtils.isAllNull(friendItems)) {
                for (InviteList inviteList : friendItems) {
                    // Rows with no items add nothing; the total is every friend shown across all
                    // rows.
                    availableSize += ArrayUtils.isEmpty(inviteList.items) ? 0 : inviteList.items.length;
                }
            }
            final int selectedSize = getSelectedFriends().size();
            // update states
            counter.setInviteProgress(data.getDescription(), selectedSize, availableSize);
            btn.setDisabled(selectedSize > 0);
            // check/uncheck All button
            MultiStateButton selectAll = (MultiStateButton) f("selectAll");
            // Select-all stays checked only when every friend is selected, for example 5 of 5 but
            // not 4 of 5.
            selectAll.setSelected(availableSize == selectedSize);
        }
        setActorVisible("selectAll", friendsFound); setActorVisible("selectAllLbl", friendsFound);
        // btn state
        btn = (MultiStateButton) f("btn");
        // Final button state: disabled exactly when no friend is selected, whatever was set
        // earlier in this method.
        boolean disabled = getSelectedFriends().size() == 0;
        btn.setDisabled(disabled);
        btn.a(disabled ? q.disabled : q.enabled);
    }
}
