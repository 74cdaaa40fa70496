/*
 * Shows one ranked row from a SocialScore: its position from the list index, the resolved display
 * name, the localized score and an avatar. setup must run before setModel. When loadAvatar returns
 * false, the row shows an avatar built from the customization service if every slot is filled, and
 * the default userpic otherwise. Selection swaps the background for the highlight and sets the
 * name and score to full alpha.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.lookup.IndexConsumer;
import app.ui.style.StyleProvider;
import app.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.hog.hud.SocialScore;
import com.telrilin.projectx.localization.L10n;

public final class RankedItemView extends BaseComponent<SocialScore> implements IndexConsumer {
	private j positionLabel, nameLabel, scoreLabel;
	private i selectionImage, avatarHolder;
	private CharacterSlot2 spineAvatar;
	public i background;
	private float defaultAlpha = 1;
	StyleProvider service = GameApp.getService(StyleProvider.class);
	SocialService profileService = GameApp.getService(SocialService.class);
	/**
	 * Made at field setup, before setup runs, and passed to loadAvatar for each model.
	 */
	private final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> avatarSlot = findHolder("item_avatar_holder");

	@Override
	public void setup() {
		super.setup();
		positionLabel = f("item_position");
		nameLabel = f("item_name");
		acceptLayer("item_name", nameLabel);
		scoreLabel = f("item_score");
		// Kept so that deselecting brings back the name label's own alpha.
		defaultAlpha = nameLabel.B.a;

		background = f("item_bg");
		selectionImage = f("item_selection");
		avatarHolder = f("item_avatar_holder");
		avatarHolder.a(d.g());
		avatarHolder.b("base-main>userpic_nill");
		avatarHolder.a(d.c());
		spineAvatar = f("item_spine_avatar");
	}

	@Override
	public final void setModel(SocialScore model) {
		super.setModel(model);
		// Both avatar views are hidden first, so a reused row drops the last model's avatar.
		r.a(false, avatarHolder, spineAvatar);
		avatarHolder.a(ak.fit);
		if (!profileService.loadAvatar(model.network, model.friendId, avatarSlot)) {
			CustomizationService customs = GameApp.getService(CustomizationService.class);
			// The built avatar is used only when every customization slot is filled for the
			// current gender.
			if (CustomizationService.hasAllSlots(customs.getActualItems(), customs.getGender())) {
				spineAvatar.setModel(customs.createAvatar(CustomizationService.Side.LEFT));
				spineAvatar.b(true);//show
			} else {
				avatarHolder.b("base-main>userpic_nill");
				avatarHolder.b(true);
			}
		}
		c("item_name", (CharSequence) profileService.resolveDisplayName(model.network, model.friendId));
		scoreLabel.a(L10n.formatLong(model.value));
	}

	@Override
	public void accept(int index) {
		positionLabel.a(index);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		selectionImage.b(selected);
		background.b(!selected);
		r.a(selected ? 1f : defaultAlpha, nameLabel, scoreLabel);
	}
}
