/*
 * Resolves names by first building a handle under root folder a_5 and using it when
 * PlatformUtils.fileExists accepts it, otherwise handing the plain name to the parent resolver. b
 * builds that handle: on WebGL it joins the root only when the path does not already contain it,
 * and elsewhere it opens the joined path through FileIo, or through Gdx.files.c when no FileIo
 * service is registered.
 */
package com.badlogic.gdx.a.a;

import app.core.PlatformUtils;
import app.collections.CodeWriter;
import app.platform.io.FileIo;
import app.core2.GameApp;

import com.badlogic.gdx.Gdx;

public class j extends com.badlogic.gdx.a.a.a.a_2
{
    public final String a_5;

    public j() {
        this("ext_assets/");
    }

    private j(final String assetRoot) {
        this.a_5 = assetRoot;
    }

    @Override
    public com.badlogic.gdx.c.a_2 a(final String fileName) {
        final com.badlogic.gdx.c.a_2 externalFile = this.b(fileName);
        // The external handle is used when fileExists reports true for it. Otherwise the plain
        // name goes to the parent resolver.
        if (PlatformUtils.fileExists(externalFile)) {
            return externalFile;
        }
        return super.a(fileName);
    }

    public final com.badlogic.gdx.c.a_2 b(String externalPath) {
        final String formatPair = CodeWriter.getInstance().formatPair(this.a_5, externalPath);
        final FileIo fileFace = GameApp.getService(FileIo.class);
        if (Gdx.app.e() == com.badlogic.gdx.a_2.a_3.WebGL) {
            // Example: with root "ext_assets/", a path already holding "ext_assets/" is opened as
            // given, while "a.png" is replaced by the formatPair result.
            if (!externalPath.contains(this.a_5)) {
                externalPath = formatPair;
            }
            return FileIo.open(externalPath);
        }
        if (fileFace == null) {
            return Gdx.files.c(formatPair);
        }
        return FileIo.open(formatPair);
    }

    /**
     * Skips the root folder check and asks the parent resolver directly.
     */
    public final com.badlogic.gdx.c.a_2 c(final String fileName) {
        return super.a(fileName);
    }
}
