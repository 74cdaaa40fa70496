/*
 * Builds a share badge from a scene and links this actor to its screen_group. It sets the name
 * label, using the default first and last names when the profile name is empty. Each gender
 * assignment rebuilds the avatar preview for the right side and writes the player level into the
 * exp child of lvl.
 */
package com.telrilin.projectx.hud;

import app.events.ActorBuilder;
import app.core2.GameApp;
import app.common.TextUtils2;

import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.WideCharacterSlot;

/** Badge shown when sharing: the player's avatar, name and level. */
public final class PlayerBadgeShare extends ScreenshotActor<CustomizationItem.Gender> implements RenderPass {
	public PlayerBadgeShare() {
		NamedActorGroup badgeGroup = Scenes.createSceneActor("base.actor.badge_share");
		ActorBuilder.attach(this, badgeGroup).done();
		com.badlogic.gdx.scenes.scene2d.r.a((com.badlogic.gdx.scenes.scene2d.b_2) this,
				(com.badlogic.gdx.scenes.scene2d.b_2) (com.badlogic.gdx.scenes.scene2d.e) badgeGroup.findActor("screen_group"));
		
		com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) f("player_name");
		// The label may be missing from the scene, so it is used only when found.
		if(label!=null)label.d(true);
		
		CustomizationService customizationService = GameApp.getService(CustomizationService.class);
		PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
		CharSequence playerName = playerProfile.getName();
		// An empty profile name falls back to the default first name, a space and the default last
		// name.
		if(TextUtils2.isEmpty(playerName)) {
			playerName = customizationService.getDefaultFirstName() + " " + customizationService.getDefaultLastName();
		}
		b("player_name", playerName);
	}

	@Override
	public final void a(CustomizationItem.Gender dt) {
		// The avatar is built from d_4 after the superclass call; the level comes from
		// PlayerProfile at each assignment.
		super.a(dt);

		((WideCharacterSlot)f("avatar_holder")).setPreview(GameApp.getService(CustomizationService.class).createAvatar(d_4, CustomizationService.Side.RIGHT));

		((com.badlogic.gdx.scenes.scene2d.ui.j) ((com.badlogic.gdx.scenes.scene2d.j) f("lvl")).o("exp")).a(GameApp.getService(PlayerProfile.class).getLevel());
	}
}
