/*
 * Base for popups built from a named scene. The constructor places a vignette frame 1.25 times the
 * screen size and lays the scene's content against it, using its "background" actor when there is
 * one. It then adds a close button inside the content, with one inputListener on both close
 * targets. Classes given to addNoticeProducers are bound in show and unregistered in hide. The
 * other helpers look names up in content, many as plain aliases of a few core methods.
 */
package com.telrilin.projectx.screens;

import app.util.Refreshable;
import app.util.Refreshable.Refreshables;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.notice.NoticeListener;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenLayout;
import app.collections.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.hud.MultiStateButton;

public abstract class PopupScreen extends Popup implements NoticeListener, Refreshable {
  /**
   * Assigned in the constructor before setBlocking(false), which the override below reads.
   */
  private NamedActorGroup closeButton;
  protected final f inputListener = e.a(this);
  protected i frame;
  public NamedActorGroup content;

  public PopupScreen(String sceneName) {
    // With a 1280 by 720 screen, the frame is 1600 by 900.
    frame = (i) ActorBuilder.create(this, "base-generic>pop-up-vignette-bg-9")
        .size(ScreenLayout.screenWidth * 1.25f, ScreenLayout.screenHeight * 1.25f)
        .build();

    content = Scenes.createSceneActor(sceneName);
    com.badlogic.gdx.scenes.scene2d.f.a(frame, this, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);

    b_2 originActor = content.findActor("background");
    if (originActor == null) {
      // no background actor - set center
      content.c(com.badlogic.gdx.scenes.scene2d.f.b(content.I), com.badlogic.gdx.scenes.scene2d.f.c(content.I));
      com.badlogic.gdx.scenes.scene2d.f.a(content, frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
    } else {
      // The origin actor's s_2 and t_2 are saved before f.a and passed back to r.a with it
      // afterwards. Content then goes to r.a with cx minus ox and cy minus oy: ox 40 and cx 300
      // give 260.
      float ox = originActor.s_2;
      float oy = originActor.t_2;
      b_2 centered = com.badlogic.gdx.scenes.scene2d.f.a(originActor, frame,
          com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
      float cx = centered.s_2;
      float cy = centered.t_2;
      r.a(ox, oy, originActor);
      r.a(content, cx - ox, cy - oy);
      // Each size is the origin's u_2 or v_2 times y_2 or z_2: 500 times 0.8 gives 400.
      float width = originActor.u_2 * originActor.y_2;
      float height = originActor.v_2 * originActor.z_2;
      content.c(width, height);
    }

    // close button
    closeButton = Scenes.createSceneActor("base.popup_close_btn");
    closeButton.c(com.badlogic.gdx.scenes.scene2d.f.b(closeButton.I), com.badlogic.gdx.scenes.scene2d.f.c(closeButton.I));
    ((MultiStateButton) closeButton.findActor("close")).a(inputListener);

    content.a(closeButton);
    setBlocking(false);
    // The button is centred on the content's top-right corner, shifted by scaled offsets of 30 and
    // 15.
    // Shown, the popup's centre is the world's, so the button is kept wholly on the world there.
    r.a(Math.min(content.u_2 - closeButton.u_2 * 0.5f + r.c(30.0f), ScreenLayout.screenWidth * 0.5f - content.s_2 - closeButton.u_2),
        Math.min(content.v_2 - closeButton.v_2 * 0.5f + r.d(15.0f), ScreenLayout.screenHeight * 0.5f - content.t_2 - closeButton.v_2), closeButton);
    // A "close" actor found in content gets the same inputListener; when there is none, nothing
    // more is attached.
    final b_2 fakeButton = content.findActor("close");
    if (fakeButton != null) {
      fakeButton.a(inputListener);
    }
    // Content joins the popup last, already holding the close button.
    a((b_2) content);
  }

  /**
   * Null until the first addNoticeProducers call; show and hide skip it while null.
   */
  private Class<?>[] noticeProducers;

  /**
   * Register notice producers.
   */
  protected final void addNoticeProducers(Class<?>... producers) {
    // Each call appends to the earlier classes. Duplicates are checked only by the assert, which
    // runs only with assertions enabled.
    noticeProducers = ArrayUtils.concatArrays(Class.class, noticeProducers, producers);
    assert ArrayUtils.hasNoDuplicates(noticeProducers) : "duplicate notice producers";
  }

  @Override
  public void show(Screen from) {
    // Only classes added before this call are bound; ones added while shown wait for the next
    // show.
    super.show(from);
    if (noticeProducers != null) {
      for (Class<?> clazz : noticeProducers) {
        NoticeHandler.bindScreen(this, clazz);
      }
    }
  }

  @Override
  public void hide() {
    super.hide();
    if (noticeProducers != null) {
      for (Class<?> clazz : noticeProducers) {
        NoticeHandler.unregister(this, clazz);
      }
    }
  }

  @Override
  protected final void setBlocking(boolean value) {
    // r.b receives the negation, so setBlocking(false) passes true with the close button.
    super.setBlocking(value);
    r.b(!value, closeButton);
  }

  /** Finds a named actor in the popup's scene. */
  protected final <T extends b_2> T findActor(String name) {
    // findActor, getActor and findWidget are the same lookup in content.
    return content.findActor(name);
  }

  protected final <T extends b_2> T getActor(String name) {
    return content.findActor(name);
  }

  protected final void setText(String name, CharSequence text) {
    r.a(content, name, text, r.S, r.d_3);
  }

  protected final void setLabelText(String name, CharSequence text) {
    setText(name, text);
  }

  protected final void setActorVisible(String name, boolean visible) {
    // showActor, hideActor, hideActors, setButtons and deactivateActor all end here. So
    // deactivateActor passes false to this method rather than making the r.a(false, actor) call
    // BaseScreen uses.
    r.a(content, name, r.S, visible ? r.b_3 : r.c_3);
  }

  protected final void showActor(String name) {
    setActorVisible(name, true);
  }

  protected final void hideActor(String name) {
    setActorVisible(name, false);
  }

  protected final void hideActors(String... names) {
    for (String name : names) setActorVisible(name, false);
  }

  /** Adds the listener to the named actor of the popup's scene. */
  protected final void addActorListener(String name, com.badlogic.gdx.scenes.scene2d.i listener) {
    // An unknown name throws NullPointerException; addListener, addButtonListener and
    // addNamedListener only forward here.
    content.findActor(name).a(listener);
  }

  protected final void addListener(String name, com.badlogic.gdx.scenes.scene2d.i listener) {
    addActorListener(name, listener);
  }

  protected final void addButtonListener(String name, com.badlogic.gdx.scenes.scene2d.i listener) {
    addActorListener(name, listener);
  }

  protected final void addNamedListener(String name, com.badlogic.gdx.scenes.scene2d.i listener) {
    addActorListener(name, listener);
  }

  protected final <T extends b_2> T findWidget(String name) {
    return content.findActor(name);
  }

  /** Makes the named actor touchable or not. */
  protected final void setEnabledFor(String name, boolean enabled) {
    r.b(enabled, (b_2) content.findActor(name));
  }

  /** Gives the value to the named actor: its model, or its text when it is a label. */
  protected final void setValue(String name, Object value) {
    content.c(name, value);
  }

  /** Gives the value to the child of a name inside the named actor. */
  protected final void setValue(String name, String child, Object value) {
    ((com.badlogic.gdx.scenes.scene2d.j) content.findActor(name)).c(child, value);
  }

  /**
   * setNamedValue and setNamedProperty forward to the three-argument setValue, whose cast needs
   * the named actor to be a scene2d.j.
   */
  protected final void setNamedValue(String name, String child, Object value) {
    setValue(name, child, value);
  }

  protected final void setNamedProperty(String name, String child, Object value) {
    setValue(name, child, value);
  }

  protected final void setNamedActor(String name, Object data) {
    setValue(name, data);
  }

  protected final void clearText(String name) {
    setText(name, "");
  }

  protected final void deactivateActor(String name) {
    setActorVisible(name, false);
  }

  /** Shows the named buttons. */
  protected final void setButtons(String... names) {
    for (String name : names) setActorVisible(name, true);
  }

  /** Adds the actor to the popup above its vignette. */
  protected final void addToFrame(b_2 actor) {
    // Adds to the popup itself rather than to content.
    a(actor);
  }

  /** Puts the icon beside the holder, in the holder's parent. */
  protected static void attachIcon(b_2 holder, b_2 icon) {
    holder.l_2.a(icon);
  }

  protected final void updateNamed(String name) {
    // A name not found in content passes null to refreshIfRefreshable.
    Refreshables.refreshIfRefreshable(content.findActor(name));
  }

  /**
   * Empty defaults for NoticeListener and Refreshable, left open for subclasses to override.
   */
  @Override
  public void setConfig(Notice notice) {
  }

  @Override
  public void refresh() {
  }
}
