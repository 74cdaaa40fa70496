/*
 * News severity levels; fromInfo maps severity 0, 1 and 2 to IMPORTANT, GOOD and NEUTRAL by
 * ordinal.
 */
package com.telrilin.projectx.api.notification;

import com.telrilin.projectx.protocol.news.NewsInfo;

public enum NewsSeverity {
	IMPORTANT, GOOD, NEUTRAL;

	public static NewsSeverity fromInfo(NewsInfo info) {
		return values()[info.severity];
	}
}
