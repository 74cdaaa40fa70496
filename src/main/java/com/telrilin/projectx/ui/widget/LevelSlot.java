/*
 * Drives one slot in a list of hidden-object contexts. link binds a HogContext: it finds the
 * context's list position, loads its preview into scenePic, sets the blur texel sizes from the
 * preview region and adds one icon per available mode. refresh then derives a SlotState from
 * unlock status, selection, stars, hard mode and story grind, and setState switches the named
 * groups and the scenePic shader to match. Taps go to the consumer given through receive.
 */
package com.telrilin.projectx.ui.widget;

import app.core.AppInfo;
import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.events.Weighted;
import app.util.Callbacks;
import app.util.Disposable;
import app.util.Releasable;
import app.functional.Accessor;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.ChapterAchievementHandler;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.activity.ChallengeConfiguration;
import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.HogMode;
import com.telrilin.projectx.hud.SceneModeUtils;

public class LevelSlot extends BaseComponent<HogContext> implements Weighted, Disposable, Accessor, Releasable, MailEventListener {
	/**
	 * Each label names a group toggled through setEnabledFor; setState turns every label off and
	 * then turns only the current one on.
	 */
	public enum SlotState { NORMAL(LABEL_NORMAL), HARD(LABEL_HARD), NEW(LABEL_NEW), SELECTED(LABEL_SELECTED),
												LOCKED(LABEL_LOCK), INACTIVE(LABEL_INACTIVE), COMPLETED(LABEL_FINISH), CLUE(LABEL_CLUE);

		private final String label;
		private SlotState(String label) {
			this.label = label;
		}
	}
	private static final String LABEL_NEW = "new";
	private static final String LABEL_SELECTED = "selected";
	private static final String LABEL_HARD = "hard";
	private static final String LABEL_NORMAL = "normal";
	private static final String LABEL_LOCK = "locked";
	private static final String LABEL_INACTIVE = "inactive";
	private static final String LABEL_FINISH = "finish";

	private static final String LABEL_CLUE = "clue";

	/**
	 * Null right after link until the next setState.
	 */
	private SlotState state;
	/**
	 * Star count out of 10: 10 or more makes the slot COMPLETED, and getWeight divides by 10, so 7
	 * stars weigh 0.7.
	 */
	private int stars;
	/**
	 * Index of the model in getHogContexts, set in link; refresh shows pos_1 to pos_3 for 0 to 2
	 * and pos_n with position+1 from 3 on, so 4 shows "5"; -1 with 0 stars gives NEW.
	 */
	private int position;
	/**
	 * Set in link from the chosen challenge configuration; refresh checks it after COMPLETED but
	 * before NEW and CLUE.
	 */
	private boolean hardMode;

	public b_2 silverGlow;
	public b_2 goldGlow;
	private com.badlogic.gdx.scenes.scene2d.ui.i scenePic;

	private Callbacks.Consumer<HogContext> listener;
	/**
	 * These uniforms are shared by both blur states; link replaces the initial 1f with reciprocals
	 * of the preview region's F and E, so 512 gives about 0.00195, while blurSize stays 0.27.
	 */
	private com.badlogic.gdx.graphics.g2d.p texelWidthOffset = new com.badlogic.gdx.graphics.g2d.p("u_texelWidthOffset", 1f);
	private com.badlogic.gdx.graphics.g2d.p texelHeightOffset = new com.badlogic.gdx.graphics.g2d.p("u_texelHeightOffset", 1f);
	private com.badlogic.gdx.graphics.g2d.p blurSize = new com.badlogic.gdx.graphics.g2d.p("u_blurSize", 0.27f);

	protected ChapterApi gameProgress = GameApp.getService(ChapterApi.class);
	/**
	 * Mode icons that addPicture created for the current model; link empties this before adding
	 * new ones, and setState passes it to r.a.
	 */
	private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.ui.i> actors = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.ui.i>();

	@Override
	public void receive(Object data) {
		// The stored consumer is what selectListener calls and what get returns.
		listener = (Callbacks.Consumer<HogContext>) data;
	}

	public void setState(SlotState state) {
		this.state = state;
		for (SlotState slotState : SlotState.values()) {
			setEnabledFor(slotState.label, false);
		}
		setEnabledFor(state.label, true);
		// The "Default" group is on for every state except INACTIVE.
		setEnabledFor("Default", state != SlotState.INACTIVE);

		boolean interactive = isInteractive();
		// The position group is only ever turned off here; refresh turns on a single badge, and
		// only when the slot is not selected.
		if (!interactive || selected) {
			setEnabledFor("position", false);
		}
		setEnabledFor("stars", interactive);

		// Cleared first so no shader from the previous state remains: SELECTED gets a blur, LOCKED
		// a grayscale blur, COMPLETED grayscale with no uniforms, and the other states none.
		scenePic.b_4 = null;
		scenePic.c_6 = new com.badlogic.gdx.graphics.g2d.p[] { null };
		if (state == SlotState.SELECTED) {
			scenePic.b_4 = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.OnePassBlurShader.shaderProgram;
			scenePic.c_6 = new com.badlogic.gdx.graphics.g2d.p[] { texelWidthOffset, texelHeightOffset, blurSize };
		} else if (state == SlotState.LOCKED) {
			scenePic.b_4 = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.OnePassGrayscaleBlurShader.shaderProgram;
			scenePic.c_6 = new com.badlogic.gdx.graphics.g2d.p[] { texelWidthOffset, texelHeightOffset, blurSize };
		} else if (state == SlotState.COMPLETED) {
			scenePic.b_4 = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.GrayscaleShader.shaderProgram;
		}

		// The flag is true only for NORMAL, HARD, NEW and CLUE, since a null state already fails
		// on state.label above.
		com.badlogic.gdx.scenes.scene2d.r.a(isInteractive() && state != SlotState.SELECTED, actors);
	}

	@Override
	public void setup() {
		super.setup();

		// scenePic has to be found before setState(INACTIVE) below, which writes its shader
		// fields.
		scenePic = (com.badlogic.gdx.scenes.scene2d.ui.i) o("scene_pic");
		silverGlow = o("silver_glow");
		goldGlow = o("gold_glow");
		com.badlogic.gdx.scenes.scene2d.r.a(false, silverGlow, goldGlow);


		setState(SlotState.INACTIVE);
		a("ui_scene_selected", selectListener);
		disableAll("pos_1", "pos_2", "pos_3", "pos_n", "pos_n_txt");
		if (AppInfo.initialized) {
			a("pos_1", false);
			a("pos_2", false);
			a("pos_3", false);
			a("pos_n", false);

			addActorTo(new com.badlogic.gdx.scenes.scene2d.b.e() {
				@Override
				public void a(com.badlogic.gdx.scenes.scene2d.k event) {
					GameApp.getService(ChapterAchievementHandler.class);
					String activityId = model.id;
				}
			}, "pos_1", "pos_2", "pos_3", "pos_n");
		}

		com.badlogic.gdx.scenes.scene2d.r.a(false, silverGlow, goldGlow);
	}

	@Override
	public void link(Object data) {
		super.link(data);

		// Icons from the previous model go through h() and h.a and the array is emptied, so
		// binding a new model does not stack icons.
		for (com.badlogic.gdx.scenes.scene2d.ui.i actor : actors) {
			actor.h();
			com.badlogic.gdx.utils.h.a(actor);
		}
		actors.d();
		state = null;

		// With no model, everything below is skipped, but setActive(false) still runs.
		scenePic.b(this.model != null);
		if (this.model != null) {
			position = gameProgress.getHogContexts().indexOf(this.model);
			scenePic.a(com.badlogic.gdx.utils.ak.fit);
			// A null activity leaves scenePic's current picture in place.
			HogActivity activity = gameProgress.findHogById(this.model.activityId);
			if (activity != null) {
				scenePic.b(gameProgress.getPopupPreview(activity.resourceId));
			}

			// Texel sizes change only when i_3 is a b.r; otherwise the values from the last such
			// preview stay.
			if (scenePic.i_3 instanceof com.badlogic.gdx.scenes.scene2d.b.r) {
				com.badlogic.gdx.graphics.g2d.v region = ((com.badlogic.gdx.scenes.scene2d.b.r) scenePic.i_3).h;
				texelHeightOffset.b[0] = 1f / region.E;
				texelWidthOffset.b[0] = 1f / region.F;
			}

			com.badlogic.gdx.scenes.scene2d.r.a(scenePic, this);

			HogController controller = GameApp.getService(HogController.class);
			int activityStars = controller.getActivityStars(this.model.id);
			boolean contains = HogMode.ZERO == this.model.mode;
			// the ZERO mode always uses the first configuration
			ChallengeConfiguration configuration = ArrayUtils.getAtOrNull(this.model.challengesConfigurations, contains ? 0 : activityStars);
			if (configuration != null) {
				//show available modes
				addPicture(SceneModeUtils.objectModeImage(configuration.objectsMode));
				addPicture(SceneModeUtils.sceneModeImage(configuration.sceneMode));
				addPicture(SceneModeUtils.classicModeImage(configuration.wordsMode));

				b_2 placeholder = o("modes_placeholder");
				placeholder.b(false);
				// y is t_2 plus half of v_2, so t_2 40 and v_2 30 give 55; the icons go to f.a
				// with s_2, that y, r.c(-20f) and u_2.
				float y = placeholder.t_2 + placeholder.v_2 * 0.5f;
				com.badlogic.gdx.scenes.scene2d.f.a(placeholder.s_2, y, com.badlogic.gdx.scenes.scene2d.r.c(-20f),placeholder.u_2, actors);

				hardMode = configuration.hardMode;
			}
		}

		// state was reset to null above and isInteractive counts null as interactive, so this call
		// deactivates the slot and runs refresh, which assigns a real state.
		setActive(false);
	}

    private void addPicture(String imageSkinName) {
        // A mode with no image name adds no icon.
        if (imageSkinName != null) {
            com.badlogic.gdx.scenes.scene2d.ui.i actor = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.scenes.scene2d.ui.i.class);
            actor.b(imageSkinName);
            com.badlogic.gdx.scenes.scene2d.r.f(actor);
            a((com.badlogic.gdx.scenes.scene2d.b_2) actor);
			actors.a(actor);
        }
    }

    @Override
	public void refresh() {
		super.refresh();

		// Precedence: no model gives INACTIVE, a locked activity gives LOCKED (or NORMAL with the
		// QA unlock option on), and a selected slot gives SELECTED; the remaining cases depend on
		// stars and hard mode.
		if (model == null) {
			setState(SlotState.INACTIVE);
		} else if (!ChapterApi.isActivityUnlocked(model.id)) {
			setState(SlotState.LOCKED);

			if (AppInfo.initialized && GameApp.getService(DebugMenu.class).isOptionOn(DebugMenu.DebugOption.QA_UNLOCK.toString())) {
				setState(SlotState.NORMAL);
			}
		} else {
			HogController controller = GameApp.getService(HogController.class);
			if (selected) {
				setState(SlotState.SELECTED);
				long hogCost = controller.getHogCost(model);
				// A cost of 0 hides both the price and the energy image.
				a(hogCost > 0, "play_price", "energyImage");
                c("play_price", hogCost);
			} else {
				stars = controller.getGrindStars(model);
				c("stars_value", stars + "/10");
				int position = this.position;
				setEnabledFor("position", false);
				if (position == 0) {
					a("pos_1", true);
				} else if (position == 1) {
					a("pos_2", true);
				} else if (position == 2) {
					a("pos_3", true);
				} else if (position >= 3) {
					a("pos_n", true);
					c("pos_n_txt", position + 1);
				}

				String storyGrind = gameProgress.resolveStoryGrindId(model.id);
				// Order matters: a fully starred hard slot is COMPLETED, not HARD; NEW needs zero
				// stars and position -1, and CLUE needs a story grind id.
				if (stars >= 10) {
					setState(SlotState.COMPLETED);
				} else if (hardMode) {
					setState(SlotState.HARD);
				} else {
					if (stars == 0 && this.position == -1) {
						setState(SlotState.NEW);
					} else if(storyGrind != null) {
						setState(SlotState.CLUE);
					} else {
						setState(SlotState.NORMAL);
					}
				}
				com.badlogic.gdx.scenes.scene2d.r.a(false, silverGlow, goldGlow);
			}
		}
	}

	public boolean isInteractive() {
		return !(state == SlotState.LOCKED || state == SlotState.INACTIVE || state == SlotState.COMPLETED);
	}

	@Override
	public void setActive(boolean active) {
		// LOCKED, INACTIVE and COMPLETED slots ignore activation and are not refreshed here.
		if (isInteractive()) {
			super.setActive(active);
			refresh();
		}
	}

	@Override
	public float getWeight() {
		return stars / 10f;
	}

	@Override
	public void dispose() {
		// Hides silverGlow and shows goldGlow, sets goldGlow with r.b(0f), then runs a timed chain
		// on it (0.3, 0.6, 0.3) that ends with a(false); the slot itself gets a separate five-step
		// chain.
		silverGlow.i();
		silverGlow.b(false);

		goldGlow.i();
		goldGlow.b(true);
		com.badlogic.gdx.scenes.scene2d.r.b(0f, goldGlow);
		goldGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.3f, null), com.badlogic.gdx.scenes.scene2d.a.b.b(0.6f), com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.3f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));

		resetAll();
		a(com.badlogic.gdx.scenes.scene2d.a.b.b(
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.05f, 0.3f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.c(-1f, 0.15f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.c(2f, 0.3f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.c(-1f, 0.15f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.3f, null))
		);
	}

	@Override
	public void release() {
		// Mirror of dispose for silverGlow, using a shorter two-step chain of 1 each and no chain
		// on the slot.
		goldGlow.i();
		goldGlow.b(false);

		silverGlow.i();
		silverGlow.b(true);
		com.badlogic.gdx.scenes.scene2d.r.b(0f, silverGlow);
		silverGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null), com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 1f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
	}

	@Override
	public Object get() {
		return listener;
	}

	/**
	 * Registered on "ui_scene_selected" in setup; taps do nothing without a consumer or while the
	 * slot is not interactive.
	 */
	private final com.badlogic.gdx.scenes.scene2d.b.e selectListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.k event) {
			if (listener != null) {
				if(listener != null && isInteractive()){
					listener.accept(model);
				}
			}
		}
	};

	/** How far the slot is shown, as its alpha (0 hidden, 1 shown). */
	public final void setProgress(float progress) {
		com.badlogic.gdx.scenes.scene2d.r.b(progress, this);
	}

	private void resetAll() {
		i();
	}
}
