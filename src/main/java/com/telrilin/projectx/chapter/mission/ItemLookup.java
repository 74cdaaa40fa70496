/*
 * Linear search of a chapter's challengeHogsContexts for the first context whose id equals the
 * given id, returning null when none matches.
 */
package com.telrilin.projectx.chapter.mission;

import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.HogContext;

public final class ItemLookup {
      
  static HogContext findItem(Chapter chapter, String id) {
      for (HogContext format : chapter.challengeHogsContexts) {
          if (format.id.equals(id)) return format;
      }
    return null;
  }
  
}
