/*
 * Debug screen that compares the locally held item counts with the counts in the server's profile
 * and lists the result as coloured lines. registerNotices starts a repeating task that loads the
 * profile, builds a totals line and one line per item, and refills the list; unregisterNotices
 * cancels the task. refreshTask is shared by the task, its callback and unregistration, and a
 * callback only acts while its own task is still current.
 */
package com.telrilin.projectx.widget;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.util.Callbacks;
import app.util.MathUtil;
import app.common.Utils;

import com.badlogic.gdx.scenes.scene2d.ui.t;
import com.badlogic.gdx.scenes.scene2d.ui.y;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.accessors.FontType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class InventoryCountChecker extends BaseScreen {

    /**
     * This is null before registerNotices and after unregisterNotices; unregisterNotices assumes
     * registration has run first.
     */
    private au.a_2 refreshTask;
    ChapterManager catalogManager = GameApp.getService(ChapterManager.class);
    InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
    y logList = ActorBuilder.add(this, new y()).fill().done();

    // compares the local item counts with the server's, again every 30 seconds
    @Override
    public final void registerNotices() {
        super.registerNotices();
        final NetworkApi networkApi = GameApp.getService(NetworkApi.class);
        refreshTask = new au.a_2() {
            @Override
            public final void run() {
                final au.a_2 self = this;
                networkApi.loadProfileData(new Callbacks.Consumer() {
                    @Override
                    public final void accept(Object result) {
                        // A response for a task that is no longer current is ignored.
                        if (refreshTask != self) {
                            return;
                        }
                        HashMap<String, Long> items = ((ProfileData) result).inventory.items;

                        ArrayList<String> asList = new ArrayList<>();
                        // A copy is taken because keys are removed from it below, which keeps the
                        // manager's own map untouched.
                        HashMap local = new HashMap<>(Collections.unmodifiableMap(inventoryManager.getInventoryItems()));

                        long localCount = MathUtil.sumLongs(local.values());
                        long serverCount = MathUtil.sumLongs(items.values());

                        // Only totals are compared here, so swapped counts such as a:2,b:1 against
                        // a:1,b:2 still show true.
                        asList.add("Items Count Match:" + (localCount == serverCount ? "[YELLOW] " : "[RED] ") + (localCount == serverCount) + " [RED] local count : " + localCount + " [YELLOW] server count: " + serverCount);

                        for (String key : items.keySet()) {
                            Long server = items.get(key);
                            // Removing each server key leaves only local-only keys for the next
                            // loop, and a missing local count reads as 0. For example, server
                            // {a:3,b:1} with local {a:3,c:0} gives a yellow 3/3, b red 0/1 and c
                            // blue 0/0.
                            Long client = Utils.valueOrDefault((Long) local.remove(key), 0L);

                            String prefix = client.equals(server) ? "[YELLOW]" : "[RED]";

                            // The "[]" put in place of the type prefix, like the one after the
                            // client count, closes a colour tag in libGDX markup.
                            asList.add(prefix + InventoryManager.describeItem(key).replace("TConsumableItemType.", " []") + "= [RED]" + client + "[] / [YELLOW] " + server);
                        }

                        // items left here are known only locally
                        for (String key : (Set<String>) local.keySet()) {
                            Long client = (Long) local.get(key);

                            // Blue marks a local-only entry whose count is zero; any other
                            // local-only count is red.
                            String prefix = client != null && client.equals(Long.valueOf(0L)) ? "[BLUE]" : "[RED]";

                            asList.add(prefix + InventoryManager.describeItem(key).replace("TConsumableItemType.", " []") + "= [RED]" + client + "[] / [YELLOW] 0");
                        }

                        logList.b();
                        for (String line : asList) {
                            logList.b(new com.badlogic.gdx.scenes.scene2d.ui.j(line, t.b(FontType.roboto_condensed_m_border)));
                        }
                        // The next check is scheduled only after a response arrives. Checks
                        // therefore run 30 s after each result, and they stop if loadProfileData never
                        // calls back.
                        GameApp.scheduleLoop(refreshTask, 30000L);
                    }
                }, -1L);
            }
        };
        GameApp.scheduleLoop(refreshTask, 0L);
    }

    @Override
    public final void unregisterNotices() {
        super.unregisterNotices();
        refreshTask.c();
        // Clearing the field makes any response still in flight fail the refreshTask != self
        // check.
        refreshTask = null;
    }
}
