/*
 * Root view of one interrogation. setup looks up the child widgets by name, and each a(data) hands
 * the DialogNode to the dialog panel, the clue chooser and the clue message, then animates the
 * left and right speakers. A panel click, the key bound on desktop, or Space when
 * Environment.enabled all lead to onPanelClicked. That method either posts EVENT_SHOW_CHOICES to
 * the InterrogationStage service and records the node, or resets the panel's click listener.
 * receive and setInterrogation store the interrogation data, which get returns, and pass it to the
 * clue chooser; setWeight drives the heartbeat area.
 */
package com.telrilin.projectx.ui.widget;

import app.core.PlatformUtils;
import app.collections.ArrayUtils;
import app.events.Scalable;
import app.core2.GameApp;
import app.core2.Environment;
import app.functional.Accessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.minigame.InterrogationStage;
import com.telrilin.projectx.dialogue.DialogueAnimator;
import com.telrilin.projectx.activity.BinaryEnum;
import com.telrilin.projectx.activity.DialogNode;

public final class InterrogationScreen extends BaseComponent<DialogNode> implements Scalable, Accessor {
	public BlurGroup interrogationPulse;
	public DialogWindow dialogPanel;
	public ClueAnswerScreen chooseClues;
	public e answer;
	public e allClues;
	public HeartbeatGroup heartbeatArea;
	public DialogMessageActor dialogClue;
	/**
	 * This is the activity-package InterrogationStage held as data, separate from the minigame
	 * InterrogationStage service used in onPanelClicked.
	 */
	private com.telrilin.projectx.activity.InterrogationStage currentInterrogation;
	private CharacterActor leftActor;
	private CharacterActor rightActor;

	/**
	 * chooseClues is assigned in setup, so calling this earlier throws a NullPointerException.
	 */
	public void setInterrogation(final com.telrilin.projectx.activity.InterrogationStage interrogation) {
		this.currentInterrogation = interrogation;
		chooseClues.showClues(interrogation);
	}

	@Override
	public void a(DialogNode data) {
		super.a(data);
		// The same node is pushed to the panel, the clue chooser and the clue message so they stay
		// in sync, each through the setter it binds its node in.
		dialogPanel.setValue(data);
		chooseClues.setModel(data);
		dialogClue.a(data);

		DialogueAnimator.animateSpeakers(data, leftActor, rightActor);
		r.a(Color.WHITE, dialogPanel.answerButtons);

	}

	@Override
	public void setup() {
		dialogPanel = (DialogWindow) f("dialog_panel");
		leftActor = (CharacterActor) f("leftActor");
		rightActor = (CharacterActor) f("rightActor");
		CharacterActor rightActor = this.rightActor;
		// Only the right speaker has its side forced to NONE; the left one keeps whatever it had.
		rightActor.side = BinaryEnum.NONE;
		interrogationPulse = (BlurGroup) f("InterrogationPulse");
		chooseClues = (ClueAnswerScreen) f("InterrogationChooseClues");
		answer = (e) f("answer");
		allClues = (e) f("AllClues");
		heartbeatArea = (HeartbeatGroup) f("heartbeatArea");
		dialogClue = (DialogMessageActor) f("dialog_panel_clue");

		interrogationPulse.setRenderEnabled(false);
		DialogWindow dialogPanel = this.dialogPanel;
		dialogPanel.splitAnswers = false;

		dialogPanel.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public void a(k actor) {
				onPanelClicked();
			}
		});
		// 66 is the Enter key code
		com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), dialogPanel, 66);
		if (Environment.enabled) {
			dialogPanel.a(new l() {
				@Override
				public boolean a(k actor, int keyCode) {
					// 62 is the Space key code
					if (keyCode == 62) {
						onPanelClicked();
						return true;
					}
					return false;
				}
			});
		}
		// The full clue list starts hidden.
		allClues.b(false);
	}

	@Override
	public void setWeight(float fp) {
		HeartbeatGroup heartbeatArea = this.heartbeatArea;
		// With forward false and fp 0.25, the heartbeat gets 0.75; with forward true it gets 0.25.
		heartbeatArea.b(!heartbeatArea.forward ? 1 - fp : fp);
	}

	@Override
	public void receive(Object data) {
		setInterrogation((com.telrilin.projectx.activity.InterrogationStage) data);
	}

	public void setCluesEnabled(boolean enabled) {
		chooseClues.backgroundBlur.b(enabled);
		chooseClues.darkLayerImage.b(enabled);
	}

	@Override
	public Object get() {
		return currentInterrogation;
	}

	private void onPanelClicked() {
		// The choice event fires only when the panel has more than one answer and its text is
		// fully revealed; every other click just resets the listener.
		if (dialogPanel.answerCount() > 1 && dialogPanel.textRevealed) {
			InterrogationStage stage = GameApp.getService(InterrogationStage.class);
			DialogNode clueDialogNode = (DialogNode) dialogPanel.g();
			// The flag is true when this node has not been chosen before. Because the node is
			// added right after posting, a repeat click posts false; a null node is posted but
			// never added.
			boolean contains = !stage.choices.contains(clueDialogNode);
			stage.post(InterrogationStage.EVENT_SHOW_CHOICES, clueDialogNode, contains, stage.selectedClue);
			if (clueDialogNode != null) stage.choices.add(clueDialogNode);
		} else {
			dialogPanel.resetClickListener();
		}
	}
}
