/*
 * Fills the caller's HogItem list from a scene. convert calls items.d(), then makes one HogItem
 * for each "object"-layer simple image with a non-empty itemIdentifier. Each item takes its
 * localized name, disabled modes, difficulty, clue and story from the image's custom variables.
 * The item is added with items.a, and the same list is returned.
 */
package com.telrilin.projectx.scene.builder.hog;

import app.lookup.CollectionUtils;
import app.common.TextUtils2;
import app.common.Utils;

import com.badlogic.gdx.math.n;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.SceneConverter;
import com.telrilin.overlap2d.utils.CustomVars;

@SuppressWarnings("unchecked")
public final class ObjectItemLoader implements SceneConverter {
  private CustomVars customVars = new CustomVars();
  /**
   * Owned by the caller; convert edits and returns this very instance.
   */
  private a_2<HogItem> items;

  public ObjectItemLoader(a_2<HogItem> items) {
    super();
    this.items = items;
  }

  @Override
  public final Object convert(SceneVO scene) {
    items.d();
    a_2 sImages = scene.composite.sImages;
    for (int i = 0; i < sImages.b; i++) {
      SimpleImageVO item = (SimpleImageVO) sImages.a(i);
      if ("object".equals(item.layerName) && !TextUtils2.isNullOrEmpty((CharSequence) item.itemIdentifier)) {
        customVars.parse(item.customVars);

        // init item
        HogItem hogItem = new HogItem();
        hogItem.itemId = item.itemIdentifier;
        // Without a "locid" variable, the empty string is used as the key.
        String locId = Utils.firstNonNull(customVars.get("locid"), "");
        hogItem.name = L10n.get(scene.chapterId, locId);
        hogItem.setDisabledModes(customVars.get("hogDisabled"));
        hogItem.difficulty = customVars.getInt("diff");
        hogItem.clueId = customVars.get("clue");
        hogItem.storyId = customVars.get("story");

        // init shape
        if (CollectionUtils.isAnyOf("over", item.tags)) {
          float x = item.x;
          float y = item.y;
          float width = item.originX * 2;
          float height = item.originY * 2;
          if (hogItem.over == null) {
            hogItem.over = new n(x, y, width, height);
          } else {
            hogItem.over.a(x, y, width, height);
          }
        }

        // init image
        hogItem.image = item.imageName;
        // register
        items.a(hogItem);
      }
    }
    return items;
  }
}
