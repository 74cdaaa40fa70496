/*
 * Shows one HogChallenge as a selectable card. link binds the challenge, sets the chapter picture
 * and adds mode icons; refresh picks a Mode from unlock state, selection and star count; setMode
 * applies that Mode to child visibility, the picture's shader and the icon layout. onCreate must
 * run before link or setMode, because it looks up the picture, the stars group and the five stars
 * that they use. Selection taps go to a callback set from outside, and the glow methods and
 * animateToMode play action sequences on children and on the card.
 */
package com.telrilin.projectx.gen.ui;

import app.core2.GameApp;
import cm.common.gdx.link.Linkable;
import cm.common.gdx.util.CollectionUtils;
import cm.common.util.Callback;
import cm.common.util.CallbackHolder;
import cm.common.util.Selectable;
import cm.common.util.progress.ProgressProvider;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.api.GameProgressApi;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.protocol.data.challenge.ChallengeInfo;
import com.telrilin.projectx.protocol.data.challenge.ChallengeKind;
import com.telrilin.projectx.protocol.data.challenge.ChallengeSettings;
import com.telrilin.projectx.protocol.data.challenge.HogChallenge;
import com.telrilin.projectx.screen.components.ModeImages;

public class ActivityComponent extends com.badlogic.gdx.scenes.scene2d.ui.ad<HogChallenge> implements Linkable, ProgressProvider, Selectable, CallbackHolder, Refreshable {
	private com.badlogic.gdx.scenes.scene2d.ui.i sceneImage;
	private com.badlogic.gdx.scenes.scene2d.b_2 starsGroup;
	private MissionStar[] stars;
	private int starCount;

	/**
	 * Each label names a child that setMode shows for that mode and hides otherwise; COMPLETED
	 * uses the child "finish".
	 */
	public enum Mode {
		NORMAL("normal"),
		PRO("pro"),
		NEW("new"),
		SELECTED("selected"),
		LOCKED("locked"),
		INACTIVE("inactive"),
		COMPLETED("finish"),
		CLUE("clue"),
		;

		private final String label;

		Mode(String label) {
			this.label = label;
		}
	}

	private Mode mode;
	private Callback.ForEachCallback<HogChallenge> callback;

	/**
	 * Holders handed over with the blur shaders in setMode. link sets the two texel values from
	 * the picture's region, while the blur value stays 0.27.
	 */
	private com.badlogic.gdx.graphics.g2d.p texelWidthOffset = new com.badlogic.gdx.graphics.g2d.p("u_texelWidthOffset", 1);
	private com.badlogic.gdx.graphics.g2d.p texelHeightOffset = new com.badlogic.gdx.graphics.g2d.p("u_texelHeightOffset", 1);
	private com.badlogic.gdx.graphics.g2d.p blurSize = new com.badlogic.gdx.graphics.g2d.p("u_blurSize", 0.27f);

	protected ChapterApi chapterService = GameApp.getService(ChapterApi.class);

	private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.ui.i> addedWidgets = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.scenes.scene2d.ui.i>();

	/**
	 * Attached to the ui_scene_selected child in onCreate, it forwards the linked challenge, which
	 * may be null, to the callback given through setCallback.
	 */
	private final com.badlogic.gdx.scenes.scene2d.b.e selectionListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
		@Override
		public void a(k inputEvent) {
			if (callback != null) {
				if (callback != null) {
					// result is not used, the callback runs in every mode
					isInteractive();
				}
				callback.call(data);
			}
		}
	};

	@Override
	public void link(HogChallenge e) {
		// update data
		super.link(e);

		// remove all previous widgets if exists
		for (com.badlogic.gdx.scenes.scene2d.ui.i addedWidget : addedWidgets) {
			addedWidget.h();
			com.badlogic.gdx.utils.h.a(addedWidget);
		}
		addedWidgets.d();

		// Clearing mode makes isInteractive true, so the final setSelected(false) is not blocked
		// by the previous challenge's mode. It therefore runs refresh, which picks a mode for the
		// new data, or INACTIVE when data is null.
		mode = null;
		if (data != null) {
			ChallengeInfo info = chapterService.getChallengeInfo(data.infoId);
			sceneImage.a(ak.fit);
			sceneImage.b(chapterService.getChapterImage(info.chapterId));
			com.badlogic.gdx.scenes.scene2d.b.i drawable = sceneImage.i_3;
			if (drawable instanceof com.badlogic.gdx.scenes.scene2d.b.r) {
				com.badlogic.gdx.scenes.scene2d.b.r bounds = (com.badlogic.gdx.scenes.scene2d.b.r) drawable;
				com.badlogic.gdx.graphics.g2d.v textureBounds = bounds.h;
				// Stores the reciprocals of the region's E and F; for example, 512 gives about
				// 0.00195. Drawables of any other type keep the values from an earlier link.
				texelHeightOffset.b[0] = 1f / textureBounds.E;
				texelWidthOffset.b[0] = 1f / textureBounds.F;
			}
			sceneImage.b(true);
			com.badlogic.gdx.scenes.scene2d.r.a(sceneImage, this);
			GameProgressApi gameProgressApi = GameApp.getService(GameProgressApi.class);
			int currentSettings = gameProgressApi.getSettingsIndex(data.chapterId);
			// HOG_KIND challenges use the first settings entry, while other kinds use the player's
			// saved index for the chapter. When settings is null, no icons are added.
			ChallengeSettings settings = CollectionUtils.getOrNull(data.settingsList, data.kind == ChallengeKind.HOG_KIND ? 0 : currentSettings);
			if (settings != null) {
				addWidget(ModeImages.getImage(settings.primaryMode));
				addWidget(ModeImages.getImage(settings.secondaryMode));
				addWidget(ModeImages.getImage(settings.tertiaryMode));
			}
		}
		setSelected(false);
	}

	@Override
	public void setCallback(Object callback) {
		this.callback = (Callback.ForEachCallback<HogChallenge>) callback;
	}

	@Override
	public Object getCallback() {
		return callback;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
		// Every mode-labelled child is hidden first, so that among them only the child for this
		// mode stays visible. mode must be non-null, since its label is read.
		for (Mode m : Mode.values()) {
			setChildVisible(m.label, false);
		}
		setChildVisible(mode.label, true);
		setChildVisible("Default", Mode.INACTIVE != mode);
		// LOCKED, INACTIVE and COMPLETED also hide "position", and starsGroup receives the same
		// interactive flag.
		boolean interactive = isInteractive();
		if (!interactive) {
			setChildVisible("position", false);
		}
		starsGroup.b(interactive);

		// shaders
		sceneImage.b_4 = null;
		sceneImage.c_6 = new com.badlogic.gdx.graphics.g2d.p[] {null};
		// Both fields were just reset, so a mode with no case here, such as NORMAL, leaves no
		// shader program and a single null entry. COMPLETED sets only the grayscale program and
		// keeps that null entry.
		if (mode == Mode.SELECTED) { // blur
			sceneImage.b_4 = ShaderManager.Shaders.OnePassBlurShader.shaderProgram;
			sceneImage.c_6 = new com.badlogic.gdx.graphics.g2d.p[] {texelWidthOffset, texelHeightOffset, blurSize};
		} else if (mode == Mode.LOCKED) { // bnw-blur
			sceneImage.b_4 = ShaderManager.Shaders.OnePassGrayscaleBlurShader.shaderProgram;
			sceneImage.c_6 = new com.badlogic.gdx.graphics.g2d.p[] {texelWidthOffset, texelHeightOffset, blurSize};
		} else if (mode == Mode.COMPLETED) { // bnw
			sceneImage.b_4 = ShaderManager.Shaders.GrayscaleShader.shaderProgram;
		}

		// positions
		com.badlogic.gdx.scenes.scene2d.b_2 modesPlaceholder = findNestedChild(mode.label, "modes_placeholder");
		// Icons are placed only when the current mode's child contains a modes_placeholder, whose
		// own fields give the anchor for the layout.
		com.badlogic.gdx.scenes.scene2d.r.a(modesPlaceholder != null, addedWidgets);
		if (modesPlaceholder != null) {
			modesPlaceholder.b(false);
			f.a(modesPlaceholder.s_2, modesPlaceholder.t_2 + modesPlaceholder.v_2 * 0.5f, com.badlogic.gdx.scenes.scene2d.r.c(-20), modesPlaceholder.u_2, addedWidgets);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// These lookups must come before setMode(INACTIVE), which dereferences sceneImage and
		// starsGroup.
		sceneImage = (com.badlogic.gdx.scenes.scene2d.ui.i) findChild("scene_pic");
		starsGroup = findChild("stars_group");
		stars = findChildren(MissionStar.class, "star_1", "star_2", "star_3", "star_4", "star_5");

		setMode(Mode.INACTIVE);
		addChildListener("ui_scene_selected", selectionListener);

		// initial state
		hideChildren("pos_1", "pos_2", "pos_3", "pos_n", "pos_n_txt", "silver_glow", "gold_glow");
		resetChildren("silver_glow", "gold_glow");
	}

	/**
	 * Null image names are skipped. Each added image is recorded so that the next link can take it
	 * off again.
	 */
	private void addWidget(String imageInfo) {
		if (imageInfo != null) {
			com.badlogic.gdx.scenes.scene2d.ui.i image = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.scenes.scene2d.ui.i.class);
			image.b(imageInfo);
			com.badlogic.gdx.scenes.scene2d.r.f(image);
			a(image);

			addedWidgets.a(image);
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// The mode is chosen in order of precedence: no data, then a locked chapter, then
		// selection, then stars and clues.
		if (data == null) {
			setMode(Mode.INACTIVE);
		} else if (!ChapterApi.isUnlocked(data.chapterId)) {
			setMode(Mode.LOCKED);
		} else {
			GameProgressApi gameProgressApi = GameApp.getService(GameProgressApi.class);
			if (isSelected()) {
				setMode(Mode.SELECTED);
				// price
				long price = gameProgressApi.getPlayPrice(data);
				setChildrenVisible(price > 0, "play_price", "energyImage");
				setChildText("play_price", price);
			} else {
				// starCount is updated only for unselected cards, so getProgress keeps the last
				// count while the card is selected.
				starCount = gameProgressApi.getStarCount(data);
				boolean pro = starCount >= 5;
				for (int i = 0; i < 5; i++) {
					// Below five stars, star i fills when starCount > i; from five on, the same
					// five stars show the second row and fill when starCount > i + 5. With 7 stars
					// the card is pro and stars 0 and 1 are filled; with 3, stars 0 to 2 are
					// filled.
					stars[i].setFilled(starCount > (pro ? i + 5 : i));
				}
				ChapterApi chapterService = this.chapterService;
				String cluesKey = chapterService.getCluesKey(data.chapterId);
				// -1 is the default passed for the chapter's clue key, so NEW needs both zero
				// stars and that default value.
				int clues = (Integer) chapterService.storage.getSection(chapterService.accountApi.account.id).getValue(cluesKey, -1);
				setChildVisible("position", false);
				// COMPLETED is tested before pro, since any count of ten or more also counts as
				// pro.
				if (starCount >= 10) {
					setMode(Mode.COMPLETED);
				} else if (pro) {
					setMode(Mode.PRO);
				} else if (starCount == 0 && clues == -1) {
					setMode(Mode.NEW);
				} else {
					setMode(Mode.NORMAL);
				}
				String clueInfo = chapterService.findClue(data.chapterId);
				// Shown after setMode, because setMode hides every mode child, CLUE included.
				if (clueInfo != null) {
					setChildVisible(Mode.CLUE.label, true);
					com.badlogic.gdx.scenes.scene2d.r.b(false, findNestedChild(Mode.CLUE.label, "modes_placeholder"));
				}
				resetChildren("silver_glow", "gold_glow");
			}
		}
	}

	public boolean isInteractive() {
		// True for NORMAL, PRO, NEW, SELECTED and CLUE, and also for a null mode, as after link
		// clears it.
		return mode != Mode.LOCKED && mode != Mode.INACTIVE && mode != Mode.COMPLETED;
	}

	@Override
	public void setSelected(boolean selected) {
		// Non-interactive cards ignore selection changes and are not refreshed here.
		if (isInteractive()) {
			super.setSelected(selected);
			refresh();
		}
	}

	@Override
	public float getProgress() {
		// Ten stars give 1.0 and 7 give 0.7.
		return starCount / 10f;
	}

	@Override
	public void showSilverGlow() {
		// The gold glow gets an action before the silver sequence starts; showGoldGlow does the
		// reverse with the silver glow.
		addChildActions("gold_glow", com.badlogic.gdx.scenes.scene2d.a.b.a(false));
		addChildActions("silver_glow", com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0, null), com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, null),
				com.badlogic.gdx.scenes.scene2d.a.b.d(0, 1, null), com.badlogic.gdx.scenes.scene2d.a.b.a(false)
		);
	}

	@Override
	public void showGoldGlow() {
		addChildActions("silver_glow", com.badlogic.gdx.scenes.scene2d.a.b.a(false));
		addChildActions("gold_glow", com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0, null), com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.3f, null),
				com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.6f), com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.3f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.a(false)
		);

		// Queued on the card itself under the tag starsAnimationTag.
		addTaggedActions("starsAnimationTag", this, com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.05f, 0.3f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.c(-1, 0.15f, null), com.badlogic.gdx.scenes.scene2d.a.b.c(2, 0.3f, null), com.badlogic.gdx.scenes.scene2d.a.b.c(-1, 0.15f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, 0.3f, null)
		);
	}

	public void animateToMode(final Mode mode) {
		com.badlogic.gdx.scenes.scene2d.r.f(this);
		final com.badlogic.gdx.scenes.scene2d.b_2 goldGlow = findChild("gold_glow");
		final com.badlogic.gdx.scenes.scene2d.b_2 starsGroup = findChild("stars_group");
		com.badlogic.gdx.scenes.scene2d.r.c(this, goldGlow, starsGroup);
		goldGlow.b(false);
		com.badlogic.gdx.scenes.scene2d.r.a(1f, goldGlow, starsGroup);
		starsGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.4f, com.badlogic.gdx.math.e.w));
		a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(1.1f, 1.1f, 0.25f, com.badlogic.gdx.math.e.x),
				com.badlogic.gdx.scenes.scene2d.a.b
						.d(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 1.1f, 0.15f, com.badlogic.gdx.math.e.w), com.badlogic.gdx.scenes.scene2d.a.b.c(2, 0.15f, null)),
				com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
					@Override
					public void run() {
						// setMode and refresh run only when this action executes, not when
						// animateToMode is called. Because every branch of refresh calls setMode
						// again from the data, the mode that remains is the one refresh picks.
						h(1);
						setMode(mode);
						refresh();
						e(0f, 1.1f);
						goldGlow.b(true);
						goldGlow.a(com.badlogic.gdx.scenes.scene2d.a.b
								.c(com.badlogic.gdx.scenes.scene2d.a.b.a(0.6f, com.badlogic.gdx.math.e.w), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
						starsGroup.i();
						starsGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.4f, com.badlogic.gdx.math.e.x));
					}
				}),
				com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.1f, 1.1f, 0.15f, com.badlogic.gdx.math.e.x),
						com.badlogic.gdx.scenes.scene2d.a.b.b(0, 0.15f, null)),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.25f, com.badlogic.gdx.math.e.w)));
	}
}
