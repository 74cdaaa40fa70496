/*
 * Copies one item's difficulty into a scene's data. buildScene walks the scene's simple images and
 * picks each "object"-layer image that has an identifier, whose localized name equals
 * currentItem.name and whose "diff" differs. For each such image it rewrites the customVars string
 * with "diff" set to currentItem.difficulty. convert just runs buildScene and returns the same
 * scene object, now edited in place.
 */
package com.telrilin.projectx.scene.builder.hog;

import app.common.TextUtils2;
import app.common.Utils;
import app.collections.CodeWriter;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.builder.NullSceneHandler;
import com.telrilin.overlap2d.utils.CustomVars;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public final class ObjectDifficultyProcessor extends NullSceneHandler {
  /**
   * Must be set before buildScene reaches an object image with an identifier, since its name and
   * difficulty are read there.
   */
  public HogItem currentItem;
  private CustomVars customVars = new CustomVars();

  @Override
  public final Object convert(SceneVO scene) {
    return buildScene(scene);
  }

  @Override
  public final SceneVO buildScene(SceneVO scene) {
    a_2 sImages = scene.composite.sImages;
    for (int i = 0; i < sImages.b; i++) {
      SimpleImageVO item = (SimpleImageVO) sImages.a(i);
      if ("object".equals(item.layerName) && !TextUtils2.isNullOrEmpty((CharSequence) item.itemIdentifier)) {
        customVars.parse(item.customVars);

        // init item
        HogItem hogItem = new HogItem();
        hogItem.itemId = item.itemIdentifier;
        String locId = Utils.firstNonNull(customVars.get("locid"), "");
        hogItem.name = L10n.get(scene.chapterId, locId);
        hogItem.setDisabledModes(customVars.get("hogDisabled"));

        // set custom vars
        if (!hogItem.name.equals(currentItem.name)) {
          continue;
        }
        int diff = customVars.getInt("diff");
        // An equal difficulty leaves the string untouched: diff 3 with currentItem.difficulty 3 is
        // skipped, and diff 2 is rewritten as 3.
        if (diff == currentItem.difficulty) {
          continue;
        }
        customVars.put("diff", String.valueOf(currentItem.difficulty));
        // Each entry of values is appended as key, ":", value, ";" in the key set's iteration
        // order, so entries locid=a and diff=3 can give "locid:a;diff:3;".
        CodeWriter writer = CodeWriter.getInstance().setText("");
        Iterator iterator = customVars.values.keySet().iterator();
        while (iterator.hasNext()) {
          String key = (String) iterator.next();
          writer.append4(key, ":", (String) customVars.values.get(key), ";");
        }
        // drop the trailing separator
        if (writer.buffer.length() > 0) {
          writer.buffer.b(writer.buffer.length() - 1);
        }
        item.customVars = writer.toString();
      }
    }
    return scene;
  }
}
