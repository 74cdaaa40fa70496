/*
 * Works with the inherited entries and notice handling so that each entry key is accepted only
 * once, with claimed keys remembered in a StringKeyStore. setup opens the store. When
 * setEventClasses has supplied classes, setup also attaches claimFilter to every entry and
 * registers those classes. claimFilter calls claimOnce, which changes a stored byte from 0 to 1.
 * onNotice defers to the parent and then marks the store dirty. The static functions turn notice
 * arguments or values into numbers.
 */
package analytics.events;

import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.Notice;
import app.platform.io.StorageManager;
import app.serial.StringKeyStore;
import app.util.Callbacks;
import app.util.uuid.Sized;

import com.badlogic.gdx.Gdx;

public class AnalyticsEventMapper extends AbstractAnalyticsMapper implements Setupable {
    protected StringKeyStore store;

    protected Class<?>[] eventClasses;

    /**
     * Adds 1 to the ordinal, so the first enum constant yields 1, not 0.
     */
    protected static EventOrdinalFunction firstParamOrdinal = new EventOrdinalFunction() {
        @Override
        public final int ordinalOf(Notice notice) {
            return ((Enum) notice.rawArg(0)).ordinal() + 1;
        }
    };

    protected static EventOrdinalFunction secondParamOrdinal = new EventOrdinalFunction() {
        @Override
        public final int ordinalOf(Notice notice) {
            return ((Enum) notice.rawArg(1)).ordinal() + 1;
        }
    };

    /**
     * Returns the size boxed as an Object; a non-Sized argument fails the assert, or fails the
     * cast when assertions are off.
     */
    protected static final Callbacks.Function<Object, Object> SIZE_FUNCTION = new Callbacks.Function<Object, Object>() {
        @Override
        public final Object apply(Object obj) {
            assert obj instanceof Sized;
            return ((Sized) obj).size();
        }
    };

    protected static final Callbacks.Function<Object, Object> ENUM_ORDINAL_FUNCTION = new EnumOrdinalOffset();
    protected static final Callbacks.Function<Object, Object> ENUM_ORDINAL_FUNCTION_ALT = new EnumOrdinalOffset();

    @Override
    public void setup() {
        store = GameApp.getService(StorageManager.class).add(new StringKeyStore("fnm.bndr"));
        // With no event classes set, setup stops here, before any filter is attached or any class
        // is registered, so setEventClasses must be called before setup.
        if(eventClasses == null) return;
        // Every entry shares the one claimFilter, so all entries draw on the same set of claimed
        // keys.
        for(Entry entry : entries)
            entry.filter = this.claimFilter;
        registerEventClasses(eventClasses);
        if (Gdx.app.e() != com.badlogic.gdx.a_2.a_3.WebGL) {
            for (Entry entry : entries) {
                checkRegistered(entry.name);
                // the message is built but never written anywhere
                new StringBuilder("AnalyticsEventMapper Not registered for: ").append(checkRegistered(entry.name));
            }
        }
    }

    private Callbacks.Filter<Notice, String> claimFilter = new Callbacks.Filter() {
        @Override
        public final boolean test(Object obj) {
            String s = (String) obj;
            return claimOnce(s);
        }
    };

    // returns true only the first time a key is seen; the flag is kept in the store
    protected final boolean claimOnce(String key) {
        // A missing key reads as 0. For key "a", the first call stores 1 and returns true, and
        // every later call reads 1 and returns false.
        final Byte val = (Byte) store.getOrDefault(key, Byte.valueOf((byte) 0));

        if (val.byteValue() == 0) {
            store.put(key, Byte.valueOf((byte) 1));
            return true;
        }
        return false;
    }

    @Override
    protected final void onNotice(Notice notice) {
        super.onNotice(notice);
        // Marks the store after every handled notice, because claimOnce may have changed it while
        // the parent processed the notice.
        store.markDirty();
    }

    /**
     * Has an effect only if called before setup, which reads eventClasses once.
     */
    protected final void setEventClasses(Class<?>... eventClasses) {
        this.eventClasses = eventClasses;
    }
}
