package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.r.hopa.ActorProvider;

/** art has a close button named "close" */
public final class ClosableDialog extends HopaItemActor implements ActorProvider {
	@Override
	public void setup() {
		super.setup();
		MultiStateButton closeBtn = f("close");
		if (closeBtn != null) {
			closeBtn.c(closeListener);
		} else {
			// A missing button is only printed, so setup still goes on to configure the frame and
			// the key listener.
			System.out.println("!!! ERROR ART: close btn not found on " + p_3);
		}
		com.badlogic.gdx.scenes.scene2d.ui.i frame = f("frame");
		if (frame != null) {
			frame.a(q.childrenOnly);
		}

		a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.f() {
			@Override
			public boolean a(com.badlogic.gdx.scenes.scene2d.k actor, int keycode) {
				// 131: escape, 4: back
				if (ClosableDialog.this.d_4 != null && ((NodeData) ClosableDialog.this.d_4).opened && (keycode == 131 || keycode == 4)) {
					GameApp.getService(HopaController.class).finishCloseup((NodeData) ClosableDialog.this.d_4);
					return true;
				}
				return super.a(actor, keycode);
			}
		});
	}

	private final com.badlogic.gdx.scenes.scene2d.b.e closeListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.k actor) {
			// Calls from the button while the data is not marked opened are ignored.
			if (ClosableDialog.this.d_4 != null && ((NodeData) ClosableDialog.this.d_4).opened) {
				GameApp.getService(HopaController.class).finishCloseup((NodeData) ClosableDialog.this.d_4);
			}
		}
	};

	@Override
	public com.badlogic.gdx.scenes.scene2d.ui.i getActor() {
		com.badlogic.gdx.scenes.scene2d.ui.i newBtn = f("btn_close");
		if (newBtn != null) {
			return newBtn;
		} else {
			return (com.badlogic.gdx.scenes.scene2d.ui.i) ((com.badlogic.gdx.scenes.scene2d.e) f("close")).I.a(0);
		}
	}
}
