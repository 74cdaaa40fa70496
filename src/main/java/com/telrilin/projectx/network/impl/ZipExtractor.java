/*
 * Extracts a zip archive on a background task into a target folder. Directory entries and entries
 * whose names start with a slash or contain a ".." segment are skipped. The callback is then
 * posted back through the network service's pools, with true on success or false on any exception.
 */
package com.telrilin.projectx.network.impl;

import app.core2.GameApp;
import app.util.Callbacks;
import app.cache.CacheStore;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.chapter.mission.ResourceLoader;
import com.telrilin.projectx.network.NetworkApi;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipExtractor implements ResourceLoader {

    @Override public void load(final String path, final String extractPath, final Callbacks.Consumer<Boolean> callback) {
        ((GameApp) null).postAsync(new Runnable() {
            @Override public void run() {
                ZipFile file = null;
                try {
                    // The archive path is resolved relative to Gdx.files.b().
                    file = new ZipFile(Gdx.files.b() + path);
                    Enumeration<? extends ZipEntry> entries = file.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        // skip entries that would escape the extraction folder
                        String name = entry.getName().replace('\\', '/');
                        // Backslashes are treated as slashes, so "a\..\..\x" becomes
                        // "/a/../../x/", which contains "/../" and is skipped.
                        if (!entry.isDirectory() && !name.startsWith("/") && !("/" + name + "/").contains("/../")) {
                            Gdx.files.c(extractPath + entry.getName()).a(file.getInputStream(entry));
                        }
                    }
                    GameApp.postSync(GameApp.getService(NetworkApi.class).pools.postCallback(callback, true));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including one partway through, reports false; entries already
                    // written stay on disk.
                    GameApp.postSync(GameApp.getService(NetworkApi.class).pools.postCallback(callback, false));
                } finally {
                    // The finally block runs on both outcomes, after the callback has been posted
                    // for the main thread.
                    CacheStore.getInstance().closeQuietly(file);
                    Gdx.files.c(path).p();
                }
            }
        });
    }

}
