/*
 * Drives a DialogManager from a hand-made DialogProvider whose nodes live in one ordered map.
 * node() builds each node and registers it. The provider's start node is the first node built, and
 * findNode looks ids up in the same map, so an id with no node built for it yields null. Each test
 * calls onNotify and then reads which nodes were shown and which choices are active.
 */
package com.telrilin.projectx.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.AppHolder;
import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;

import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.dialog.DialogProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DialogManagerTest {

	/**
	 * A LinkedHashMap keeps insertion order, so getStartNode always returns the first node the
	 * test built, which here is root.
	 */
	final Map<String, DialogNode> nodes = new LinkedHashMap<>();
	final DialogManager dialogs = new DialogManager();

	/**
	 * links are copied into a fresh mutable list and pay starts as an empty map, so no node has
	 * either one null. Calling again with the same id replaces the earlier node in the map.
	 */
	DialogNode node(String id, String text, String... links) {
		DialogNode node = new DialogNode();
		node.id = id;
		node.dialogueText = text;
		node.links = new ArrayList<>(Arrays.asList(links));
		node.pay = new HashMap<>();
		nodes.put(id, node);
		return node;
	}

	@Before
	public void setUp() {
		// A fresh AppHolder and a TextToSpeechApi service are in place before each test; tearDown
		// sets appHolder back to null so no service outlives the test.
		GameApp.appHolder = new AppHolder();
		GameApp.addServiceByType(new TextToSpeechApi());
		dialogs.state = new DialogProvider<Object>() {
			@Override public void accept(Object data) {}
			@Override public void onNotify() {}
			@Override public String getName() { return "scene"; }
			@Override public String getId() { return "dialog1"; }
			@Override public DialogNode getStartNode() { return nodes.values().iterator().next(); }
			@Override public DialogNode findNode(String id) { return nodes.get(id); }
		};
	}

	@After
	public void tearDown() {
		GameApp.appHolder = null;
	}

	@Test
	public void aNodeOffersItsLinksAsChoicesAndAWorldviewChoiceTakesTheSlotOfAPlainOneWhenFull() {
		// Root has five links against the four that the assertions expect from activeDialogs.b, so
		// one plain answer gives way. Plain a reports false from a(...) and skeptic, the only node
		// with skeptic set to 1, reports true.
		node("root", "Who are you?", "a", "b", "c", "d", "skeptic");
		for (String id : new String[] {"a", "b", "c", "d"}) node(id, "answer " + id);
		node("skeptic", "It can be explained").skeptic = 1;

		dialogs.onNotify();

		assertEquals(4, dialogs.activeDialogs.b);
		assertFalse(dialogs.activeDialogs.a(nodes.get("a"), true));
		assertTrue(dialogs.activeDialogs.a(nodes.get("skeptic"), true));
		assertTrue(dialogs.isShown(nodes.get("root")));
	}

	@Test
	public void aNodeWithoutTextGoesOnToItsFirstChoiceAndALinkThatLeadsNowhereEndsTheDialog() {
		// Root has empty text, so one onNotify must show both root and next. next links to gone,
		// for which no node exists.
		node("root", "", "next");
		node("next", "Go on", "gone");

		dialogs.onNotify();

		assertTrue(dialogs.isShown(nodes.get("root")));
		assertTrue(dialogs.isShown(nodes.get("next")));
		assertEquals(0, dialogs.activeDialogs.b);

		final boolean[] finished = {false};
		// The listener is registered after onNotify, so only notices from goToNode count. |= keeps
		// finished true once finish_dialog is seen, even if other notices follow.
		dialogs.registerScreen(new NoticeListener() {
			@Override public void setConfig(Notice notice) { finished[0] |= notice.matchesId("finish_dialog"); }
		});
		dialogs.goToNode("gone");
		assertTrue(finished[0]);
	}
}
