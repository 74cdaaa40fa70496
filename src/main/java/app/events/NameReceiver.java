/*
 * Passes a name to any object that implements NameReceiver. NameDispatch checks the target's type
 * and does nothing for any other object, including null.
 */
package app.events;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.i;

public interface NameReceiver {
    void setName(String name);

    public static final class NameDispatch {
        /**
         * Returns true only when the target implemented NameReceiver and setName was called on it.
         */
        public static boolean dispatchName(String name, Object target) {
            if (target instanceof NameReceiver) {
                ((NameReceiver) target).setName(name);
                return true;
            }
            return false;
        }

        /**
         * Only an actor of type i is handled, and its d_5 value is forwarded to dispatchName; any
         * other actor, or null, is ignored.
         */
        public static void dispatchNameTo(b_2 actor, Object target) {
            if (actor instanceof i) {
                i widget = (i) actor;
                dispatchName(widget.d_5, target);
            }
        }
    }
}
