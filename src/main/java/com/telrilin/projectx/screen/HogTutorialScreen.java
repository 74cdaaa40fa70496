/*
 * Runs a scripted tutorial on the hidden-object screen, one step at a time. registerNotices builds
 * the tutorial scene and a dimming overlay and enters TUTORIAL_START. The hog-start notice in
 * setConfig turns on unlimited mode, cancels hint reminders and enters TUTORIAL_TRASH_BIN.
 * goToStep records the step, then places actors, a shared dialog bubble and tap listeners. The
 * TRASH_BIN, HINT and NAME_HINT steps each end when a tap calls fadeOutThen with a GoToEndStep, so
 * the next step starts only after the bubble's hide completes. TUTORIAL_END offers a continue
 * button that undoes the setConfig changes.
 */
package com.telrilin.projectx.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.PolygonOutline;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.glow.GlowFade;
import com.telrilin.projectx.scene.glow.GlowFollower;
import com.telrilin.projectx.ui.widget.HintButton;
import com.telrilin.projectx.ui.widget.ScrambleHintPanel;
import com.telrilin.projectx.ui.widget.TutorialDialog;
import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.screen.ScreenLayout;
import app.util.MathUtil;

public class HogTutorialScreen extends HogScreen {
	NamedActorGroup scene;
	com.badlogic.gdx.scenes.scene2d.ui.h overlay;

	/**
	 * Its unlimited flag is true only from the hog-start notice until the continue button in
	 * TUTORIAL_END is pressed.
	 */
	HogController progress = GameApp.getService(HogController.class);
	/**
	 * Its reminderCancelled flag follows the same window as progress.unlimited.
	 */
	HintManager timer2 = GameApp.getService(HintManager.class);
	/**
	 * The one dialog bubble used by every step. TRASH_BIN creates it and TUTORIAL_END replaces it;
	 * HINT and NAME_HINT only change its text, so they rely on it already existing.
	 */
	TutorialDialog bubble;

	/**
	 * Current step, set before goToStep's switch; GoToEndStep reads it to pick the following step.
	 */
	TutorialStep step;

	/**
	 * Only TUTORIAL_START and TUTORIAL_TRASH_BIN are entered by name; the later steps are reached
	 * only through GoToEndStep.
	 */
	enum TutorialStep {
		TUTORIAL_START, TUTORIAL_TRASH_BIN, TUTORIAL_HINT, TUTORIAL_NAME_HINT, TUTORIAL_END
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		// Other notices pass through to the base class unchanged.
		if (notice.matchesId(HogController.eventHogStart)) {
			progress.unlimited = true;
			// The score display is refreshed right after unlimited changes; the close listener in
			// TUTORIAL_END does the same after clearing it.
			hud.updateScore();
			timer2.reminderCancelled = true;
			goToStep(TutorialStep.TUTORIAL_TRASH_BIN);
		}
	}

	@Override
	public final void registerNotices() {
		// The scene must exist before goToStep runs, because every case looks up its actors by
		// name.
		scene = ActorBuilder.attach(this, Scenes.createSceneActor("base.hog.tutorial")).layout().build();
		// The overlay starts fully transparent; showOverlay() and fadeOutThen() animate its alpha
		// between 0 and 0.5. It only dims: taps pass through it to the steps' targets under it.
		overlay = ActorBuilder.attach(scene, new com.badlogic.gdx.scenes.scene2d.ui.h()).fillParent().color(Color.BLACK).center().alpha(0).touchable(false).build();
		super.registerNotices();
		// Runs after super.registerNotices() and after scene and overlay are built, since
		// TUTORIAL_START reads scene actors and hud.hintHolder.
		goToStep(TutorialStep.TUTORIAL_START);
	}

	@Override
	public final void unregisterNotices() {
		super.unregisterNotices();
		overlay.h();
		// Once scene and overlay are null, goToStep must not run again until registerNotices
		// rebuilds them.
		overlay = null;
		scene.h();
		scene = null;
	}

	/**
	 * Base time used in TRASH_BIN: the item panel's action gets animDuration (0.5) and the trash's
	 * action gets twice that (1.0).
	 */
	private final float animDuration = 0.5f;

	void goToStep(TutorialStep step) {
		this.step = step;
		switch (step) {
			case TUTORIAL_START:
				hideActors(new String[]{"battery", "trash"});
				scene.findActor("item2").b(false);
				scene.findActor("tutorial_hint").b(false);
				hud.hintHolder.b(false);
				break;

			// Needs progress.slots to hold a non-null first entry whose itemId names an item on
			// board.itemStage.
			case TUTORIAL_TRASH_BIN:
				// The item picked for this step is the first slot's (the current item in a tutorial);
				// the trash actor is placed over that item on the board.
				final HogItem item = ArrayUtils.getFirstOrNull(progress.slots);
				final SpineActor trash = (SpineActor) scene.findActor("trash");
				trash.i();
				trash.j();

				f.a(trash, board.itemStage.b(item.itemId));
				trash.setAnimation("animation", true);

				// show item panel
				final ScrambleHintPanel itemPanel = (ScrambleHintPanel) scene.findActor("item2");
				itemPanel.b(false);
				itemPanel.setModel(item);
				itemPanel.a(q.disabled);
				// place the panel next to the first slot
				b_2 slot = hud.getItemComponents()[0];
				if (ScreenLayout.isWide) itemPanel.a(slot.l_2.s_2, slot.l_2.t_2 + slot.t_2);
				else itemPanel.a(slot.l_2.s_2 + slot.s_2, slot.l_2.t_2);

				// Default offset is (100, 0). Narrow gives (280, 400) and wide gives (100, -50).
				// Narrow is tested first, so it wins if both flags are set.
				int bubbleOffsetX = 100;
				int bubbleOffsetY = 0;
				if (ScreenLayout.isNarrow) {
					bubbleOffsetX = 280;
					bubbleOffsetY = 400;
				} else if (ScreenLayout.isWide) {
					bubbleOffsetY = -50;
				}

				// show bubble
				r.e(bubble);
				bubble = ActorBuilder.attach(scene, TutorialDialog.getTutorial().setLongText(L10n.get("base", "m.tutorial.hog.trash-bin")))
						.align(trash, ScreenLayout.isWide ? f.a_2.OUTSIDE_CENTER_TOP : f.a_2.OUTSIDE_CENTER_LEFT, bubbleOffsetX, bubbleOffsetY)
						.visible(false).build();
				if (ScreenLayout.isNarrow) {
					bubble.h(.8f);
				}
				showOverlay();

				itemPanel.a(b.a(animDuration, b.a(true)));
				trash.a(b.a(animDuration * 2, b.a(true)));
				// Tapping the trash marks the first slot's item as found, hides the panel and
				// fades out before moving on.
				trash.a(new e() {
					@Override
					public void a(k event) {
						r.e(trash);
						progress.tapItem(item.itemId);
						itemPanel.b(false);
						fadeOutThen(new GoToEndStep(HogTutorialScreen.this));
					}
				});
				break;

			// Reuses the bubble from TRASH_BIN, so this step must not run first.
			case TUTORIAL_HINT:
				bubble.setText(L10n.get("base", "m.tutorial.hog.hint"));
				final HintButton hintButton = (HintButton) scene.findActor("tutorial_hint");
				r.b(0, hintButton);
				hintButton.b(true);
				hintButton.showAttention();
				hintButton.setModel(Long.valueOf(timer2.getHintCount()));
				hintButton.a(b.d(1, 1, null));
				f.a(hintButton, hud.hintHolder);
				f.a(bubble, hintButton, f.a_2.OUTSIDE_LEFT_TOP, ScreenLayout.isWide ? r.c(-200) : 0, ScreenLayout.isWide ? bubble.v_2 : bubble.z());
				showOverlay();

				final SpineActor battery = (SpineActor) scene.findActor("battery");
				battery.i();
				battery.j();
				// The battery actor is placed over the board item with the fixed id "car-battery".
				final PolygonOutline carBattery = (PolygonOutline) board.itemStage.b("car-battery");

				f.a(battery, carBattery);
				battery.setAnimation("animation", true);

				// Tapping the hint button does not advance the step. It fades out, spends a hint
				// and animates toward the battery, and the step ends only when the battery itself
				// is tapped.
				hintButton.a(new e() {
					@Override
					public void a(k event) {
						hintButton.b(this);
						fadeOutThen(new Runnable() {
							@Override
							public void run() {
								hud.hintHolder.b(true);
								hud.hintHolder.i();

								timer2.useHint(10000);
								hintButton.b(false);
								Vector2 pos = hintButton.a(null, new Vector2(hintButton.u_2 * .5f, hintButton.v_2 * .5f));

								// The distance runs from the hint button's centre to carBattery's
								// centre, with both centres converted by a(null, ...) before
								// subtracting.
								float d = carBattery.a(null, new Vector2(carBattery.u_2 / 2, carBattery.v_2 / 2)).sub(pos).len(); // calculate distance in px
								// MathUtil.mapRange gets d with the bounds 0, r.c(3000), 0 and 2.
								// The result times both carBattery's and battery's actions, so the
								// two stay in step.
								float time = MathUtil.mapRange(d, 0, r.c(3000), 0, 2);
								carBattery.a(b.a(time, b.a(false)));
								battery.a(b.a(time, b.a(true)));
							}
						});
					}
				});

				battery.a(new e() {
					@Override
					public void a(k event) {
						carBattery.b(true);
						r.e(battery);
						progress.tapItem(carBattery.p_3);
						fadeOutThen(new GoToEndStep(HogTutorialScreen.this));
					}
				});
				break;

			case TUTORIAL_NAME_HINT:
				final ScrambleHintPanel itemPanel2 = (ScrambleHintPanel) scene.findActor("item2");
				// Needs at least four slots. The panel is reused from TRASH_BIN and now enabled.
				final HogItem item2 = progress.slots[3];
				itemPanel2.setModel(item2);
				itemPanel2.b(true);
				itemPanel2.a(q.enabled);

				// place the panel next to the fourth slot
				slot = hud.getItemComponents()[3];
				itemPanel2.a(slot.l_2.s_2 + slot.s_2, slot.l_2.t_2);

				String text = L10n.get("base", "m.tutorial.hog.tap-hint");
				bubble.setText(text);
				// Wide layouts use r.c(-250) and r.d(-250); other layouts use r.c(50) and
				// r.d(150).
				float bubbleX = r.c(ScreenLayout.isWide ? -250 : 50);
				float bubbleY = r.d(ScreenLayout.isWide ? -250 : 150);
				f.a(bubble, itemPanel2, f.a_2.OUTSIDE_LEFT_TOP, bubbleX, bubbleY);
				showOverlay();

				// These values are captured before any tap moves bg or preview. PreviewTapListener
				// uses them to put the actors back on release.
				float bgStartPos = itemPanel2.o("bg").s_2;
				float bgPos0 = ScreenLayout.isWide ? itemPanel2.o("preview").s_2 : itemPanel2.o("preview").t_2;
				float bgPos1 = ScreenLayout.isWide ? itemPanel2.o("bg").u_2 : itemPanel2.o("bg").v_2;
				b_2 bgGlow = itemPanel2.o("bgGlow");
				bgGlow.a(b.b(b.b(b.b(0.5f), b.d(1, 0.75f, null), b.d(0, 0.75f, null)))); // visible

				// tapping the panel reveals the item preview
				final b_2 sizeActor = itemPanel2.o("size");
				sizeActor.j();
				// The runnable runs only after the preview animation on bg completes. It then
				// fades out, retargets the bubble onto the board item and waits for a tap on it.
				final PreviewTapListener previewTapListener = new PreviewTapListener(this, bgGlow, itemPanel2, bgPos0, new Runnable() {
					@Override
					public void run() {
						fadeOutThen(new Runnable() {
							@Override
							public void run() {
								final String text = L10n.format("base", "m.tutorial.hog.collect-item", item2.name);
								bubble.setText(text);

								final com.badlogic.gdx.scenes.scene2d.ui.i image = board.itemStage.b(item2.itemId);
								image.j();
								Vector2 p = h.b(Vector2.class);
								Vector2 center = p.set(image.u_2 * .5f, image.v_2 * .5f);
								p = image.a(null, center);
								p = scene.a(p);
								// accumulated scale of the image and its parents
								float scale = 1;
								b_2 root = image;
								// Each factor along the parent chain is multiplied in. For
								// example, 0.5 on the image and 2 on its parent give 1.
								while (root != null) {
									scale *= root.y_2;
									root = root.l_2;
								}
								// The image moves into scene with that combined scale and is
								// placed so its centre lands on p, where it was drawn on the
								// board.
								scene.a(image);
								image.h(scale);
								image.a(p.x - image.u_2 * .5f, p.y - image.v_2 * .5f);
								h.a(p);

								f.a(bubble, image, f.a_2.OUTSIDE_CENTER_BOTTOM, r.c(-150), r.d(-100));
								bubble.show(0.5f);

								final GlowFollower glow = h.b(GlowFollower.class);
								// A pooled glow follows the image. It is released in the tap
								// listener below, once the item is collected.
								glow.attach = false;
								glow.a(HintButton.highlightColor);
								glow.setScale(1);
								r.b(0.75f, glow);
								glow.follow(image);
								glow.a(b.a(1, b.b(b.c(GlowFade.create(1.75f, 2), GlowFade.create(1.25f, 2)))));

								image.a(new e() {
									@Override
									public void a(k event) {
										image.b(this);
										progress.tapItem(item2.itemId);
										glow.i();
										glow.h();
										h.a(glow);
										fadeOutThen(new GoToEndStep(HogTutorialScreen.this));
									}
								});
							}
						});
					}
				}, bgPos1, bgStartPos);

				sizeActor.a(previewTapListener);
				break;

			// The old bubble finishes hiding before it is replaced with a centred one that carries
			// a continue button.
			case TUTORIAL_END:
				bubble.hide(new Runnable() {
					@Override
					public void run() {
						r.e(bubble);

						// Hides the tutorial scene and undoes what setConfig turned on: unlimited
						// mode and cancelled reminders.
						final e closeRunner = new e() {
							@Override
							public void a(k event) {
								scene.b(false);
								progress.unlimited = false;
								hud.updateScore();
								timer2.reminderCancelled = false;
							}
						};

						final String text = L10n.get("base", "m.tutorial.hog.button-continue");
						// Shows the count progress.countItems() gives when the step begins.
						final String text2 = L10n.format("base", "m.tutorial.hog.find-remaining", progress.countItems());

						bubble = ActorBuilder.attach(scene, TutorialDialog.getTutorial().setButton(text, closeRunner))
								.text(text2).align(overlay, f.a_2.CENTER)
								.visible(false).build();
						bubble.show(0.5f);
					}
				});
				break;
		}
	}

	/**
	 * Needs bubble to be non-null. The overlay fades toward its 0.5 dim while the bubble shows
	 * over 0.5.
	 */
	private void showOverlay() {
		bubble.i();

		overlay.i();
		overlay.a(b.d(0.5f, 1, com.badlogic.gdx.math.e.w));

		bubble.show(0.5f);
	}

	/**
	 * onDone runs only after the bubble's hide completes. The overlay fades to 0 alongside it
	 * without waiting.
	 */
	private void fadeOutThen(Runnable onDone) {
		bubble.i();
		bubble.hide(onDone);

		overlay.i();
		overlay.a(b.d(0, 0.2f, null));

	}

}
