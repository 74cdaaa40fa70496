/*
 * Handed by the selection screen to a case's showLockedText, this runs the unlock sequence on the
 * "unlock_animation" actor. One action chain effects the case and plays the "unlock" Spine
 * animation, waits 1.6 seconds, then records the unlock as shown and updates counts, cases and
 * gates.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.ui.widget.CaseScreen;

final class CaseSelectionScreen$7 implements Runnable {
	final CaseSelectionScreen screen;
	final CaseScreen caseItem;

	CaseSelectionScreen$7(CaseSelectionScreen screen, CaseScreen item) {
		this.screen = screen;
		caseItem = item;
	}

	@Override public void run() {
		screen.findActorById("unlock_animation").a(b.b(a_2.a(q.disabled), b.a(true), b.d(a_2.a(new Runnable() {
			@Override public void run() {
				caseItem.a(b.b(b.d(1.3f, 1.3f, 0.26f, null), a_2.b(1.4f), b.d(1, 1, 0.1f, e.C)));
			}
		}), a_2.a(new Runnable() {
			@Override public void run() {
				((SpineActor) screen.findActorById("unlock_animation")).setAnimation("unlock", false);
			}
		})), a_2.b(1.6f), b.a(false), a_2.a(new Runnable() {
			@Override public void run() {
				r.f(screen.currentScene);
				screen.updateCasesCount();

				// The case's model is the ChapterDataConfig that loadSeason built the case from.
				String chapterId = ((ChapterDataConfig) caseItem.model).chapterId;
				// With this flag stored, isAnimShown returns true for the chapter, so
				// registerNotices does not play the unlock again.
				GameApp.getService(ShownAnimStore.class).storage.put(ShownAnimStore.animShownKey(chapterId), true);

				screen.refresh();

				screen.updateGates();
				screen.findActorById("gate").a(b.d(1, 0.4f, null));
				screen.findActorById("playChapter").a(b.d(1, 0.4f, null));
			}
		})));
	}
}
