/*
 * Saves case reports and answers queries about shown animations, using a StringKeyStore registered
 * under case_report.save by setup. setup must run before any other method reads or writes storage.
 * saveCaseReport copies localized text into a LoadingState and then waits for loadShownAnims
 * before the state can be stored. The shown marks are fetched from SessionTracker once and cached
 * in memory for later calls.
 */
package com.telrilin.projectx.chapter;

import app.core2.GameApp;
import app.collect2.ArrayMap;
import app.core2.Setupable;
import app.platform.io.StorageManager;
import app.serial.StorableSerializers;
import app.serial.StringKeyStore;
import app.util.Callbacks;

import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.results.LoadingState;
import com.telrilin.projectx.customization.StatType;

import java.util.ArrayList;
import java.util.HashMap;

public class ShownAnimStore implements Setupable {
    public StringKeyStore storage;
    /**
     * Stays empty until the first sync returns data, and while it is empty every loadShownAnims
     * call syncs again.
     */
    private ArrayMap<String, Long> animCache = new ArrayMap<String, Long>(String.class, Long.class, (byte) 0);

    @Override
    public final void setup() {
        storage = GameApp.getService(StorageManager.class).add(new StringKeyStore("case_report.save", "SAVE_FILE_PASSWORD", StorableSerializers.profileDataSerializer));
    }

    /**
     * Each paragraph map keeps its keys, while its values are replaced by their localized text.
     */
    public final void saveCaseReport(final String caseId, final CaseReportActivity report) {
        final LoadingState state = new LoadingState();
        // The report is stored under caseId and flushed only when this consumer runs, which
        // happens through state.statisticLoader.
        final Callbacks.Consumer done = new Callbacks.Consumer() {
            @Override
            public final void accept(Object value) {
                storage.put(caseId, state);
                storage.flush();
            }
        };
        state.name = state.strings.getLocalizedText(null, report.caseName);
        for (HashMap<String, String> paragraphs : report.paragraphs) {
            HashMap<String, String> paragraph = new HashMap<String, String>();
            for (final String key : paragraphs.keySet()) {
                paragraph.put(key, state.strings.getLocalizedItemText(paragraphs.get(key)));
            }
            state.pending.add(paragraph);
        }
        final ArrayList<HashMap<String, String>> statistic = report.statistic;
        // the statistic entries are filled in by the report once the shown marks are known
        GameApp.getService(ShownAnimStore.class).loadShownAnims(state.statisticLoader(statistic, done));
    }

    public final LoadingState loadCaseReport(String caseId) {
        // Reads back the state stored under caseId.
        return storage.getAs(caseId, LoadingState.class);
    }


    public final void loadShownAnims(final Callbacks.Consumer<ArrayMap<String, Long>> callback) {
        if (!animCache.isEmpty()) {
            callback.accept(animCache);
        } else {
            GameApp.getService(SessionTracker.class).syncMarkers(new Callbacks.Consumer<ArrayMap<String, Long>>() {
                @Override
                public final void accept(ArrayMap<String, Long> _animCache) {
                    // Markers are cached before the callback runs, so a callback that calls
                    // loadShownAnims again is answered from the cache.
                    animCache.putAll(_animCache);
                    callback.accept(_animCache);
                }
            });
        }
    }

    public final boolean isAnimShown(String markId) {
        // The key has a fixed suffix, e.g. "m1" reads "m1_anim_shown", and a missing key counts as
        // false.
        return storage.getBoolean(animShownKey(markId), false);
    }

    public static String animShownKey(String markId) {
        return markId + "_anim_shown";
    }

    public static String completeAnimShownKey(String markId) {
        // For "m1" this gives "m1_complete_anim_shown".
        return markId + "_complete_anim_shown";
    }

    public final int getAlignmentCount(StatType value) {
        // Every value other than BELIEVER, HUMANIST and XENOCENTRIC, including null, is read as
        // SKEPTIC. The enum name is the storage key and the default is 0.
        if (value != StatType.BELIEVER && value != StatType.HUMANIST && value != StatType.XENOCENTRIC) {
            StatType fallback = StatType.SKEPTIC;
            value = fallback;
        }
        return storage.getInt(value.name(), 0);
    }
}
