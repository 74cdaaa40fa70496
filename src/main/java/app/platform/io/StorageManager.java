/*
 * Keeps a list of storables and loads each one as it is added. On every update, when not paused
 * and at least one storable reports dirty, it posts a flush of the whole list through
 * GameApp.postAsync. create must run before add or remove, since it builds the list. create also
 * installs a serializer factory, which dispose later clears along with the storable registry.
 */
package app.platform.io;

import app.core2.Environment;
import app.core2.GameApp;
import app.core2.NoopLifecycle;
import app.core2.Updatable;
import app.serial.AbstractStorable;
import app.util.Callbacks;

import com.badlogic.gdx.utils.a_2;

public class StorageManager extends NoopLifecycle implements Updatable {
    private static final boolean assertionsOff = true;
    public a_2<AbstractStorable> items;
    private boolean paused;
    Runnable updateTask;

    public StorageManager() {
        this.updateTask = new Runnable() {
            @Override
            public final void run() {
                // Flushes every non-null entry, dirty or not, indexing items.a up to items.b.
                if (StorageManager.this.items != null) {
                    for (int nItems = StorageManager.this.items.b, i = 0; i < nItems; ++i) {
                        final AbstractStorable storage = StorageManager.this.items.a[i];
                        if (storage != null) {
                            storage.flush();
                        }
                    }
                }
            }
        };
    }

    public final <T extends AbstractStorable> T register(final T storable) {
        return this.add(storable);
    }

    public final <T extends AbstractStorable> T add(final T storable) {
        // assertionsOff is a constant true, so neither this duplicate check nor the membership
        // check in remove runs; adding the same storable twice lists it twice.
        if (!StorageManager.assertionsOff && this.items.a(storable, true)) {
            throw new AssertionError("already contains specified storage");
        }
        // load runs before the storable is added to the list.
        storable.load();
        this.items.a(storable);
        return storable;
    }

    public final void remove(final AbstractStorable storable) {
        if (!StorageManager.assertionsOff && !this.items.a(storable, true)) {
            throw new AssertionError();
        }
        this.items.c(storable, true);
    }

    @Override
    public final void create() {
        super.create();
        AbstractStorable.setSerializerFactory(new Callbacks.Supplier() {
            @Override
            public final Object get() {
                // Reads Environment.current on each call, not once at create time.
                return Environment.current.context.get();
            }
        });
        this.items = new a_2<AbstractStorable>(AbstractStorable.class);
    }

    @Override
    public final void dispose() {
        super.dispose();
        AbstractStorable.setSerializerFactory(null);
        AbstractStorable.clearRegistry();
    }

    @Override
    public final void update(final float delta) {
        if (!this.paused && this.anyPending()) {
            GameApp.postAsync(this.updateTask);
        }
    }

    /**
     * Returns on the first dirty entry found; an empty or null list gives false.
     */
    private boolean anyPending() {
        if (this.items != null) {
            for (int nItems = this.items.b, i = 0; i < nItems; ++i) {
                final AbstractStorable storage = this.items.a[i];
                if (storage != null && storage.isDirty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
