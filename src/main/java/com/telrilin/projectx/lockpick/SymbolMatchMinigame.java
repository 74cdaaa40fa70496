/*
 * Runs a symbol-matching puzzle for the hacking activity held by the puzzle game service.
 * startRound builds the round's scene and shuffles the nine card names. It builds the target
 * symbols from the activity's password, fills the answer row with copies of them and aligns the
 * correct row to it. Every card gets a click listener. A target card copies its right target into
 * the correct row and passes the next symbol on, and the game finishes once no symbols remain. Any
 * other card plays a short wrong-answer sequence. reset starts a round from the activity's
 * resource id, and start removes the layout.
 */
package com.telrilin.projectx.lockpick;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import app.collections.ArrayUtils;
import app.common.TextUtils2;
import app.common.Utils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.ContainerUtils;
import app.lookup.IndexedPredicate;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.hud.ActorRowLayout;
import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.builder.DefaultSceneHandler;
import com.telrilin.projectx.ui.widget.FlipCard;
import com.telrilin.projectx.ui.widget.SelectableWidget;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SymbolMatchMinigame extends com.badlogic.gdx.scenes.scene2d.e implements Recyclable {
    private NamedActorGroup layout;

    // The service is read once, when this object is built, and every round uses that same
    // instance.
    PuzzleGame gameConfig = GameApp.getService(PuzzleGame.class);

    // Field initializers run from top to bottom, so scale must stay above the two rows that read
    // it.
    float scale = 0.65f;
    ActorRowLayout correctBox = (ActorRowLayout) ActorBuilder.of(this, new ActorRowLayout())
            .named("correct1").scaled(scale).get();
    ActorRowLayout answerBox = (ActorRowLayout) ActorBuilder.of(this, new ActorRowLayout())
            .named("answer").scaled(scale).get();
    // The listener loop looks up every one of these names in the layout, so each name must exist
    // in every scene used; a missing one makes findActor return null and throws.
    String[] symbolNames = new String[]{"item@1", "item@2", "item@3", "item@4", "item@5", "item@6", "item@7", "item@8", "item@9"};
    private List<b_2> symbolActors;
    private List<String> symbolWords;

    public void startRound(String symbolsScene) {
        layout = (NamedActorGroup) ActorBuilder.of(this, Scenes.<NamedActorGroup>createSceneActor(symbolsScene, new DefaultSceneHandler()))
                .touchable(q.childrenOnly).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

        HackingActivity activity = gameConfig.state3;
        symbolWords = ArrayUtils.listOf(symbolNames);
        ArrayUtils.shuffle(symbolWords);

        for (final String symbol : symbolWords) {
            // The visible symbols are gathered again for each card name. Truncating before
            // shuffling keeps the first ten visible children and only changes their order.
            List<b_2> symbols = ArrayUtils.filter(((com.badlogic.gdx.scenes.scene2d.e) f("symbols")).I, new ArrayList<b_2>(), visibleFilter);
            ArrayUtils.truncate(symbols, 10);
            ArrayUtils.shuffle(symbols);

            c(symbol, symbols);

            GameApp.postSync(new Runnable() {
                @Override
                public void run() {
                    FlipCard card = (FlipCard) layout.findActor(symbol);
                    if (card != null) {
                        card.flip();
                        // Here this refers to the runnable, so the runnable passes itself,
                        // together with a random value from 3 to 5, to the group's a call.
                        a(a_2.a(Utils.randomFloat(3.0F, 5.0F), this));
                    }
                }
            });
        }

        Object flippings = ((FlipCard) f("item"));
        com.badlogic.gdx.scenes.scene2d.b.e.a((b_2) flippings);

        // The order of this list decides which symbol each correct click hands out next.
        symbolActors = buildSymbols(activity.password);
        answerBox.k();
        correctBox.k();
        float size = r.a(96.0F);
        answerBox.setFixedWidth(size);
        correctBox.setFixedWidth(size);
        for (b_2 mini : symbolActors) {
            answerBox.addActor(copyOf(mini));
        }
        com.badlogic.gdx.scenes.scene2d.f.a(answerBox, com.badlogic.gdx.scenes.scene2d.f.a_5,
                com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_BOTTOM, 0.0F, r.d(80.0F));
        com.badlogic.gdx.scenes.scene2d.f.a(correctBox, answerBox, com.badlogic.gdx.scenes.scene2d.f.a_2.BOTTOM_LEFT);
        layout.b(f("tutorial"), answerBox);
        layout.b(f("tutorial"), correctBox);

        // The first target symbol is consumed here, before any click happens. With the password
        // AB, the list becomes [B]. The first correct click moves B out and leaves the list empty,
        // and the second correct click finishes the game.
        ContainerUtils.forwardIfReceiver(o(ArrayUtils.pickRandomFromList(symbolWords)), symbolActors.remove(0));
        for (String actorName : symbolNames) {
            layout.findActor(actorName).a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public void a(k event) {
                    FlipCard card = (FlipCard) event.f;
                    if (card.isTarget()) {
                        if (card.rightTarget != null) {
                            card.setActive(false);
                            correctBox.addActor(copyOf(card.rightTarget));
                        }
                        // The check comes after the right target's copy is added, so the last
                        // correct answer still appears in the correct row before the game
                        // finishes.
                        if (ArrayUtils.isEmptyList(symbolActors)) {
                            card.setActive(false);
                            r.g(new b_2[]{layout});
                            SymbolMatchMinigame.this.i();
                            gameConfig.finish();
                            return;
                        }
                        card.setActive(true);
                        card.rightTarget = null;
                        ContainerUtils.forwardIfReceiver(o(ArrayUtils.pickRandomFromList(symbolWords)), symbolActors.remove(0));
                    } else {
                        // A wrong card shows the wrong and unselected states, waits 1.3, then
                        // clears both states.
                        card.a(a_2.a(
                                SelectableWidget.setSelectedAction(card, true, "wrong"),
                                SelectableWidget.setSelectedAction(card, false, "selected"),
                                a_2.b(1.3f),
                                SelectableWidget.setSelectedAction(card, false, "wrong"),
                                SelectableWidget.setSelectedAction(card, false, "selected")
                        ));
                    }
                }
            });
        }
    }

    static IndexedPredicate<b_2> visibleFilter = new IndexedPredicate<b_2>() {
        @Override
        public boolean test(b_2 obj, int index) {
            // Keeps only the children whose r.j value has text.
            return TextUtils2.hasText((CharSequence) r.j(obj));
        }
    };

    public void hideTutorial() {
        a("tutorial", false);
    }

    @Override
    public void reset() {
        // Every reset starts a new round from the current activity's resource id.
        startRound(gameConfig.state3.resourceId);
    }

    @Override
    public void start() {
        layout.h();
        layout = null;
    }

    /** A plain image showing the symbol's region, for the answer rows. */
    private b_2 copyOf(b_2 symbol) {
        com.badlogic.gdx.scenes.scene2d.ui.h image = ActorBuilder.of((com.badlogic.gdx.scenes.scene2d.ui.b) this, (String) null).get();
        image.b(((com.badlogic.gdx.scenes.scene2d.ui.i) symbol).d_5);
        return image;
    }

    private List<b_2> buildSymbols(String word) {
        com.badlogic.gdx.scenes.scene2d.e symbols = (com.badlogic.gdx.scenes.scene2d.e) f("symbols");
        List<b_2> list = new ArrayList<b_2>();
        // A null password throws NullPointerException. Each character is looked up by its
        // one-letter name, so repeated letters add the same actor more than once.
        if (!word.isEmpty()) {
            for (char letter : word.toCharArray()) {
                list.add(symbols.o(String.valueOf(letter)));
            }
        } else {
            list = ArrayUtils.filter(symbols.I, list, cachedFilter);
            // With an empty password, the first four visible children are kept and then shuffled.
            ArrayUtils.truncate(list, 4);
            ArrayUtils.shuffle(list);
        }
        return list;
    }

    // visibleFilter is declared earlier, so static initialization has already set it here, and
    // both fields refer to the same filter.
    static IndexedPredicate<b_2> cachedFilter = visibleFilter;
}
