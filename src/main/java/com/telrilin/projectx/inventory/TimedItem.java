/*
 * Records one timed item's id, its first-use and end times in epoch milliseconds, and its use
 * count. The server constructor moves server timestamps onto the local clock, and the duration
 * constructor starts a new, unused item now.
 */
package com.telrilin.projectx.inventory;

import app.common.TextUtils2;
import app.collections.CodeWriter;
import com.telrilin.projectx.inventory2.UserItemMeta;

public class TimedItem {
	public String itemId;
	public long firstUseTime;
	public long endTime;
	public int usageCount = 0;

	public TimedItem(String itemId, long firstUseTime, long endTime, int usageCount) {
		this.itemId = itemId;
		this.firstUseTime = firstUseTime;
		this.endTime = endTime;
		this.usageCount = usageCount;
	}
	
	/**
	 * Shifts server times by the gap between the local clock and rebaseTime; for example,
	 * rebaseTime 1000, endAt 4000 and a local time of 50000 give endTime 53000, three seconds
	 * ahead.
	 */
	public TimedItem(UserItemMeta server, long rebaseTime) {
		this(server.itemId,
			server.lastUse - rebaseTime + System.currentTimeMillis(),
			server.endAt - rebaseTime + System.currentTimeMillis(), 
			server.useCounter);
	}
	
	public TimedItem(String itemId, long duration) {
		// The clock is read twice, so endTime can be a few milliseconds more than firstUseTime
		// plus duration.
		this(itemId, System.currentTimeMillis(), System.currentTimeMillis() + duration, 0);
	}

	@Override
	public String toString() {
		return CodeWriter.getInstance().formatAll(itemId, ", used: ", usageCount, ", firstUseTime: ", firstUseTime,
				" ", TextUtils2.formatTime(firstUseTime, true, true),
				", endAt: " + endTime, " ", TextUtils2.formatTime(endTime, true, true));
	}

}
