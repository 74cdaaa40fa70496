/*
 * Reads the root composite's simple images and, for each one on the "object" layer with an
 * identifier, builds an AutopsyItem from the image's custom variables and a localized name.
 * Results go into the a_2 given to the constructor, which is also returned, so caller and
 * converter share one collection. Images inside nested composites are not visited.
 */
package com.telrilin.projectx.scene.builder;

import app.common.TextUtils2;
import app.common.Utils;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.minigame.item.AutopsyItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.SceneConverter;
import com.telrilin.overlap2d.utils.CustomVars;

/** A converter that collects objects for autopsy minigame. */
public final class ObjectSceneConverter implements SceneConverter {
	private CustomVars varParser = new CustomVars();
	private com.badlogic.gdx.utils.a_2<AutopsyItem> objects;

	public ObjectSceneConverter(com.badlogic.gdx.utils.a_2<AutopsyItem> objects) { this.objects = objects; }

	@Override
	public Object convert(SceneVO sceneVO) {
		objects.d();
		com.badlogic.gdx.utils.a_2<SimpleImageVO> images = sceneVO.composite.sImages;
		for (int i = 0, len = images.b; i < len; i++) {
			SimpleImageVO image = images.a(i);
			if ("object".equals(image.layerName) 
					&& !TextUtils2.isEmpty(image.itemIdentifier)) {
				varParser.parse(image.customVars);
				AutopsyItem item = new AutopsyItem();
				item.id = image.itemIdentifier;
				// A missing "locid" variable falls back to an empty string before the L10n lookup
				// for the scene's chapterId.
				String locid = Utils.firstNonNull(varParser.get("locid"), "");
                item.name = L10n.get(sceneVO.chapterId, locid);
				item.rotation = varParser.getFloat("r");
				item.offsetX = varParser.getFloat("offsetX");
				item.offsetY = varParser.getFloat("offsetY");
				objects.a(item);
			}
		}
		// Parsed values are dropped after the scan so they do not linger in the reused parser.
		varParser.values.clear();
		return objects;
	}

}
