/*
 * Callback that receives each built actor together with its layer name.
 */
package com.telrilin.projectx.scene.builder;

public interface LayerVisitor<A> {
	boolean acceptLayer(String layerName, A actor);
}
