/*
 * Renders one Mission as a debug row. The caption shows the id, chapter and title in green or red,
 * the name label shows the kind and localized description, and the resource label shows the
 * context text plus any hacking password. run starts the mission's context through ChapterApi, and
 * getKey returns the mission.
 */
package com.telrilin.projectx.widget;

import app.functional.KeyedConsumer;
import app.common.Utils;
import app.lookup.CollectionUtils;
import app.core.ColorUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.collections.CodeWriter;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.scene.Scenes;

/** Itemrenderer */
@SuppressWarnings("unchecked")
public class MissionListItem extends CaptionWidget implements KeyedConsumer, Runnable {
	/** Data item */
	private Mission mission;
	com.badlogic.gdx.scenes.scene2d.ui.j nameLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder
			.label(this, FontType.roboto_condensed_xs_border)
			.alignOffset(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_TOP, 0, 1).text("name")
			.style(com.badlogic.gdx.scenes.scene2d.ui.j.g).done();
	com.badlogic.gdx.scenes.scene2d.ui.j resourceLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder
			.label(this, FontType.roboto_condensed_xs_border)
			.alignOffset(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_BOTTOM, 0, -1).text("resource")
			.style(com.badlogic.gdx.scenes.scene2d.ui.j.g).done();
	ChapterApi settings = GameApp.getService(ChapterApi.class);

	@Override
	public final void accept(Object consumer) {
		mission = (Mission) consumer;
		CodeWriter codeWriter = CodeWriter.getInstance()
				.append(mission.id);
		// contextId is split on dots: element 1 is taken as the chapter, and element 0 as the
		// prefix placed before the title.
		String[] split = mission.contextId.split("\\.");
		String chapter = CollectionUtils.getAt(1, split);
		org.apache.a.c activity = settings.findContextFor(mission.contextId);
		String color;
		// Green when the context is not a tutorial HogContext and the kind is not PLACEHOLDER. A
		// null or non-HogContext context counts as non-tutorial, so only the kind check decides.
		if ((activity != null && activity.getClass() == HogContext.class ? !((HogContext) activity).tutorial : true)
				&& mission.kind != GateType.PLACEHOLDER) {
			color = "[GREEN]";
		} else {
			color = "[RED]";
		}
		// E.g. contextId "hog.ch2.kitchen" and title "mission3" give "ch2 hog-m3" after the
		// colored id part.
		setText("Id: " + color + "([GOLD]" + codeWriter + color + ") "
				+ chapter + " " + CollectionUtils.getAt(0, split) + "-" + mission.title.replace("mission", "m"));
		nameLabel.a(mission.kind.value + ". " + L10n.get(settings.getCurrentChapterId(), mission.description));
		org.apache.a.c followUp = settings.findContextFor(mission.contextId);
		// The password appears only when the context is a HackingActivity, otherwise an empty
		// string. The label is yellow when a scene named by the context text exists, else red.
		resourceLabel.a(getTitle() + "[RED] " + Utils.firstNonNull(followUp != null && followUp.getClass() == HackingActivity.class
				? ((HackingActivity) followUp).password : null, "") + "[]");
		resourceLabel.a(Scenes.sceneExists(getTitle()) ? Color.YELLOW : Color.RED);

		// The frame color is derived from the chapter string's hash, so equal chapter strings give
		// the same input; -1 is used when no chapter is found.
		ColorUtils.setColor(frame, chapter == null ? -1 : chapter.hashCode());
		frame.B.a = 1;
	}

	private String getTitle() {
		return settings.getContextText(mission.contextId);
	}

	@Override
	public void run() {
		settings.startActivity(mission.contextId);
	}

	@Override
	public final Object getKey() {
		return mission;
	}
}
