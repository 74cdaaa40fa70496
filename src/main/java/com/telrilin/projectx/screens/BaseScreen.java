/*
 * Base for full screens built on a stage. Most lookups go by id over the whole stage through
 * findActorIn, which passes the container, the id and r.S to r.a. The show, hide, text, raw value,
 * attribute, flag and action helpers instead pass the stage, the id and a per-helper r constant to
 * r.a directly. A scene can be kept in currentScene, which findActor searches instead of the
 * stage. The deprecated overloads attach older action types straight to an actor.
 */
package com.telrilin.projectx.screens;

import app.util.Selectable;
import app.functional.Consumer;
import app.lookup.Matcher;
import app.common.Utils;
import app.events.ActorBuilder;
import app.events.Scalable;
import app.events.Weighted;
import app.events.NameReceiver.NameDispatch;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.collections.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.util.Preloader;

public class BaseScreen extends app.screen.BaseScreen {
  private static final Matcher<b_2, Boolean> checkedSetter = new Matcher<b_2, Boolean>() {
    @Override
    public final boolean matches(b_2 instance, Boolean value) {
      if (instance instanceof MultiStateButton) {
        MultiStateButton btn = (MultiStateButton) instance;
        btn.disabled = value;
      }
      return false;
    }
  };
  /**
   * Set by showScene and accept, not by loadScene; findActor dereferences it, so one of those must
   * run first.
   */
  public NamedActorGroup currentScene;

  /**
   * Wraps the new scene actor in a builder parented to this screen without building it. If
   * createSceneActor throws, Utils.fail gets the scene name and screen class, and null is returned
   * should that call return.
   */
  public ActorBuilder.Builder<NamedActorGroup> loadScene(String sceneName) {
    try {
      return ActorBuilder.create(this, Scenes.createSceneActor(sceneName));
    } catch (Exception e) {
      Utils.fail("sceneName not found: " + sceneName + " Class: " + getClass());
    }
    return null;
  }

  /**
   * The actor found on the stage goes into a builder with no parent, and the builder's copy() is
   * returned; an unknown id puts null into create.
   */
  protected final ActorBuilder.Builder<b_2> getLazyActor(String actorId) {
    return ActorBuilder.create(null, (b_2) findActorById(actorId)).copy();
  }

  protected final <T extends NamedActorGroup> T accept(T e) {
    currentScene = e;
    return e;
  }

  protected final void showScene(String sceneName) {
    // Builds at once with CENTER alignment and inParent. Exceptions from createSceneActor
    // propagate, and the cast needs a NamedActorGroup.
    currentScene = (NamedActorGroup) ActorBuilder.create(this, Scenes.createSceneActor(sceneName)).align(f.a_2.CENTER).inParent().build();
  }

  protected final void addDefaultCloseButton() {
    addCloseButton(com.badlogic.gdx.scenes.scene2d.b.e.f_4);
  }

  protected final void addCloseButton(com.badlogic.gdx.scenes.scene2d.b.e inputListener) {
    closeButton = Scenes.createSceneActor("base.screen_close_btn");
    closeButton.c(f.b(closeButton.I), f.c(closeButton.I));
    a(closeButton);
    positionCloseButton();
    closeButton.a(inputListener);
  }

  /**
   * Needs closeButton from addCloseButton, or it throws NullPointerException. x is screenWidth
   * minus u_2 minus 15, so screenWidth 1280 and u_2 100 give 1165. This method is not final, so an
   * override also applies inside addCloseButton.
   */
  public void positionCloseButton() {
    r.a(ScreenLayout.screenWidth - closeButton.u_2 - 15.0f, ScreenLayout.screenHeight - closeButton.v_2 - 10.0f, closeButton);
  }

  protected final void addBackground(Preloader background) {
    r.a(getStage(), null, background, SpineActor.nameOrSkeletonFilter, r.p);
  }

  protected final <T extends b_2> T findActor(String itemId) {
    // Searches only currentScene, whereas findActorById searches the whole stage.
    return currentScene.findActor(itemId);
  }

  protected final void hideActors(String... args) {
    // Every given name is hidden.
    for (int p = 0; p < args.length; p++) {
      setActorVisible(args[p], false);
    }
  }

  protected final void hideActor(String name) {
    setActorVisible(name, false);
  }

  protected final void showActor(String name) {
    setActorVisible(name, true);
  }

  protected final void setActorVisible(String name, boolean value) {
    r.a(getStage(), name, r.S, value ? r.b_3 : r.c_3);
  }

  protected final void animateActor(String actorId, com.badlogic.gdx.scenes.scene2d.b.f action) {
    animateActorTo(actorId, action);
  }

  protected final void animateActorTo(String actorId, com.badlogic.gdx.scenes.scene2d.b.f action) {
    animateActorOn(getStage(), actorId, action);
  }

  protected static void animateActorOn(com.badlogic.gdx.scenes.scene2d.j container, String actorId, com.badlogic.gdx.scenes.scene2d.b.f action) {
    r.a(container, actorId, action, r.S, r.V);
  }

  /**
   * Activate specific actor by name.<br/>
   */
  protected final void setActorEnabled(boolean enabled, String actorId) {
    // Only Selectable actors change; an unknown id yields null, which fails instanceof and is
    // ignored.
    b_2 actor = findActorById(actorId);
    if (actor instanceof Selectable) {
      Selectable selectable = (Selectable) actor;
      selectable.setSelected(enabled);
    }
  }

  protected final boolean isChecked(String actorId) {
    final b_2 actor = findActorById(actorId);
    return Selectable.Selectables.isSelectedObject(actor);
  }

  protected final void setFlag(String targetId, String valueName) {
    NameDispatch.dispatchName(valueName, findActorById(targetId));
  }

  protected final void disableActor(String actorId) {
    r.a(false, findActorById(actorId));
  }

  /**
   * Set text <code>value</code> that has been converted to String.
   */
  protected final void setValue(String actorId, Object value) {
    // String.valueOf turns 5 into "5" and a null value into the text "null".
    setTextOf(actorId, String.valueOf(value));
  }

  protected final void setTextOf(String actorId, CharSequence text) {
    r.a(getStage(), actorId, text, r.S, r.d_3);
  }

  /**
   * Apply <code>value</code> without any converting
   */
  protected final void setRawValue(String actorId, Object value) {
    r.a(getStage(), actorId, value, r.S, r.y);
  }

  protected final void setValueOf(String actorId, Object value) {
    // An actor found under the id must implement Consumer, or the cast throws ClassCastException;
    // an unknown id is skipped.
    Consumer updatable = (Consumer) findActorById(actorId);
    if (updatable != null) {
      updatable.accept(value);
    }
  }

  protected final void setAttribute(String actorId, Object value) {
    r.a(getStage(), actorId, value, r.S, r.q_2);
  }

  protected final void setActorFlag(String actorId, boolean value) {
    r.a(getStage(), actorId, Boolean.valueOf(value), r.S, r.r_2);
  }

  protected final void addActorAction(String actorId, com.badlogic.gdx.scenes.scene2d.d.a_2 action) {
    r.a(getStage(), actorId, action, r.S, r.v);
  }

  protected static void addAction(b_2 actor, com.badlogic.gdx.scenes.scene2d.d.a_2 action) {
    com.badlogic.gdx.scenes.scene2d.d.a(action, actor);
  }

  /**
   * @return text of label with <code>labelName</code>
   */
  protected final String getLabelText(String labelName) {
    // The result is cast to i: a non-i actor throws ClassCastException, and an unknown id throws
    // NullPointerException when d_5 is read.
    i label = findActorById(labelName);
    return label.d_5;
  }

  protected final void linkActors(String outId, String inId) {
    // The two link helpers differ only in the mask: Integer.MAX_VALUE here, 129 in
    // linkActorsLoose.
    linkActorsWith(outId, inId, Integer.MAX_VALUE);
  }

  protected final void linkActorsLoose(String outId, String inId) {
    linkActorsWith(outId, inId, 129);
  }

  private void linkActorsWith(String outId, String inId, int mask) {
    final b_2 out = findActorById(outId);
    final b_2 in = findActorById(inId);
    // Both ids are resolved before either call; out gets true and in gets false with the same
    // mask.
    com.badlogic.gdx.scenes.scene2d.b.e.a(out, true, mask);
    com.badlogic.gdx.scenes.scene2d.b.e.a(in, false, mask);
  }

  public final <T extends b_2> T findActorById(String actorId) {
    return findActorIn(getStage(), actorId);
  }

  private static <T extends b_2> T findActorIn(com.badlogic.gdx.scenes.scene2d.e container, String actorId) {
    return (T) r.a(container, actorId, r.S);
  }

  public final <T extends b_2> T findChildActor(String parentName, String actorName) {
    // The parent must be a scene2d.e or the assignment throws; the child is searched only inside
    // it.
    com.badlogic.gdx.scenes.scene2d.e container = findActorById(parentName);
    return findActorIn(container, actorName);
  }

  protected final void deactivateActor(String actorName) {
    r.a(false, findActorById(actorName));
  }

  public final <T extends b_2> T findActorByClass(Class actorClass) {
    return (T) r.a(getStage(), actorClass, r.W);
  }

  protected static String localize(String key) {
    // The chapter id is read at call time, so the same key can give different text after the
    // chapter changes.
    return L10n.get(GameApp.getService(ChapterApi.class).getCurrentChapterId(), key);
  }

  protected final void setFloatValue(String actorName, float value) {
    b_2 actor = findActorById(actorName);
    if (actor instanceof Weighted) {
      // A Weighted actor already at the value is left alone: weight 0.5 with value 0.5 returns,
      // while 0.7 goes on to setWeight if the actor is Scalable. The comparison is exact float
      // equality, and a null actor does nothing.
      float oldValue = ((Weighted) actor).getWeight();
      if (oldValue == value) {
        return;
      }
    }
    if (actor instanceof Scalable) {
      ((Scalable) actor).setWeight(value);
    }
  }

  protected final <T extends b_2> T[] findActors(Class<T> type, String... names) {
    return findActorsIn(type, getStage(), names);
  }

  protected static <T extends b_2> T[] findActorsIn(Class<T> type, com.badlogic.gdx.scenes.scene2d.e container, String... names) {
    // The array's runtime type is T, sized to names, and it keeps their order; each slot uses the
    // same lookup as findActorIn.
    b_2[] actors = ArrayUtils.newArray(type, names.length);
    for (int p = 0; p < names.length; p++) {
      actors[p] = r.a(container, names[p], r.S);
    }
    return (T[]) actors;
  }

  /**
   * These deprecated overloads take scene2d.a_2 actions, while the same-named methods above take
   * scene2d.d.a_2; Java picks by the argument's type.
   */
  @Deprecated
  protected final void addActorAction(String targetId, com.badlogic.gdx.scenes.scene2d.a_2 action) {
    findActorById(targetId).a(action);
  }

  @Deprecated
  protected static void addAction(b_2 actor, com.badlogic.gdx.scenes.scene2d.a_2 action) {
    actor.i();
    actor.a(action);
  }

  @Deprecated
  protected static void addSequenceActions(b_2 actor, com.badlogic.gdx.scenes.scene2d.a_2... actions) {
    actor.i();
    actor.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(actions));
  }

  @Deprecated
  protected static void addRepeatedActions(b_2 actor, com.badlogic.gdx.scenes.scene2d.a_2... actions) {
    actor.i();
    actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.a_2.a(actions)));
  }

  // ***********************
  // Default screen buttons
  // ***********************
  protected NamedActorGroup closeButton;

  /**
   * The label's u_2 and v_2 are read before a(newValue), and that saved pair is passed to c
   * afterwards.
   */
  protected final Matcher<j, String> labelSetter = new Matcher<j, String>() {
    @Override
    public final boolean matches(j label, String newValue) {
      final float width = label.u_2;
      final float height = label.v_2;
      label.a(newValue);
      label.c(width, height);
      return false;
    }
  };
}
