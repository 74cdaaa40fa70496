/*
 * Serves as the base screen for the minigames, tied to a presenter that the code casts to
 * TimedStage for its id and reward bar. Each accept rebuilds the subclass layout, then refreshes
 * the shared HUD's top text and reward bar. When tutorialActive is set, setConfig shows a tutorial
 * overlay on a Reset state change. On completion it builds a Marker from the score and shows
 * MinigameResultPopup, which clears the cache and screen stack when hidden. Title, description and
 * subtitle come from the activity found by the presenter's id, chosen by its exact class.
 */
package com.telrilin.projectx.minigame3;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.accessors.FieldExtractor;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.activity.AutopsyActivity;
import com.telrilin.projectx.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.activity.ConnectionWiresActivity;
import com.telrilin.projectx.activity.CutsceneActivity;
import com.telrilin.projectx.activity.DecodingActivity;
import com.telrilin.projectx.activity.FindingCluesActivity;
import com.telrilin.projectx.activity.FingerprintsActivity;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.activity.InterrogationActivity;
import com.telrilin.projectx.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.activity.RadioInterceptionActivity;
import com.telrilin.projectx.activity.RestoreImageActivity;
import com.telrilin.projectx.activity.SearchAreaActivity;
import com.telrilin.projectx.activity.ShootingActivity;
import com.telrilin.projectx.activity.TriangulationActivity;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.results.Marker;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.MinigameResultPopup;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.util.Preloader;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.common.TextUtils2;
import app.common.Utils;
import app.functional.Consumer;

public abstract class MinigameScene<T, M extends Consumer<T>>
		extends com.telrilin.projectx.screen.ModelScreen<T, M> {

	/**
	 * Created on the first Reset that shows the tutorial, then reused, together with the two
	 * tutorial fields below.
	 */
	private Preloader overlay;
	private com.badlogic.gdx.scenes.scene2d.d.a_2 tutorialPrimary;
	private com.badlogic.gdx.scenes.scene2d.d.a_2 tutorialSecondary;

	/**
	 * Built by a field initializer, so this HUD is added to the scene before anything a subclass
	 * constructor adds.
	 */
	protected NamedActorGroup hud = (NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.minigame.hud"))
			.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP).touchable(q.childrenOnly).build();

	/**
	 * Read only by the Reset branch of setConfig; CraftScene sets it in buildLayout.
	 */
	protected boolean tutorialActive = false;

	/** Hides the tutorial: a tap on it, and on desktop the key code 66. */
	private final com.badlogic.gdx.scenes.scene2d.b.e hideTutorial = new com.badlogic.gdx.scenes.scene2d.b.e() {
		@Override
		public final void a(com.badlogic.gdx.scenes.scene2d.k actor) {
			MinigameScene.this.hideActor("tutorial");
		}
	};

	public MinigameScene() {
		if (PlatformUtils.isDesktop()) {
			// key code 66 hides the tutorial on desktop
			com.badlogic.gdx.scenes.scene2d.b.e.a(null, hideTutorial, new int[] {66});
		}
	}

	@Override
	public final ActorBuilder.Builder<NamedActorGroup> loadScene(String scene) {
		try {
			return ActorBuilder.add(this, Scenes.createSceneActor(scene));
		} catch (Exception e) {
			// Reports the class, scene name, resource label and context id. If Utils.fail returns,
			// null comes back, and a chained call such as BoardScene's align() then fails on it.
			Utils.fail("sceneName not found:  Class: " + getClass().getSimpleName() + "\n    not found: " + scene + "\n getResourceId "
					+ FieldExtractor.getLabelOf(getInfo()) + "\n  getContextId " + ((TimedStage) getPresenter()).getId());
			return null;
		}
	}

	@Override
	public void accept(T object) {
		// super.accept runs first. buildLayout then runs for every accepted object, so subclass
		// layouts must cope with being rebuilt, as BoardScene does by passing its old group to
		// r.e.
		super.accept(object);
		buildLayout();

		r.g(hud);
		// Set after buildLayout; the presenter must be a TimedStage here for the reward bar.
		setTextOf("minigameTop", getSubtitle());
		setValueOf("reward_bar", (TimedStage) getPresenter());
	}

	protected abstract void buildLayout();

	@Override
	public void setConfig(Notice notice) {
		super.setConfig(notice);
		// Matches a state-change notice whose argument is the Reset state. Other state changes,
		// and any notice while tutorialActive is false, fall through to the completion check.
		if (tutorialActive && notice.matchesArg(TimedStage.EVENT_STATE_CHANGE, TimedStage.State.Reset)) {
			// The overlay and both tutorial actions are made once, from the presenter and the HUD
			// actor found at that moment; later resets reuse them.
			if (overlay == null) {
				overlay = new Preloader<T>();
				tutorialPrimary = TimedStage.createListener((TimedStage) getPresenter());
				tutorialSecondary = com.badlogic.gdx.scenes.scene2d.d.g(findActorById("base.minigame.hud"));
			}
			// Everything from here runs on each Reset, so the background, the actions and the
			// tutorial value are added again every time.
			this.addBackground(overlay);

			// add UI
			addSequenceActions(findActorById("spine"), com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f),
					SpineActor.createActorOn(findActorById("spine"), "animation"));
			// look the tap animation up by name, falling back to the spine lookup
			SpineActor tapAnimation;
			if (TextUtils2.isEmpty((CharSequence) "tap_animation2")) {
				tapAnimation = null;
			} else {
				tapAnimation = (SpineActor) r.a(getStage(), "tap_animation2", r.S);
			}
			(tapAnimation == null
					? (SpineActor) r.a(getStage(), "tap_animation2", SpineActor.nameOrSkeletonFilter)
					: tapAnimation).setAnimation("animation", true);
			// The same two action objects are attached on every Reset.
			addActorAction("tutorial", tutorialPrimary);
			addActorAction("tutorial", tutorialSecondary);
			setRawValue("tutorial", hideTutorial);
		} else if (notice.matchesId(TimedStage.EVENT_MINI_GAME_COMPLETED)) {
			// Argument 0 is the score as a Long, 1 the ratio as an Integer and 2 the float time;
			// other types fail the casts below.
			float time = notice.argFloat(2);
			setTextOf("minigameTop", getSubtitle());

			long score = ((Long) notice.rawArg(0)).longValue();
			int ratio = ((Integer) notice.rawArg(1)).intValue();
			// Built now, with the score divided by 1000 and truncated, so a score of 25999 shows
			// 25. The title and texts are read at completion, not when the popup opens.
			final Marker marker = new Marker(getDescription(), (int) (score / 1000L), ratio, getTitle());
			// The popup opens from a Runnable passed to the stage together with the time argument.
			stage.a(com.badlogic.gdx.scenes.scene2d.a.b.a(time, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
				@Override
				public final void run() {
					GameScreenManager screens = GameApp.getService(GameScreenManager.class);
					Runnable onClose = new Runnable() {
						@Override
						public final void run() {
							// Runs when the result popup is hidden: clears the static cache, then
							// the screen manager's stack.
							MinigameScene.clearCache();
							MinigameScene.this.manager.clearStack();
						}
					};
					MinigameResultPopup popup = screens.showPopup(MinigameResultPopup.class, marker);
					// Set right after showPopup returns, on the popup that call gave back.
					popup.onHidden = onClose;
				}
			})));
		}
	}

	/**
	 * Maps the activity to its resultImage by exact class. A subclass of a listed activity, an
	 * unlisted type or a missing activity gives null.
	 */
	protected String getTitle() {
		org.apache.a.c info = getInfo();
		if (info == null) {
			return null;
		}

		Class<? extends org.apache.a.c> type = info.getClass();
		if (type == AutopsyActivity.class) {
			return ((AutopsyActivity) info).resultImage;
		} else if (type == ChemicalAnalysisActivity.class) {
			return ((ChemicalAnalysisActivity) info).resultImage;
		} else if (type == ConnectionWiresActivity.class) {
			return ((ConnectionWiresActivity) info).resultImage;
		} else if (type == DecodingActivity.class) {
			return ((DecodingActivity) info).resultImage;
		} else if (type == FindingCluesActivity.class) {
			return ((FindingCluesActivity) info).resultImage;
		} else if (type == FingerprintsActivity.class) {
			return ((FingerprintsActivity) info).resultImage;
		} else if (type == HackingActivity.class) {
			return ((HackingActivity) info).resultImage;
		} else if (type == InterrogationActivity.class) {
			return ((InterrogationActivity) info).resultImage;
		} else if (type == JigsawPuzzleActivity.class) {
			return ((JigsawPuzzleActivity) info).resultImage;
		} else if (type == LockPickingActivity.class) {
			return ((LockPickingActivity) info).resultImage;
		} else if (type == RadioInterceptionActivity.class) {
			return ((RadioInterceptionActivity) info).resultImage;
		} else if (type == RestoreImageActivity.class) {
			return ((RestoreImageActivity) info).resultImage;
		} else if (type == SearchAreaActivity.class) {
			return ((SearchAreaActivity) info).resultImage;
		} else if (type == ShootingActivity.class) {
			return ((ShootingActivity) info).resultImage;
		} else if (type == TriangulationActivity.class) {
			return ((TriangulationActivity) info).resultImage;
		}
		return null;
	}

	/**
	 * Label of the activity record; PanelScene loads its puzzle by it and ProgressScene normalizes
	 * it to load the lamp.
	 */
	protected final String getResourceId() {
		return FieldExtractor.getLabelOf(getInfo());
	}

	/**
	 * Looks the activity up by the presenter's id on every call, so the presenter must be a
	 * TimedStage whenever the title, the texts or the resource id are needed.
	 */
	protected final <T extends org.apache.a.c> T getInfo() {
		String contextId = ((TimedStage) getPresenter()).getId();
		return dataManager.findContextFor(contextId);
	}

	/**
	 * Same exact-class lookup on resultText, localized for the current chapter. A missing
	 * activity, an unlisted type or a null resultText gives null without calling L10n.
	 */
	protected String getDescription() {
		org.apache.a.c info = getInfo();
		if (info == null) {
			return null;
		}

		String resource = null;
		Class<? extends org.apache.a.c> type = info.getClass();
		if (type == AutopsyActivity.class) {
			resource = ((AutopsyActivity) info).resultText;
		} else if (type == ChemicalAnalysisActivity.class) {
			resource = ((ChemicalAnalysisActivity) info).resultText;
		} else if (type == ConnectionWiresActivity.class) {
			resource = ((ConnectionWiresActivity) info).resultText;
		} else if (type == DecodingActivity.class) {
			resource = ((DecodingActivity) info).resultText;
		} else if (type == FindingCluesActivity.class) {
			resource = ((FindingCluesActivity) info).resultText;
		} else if (type == FingerprintsActivity.class) {
			resource = ((FingerprintsActivity) info).resultText;
		} else if (type == HackingActivity.class) {
			resource = ((HackingActivity) info).resultText;
		} else if (type == InterrogationActivity.class) {
			resource = ((InterrogationActivity) info).resultText;
		} else if (type == JigsawPuzzleActivity.class) {
			resource = ((JigsawPuzzleActivity) info).resultText;
		} else if (type == LockPickingActivity.class) {
			resource = ((LockPickingActivity) info).resultText;
		} else if (type == RadioInterceptionActivity.class) {
			resource = ((RadioInterceptionActivity) info).resultText;
		} else if (type == RestoreImageActivity.class) {
			resource = ((RestoreImageActivity) info).resultText;
		} else if (type == SearchAreaActivity.class) {
			resource = ((SearchAreaActivity) info).resultText;
		} else if (type == ShootingActivity.class) {
			resource = ((ShootingActivity) info).resultText;
		} else if (type == TriangulationActivity.class) {
			resource = ((TriangulationActivity) info).resultText;
		}

		return (resource == null) ? null : L10n.get(dataManager.getCurrentChapterId(), resource);
	}

	/**
	 * Works like getDescription but reads hudText, and it also covers CutsceneActivity, for which
	 * the title and description lookups return null.
	 */
	protected String getSubtitle() {
		org.apache.a.c info = getInfo();
		if (info == null) {
			return null;
		}

		String resource = null;
		Class<? extends org.apache.a.c> type = info.getClass();
		if (type == AutopsyActivity.class) {
			resource = ((AutopsyActivity) info).hudText;
		} else if (type == ChemicalAnalysisActivity.class) {
			resource = ((ChemicalAnalysisActivity) info).hudText;
		} else if (type == ConnectionWiresActivity.class) {
			resource = ((ConnectionWiresActivity) info).hudText;
		} else if (type == CutsceneActivity.class) {
			resource = ((CutsceneActivity) info).hudText;
		} else if (type == DecodingActivity.class) {
			resource = ((DecodingActivity) info).hudText;
		} else if (type == FindingCluesActivity.class) {
			resource = ((FindingCluesActivity) info).hudText;
		} else if (type == FingerprintsActivity.class) {
			resource = ((FingerprintsActivity) info).hudText;
		} else if (type == HackingActivity.class) {
			resource = ((HackingActivity) info).hudText;
		} else if (type == InterrogationActivity.class) {
			resource = ((InterrogationActivity) info).hudText;
		} else if (type == JigsawPuzzleActivity.class) {
			resource = ((JigsawPuzzleActivity) info).hudText;
		} else if (type == LockPickingActivity.class) {
			resource = ((LockPickingActivity) info).hudText;
		} else if (type == RadioInterceptionActivity.class) {
			resource = ((RadioInterceptionActivity) info).hudText;
		} else if (type == RestoreImageActivity.class) {
			resource = ((RestoreImageActivity) info).hudText;
		} else if (type == SearchAreaActivity.class) {
			resource = ((SearchAreaActivity) info).hudText;
		} else if (type == ShootingActivity.class) {
			resource = ((ShootingActivity) info).hudText;
		} else if (type == TriangulationActivity.class) {
			resource = ((TriangulationActivity) info).hudText;
		}

		return (resource == null) ? null : L10n.get(dataManager.getCurrentChapterId(), resource);
	}
}
