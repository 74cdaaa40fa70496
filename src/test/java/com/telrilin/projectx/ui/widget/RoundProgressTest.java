/*
 * Feeds RoundProgress spine events whose text holds ';'-separated codes of the form
 * command@panel:value, then checks the progress they set and the notices they post. Each test gets
 * a fresh AppHolder and a bar named "bar". Its CutsceneApi dispatcher hands every notice to a
 * listener that records the notice's id and its second and third args, and clear drops the holder
 * afterwards. The last test reads CutsceneCommand.parse's results back through static getters, so
 * each parse replaces the one before.
 */
package com.telrilin.projectx.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.core2.AppHolder;
import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;

import com.badlogic.gdx.scenes.scene2d.c;
import com.esotericsoftware.spine.EventData;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.ui.commands.CutsceneCommand;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RoundProgressTest {
	final List<String> uiEvents = new ArrayList<String>();
	RoundProgress bar;

	@Before
	public void start() {
		GameApp.appHolder = new AppHolder();
		bar = new RoundProgress();
		// Codes name their panel after '@', and only codes naming "bar" act on this bar.
		bar.p_3 = "bar";
		bar.dispatcher = new CutsceneApi();
		bar.dispatcher.registerScreen(new NoticeListener() {
			@Override public void setConfig(Notice notice) {
				// For an onComplete code this records the id, the code's value and the command's
				// name, as the expected strings show.
				uiEvents.add(notice.id + " " + notice.args.a(1) + " " + notice.args.a(2));
			}
		});
	}

	@After
	public void clear() {
		GameApp.appHolder = null;
	}

	/** Fires a spine event with the codes at the panel, as a cutscene's animation listener does. */
	void spineEvent(String codes) {
		c event = new c();
		event.b_3 = c.a_2.b;
		event.a(c.b.a, new com.c.a.h(0, new EventData(codes)));
		bar.a(event, false);
	}

	@Test
	public void aSpineEventSetsTheProgressOfThePanelItNames() {
		spineEvent("setProgress@bar:50");
		assertEquals(0.5f, bar.progress, 1e-6f);
		spineEvent("setProgress@other:10");
		assertEquals(0.5f, bar.progress, 1e-6f);
	}

	@Test
	public void codesRunInOrderAndADrainingPanelCompletesWhenEmpty() {
		spineEvent("setProgress@bar:50;onComplete@bar:done;onComplete0@bar:empty;setTimeIncrease@bar:-25");
		// setTimeIncrease -25 drains 25 per 1 passed to a: 0.5 − 0.25 leaves 0.25, and no notice
		// is posted yet.
		bar.a(1f);
		assertEquals(0.25f, bar.progress, 1e-6f);
		assertEquals(0, uiEvents.size());
		// Two more steps reach 0 and hold there, and the empty action fires before the complete
		// one.
		bar.a(1f);
		bar.a(1f);
		assertEquals(0f, bar.progress, 0f);
		assertEquals(2, uiEvents.size());
		assertEquals("EVENT_UI_COMMAND empty onComplete0", uiEvents.get(0));
		assertEquals("EVENT_UI_COMMAND done onComplete", uiEvents.get(1));
	}

	@Test
	public void fillingUpFiresTheFullAndCompleteActionsOnce() {
		spineEvent("onComplete100@bar:full;onComplete@bar:done;addProgress@bar:60");
		// The adds give 0.6, then 1.2 held at 1, then 1 again. Full and done each fire once, in
		// that order, though the third add finds the bar already full.
		spineEvent("addProgress@bar:60");
		spineEvent("addProgress@bar:60");
		assertEquals(1f, bar.progress, 0f);
		assertEquals(2, uiEvents.size());
		assertEquals("EVENT_UI_COMMAND full onComplete100", uiEvents.get(0));
		assertEquals("EVENT_UI_COMMAND done onComplete", uiEvents.get(1));
	}

	@Test
	public void aCodeIsReadWithItsSeparatorsAndAnUnknownOrMissingCodeIsNone() {
		// The '-' in the command reads as the '_' of next_mission, '$' leads the actor name and
		// '::' leads the time.
		CutsceneCommand.parse("next-mission$hero::3.5");
		assertSame(CutsceneCommand.next_mission, CutsceneCommand.getCommand());
		assertEquals("hero", CutsceneCommand.getActorName());
		assertEquals(3.5f, CutsceneCommand.getTime(), 0f);
		CutsceneCommand.parse("show@door");
		// With no ':' part the value is empty and the time is NaN; JUnit's float assertEquals
		// counts NaN as equal to NaN.
		assertEquals("", CutsceneCommand.getValue());
		assertEquals(Float.NaN, CutsceneCommand.getTime(), 0f);
		// An unknown command and a null text both give NONE.
		CutsceneCommand.parse("wobble@bar:1");
		assertSame(CutsceneCommand.NONE, CutsceneCommand.getCommand());
		CutsceneCommand.parse(null);
		assertSame(CutsceneCommand.NONE, CutsceneCommand.getCommand());
	}
}
