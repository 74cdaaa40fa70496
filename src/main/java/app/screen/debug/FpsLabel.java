/*
 * Label group that rewrites its text with the current frames per second on each a(float) call. The
 * text is green above 30, yellow above 20 and red otherwise.
 */
package app.screen.debug;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.ui.style.StyleProvider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public final class FpsLabel
	extends e {

	public FpsLabel() {
		label = (j) ActorBuilder.addLabel(
				this,
				GameApp.getService(StyleProvider.class).getSkin().a(
						"default", j.LabelStyle.class), "fps:100").layout().get();
		fpsText = new StringBuilder("fps:");
		a(q.disabled);
	}

	@Override
	public final void a(float f) {
		super.a(f);
		// Truncating to 4 characters keeps the "fps:" prefix and drops the old number, so one
		// builder serves every frame. For example, 45 fps shows "fps:45" in green.
		fpsText.setLength(4);
		int i = Gdx.graphics.getFramesPerSecond();
		fpsText.append(TextUtils2.formatNumber(i));
		label.a(fpsText);
		label.a(((i > 30) ? Color.GREEN
				: (i > 20) ? Color.YELLOW
						: Color.RED));
	}

	j label;
	final StringBuilder fpsText;
}
