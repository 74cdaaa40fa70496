/*
 * Declares the screen manager contract: registering, caching, preloading and unloading screens,
 * moving between them, and exposing the stage and pending transitions. ScreenContext is a poolable
 * record of one transition, holding the outgoing type, the incoming type and the open parameters.
 * ScreenCallback is called from ScreenTransition once a requested change completes.
 */
package app.screen;

import app.assets.AssetBundle;
import app.screen.debug.DebugScreen;

import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.aa;

import java.util.Arrays;

public interface ScreenManager
{
    /**
     * ScreenTransition takes instances from a pool, fills all three fields, hands them to
     * listeners and returns them afterwards. Each instance must therefore be reset before reuse.
     */
    public static final class ScreenContext
        implements af.a_2
    {

        /**
         * Pool reset hook. ScreenTransition.run checks that all three fields are null on a context
         * it has just taken, and fails that check if this reset was skipped.
         */
        @Override
        public final void w_()
        {
            this.currentScreenType = null;
            this.nextScreenType = null;
            this.openParams = null;
        }

        // Params are stored as key/value pairs; an existing key gets its value replaced
        public final void putParam(String s, Object obj)
        {
            // When no params exist, i is 0. The scan then ends at once and a fresh two-slot array
            // is built.
            int i;
            if(openParams != null)
                i = openParams.length;
            else
                i = 0;
            boolean flag = false;
            int j = 0;
            // Scans only the key slots, so the value after the matching key is replaced; the loop
            // stops at the first match.
            do
            {
                if(flag || j >= i)
                    break;
                // Keys sit at even indices and values at odd ones. equals is called on s, so a
                // null key throws here whenever params already exist.
                if(s.equals(openParams[j]))
                {
                    openParams[j + 1] = obj;
                    flag = true;
                }
                j += 2;
            } while(true);
            if(!flag)
            {
                // Appending always allocates an array two slots longer and copies the old pairs.
                // For example, ["a",1] plus ("c",4) becomes ["a",1,"c",4], while putParam("a",5)
                // on the same array gives ["a",5] in place.
                Object aobj[] = new Object[i + 2];
                if(openParams != null)
                    System.arraycopy(openParams, 0, aobj, 0, i);
                aobj[i] = s;
                aobj[i + 1] = obj;
                openParams = aobj;
            }
        }

        public final String toString()
        {
            return (new StringBuilder("ScreenContext [currentScreenType=")).append(currentScreenType).append(", nextScreenType=").append(nextScreenType).append(", openParams=").append(Arrays.toString(openParams)).append("]").toString();
        }

        public Class<? extends Screen> currentScreenType;
        public Class<? extends Screen> nextScreenType;
        /**
         * This is a flat key/value array, or null. ScreenTransition assigns it directly from its
         * own params, so its contents need not come through putParam.
         */
        public Object openParams[];

        public ScreenContext()
        {
        }
    }

    public static interface ScreenCallback
    {
        /**
         * Called by ScreenTransition's finishAction after the transition has been dequeued.
         */
        public abstract void onComplete();
    }
    public void update();
    public abstract void setScreenConfig(ScreenConfig config);

    public abstract boolean hasFeature(int i);

    public abstract Class<? extends Screen> getScreenType(String s);

    public abstract void setBaseScreen(BaseScreen2 basescreen2);

    public abstract boolean removeListener(Popup bottommenubt);
    public abstract String[] getScreenNames();
    public abstract void setConfig(ScreenBinding screenbinding);

    public abstract void refresh();

    public abstract void removeScreen(Class<? extends Screen> class1);

    public abstract void registerScreen(Popup menubt);

    public abstract Screen getCurrentScreen();

    public abstract Class<? extends Screen> getPreviousScreenType();

    /** Goes back to the screen shown before the current one. */
    default void popScreen() { transitionTo(getPreviousScreenType()); }

    public abstract void transitionTo(Class<? extends Screen> class1, Object... aobj);

    public abstract void resetScreen(Class<? extends Screen> class1);

    public abstract aa<Class<?>, AssetBundle> getScreenCache();
    public abstract com.badlogic.gdx.utils.a_2<Popup> getScreenListeners();
    public abstract <T extends Screen> void unloadScreen(Class<T> class1);
    public abstract com.badlogic.gdx.utils.a_2<Class<? extends Screen>> getScreenTypes();
    public abstract void clearStack();
    public abstract void bindScreen(Popup poppu, Class<? extends Screen> class1);
    public abstract void flush();

    public abstract void showScreenWithCallback(Class<? extends Screen> class1, ScreenCallback callback);

    public abstract void showScreenWithParams(Class<? extends Screen> class1, ScreenCallback callback, Object obj);

    public abstract DebugScreen getDebugScreen();
    public abstract void preloadScreen(Class<? extends Screen> class1);

    public abstract void removeBaseScreen(BaseScreen2 basescreen2);

    public abstract boolean isLoading();

    public abstract void showScreen(Screen s);

    public abstract p getStage();

    public abstract com.badlogic.gdx.utils.a_2<ScreenTransition> getTransitions();

    public abstract Class<? extends Popup> getTransitionType(String s);
    public abstract Screen getScreen(Class<? extends Screen> class1);
}
