/*
 * A text bubble showing the localized text for a node's description over a background sized to fit
 * it. setData sets the comment_text label and takes the font's line height and space width. It
 * then gives comment_bg a width of the label's x() plus four space widths and a height of one line
 * plus the label's b(), and places the label two space widths in from the left. spaceWidth is kept
 * because the a(x, y) override uses two space widths as a screen-edge margin.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;

import app.core2.GameApp;
import app.screen.ScreenLayout;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;

public final class CommentBubble extends HopaItemActor {
    private float spaceWidth;

    @Override
    public void setup() {
        super.setup();
    }

    @Override
    public void setData(NodeData node) {
        super.setData(node);

        com.badlogic.gdx.scenes.scene2d.r.b(0f, this);
        com.badlogic.gdx.scenes.scene2d.r.b(false, this);

        com.badlogic.gdx.scenes.scene2d.ui.j commentTextLabel = f("comment_text");
        new StringBuilder("comment text label: ").append(node).append(" not found");
        // Without the label setData stops here, before spaceWidth is set, so the margin used in
        // a(x, y) stays 0.
        if (commentTextLabel == null) {
            return;
        }

        commentTextLabel.a(GameApp.getService(ChapterApi.class).getLocalizedItemText(node.description));

        float lineHeight = commentTextLabel.a_.font.getLineHeight();
        spaceWidth = commentTextLabel.a_.font.getSpaceWidth();

        com.badlogic.gdx.scenes.scene2d.ui.i commentBg = f("comment_bg");
        commentBg.c(commentTextLabel.x() + spaceWidth * 4, lineHeight + commentTextLabel.b());
        com.badlogic.gdx.scenes.scene2d.r.a((b_2) this, (b_2) commentBg);

        com.badlogic.gdx.scenes.scene2d.f.a(commentTextLabel, commentBg, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT, spaceWidth * 2, 0);
    }

    @Override
    public void a(float x, float y) {
        // keep the bubble inside the screen horizontally
        if ((x + u_2) > (ScreenLayout.screenWidth - spaceWidth * 2)) {
            x = ScreenLayout.screenWidth - u_2 - spaceWidth * 2;
        } else if (x <= spaceWidth * 2) {
            x = spaceWidth * 2;
        }

        super.a(x, y);
    }
}
