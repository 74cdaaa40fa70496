/*
 * Loads an atlas in two passes that agree on page paths through folder. The dependency pass scans
 * the text for page names and lists each one, prefixed with the atlas folder, as an l asset, so
 * the manager loads it first. The load pass then builds a g2d.u from the same text, with a
 * function that fetches each page by that same prefixed path.
 */
package com.badlogic.gdx.a.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.function.Function;

/**
 * Texture atlas loader: the page images named in the atlas file are loaded first as textures,
 * then the atlas is read with its regions on those pages.
 */
public final class p extends u {
    private final com.badlogic.gdx.a.g b;

    public p(final i fileResolver, final com.badlogic.gdx.a.g manager) {
        super(fileResolver);
        this.b = manager;
    }

    private static String folder(final String fileName) {
        // Keeps everything up to and including the last slash: "ui/skin.atlas" gives "ui/", and a
        // name with no slash adds nothing.
        final int slash = fileName.lastIndexOf('/');
        return slash < 0 ? "" : fileName.substring(0, slash + 1);
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final com.badlogic.gdx.utils.a_2 dependencies = new com.badlogic.gdx.utils.a_2<>();
        // A page name is the first line of the file and each first line after a blank one.
        try (BufferedReader in = new BufferedReader(file.c("UTF-8"))) {
            // Starting true makes the first non-blank line a page even after leading blank lines;
            // several blank lines in a row still open only one page.
            boolean pageNext = true;
            for (String line; (line = in.readLine()) != null; ) {
                // Trimming lets lines of only whitespace count as blank.
                line = line.trim();
                if (line.isEmpty()) {
                    pageNext = true;
                } else if (pageNext) {
                    dependencies.a(new com.badlogic.gdx.a.b(folder(fileName) + line, com.badlogic.gdx.graphics.l.class));
                    pageNext = false;
                }
            }
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.p("Couldn't read atlas " + fileName, e);
        }
        return dependencies;
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final Function<String, com.badlogic.gdx.graphics.l> pages = new Function<String, com.badlogic.gdx.graphics.l>() {
            @Override
            public com.badlogic.gdx.graphics.l apply(final String page) {
                // This must build the same path as the dependency pass, or manager.a throws
                // because the page is not loaded.
                return manager.a(folder(fileName) + page, com.badlogic.gdx.graphics.l.class);
            }
        };
        try {
            return new com.badlogic.gdx.graphics.g2d.u(file.c("UTF-8"), pages);
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.p("Couldn't read atlas " + fileName, e);
        }
    }
}
