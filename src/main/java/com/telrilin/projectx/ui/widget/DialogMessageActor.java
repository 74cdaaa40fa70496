/*
 * Shows one dialog line: a speaker name and a message that a TypewriterAction reveals at 40
 * characters per second. setup must run before a(data), because it captures textPadding and the
 * labels, aligns the name label to the message label and the background to the name label, then
 * starts with everything faded out and the background hidden. Each a(data) resolves the speaker
 * name, localizes the text, sizes the label to its glyph layout, and attaches a fresh typewriter
 * action. animateVisible hands the same flag and fadeDuration to both labels.
 */
package com.telrilin.projectx.ui.widget;

import app.core.AppInfo;
import app.events.ActorBuilder;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.hud.TypewriterAction;
import com.telrilin.projectx.widget.DebugMenu;

public final class DialogMessageActor extends BaseComponent {
	ChapterApi textService = GameApp.getService(ChapterApi.class);
	private PlayerProfile playerInfo = GameApp.getService(PlayerProfile.class);
	private DialogManager dialogRules = GameApp.getService(DialogManager.class);

	private j messageLabel;
	private b_2 nameLabel;
	private b_2 dialogBackground;
	/**
	 * fadeDuration is an int, so animateVisible passes it on as a whole-number float such as 2.0.
	 */
	private int fadeDuration = 2;
	private float textPadding;

	@Override
	public void a(Object data) {
		DialogNode item = (DialogNode) data;
		super.a(item);

		if (item != null) {
			Actor actor = textService.findHopaById(item.actorId);
			// The label is empty when no actor is found for actorId, even for "player". It is the
			// profile name only for "player" with a known actor; otherwise it is the actor's name
			// localized for the current chapter.
			CharSequence label = actor == null ? "" :
					"player".equals(item.actorId) ? playerInfo.getName() :
							L10n.get(textService.getCurrentChapterId(), actor.name);
			b("charname", label);

			j message = (j) o("ui_message_label");
			String menuText2 = textService.getLocalizedText(null, item.dialogueText);
			// The getLocalizedText value survives only if getLocalizedItemText throws.
			try {
				menuText2 = textService.getLocalizedItemText(item.dialogueText);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// textPadding comes from setup; if a(data) runs first, 0 is used.
			message.e(textPadding);
			message.a(menuText2);
			com.badlogic.gdx.graphics.g2d.e glyphLayout = message.v();
			message.c(glyphLayout.b_3, glyphLayout.c);
			message.i();

			final TypewriterAction action = b.a(TypewriterAction.class);
			action.b(message);
			action.charsPerSecond = 40f;
			action.setText(menuText2);
			// onComplete is cleared on every call, so finishing the line triggers no callback.
			action.onComplete = null;
			g("btn_next");
			message.a(action);
			// action.g() is called only when AppInfo is initialized and the DLG_ANIMATION debug
			// option is on; the AppInfo check comes first, so DebugMenu is not fetched before
			// initialization.
			if (AppInfo.initialized && GameApp.getService(DebugMenu.class).isOptionOn(DebugMenu.DebugOption.DLG_ANIMATION.toString())) {
				action.g();
			}
		}
	}

	@Override
	public void setup() {
		super.setup();

		messageLabel = (j) f("ui_message_label");
		messageLabel.a(true);
		messageLabel.a(q.disabled);
		messageLabel.a(f.b.TOP_LEFT.k, f.b.LEFT.k);
		// The label's u_2 is read only after the three calls above, and a(data) reuses it.
		textPadding = messageLabel.u_2;

		nameLabel = o("charname");
		ActorBuilder.align(messageLabel, nameLabel, f.a_2.OUTSIDE_CENTER_BOTTOM, r.b(-20f));

		dialogBackground = o("dialog_bg");
		dialogBackground.a(q.disabled);

		ActorBuilder.align(nameLabel, dialogBackground, f.a_2.CENTER_TOP, r.b(-60f));

		// Both labels start faded out and the background hidden until a caller shows them.
		animateVisible(false);
		dialogBackground.b(false);
	}

	public void animateVisible(boolean visible) {
		float dur = fadeDuration;
		r.a(visible, dur, 0.4f, messageLabel);
		r.a(visible, dur, 0.4f, nameLabel);
	}
}
