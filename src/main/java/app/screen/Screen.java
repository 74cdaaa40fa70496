/*
 * A contract that a ScreenManager drives: manager injection, notice registration, a root group, a
 * Stash for data passed in, back handling, and enter, resume and pause hooks.
 */
package app.screen;

public interface Screen {

    void setManager(ScreenManager screenManager);

    void registerNotices();

    void unregisterNotices();

    Stash getStash();

    /**
     * The root group holding this screen's actors.
     */
    com.badlogic.gdx.scenes.scene2d.e getStage();

    void onBack();

    boolean isReady();

    interface Stash {
        void setData(Object... data);

        Object[] getData();

        void setExtra(Object... extra);

        void clearExtra();

        Object[] getExtra();
    }

    void onEnter();

    String getTag();

    void onResume();

    void onPause();
}
