/*
 * Debug screen that shows a male avatar on the left and a female one on the right and lists the
 * animation names of both as clickable captions. Each registerNotices rebuilds the caption column
 * from the current previews; clicking a caption plays that animation on both avatars.
 */
package com.telrilin.projectx.debugscreens;

import app.events.ActorBuilder;
import app.lookup.CollectionUtils;
import app.functional.ContainerUtils;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.CustomizationService.Side;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.ui.widget.CharacterSlot2;
import com.telrilin.projectx.widget.CaptionWidget;

import java.util.ArrayList;
import java.util.List;

public class GenderSelectScreen extends BaseScreen {
    private CharacterSlot2 leftList;
    private CharacterSlot2 rightList;
    private CaptionWidget[] items;

    public GenderSelectScreen() {
        // Both slots are 1000 by 1536 units passed through r.c and r.d, one aligned at each side's
        // vertical centre.
        this.leftList = ((CharacterSlot2) ActorBuilder.of(this, new CharacterSlot2()).size(r.c(1000), r.d(1536)).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT).build());
        this.rightList = ((CharacterSlot2) ActorBuilder.of(this, new CharacterSlot2()).size(r.c(1000), r.d(1536)).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT).build());
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
        this.leftList.setPreview(GameApp.getService(CustomizationService.class).createAvatar(Gender.GENDER_MALE, Side.RIGHT));
        this.rightList.setPreview(GameApp.getService(CustomizationService.class).createAvatar(Gender.GENDER_FEMALE, Side.LEFT));
        // Left names come first, then right names, and the caption order follows this list.
        List<String> anims = new ArrayList();
        CollectionUtils.addAllItems(anims, this.leftList.preview.getAnimationNames());
        CollectionUtils.addAllItems(anims, this.rightList.preview.getAnimationNames());
        // The previous captions are handed to r.e before the array is replaced; on the first call
        // items is still null.
        r.e(this.items);
        this.items = ContainerUtils.newInstanceArray(CaptionWidget.class, anims.size());
        // Offsets use integer division: 5 captions get 160, 80, 0, -80, -160, while 4 get 160, 80,
        // 0, -80, so an even count sits one step higher.
        for (int i = 0; i < this.items.length; i++) {
            // one caption per animation, spread in a column around the centre
            ActorBuilder.of(this, this.items[i]).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER, 0, (this.items.length / 2 - i) * 80).build();
            String s = (String) anims.get(i);
            this.items[i].label.c(s);
            // s is a fresh variable per iteration, so each caption plays its own name on both
            // previews.
            this.items[i].a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    GenderSelectScreen.this.leftList.preview.setAnimation(s, false);
                    GenderSelectScreen.this.rightList.preview.setAnimation(s, false);
                }
            });
        }
    }
}
