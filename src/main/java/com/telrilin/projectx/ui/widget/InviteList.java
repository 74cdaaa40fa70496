/*
 * Row of user pictures for an invite popup. setData builds UserPicItems from data.users using the
 * "user" widget of "base.popup.invite" and aligns them to a fixed-size container. Selection and
 * the item listener are passed on to every item.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.util.Callbacks;
import app.util.Selectable;
import app.functional.ContainerUtils;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.UserSocialInfoList;

public class InviteList extends BaseComponent {
    public UserPicItem[] items;

    /**
     * A 1558 by 170 box, centered and not touchable, that serves only as the reference items are
     * aligned to.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.h container = (com.badlogic.gdx.scenes.scene2d.ui.h) ActorBuilder.add(this,
            new com.badlogic.gdx.scenes.scene2d.ui.h()).touchable(false).size(1558, 170).center().done();

    @Override
    public final void setData(Object _data) {
        UserSocialInfoList data = (UserSocialInfoList) _data;
        super.setData(data);
        Callbacks.Supplier itemProducer = GameApp.getService(GameScreenManager.class).loadWidget("base.popup.invite", "user");
        // The previous items go to r.e before the array is replaced; on the first call items is
        // still null.
        com.badlogic.gdx.scenes.scene2d.r.e(items);
        items = ContainerUtils.newFilledArray(UserPicItem.class, itemProducer, data.users);
        for (int i = 0; i < items.length; i++) {
            a((com.badlogic.gdx.scenes.scene2d.b_2) items[i]);
            float gap = 45;
            gap = com.badlogic.gdx.scenes.scene2d.r.c(gap);
            // Even indexes align CENTER_LEFT shifted by -gap and odd ones CENTER_RIGHT shifted by
            // +gap, so index 0 sits left, 1 right and 2 left again; the 45 passes through r.c
            // first.
            com.badlogic.gdx.scenes.scene2d.f.a(items[i], container, i % 2 == 0
                    ? com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT
                    : com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT,
                    i % 2 == 0 ? -gap : gap, 0);
        }
    }

    @Override
    public final void setSelected(boolean active) {
        super.setSelected(active);
        Selectable.Selectables.setAll(active, items);
    }

    public final void setItemListener(com.badlogic.gdx.scenes.scene2d.d.a_2<UserPicItem> listener) {
        // Call this only after setData, because items stays null until then.
        for (UserPicItem item : items) {
            item.a(listener);
        }
    }
}
