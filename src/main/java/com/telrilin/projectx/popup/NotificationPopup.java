/*
 * Builds the notification settings popup: each toggle is seeded from its setting and writes the
 * new state back on every click. Friends and gifts rows and labels are turned off, and the
 * refilling and news rows with their labels are moved toward each other to close the gap.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.GameSettings.SettingKey;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.MultiStateButton;

public class NotificationPopup extends PopupScreen {

    public NotificationPopup() {
        super("base.popup.notification");
        bindNotification("refilling", SettingKey.NOTIFICATIONS_REFILL);
        bindNotification("gifts", SettingKey.NOTIFICATIONS_GIFTS);
        bindNotification("friends", SettingKey.NOTIFICATIONS_FRIENDS);
        bindNotification("news", SettingKey.NOTIFICATIONS_NEWS);

        findActor("friends").h();
        findActor("gifts").h();

        findLabel("pp.notification.friends").b(false);
        findLabel("pp.notification.gifts--bonuses").b(false);

        final b_2 refilling = content.b("refilling");
        final b_2 news = content.b("news");
        // Moves the refilling and news values a quarter of their gap toward each other, for
        // example 100 and 300 give delta 50 and become 150 and 250. The labels get the same delta.
        float distance = news.t_2 - refilling.t_2;
        float delta = distance / 4f;
        refilling.d(refilling.t_2 + delta);
        news.d(news.t_2 - delta);

        b_2 refillingLabel = findLabel("pp.notification.refilling");
        b_2 newsLabel = findLabel("pp.notification.news--events");
        refillingLabel.d(refillingLabel.t_2 + delta);
        newsLabel.d(newsLabel.t_2 - delta);
    }

    /**
     * Returns the first j child whose c_6 equals name, or null when none matches; the constructor
     * dereferences the result directly, so each name used there must exist.
     */
    private j findLabel(String name) {
        for (b_2 actor : content.I) {
            if (actor instanceof j) {
                j l = (j) actor;
                if (name.equals(l.c_6)) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Seeds the toggle from the setting's stored value, then stores isSelected into the setting on
     * each event.
     */
    private void bindNotification(String name, final SettingKey setting) {
        final MultiStateButton toggle = (MultiStateButton) content.b(name);
        toggle.setSelected(setting.getValue());
        toggle.a((i) new e() {
            @Override
            public void a(k event) {
                boolean newValue = toggle.isSelected();
                setting.setValue(newValue);
            }
        });
    }
}
