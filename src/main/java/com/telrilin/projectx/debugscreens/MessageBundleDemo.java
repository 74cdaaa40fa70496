/*
 * Loads two I18NBundle assets, "message1" and "message2", and formats each one's "msgWithArgs"
 * entry with an int, a double, a Date and a long. The first result is printed to stderr and shown
 * as a centred label; the second is only printed, along with its raw pattern. I18NBundle.a is set
 * to false before the first lookup and to true before the second.
 */
package com.telrilin.projectx.debugscreens;

import app.assets.AssetManagerFacade;
import com.telrilin.projectx.screens.BaseScreen;
import app.core2.GameApp;
import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.utils.I18NBundle;
import com.telrilin.projectx.accessors.FontType;

import java.util.Date;

public class MessageBundleDemo extends BaseScreen {
	public MessageBundleDemo() {
		I18NBundle.a(false);
		I18NBundle mbundle = GameApp.getService(AssetManagerFacade.class).get("message1", I18NBundle.class);
		System.err.println(mbundle.get("msg"));

		// Both bundles get the same four argument types, so any difference in output comes from
		// the bundle text and the I18NBundle.a setting.
		String msgWithArgs = mbundle.format("msgWithArgs", 23423, 3.141592653589793D, new Date(System.currentTimeMillis()), System.currentTimeMillis());
		System.err.println(msgWithArgs);
		ActorBuilder.label(this, FontType.roboto_condensed_xxl_border, msgWithArgs).align(f.a_2.CENTER).build();

		I18NBundle.a(true);
		I18NBundle mbundle2 = GameApp.getService(AssetManagerFacade.class).get("message2", I18NBundle.class);
		String msgWithArgs2 = mbundle2.format("msgWithArgs", 23423, 3.141592653589793D, new Date(System.currentTimeMillis()), System.currentTimeMillis());
		System.err.println(mbundle2.get("msgWithArgs"));
		System.err.println(msgWithArgs2);
	}
}
