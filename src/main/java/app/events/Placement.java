/*
 * Bundles an actor, its parent, x and y coordinates and a visibility flag into one value holder.
 */
package app.events;

public final class Placement {
    com.badlogic.gdx.scenes.scene2d.b_2 actor;
    com.badlogic.gdx.scenes.scene2d.f.a_2 parent;
    float x, y;
    boolean visible;

    /**
     * Stores the arguments unchanged; the fields are package-private, so only code in app.events
     * can reach them.
     */
    public Placement(com.badlogic.gdx.scenes.scene2d.b_2 actor,
              com.badlogic.gdx.scenes.scene2d.f.a_2 parent,
              float x,
              float y,
              boolean visible) {
        this.actor = actor;
        this.parent = parent;
        this.x = x;
        this.y = y;
        this.visible = visible;
    }
}
