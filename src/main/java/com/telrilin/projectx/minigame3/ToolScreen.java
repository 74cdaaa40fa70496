/*
 * Shows the autopsy tool minigame through an AutopsyScene view and an AutopsyHud, both built
 * centred. AutopsyMinigame is the notice producer, the presenter and the source of the result
 * texts through its definition. tool_found notices switch the HUD between the item name and a
 * two-second joke state. Timed-stage pause and unpause notices set the view to q.disabled or
 * q.enabled.
 */
package com.telrilin.projectx.minigame3;

import app.core2.GameApp;
import app.notice.Notice;
import app.events.ActorBuilder;
import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.activity.AutopsyActivity;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.minigame.item.AutopsyItem;
import com.telrilin.projectx.lockpick.AutopsyHud;
import com.telrilin.projectx.lockpick.AutopsyScene;

/** The screen used to play the autopsy tool minigame */
public class ToolScreen extends MinigameScene {

    private AutopsyScene toolView = (AutopsyScene) ActorBuilder.of(this, new AutopsyScene())
            .align(f.a_2.CENTER)
            .build();
    private AutopsyHud toolButtons = (AutopsyHud) ActorBuilder.of(this, new AutopsyHud())
            .align(f.a_2.CENTER)
            .build();

    @Override
    protected final Consumer<Notice> getPresenter() {
        // The presenter is the same AutopsyMinigame service the constructor registers as the
        // notice producer.
        return getGame();
    }

    public ToolScreen() {
        setNoticeProducers(AutopsyMinigame.class);
    }

    private static AutopsyMinigame getGame() {
        return GameApp.getService(AutopsyMinigame.class);
    }

    @Override
    protected void buildLayout() {
    }

    @Override
    public void setConfig(Notice config) {
        super.setConfig(config);
        if (config.matchesId("tool_found")) {
            AutopsyItem item = config.arg(0);
            toolButtons.hudActor.i();
            // A found item queues updateItemNameTask at once; a null item queues jokeTask now and
            // updateItemNameTask after 2 seconds.
            if (item != null) {
                toolButtons.hudActor.a(b.b(toolButtons.updateItemNameTask));
            } else {
                // Show the "not found" state briefly, then return to the normal one
                toolButtons.hudActor.a(b.b(toolButtons.jokeTask));
                toolButtons.hudActor.a(b.a(2.0f, b.b(toolButtons.updateItemNameTask)));
            }
        } else if (config.matchesId(TimedStage.EVENT_PAUSE)) {
            toolView.a(q.disabled);
        } else if (config.matchesId(TimedStage.EVENT_UNPAUSE)) {
            toolView.a(q.enabled);
        }
    }

    @Override
    protected String getTitle() {
        // Every getter reads the game's current definition, so that definition must be set before
        // titles are requested.
        return getGame().definition.resultImage;
    }

    @Override
    protected String getDescription() {
        AutopsyActivity result = getGame().definition;
        return L10n.get(dataManager.getCurrentChapterId(), result.resultText);
    }

    @Override
    protected String getSubtitle() {
        AutopsyActivity result = getGame().definition;
        // A null hudText gives an empty subtitle instead of a lookup.
        return (result.hudText == null) ? "" : L10n.get(dataManager.getCurrentChapterId(), result.hudText);
    }
}
