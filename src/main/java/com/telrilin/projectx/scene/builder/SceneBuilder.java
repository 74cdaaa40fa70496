/*
 * Turns an Overlap2D SceneVO into a tree of objects. convert creates the root with createScene,
 * then buildComposite walks each composite's items in z order, dispatching on each item's type
 * code to an abstract create method, applying size or origin hooks, and registering the item. One
 * map from identifier to built object is shared through the whole tree and handed to createScene
 * and createComposite, so subclasses can record or read named nodes. The SceneVO being converted
 * is held in sceneVo only while convert runs.
 */
package com.telrilin.projectx.scene.builder;

import app.core.PlatformUtils;
import app.collections.ArrayUtils;
import app.events.MessageListener;
import app.core2.Setupable.SetupHelper;
import app.util.MathUtil;
import app.common.TextUtils2;
import app.common.Utils;
import app.lookup.Matcher;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.h;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.Image9patchVO;
import com.telrilin.overlap2d.model.LabelVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.ParticleEffectVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.overlap2d.model.SpineVO;
import com.telrilin.projectx.scene.SceneConverter;

import java.util.Comparator;

/**
 * Builds objects from Overlap2D scene models.
 */

public abstract class SceneBuilder<A, G extends A, T extends G> implements SceneConverter<T> {

    /**
     * Matches an item whose itemIdentifier equals the given identifier, compared with
     * TextUtils2.isEqual.
     */
    public static final Matcher<MainItemVO, String> identifierMatcher = new Matcher<MainItemVO, String>() {
		@Override
		public boolean matches(MainItemVO item, String identifier) {
			return TextUtils2.isEqual(identifier, item.itemIdentifier);
		}
	};

	/**
	 * Orders items by zIndex; collectItems uses it to fix build order.
	 */
	public static final Comparator<MainItemVO> zOrderComparator = new Comparator<MainItemVO>() {
		@Override
		public int compare(MainItemVO o1, MainItemVO o2) {
			return MathUtil.compareInts(o1.zIndex, o2.zIndex);
		}
	};

	/** 
	 * used during scene creation.
	 */
	protected SceneVO sceneVo;

    @SuppressWarnings("unchecked")
	public static MainItemVO findItem(CompositeVO item, String itemIdentifier) {
		// The composite's own lists, including kinds createItem never builds such as lights and
		// text boxes, are searched before any child composite. If nothing matches at this level,
		// children are searched depth-first in list order; the first hit wins, and null is
		// returned when none match.
		MainItemVO result = ArrayUtils.findFirstInArrays(identifierMatcher, itemIdentifier,
                item.sComposites,
                item.sImage9patchs, item.sImages, item.sLabels, item.sLights,
                item.sParticleEffects, item.sSelectBoxes, item.sSpineAnimations,
                item.sSpriteAnimations, item.sSpriterAnimations, item.sTextBox);
		if (result != null) {
			return result;
		}

		for (CompositeItemVO innerComposite : item.sComposites) {
			result = findItem(innerComposite.composite, itemIdentifier);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Casts the model to the VO class its type code implies, so a type code that does not fit the
	 * class throws ClassCastException. Composites also receive the shared map so their children
	 * register into it. Any other type code yields null.
	 */
	protected A createItem(G parent, aa<String, A> result, MainItemVO modelItem) {
		switch (modelItem.type) {
		case 0: // simple image
			return createImage(parent, (SimpleImageVO) modelItem);

		case 1: // nine patch
			return createNinePatch(parent, (Image9patchVO) modelItem);

		case 2: // composite
			return createComposite(parent, (CompositeItemVO) modelItem, result);

		case 3: // label
			return createLabel(parent, (LabelVO) modelItem);

		case 4: // particle effect
			return createParticleEffect(parent, (ParticleEffectVO) modelItem);

		case 5: // spine
			return createSpine(parent, (SpineVO) modelItem);

		default:
			new StringBuilder("unknown model type: ").append(modelItem.getClass().getSimpleName());
		}
		return null;
	}

	/**
	 * Creates the item, then sizes it from the model: composites get adjustOrigin with their width
	 * and height, labels and nine-patches get resizeItem with width and height, and particle
	 * effects get resizeItem with particleWidth and particleHeight. Images and spine objects keep
	 * their created size. setupItem runs last, after sizing.
	 */
	protected A buildItem(G parent, aa<String, A> result, MainItemVO modelItem) {
		A item = createItem(parent, result, modelItem);
		switch (modelItem.type) {
		case 2:
			CompositeItemVO itemVO = (CompositeItemVO) modelItem;
			adjustOrigin(item, itemVO.width, itemVO.height);
			break;
		case 3:
			LabelVO labelVO = (LabelVO) modelItem;
			resizeItem(item, labelVO.width, labelVO.height);
			break;
		case 1:
			Image9patchVO modelItem1 = (Image9patchVO) modelItem;
			resizeItem(item, modelItem1.width, modelItem1.height);
			break;
		case 4:
			ParticleEffectVO particleVO = (ParticleEffectVO) modelItem;
			resizeItem(item, particleVO.particleWidth, particleVO.particleHeight);
			break;
		case 0:
		case 5:
			break;

		default:
			new StringBuilder("unknown model type: ").append(modelItem.getClass().getSimpleName());
		}
		setupItem(item, modelItem, result, modelItem.type);
		return item;
	}

	@SuppressWarnings("unchecked")
	protected final void buildComposite(final G composite, CompositeVO compositeModel, aa<String, A> result) {
		// The temporary list comes from h and is handed back through h.a in the finally block, so
		// it is returned even when building an item throws.
		com.badlogic.gdx.utils.a_2<MainItemVO> list = h.a(com.badlogic.gdx.utils.a_2.class).b();
		try {
			collectItems(compositeModel, list);
			// Only a composite that itself implements LayerVisitor is told each child's layer; the
			// boolean it returns is ignored.
			final LayerVisitor<A> visitor = composite instanceof LayerVisitor ? (LayerVisitor<A>) composite : null;
			for (int i = 0, size = list.b; i < size; i++) {
				MainItemVO modelItem = list.a(i);
				// Items are built in the z order set by collectItems.
				A actor = buildItem(composite, result, modelItem);
				if (visitor != null) {
					visitor.acceptLayer(modelItem.layerName, actor);
				}
			}
		} finally {
			list.d();
			h.a(list);
		}
	}

    /** <code>true</code> while a scene is being converted */
	public final boolean hasScene() {
		return sceneVo != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T convert(SceneVO sceneVO) {
		// Set before createScene so subclass hooks can read the scene model through sceneVo;
		// cleared once the tree is built.
		sceneVo = sceneVO;
		aa<String, A> result = new aa<String, A>();
		T scene = (T) createScene(sceneVO, result);
		CompositeVO rootMVO = sceneVO.composite;
		// A scene without a root composite yields just the object from createScene.
		if (rootMVO != null) {
			buildComposite(scene, rootMVO, result);
		}
		PlatformUtils.isRenderThread();
		sceneVo = null;
		return scene;
	}

	protected abstract T createScene(SceneVO sceneVO, aa<String, A> result);

	protected abstract A createComposite(G parent, CompositeItemVO compositeItemVO, aa<String, A> result);

	protected abstract A createNinePatch(G parent, Image9patchVO modelItem);

	public abstract A createLabel(G parent, LabelVO vo);

	protected abstract A createParticleEffect(G parent, ParticleEffectVO particleVO);
	
	public abstract A createImage(G parent, SimpleImageVO modelItem);

	protected abstract A createSpine(G parent, SpineVO spineVO);

	/**
	 * No-op hooks; subclasses override them to apply the sizes buildItem passes.
	 */
	public void adjustOrigin(final A item, final float width, final float height) {
	}

	public void resizeItem(final A item, final float width, final float height) {
	}

	/**
	 * Runs first in setupItem, before the item is registered or set up.
	 */
	protected void configureItem(A a, MainItemVO item, int type) {
	}

	/**
	 * @param result from the identifier to the node
	 */
	protected void setupItem(final A a, final MainItemVO sourceItem, final aa<String, A> result, int type) {
		configureItem(a, sourceItem, type);
		String id = sourceItem.itemIdentifier;
		// Items with an empty identifier, or built with a null map, are created but not
		// registered.
		if (result != null && !TextUtils2.isEmpty(id)) {
			result.a(id, a);
		}
		String layerName = sourceItem.layerName;
		// A MessageListener item receives its layer name before setup runs.
		if (a instanceof MessageListener) {
			((MessageListener) a).onMessage(layerName);
		}
		try {
			SetupHelper.runSetup(a);
		} catch (Exception e) {
            // On setup failure the item is passed to r.e as a b_2 before failWithCause, so the
            // built object must be a b_2 here or this cast throws instead.
            r.e((com.badlogic.gdx.scenes.scene2d.b_2) a);
			Utils.failWithCause("component setup exception", e);
		}
	}

	/**
	 * The default accepts every item; subclasses narrow it.
	 */
	public boolean accepts(MainItemVO item) {
		return true;
	}

    /**
     * Collects the supported items of the composite, sorted by z-index.
     */
	protected static com.badlogic.gdx.utils.a_2<MainItemVO> collectItems(CompositeVO compositeModel, com.badlogic.gdx.utils.a_2<MainItemVO> result) {
		// Only the six lists createItem can build are gathered; lights, select boxes, sprite and
		// spriter animations and text boxes are left out. Their combined count is passed to
		// result.c before the six result.a calls.
		result.c(compositeModel.sImages.b + compositeModel.sImage9patchs.b + compositeModel.sLabels.b
                + compositeModel.sComposites.b + compositeModel.sParticleEffects.b + compositeModel.sSpineAnimations.b);
		result.a(compositeModel.sImages);
		result.a(compositeModel.sImage9patchs);
		result.a(compositeModel.sLabels);
		result.a(compositeModel.sComposites);
		result.a(compositeModel.sParticleEffects);
		result.a(compositeModel.sSpineAnimations);
		result.a(zOrderComparator);
		return result;
	}
}
