/*
 * Builds two scene actors by name once the hub is reached and checks them. In base.dialogue.hud,
 * "keyword" and "keyword@1" must differ in r_2. In base.resources, the button label
 * ui_btn_shop_text must carry exact u_2 and v_2 values. The local server is stopped after the
 * test.
 */
package com.telrilin.projectx.scene.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneHandlerTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Each item is built whole: sized and named as its scene says, its tags applied last. */
	@Test
	public void aSceneItemIsSizedNamedAndTaggedAsItsSceneSays() throws Exception {
		// The scenes are built only after GameRun.toHub returns, so each lookup runs against the
		// state it leaves behind.
		GameRun.toHub();
		final NamedActorGroup dialogue = Scenes.createSceneActor("base.dialogue.hud");
		// Both items come from the one scene actor: r_2 must be false on the plain name and true
		// on the @1 name.
		assertFalse(dialogue.findActor("keyword").r_2);
		assertTrue(dialogue.findActor("keyword@1").r_2);
		// a label inside a button is found by its name, at its item's size
		final b_2 shopText = Scenes.createSceneActor("base.resources").findActor("ui_btn_shop_text");
		// Each value is compared with a delta of 0f, so any difference, however small, fails the
		// test.
		assertEquals(180f, shopText.u_2, 0f);
		assertEquals(70f, shopText.v_2, 0f);
	}
}
