/*
 * Builds a tree of scene2d actors from the scene description objects that SceneBuilder walks, with
 * a NamedActorGroup from createScene as the root. The inherited hooks take plain Object arguments;
 * each override here casts them and forwards to a typed method, so parents must be of type e and
 * items of type b_2. For labels, images and composites, createGenerated runs first and may supply
 * a widget named by the item's genName custom variable, or a substitute item named before an '@'.
 * A default actor is built only when it returns null. createItemActor then applies tag-driven
 * behaviour and passes each regular actor to the static itemCallback.
 */
package com.telrilin.projectx.scene.builder;

import app.util.Callbacks;
import app.lookup.IndexedPredicate;
import app.common.Utils;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.events.NameReceiver.NameDispatch;
import app.collections.ArrayUtils;
import app.assets.AssetManagerFacade;
import app.screen.ScreenLayout;
import app.core2.GameApp;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.n;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.ab;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.aa;
import com.esotericsoftware.spine.SkeletonData;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.Image9patchVO;
import com.telrilin.overlap2d.model.LabelVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.ParticleEffectVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.overlap2d.model.SpineVO;
import com.telrilin.overlap2d.utils.ConvertUtils;
import com.telrilin.overlap2d.utils.CustomVars;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.ComponentType;
import com.telrilin.projectx.ui.widget.MailEventListener;
import com.telrilin.projectx.ui.widget.SelectableWidget;

public abstract class AbstractSceneHandler extends SceneBuilder {
    /**
     * Matches any actor that implements MailEventListener and ignores the index; setupItem passes
     * it to r.a and keeps the VO in the actor's C field only when that call returns non-null.
     */
    public static final IndexedPredicate<b_2> mailEventListenerFilter = new IndexedPredicate<b_2>() {
        @Override
        public boolean test(b_2 actor, int index) {
            return actor instanceof MailEventListener;
        }
    };

    /**
     * One parser serves every item; applyLabelStyle calls parse and then get on this same
     * instance, so it relies on the instance holding the values from its latest parse.
     */
    protected CustomVars variableReader = new CustomVars();
    /**
     * Chapter used to look up localized label text; createScene copies it from the SceneVO, and
     * SceneBuilder2 copies it from its loaded scene.
     */
    protected String chapterId;

    /** load scene composit to Actor structure */
    @Override
    public Object convert(SceneVO sceneVO) {
        // Routed through buildScene so that a subclass overriding buildScene, as SceneBuilder2
        // does, also intercepts convert.
        return buildScene(sceneVO);
    }

    @Override
    protected Object createComposite(Object actorObj, CompositeItemVO itemVO, aa parentMap) {
        // The Object-typed hooks cast their parent to e before delegating, so a parent of any
        // other type throws ClassCastException.
        return createComposite((e) actorObj, itemVO, parentMap);
    }

    @Override
    protected final Object createNinePatch(Object parent, Image9patchVO imageVO) {
        // Nine-patch items go through the simple image path; only their imageName, tags and
        // identifier are used here.
        return createImage((e) parent, imageVO.imageName, imageVO);
    }

    @Override
    public final Object createLabel(Object parent, LabelVO labelVO) {
        return createLabel((e) parent, labelVO);
    }

    @Override
    protected final Object createParticleEffect(Object actor, ParticleEffectVO itemVO) {
        e parent = (e) actor;
        // The effect is fetched from the shared AssetManagerFacade under particleName as type h;
        // particle and spine actors never go through createGenerated, so genName has no effect on
        // them.
        h particleEffect = GameApp.getService(AssetManagerFacade.class).get(itemVO.particleName, h.class);
        ParticleActor actor2 = new ParticleActor(particleEffect);
        return ActorBuilder.attach(parent, actor2).build();
    }

    @Override
    public Object createImage(Object parent, SimpleImageVO imageVO) {
        return createSimpleImage((e) parent, imageVO);
    }

    @Override
    protected final Object createSpine(Object actor, SpineVO itemVO) {
        e parent = (e) actor;
        // The animation name is first turned into a resource path by
        // SceneLoader.spineResourcePath, whereas particles are looked up by their plain name.
        SkeletonData skeletonAnimation = GameApp.getService(AssetManagerFacade.class).get(SceneLoader.spineResourcePath(itemVO.animationName), SkeletonData.class);
        SpineActor spineActor = new SpineActor(skeletonAnimation);
        return ActorBuilder.attach(parent, spineActor).build();
    }

    @Override
    public final void resizeItem(Object actorObj, float x, float y) {
        b_2 actor2 = (b_2) actorObj;
        r.d(actor2, x, y);
    }

    /**
     * apply itemVO properties to the newly created simple actor <br>
     */
    @Override
    protected final void configureItem(Object actor2, MainItemVO itemVO, int height) {
        b_2 actor = (b_2) actor2;
        // super.configureItem runs first; the VO's x and y, then its scale, then its rotation are
        // then passed to r.c, e and i in that order.
        super.configureItem(actor, itemVO, height);
        r.c(actor, itemVO.x, itemVO.y);
        actor.e(itemVO.scaleX, itemVO.scaleY);
        actor.i(itemVO.rotation);
    }

    @Override
    protected final void setupItem(Object actor, MainItemVO itemVO, aa parentMap, int height) {
        b_2 actor3 = (b_2) actor;
        actor3.p_3 = itemVO.itemIdentifier;
        // When a tint is present it is read as four values at indices 0 to 3, so a shorter array
        // throws ArrayIndexOutOfBoundsException.
        if (itemVO.tint != null) actor3.b(itemVO.tint[0], itemVO.tint[1], itemVO.tint[2], itemVO.tint[3]);

        if (r.a(actor3, mailEventListenerFilter) != null) {
            actor3.C = itemVO;
        }

        actor3.b(accepts(itemVO));

        // The origin goes through r.a and r.b, the same helpers createGenerated applies to polygon
        // x and y, before super.setupItem runs.
        actor3.d(r.a(itemVO.originX), r.b(itemVO.originY));
        super.setupItem(actor3, itemVO, parentMap, height);
    }

    @Override
    protected final Object buildItem(Object parentObj, aa parentMap, MainItemVO itemVO) {
        e parent = (e) parentObj;
        // Every regular item goes through createItemActor, so tag handling and itemCallback apply
        // to all of them.
        return createItemActor(parent, parentMap, itemVO);
    }

    @Override
    public final void adjustOrigin(Object actorObj, float centreX, float centreY) {
        b_2 actor = (b_2) actorObj;
        positionIfUnset(actor, centreX, centreY);
    }
	
    /*
     * ---------------------------
	 * -------------Specific creations methods
	 * ---------------------------
	 */

    /** load scene composite to Actor structure */
    public NamedActorGroup buildScene(SceneVO sceneVO) {
        // Throws ClassCastException if super.convert returns anything other than a
        // NamedActorGroup.
        return (NamedActorGroup) super.convert(sceneVO);
    }

    private static void positionIfUnset(b_2 actor, float centreX, float centreY) {
        // An actor with a non-zero u_2 or v_2 is left unchanged; r.d is called only when both are
        // 0.
        if (actor.u_2 == 0 && actor.v_2 == 0) {
            r.d(actor, centreX, centreY);
        }
    }

    protected b_2 createComposite(e parent, CompositeItemVO itemVO, aa<String, b_2> parentMap) {
        CompositeVO compositeVO = itemVO.composite;
        e composite = (e) createGenerated(itemVO, parent);
        // With no generated actor, the children are built before the size fallback. A generated
        // composite gets the VO's children unless it is a SceneMarker or its identifier contains
        // '@'.
        if (composite == null) {
            if (ArrayUtils.isAnyOf("O2DButton", itemVO.tags)) composite = new SelectableWidget<>();
            else composite = new e();
            buildComposite(composite, compositeVO, parentMap);
            // The item's width and height reach r.d only if u_2 and v_2 are still zero after the
            // children are built.
            positionIfUnset(composite, itemVO.width, itemVO.height);
        } else if (!(composite instanceof SceneMarker) && itemVO.itemIdentifier.indexOf('@') == -1) {
            // build children into the the predefined composite
            buildComposite(composite, compositeVO, parentMap);
        }
        // Every branch, generated actors included, attaches the result to parent through
        // ActorBuilder.
        return ActorBuilder.attach(parent, composite).build();
    }

    /** create WIdgets if needed */
    @SuppressWarnings("unchecked")
    protected final <T extends b_2> T createGenerated(MainItemVO itemVO, e parent) {
        String name = itemVO.itemIdentifier;
        int index = name.indexOf('@');
        //support fast replacemen while composite added
        if (index >= 0) {
            // An identifier such as "panel@2" searches the whole scene composite for "panel" and
            // builds that item with a null parent map; if nothing is found, the genName path below
            // still runs.
            MainItemVO itemVO2 = findItem(sceneVo.composite, name.substring(0, index));
            if (itemVO2 != null) {
                return (T) createItem(parent, null, itemVO2);
            }
        }

        // A missing genName, or one that is not a ComponentType constant, leaves componentType
        // null, so the method returns null and callers build their default actor.
        String genName = variableReader.parse(itemVO.customVars).get("genName");
        ComponentType componentType = null;
        if (genName != null) {
            try {
                componentType = ComponentType.valueOf(genName);
            } catch (IllegalArgumentException e) {
                e.getMessage();
            }
        }
        if (componentType != null) {
            // The unchecked cast only checks against b_2, so a widget of another type fails at the
            // caller's own cast, such as the MultiStateButton cast in ButtonSceneHandler.
            T actor = (T) componentType.create();

            // Polygons are used only for ab widgets with a non-empty polygon list; vertices are
            // flattened into pairs, so two vectors give [r.a(x0), r.b(y0), r.a(x1), r.b(y1)].
            if (itemVO.shape != null
                    && !ArrayUtils.isEmptyArray(itemVO.shape.polygons)
                    && actor instanceof ab) {
                ab groundButton = (ab) actor;
                Vector2[] vectors = ConvertUtils.toVectors(itemVO.shape.polygons);
                float[] scaledVertices = new float[vectors.length * 2];
                for (int i = 0; i < vectors.length; i++) {
                    Vector2 v = vectors[i];
                    int index2 = i * 2;
                    scaledVertices[index2] = r.a(v.x);
                    scaledVertices[index2 + 1] = r.b(v.y);
                }
                groundButton.a(scaledVertices);
            }
            return actor;
        }
        return null;
    }

    private b_2 createLabel(e parent, LabelVO labelVO) {
        b_2 actor = createGenerated(labelVO, parent);
        if (actor == null) {
            j label = new j();
            actor = label;
            // A generated actor is styled only when it is a j; other generated types are attached
            // unchanged.
            applyLabelStyle(labelVO, label);
        } else if (actor instanceof j) {
            applyLabelStyle(labelVO, (j) actor);
        }
        // The label is added with parent.a directly rather than through ActorBuilder as composites
        // are.
        parent.a(actor);
        return actor;
    }

    private void applyLabelStyle(LabelVO labelVO, j label) {
        // The VO text remains unless the item lacks the noloc tag and its customVars contain
        // locid.
        String labelText = labelVO.text;
        try {
            if (!ArrayUtils.isAnyOf("noloc", labelVO.tags)) {
                variableReader.parse(labelVO.customVars);
                String key = variableReader.get("locid");
                if (key != null) {
                    labelText = L10n.get(chapterId, key);
                }
                // c_6 receives the key even when it is null, so any value already there is
                // overwritten with null.
                label.c_6 = key;
            }
        } catch (Exception e) {
            // A failure while parsing or looking up the text keeps labelText at the VO text and
            // only prints to standard error.
            System.err.println("Exception to read translation text " + variableReader.get("locid"));
        }

        FontType font = FontType.findFont(labelVO.style, labelVO.size, labelVO.border);
        // A style, size and border combination with no matching font falls back to
        // roboto_condensed_xs_border.
        if (font == null) font = FontType.roboto_condensed_xs_border;
        new StringBuilder("Unable to find font: ").append(labelVO.style).append(" ")
                .append(labelVO.size).append(" actor name: ").append(labelVO.itemIdentifier)
                .append(" uniqueId ").append(labelVO.uniqueId).append(" scene ").append(sceneVo.sceneName);
        label.a(font);
        label.a(labelVO.multiline);
        label.e = labelVO.uppercase;
        // An align of 0 is replaced by the CENTER value; any other value is passed on as given.
        label.f(labelVO.align == 0 ? (int) com.badlogic.gdx.scenes.scene2d.f.b.CENTER.k : labelVO.align);
        label.a(labelText);
    }

    /**
     * Static, so one callback is shared by every handler instance; the default does nothing.
     */
    static Callbacks.BiConsumer<b_2, MainItemVO> itemCallback = Callbacks.NOOP_BI_CONSUMER;

    public static void setItemCallback(Callbacks.BiConsumer<b_2, MainItemVO> itemCallback) {
        AbstractSceneHandler.itemCallback = itemCallback;
    }


    /** create a regular actor */
    protected final b_2 createItemActor(e parent, aa<String, b_2> parentMap, MainItemVO itemVO) {
        // super.buildItem creates and configures the actor. The tag checks below are independent,
        // so an item can match several, and they run in the order listed.
        b_2 actor = (b_2) super.buildItem(parent, parentMap, itemVO);

        // common logic
        if (ArrayUtils.isAnyOf("disableClick", itemVO.tags)) {
            actor.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        }
        if (ArrayUtils.isAnyOf("childrenClick", itemVO.tags)) {
            // With both disableClick and childrenClick, childrenOnly is the value passed last.
            actor.a(com.badlogic.gdx.scenes.scene2d.q.childrenOnly);
        }
        if (ArrayUtils.isAnyOf("copyDimension", itemVO.tags)) {
            r.a((b_2) parent, actor);
        }
        if (ArrayUtils.isAnyOf("keepCenter", itemVO.tags)) {
            d.a(n.a(), actor);
        }
        if (ArrayUtils.isAnyOf("textSize", itemVO.tags)) {
            if (actor instanceof j) {
                j label = (j) actor;
                label.u();
            }
            d.a(j.g, actor);
        }

        if (ArrayUtils.isAnyOf("keepCenterX", itemVO.tags)) {
            // keepCenterX casts the actor to e, so this tag on a non-composite item throws
            // ClassCastException.
            com.badlogic.gdx.scenes.scene2d.j composite = (e) actor;
            n.a(composite.I);
            n.a(composite);
        }

        if (ArrayUtils.isAnyOf("hide", itemVO.tags)) {
            actor.b(false);
        }
        if (ArrayUtils.isAnyOf("size", itemVO.tags)) {
            final b_2 actor2 = actor;
            // The listener is registered on l_2 and removes itself on the first event equal to
            // d.b.b, then passes that target and this actor to r.a, so it acts at most once.
            d.a(new d.a_2<b_2>() {
                @Override
                public void a(b_2 target, int event, Object value) {
                    if (event == com.badlogic.gdx.scenes.scene2d.d.b.b) {
                        com.badlogic.gdx.scenes.scene2d.d.b(this, target);
                        r.a(target, actor2);
                    }
                }
            }, actor.l_2);
        }
        if (ArrayUtils.isAnyOf("clip", itemVO.tags)) {
            final b_2 actor2 = actor;
            // Same one-shot pattern as the size tag: on that event the target gets d called with
            // this actor and its J field set to true.
            d.a(new d.a_2() {
                @Override
                public void a(b_2 target, int event, Object value) {
                    e composite = (e)target;
                    if (event == com.badlogic.gdx.scenes.scene2d.d.b.b) {
                        com.badlogic.gdx.scenes.scene2d.d.b(this, composite);
                        composite.d(actor2);
                        composite.J = true;
                    }
                }
            }, actor.l_2);
        }

        // Runs after all tag handling, so the callback sees the state those tags left.
        itemCallback.accept(actor, itemVO);
        return actor;
    }

    public b_2 createSimpleImage(e parent, SimpleImageVO imageVO) {
        return createImage(parent, imageVO.imageName, imageVO);
    }

    private b_2 createImage(e parent, String imageName, MainItemVO itemVO) {
        // A new i gets the region name. A generated actor instead receives the name through
        // NameDispatch, and no image is loaded here.
        b_2 actor = createGenerated(itemVO, parent);
        if (actor == null) {
            i image = new i();
            actor = image;
            try {
                image.b(imageName);
            } catch (Exception e) {
                // A missing image region is reported, and the empty image is still attached.
                Utils.error("Image is not provided: " + imageName, e);
            }
            // The grayscale tag only affects newly created images, never generated actors.
            if (ArrayUtils.isAnyOf("grayscale", itemVO.tags)) image.b_4 = ShaderManager.Shaders.GrayscaleShader.shaderProgram;
        } else {
            NameDispatch.dispatchName(imageName, actor);
        }
        parent.a(actor);
        return actor;
    }

    @Override
    protected final Object createScene(SceneVO sceneVO, aa map) {
        // The thread is checked but not enforced, as in SceneBuilder.convert.
        PlatformUtils.isRenderThread();
        NamedActorGroup scene = new NamedActorGroup();
        // Stored before any child is built, so labels of this scene localise against its chapter.
        chapterId = sceneVO.chapterId;
        // Base size is 2560 by 1536; scenes named with a layout prefix change one dimension only
        // when the matching screen flag is set, e.g. "4x3." on a narrow screen gives a width of
        // 2048.
        float sceneHeight = 1536;
        float sceneWidth = 2560;
        // Each branch needs both its screen flag and its prefix, and only the first match applies;
        // for example, a "16x9." scene keeps a height of 1536 unless isDesktop is set.
        if (ScreenLayout.isNarrow && sceneVO.sceneName.startsWith("4x3.")) {
            sceneWidth = 2048;
        } else if (ScreenLayout.isDesktop && sceneVO.sceneName.startsWith("16x9.")) {
            // for wide screen
            sceneHeight = 1440;
        } else if (ScreenLayout.isWide && sceneVO.sceneName.startsWith("18x9.")) {
            // for wide screen 18:9
            sceneHeight = 1182;
        }

        r.d(scene, sceneWidth, sceneHeight);
        // The map passed in is kept by reference, so entries added to it later are visible through
        // namedActors.
        scene.namedActors = map;
        return scene;
    }

}
