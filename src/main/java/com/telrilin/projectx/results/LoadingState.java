package com.telrilin.projectx.results;

import com.telrilin.projectx.chapter.mission.ChapterApi;

import app.core2.GameApp;
import app.util.Callbacks;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the text service and the lists of pending and produced result messages.
 */
public class LoadingState {
	public ChapterApi strings;
	public ArrayList<HashMap<String, String>> pending;
	public ArrayList<HashMap<String, String>> results;
	public String name;
	
	public LoadingState () {
		// The text service is fetched once when this object is built, so the service has to be
		// registered before that.
		strings = GameApp.getService(ChapterApi.class);
		pending = new ArrayList<HashMap<String, String>>();
		results = new ArrayList<HashMap<String, String>>();
	}

	/** Fills the results from the statistic entries once the shown marker counts arrive, then calls onComplete. */
	public final Callbacks.Consumer statisticLoader(ArrayList<HashMap<String, String>> statistic, Callbacks.Consumer onComplete) {
		return new LoadingState$1(this, statistic, onComplete);
	}
}
