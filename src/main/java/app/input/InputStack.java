/*
 * An input processor that also accepts extra processors at either end and a primary-pointer
 * restriction.
 */
package app.input;

import com.badlogic.gdx.i;

public interface InputStack extends i {
    void addFirst(i p0);
    void setPrimaryTouchOnly(boolean allowSecondaryTouch);
    void addLast(i p0);
}
