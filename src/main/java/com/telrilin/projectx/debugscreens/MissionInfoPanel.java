/*
 * A 350×120 navy panel displays one Mission: its id and title, a localized description, its
 * context id, a title resolved from that context, and any intro and outro resource ids. For HOG
 * missions it also shows the names of HOG contexts that share the selected context's activityId. A
 * click credits the mission's cost and starts it through ChapterApi. receive stores a
 * MissionSelection that get hands back, and accept passes an index on to h.
 */
package com.telrilin.projectx.debugscreens;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.functional.Accessor;
import app.lookup.IndexConsumer;
import app.common.TextUtils2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.accessors.FieldExtractor;
import com.telrilin.projectx.accessors.FontType;

import java.util.ArrayList;
import java.util.List;

public class MissionInfoPanel extends v implements IndexConsumer, Accessor {
	/**
	 * Static, so every panel shares one list; each call to a(...) clears and refills it.
	 */
	static ArrayList<String> lines = new ArrayList<String>();
	private MissionListScreen.MissionSelection selection;
	h header = (h) ActorBuilder.of(this, new h())
		.size(350, 120).color(Color.NAVY).build();
	e content;

	{
		content = (e) ActorBuilder.of(this, new e()).scale(.7F).position(0, 0).build();
		// the panel is as big as its header
		c(header.u_2, header.v_2);
	}

	j titleLabel = (j) ActorBuilder.label(content, FontType.roboto_condensed_s_border).named("text")
		.alignTo(header, f.a_2.CENTER_TOP, 0, 20).style(j.g).build();
	j subtitleLabel = (j) ActorBuilder.label(content, FontType.roboto_condensed_xs_border).named("text2")
		.alignTo(titleLabel, f.a_2.OUTSIDE_CENTER_BOTTOM, 0, -6).style(j.g).build();
	j detailLabel = (j) ActorBuilder.label(content, FontType.roboto_condensed_xs_border).named("text3")
		.alignTo(subtitleLabel, f.a_2.OUTSIDE_CENTER_BOTTOM, 0, -2).style(j.g).build();
	j statusLabel = (j) ActorBuilder.label(content, FontType.roboto_condensed_s_border).named("text5")
		.alignTo(detailLabel, f.a_2.OUTSIDE_CENTER_BOTTOM, 0, 5).style(j.g).color(Color.RED).build();
	ChapterApi dataService = GameApp.getService(ChapterApi.class);
	j hintLabel = (j) ActorBuilder.label(this, FontType.roboto_condensed_xs_border).alignTo(header, f.a_2.TOP_LEFT, 2, -2).named("text4").build();
	j listLabel = (j) ActorBuilder.label(this, FontType.roboto_condensed_xs_border, "").alignTo(header, f.a_2.OUTSIDE_CENTER_LEFT, 0, 0).fillX().named("text6").build();

	@Override
	public final void receive(Object item) {
		// The cast means any object other than a MissionSelection fails here.
		selection = (MissionListScreen.MissionSelection) item;
	}

	@Override
	public final void a(Object model) {
		Mission mission = (Mission) model;
		// The model goes to super.a before the field setters; formatTitle and the click handler
		// later read the mission back from d_4.
		super.a(mission);
		e((Object) ("Id: [GREEN]([GOLD]" + (CodeWriter.getInstance().append(mission.id) + "[GREEN])" + mission.title)));
		// A null description shows red dashes; otherwise the text is localized under the current
		// chapter id.
		f(mission.description == null ? "[RED]- - -" : (Object) ("[GREEN]" + L10n.get(dataService.getCurrentChapterId(), mission.description)));
		g((Object) mission.contextId);
		// This one value feeds i(...), becomes the first entry of lines, and is the name checked
		// by sceneExists.
		String stringValue = formatTitle();
		i((Object) stringValue);

		lines.clear();
		lines.add(stringValue);
		// Intro and outro lines are added only when present, so lines has 1 to 3 entries.
		if (mission.intro != null) {
			lines.add("[YELLOW]I: [GREEN]" + mission.intro.resourceId);
		}
		if (mission.outro != null) {
			lines.add("[YELLOW]O: [GREEN]" + mission.outro.resourceId);
		}
		// cycle the collected lines on "text2"
		if (lines.size() > 1) {
			f("text2").a(a_2.a(f("text2"), ArrayUtils.toArray(String.class, lines)));
		}

		// Red when no scene by that name exists, yellow when it does.
		statusLabel.a(!Scenes.sceneExists(stringValue) ? Color.RED : Color.YELLOW);
		// for a hog mission, list the hogs matching its group
		if (mission.kind == GateType.HOG) {
			HogContext selected = dataService.findHogContext(mission.contextId);
			List<HogContext> all = dataService.getHogContexts();
			String line = "";
			// Each match appends its name plus a newline, so a non-empty list ends in a newline.
			for (int i = 0, size = all.size(); i < size; i++) {
				HogContext hog = all.get(i);
				if (TextUtils2.isSame((CharSequence) selected.activityId, (CharSequence) hog.activityId)) {
					line += hog.name + "\n";
				}
			}
			listLabel.c(line);
		} else {
			// Non-HOG missions blank the list so names from a previously shown mission do not
			// remain.
			listLabel.c("");
		}
	}

	public MissionInfoPanel() {
		a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(k event) {
				// The cost is credited through gainResources before startMission runs.
				ResourceHelper.gainResources(((Mission) MissionInfoPanel.this.d_4).cost);
				dataService.startMission((Mission) MissionInfoPanel.this.d_4);
			}
		});
	}

	@Override
	public final void accept(int index) {
		h(Integer.valueOf(index));
	}

	private String formatTitle() {
		String stringValue = "";
		// Any exception during the lookup or the cast leaves the result as "".
		try {
			String contextId = ((Mission) d_4).contextId;
			stringValue = FieldExtractor.getLabelOf(dataService.findContextFor(contextId));
		} catch (Exception e) {
		}
		return stringValue;
	}

	@Override
	public final Object get() {
		// Returns the last selection given to receive, or null before the first call.
		return selection;
	}
}
