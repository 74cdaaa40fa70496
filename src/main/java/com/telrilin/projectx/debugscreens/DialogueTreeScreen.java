/*
 * Draws a scrollable, zoomable debug view of one dialogue's node tree and highlights which links
 * the player has taken or can take. accept builds the view for a chosen context: it clears old
 * state, places one NodeWidget per node by a depth-first walk through addNode, and then fills the
 * sets of enabled and visited link keys and available node ids. The anonymous canvas reads those
 * sets while drawing so it can colour the routed link lines between widgets. registerNotices fills
 * the context selector and starts the first build, and later changes in the selector rebuild the
 * tree through accept. Each NodeWidget fills its labels from its node and also refreshes the
 * shared conversant label.
 */
package com.telrilin.projectx.debugscreens;

import app.util.MathUtil;
import app.util.Selectable;
import app.functional.Consumer;
import app.common.TextUtils2;
import app.events.ActorBuilder;
import app.core2.GameApp;
import com.telrilin.projectx.screens.BaseScreen;
import app.ui.style.StyleProvider;
import app.collections.ArrayUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ac;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.dialog.DialogProvider;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.DialogActivity;
import com.telrilin.projectx.activity.DialogContext;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.serialization.ObjectSerializer;
import com.telrilin.projectx.widget.CaptionWidget;
import com.telrilin.projectx.widget.DragSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Graphic editor-like UI showing conversation trees with multiple branching points.
 */
public class DialogueTreeScreen extends BaseScreen implements Consumer<DialogContext> {

	/**
	 * Task looked up from the context's activityId in accept; its nodes supply the forced root and
	 * every link target.
	 */
	public DialogActivity conversation;
	public DialogContext dialogue;
	private NodeWidget rootNode;
	/**
	 * Number of widgets already placed at each depth, indexed by depth; the next child at a depth
	 * takes that count as its row, so trees must stay under 50 levels deep.
	 */
	private int[] columnCounts;
	private static final float NODE_WIDTH = r.c(1400);
	private static final float NODE_HEIGHT = r.c(900);
	private static final float H_GAP = r.c(200);
	private static final float V_GAP = r.c(200);
	/**
	 * Holds every NodeWidget as a child and draws the links between them; originX and originY
	 * below move widget coordinates by the canvas's own offset.
	 */
	private e connectionCanvas = ActorBuilder.create(new e() {
		@Override
		public final void a(com.badlogic.gdx.graphics.glutils.r shapes) {
			super.a(shapes);
			shapes.b(com.badlogic.gdx.graphics.glutils.r.a_2.Line);
			float originY = t_2;
			float originX = s_2;

			// Each node draws one line per entry in its links, so a node reached from several
			// parents gets several incoming lines although it has only one widget.
			for (NodeWidget nodeWidget : nodeWidgets.values()) {
				int numLinks = (nodeWidget.g()).links.size();
				for (int i = 0; i < numLinks; i++) {
					NodeWidget otherNodeWidget = nodeWidgets.get((nodeWidget.g()).links.get(i));

					float offsetX = r.a(30);
					float fromX = nodeWidget.p() + originX;
					// Starts of a node's outgoing lines are stacked 2*offsetX apart with the first
					// link farthest out: with 3 links the offsets are 5, 3 and 1 times offsetX
					// above t_2.
					float fromY = nodeWidget.t_2 + (numLinks - i) * offsetX * 2 - offsetX + originY;
					float toX = otherNodeWidget.s_2 + originX - offsetX;
					float toY = otherNodeWidget.z() + originY;

					// Grows with the row of both ends, so lines between different row pairs turn
					// at different distances and cross less.
					float size = (nodeWidget.row + 1) * r.b(20) + (otherNodeWidget.row + 1) * r.b(13);
					// Checks run in order, so an enabled link is green even if also visited, then
					// gray, then orange when the target passes the availableNodeIds check, else
					// firebrick.
					Color color = Color.FIREBRICK;
					String checkedKey = nodeWidget.g().id + otherNodeWidget.g().id;
					if (enabledLinkKeys.contains(conversation.id + checkedKey)) {
						color = Color.GREEN;
					} else if (visitedLinkKeys.contains(conversation.id + checkedKey)) {
						color = Color.GRAY;
					} else if (availableNodeIds.c(otherNodeWidget.g().id)) {
						color = Color.ORANGE;
					}
					shapes.setColor(color);

					// Same row and next depth: toY is reset to fromY + size, so the line and the
					// arrow below both sit at fromY and the line is straight.
					if (nodeWidget.row == otherNodeWidget.row) {
						if (nodeWidget.depth + 1 == otherNodeWidget.depth) {
							toY = fromY + size;
							shapes.a(fromX, fromY, toX, toY - size);
						} else {
							// Same row but not the next depth: five segments detour past nodes in
							// between, out by size, across at a height taken from o(), then into
							// the target from the left.
							float bendX = fromX + size;
							shapes.a(fromX, fromY, bendX, fromY);
							float bendY = nodeWidget.o() + originY + size;
							shapes.a(bendX, fromY, bendX, bendY);
							float endX = toX - size;
							shapes.a(bendX, bendY, endX, bendY);
							float endY = toY - size;
							shapes.a(endX, bendY, endX, endY);
							shapes.a(endX, endY, toX, endY);
						}
					} else {
						// Different rows: the line leaves right by size, then turns vertically,
						// then runs horizontally into the target.
						float bendX = fromX + size;
						shapes.a(fromX, fromY, bendX, fromY);
						float bendY;

						if (nodeWidget.depth + 1 == otherNodeWidget.depth) {
							bendY = toY - size;
							shapes.a(bendX, fromY, bendX, bendY);
							shapes.a(bendX, bendY, toX, bendY);
						} else {
							// Skipped depths run the horizontal leg at the source's t_2 less size,
							// then bend into the target the same way as the same-row detour.
							bendY = nodeWidget.t_2 + originY - size;
							shapes.a(bendX, fromY, bendX, bendY);
							float endX = toX - size;
							shapes.a(bendX, bendY, endX, bendY);
							float endY = toY - size;
							shapes.a(endX, bendY, endX, endY);
							shapes.a(endX, endY, toX, endY);
						}

					}
					//arrows
					float arrowSizeX2 = offsetX / 2;
					// Three points at the line's end height: one offsetX right of toX and two at
					// toX, half of offsetX above and below.
					shapes.a(toX + offsetX, toY - size, toX, toY - arrowSizeX2 - size, toX, toY + arrowSizeX2 - size);
				}
			}
		}
	}).position(-400, 100).pack().done();

	/**
	 * Runs after every field initializer, including those written below it, so choiceSelector,
	 * scrollPane and the other widgets already exist here.
	 */
	public DialogueTreeScreen() {
		choiceSelector.setLeftArrow("base-generic>arrow-l");
		((DragSelector) choiceSelector).setRightArrow("base-generic>arrow-r");
		// A committed choice rebuilds the whole tree for that context through accept.
		choiceSelector.changeCallback = new app.functional.Consumer<String>() {
			@Override
			public final void accept(String value) {
				if (value != null) {
					DialogueTreeScreen.this.accept((DialogContext) dialogueDatabase.findAnyContext(value, GateType.DIALOG));
				}
			}
		};
		// Only records the highlighted id as the current context and does not rebuild the tree.
		choiceSelector.selectionListener = new app.util.Callbacks.Consumer<String>() {
			@Override
			public final void accept(String value) {
				if (value != null) {
					dialogueDatabase.currentContextId = value;
				}
			}
		};
		startFromSelectedBox.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(k event) {
				// set selected conversation
				String conversationId = choiceSelector.a_8.a_5;
				// Needs both a chosen context and a selected node; with no node selected, only the
				// current context id changes.
				if (conversationId != null) {
					dialogueDatabase.currentContextId = conversationId;
					// start the dialog from the selected node
					NodeWidget nodeWidget = (NodeWidget) Selectable.Selectables.firstSelected(nodeWidgets.values().toArray(new NodeWidget[0]));
					if (nodeWidget != null) {
						dialogTreeBuilder.showDialog(nodeWidget.g());
					}
				}
			}
		});

		scrollPane.a(false);
		scrollPane.m_2.d();
		scrollPane.a(true);

		scrollPane.a(new com.badlogic.gdx.scenes.scene2d.b.a_2() {
			@Override
			public final void b(k event, float initialDistance, float distance) {
				// The scale value y_2 moves by a thousandth of the pinch change and is held in 0.1
				// to 1; spreading the fingers 200 units further adds 0.2.
				scrollPane.h(MathUtil.clamp(scrollPane.y_2 + 0.001f * (distance - initialDistance), 0.1f, 1));
				// Both limits are divided by the scale, so at 0.5 they are twice as large as at 1.
				float maxX = (r.b() / scrollPane.y_2);
				float maxY = (r.a() / scrollPane.y_2);
				scrollPane.c(maxY, maxX);
				// The canvas is resized after each change to the built width plus 100 and at least
				// r.d(1536) tall.
				connectionCanvas.c(canvasWidth + 100f, Math.max(r.d(1536), canvasHeight));
			}
		});

		// Registers keys with the stage so the scroll listener below can ask it whether key 129 is
		// held.
		stage.a(keys);
		scrollPane.a(new l() {
			@Override
			public final boolean b(k event, float x, float y, int amount) {
				// Each scroll step changes the scale by 0.01, or by 0.1 while key 129 is held;
				// amount 3 adds 0.03 or 0.3.
				float percent = keys.isPressed(129) ? .1f : 0.01f;

				scrollPane.h(MathUtil.clamp(scrollPane.y_2 + amount * percent, 0.1f, 1));

				float maxX = (r.b() / scrollPane.y_2);
				float maxY = (r.a() / scrollPane.y_2);
				scrollPane.c(maxY, maxX);
				connectionCanvas.c(canvasWidth + 100f, Math.max(r.d(1536), canvasHeight));
				return true;
			}
		});

	}

	@Override
	public final void registerNotices() {
		super.registerNotices();
		// key presses reach the screen only while it has the keyboard focus
		if (stage.k_3 != null) {
			stage.k_3.a(stage);
		}

		// Selector items are the chapter's story dialog contexts in list order.
		ArrayList<DialogContext> conversations = dialogueDatabase.currentChapter.item.storyDialogsContexts;
		String[] contextIds = new String[conversations.size()];
		for (int i = 0; i < contextIds.length; i++) {
			contextIds[i] = conversations.get(i).contextId;
		}
		choiceSelector.setItems(contextIds);
		// Prefers the dialog already running; without one, or when nothing is selected after that,
		// the first context id is chosen.
		DialogProvider dialogState = dialogTreeBuilder.state;
		if (dialogState != null) {
			choiceSelector.setSelected(dialogState.getId());
		}
		if (choiceSelector.a_8.a_5 == null) {
			choiceSelector.setSelected(contextIds[0]);
		}

		// First build of the tree, run with whatever the selector ended up holding.
		accept((DialogContext) dialogueDatabase.findAnyContext(choiceSelector.a_8.a_5, GateType.DIALOG));
		connectionCanvas.c(true);
	}

	@Override
	public final void accept(DialogContext dialogue) {
		// Resets all per-tree state before building: sizes, widgets, depth counts, button
		// visibility and conversant names.
		this.dialogue = dialogue;
		conversation = dialogueDatabase.findTaskById(dialogue.activityId);
		canvasHeight = 0;

		canvasWidth = 0;
		connectionCanvas.F();
		nodeWidgets.clear();
		columnCounts = new int[50];
		startFromSelectedBox.b(false);
		conversantNames.clear();
		// Key label shows only when collectingItems is non-null and non-empty, and its text is set
		// only then.
		keyLabel.b(dialogue.collectingItems != null && dialogue.collectingItems.size() > 0);
		if (keyLabel.n()) {
			keyLabel.c(ArrayUtils.join(dialogue.collectingItems));
		}

		// The forced dialog becomes the root at depth 0, row 0; the rest of the tree is reached
		// from its links.
		DialogNode forcedNode = DialogManager.findForcedDialog(conversation.nodes);
		addNode(forcedNode, null);

		// clicking a node toggles its selection
		for (final NodeWidget value : nodeWidgets.values()) value.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(k event) {
				// Clicking toggles with at most one selection: all are cleared, then the clicked
				// widget is selected again only if it was not selected before.
				boolean widgetSelected = value.isSelected();
				Selectable.Selectables.deselectAll(nodeWidgets.values());
				if (!widgetSelected) {
					value.setSelected(true);
				}
				// The start button is visible exactly while the clicked widget is selected.
				startFromSelectedBox.b(value.isSelected());
			}
		});

		// collect nodes whose marker checks pass
		for (NodeWidget widget : nodeWidgets.values()) {
			DialogNode node = widget.g();
			// Same two checks as the UNAVAILABLE label in NodeWidget, so orange lines and missing
			// labels agree.
			if (dialogTreeBuilder.checkMarkers(node.checkTrueMarkers, node.checkFalseMarkers) && ResourceHelper.checkMarkers(node.checkTrueMarkers, node.checkFalseMarkers)) {
				availableNodeIds.a(node.id);
			}
		}

		// Rebuilt from consecutive pairs of shownDialogs: with [a, b, c] the keys are id+"ab" and
		// id+"bc".
		enabledLinkKeys.clear();
		for (int i = 0; i < dialogTreeBuilder.shownDialogs.size() - 1; i++) {
			String nodeKey1 = dialogTreeBuilder.shownDialogs.get(i);
			String nodeKey2 = dialogTreeBuilder.shownDialogs.get(i + 1);
			enabledLinkKeys.add(conversation.id + nodeKey1 + nodeKey2);
			// visitedLinkKeys is never cleared, so links shown in earlier runs stay gray after
			// they stop being current; the conversation id prefix keeps them per conversation.
			visitedLinkKeys.add(conversation.id + nodeKey1 + nodeKey2);
		}

	}

	private void addNode(DialogNode node, NodeWidget parent) {
		if (nodeWidgets.containsKey(node.id)) { // prevent infinite loops on cyclic links
			return;
		}

		NodeWidget nodeWidget;
		int levelIndex;
		int rowIndex;
		// Only the root is placed freely; every other widget is positioned relative to the root.
		if (parent == null) {
			nodeWidget = ActorBuilder.add(connectionCanvas, new NodeWidget()).name(node.id).done();
			rootNode = nodeWidget;
			levelIndex = 0;
			rowIndex = 0;
		} else {
			levelIndex = parent.depth + 1;
			// Row is the number of widgets already at the child's depth, so rows at a depth follow
			// the depth-first visit order.
			int rowCount = columnCounts[parent.depth + 1];
			rowIndex = rowCount;
			columnCounts[parent.depth + 1]++;
			// Placed to the right of the root, H_GAP plus one node-and-gap width per parent depth
			// across, and one node-and-gap height per row down; a depth-2 child in row 3 moves
			// H_GAP + (NODE_WIDTH + H_GAP) across and 3 * (NODE_HEIGHT + V_GAP) down.
			nodeWidget = ActorBuilder.add(connectionCanvas, new NodeWidget()).name(node.id)
				.align(rootNode, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_RIGHT)
				.offset(H_GAP + parent.depth * (NODE_WIDTH + H_GAP), rowCount * (NODE_HEIGHT + V_GAP)).done();
		}
		nodeWidget.depth = levelIndex;
		nodeWidget.row = rowIndex;
		nodeWidgets.put(node.id, nodeWidget);

		nodeWidget.a(node);
		// Width grows by one column for every node, not for every depth, so it is larger than the
		// widest depth whenever a depth holds more than one node.
		canvasWidth += NODE_WIDTH + H_GAP;
		// Height tracks the lowest row's bottom edge; a widget in row 3 needs 3 * (NODE_HEIGHT +
		// V_GAP) + NODE_HEIGHT.
		canvasHeight = Math.max(canvasHeight, rowIndex * (NODE_HEIGHT + V_GAP) + NODE_HEIGHT);

		// add linked dialogs
		for (int i = 0; i < node.links.size(); i++) {
			// Recurses depth first; a target already in nodeWidgets returns at the guard, so its
			// first visit fixes its position.
			String linkedId = node.links.get(i);
			DialogNode foundNode = DialogManager.findDialogById(linkedId, conversation.nodes);
			addNode(foundNode, nodeWidget);
		}
	}

	final class NodeWidget extends com.badlogic.gdx.scenes.scene2d.ui.v<DialogNode> implements Selectable {
		/**
		 * Grid coordinates: depth is the column from the root, row the slot within that column.
		 */
		int depth = 0;
		int row = 0;
		private static final int ROW_LIMIT = 15;

		h frame;
		h highlight;
		h fillImage;
		j titleLabel;
		j unavailableLabel;
		j nameLabel;
		j keywordsLabel;
		j statsLabel;
		j moodLabel;
		j localGlobalLabel;
		j markersLabel;
		j speechLabel;
		j replyLabel;

		NodeWidget() {
			// Black frame sets the node's size and stays behind the labels; highlight is slightly
			// larger, hidden and behind the frame, so it shows as a border.
			frame = ActorBuilder.add(this, new h()).size(NODE_WIDTH, NODE_HEIGHT).color(Color.BLACK).toBack().done();
			highlight = ActorBuilder.add(this, new h()).size(NODE_WIDTH + r.c(30), NODE_HEIGHT + r.d(30)).align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).color(Color.ORANGE).behind(frame).visible(false).done();
			fillImage = ActorBuilder.add(this, new h()).size(NODE_WIDTH, r.d(70)).align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP).color(0x228b22ff).done();

			titleLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_LEFT, 15, -5).done();
			unavailableLabel = ActorBuilder.label(this, FontType.roboto_condensed_xl_border, "UNAVAILABLE").align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_TOP).color(Color.RED).visible(false).done();
			// Name through markers labels form a chain, each aligned just below the one before, so
			// they all move when a label above them changes.
			nameLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(titleLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -5).size(NODE_WIDTH - r.c(30), r.d(200)).labelAlign(com.badlogic.gdx.scenes.scene2d.f.b.TOP_LEFT).done();
			keywordsLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(nameLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -5).done();
			statsLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(keywordsLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -5).done();
			moodLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(statsLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -5).done();
			localGlobalLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(moodLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -5).done();
			markersLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(localGlobalLabel, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -5).done();
			speechLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.BOTTOM_RIGHT, -15, 0).size(NODE_WIDTH - r.c(30), r.d(300)).labelAlign(com.badlogic.gdx.scenes.scene2d.f.b.BOTTOM_RIGHT).done();
			replyLabel = ActorBuilder.label(this, FontType.roboto_condensed_m_border).align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.BOTTOM_LEFT, 15, 0).size(NODE_WIDTH - r.c(30), r.d(300)).labelAlign(com.badlogic.gdx.scenes.scene2d.f.b.BOTTOM_LEFT).done();

		}

		/**
		 * Fills every label from the node and adds the node's actor and conversant to the
		 * screen-wide name set.
		 */
		@Override
		public final void a(final DialogNode value) {
			super.a(value);
			fillImage.b(value.defaultChoice);
			String selected = choiceSelector.a_8.a_5;
			titleLabel.c(value.id + " : " + dialogueDatabase.getContextText(selected));
			titleLabel.a(value.defaultChoice ? Color.BLACK : Color.GRAY);
			// Shown when either marker check fails.
			unavailableLabel.b(!dialogTreeBuilder.checkMarkers(value.checkTrueMarkers, value.checkFalseMarkers) || !ResourceHelper.checkMarkers(value.checkTrueMarkers, value.checkFalseMarkers));

			nameLabel.c(L10n.get(dialogueDatabase.getCurrentChapterId(), g().dialogueText));

			String keywordsText = "Keywords:[YELLOW] ";
			for (String keywordId : value.keywords) {
				keywordsText += keywordId + "\n";
			}
			// Drops the final newline appended by the loop.
			keywordsText = keywordsText.substring(0, keywordsText.length() - 1);
			keywordsLabel.c(keywordsText);

			String stats = "";
			stats += formatCount("B:", value.beliver);
			stats += formatCount("S:", value.skeptic);
			stats += formatCount("H:", value.humanist);
			stats += formatCount("X:", value.xenocentric);
			statsLabel.c(stats);
			moodLabel.c("Mood: [YELLOW]" + value.mood + "[]");
			localGlobalLabel.c("Local: [YELLOW]" + ArrayUtils.join(value.setLocalMarkers) + "[] Global: [YELLOW]" + ArrayUtils.join(value.setGlobalMarkers) + "[]");
			markersLabel.c("Check: [GREEN]" + ArrayUtils.join(value.checkTrueMarkers) + "[] [RED]" + ArrayUtils.join(value.checkFalseMarkers) + "[]");

			// Only ids found by findHopaById are added; the set drops duplicates across the tree.
			Actor actor = dialogueDatabase.findHopaById(value.actorId);
			if (actor != null) {
				conversantNames.add(actor.id);
			}
			actor = dialogueDatabase.findHopaById(value.conversantId);
			if (actor != null) {
				conversantNames.add(actor.id);
			}

			// The doubled bracket prints as a literal one in colour markup, giving text such as
			// "Dialog conversants [2]". The label is rewritten by each node, so after a build it
			// lists all collected names.
			String availableConversantsText = "[YELLOW]Dialog conversants [[" + conversantNames.size() + "] []";
			for (String actorName : conversantNames) {
				availableConversantsText += "\n" + actorName;

			}
			selectedInfoLabel.c(availableConversantsText);

			// Link texts and payment texts are built line by line, one line per link, so the
			// right-aligned and left-aligned labels line up.
			String allLinksText = "";
			String allPaymentsText = "";
			for (int i = 0; i < value.links.size(); i++) {
				String linkId = value.links.get(i);
				DialogNode linkedDialog = DialogManager.findDialogById(linkId, conversation.nodes);
				String linkText = linkedDialog.menuText;
				HashMap<Resource, ?> payMap = linkedDialog.pay;
				if (!payMap.isEmpty()) {
					for (Resource key : payMap.keySet()) {
						allPaymentsText += ObjectSerializer.findFieldName(key.type) + ":[YELLOW]" + payMap.get(key) + "[] ";
					}
				}

				// An empty menu text shows as ">>"; other text is localized for the current
				// chapter.
				if (TextUtils2.isEmpty((CharSequence) linkText)) {
					linkText = ">>";
				} else {
					linkText = L10n.get(dialogueDatabase.getCurrentChapterId(), linkText);
				}
				allLinksText = allLinksText + (linkedDialog.defaultChoice ? "[#228b22ff]" + linkText + "[]" : linkText);

				// A newline is added to both texts even when a link has no payments, so the two
				// texts keep the same line count; none follows the last link.
				if (i < value.links.size() - 1) {
					allLinksText = allLinksText + "\n";
					allPaymentsText = allPaymentsText + "\n";
				}
			}
			speechLabel.a(allLinksText);
			replyLabel.a(allPaymentsText);
		}

		/**
		 * Positive counts are yellow and zero or negative ones dark gray; ("B:", 3) gives
		 * "[YELLOW]B:" plus the formatted 3 plus "[] ".
		 */
		private static String formatCount(String prefix, int count) {
			String result = "";
			if (count > 0) {
				result += "[YELLOW]" + prefix + TextUtils2.format(count) + "[] ";
			} else {
				result += "[DARK_GRAY]" + prefix + TextUtils2.format(count) + "[] ";
			}
			return result;
		}

		/**
		 * Selection is kept as the highlight's state: setSelected passes the flag to highlight.b
		 * and isSelected reads highlight.n, with no separate field.
		 */
		@Override
		public final boolean isSelected() {
			return highlight.n();
		}

		@Override
		public final void setSelected(boolean value) {
			highlight.b(value);
		}
	}

	/**
	 * Fills the screen and scrolls the connection canvas; the pinch and scroll listeners in the
	 * constructor set its scale and limits.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.y scrollPane = ActorBuilder.add(this, new com.badlogic.gdx.scenes.scene2d.ui.y(connectionCanvas, GameApp.getService(StyleProvider.class).getSkin())).pack().fillParent().done();
	private DragSelector<String> choiceSelector = ActorBuilder.add(this, new DragSelector<String>()).scaledSize(1200, 80).align(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_LEFT, 50, 0).font(FontType.roboto_condensed_m_border).done();
	/**
	 * Hidden until a node is selected; accept hides it again on each rebuild.
	 */
	private CaptionWidget startFromSelectedBox = ActorBuilder.add(this, new CaptionWidget()).align(choiceSelector, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_RIGHT, 20, 0).text("start from selected").visible(false).done();
	private j selectedInfoLabel = ActorBuilder.label(this, FontType.roboto_condensed_s_border).align(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_RIGHT, -50, -20).labelAlign(com.badlogic.gdx.scenes.scene2d.f.b.TOP_RIGHT).done();
	private j keyLabel = ActorBuilder.label(this, FontType.roboto_condensed_s_border).align(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_RIGHT, -50, -280).labelAlign(com.badlogic.gdx.scenes.scene2d.f.b.TOP_RIGHT).done();
	private j legendLabel = ActorBuilder.label(this, FontType.roboto_condensed_s_border,
		  "Lines between nodes: [GREEN]current[], [GRAY]previous[], [ORANGE]available[], [#b22222ff]unavailable[] choices\n" +
			"[#228b22ff]Default dialogue answer choice[]\n"+
			"Markers check: [GREEN]True[] [RED]False[]")
		.align(choiceSelector, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_BOTTOM_LEFT, 0, -10).done();

	/**
	 * Keys are the conversation id, then the from node id, then the to node id, with nothing
	 * between them, matching what the canvas builds when drawing.
	 */
	private HashSet<String> enabledLinkKeys = new HashSet<String>();
	private HashSet<String> visitedLinkKeys = new HashSet<String>();
	/**
	 * Cleared in accept and filled by NodeWidget as each node is shown.
	 */
	private HashSet<String> conversantNames = new HashSet<String>();
	final ChapterGraphScreen.Keys keys = new ChapterGraphScreen.Keys();
	private DialogManager dialogTreeBuilder = GameApp.getService(DialogManager.class);
	private ChapterApi dialogueDatabase = GameApp.getService(ChapterApi.class);

	float canvasWidth = 0f;
	/**
	 * Starting value only; accept resets it to 0 before each build.
	 */
	float canvasHeight = connectionCanvas.v_2;
	/**
	 * Widgets by node id; it serves as the canvas's lookup for link targets and as addNode's guard
	 * against cycles.
	 */
	private HashMap<String, NodeWidget> nodeWidgets = new HashMap<String, NodeWidget>();
	/**
	 * Filled in accept with ids of nodes whose marker checks both pass; the canvas checks it for
	 * orange lines.
	 */
	ac<String> availableNodeIds = new ac<String>(32);
}
