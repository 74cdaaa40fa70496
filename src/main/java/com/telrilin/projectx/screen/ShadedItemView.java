package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import app.functional.ContainerUtils;
import app.kit.util.bind.LinkedView;
import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.render.shapes.ColorRect;
import com.telrilin.projectx.ui.widget.HighlightWidget;

/**
 * Item view with a half-transparent black overlay that follows the linked widget's target.
 */
public class ShadedItemView extends com.badlogic.gdx.scenes.scene2d.ui.v {

    private ColorRect overlay = (ColorRect) ActorBuilder.add(this, new ColorRect()).color(Color.BLACK).alpha(0.5f).done();

    public ShadedItemView() {
        // The overlay is scaled to 1.05 so it slightly overhangs the item.
        overlay.b(1.05f);
    }

    @Override
    public final void a(final Object data) {
        HighlightWidget item = (HighlightWidget) data;
        super.a((Object) item);
        ContainerUtils.link(item.target, new LinkedView[]{overlay});
    }

    @Override
	public final void a(float delta) {
		super.a(delta);
		// Repositioned every frame from the target, then offset by 30 and -40 scaled units, so it
		// stays with a moving target.
		com.badlogic.gdx.scenes.scene2d.r.b(this, ((HighlightWidget) d_4).target);
		com.badlogic.gdx.scenes.scene2d.r.a(this, com.badlogic.gdx.scenes.scene2d.r.a(30),
				com.badlogic.gdx.scenes.scene2d.r.b(-40));

	}
	
	@Override
	public final void b(boolean b) {
		super.b(b);
		// The overlay's visibility follows the view's own state.
		com.badlogic.gdx.scenes.scene2d.r.b(b, overlay);
	}
	
}
