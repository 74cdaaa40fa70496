/*
 * Shows an offline banner widget on the stage while there is no connection and the current screen
 * or popup needs one. Screen-shown, popup-shown, popup-hidden and connectivity_changed notices
 * each recompute visibility. Screens in allowedScreens never trigger the banner on their own, but
 * a shown BankPopup does. The widget is loaded once on first showing and reused after that. setup
 * must run first, because setConfig ignores every notice while connectivity is null.
 */
package com.telrilin.projectx.chapter;

import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.platform.io.AppSupport;
import app.screen.Screen;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.screen.CutsceneScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HopaScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.SplashScreen;

public final class OfflineOverlay extends NoticeHandler implements Setupable {

 /**
  * Null until the banner is first shown.
  */
 private com.badlogic.gdx.scenes.scene2d.b_2 offlineOverlay;

 /**
  * Screens that work offline; any other screen counts as blocking.
  */
 private final Class<? extends Screen>[] allowedScreens = ArrayUtils.arrayOf(new Class[]{
         HogScreen.class, HopaScreen.class, CutsceneScreen.class,
         LoadingScreen.class, SplashScreen.class});
 private AppSupport connectivity;

 @Override
 public final void setup() {
  registerClasses(ScreenManager.class, AppSupport.class);

  connectivity = GameApp.getService(AppSupport.class);
 }

 @Override
 public final void setConfig(Notice notice) {
  super.setConfig(notice);
  if (connectivity == null) return;
  if (notice.matchesId("ScreenApi:EVENT_SCREEN_SHOWN")) {
   // Shows the banner only when the newly shown screen blocks and no connection is available.
   setOfflineVisible(!isBlockingScreen(notice.arg(0)) || connectivity.isAvailable() ? false : true);
  } else if (notice.matchesId("ScreenApi:EVENT_POPUP_SHOWN")) {
   Screen screen = GameApp.getService(ScreenManager.class).getCurrentScreen();
   Class<?> coverredScreen = notice.arg(0);
   // A BankPopup, or any popup over a blocking screen, shows the banner while offline.
   setOfflineVisible(connectivity.isAvailable() || (coverredScreen != BankPopup.class && !isBlocking(screen)) ? false : true);
  } else if (notice.matchesId("ScreenApi:EVENT_POPUP_HIDE")) {
   Screen screen = GameApp.getService(ScreenManager.class).getCurrentScreen();
   setOfflineVisible(!isBlocking(screen) || connectivity.isAvailable() ? false : true);
  } else if (notice.matchesId("connectivity_changed")) {
   Screen screen = GameApp.getService(ScreenManager.class).getCurrentScreen();
   // Takes the connection state from the notice argument, compared with OFFLINE, rather than
   // querying connectivity.
   setOfflineVisible(!isBlocking(screen) || notice.rawArg(0) != AppSupport.ConnectionMode.OFFLINE ? false : true);
  }
 }

 private boolean isBlocking(Screen screen) {
  // With no current screen there is nothing to block.
  if (screen == null) return false;
  return isBlockingScreen(screen.getClass());
 }

 private boolean isBlockingScreen(Class<? extends Screen> screenClass) {
  return !ArrayUtils.contains(screenClass, allowedScreens);
 }

 private void setOfflineVisible(boolean visible) {
  if (visible) {
   // On first showing, the widget "offline" is loaded from "base.offline", added to the stage and
   // positioned from ScreenLayout.screenWidth; later showings reuse that same widget.
   if (offlineOverlay == null) {
    GameScreenManager gameScreenManager = GameApp.getService(GameScreenManager.class);
    offlineOverlay = (b_2) gameScreenManager.loadWidget("base.offline", "offline").get();
    j stage = GameApp.getService(ScreenManager.class).getStage().e;
    stage.a(offlineOverlay);
    offlineOverlay.a(q.disabled);
    Vector2 offset = stage.a(h.b(Vector2.class).set(ScreenLayout.screenWidth - offlineOverlay.u_2, 0));
    offlineOverlay.a(offset.x, offset.y);
    h.a(offset);
   } else {
    offlineOverlay.e(Integer.MAX_VALUE);
    offlineOverlay.b(true);
   }
  } else {
   // Hiding before the first showing does nothing.
   if (offlineOverlay != null) offlineOverlay.b(false);
  }
 }
}
