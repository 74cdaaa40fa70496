package com.badlogic.gdx;

import java.io.File;

/** Engine stand-in (written from this project's callers): makes file handles; b(path) internal (assets), c(path) local storage. */
public class Files {
    /** Folder of the assets; local storage folder. The backend sets both. */
    public File internalRoot, localRoot;

    public Files(File internalRoot, File localRoot) { this.internalRoot = internalRoot; this.localRoot = localRoot; }

    public com.badlogic.gdx.c.a_2 b(String path) { return new com.badlogic.gdx.c.a_2(path, new File(internalRoot, path), true); }

    public com.badlogic.gdx.c.a_2 c(String path) { return new com.badlogic.gdx.c.a_2(path, new File(localRoot, path), false); }

    /** Local storage folder, ending with a separator. */
    public String b() { return localRoot.getAbsolutePath() + File.separator; }
}
