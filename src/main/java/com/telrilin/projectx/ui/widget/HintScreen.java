/*
 * Inventory item actor with a glow effect and a grab frame, driven by touchListener's three
 * callbacks on the linked NodeData. One grabs the item through HopaController, one recomputes
 * whether hintEffect should show, and one schedules a hint, clears the HUD and selection, then
 * drops or uses the item. setup looks up the shadow, inventory and hint images by name; link,
 * prepareForUse, getActor and shake use whichever of them were found.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.graph.HintPopup;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.HopaController$5;
import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.hud.ShakeWidget;
import com.telrilin.projectx.r.hopa.ActorProvider;
import com.telrilin.projectx.scene.glow.GlowShadow;
import app.core.ColorUtils;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;

public final class HintScreen extends HopaItemActor implements ActorProvider {

	/**
	 * Zero on desktop or web, otherwise r.d(120.0F); added to t_2 in the four-argument callback.
	 */
	private static final float hintOffset = PlatformUtils.isDesktopOrWeb() ? 0.0F : r.d(120.0F);

	private com.badlogic.gdx.scenes.scene2d.ui.i shadowImg;
	private com.badlogic.gdx.scenes.scene2d.ui.i inventoryImg;
	/**
	 * Null until a link finds hintImg and builds it; prepareForUse checks it for null.
	 */
	private GlowShadow hintEffect;
	protected com.badlogic.gdx.scenes.scene2d.ui.i hintImg;
	private com.badlogic.gdx.scenes.scene2d.ui.h hintGroup;
	private HintPopup grabFrame;
	private ShakeWidget shakeWidget;

	/**
	 * Builds the helper actors once: all three start hidden, and grabFrame is centred on hintGroup
	 * and accepts touches only through its children.
	 */
	public HintScreen() {
		hintGroup = (com.badlogic.gdx.scenes.scene2d.ui.h) ActorBuilder.add(this, new com.badlogic.gdx.scenes.scene2d.ui.h()).position(0, 0).visible(false).build();
		grabFrame = (HintPopup) ActorBuilder
				.add(this, new HintPopup())
				.alignTo(hintGroup, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
				.visible(false)
				.touchable(com.badlogic.gdx.scenes.scene2d.q.childrenOnly)
				.build();
		shakeWidget = (ShakeWidget) ActorBuilder.add(this, new ShakeWidget()).visible(false).build();
	}

	private final com.badlogic.gdx.scenes.a.a_2 touchListener = new com.badlogic.gdx.scenes.a.a_2() {
		@Override
		public final void b(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y, int pointer, int button) {
			// With no linked model this callback does nothing, not even the base call.
			if (HintScreen.this.model != null) {
				HopaController hopa = GameApp.getService(HopaController.class);
				NodeData item = (NodeData) HintScreen.this.model;
				hopa.scheduleHint();
				hopa.scene.clearHud();
				hopa.scene.select((NodeData) null);
				// A next item in the chain gets this item dropped on it; with none, the item is
				// used from the inventory with a HopaController$5 made from the controller and the
				// item.
				NodeData nextItem = hopa.findNextItem(item);
				if (nextItem != null) {
					hopa.onItemDroppedOnPoi(item, nextItem);
				} else {
					hopa.useInventoryItem(item, new HopaController$5(hopa, item));
				}
				super.b(actor, x, y, pointer, button);
				r.b(false, hintEffect);
			}
		}

		@Override
		public final boolean a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y, int pointer, int button) {
			if (HintScreen.this.model != null) {
				HintScreen.this.e(Integer.MAX_VALUE);
				GameApp.getService(HopaController.class).grab((NodeData) HintScreen.this.model);
				r.e(new b_2[]{grabFrame});
			}
			return super.a(actor, x, y, pointer, button);
		}

		@Override
		public final void a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y, int pointer) {
			if (HintScreen.this.model != null) {
				super.a(actor, x, y, pointer);
				HintScreen.this.d(HintScreen.this.t_2 + hintOffset);
				NodeData item = (NodeData) HintScreen.this.model;
				NodeData nextItem = GameApp.getService(HopaController.class).findNextItem(item);
				// showEffect starts as whether a next item exists; PUT_INTO_INVENTORY items also
				// need their chain node opened, so a next item with an unopened node gives false,
				// while other zoom values keep the first result.
				boolean showEffect = nextItem != null;
				switch (item.zoom) {
					case PUT_INTO_INVENTORY:
						showEffect = showEffect && GameApp.getService(HopaController.class).nodeChain.getNodeById(item.nodeId).nodeData.opened;
						break;
				}
				r.b(showEffect, hintEffect);
			}
		}
	};

	@Override
	public final void link(Object newItem) {
		NodeData itemData = (NodeData) newItem;
		super.link(itemData);
		// hintImg and inventoryImg are only set in setup, so setup must come before link; with no
		// hintImg no glow is made and any earlier hintEffect stays.
		r.b(false, inventoryImg);
		if (hintImg == null) {
			new StringBuilder("!!! ERROR ART: hintImg not found. ").append(itemData.name);
		}
		if (inventoryImg == null) {
			new StringBuilder("!!! WARNING ART: inventoryImg not found. ").append(itemData.name);
		}
		if (hintImg != null) {
			hintEffect = new GlowShadow();
			hintEffect.setScale(1.5F);
			ColorUtils.setColor(hintEffect, 0xFFECA8FF);
			hintEffect.follow(hintImg);
			r.b(new b_2[]{hintImg, hintEffect});
			r.b(false, hintEffect);
			b(hintImg, hintEffect);
			com.badlogic.gdx.scenes.scene2d.f.b(hintImg, hintEffect);
		}
		grabFrame.showHint("base-main>hint-grab");
		r.f(grabFrame);
		grabFrame.a(pulseAction);
	}

	@Override
	public final void setup() {
		super.setup();
		shadowImg = (com.badlogic.gdx.scenes.scene2d.ui.i) f("shadowImg");
		inventoryImg = (com.badlogic.gdx.scenes.scene2d.ui.i) f("inventoryImg");
		hintImg = (com.badlogic.gdx.scenes.scene2d.ui.i) f("hintImg");
		a(touchListener);
		r.c(this);
		J = true;
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Nothing here changes unless f("anchor") returns an actor; the cast below assumes a
		// NodeData model is linked.
		b_2 anchor = f("anchor");
		if (anchor != null) {
			NodeData nodeData = (NodeData) model;
			r.b(nodeData.locked, grabFrame);
			com.badlogic.gdx.scenes.scene2d.f.a(grabFrame, anchor, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
			grabFrame.i(anchor.A);
			grabFrame.e(Integer.MAX_VALUE);
		}
	}

	/** Shows the item in the inventory image if there is one, otherwise moves this screen onto the hint image. */
	public final void prepareForUse() {
		r.b(false, shadowImg);
		// With inventoryImg present, an existing hintEffect is made to follow it instead of
		// hintImg.
		if (inventoryImg != null) {
			r.b(true, inventoryImg);
			r.b(false, hintImg);
			if (hintEffect != null) {
				hintEffect.follow(inventoryImg);
				r.b(new b_2[]{this, inventoryImg, hintEffect});
				r.b(false, hintEffect);
				b(inventoryImg, hintEffect);
			} else {
				r.b(new b_2[]{this, inventoryImg});
			}
		} else {
			// This branch reads hintImg's s_2 and t_2, so it needs hintImg to have been found in
			// setup.
			polygon.c(-hintImg.s_2, -hintImg.t_2);
			r.a((b_2) this, (b_2) hintImg);
			r.c(hintImg, 0.0F, 0.0F);
			r.c(hintEffect, 0.0F, 0.0F);
			r.b(new b_2[]{this, hintImg});
		}
	}

	@Override
	public final com.badlogic.gdx.scenes.scene2d.ui.i getActor() {
		// inventoryImg is returned whenever r.l(hintImg) is false, and may be null if setup found
		// no such image.
		if (r.l(hintImg)) {
			return hintImg;
		}
		return inventoryImg;
	}

	/** Shakes the shown item, hiding the shadow while it shakes if it was visible. */
	public final void shake() {
		final com.badlogic.gdx.scenes.scene2d.ui.i actor = getActor();
		// shadowVisible is read once before shaking, so both Runnables act only if the shadow was
		// visible at the start.
		final boolean shadowVisible = r.l(shadowImg);
		shakeWidget.setShakeTarget(actor);
		shakeWidget.shake(
				new Runnable() {
					@Override
					public final void run() {
						if (shadowVisible) {
							r.b(false, shadowImg);
						}
					}
				}, new Runnable() {
					@Override
					public final void run() {
						if (shadowVisible) {
							r.b(true, shadowImg);
						}
					}
				});

	}

}
