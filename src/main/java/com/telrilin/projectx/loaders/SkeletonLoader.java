package com.telrilin.projectx.loaders;

import app.core.PlatformUtils;
import app.collections.CodeWriter;
import app.screen.ScreenLayout;
import app.ui.style.StyleCache;
import app.common.TextUtils2;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.a.a.c;
import com.badlogic.gdx.a.a.i;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.a_2;
import com.c.a.a.h;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;
import com.esotericsoftware.spine.attachments.RegionAttachment;

/** Loads spine skeleton data together with its {@link TextureAtlas}. The data comes from the given file or from a
 * ".jbin" file of the same name. */
public final class SkeletonLoader extends c<SkeletonData, SkeletonLoader.SkeletonParameters> {

    SkeletonData skeleton;

    @Override
    public a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a_2 file, SkeletonParameters parameter) {
        // Without a parameter or an atlas path, the atlas name is picked the same way loadAsync
        // picks it.
        String relativeAtlasPathName;
        if (parameter == null || parameter.atlasPath == null) {
            if (PlatformUtils.fileExists(file)) {
                relativeAtlasPathName = file.m() + ".atlas";
            } else {
                relativeAtlasPathName = CodeWriter.getInstance().formatPair(fileName, ".atlas");
                if (!PlatformUtils.fileExists(a(relativeAtlasPathName))) {
                    relativeAtlasPathName = CodeWriter.getInstance().formatPair(TextUtils2.baseName(fileName), ".atlas");
                    if (!PlatformUtils.fileExists(a(relativeAtlasPathName))) {
                        relativeAtlasPathName = fileName;
                    }
                }
            }
        } else {
            relativeAtlasPathName = parameter.atlasPath;
        }
        a_2<com.badlogic.gdx.a.b> deps = new a_2<>();
        deps.a(new com.badlogic.gdx.a.b(relativeAtlasPathName, u.class));
        return deps;
    }

    @Override
    public void a(g assetManager, String fileName, com.badlogic.gdx.c.a_2 skeletonFile, SkeletonParameters parameter) {
        String atlasPathPrefix;
        // Picks the atlas asset name. The order is: the given atlas path, then for an existing
        // skeleton file the atlas getDependencies asked for, then name + ".atlas", then base name
        // + ".atlas", and the file name when none of these is found.
        if (parameter == null || parameter.atlasPath == null) {
            if (PlatformUtils.fileExists(skeletonFile)) {
                atlasPathPrefix = skeletonFile.m() + ".atlas";
            } else {
                atlasPathPrefix = CodeWriter.getInstance().formatPair(fileName, ".atlas");
                if (!PlatformUtils.fileExists(a(atlasPathPrefix))) {
                    atlasPathPrefix = CodeWriter.getInstance().formatPair(TextUtils2.baseName(fileName), ".atlas");
                    if (!PlatformUtils.fileExists(a(atlasPathPrefix))) {
                        atlasPathPrefix = fileName;
                    }
                }
            }
        } else {
            atlasPathPrefix = parameter.atlasPath;
        }
        // Cleared before loading so a failed load cannot leave an earlier skeleton in place.
        skeleton = null;

        u atlas;
        // The atlas must already be loaded; getDependencies is what asks for it.
        atlas = assetManager.a(atlasPathPrefix, u.class);
        String ext = skeletonFile.k();
        com.badlogic.gdx.c.a_2 jsonFile;
        // A ".json" file is read as it is. For other files a ".jbin" of the same name is used when
        // one exists, and the file itself otherwise.
        if ((!TextUtils2.isEmpty((CharSequence) ext) && TextUtils2.textEquals((CharSequence) ext, (CharSequence) "json")) ||
                !PlatformUtils.fileExists(jsonFile = a(CodeWriter.getInstance().formatPair(fileName, ".jbin")))) {
            jsonFile = skeletonFile;
        }

        SkeletonJson json = new SkeletonJson(new AtlasAttachmentLoader(atlas) {
            @Override
            public RegionAttachment newRegionAttachment(Skin skin, String name, String path) {
                // Attachments with an empty path get a placeholder region instead of an atlas
                // lookup.
                if (TextUtils2.isEmpty((CharSequence) path)) {
                    RegionAttachment attachment = new RegionAttachment(name);
                    attachment.a(StyleCache.EMPTY_REGION);
                    return attachment;
                }
                return super.newRegionAttachment(skin, name, path);
            }

            @Override
            public h b(Skin skin, String name, String path) {
                try {
                    return super.b(skin, name, path);
                } catch (Exception ignored) {
                    // retry with the path cut at '/'
                    return super.b(skin, name, CodeWriter.getInstance().cutAfter(path, '/'));
                }
            }
        });
        // With no parameter the skeleton uses the screen scale factor alone; with a parameter, its
        // scale (1 unless set) multiplies it.
        json.a = parameter == null ? ScreenLayout.scaleFactor : parameter.scale * ScreenLayout.scaleFactor;
        skeleton = json.a(jsonFile);
    }

    @Override
    public SkeletonData b(g assetManager, String fileName, com.badlogic.gdx.c.a_2 file, SkeletonParameters parameter) {
        // Returns the skeleton built in loadAsync, which may be null if loadAsync did not finish.
        return skeleton;
    }

    public static final class SkeletonParameters extends e<SkeletonData> {
        /** Atlas path to use instead of the one found next to the skeleton file, optional. */
        public String atlasPath;

        /** Multiplied with the screen scale factor to give the scale of the loaded skeleton. */
        public float scale = 1;
    }

    public SkeletonLoader() {
        this(new com.badlogic.gdx.a.a.a.a_2());
    }

    public SkeletonLoader(i resolver) {
        super(resolver);
    }
}
