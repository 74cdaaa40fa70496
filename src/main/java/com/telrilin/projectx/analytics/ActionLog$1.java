/*
 * Consumer that, when given Boolean true, invalidates both stores of an ActionLog; false leaves
 * them untouched.
 */
package com.telrilin.projectx.analytics;

import app.util.Callbacks;

public final class ActionLog$1 implements Callbacks.Consumer {
  final  ActionLog log;
     
  public ActionLog$1(ActionLog log) {
      this.log = log;
  }
  
  @Override public final void accept(Object obj) {
      if ((Boolean)obj) {
          log.primaryLog.invalidate();
          log.secondaryLog.invalidate();
      }
  }

}
