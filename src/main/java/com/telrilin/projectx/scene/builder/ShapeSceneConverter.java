/*
 * Scans the root composite's images, composites and labels, and builds an Outline for each
 * "object"-layer item that has an identifier, stored in the constructor's map under that full
 * identifier. A shape comes either from the item itself or, when the identifier contains '@', from
 * another item found anywhere in the scene. A composite base contributes one polygon per shaped
 * child composite. The identifier prefix then sets kind and closure, and the shared
 * custom-variable parser is emptied at the end of convert.
 */
package com.telrilin.projectx.scene.builder;

import app.collections.ArrayUtils;
import app.common.TextUtils2;
import app.common.Utils;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.aa;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.minigame.item.MultiSlotState;
import com.telrilin.projectx.minigame.item.Outline;
import com.telrilin.projectx.minigame.item.SingleSlotState;
import com.telrilin.projectx.scene.SceneConverter;
import com.telrilin.overlap2d.utils.CustomVars;

/**
 * A converter that collects all shapes from the scene.<br>
 * Identifiers starting with "in" or "out" mark input and output shapes;
 * a part before '@' names the item whose shape is used.
 */
public class ShapeSceneConverter implements SceneConverter {
	private CustomVars varParser = new CustomVars();
	/**
	 * Creates an outline for every shape object of the scene.
	 */
	Matcher<MainItemVO, SceneVO> itemVisitor = new Matcher<MainItemVO, SceneVO>() {
		@Override
		public boolean matches(MainItemVO item, SceneVO scene) {
			if ("object".equals(item.layerName) && !TextUtils2.isEmpty(item.itemIdentifier)) {
				MainItemVO baseItem = item;
				int index = item.itemIdentifier.indexOf('@');
				if (index != -1) {
					// Only the text before '@' is looked up: for "in_lock@copy" the base is
					// "in_lock", while the outline is stored under "in_lock@copy".
					baseItem = AbstractSceneHandler.findItem(scene.composite, item.itemIdentifier.substring(0, index));
				}
				Outline outline = null;
				// A base with its own shape gives a single-slot outline of kind 3, placed at the
				// item's position with no extra offset.
				if (baseItem.shape != null) {
					outline = new SingleSlotState();
					addPolygon(item, baseItem, outline, 0f, 0f);
					outline.kind = 3;
				} else if (baseItem.type == 2) {
					CompositeVO baseScene = ((CompositeItemVO) baseItem).composite;
					if (ArrayUtils.anyMatch(baseScene.sComposites, shapeFilter)) {
						outline = new MultiSlotState();
						outline.kind = 4;
						int co = baseScene.sComposites.b;
						for (int i = 0; i < co; i++) {
							CompositeItemVO baseItem1 = baseScene.sComposites.a(i);
							if (baseItem1.shape != null) {
								addPolygon(item, baseItem1, outline, baseItem1.x, baseItem1.y);
							}
						}
					}
				}
				// The prefix overrides the kind set above: "in" gives kind 1 and a closed outline,
				// "out" gives kind 2, and other identifiers keep 3 or 4.
				if (item.itemIdentifier.startsWith("in")) {
					outline.kind = 1;
					outline.setClosed(true);
				} else if (item.itemIdentifier.startsWith("out")) {
					outline.kind = 2;
				}
				assert outline.kind != 0 : "invalid item: " + item.itemIdentifier;
				outputMap.a(item.itemIdentifier, outline);
			}
			// Returning false means no item counts as a match, so findFirstInThree goes on through
			// every item.
			return false;
		}
	};

	/**
	 * Reads the shape item's "type" variable, empty when absent, and passes its hash code as the
	 * shape's type along with the polygons. The placing item's x and y plus the offset, and the
	 * shape item's origin plus the same offset, pass through r.a and r.b before being set on the
	 * shape, followed by the shape item's scale and rotation.
	 */
	private void addPolygon(MainItemVO item, MainItemVO modelItem, Outline outline, float x, float y) {
		varParser.parse(modelItem.customVars);
		String type = Utils.firstNonNull(varParser.get("type"), "");
		k polygon = outline.createShape(modelItem.itemIdentifier, type.hashCode(), modelItem.shape.polygons);
		polygon.b(r.a(item.x + x), r.b(item.y + y));
		polygon.a(r.a(modelItem.originX + x), r.b(modelItem.originY + y));
		polygon.d(modelItem.scaleX, modelItem.scaleY);
		polygon.a(modelItem.rotation);
	}

	/**
	 * True for items that carry a shape; the index is not used.
	 */
	IndexedPredicate<MainItemVO> shapeFilter = new IndexedPredicate<MainItemVO>() {
		@Override
		public boolean test(MainItemVO t, int index) {
			return t.shape != null;
		}
	};
	aa<String, Outline> outputMap;

	public ShapeSceneConverter(aa<String, Outline> outputMap) {this.outputMap = outputMap;}

	@SuppressWarnings("unchecked")
	@Override
	public Object convert(SceneVO sceneVO) {
		outputMap.a();
		CompositeVO rootMVO = sceneVO.composite;
		ArrayUtils.findFirstInThree(itemVisitor, sceneVO,
				rootMVO.sImages,
				rootMVO.sComposites,
				rootMVO.sLabels);
		varParser.values.clear();
		return outputMap;
	}
}
