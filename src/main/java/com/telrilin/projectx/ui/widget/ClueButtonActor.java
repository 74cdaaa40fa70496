/*
 * A selectable button that stands for one DialogNode in the interrogation minigame. A click first
 * reports the node to InterrogationStage.choiseSelected, then opens it through
 * DialogManager.showDialog. setModel rebuilds the label text and the disabled state from the node,
 * and updateVisibility later mirrors InterrogationStage.isCorrect into the disabled and selected
 * flags. receive sets an image by name and calls a("clueButton", true), which setModel and
 * applyState turn back to false.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.functional.Receiver;
import app.common.TextUtils2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.minigame.InterrogationStage;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.DialogNode;

public class ClueButtonActor extends SelectableWidget<DialogNode> implements Receiver<String> {

	DialogManager dialogManager = GameApp.getService(DialogManager.class);
	InterrogationStage interrogationStage = GameApp.getService(InterrogationStage.class);

	public ClueButtonActor() {
		a(new e() {
			@Override
			public void a(k actor) {
				interrogationStage.choiseSelected((DialogNode) ClueButtonActor.this.getKey());
				dialogManager.showDialog((DialogNode) ClueButtonActor.this.getKey());
			}
		});
	}

	@Override
	public void setModel(DialogNode model) {
		super.setModel(model);
		// The reset runs before the null check, so a null model still leaves the button unselected
		// with the clueButton flag off.
		setSelected(false);
		a("clueButton", false);

		if (model == null) return;

		boolean isShown = false;
		// The alternate menuText2 is shown only once DialogManager reports the node as shown and
		// menuText2 is non-empty; otherwise menuText is used.
		if (dialogManager.isShown(model) && !TextUtils2.isEmpty(model.menuText2)) {
			isShown = true;
		} else {
			isShown = false;
		}
		// A node that is already in the stage's clues is shown disabled.
		setDisabled(interrogationStage.clues.contains(this.model));
		ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
		String menuText2Key = isShown ? model.menuText2 : model.menuText;
		String menuText2 = chapterApi.getLocalizedText(null, menuText2Key);
		// The getLocalizedText result is kept only if getLocalizedItemText throws; the exception
		// is printed and not rethrown.
		try {
			menuText2 = chapterApi.getLocalizedItemText(menuText2Key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		b("answerLabel", (CharSequence) menuText2);
	}

	@Override
	public void setup() {
		super.setup();
		((com.badlogic.gdx.scenes.scene2d.b_2) o("clueButton")).a(d.b());
	}

	@Override
	public void applyState(byte bedState) {
		super.applyState(bedState);
		a("clueButton", false);
	}

	@Override
	public void receive(String value) {
		// the clue image of that name shows on the button
		((com.badlogic.gdx.scenes.scene2d.ui.i) o("clueButton")).b(value);
		a("clueButton", true);
	}

	public void updateVisibility() {
		// A correct node ends up enabled and selected; any other node ends up disabled and
		// unselected.
		boolean correct = interrogationStage.isCorrect((DialogNode) model);
		setDisabled(!correct);
		setSelected(correct);
	}
}
