/*
 * Lets the player choose between the server save and the local save. refresh rebuilds the local
 * MergeData from the player's profile and chapter progress each time, and takes the server save at
 * once when the local one is empty and the server one is not. Picking a save that ranks strictly
 * higher than the other runs its fetch directly; picking an equal or lower one first opens
 * MergeConfirmPopup with that fetch as the confirm action. Each fetch passes the save's app id and
 * the social network to AppLoader.fetchWithCallback, and onSelected hands a non-null id to the
 * select listener.
 */
package com.telrilin.projectx.popup;

import app.util.Callbacks;
import app.util.MathUtil;
import app.functional.Consumer;
import app.functional.Listener;
import app.functional.Receiver;
import app.common.Utils;
import app.screen.Popup;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.screens.PopupScreen;

import java.util.Comparator;

public class MergeSelectPopup extends PopupScreen implements Consumer<MergeData>, Receiver<SocialNetwork>, Listener<Callbacks.BiConsumer<Popup, String>> {
    /**
     * Weighted sum of three comparisons, resolved cases weighted most, then level points, then
     * chapter stars; callers use only its sign. If compareFloats yields -1, 0 or 1, more cases
     * with fewer points and stars gives 10000 - 1000 - 100 = 8900, still positive.
     */
    static final Comparator<MergeData> scoreComparator = new Comparator<MergeData>() {
        @Override
        public final int compare(MergeData object1, MergeData object2) {
            // The same object compares equal, which is the case while serverData still points at
            // localData.
            if (object1 == object2) return 0;
            return  10000 * MathUtil.compareFloats(object1.otherCasesResolved, object2.otherCasesResolved)
                    + 1000 * MathUtil.compareFloats(object1.otherLevelPoints, object2.otherLevelPoints)
                    + 100 * MathUtil.compareFloats(object1.otherTotalChapterStars, object2.otherTotalChapterStars);
        }
    };
    private SocialNetwork socialNetwork;
    private Callbacks.BiConsumer<Popup, String> selectListener;

    MergeData localData = new MergeData();
    ChapterApi playerData = GameApp.getService(ChapterApi.class);
    /**
     * Starts as the local data itself until accept supplies the server's, so before that both
     * items show one save and compare as equal.
     */
    private MergeData serverData = localData;
    Callbacks.Consumer<String> onSelected  = new Callbacks.Consumer<String>() {
        @Override
        public final void accept(String fbId) {
            // A null id is never forwarded to the select listener.
            if (fbId != null) {
                a(com.badlogic.gdx.scenes.scene2d.q.disabled);
                if (selectListener != null) selectListener.accept(MergeSelectPopup.this, fbId);
            } else {
                a(com.badlogic.gdx.scenes.scene2d.q.enabled);
            }
        }
    };
    Runnable  fetchLocal = new Runnable() {
        @Override
        public final void run() {
            a(com.badlogic.gdx.scenes.scene2d.q.disabled);
            AppLoader.fetchWithCallback(localData.otherAppId, socialNetwork, onSelected);
        }
    };
    Runnable fetchServer = new Runnable() {
        @Override
        public final void run() {
            a(com.badlogic.gdx.scenes.scene2d.q.disabled);
            AppLoader.fetchWithCallback(serverData.otherAppId, socialNetwork, onSelected);
        }
    };


    @Override
    public final void accept(MergeData data) {
        serverData = data;
    }

    @Override
    public final void receive(SocialNetwork network) {
        socialNetwork = network;
    }

    @Override
    public final void onChange(Callbacks.BiConsumer<Popup, String> listener) {
        selectListener = listener;
    }

    public MergeSelectPopup() {
        super("base.popup.merge.select");
        setBlocking(true);
        persistent = true;
        dimmed = true;
        instant = true;

        addListener("item@1", (com.badlogic.gdx.scenes.scene2d.b.f) new e() {
            @Override
            public final void a(k actor) {
                // A server save ranking higher is taken without confirmation; an equal or lower
                // one needs the typed confirmation, with true marking it as the remote save for
                // MergeConfirmPopup's texts.
                if (scoreComparator.compare(serverData, localData) > 0) {
                    Utils.runIfPresent(fetchServer);
                } else {
                    GameApp.getService(GameScreenManager.class).showPopup(MergeConfirmPopup.class, fetchServer, serverData, true);
                }
            }
        });
        addListener("item@2", (com.badlogic.gdx.scenes.scene2d.b.f) new e() {
            @Override
            public final void a(k actor) {
                // Mirror of the server item: the local save is taken directly only when it ranks
                // strictly higher, otherwise confirmation is asked with false so the local-save
                // text shows.
                if (scoreComparator.compare(serverData, localData) < 0) {
                    Utils.runIfPresent(fetchLocal);
                } else {
                    GameApp.getService(GameScreenManager.class).showPopup(MergeConfirmPopup.class, fetchLocal, localData, false);
                }
            }
        });
    }

    @Override
    public final void refresh() {
        super.refresh();
        // set up local data
        localData.otherAppId = GameApp.getService(PlayerProfile.class).getAppId();
        // setFlags indexes follow these fields: 0 level points, 1 chapter stars, 2 resolved cases.
        localData.otherTotalChapterStars = ChapterApi.countChapterStars(); localData.setFlags[1] = true;
        localData.otherLevelPoints = StatType.LEVEL_POINTS.getValue();            localData.setFlags[0] = true;
        // Minus one: 4 unlocked chapters give 3 resolved cases, and none unlocked gives -1, which
        // isEmptyData still treats as empty.
        localData.otherCasesResolved = ChapterApi.getUnlockedChapterCount() - 1;  localData.setFlags[2] = true;

        new StringBuilder("   SERVER DATA ").append(serverData);
        new StringBuilder("   LOCAL DATA ").append(localData);

        a(com.badlogic.gdx.scenes.scene2d.q.enabled);
        // set up server data
        if (isEmptyData(localData) && !isEmptyData(serverData)) {
            a(com.badlogic.gdx.scenes.scene2d.q.disabled);
            Utils.runIfPresent(fetchServer);
        }
        setNamedActor("item@1", serverData);
        setNamedActor("item@2", localData);
        setText("item@1", (CharSequence) L10n.get("base", "m.pp.merge.request.select.server-save"));
        setText("item@2", (CharSequence) L10n.get("base", "m.pp.merge.request.select.local-save"));
    }

    /**
     * Level points are ignored, so a save with points but no resolved cases and no stars still
     * counts as empty.
     */
    private static boolean isEmptyData(MergeData data) {
        return data.otherCasesResolved <= 0 && data.otherTotalChapterStars <= 0;
    }
}
