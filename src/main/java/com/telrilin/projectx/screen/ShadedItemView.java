/*
 * View bound to a PuzzleNode that also serves as a KeyedConsumer keyed by the inherited d_4. Each
 * a(float) call passes d_4's s_2 and t_2 to a(float, float) and then applies fixed offsets 30 and
 * -40; b(boolean) forwards the same flag to the overlay.
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import app.functional.KeyedConsumer;
import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.ui.widget.PuzzleNode;

/**
 * Item view with a half-transparent black overlay that follows the linked puzzle piece.
 */
public class ShadedItemView extends com.badlogic.gdx.scenes.scene2d.ui.v<PuzzleNode> implements KeyedConsumer<PuzzleNode> {

    private com.badlogic.gdx.scenes.scene2d.ui.h overlay = ActorBuilder.add(this, new com.badlogic.gdx.scenes.scene2d.ui.h()).color(Color.BLACK).alpha(0.5f).done();

    public ShadedItemView() {
        overlay.h(1.05f);
    }

    @Override
    public final void a(final PuzzleNode item) {
        super.a(item);
        // The overlay takes the piece's size.
        com.badlogic.gdx.scenes.scene2d.r.a(overlay, item);
    }

    @Override
    public final void accept(PuzzleNode item) {
        // Delegates, so KeyedConsumer callers get the same overlay update as direct a calls.
        a(item);
    }

    @Override
    public final PuzzleNode getKey() {
        return d_4;
    }

    @Override
	public final void a(float delta) {
		super.a(delta);
		a(d_4.s_2, d_4.t_2);
		com.badlogic.gdx.scenes.scene2d.r.a(this, com.badlogic.gdx.scenes.scene2d.r.a(30),
				com.badlogic.gdx.scenes.scene2d.r.b(-40));

	}
	
	@Override
	public final void b(boolean b) {
		super.b(b);
		com.badlogic.gdx.scenes.scene2d.r.b(b, overlay);
	}
	
}
