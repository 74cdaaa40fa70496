/*
 * Keeps a list of actions in a save-backed store named by the batch id. open registers that store
 * with the SaveApi on first use, getActions opens it and returns the stored list, and close
 * unregisters it and deletes its file on a posted runnable. isOpen reports whether a store is
 * currently registered.
 */
package com.telrilin.projectx.api.validation;

import cm.common.save.SaveData;
import cm.common.save.SaveFlags;
import cm.common.save.SaveParams;
import cm.common.gdx.api.common.SaveApi;
import app.core2.GameApp;

import java.util.ArrayList;

public class ActionBatch {

    /**
     * Single key under which the action list is stored.
     */
    enum BatchKey {
        Actions
    }

    public final String id;
    public final int maxSize;
    /**
     * Null until open and again after close; isOpen and toString read it directly.
     */
    SaveData<BatchKey> storage;

    public ActionBatch(String id, int maxSize) {
        this.id = id;
        this.maxSize = maxSize;
    }

    /**
     * Registers the store on first use; later calls do nothing while storage is set.
     */
    public final void open() {
        if (storage == null) {
            synchronized (this) {
                storage = GameApp.getService(SaveApi.class).register(createStorage(id));
            }
        }
    }

    /** Detaches the stored batch and clears its file in the background. */
    public final void close() {
        synchronized (this) {
            if (storage != null) {
                // Kept in a local because the field is set to null before the posted runnable
                // deletes the file.
                final SaveData<BatchKey> saved = storage;
                GameApp.getService(SaveApi.class).unregister(storage);
                storage = null;
                GameApp.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        saved.getFile().delete();
                    }
                });
            } else {
                // When the batch is not open, a fresh store for the same id is loaded on the
                // posted runnable before its file is deleted.
                final SaveData<BatchKey> saved = createStorage(id);
                GameApp.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        saved.load();
                        saved.getFile().delete();
                    }
                });
            }
        }
    }

    /**
     * Opens the batch if needed, so calling this after close registers the store again.
     */
    public final ArrayList<Action> getActions() {
        open();
        final ArrayList actions = storage.getList(BatchKey.Actions);
        actions.size();
        return actions;
    }

    /**
     * Every store is built with the same id and options, so close and open work on stores made
     * alike.
     */
    private static SaveData<BatchKey> createStorage(String id) {
        return new SaveData<BatchKey>(id, "!@#$%", 2, new SaveParams.Option[]{SaveFlags.OPTION});
    }

    public final boolean isOpen() {
        return this.storage != null;
    }

    @Override
    public String toString() {
        return "ActionBatch [id=" + id + ", maxSize=" + maxSize + ", storage=" + storage + "]";
    }
}
