/*
 * Round-trips values through StringKeyStore and a file in a temporary folder: one store is loaded,
 * filled and flushed, then a second store on the same path is loaded and read with getOrDefault.
 * setUp installs an Environment whose AppState hands out plain FileStore and FileCacheStore
 * objects, and tearDown clears that static so it does not reach other tests.
 */
package app.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cache.CacheStore;
import app.cache.FileCacheStore;
import app.core.AppState;
import app.core2.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StringKeyStoreTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String path;

	@Before
	public void setUp() {
		// Saves go to plain files (the app's backup files need the engine's file system).
		Environment.current = new Environment(null, null, null, null, new AppState() {
			@Override public NamedSerializer createBackupFile() { return new FileStore(); }
			@Override public NamedSerializer createFileStore() { return new FileStore(); }
			@Override public CacheStore createFileCacheStore() { return new FileCacheStore(); }
		}, null);
		// The rule gives each test a fresh folder, so the first load in each test finds no file
		// there.
		path = new File(folder.getRoot(), "prefs.save").getPath();
	}

	@After
	public void tearDown() {
		Environment.current = null;
	}

	@Test
	public void storedValuesComeBackAfterASaveAndALoad() {
		StringKeyStore store = new StringKeyStore(path);
		store.load();
		store.put("name", "Jane");
		store.put("level", 7);
		store.put("ratio", 0.5f);
		assertTrue(store.isDirty());
		store.flush();
		assertFalse(store.isDirty());

		StringKeyStore loaded = new StringKeyStore(path);
		loaded.load();
		assertEquals("Jane", loaded.getOrDefault("name", null));
		// Types survive the file: the int comes back as an Integer and the float as a Float.
		assertEquals(Integer.valueOf(7), loaded.getOrDefault("level", 0));
		assertEquals(Float.valueOf(0.5f), loaded.getOrDefault("ratio", 0f));
		assertEquals("none", loaded.getOrDefault("missing", "none"));
	}

	@Test
	public void anUnreadableFileLeavesTheStoreEmpty() throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// A few bytes that do not form a save written by the store; load must not throw on
			// them.
			out.write(new byte[] {0, 0, 0, 9, 1, 2});
		}
		StringKeyStore loaded = new StringKeyStore(path);
		loaded.load();
		assertEquals("none", loaded.getOrDefault("name", "none"));
	}

	/**
	 * HARD has a body of its own, so its runtime class is an anonymous subclass of Mode and its
	 * toString differs from its name; the store still has to give back the constant Mode.HARD.
	 */
	enum Mode { EASY, HARD { @Override public String toString() { return "hard"; } } }

	@Test
	public void anEnumConstantWithItsOwnBodyAndANumberListWithAGapComeBack() {
		StringKeyStore store = new StringKeyStore(path);
		store.load();
		store.put("mode", Mode.HARD);
		// The null in the middle must come back in its place, and the key written after the array
		// must still read correctly.
		store.put("scores", new Integer[] {3, null, 5});
		store.put("name", "Jane");
		store.flush();

		StringKeyStore loaded = new StringKeyStore(path);
		loaded.load();
		assertEquals(Mode.HARD, loaded.getOrDefault("mode", null));
		assertArrayEquals(new Integer[] {3, null, 5}, loaded.getOrDefault("scores", null));
		assertEquals("Jane", loaded.getOrDefault("name", null));
	}
}
