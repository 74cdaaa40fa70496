/*
 * Parses a code into a command, an actor name, a value and a time held in static fields, which the
 * getters and describe read back. Each parse overwrites the last, so the fields must be read
 * before the next parse. matchesActor needs a non-null actor name.
 */
package com.telrilin.projectx.ui.commands;

import app.common.TextUtils2;
import app.common.Utils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;

/**
 * The commands a cutscene's spine events and ui codes carry, written "command:actor:value"
 * ('@', '$' and '::' read as ':', '-' in the command as '_'). The last parsed code is kept in the
 * static fields, shared by every caller.
 */
public enum CutsceneCommand {
    NONE,
    addProgress, setProgress, setTimeIncrease, onComplete, onComplete0, onComplete100, fillMode,
    pause, unpause, play, playAnimation, setAnimation, setAnimationR, addAnimation, playAnimationR, playR, addAnimationR, fastTime2x,
    show, hide, dialog, disable, enable, onDialogEnd, next_mission, pause_time, text,
    // UI
    attach, attachPos, attachSize, attachColor, attachAlpha, attachVisible, collision;

    static String actorName;
    static String value;
    /**
     * NaN until a numeric value is parsed.
     */
    static float time = Float.NaN;
    static CutsceneCommand command = NONE;

    public static String getActorName() {
        return actorName;
    }

    public static float getTime() {
        return time;
    }

    public static String getValue() {
        return value;
    }

    public static CutsceneCommand getCommand() {
        return command;
    }

    public static String describe() {
        return command + " " + actorName + " " + value + " " + time + " ";
    }

    /** A null code resets the state to NONE; missing fields become "", the time is the value read as a float or NaN. */
    public static void parse(String code) {
        if (code == null) {
            command = NONE;
            actorName = value = null;
            time = Float.NaN;
            return;
        }
        // "pause-time@hero$2.5" becomes pause-time:hero:2.5 and splits into three parts. split
        // drops trailing empty parts, so "hide:door:" has only two.
        String[] parts = code.replace("@", ":").replace("$", ":").replace("::", ":").split(":");
        // The dash becomes an underscore, so pause-time finds pause_time; NONE is passed as the
        // fallback for an unknown name.
        command = Utils.enumByName(values(), parts[0].replace("-", "_"), NONE);
        actorName = parts.length > 1 ? parts[1] : "";
        value = parts.length > 2 ? parts[2] : "";
        // For the example value "2.5" the time is 2.5.
        time = TextUtils2.parseFloat(value, Float.NaN);
    }

    /** True when the spine event carries no name to parse. */
    public static boolean isEmpty(com.c.a.h event) {
        return event == null || event.a == null || event.a.name == null;
    }

    /** True when the parsed actor name is the actor's or one of its children's. */
    public static boolean matchesActor(b_2 actor) {
        return actorName.equals(actor.p_3) || r.a(actorName, actor) != null;
    }
}
