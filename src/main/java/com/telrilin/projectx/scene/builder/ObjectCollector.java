/*
 * Scene handler that builds simple images as usual and hands each one on the "object" layer to
 * collected.a. Here collected is the caller's a_2 given to the constructor, so the caller reads
 * the objects after the build.
 */
package com.telrilin.projectx.scene.builder;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.telrilin.overlap2d.model.SimpleImageVO;

/**
 * Collects the actors created for the "object" layer.
 */
public final class ObjectCollector extends AbstractSceneHandler {
	com.badlogic.gdx.utils.a_2<b_2> collected;
	
	public ObjectCollector(com.badlogic.gdx.utils.a_2<b_2> collected) {
		this.collected = collected;
	}
	@Override
	public b_2 createSimpleImage(e parent, SimpleImageVO vo) {
		b_2 item = super.createSimpleImage(parent, vo);
		if ("object".equals(vo.layerName)) {
			collected.a(item);
		}
		return item;
	}

}
