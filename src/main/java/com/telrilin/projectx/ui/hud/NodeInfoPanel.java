/*
 * Panel describing one graph node: a 300 by 250 tinted background, a centred title with the node's
 * type name, and a subtitle beneath it with the last dot-separated part of the node's name. The
 * data arrives through the overridden a(Object), which casts it to GraphNode before passing it on
 * to the superclass.
 */
package com.telrilin.projectx.ui.hud;

import app.common.TextUtils2;
import app.core.ColorUtils;
import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.graph.GraphNode;

public final class NodeInfoPanel extends v {

    private h background = ActorBuilder.add(this, new h()).size(300, 250).color(16711792).build();
    private j titleLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_xs_border).align(background, f.a_2.CENTER_TOP).textAlign(f.b.CENTER).build();
    private j subtitleLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_xs_border).align(titleLabel, f.a_2.OUTSIDE_CENTER_BOTTOM).textAlign(f.b.CENTER).build();

    /**
     * Indexed by the node type's value, so the order must match those values; a value of 7 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] typeNames = new String[] {"POI", "DIALOG_NODE", "ITEM", "CLOSEUP", "EXIT", "MICROGAME", "COMMENT"};

    @Override
    public final void a(final Object data) {
        GraphNode node = (GraphNode) data;
        super.a(node);

        titleLabel.a(typeNames[node.nodeData.type.value]);
        // When the name counts as empty the subtitle keeps its earlier text. A name "a.b.Exit"
        // shows "Exit"; a name with no dot shows in full, since lastIndexOf returns -1 and
        // substring then starts at 0.
        if (!TextUtils2.isEmpty((CharSequence) node.nodeData.name)) {
            // show only the part after the last dot
            subtitleLabel.a(node.nodeData.name.substring(node.nodeData.name.lastIndexOf(".") + 1));
        }

        // Flagged nodes keep the colour value the background starts with; other nodes get 65392.
        ColorUtils.setColor(background, node.flagged ? 16711792 : 65392);
    }
}
