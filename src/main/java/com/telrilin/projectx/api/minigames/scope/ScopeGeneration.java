/*
 * Groups molecule types into tiers and provides helpers for random placement and rotation, plus a
 * collision behaviour for scope items. lowTypes, midTypes and highTypes split the twelve
 * MoleculeType constants into groups of four, five and three. collisionBehaviour attaches
 * Behaviours.DEFAULT when an item touches itself and detaches it when that contact ends. When two
 * distinct items stop touching, the pair goes to the ChemicalAnalysisApi service. Each
 * MoleculeType gets a gray color derived from its ordinal and maps to a MoleculesIds constant by
 * name prefix.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.ColorUtils;
import app.core2.GameApp;
import cm.common.util.RandomUtils;
import cm.common.util.helpers.CommonUtils;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.model.geometry.Body;

public class ScopeGeneration {
    public static final ScopeGeneration.MoleculeType[] lowTypes = {MoleculeType.Type0, MoleculeType.Type1, MoleculeType.Type2, MoleculeType.Type3};
    public static final ScopeGeneration.MoleculeType[] midTypes = {MoleculeType.Type4, MoleculeType.Type5, MoleculeType.Type6, MoleculeType.Type7, MoleculeType.Type8};
    public static final ScopeGeneration.MoleculeType[] highTypes = {MoleculeType.Type9, MoleculeType.Type10, MoleculeType.Type11};

    public MoleculeBehaviour defaultBehaviour = Behaviours.DEFAULT;
    public MoleculeBehaviour collisionBehaviour = new MoleculeBehaviour() {
        @Override
        public void onContactBegin(ScopeItem item, ScopeItem other) {
            if (item == other) {
                item.attach(Behaviours.DEFAULT);
            }
        }

        @Override
        public void onContactEnd(ScopeItem item, ScopeItem other) {
            super.onContactEnd(item, other);
            if (item == other) {
                item.detach(Behaviours.DEFAULT);
            }
            if (item != other) {
                // The service is looked up again on every contact end between distinct items.
                ChemicalAnalysisApi caApi = GameApp.getService(ChemicalAnalysisApi.class);
                caApi.onContact(item, other);
            }
        }
    };

    public static void randomPlace(ScopeItem item, Body box) {
        // Keeps a margin of 50 from the left and bottom edges and 100 plus the item size from the
        // right and top edges. For example, box x 0, width 500 and item width 40 give a range of
        // 50 to 360.
        float centerX = RandomUtils.random(box.getX() + 50, box.getX() + box.getWidth() - item.body.getWidth() - 100);
        float centerY = RandomUtils.random(box.getY() + 50, box.getY() + box.getHeight() - item.body.getHeight() - 100);
        item.body.setX(centerX);
        item.body.setY(centerY);
    }

    public static void randomRotate(ScopeItem item) {
        // Vector2.rotate turns by degrees and keeps the velocity's length, so only the direction
        // changes.
        float a = CommonUtils.random(0, 360f);
        item.velocity.rotate(a);
    }

    public static enum ItemType {
        Molecule, Cell
    }

    public static enum MoleculeType {
        Type0, Type1, Type2, Type3, Type4, Type5, Type6, Type7, Type8, Type9, Type10, Type11;

        public final int color;
        int shade;

        private MoleculeType() {
            // Integer shade from the ordinal, truncated. For example, Type5 gives 255 * 5 / 10 =
            // 127.5, which becomes 127; Type0 is black and Type10 is 255.
            this.shade = (int) (255f * ordinal() / 10);
            this.color = ColorUtils.rgb(this.shade, this.shade, this.shade);
        }

        public final ChemicalAnalysisApi.MoleculesIds getMoleculeId() {
            // Uses startsWith, so when several id names share this prefix, the first one in
            // declaration order wins. Returns null when none matches.
            for (ChemicalAnalysisApi.MoleculesIds id : ChemicalAnalysisApi.MoleculesIds.values()) {
                if (id.name().startsWith(this.name())) {
                    return id;
                }
            }
            return null;
        }
    }
}
