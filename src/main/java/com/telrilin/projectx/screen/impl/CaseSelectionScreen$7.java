package com.telrilin.projectx.screen.impl;

import app.core2.GameApp;
import cm.common.util.Refreshable;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.api.FlagsApi;
import com.telrilin.projectx.gen.ui.CaseItem;
import com.telrilin.projectx.protocol.level.ChapterData;
import com.telrilin.projectx.ui.layout.AnimationActor;

/**
 * Last step of the unlock: scales the case, plays the unlock animation, then stores the chapter
 * flag so it does not play again.
 */
final class CaseSelectionScreen$7 implements Runnable {
	final CaseSelectionScreen screen;
	final CaseItem caseItem;

	CaseSelectionScreen$7(CaseSelectionScreen screen, CaseItem item) {
		this.screen = screen;
		caseItem = item;
	}

	@Override public void run() {
		// Touch is off for the whole sequence; the 1.6s wait covers the 1.3x scale, 1.4s hold and
		// shrink back.
		screen.addActions("unlock_animation", a_2.a(q.disabled), b.a(true), a_2.d(a_2.a(new Runnable() {
			@Override public void run() {
				CaseSelectionScreen.applyActions(caseItem, b.d(1.3f, 1.3f, 0.26f, null), a_2.b(1.4f), a_2.d(1, 1, 0.1f, e.C));
			}
		}), a_2.a(new Runnable() {
			@Override public void run() {
				((AnimationActor) screen.findActor("unlock_animation")).setAnimation("unlock", false);
			}
		})), a_2.b(1.6f), b.a(false), a_2.a(new Runnable() {
			@Override public void run() {
				// Input comes back only after the animation, matching the blocking done when the
				// unlock started.
				r.e(new com.badlogic.gdx.scenes.scene2d.b_2[]{screen.root});
				screen.updateCasesCount();

				FlagsApi store = GameApp.getService(FlagsApi.class);
				String chapterId = ((ChapterData) caseItem.getData()).id;
				// Stored before refreshing so the cases no longer show as new.
				store.storage.put(FlagsApi.key(chapterId), true);

				Refreshable.Disposer.apply(screen.cases);

				screen.updateGates();
				screen.addAction("gate", b.d(1, 0.4f, null));
				screen.addAction("playChapter", b.d(1, 0.4f, null));
			}
		}));
	}
}
