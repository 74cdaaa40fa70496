package com.telrilin.projectx.loaders;

import app.core.PlatformUtils;
import app.collections.CodeWriter;
import app.screen.ScreenLayout;
import app.ui.style.StyleCache;
import app.common.TextUtils2;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.c.a.a.h;
import com.bravotix.mesh.p;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;
import com.esotericsoftware.spine.attachments.RegionAttachment;

/** Loads spine skeleton data together with its {@link TextureAtlas}. The data comes from the given file or from a
 * ".jbin" file of the same name. */
public final class SkeletonLoader extends AsynchronousAssetLoader<SkeletonData, SkeletonLoader.SkeletonParameters> {

    SkeletonData skeleton;

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, SkeletonParameters parameter) {
        // Without a parameter or an atlas path, the atlas is looked up from the skeleton file's
        // handle plus ".atlas".
        String relativeAtlasPathName = parameter == null || parameter.atlasPath == null ?
                file.m() + ".atlas" : parameter.atlasPath;
        Array<AssetDescriptor> deps = new Array<>();
        deps.add(new AssetDescriptor(relativeAtlasPathName, TextureAtlas.class));
        return deps;
    }

    @Override
    public void loadAsync(AssetManager assetManager, String fileName, FileHandle skeletonFile, SkeletonParameters parameter) {
        String atlasPathPrefix;
        // Picks the atlas asset name. The order is: the given atlas path, then the file name, then
        // name + ".atlas", then base name + ".atlas", and the file name again when none of these
        // is found.
        if (parameter == null || parameter.atlasPath == null) {
            if (PlatformUtils.closeQuietly(skeletonFile)) {
                atlasPathPrefix = fileName;
            } else {
                atlasPathPrefix = CodeWriter.getInstance().formatPair(fileName, ".atlas");
                if (!PlatformUtils.closeQuietly(resolve(atlasPathPrefix))) {
                    atlasPathPrefix = CodeWriter.getInstance().formatPair(TextUtils2.baseName(fileName), ".atlas");
                    if (!PlatformUtils.closeQuietly(resolve(atlasPathPrefix))) {
                        atlasPathPrefix = fileName;
                    }
                }
            }
        } else {
            atlasPathPrefix = parameter.atlasPath;
        }
        // Cleared before loading so a failed load cannot leave an earlier skeleton in place.
        skeleton = null;

        TextureAtlas atlas;
        // The atlas must already be loaded; getDependencies is what asks for it.
        atlas = assetManager.get(atlasPathPrefix, TextureAtlas.class);
        String ext = skeletonFile.k();
        FileHandle jsonFile;
        // A ".json" file is read as it is. For other files a ".jbin" of the same name is used when
        // one exists, and the file itself otherwise.
        if ((!TextUtils2.isEmpty((CharSequence) ext) && TextUtils2.textEquals((CharSequence) ext, (CharSequence) "json")) ||
                !PlatformUtils.closeQuietly(jsonFile = resolve(CodeWriter.getInstance().formatPair(fileName, ".jbin")))) {
            jsonFile = skeletonFile;
        }

        p json = new p(new AtlasAttachmentLoader(atlas) {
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
        // With no parameter the skeleton uses the screen scale factor alone; with a parameter, a
        // scale left at 0 gives a scale of 0.
        json.a = parameter == null ? ScreenLayout.scaleFactor : parameter.scale * ScreenLayout.scaleFactor;
        skeleton = json.a(jsonFile);
    }

    @Override
    public SkeletonData loadSync(AssetManager assetManager, String fileName, FileHandle file, SkeletonParameters parameter) {
        // Returns the skeleton built in loadAsync, which may be null if loadAsync did not finish.
        return skeleton;
    }

    public static final class SkeletonParameters extends AssetLoaderParameters<SkeletonData> {
        /** Atlas path to use instead of the one found next to the skeleton file, optional. */
        public String atlasPath;

        /** Multiplied with the screen scale factor to give the scale of the loaded skeleton. */
        public float scale;
    }

    public SkeletonLoader() {
        this(new com.badlogic.gdx.a.a.a.a_2());
    }

    public SkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }
}
