package app.platform.io;

import app.util.Callbacks;

public final class FileRequest {
    String path;
    // 0 = save, 1 = load, 2 = delete, 3 = existence check
    int mode;
    Object data;
    private FileIo pending;
    String error;
    Callbacks.IntListener callback;

    /**
     * A new request defaults to mode 2, so executing it without setting mode deletes the file at
     * path.
     */
    public FileRequest(final String path) {
        this.mode = 2;
        this.pending = null;
        this.error = null;
        this.data = null;
        this.path = path;
    }
}
