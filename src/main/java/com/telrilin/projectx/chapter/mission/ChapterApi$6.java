/*
 * Continuation that receives the server time for a gate mission. When the time is non-null, it
 * records or derives the wait, announces the mission start with that wait, and hands
 * ChapterApi$6$1 to the scheduler to start the mission afterwards.
 */
package com.telrilin.projectx.chapter.mission;

import app.core2.GameApp;
import app.util.Callbacks;
import com.telrilin.projectx.activity.Mission;

final class ChapterApi$6 implements Callbacks.Consumer {
  final  ChapterApi chapterApi;
  final  Mission val$m;
  final  boolean val$fixedTimes;
  final  long val$realDuration;
     
     ChapterApi$6(ChapterApi chapterApi, Mission m, boolean fixedTimes, long realDuration) {
         this.chapterApi = chapterApi;
         val$m = m;
         val$fixedTimes = fixedTimes;
         val$realDuration = realDuration;
      }
      
    @Override public final void accept(Object obj) {
         Long serverTime = (Long)obj;
        if (serverTime != null) {
             ChapterApi$6$1 task = new ChapterApi$6$1(this);
            long duration = (long)val$realDuration;
            // With fixedTimes set, realDuration is the wait itself and the end time serverTime
            // plus realDuration is recorded. Otherwise the wait is realDuration minus serverTime.
            // Example: realDuration 5000 and serverTime 2000 give a wait of 5000 and an end of
            // 7000 when fixed, or a wait of 3000 otherwise.
            if (val$fixedTimes) {
                chapterApi.missionState.addServerMission(val$m.chapterId, val$m.id, serverTime + duration, serverTime);
            } else {
                duration -= serverTime;
            }
            chapterApi.dispatchMissionEvent(ChapterApi.GATE_MISSION_STARTED_EVENT, val$m, duration);
            chapterApi.scheduledTasks.a(task);
            GameApp.scheduleLoop(task, duration);
            new StringBuilder("Gate started").append(serverTime);
        } else
            new StringBuilder("gate not started: time").append(serverTime);
        }
    }
