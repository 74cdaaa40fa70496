/*
 * Records validation notices as timestamped text entries spread over two persistent stores. setup
 * registers both stores with StorageManager, picks the store to write to and subscribes to
 * ValidationApi notices. setConfig turns the four matching notices into lines for addEntry, which
 * writes to the active store and swaps stores once it grows past 1000 entries. writeEntries turns
 * any one store into text.
 */
package com.telrilin.projectx.analytics;

import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.Notice;
import app.platform.io.StorageManager;
import app.serial.StringKeyStore;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.validation.ValidationAction;
import com.telrilin.projectx.validation.ValidationApi;

import java.util.Date;
import java.util.Map;

/**
 * Logs validation events with a timestamp, alternating between two stores of up to 1000 entries each.
 */
public class ActionLog extends AppScreen implements Setupable {
	
    private Date timestamp = new Date();
    @Override
	public final void setup() {
	    StorageManager manager = GameApp.getService(StorageManager.class);
		primaryLog = manager.add(new StringKeyStore("logs_a.save"));
		secondaryLog = manager.add(new StringKeyStore("logs_b.save"));
		// A primary store that already holds 1000 or more entries at startup sends new writes to
		// the secondary one; for example, 999 entries keep the primary store, and 1000 select the
		// secondary.
		activeLog = primaryLog.size() < 1000 ? primaryLog : secondaryLog;
		
		registerClass(ValidationApi.class);
	}
	
    @Override
	public final void setConfig(Notice n) {
		// The base class sees every notice first; a notice matching none of the four ids below
		// adds no entry.
		super.setConfig(n);
		
		if (n.matchesId(ValidationApi.EVENT_ADD_VALIDATION_ACTION)) {
			addEntry("add validation action: " + (ValidationAction) n.arg(0));
		} else
		if (n.matchesId(ValidationApi.EVENT_VALIDATION_CANCEL)) {
			addEntry("validation canceled");
		} else
		if (n.matchesId(ValidationApi.EVENT_VALIDATION_FINISH)) {
			addEntry("validation finished");
		} else
		if (n.matchesId(ValidationApi.EVENT_VALIDATION_FAIL)) {
			addEntry("validation failed: " + ((Tier) n.arg(0)).value);
		}
	}
	
	private void addEntry(String text) {
		// One Date object is reused for every entry. Its toString has one-second resolution, so
		// entries logged within the same second get the same key.
		timestamp.setTime(System.currentTimeMillis());
		activeLog.put(timestamp.toString(), (Object) text);
		
		// the full store is left as is, the other one is cleared and becomes active
		if (activeLog.size() > 1000) {
			if (activeLog == primaryLog) {
				activeLog = secondaryLog;
				activeLog.invalidate();
			} else {
				activeLog = primaryLog;
				activeLog.invalidate();
			}
		}
	}
	
	public static void writeEntries(ar stringBuilder, StringKeyStore store) {
		// For each entry, the key, " - ", the value and "\n" are passed to the builder in that
		// order, following the map's own iteration order.
		for (Map.Entry<String, Object> entry : store.getMap().entrySet()) {
			stringBuilder.a(entry.getKey());
			stringBuilder.a(" - ");
			stringBuilder.a(entry.getValue()).a("\n");
		}
	}
	
	public StringKeyStore primaryLog, secondaryLog, activeLog;
}
