/*
 * Resolves string keys of the form "atlas>region" (or a plain file name) and asset descriptors
 * into UI resources fetched through the asset manager, building each one once and keeping it in a
 * per-class map keyed by name. Every stored object is also recorded in resourceNames against the
 * file name it came from, so that when a(...) is called for that file, each entry owned by it is
 * dropped from the cache. getDrawable picks a nine-patch, tiled-patch or plain drawable from the
 * region name's suffix, and the three patch loaders share the same name-splitting and split-value
 * logic. The constructor installs static hooks so label and image classes resolve through this
 * cache, and getNamedLabelStyle needs setErrorHandler to have been called first.
 */
package app.ui.style;

import app.assets.AssetDescriptor;
import app.assets.AssetManagerFacade;
import app.collect2.ArrayMap;
import app.collections.CodeWriter;
import app.util.Callbacks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.b.n;
import com.badlogic.gdx.scenes.scene2d.b.r;
import com.badlogic.gdx.scenes.scene2d.b.s;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.m;
import com.badlogic.gdx.utils.aa;

/**
 * Caches styles, regions and drawables by name, one map per resource type.
 */
public class StyleCache implements StyleProvider, com.badlogic.gdx.a.a_2 {

    public static final v EMPTY_REGION = new v();

    /**
     * Source of every loaded file; this object registers itself on it as a listener in the
     * constructor.
     */
    AssetManagerFacade assetManager;
    /**
     * Two-level cache: the class passed to addCached selects an inner map, which maps a name or id
     * to the built object, so the same id can hold different objects in different class maps.
     */
    aa<Class<?>, aa<String, Object>> cacheByType = new aa<>();
    /**
     * Reverse index from each cached object to the file name that owns it; a(...) scans it to find
     * what to evict when that file goes away.
     */
    ArrayMap<Object, String> resourceNames = new ArrayMap<>(Object.class, String.class);
    /**
     * Built lazily on the first call to getBlankDrawable and kept for the life of this object.
     */
    r blankDrawable;
    /**
     * Turns a label style id into a font descriptor; getNamedLabelStyle calls it without a null
     * check.
     */
    private Callbacks.Function<AssetDescriptor, String> errorHandler;

    public StyleCache(AssetManagerFacade assetManager) {
        this.assetManager = assetManager;
        assetManager.addLoadErrorListener(this);
        // Labels made from a font descriptor take their style from here.
        com.badlogic.gdx.scenes.scene2d.ui.j.styles = font -> font instanceof AssetDescriptor ? getLabelStyle((AssetDescriptor) font) : null;
        // Images named "atlas>region" take their drawable from here.
        com.badlogic.gdx.scenes.scene2d.ui.i.drawables = this::getDrawable;
    }

    @Override
    public final u getAtlas(String fileName) {
        // When the name does not end in ".atlas", the extension is added through formatPair before
        // the lookup, so "ui" and "ui.atlas" reach the same asset.
        if (!fileName.endsWith(".atlas"))
            fileName = CodeWriter.getInstance().formatPair(fileName, ".atlas");

        return assetManager.get(fileName, u.class);
    }

    @Override
    public final v getTextureRegion(String regionSpec) {
        // A null result means no map exists yet for this class or the spec has never been built.
        v cached = getCached(v.class, regionSpec);
        if (cached == null) {
            int idx = regionSpec.indexOf('>');
            // Without '>', the whole spec is a file name loaded on its own, and the spec itself is
            // recorded as the owner.
            if (idx == -1) {
                cached = new v(assetManager.get(regionSpec, l.class));
                addCached(regionSpec, cached, v.class, regionSpec);
            }
            else {
                // For "ui>icon", fileName is "ui" and regionName is "icon"; the owner is "ui", so
                // removing that atlas evicts this entry.
                String fileName = regionSpec.substring(0, idx);
                String regionName = regionSpec.substring(idx + 1);
                cached = findRegion(fileName, regionName);
                addCached(regionSpec, cached, v.class, fileName);
            }
        }
        return cached;
    }


    @Override
    public final u.a_2 findRegion(String fileName, String regionName) {
        return getAtlas(fileName).a(regionName);
    }


    private f loadNinePatch(String fileName, String regionName, String id) {
        // The id is the full "atlas>region" key; fileName and regionName are only re-derived from
        // it when fileName is null.
        f r = getCached(f.class, id);
        if (r == null) {
            if (fileName == null) {
                int idx = id.indexOf('>');
                fileName = id.substring(0, idx);
                regionName = id.substring(idx + 1);
            }
            u.a_2 firstRegion = findRegion(fileName, regionName);

            // Region names carrying '{' are rejected because split values must come from the atlas
            // region itself.
            assert regionName.indexOf('{') == -1
                    : "Wrong NinePatch region naming, atlas region must use split values";

            if (firstRegion instanceof u.a_2) {
                // When the region's j array is non-null, its first four values go to the
                // constructor; otherwise the single-argument constructor at 104 is used.
                int[] splits = ((u.a_2) firstRegion).j;
                if (splits != null) {
                    r = new f(firstRegion, splits[0], splits[1], splits[2], splits[3]);
                }
            }
            if (r == null) {
                r = new f(firstRegion);
            }
            // Cached under the same id in the map for class f; getDrawable stores the wrapping
            // drawable under that id in a different class map.
            addCached(id, r, f.class, fileName);
        }
        assert r.a != null : "nine patch has no texture: id: " + id + " region: " + regionName;
        assert getAtlas(fileName).b_3.c(r.a) :
                "New nine patch name overlaps already existing patch name";

        return r;
    }

    private final g loadOuterNinePatch(String fileName, String regionName, String id) {
        // Same steps as loadNinePatch, except the result goes into the map for class g;
        // getNinePatchDrawable is its caller.
        g r = getCached(g.class, id);
        if (r == null) {
            if (fileName == null) {
                int idx = id.indexOf('>');
                fileName = id.substring(0, idx);
                regionName = id.substring(idx + 1);
            }
            u.a_2 firstRegion = findRegion(fileName, regionName);
            assert regionName.indexOf('{') == -1
                    : "Wrong OuterNinePatch region naming, atlas region must use split values";
            if (firstRegion instanceof u.a_2) {
                int[] splits = ((u.a_2) firstRegion).j;
                if (splits != null) {
                    r = new g(firstRegion, splits[0], splits[1], splits[2], splits[3]);
                }
            }
            if (r == null) {
                r = new g(firstRegion);
            }
            // Stored and looked up in the map for class g.
            addCached(id, r, g.class, fileName);
        }
        assert getAtlas(fileName).b_3.c(r.a) : "New nine patch name overlaps already existing patch name";

        return r;
    }

    private w loadTiledPatch(String fileName, String regionName, String id) {
        // Same steps as loadNinePatch, except the result goes into the map for class w;
        // getDrawable calls it for keys ending in "-t9".
        w r = getCached(w.class, id);
        if (r == null) {
            if (fileName == null) {
                int idx = id.indexOf('>');
                fileName = id.substring(0, idx);
                regionName = id.substring(idx + 1);
            }
            u.a_2 firstRegion = findRegion(fileName, regionName);
            assert regionName.indexOf('{') == -1
                    : "Wrong TiledPatch region naming, atlas region must use split values";

            if (firstRegion instanceof u.a_2) {
                int[] splits = ((u.a_2) firstRegion).j;
                if (splits != null) {
                    r = new w(firstRegion, splits[0], splits[1], splits[2], splits[3]);
                }
            }
            if (r == null) {
                r = new w(firstRegion);
            }
            addCached(id, r, w.class, fileName);
        }
        assert getAtlas(fileName).b_3.c(r.a) : "New nine patch name overlaps already existing patch name";

        return r;
    }

    @Override
    public final com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle getLabelStyle(AssetDescriptor labelStyleTarget) {
        // The cache key is the descriptor's file name only, so two descriptors with the same file
        // but different parameters share one style.
        String fileName = labelStyleTarget.getFileName();
        com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle labelStyle = getCached(com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle.class, fileName);
        if (labelStyle == null) {
            // The font comes from loadBitmapFont; the second constructor argument is passed as
            // null.
            labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle(loadBitmapFont(labelStyleTarget), null);
            addCached(fileName, labelStyle, com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle.class, fileName);
        }
        return labelStyle;
    }

    @Override
    public final com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle getNamedLabelStyle(String id) {
        com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle labelStyle = getCached(com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle.class, id);
        if (labelStyle == null) {
            // On a miss the error handler maps the id to a font descriptor; the style is cached
            // under the id and owned by the id itself.
            labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle(loadBitmapFont(errorHandler.apply(id)), null);
            addCached(id, labelStyle, com.badlogic.gdx.scenes.scene2d.ui.j.LabelStyle.class, id);
        }
        return labelStyle;
    }

    @Override
    public final r getSpriteDrawable(com.badlogic.gdx.c.a_2 assetDescriptor) {
        // The descriptor's i() value serves as cache key, file name and owner for both the
        // drawable and its region.
        String fileName = assetDescriptor.i();
        com.badlogic.gdx.scenes.scene2d.b.r spriteDrawable = getCached(com.badlogic.gdx.scenes.scene2d.b.r.class, fileName);
        if (spriteDrawable == null) {
            // The holder is handed to the loader through the parameter object, and its width and
            // height are read only after get returns below.
            RegionHolder regionHolder = new RegionHolder(assetDescriptor);
            v cached = getCached(v.class, fileName);
            if (cached == null) {
                // A file not yet loaded as class l is queued with the holder as parameter, and
                // update() is called once before get.
                if (!assetManager.isLoadedAs(fileName, l.class)) {
                    com.badlogic.gdx.a.a.w.b param = new com.badlogic.gdx.a.a.w.b();
                    param.e = regionHolder;
                    assetManager.loadAsyncWithLoader(fileName, l.class, param);
                    assetManager.update();
                }
                cached = new v(assetManager.get(fileName, l.class));
                addCached(fileName, cached, v.class, fileName);
            }
            spriteDrawable = new r(cached);
            // The holder's width and height are copied onto the drawable so its size follows what
            // the holder reports instead of the region.
            spriteDrawable.h.a(0, 0, regionHolder.width, regionHolder.height);
            spriteDrawable.f = regionHolder.width;
            spriteDrawable.g_3 = regionHolder.height;

            addCached(fileName, spriteDrawable, com.badlogic.gdx.scenes.scene2d.b.r.class, fileName);
        }
        return spriteDrawable;
    }

    private <T> T getCached(Class<T> type, String name) {
        aa<String, Object> resources = cacheByType.a(type);
        if (resources == null) return null;
        return (T) resources.a(name);
    }

    /**
     * productId is the key inside the class map; terraId is the file name that owns the product
     * and is what a(...) compares against.
     */
    private void addCached(String productId, Object product, Class type, String terraId) {
        assert productId != null : "name cannot be null.";
        assert product != null : "resource cannot be null.";
        aa<String, Object> resources = cacheByType.a(type);
        if (resources == null) {
            // The map for class r starts with room for 1024 entries and every other class map with
            // 16.
            int capacity = type == r.class ? 1024 : 16;
            resources = new aa<String, Object>(capacity);
            cacheByType.a(type, resources);
        }
        // Each object may be cached once; a second addCached of the same instance, or a reused
        // name within one class map, trips an assertion.
        assert !resourceNames.containsKey(product) : "Dublicate caching: " + productId;

        resourceNames.add2(product, terraId);

        Object old = resources.a(productId, product);

        assert old == null : "Resource name already used: " + productId;
    }

    @Override
    public final void a(String idWithExtension, Class<?> type, boolean onlyNamedCache) {
        // When the flag is true, nothing is evicted.
        if (onlyNamedCache) return;
        if (type == u.class) {
            // Atlas names arrive with their extension; dropping the last six characters, the
            // length of ".atlas", matches the owner names that addCached records from the part
            // before '>'.
            idWithExtension = idWithExtension.substring(0, idWithExtension.length() - 6);
        }
        LOOP:
        for (int i = resourceNames.size - 1; i >= 0; i--) {
            if (idWithExtension.equals(resourceNames.values[i])) {
                Object asset = resourceNames.keys[i];
                resourceNames.removeAt(i);

                Class<?> aClass = asset.getClass();
                // The class map is looked up by the object's runtime class, so this finds the
                // entry only when that equals the class it was cached under.
                aa<String, Object> resources = cacheByType.a(aClass);
                if (resources != null) {
                    aa.e<Object> values = resources.d();
                    while (values.hasNext()) {
                        Object entry = values.next();
                        if (entry == asset) {
                            values.remove();
                            // Each reverse-index entry stands for exactly one cached object, so
                            // the scan moves to the next index as soon as that object is removed.
                            continue LOOP;
                        }
                    }
                    assert false : "asset must be in cache: " + aClass.getSimpleName();
                }
            }
        }
    }


    private BitmapFont loadBitmapFont(AssetDescriptor target) {
        String fileName = target.getFileName();
        boolean isLoaded = assetManager.isLoaded(target.getFileName());
        // Load parameters are passed only when the font is not loaded yet; an already loaded font
        // is fetched with null parameters.
        com.badlogic.gdx.a.e loadParam = isLoaded ? null : target.getParameters();
        BitmapFont bitmapFont = assetManager.getWithLoader(fileName, BitmapFont.class, loadParam);
        return bitmapFont;
    }

    @Override
    public final void setErrorHandler(Callbacks.Function<AssetDescriptor, String> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final m.a getTextFieldStyle(AssetDescriptor styleDescriptor) {
        String fileName = styleDescriptor.getFileName();
        m.a labelStyle = getCached(m.a.class, fileName);
        // Cached in the map for class m.a, separate from label styles that share the same file
        // name.
        if (labelStyle == null) {
            // Built with white color and the blank drawable as its third argument, so the first
            // call also creates the blank drawable.
            labelStyle = new m.a(loadBitmapFont(styleDescriptor), Color.WHITE,
                    getBlankDrawable(), null, null);
            addCached(fileName, labelStyle, m.a.class, fileName);
        }
        return labelStyle;
    }


    @Override
    public final Skin getSkin() {
        // The skin is always fetched from the fixed path, with no caching here.
        return assetManager.get("skins/system.skin", Skin.class);
    }

    @Override
    public final n getNinePatchDrawable(String id) {
        // The result is cached under the full id in the map for class n, while the loaded patch
        // sits under the same id in the map for class g.
        n drawable = getCached(n.class, id);
        if (drawable == null) {
            int idx = id.indexOf('>');
            String fileName = id.substring(0, idx);
            String regionName = id.substring(idx + 1);
            g ninePatch = loadOuterNinePatch(fileName, regionName, id);
            drawable = new n(ninePatch);
            addCached(id, drawable, n.class, fileName);
        }
        return drawable;
    }

    @Override
    public final i getDrawable(String id) {
        int idx = id.indexOf('>');
        String fileName = id.substring(0, idx);
        String regionName = id.substring(idx + 1);
        String nameToCheck = regionName != null ? regionName : id;
        // Suffix dispatch: "ui>button-9" ends in '9' preceded by '-' and becomes a nine-patch
        // drawable, "ui>bar-t9" ends in 't9' and becomes a tiled patch, while "ui>level9" or
        // "ui>icon" falls through to a plain drawable.
        if (nameToCheck.length() > 1 && nameToCheck.charAt(nameToCheck.length() - 1) == '9') {
            if (nameToCheck.charAt(nameToCheck.length() - 2) == '-') {
                com.badlogic.gdx.scenes.scene2d.b.l nDrawable = getCached(com.badlogic.gdx.scenes.scene2d.b.l.class, id);
                if (nDrawable == null) {
                    if (fileName == null) {
                        int idx1 = id.indexOf('>');
                        fileName = id.substring(0, idx1);
                        regionName = id.substring(idx1 + 1);
                    }
                    nDrawable = new com.badlogic.gdx.scenes.scene2d.b.l(loadNinePatch(fileName, regionName, id));
                    addCached(id, nDrawable, com.badlogic.gdx.scenes.scene2d.b.l.class, fileName);

                }

                return nDrawable;
            }
            else if (nameToCheck.charAt(nameToCheck.length() - 2) == 't') {
                // A 't' before the final '9' must itself follow '-', so "ui>bart9" fails this
                // assertion.
                assert nameToCheck.charAt(nameToCheck.length() - 3) == '-' :
                        "Wrong TiledNinePatch naming convention for region: " + fileName + regionName;
                s nDrawable = getCached(s.class, id);
                if (nDrawable == null) {
                    if (fileName == null) {
                        int idx1 = id.indexOf('>');
                        fileName = id.substring(0, idx1);
                        regionName = id.substring(idx1 + 1);
                    }
                    nDrawable = new s(loadTiledPatch(fileName, regionName, id));
                    addCached(id, nDrawable, s.class, fileName);
                }
                return nDrawable;
            }
        }
        // Plain drawables use the map for class r, whose initial capacity is 1024.
        r sprite = getCached(r.class, id);
        if (sprite == null) {
            if (fileName == null) {
                int idx1 = id.indexOf('>');
                fileName = id.substring(0, idx1);
                regionName = id.substring(idx1 + 1);
            }
            u.a_2 region = findRegion(fileName, regionName);
            sprite = new r(region);
            addCached(id, sprite, r.class, fileName);
        }
        return sprite;
    }

    @Override
    public final r getBlankDrawable() {
        if (blankDrawable == null) {
            // The pixmap side is 4 when r.c(4f) returns more than 3, else 2, and it is filled
            // white.
            int size = com.badlogic.gdx.scenes.scene2d.r.c(4f) > 3 ? 4 : 2;
            j pixmap = new j(size, size, j.c.RGB565);
            pixmap.a(Color.WHITE);
            pixmap.a(size, size);
            com.badlogic.gdx.a.a.w.b param = new com.badlogic.gdx.a.a.w.b();
            param.e = new p(pixmap, j.c.RGB565, true);
            // The texture is requested under a fixed name with the pixmap parameters; the
            // resulting drawable is kept only in blankDrawable and never goes through addCached,
            // so a(...) does not evict it.
            l texture = assetManager.getWithLoader("generateTextureRegion", l.class, param);
            blankDrawable = new com.badlogic.gdx.scenes.scene2d.b.r(new v(texture));
        }
        return blankDrawable;
    }
}
