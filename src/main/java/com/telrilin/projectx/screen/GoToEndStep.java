/*
 * Runnable that calls goToStep on the tutorial screen with MathUtil.nextEnumConstant of its
 * current step, passing TUTORIAL_END.
 */
package com.telrilin.projectx.screen;

import app.util.MathUtil;

final class GoToEndStep implements Runnable {
	final HogTutorialScreen outer;

	GoToEndStep(HogTutorialScreen outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.goToStep(MathUtil.nextEnumConstant(outer.step, HogTutorialScreen.TutorialStep.TUTORIAL_END));
	}
}
