/*
 * Holds the groups of item kinds, the two item forms, helpers that place and turn items at random,
 * and two shared behaviors. Each kind gets a grey colour from its ordinal and finds its
 * MoleculeType by name prefix. onTouch adds the bounds clamp when an item's interaction reaches
 * the item itself. When a touch ends, it either removes that clamp or asks the game to try a
 * capture with the other item.
 */
package com.telrilin.projectx.minigame.item;

import app.core.ColorUtils;
import app.core2.GameApp;
import app.common.Utils;
import app.util.MathUtil;
import com.telrilin.projectx.geometry.Rect;
import com.telrilin.projectx.minigame.MoleculeGame;

public class ItemMotion {
    /**
     * Types
     */

    public static final  ItemMotion.ItemKind[]  GROUP_A             = {
            ItemKind.Type0, ItemKind.Type1, ItemKind.Type2, ItemKind.Type3
    };
    public static final  ItemMotion.ItemKind[]  GROUP_B             = {
            ItemKind.Type4, ItemKind.Type5, ItemKind.Type6, ItemKind.Type7, ItemKind.Type8
    };
    public static final  ItemMotion.ItemKind[]  GROUP_C             = {
            ItemKind.Type9, ItemKind.Type10, ItemKind.Type11
    };

    // Domain

    public enum ItemForm {
        Molecule,
        Cell
    }

    public enum ItemKind {
        Type0, Type1, Type2, Type3, Type4,
        Type5, Type6, Type7, Type8,Type9, Type10, Type11;

        /**
         * The grey level scales with ordinal over 10; for example, Type5 gives 255 * 5 / 10 =
         * 127.5, which is truncated to 127.
         */
        int shade = (int) (255.0f * ordinal() / 10.0f);
        public final    int color = ColorUtils.fromRgb(shade, shade, shade);

        /**
         * Returns the first MoleculeType in declaration order whose name starts with this kind's
         * name, or null if there is none; because it is a prefix test, Type1 also accepts a name
         * beginning with Type10.
         */
        public final MoleculeGame.MoleculeType matchingVariant()    {
            for (MoleculeGame.MoleculeType t : MoleculeGame.MoleculeType.values()) {
                if (t.name().startsWith(name())) {
                    return t;
                }
            }
            return null;
        }
    }

    public static void rotateRandomly(MiniGameSceneItem o) {
        o.velocity.rotate(Utils.randomFloat(0.0f, 360.0f));
    }
    /**
     * X is drawn from 50 past the left edge up to 100 short of the right edge minus the body
     * width; for example, area x 0, width 500 and body 50 give 50 to 350.
     */
    public static void placeWithin(MiniGameSceneItem o, Rect area) {
        o.body.setX(MathUtil.randomFloat(
                area.getX() + 50,
                area.getX() + area.getWidth() - o.body.getWidth() - 100
        ));
        o.body.setY(MathUtil.randomFloat(
                area.getY() + 50,
                area.getY() + area.getHeight() - o.body.getHeight() - 100
        ));
    }

    // Logic

    public ItemBehavior clamp = BoundsClamp.INSTANCE;

    public ItemBehavior onTouch = new ItemBehavior() {
        @Override
        public final void interact(MiniGameSceneItem obj, MiniGameSceneItem o) {

            if (obj == o) {
                obj.addBehavior(BoundsClamp.INSTANCE);
            }
        }

        @Override
        public final void interactEnd(MiniGameSceneItem obj, MiniGameSceneItem o) {
            super.interactEnd(obj, o);

            if (obj == o) {
                obj.removeBehavior(BoundsClamp.INSTANCE);
            }
            if (obj != o) {
                GameApp.getService(MoleculeGame.class).tryCapture(obj, o);
            }
        }
    };
}
