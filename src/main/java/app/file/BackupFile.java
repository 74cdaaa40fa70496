/*
 * Reads and writes a serialized file through CacheStore. loadFile tries the base name and, only
 * after a "Permission denied" root cause, name.1 to name.9, leaving this.name at the variant tried
 * last. If nothing was read and a .backup exists, it deletes the main file, calls a on the backup
 * handle with the main handle, and loads again. saveFile writes the .tmp file first, then calls a
 * to shift main to .backup and .tmp to main. delete removes main and backup.
 */
package app.file;

import app.cache.CacheStore;
import app.common.Utils;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.platform.io.FileIo;
import app.serial.NamedSerializer;

import com.badlogic.gdx.Gdx;

/**
 * Loads a named file that has a ".backup" sibling and a ".tmp" staging file. loadFile sets both
 * paths, and saveFile uses them.
 */
public class BackupFile extends NamedSerializer {
    static final boolean $assertionsDisabled = true;
    private String backupPath;
    private String tempPath;

    public BackupFile() {
        if (!$assertionsDisabled && PlatformUtils.renderThread == null) {
            throw new AssertionError((Object) "GDX must be initialzied.");
        }
    }

    @Override
    public final boolean loadFile() {
        boolean found = false;
        boolean result = false;
        // Kept because this.name is overwritten on each try.
        String prefix = this.name;
        // Numbered variants are only tried after a permission error
        for (int tryid = 0; tryid < 10; tryid++) {
            try {
                this.name = tryid == 0 ? prefix : prefix + "." + String.valueOf(tryid);
                com.badlogic.gdx.c.a_2 file = Gdx.files.c(this.name);
                if (PlatformUtils.fileExists(file)) {
                    read(CacheStore.getInstance().openInput(file.g()));
                    found = true;
                }
                // Any attempt that does not throw ends the loop, whether or not the file existed,
                // so a missing file is never retried under numbered names.
                break;
            } catch (Exception e) {
                e.printStackTrace();
                Throwable e2 = Utils.rootCause(e);
                // Only a root cause whose message contains "Permission denied" moves on to the
                // next numbered name; every other failure stops the search with nothing read.
                if (e2 != null && e2.getMessage() != null && e2.getMessage().contains("Permission denied")) {
                    new StringBuilder("Permission problems reading file ").append(this.name);
                    continue;
                }
                break;
            }
        }
        // Built from this.name as the loop left it, so after two permission failures these become
        // name.2.backup and name.2.tmp.
        this.backupPath = this.name + ".backup";
        this.tempPath = this.name + ".tmp";
        if (!found) {
            com.badlogic.gdx.c.a_2 backup = Gdx.files.c(this.backupPath);
            if (PlatformUtils.fileExists(backup)) {
                com.badlogic.gdx.c.a_2 file2 = Gdx.files.c(this.name);
                deleteFile(file2);
                backup.a(file2);
                found = loadFile();
            }
        }
        // Returns whether a read succeeded, either in the loop or in the load that follows the
        // backup.
        if (found) {
            return true;
        }
        return result;
    }

    @Override
    public final boolean delete() {
        GameApp.getService(FileIo.class);
        boolean result = deleteFile(FileIo.open(this.name));
        GameApp.getService(FileIo.class);
        String path = this.backupPath;
        // backupPath stays null until loadFile has run, so the path is rebuilt from the name.
        if (this.backupPath == null) {
            path = this.name + ".backup";
        }
        // Both deletions are always attempted; true means at least one of the two files existed.
        return deleteFile(FileIo.open(path)) ? true : result;
    }

    private static boolean deleteFile(com.badlogic.gdx.c.a_2 file) {
        // An absent file reports false; for a present one, p() is called and true returned without
        // checking its outcome.
        if (!PlatformUtils.fileExists(file)) {
            return false;
        }
        file.p();
        return true;
    }

    @Override
    public final void saveFile() {
        try {
            com.badlogic.gdx.c.a_2 tempFile = Gdx.files.c(this.tempPath);
            // Writing to .tmp comes first, so an exception while writing skips the a calls below
            // and leaves the main and .backup files as they were.
            write(CacheStore.getInstance().openOutput(tempFile.g()));
            com.badlogic.gdx.c.a_2 backupFile = Gdx.files.c(this.backupPath);
            com.badlogic.gdx.c.a_2 currentFile = Gdx.files.c(this.name);
            if (PlatformUtils.fileExists(currentFile)) {
                currentFile.a(backupFile);
            }
            tempFile.a(currentFile);
        } catch (Exception e) {
            // Failures are only printed; callers get no signal that the save did not happen.
            e.printStackTrace();
        }
    }
}
