/*
 * Task run when a gate mission's wait ends. It first calls scheduledTasks.c on itself, then starts
 * the mission only if the chapter's server missions pass the c check for its id.
 */
package com.telrilin.projectx.chapter.mission;

import com.badlogic.gdx.utils.au;

     final class ChapterApi$6$1 extends au.a_2 {
      final  ChapterApi$6 outer;
         
         ChapterApi$6$1(ChapterApi$6 outer) {
             this.outer = outer;
          }
          
         @Override public final void run() {
            outer.chapterApi.scheduledTasks.c(this, true);
            if (outer.chapterApi.missionState.getServerMissions(outer.val$m.chapterId).c(outer.val$m.id))
                outer.chapterApi.startMission(outer.val$m);
        }
    }
