/*
 * Hosts a centred CaseReportScreen panel for a case report. accept stores the CaseReportContext
 * model, disables the screen and passes the panel the hero whose id is the context's activityId.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.Consumer;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.CaseReportContext;
import com.telrilin.projectx.casereport.CaseReportScreen;

public class CaseRewardScreen extends ModelScreen {

    private CaseReportScreen rewardPanel = ActorBuilder.attach(this, new CaseReportScreen())
            .align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

    @Override
    public void accept(Object model) {
        final CaseReportContext caseReportContext = (CaseReportContext) model;
        this.model = caseReportContext;
        disabled = true;
        // The screen stays disabled until the panel signals it is done.
        rewardPanel.a(dataManager.findHeroById(caseReportContext.activityId));
    }

    public CaseRewardScreen() {
        // Re-enabling happens before finishActivity, so the screen accepts input again as the
        // activity ends.
        rewardPanel.onReportDone = new Runnable() {
            @Override
            public void run() {
                disabled = false;
                GameApp.getService(ChapterApi.class).finishActivity();
            }
        };
    }

    @Override
    protected Consumer getPresenter() {
        return this;
    }
}
