/*
 * Converts between screen or popup names and their classes, lists screen names, and builds a
 * screen from its class.
 */
package app.screen;

public interface ScreenRegistry {

    Class<? extends Screen> findScreenClass(String screenName);
    Class<? extends Popup> findPopupClass(String popupName);

    String[] getScreenNames();

    Screen createScreen(Class<? extends Screen> screenClass);

    String getScreenName(Class<? extends Screen> screen);
}
