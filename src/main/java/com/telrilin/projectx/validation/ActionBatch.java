/*
 * Keeps a named batch of ValidationAction entries in an EnumStorage. The storage is created
 * lazily, registered with the app's StorageManager and dropped on close. ensureStorage opens it,
 * getActions opens it on demand and returns the Actions list, close unregisters it, and closeAsync
 * unregisters it and saves its file on a background task. The volatile storage field is the only
 * mutable shared state, and a non-null value means the batch is open.
 */
package com.telrilin.projectx.validation;

import app.serial.EnumStorage;
import app.serial.SerializeHelper;
import app.serial.StorableSerializers;
import app.core2.GameApp;
import app.platform.io.StorageManager;

import java.util.ArrayList;

/**
 * Store batches of validation actions.
 * Thread-safe(-ish)
 */
public class ActionBatch {
	public final String id;
	public final int maxSize;

	volatile EnumStorage<Target> storage;

	public ActionBatch(String id, int maxSize) {
		this.id = id;
		this.maxSize = maxSize;
	}

	// ===========================================================
	// Inner classes
	// ===========================================================	
	enum Target {
		Actions
	}

	// ===========================================================
	// Methods
	// ===========================================================	
	public final boolean isOpen() {
		return storage != null;
	}

	public final void ensureStorage() {
		// Double-checked locking: the inner check stops two racing threads from both creating and
		// adding a storage. volatile lets the unsynchronized outer check see the published
		// reference.
		if (storage == null) {
			synchronized (this) {
				if (storage == null) {
					// The reference kept is the one that StorageManager.add returns.
					storage = GameApp.getService(StorageManager.class).add(createStorage(id));
				}
			}
		}
	}

	public final void close() {
		if (storage != null) {
			synchronized (this) {
				GameApp.getService(StorageManager.class).remove(storage);
				storage = null;
			}
		}
	}

	public final void closeAsync() {
		synchronized (this) {
			if (storage != null) {
				// Captured before the field is cleared, because the task runs later, when storage
				// is already null.
				final EnumStorage<Target> current = storage;
				GameApp.getService(StorageManager.class).remove(storage);
				storage = null;
				GameApp.postAsync(new Runnable() {
					@Override
					public final void run() {
						current.getSerializer().saveFile();
					}
				});
			} else {
				// When nothing is open, a fresh storage for the same id is built only to be
				// loaded and flushed off the calling thread.
				final EnumStorage<Target> created = createStorage(id);
				GameApp.postAsync(new Runnable() {
					@Override
					public final void run() {
						created.load();
						created.getSerializer().saveFile();
					}
				});
			}
			
		}
		
	}

	public final ArrayList<ValidationAction> getActions() {
		ensureStorage();
		@SuppressWarnings("unused") int size;
		// Looks up the list under the single Target key, Actions.
		ArrayList<ValidationAction> result = storage.getOrCreateList(Target.Actions);
		size = result.size();
		return result;
	}

	private static EnumStorage<Target> createStorage(String id) {
		return new EnumStorage<Target>(id, "!@#$%", //$NON-NLS-1$
				2, new SerializeHelper.TypeHandler<?>[]{StorableSerializers.itemBundleSerializer});
	}

	@Override
	public String toString() {
		return "ActionBatch [id=" + id + ", maxSize=" + maxSize + ", storage=" + storage + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
