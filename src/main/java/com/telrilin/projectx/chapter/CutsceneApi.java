/*
 * Lets chapter code find a cutscene point of interest by its resource id and forward UI commands
 * as notices. findPoi searches every cutscene of the current chapter through ChapterApi. On
 * desktop, a failed search passes each point's fields to fieldLogger. accept stores the cutscene
 * context that this handler holds.
 */
package com.telrilin.projectx.chapter;

import app.core2.GameApp;
import app.functional.Consumer;
import app.notice.NoticeHandler;
import app.reflect.ClassUtils;
import app.reflect.ReflectUtils;
import app.collections.CodeWriter;
import app.lookup.Matcher;
import app.common.TextUtils2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.utils.b.c;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.CutsceneActivity;
import com.telrilin.projectx.activity.CutsceneContext;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.ui.commands.CutsceneCommand;

import java.util.List;

public class CutsceneApi extends NoticeHandler implements Consumer {
    /**
     * Reacts only to a field named resourceId, building a name and value text from the value read
     * through ClassUtils. It always returns false.
     */
    public static final Matcher<Object, c> fieldLogger = new Matcher<Object, c>() {
        @Override
        public final boolean matches(Object target, c field) {
            if ("resourceId".equals(field.a.getName())) {
                new StringBuilder(" field ").append(field.a.getName()).append(" : ").append((Object) ClassUtils.getFieldValue(field, target));
            }
            return false;
        }
    };
    /** for dump all fields */
    public static final Matcher<Object, c> fieldDumper = new Matcher<Object, c>() {
        @Override
        public final boolean matches(Object target, c field) {
            Object value = ClassUtils.getFieldValue(field, target);
            CodeWriter debug = CodeWriter.getInstance();
            debug.append(" field " + field.a.getName() + " : ");
            if (value instanceof List<?>) {
                for (Object item : (List<?>) value) {
                    debug.append(item);
                }
                debug.replaceAll(new String[]{"THopaNode", "\n\t\tTHopaNode", "TDialogNode", "\n\tTDialogNode", "??????", ""});
                debug.toString();
            } else {
                new StringBuilder(" field ").append(field.a.getName()).append(" : ").append(value);
            }
            return false;
        }
    };

    private CutsceneContext scene;

    @Override
    public final void accept(Object value) {
        // The value is cast unchecked, so anything other than a CutsceneContext throws
        // ClassCastException here.
        scene = (CutsceneContext) value;
    }

    @SuppressWarnings("unchecked")
    public static HopaNode findPoi(String resourceId) {
        try {
            List<CutsceneActivity> cutscenes = GameApp.getService(ChapterApi.class).currentChapter.item.cutscenes;
            for (final CutsceneActivity cutscene : cutscenes) {
                for (HopaNode poi : cutscene.pois) {
                    if (TextUtils2.contentEquals((CharSequence) poi.resourceId, (CharSequence) resourceId)) {
                        return poi;
                    }
                }
            }

            // The field pass runs only when this comparison with the Desktop constant holds, and
            // only after no point matched.
            if (com.badlogic.gdx.a_2.a_3.Desktop == Gdx.app.e()) {
                for (final CutsceneActivity cutscene : cutscenes) {
                    for (final HopaNode poi : cutscene.pois) {
                        for (c field : ReflectUtils.getAllFields(poi.getClass())) fieldLogger.matches(poi, field);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public final void uiEvent(b_2 actor, String eventKey, CutsceneCommand args) {
        new StringBuilder("CutsceneApi.uiEvent() actorName: ").append(actor.p_3).append(" CutSceneCommand ").append(args);
        // Listeners receive the actor, the event key and the command, in that order.
        post("EVENT_UI_COMMAND", actor, eventKey, args);
    }
}
