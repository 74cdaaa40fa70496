/*
 * Scene handler that decides which scene items it takes and builds images on the "object" layer as
 * PolygonOutline actors. Every other image goes to the inherited createSimpleImage. accepts is a
 * pure layer filter, while createSimpleImage builds the outline, names it after the image and
 * gives it the item's polygons.
 */
package com.telrilin.projectx.scene.builder.hog;

import app.common.TextUtils2;
import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.scene.builder.AbstractSceneHandler;
import com.telrilin.projectx.hog.hud.PolygonOutline;

public final class HiddenObjectFactory extends AbstractSceneHandler {

  @Override
  public final boolean accepts(MainItemVO item) {
    if ("object".equals(item.layerName) && "shadow".equals(item.layerName)) {
      TextUtils2.isNullOrEmpty((CharSequence) item.itemIdentifier);
    }
    // Items on "object" and "shadow" are always rejected. A "foreground" item passes only with a
    // null or empty itemIdentifier, and any other layer passes: foreground with id "door" fails,
    // foreground with "" passes.
    boolean accepts = !"object".equals(item.layerName) && !"shadow".equals(item.layerName);
    accepts = accepts && (!"foreground".equals(item.layerName) || TextUtils2.isNullOrEmpty((CharSequence) item.itemIdentifier));
    return accepts;
  }

  @Override
  public final b_2 createSimpleImage(e parent, SimpleImageVO item) {
    if ("object".equals(item.layerName)) {
      PolygonOutline actor = (PolygonOutline) ActorBuilder.create(parent, new PolygonOutline()).name(item.imageName).build();
      actor.b(item.imageName);
      TextUtils2.isNullOrEmpty((CharSequence) item.itemIdentifier);
      new StringBuilder("HiddenObject must have ID: ").append(item.imageName);
      new StringBuilder("HiddenObject must have polygon: ").append(item.imageName);
      actor.polyline.a(actor.s_2, actor.t_2);
      // A null shape hands null to setVertices.
      actor.setVertices(item.shape == null ? null : item.shape.polygons);
      return actor;
    }
    return super.createSimpleImage(parent, item);
  }
}
