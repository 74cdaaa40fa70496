/*
 * Base for widgets whose model is a Mission; subclasses get the ChapterApi service, looked up at
 * construction.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.Mission;

public class BaseContentComponent extends BaseComponent<Mission> {
	protected ChapterApi itemRepository = GameApp.getService(ChapterApi.class);
}
