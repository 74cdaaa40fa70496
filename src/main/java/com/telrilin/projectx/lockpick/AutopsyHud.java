/*
 * Shows the autopsy minigame's prompt bubble. reset builds the HUD scene actor, looks up its
 * "bubble" and "item_name" children, and queues updateItemNameTask to run after a 0.5 delay. That
 * task takes the next selection from the shared AutopsyMinigame and types either an item-name
 * prompt or a done message into the label. jokeTask types a random joke instead and leaves the
 * game state alone. Both tasks measure the text with markup enabled and pan the bubble to a target
 * derived from that measurement. reset must run before either task, because both use the label and
 * bubble it looks up.
 */
package com.telrilin.projectx.lockpick;

import static app.core2.GameApp.getService;
import static app.events.ActorBuilder.on;

import app.collections.ArrayUtils;
import app.util.TextFormat;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.minigame.item.AutopsyItem;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.hud.PanAction;
import com.telrilin.projectx.hud.TypewriterAction;

/** Autopsy HUD with the text bubble for item names and jokes. */
public final class AutopsyHud extends e implements Recyclable {
    public NamedActorGroup hudActor;

    private j itemNameLabel;
    private i bubbleImage;

    /**
     * Shared AutopsyMinigame instance, fetched when the HUD is constructed; updateItemNameTask
     * consumes its selection through takeSelected.
     */
    private AutopsyMinigame gameState = getService(AutopsyMinigame.class);

    /**
     * Ten keys from the "base" bundle; jokeTask picks one at random on every run and keeps no
     * history, so the same joke can come up twice in a row.
     */
    private String[] jokeKeys = ArrayUtils.arrayOf("m.autopsy.joke.1", "m.autopsy.joke.2", "m.autopsy.joke.3",
            "m.autopsy.joke.4", "m.autopsy.joke.5", "m.autopsy.joke.6", "m.autopsy.joke.7", "m.autopsy.joke.8", "m.autopsy.joke.9", "m.autopsy.joke.10");

    public AutopsyHud() {
        a(q.childrenOnly);
    }

    @Override
    public void reset() {
        // Each reset creates a fresh actor from "base.minigame.autopsy.hud" and looks up its
        // children again, so bubbleImage and itemNameLabel always refer to the current instance.
        hudActor = (NamedActorGroup) on(this, Scenes.<NamedActorGroup>createSceneActor("base.minigame.autopsy.hud"))
                .touchable(q.childrenOnly).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
        bubbleImage = (i) hudActor.findActor("bubble");
        itemNameLabel = (j) hudActor.findActor("item_name");

        itemNameLabel.a(true);
        // The label starts empty, so the first typed text is the first thing shown.
        itemNameLabel.a("");
        // init anim
        hudActor.a(b.a(0.5f, b.b(updateItemNameTask)));
    }

    @Override
    public void start() {
        hudActor.h();
        hudActor = null;
    }

    /** Update item name in hud. */
    public Runnable updateItemNameTask = new Runnable() {
        @Override
        public void run() {
            // Only the item branch moves the bubble; a null result shows the done text and leaves
            // the bubble where it is.
            AutopsyItem itemDef = gameState.takeSelected();
            if (itemDef == null) {// there is no next item
                String text = L10n.get("base", "m.mg.autopsy.hud.done");
                // Typed at a speed value of 40; jokes use 80.
                itemNameLabel.a(TypewriterAction.create(text, 40f));
            } else {// next item
                String template = L10n.get("base", "mg.autopsy.hud.item-name");
                // The item's name is substituted into the localised template, and this formatted
                // string, not the template, is what gets measured below.
                String text = TextFormat.format(template, itemDef.name);
                itemNameLabel.a(TypewriterAction.create(text, 40f));
                // move bubble
                com.badlogic.gdx.graphics.g2d.e glyphLayout = itemNameLabel.v();
                BitmapFont font = itemNameLabel.a_.font;
                // The shared font's markup flag is saved, forced on for the layout call only, and
                // then restored, so the measurement runs with markup enabled and other users of
                // the font keep their setting.
                boolean markupEnabled = font.getData().q;
                font.getData().q = true;
                // Lays out the whole string, from index 0 to text.length(), into the label's own
                // glyph layout object.
                glyphLayout.a(font, text, 0, text.length(), font.getColor(), itemNameLabel.u_2, 1, true, null);
                font.getData().q = markupEnabled;
                // The pan target is the layout's b_3 and c values after the layout call, plus
                // fixed 210 and 200 offsets passed through r.c and r.d.
                bubbleImage.a(PanAction.create(glyphLayout.b_3 + r.c(210f), glyphLayout.c + r.d(200f), com.badlogic.gdx.math.e.w));
            }
        }
    };

    /**
     * Uses the same display and bubble steps as updateItemNameTask, but with a random joke key and
     * no change to the game state.
     */
    public Runnable jokeTask = new Runnable() {
        @Override
        public void run() {
            String text = L10n.get("base", ArrayUtils.pickRandom(jokeKeys));
            itemNameLabel.a(TypewriterAction.create(text, 80f));
            // move bubble
            com.badlogic.gdx.graphics.g2d.e glyphLayout = itemNameLabel.v();
            BitmapFont font = itemNameLabel.a_.font;
            boolean markupEnabled = font.getData().q;
            font.getData().q = true;
            glyphLayout.a(font, text, 0, text.length(), font.getColor(), itemNameLabel.u_2, 1, true, null);
            font.getData().q = markupEnabled;
            bubbleImage.a(PanAction.create(glyphLayout.b_3 + r.c(210f), glyphLayout.c + r.d(200f), com.badlogic.gdx.math.e.w));
        }
    };
}
