/*
 * Last step of the chapter image download. A non-null result from downloadImage is made into a
 * sprite drawable by StyleProvider and handed to the availableCallback captured in ChapterApi$1. A
 * null result is dropped, and the callback is not called.
 */
package com.telrilin.projectx.chapter.mission;

import app.core2.GameApp;
import app.ui.style.StyleProvider;
import app.util.Callbacks;

final class ChapterApi$1$1 implements Callbacks.Consumer {
  final  ChapterApi$1 outer;
     
     ChapterApi$1$1(ChapterApi$1 outer) {
         this.outer = outer;
      }
      
    @Override public final void accept(Object obj) {
         com.badlogic.gdx.c.a_2 t = (com.badlogic.gdx.c.a_2)obj;
        if (t != null) {
            outer.val$availableCallback.accept(GameApp.getService(StyleProvider.class).getSpriteDrawable(t));
        }
    }
}
