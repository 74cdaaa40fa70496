/*
 * Loads one scene description at construction and rebuilds a single item from it on every get,
 * using the button-aware handler logic. The constructor finds rootItem in the scene's composite
 * and copies chapterId, so labels localise against that scene. get resets actorsByName and the
 * scene group, builds rootItem into the group and returns its first child. Whole-scene conversion
 * goes through buildScene, which calls Utils.notAllowed first. traverseItem walks a VO tree
 * recursively through two static visitors, preparing an indented line for each listed item.
 */
package com.telrilin.projectx.scene.builder;

import app.util.Callbacks;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.common.Utils;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.collections.ArrayUtils;
import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.utils.aa;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.chapter.SceneLoader;
import com.telrilin.projectx.particles.NamedActorGroup;

/**
 * Loads a specific scene and returns the actor built for one of its items.
 */
public final class SceneBuilder2<T extends b_2> extends ButtonSceneHandler implements Callbacks.Supplier<T> {
	NamedActorGroup scene = new NamedActorGroup();
	/**
	 * Passed as the parent map to createItemActor; get calls a() on it before each build.
	 */
	aa<String, b_2> actorsByName = new aa();
	public MainItemVO rootItem;

	/**
	 * An item counts as named when its identifier is not empty; the index is ignored.
	 */
	final static IndexedPredicate<MainItemVO> hasIdentifier = new IndexedPredicate<MainItemVO>() {
		@Override
		public boolean test(MainItemVO item, int index) {
			return !TextUtils2.isEmpty(item.itemIdentifier);
		}
	};

	private SceneBuilder2(String levelName, String itemName) {
		sceneVo = GameApp.getService(SceneLoader.class).getSceneVO(levelName);
		// Utils.fail is called only once AppInfo.initialized is true.
		if (AppInfo.initialized && sceneVo == null) {
			Utils.fail(levelName + " not found");
		}
		// When findItem yields null, get returns null without building anything.
		rootItem = findItem(sceneVo.composite, itemName);
		chapterId = sceneVo.chapterId;
	}

	/**
	 * usage <pre>
	 * create("worldMap.map", "zones").get();
	 * </pre>
	 */
	@Deprecated
	public static <T extends b_2> Callbacks.Supplier<T> create(String levelName, String itemName) {
		return new SceneBuilder2<>(levelName, itemName);
	}

	@Override
	public final Object convert(SceneVO sceneVO) {
		return buildScene(sceneVO);
	}

	/** load scene composit to Actor structure */
	@Override
	public final NamedActorGroup buildScene(SceneVO sceneVO) {
		Utils.notAllowed();
		return super.buildScene(sceneVO);
	}

	@Override
	public final T get() {
		actorsByName.a();
		scene.k();
		if (rootItem != null) {
			createItemActor(scene, actorsByName, rootItem);
			// The cast to T is unchecked; it relies on rootItem's actor being the first child in
			// scene.I.
			return (T) ArrayUtils.first(scene.I);
		}
		return null;
	}

	@Deprecated
	public static void traverseItem(MainItemVO item, final int indent, final boolean debug) {
		// An item is listed when debug is set, when it has an identifier, or when it is a
		// composite for which anyOfArrays finds a named item among its child arrays.
		boolean listed = debug || hasIdentifier.test(item, 0);
		if (!listed && item instanceof CompositeItemVO) {
			CompositeVO composite = ((CompositeItemVO) item).composite;
			listed = ArrayUtils.anyOfArrays(hasIdentifier, composite.sComposites, composite.sImage9patchs,
					composite.sImages, composite.sLabels, composite.sLights, composite.sParticleEffects, composite.sSelectBoxes,
					composite.sSpineAnimations, composite.sSpriteAnimations, composite.sSpriterAnimations, composite.sTextBox);
		}
		if (listed) {
			// the line is built but not printed
			new StringBuilder().append(TextUtils2.pad("     ", indent)).append(indent).append(" ").append(item.itemIdentifier)
					.append(" ").append(item.getClass().getSimpleName());
		}
		if (item instanceof CompositeItemVO) {
			CompositeVO composite = ((CompositeItemVO) item).composite;
			// Children are visited at indent + 1 by the visitor that matches the debug flag, so a
			// root at 0 gives children at 1 and grandchildren at 2. Both visitors return false, so
			// no child is reported as a match.
			ArrayUtils.findFirstInArrays(debug ? debugVisitor : silentVisitor, indent + 1, composite.sComposites, composite.sImage9patchs,
					composite.sImages, composite.sLabels, composite.sLights, composite.sParticleEffects, composite.sSelectBoxes,
					composite.sSpineAnimations, composite.sSpriteAnimations, composite.sSpriterAnimations, composite.sTextBox);
		}
	}

	/**
	 * Passes the level on as the indent and keeps debug set, so a debug walk stays in debug mode
	 * for the whole subtree.
	 */
	static final Matcher<MainItemVO, Integer> debugVisitor = new Matcher<MainItemVO, Integer>() {
		@Override
		public boolean matches(MainItemVO item, Integer level) {
			traverseItem(item, level, true);
			return false;
		}
	};
	static final Matcher<MainItemVO, Integer> silentVisitor = new Matcher<MainItemVO, Integer>() {
		@Override
		public boolean matches(MainItemVO item, Integer level) {
			traverseItem(item, level, false);
			return false;
		}
	};
}
