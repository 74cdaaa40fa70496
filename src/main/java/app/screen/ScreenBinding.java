package app.screen;

/**
 * Ties an actor to the screen class it leads to, with the node ids it uses.
 */
public final class ScreenBinding {
    int[] nodeIds;
    Class<? extends Screen> screenClass;
    com.badlogic.gdx.scenes.scene2d.b.e actor;

    /**
     * Links a UI element to a screen class together with a set of node ids.
     */
    public ScreenBinding(Class<? extends Screen> screenClass, com.badlogic.gdx.scenes.scene2d.b.e screenButton, int... interactionNodes) {
        this.screenClass = screenClass;
        actor = screenButton;
        // The varargs array is stored as passed, not copied.
        nodeIds = interactionNodes;
    }
}
