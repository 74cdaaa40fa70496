/*
 * Reads a scene description and lists the files it needs, then hands the scene out. The
 * four-argument a reads the scene into the scene field, sets its chapterId and returns one b entry
 * per atlas, spine animation, particle effect, sprite animation and shader that the composite
 * lists recursively. b later returns that stored scene and clears the field, so a must run first
 * for the same file. The five-argument a has an empty body.
 */
package com.telrilin.projectx.loaders;

import app.core.AppInfo;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.serial.JbinLoader;
import app.common.Utils;

import com.badlogic.gdx.a.b;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.a.a.c;
import com.badlogic.gdx.a.a.i;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.JsonValue;
import com.telrilin.overlap2d.data.SceneReader;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.esotericsoftware.spine.SkeletonData;

public final class SceneLoader extends c<SceneVO, e<SceneVO>> {
    public static String spineResourcePath(String file) {
        return CodeWriter.getInstance().formatTriple("spine", "/", file);
    }

    private SceneReader reader = new SceneReader(new JbinLoader());
    /**
     * This is the only field linking a to b, so one instance holds one scene at a time and a
     * second call to a before b replaces the first scene.
     */
    SceneVO scene;

    public SceneLoader(i resolver) {
        super(resolver);
    }

    @Override
    public a_2<b> a(String layer, com.badlogic.gdx.c.a_2 sceneFile, e<SceneVO> parameter) {
        JsonValue data;
        // The cached parse is used when reader.cache exists and gives non-null data for the file;
        // otherwise the scene is read from reader.parser's result for the string sceneFile.d
        // returns.
        if (reader.cache == null || (data = reader.cache.parse(sceneFile)) == null) {
            String layerId = sceneFile.d((String) null);
            scene = reader.readScene(reader.parser.a(layerId));
        } else {
            scene = reader.readScene(data);
        }
        // The chapter id is the layer up to its first dot, so "base.screen.loading" gives "base";
        // a layer with no dot makes indexOf return -1 and substring throw.
        scene.chapterId = layer.substring(0, layer.indexOf('.'));

        CompositeVO composite = scene.composite;
        // With no composite no list is built, but the scene field stays set for b.
        if (composite == null) return null;
        final a_2<b> deps = new a_2<>();
        String[] atlases = composite.getRecursiveAtlasList();
        String[] particles = composite.getRecursiveParticleEffectsList();
        String[] spines = composite.getRecursiveSpineAnimationList();
        String[] sprites = composite.getRecursiveSpriteAnimationList();
        String[] shaders = composite.getRecursiveShaderList();
        // loading and title screen scenes must not use the main atlases
        if (AppInfo.initialized) {
            String sample = "base-main>bank-bg-9";
            // The prefix before '>' is "base-main", the atlas name both checks search for.
            CharSequence classId = sample.subSequence(0, sample.indexOf('>'));
            if ("base.screen.loading".equals(layer) && ArrayUtils.containsItem(atlases, classId)) {
                Utils.fail("Resources from main atlases cant be used in loading screen scenes");
            }
            if ("base.screen.title".equals(layer) && ArrayUtils.containsItem(atlases, classId)) {
                Utils.fail("Resources from main atlases cant be used in loading screen scenes");
            }
        }

        for (String atlas : atlases) {
            deps.a(new b(CodeWriter.getInstance().formatPair(atlas, ".atlas"), u.class));
        }

        for (String spine : spines) {
            deps.a(new b(spineResourcePath(spine), SkeletonData.class));
        }
        for (String particle : particles) {
            deps.a(new b(particle, h.class));
        }

        for (String sprite : sprites) {
            deps.a(new b(CodeWriter.getInstance().formatEight("orig", "/", "sprite_animations", "/", sprite, "/", sprite, ".atlas"), u.class));
        }

        for (String shader : shaders) {
            deps.a(new b(CodeWriter.getInstance().formatTriple("shaders", "/", shader), q.class));
        }

        return deps;
    }

    @Override
    public SceneVO b(g manager, String layer, com.badlogic.gdx.c.a_2 sceneFile, e<SceneVO> parameter) {
        SceneVO result = scene;
        scene = null;
        return result;
    }

    @Override
    public void a(final g manager, final String layer, com.badlogic.gdx.c.a_2 sceneFile, e<SceneVO> parameter) {
    }
}
