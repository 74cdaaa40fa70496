/*
 * Base for screens. Each instance owns a root group that is given ScreenLayout.screenWidth and
 * screenHeight and tagged with the concrete class's simple name. It also holds a StashImpl for
 * data handed between screens and a list of notice producer classes that are bound to and unbound
 * from NoticeHandler. setDisabled switches the group between q.disabled and q.enabled and stops
 * onBack from calling manager.clearStack. The lifecycle hooks are empty, and isReady reports the
 * ready flag.
 */
package app.screen;

import app.collections.ArrayUtils;
import app.core.ObjectBuffer;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.notice.NoticeListener;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;

public class BaseScreen implements Screen, NoticeListener, com.badlogic.gdx.scenes.scene2d.ui.b {
    /**
     * While this is true, the duplicate and double-toggle checks below are skipped.
     */
    private final static boolean assertionsOff = true;
    public ScreenManager manager;
    protected final StashImpl stash = new StashImpl();
    public final com.badlogic.gdx.scenes.scene2d.e stage = new com.badlogic.gdx.scenes.scene2d.e() {
        @Override
        public void a(float dt) {
            if (!n()) {
                return;
            }
            super.a(dt);
        }
    };
    protected boolean disabled;
    /** Set by screens whose layout stays as built (ChemicalAnalysisScreen); nothing here reads it. */
    protected boolean fixedLayout;

    public BaseScreen() {
        stage.p_3 = getClass().getSimpleName();
        stage.c(ScreenLayout.screenWidth, ScreenLayout.screenHeight);
    }

    @Override
    public final void setManager(ScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void registerNotices() {
        // A screen that never called setNoticeProducers has a null array and registers nothing.
        if (noticeProducers != null)
            for (Class<?> producer : noticeProducers) {
                NoticeHandler.bindScreen(this, producer);
            }
    }

    @Override
    public void unregisterNotices() {
        if (noticeProducers != null)
            for (Class<?> producer : noticeProducers) {
                NoticeHandler.unregister(this, producer);
            }
    }

    protected final void setNoticeProducers(Class<?>... producers) {
        // Each call appends to the earlier producers instead of replacing them. bindScreen is
        // called once per entry, so a class listed twice is passed twice.
        noticeProducers = ArrayUtils.concatArrays(Class.class, noticeProducers, producers);
        if (!assertionsOff && !ArrayUtils.hasNoDuplicates(noticeProducers))
            throw new AssertionError("dublicate notice producers");
    }

    private Class<?>[] noticeProducers;

    @Override
    public final com.badlogic.gdx.scenes.scene2d.e getStage() {
        return stage;
    }

    protected boolean ready;

    @Override
    public final void a(b_2 act) {
        stage.a(act);
    }

    @Override
    public final Stash getStash() {
        return stash;
    }

    public final void setDisabled(boolean disabled) {
        q touchable = disabled ? q.disabled : q.enabled;
        stage.a(touchable);
        // This check rejects setting the same state twice, for example disabling a screen that is
        // already disabled.
        if (!assertionsOff && ((disabled && this.disabled) || (!disabled && !this.disabled))) {
            throw new AssertionError("back already disabled");
        }
        this.disabled = disabled;
    }

    @Override
    public void setConfig(Notice notice) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void onBack() {
        // While the screen is disabled, back presses do nothing.
        if (!disabled) {
            manager.clearStack();
        }
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    /**
     * Holds three buffers: data and extra, which callers set, and shared, which only clearAll
     * empties.
     */
    public final class StashImpl implements Stash {
        final ObjectBuffer data = new ObjectBuffer();
        final ObjectBuffer extra = new ObjectBuffer();
        final ObjectBuffer shared = new ObjectBuffer();

        public StashImpl() {

        }

        @Override
        public final Object[] getData() {
            return data.items;
        }

        // data is stored as key/value pairs
        public final <T> T get(String key) {
            // Keys sit at even indices with each value right after its key, and the loop's extra
            // i++ makes it step by two. After setData("id", 7, "name", "x"), get("name") compares
            // index 0, then index 2, and returns index 3. No match or no data returns null.
            ObjectBuffer m = data;
            if (m.items != null) {
                for (int i = 0; i < m.items.length; i++) {
                    if (m.items[i].equals(key)) {
                        //noinspection unchecked
                        return (T) m.items[i + 1];
                    }
                    i++;
                }
            }
            return null;
        }

        public final void clearAll() {
            data.items = null;
            extra.items = null;
            shared.items = null;
        }

        @Override
        public final void clearExtra() {
            extra.items = null;
        }

        @Override
        public final Object[] getExtra() {
            return extra.items;
        }

        @Override
        public final void setData(Object... data) {
            // Keeps the varargs array itself, so getData hands back that same array and later
            // edits to it show through.
            this.data.items = data;
        }

        @Override
        public final void setExtra(Object... extra) {
            this.extra.items = extra;
        }
    }
}
