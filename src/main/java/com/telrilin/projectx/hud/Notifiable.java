/*
 * Callback contract with one no-argument notification method.
 */
package com.telrilin.projectx.hud;

public interface Notifiable {
	void onNotify();
}
