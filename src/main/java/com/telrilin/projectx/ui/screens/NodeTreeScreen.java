/*
 * Lays out the nodes under a GraphNode as a left-to-right tree of NodeInfoPanel actors inside an
 * 8000 by 1536 content actor. accept keeps the root as the key, builds new content, and calls
 * layoutNode, which recurses depth first and joins each panel to its children with LinePathActor
 * lines.
 */
package com.telrilin.projectx.ui.screens;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.functional.KeyedConsumer;
import app.ui.style.StyleProvider;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.graph.GraphNode;
import com.telrilin.projectx.path.shape.draw.LinePathActor;
import com.telrilin.projectx.path.shape.draw.PolylineActor;
import com.telrilin.projectx.ui.hud.NodeInfoPanel;

public class NodeTreeScreen extends BaseView implements KeyedConsumer {
    private GraphNode current;
    private com.badlogic.gdx.utils.a_2<GraphNode> expanded = new com.badlogic.gdx.utils.a_2<GraphNode>();
    private e content;

    @Override
    public final void accept(Object data) {
        current = (GraphNode) data;
        expanded.d();
        k();
        content = ActorBuilder.add(this, new e()).size(8000, 1536).build();
        ActorBuilder.add(this, new com.badlogic.gdx.scenes.scene2d.ui.y(content, GameApp.getService(StyleProvider.class).getSkin())).fill().build();

        layoutNode(current, 50, 200);

        c(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(k event) {

            }
        });
    }

    /** Places the node's panel at (x, y) and its children to the right, each joined by a line. */
    private void layoutNode(GraphNode node, float x, float y) {
        // If expanded.a(node, false) is true, the node gets no panel and its children are not
        // visited; a node is recorded only after its panel is built.
        if (expanded.a(node, false)) return;

        NodeInfoPanel info = (NodeInfoPanel) ActorBuilder.add(content, new NodeInfoPanel()).position(x, y).build();
        info.a(node);
        expanded.a(node);

        for (int i = 0; i < node.children.b; i++) {
            GraphNode child = node.children.a(i);
            // All children share one column 20 units past the panel's right edge, with child i
            // offset by (panel height + 200) * i. A 300 by 250 panel at (50, 200) puts its
            // children at x 370 and y 200, 650 and 1100.
            float x1 = x + info.u_2 + 20;
            float y1 = y + ((info.v_2) + 200) * i;
            // The child's whole subtree is laid out before this child's line is added.
            layoutNode(child, x1, y1);

            ActorBuilder.Builder builder = ActorBuilder.add(content, new LinePathActor());
            builder.color(new com.badlogic.gdx.graphics.Color(0.5f, 0.5f, 0, 0.2f));
            // The line starts at the panel's right edge, at half its height.
            PolylineActor actor = (LinePathActor) builder.position(x + info.u_2, y + info.v_2 * 0.5f).build();
            actor.lineWidth = 1;
            // The point is relative to the line's start, so the line ends at the child's x and at
            // the child's y plus half the parent panel's height.
            Vector2[] points = new Vector2[] { new Vector2(20, (info.v_2 + 200) * i) };
            // The list is created only when the actor has none; the point is then appended.
            if (actor.points == null) {
                actor.points = new com.badlogic.gdx.utils.a_2<Vector2>();
            }
            actor.points.a(points);
        }
    }

    @Override
    public final Object getKey() {
        return current;
    }
}
