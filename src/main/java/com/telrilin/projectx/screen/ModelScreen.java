/*
 * Base for screens that show one model object of type T through a presenter M. On registration and
 * on enter, the model comes from the stash key "context_id" and goes to accept. accept stores it,
 * hands it to the presenter and resets each Recyclable direct child of the stage; a Notifiable
 * presenter is then notified. On unregistration, every Recyclable actor in the stage tree is
 * started, a Startable model is started, and the model is cleared, so the next registration reads
 * the stash again.
 */
package com.telrilin.projectx.screen;

import app.input.InputStack;
import app.core2.GameApp;
import app.util.Startable;
import app.functional.Consumer;
import app.functional.KeyedConsumer;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.hud.Notifiable;
import com.telrilin.projectx.accessors.FieldExtractor;

import java.util.Iterator;

public abstract class ModelScreen<T, M extends Consumer<T>> extends BaseScreen implements KeyedConsumer<T> {
    protected final ChapterApi dataManager = GameApp.getService(ChapterApi.class);
    protected T model;
    /**
     * Read only in registerNotices: primary-touch-only input is turned on while active is false;
     * this class never assigns it.
     */
    protected boolean active;

    public ModelScreen() {
        ready = true;
        disabled = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        stage.i();
        GameApp.getService(InputStack.class).setPrimaryTouchOnly(!active);
        final M presenter = getPresenter();
        // The stash is read only when no model is set yet, so a model given earlier through accept
        // survives registration. The cast to T is unchecked, so a wrong stash value fails later,
        // at its first typed use.
        if (model == null) accept((T) stash.get("context_id"));
        if (presenter instanceof Notifiable) {
            ((Notifiable) presenter).onNotify();
        }
    }

    @Override
    public void onEnter() {
        stage.i();
        final M presenter = getPresenter();
        // Unlike registerNotices, onEnter always reloads context_id, replacing any current model,
        // even with null.
        accept((T) stash.get("context_id"));
        if (presenter instanceof Notifiable) {
            ((Notifiable) presenter).onNotify();
        }
    }

    @Override
    public void unregisterNotices() {
        super.unregisterNotices();
        // Input returns to primary-touch-only on unregistration regardless of active.
        GameApp.getService(InputStack.class).setPrimaryTouchOnly(true);
        releaseActor(stage);
        if (model instanceof Startable) {
            ((Startable) model).start();
        }
        model = null;
    }

    private void releaseActor(b_2 actor) {
        if (actor instanceof Recyclable) {
            ((Recyclable) actor).start();
        }
        if (actor instanceof j) {
            Iterator<b_2> iterator = ((j) actor).I.iterator();
            while (iterator.hasNext()) {
                releaseActor(iterator.next());
            }
        }
    }

    @Override
    public void accept(T model) {
        this.model = model;
        getPresenter().accept(model);

        // Only the direct elements of stage.I are reset here, unlike the recursive walk in
        // releaseActor; the loop bound is read once before iterating.
        final a_2 actors = stage.I;
        final int end = actors.b;
        for (int i = 0; i < end; i++) {
            final b_2 a = (b_2) actors.a(i);
            if (a instanceof Recyclable) ((Recyclable) a).reset();
        }
    }

    @Override
    public final T getKey() {
        return model;
    }

    @Override
    public final String getTag() {
        // The tag is whatever FieldExtractor derives from the current model, so it changes with
        // each accept and depends on a null model after unregistration.
        return FieldExtractor.getValueOf(model);
    }

    public static void clearCache() {
        GameApp.getService(ChapterApi.class).finishActivity();
    }

    protected abstract M getPresenter();
}
