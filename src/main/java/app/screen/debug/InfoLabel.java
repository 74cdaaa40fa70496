/*
 * Group holding one default-style label, whose text is set to the AppInfo version at construction.
 * The label is public so other code can replace that text.
 */
package app.screen.debug;

import app.core.AppInfo;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.ui.style.StyleProvider;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public final class InfoLabel
	extends e {

	public InfoLabel() {
		label = (j) ActorBuilder.addBlankLabel(
				this,
				GameApp.getService(StyleProvider.class).getSkin().a(
						"default", j.LabelStyle.class)).layout().get();
		a(q.disabled);
		label.c(AppInfo.getVersion());
	}

	public j label;
}
