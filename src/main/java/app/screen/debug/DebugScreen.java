/*
 * Debug overlay screen that places labels and a Debug button on its stage, each scaled and aligned
 * to the layout. Pressing the button calls removeScreen for selectedType when it is set. On wide
 * desktop screens with AppInfo.initialized true, it also tries to show a safe-zone image, centered
 * and scaled by ScreenLayout.scaleFactor.
 */
package app.screen.debug;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.screen.BaseScreen;
import app.screen.Screen;
import app.screen.ScreenLayout;
import app.ui.style.StyleProvider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.r;

public final class DebugScreen
	extends BaseScreen {

	/**
	 * Field initializers run before this body, so debugButton, infoLabel, toggle and statusLabel
	 * already exist here.
	 */
	public DebugScreen() {
		stage.a(q.childrenOnly);
		infoLabel.label.c("");
		debugButton.a(new com.badlogic.gdx.scenes.scene2d.b.f() {

			@Override
			public final void a(k rdevent, float f, float f1) {
				if (selectedType != null)
					manager.removeScreen(selectedType);
			}
		});
		if (PlatformUtils.isWeb())
			statusLabel.b(false);
		else {
			toggle.a(q.disabled);
			toggle.b(false);
		}
		// Safe-zone overlay is only shown on wide screens in desktop debug builds
		if (ScreenLayout.isWide && AppInfo.isDesktop() && AppInfo.initialized)
			try {
				l texture = new l(
						Gdx.files
								.b("x_safezone.png"));
				com.badlogic.gdx.scenes.scene2d.b.r image = new com.badlogic.gdx.scenes.scene2d.b.r(new v(
						texture));
				safeZone = (r) ActorBuilder.add(this, new r(image)).scale(ScreenLayout.scaleFactor).center().get();
			} catch (Exception e) {
				return;
			}
	}

	public final boolean hasSafeZone() {
		return safeZone != null;
	}

	public final void setSafeZoneVisible(boolean flag) {
		if (safeZone != null)
			safeZone.b(flag);
	}

	public Class<? extends Screen> selectedType;
	/**
	 * Fields initialize in declaration order, so margin and buttonScale are set before the actors
	 * below use them.
	 */
	private int margin = ScreenLayout.isWide ? 100 : 10;
	/**
	 * Inverts the layout scale; for example, a hudScale of 0.5 gives 2.0.
	 */
	private final float buttonScale  = 1.0f / (PlatformUtils.isWeb() ? ScreenLayout.menuScale : ScreenLayout.hudScale);
	private TextButton debugButton = (TextButton) ActorBuilder.add(this, new TextButton("Debug",
			GameApp.getService(StyleProvider.class).getSkin())).scale(buttonScale).pack().alignWithOffset(
					f.a_2.BOTTOM_RIGHT, -margin, 0)
			.get();
	/**
	 * Aligned relative to debugButton, which must therefore be declared above it.
	 */
	public InfoLabel infoLabel = (InfoLabel) ActorBuilder
			.add(this, new InfoLabel())
			.scale(buttonScale).pack()
			.alignTo(debugButton, f.a_2.OUTSIDE_CENTER_LEFT, -10, 0).get();
	public FpsLabel fpsDisplay = (FpsLabel) ActorBuilder.add(this, new FpsLabel())
			.alignWithOffset(f.a_2.TOP_LEFT, margin, 0)
			.scale(buttonScale).pack()
			.get();
	private ToggleLabel toggle = (ToggleLabel) ActorBuilder.add(this, new ToggleLabel())
			.align(f.a_2.CENTER_LEFT)
			.scale(buttonScale).pack()
			.get();
	public InfoLabel statusLabel = (InfoLabel) ActorBuilder.add(this, new InfoLabel())
			.scale(buttonScale)
			.pack().alignWithOffset(f.a_2.BOTTOM_LEFT, margin, 0).get();
	private r safeZone;

}
