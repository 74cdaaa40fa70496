/*
 * Consumer that, given a non-null string prefix, builds a resolution-specific .jpg file name and
 * asks NetworkApi to download it, chaining ChapterApi$1$1 to deliver the result.
 */
package com.telrilin.projectx.chapter.mission;

import app.collections.CodeWriter;
import app.util.Callbacks;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.network.NetworkApi;

final class ChapterApi$1 implements Callbacks.Consumer {
  final  ChapterApi chapterApi;
  final  String val$imageName;
  final  NetworkApi val$network;
  final  Callbacks.Consumer val$availableCallback;
    
      ChapterApi$1(ChapterApi chapterApi, String imageName, NetworkApi network, Callbacks.Consumer callback) {
         this.chapterApi = chapterApi;
         val$imageName = imageName;
         val$network = network;
         val$availableCallback = callback;
      }
    
    @Override public final void accept(Object obj) {
         String s = (String)obj;
        // On a null prefix nothing is downloaded, and availableCallback is never reached.
        if (s != null) {
             // The name is formatted from the captured base name, "_", ChapterManager's resolution
             // suffix and ".jpg". The prefix is prepended to it to form downloadImage's second
             // argument.
             String imageName = CodeWriter.getInstance().formatAll(val$imageName, "_", ChapterManager.getResolutionSuffix(), ".jpg");
            val$network.downloadImage(imageName, s + imageName, new ChapterApi$1$1(this));
        }
    }
}
