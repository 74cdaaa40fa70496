/*
 * A scene handler for the autopsy minigame that keeps items of the "object" and "shadow" layers
 * out of accepts. It turns "object"-layer simple images into PolygonOutline actors carrying the
 * image's polygons, and other images fall back to the inherited creation. The AutopsyMinigame
 * service is looked up once, at construction.
 */
package com.telrilin.projectx.scene.builder;

import app.events.ActorBuilder;
import app.core2.GameApp;
import app.common.TextUtils2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.hog.hud.PolygonOutline;

/**
 * Specific implementation for autopsy minigame.
 */
public final class AutopsyItemBuilder extends AbstractSceneHandler {
	AutopsyMinigame objectFactory;

	public AutopsyItemBuilder() {
		super();
		// The service must already be registered with GameApp when this handler is constructed.
		objectFactory = GameApp.getService(AutopsyMinigame.class);
	}

	@Override
	public boolean accepts(MainItemVO item) {
		if ("object".equals(item.layerName) && "shadow".equals(item.layerName)
				&& TextUtils2.isEmpty(item.itemIdentifier)) {
		}
		if ("shadow".equals(item.layerName) && !item.itemIdentifier.endsWith("_s")) {
		}
		new StringBuilder("Autopsy minigame: \"shadow\" layer contains object with incorrect identifier: ").append(item.itemIdentifier);
		// Result: false for any item on the "object" or "shadow" layer, true for all others.
		return !"object".equals(item.layerName) && !"shadow".equals(item.layerName);
	}

	@Override
	public b_2 createSimpleImage(e parent, SimpleImageVO image) {
		if ("object".equals(image.layerName)) {
			PolygonOutline outline = (PolygonOutline) ActorBuilder.of(parent, new PolygonOutline()).named(image.imageName).get();
			r.f(outline);
			// An image with no shape gives the outline null vertices.
			outline.setVertices(image.shape == null ? null : image.shape.polygons);
			return outline;
		} else {
			return super.createSimpleImage(parent, image);
		}
	}
}
