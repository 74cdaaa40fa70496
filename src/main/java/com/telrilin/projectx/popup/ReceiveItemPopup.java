/*
 * Plays the reward animation for the item held by a shop item view, then hides and runs the
 * caller's listener. show passes the view and listener through GameScreenManager to acceptPair.
 * acceptPair builds a preview of the item inside the reward group, starts the shine and, 0.1 s
 * later, the firework particles, and runs an action sequence on the reward group. That sequence
 * carries the group by the offset between the preview's center and the view's image center, then
 * hides and calls the listener. If the view has no "image" actor, it hides and calls the listener
 * at once.
 */
package com.telrilin.projectx.popup;

import app.functional.BiConsumer;
import app.core2.GameApp;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.ShopItemView;

public class ReceiveItemPopup extends PopupScreen  implements BiConsumer<ShopItemView,Runnable> {
	private b_2 rewardItemActor;

	public ReceiveItemPopup() {
		super("base.popup.receive_item");
		this.instant = true;
	}

	public static void show(ShopItemView widget, Runnable listener) {
		GameApp.getService(GameScreenManager.class).showPopup(ReceiveItemPopup.class, widget, listener);
	}

	@Override
	public final void acceptPair(ShopItemView widget, Runnable listener) {
		frame.B.a = 1;
		b_2 space = findActor("rewardImage");
		space.b(false);
		e rewardGroup = (e) findActor("rewardGroup");

		if (rewardItemActor != null) rewardItemActor.h();
		// The view's item is cast to ShopCommodityItem, so a view holding any other item type
		// fails here.
		rewardItemActor = CaseService.createPreview((ShopCommodityItem) widget.getItem());
		rewardGroup.a(rewardItemActor);
		rewardItemActor.h(Math.min(1, r.f(rewardItemActor, space)));
		f.b(space, rewardItemActor);
		r.b(0, rewardItemActor);
		rewardGroup.J = true;

		addToFrame(rewardGroup);
		f.b(content, rewardGroup);
		r.f(rewardGroup);
		ParticleActor shine = (ParticleActor) findActor("shine");
		ParticleActor firework = (ParticleActor) findActor("firework");


		r.f(widget);
		widget.a(b.c(b.b(1.8F),
				b.d(0.98F, 0.98F, 0.05F, null),
				b.d(1.02F, 1.02F, 0.25F, null),
				b.d(1f, 1f, 0.1F, null))
		);
		rewardItemActor.a(b.d(1, 0.8F, null));
		r.f(rewardItemActor);

		r.f(rewardGroup);

		i fakeItem = (i) widget.findNamedActor("image");
		// no target image to fly to: close at once
		if (fakeItem == null) {
			hide();
			listener.run();
			return;
		}
		r.f(fakeItem);

		Vector2 position1 = rewardItemActor.a(null, h.b(Vector2.class).set(rewardItemActor.u_2 * 0.5f, rewardItemActor.v_2 * 0.5f));
		Vector2 position2 = fakeItem.a(null, h.b(Vector2.class).set(fakeItem.u_2 * 0.5f, fakeItem.v_2 * 0.5f));
		// position2 becomes the offset between the two centers: centers at (100, 200) and (300,
		// 50) give (200, -150). The sequence below reads it.
		position2.sub(position1);
		h.a(position1);
		frame.B.a = 0;
		a_2[] fadeInSequence = new a_2[]{
				b.d(1, 0.15f, null),
				b.b(1.55f),
				b.d(0, 0.15f, null)
		};

		r.c(frame);
		frame.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(fadeInSequence));
		shine.start();
		firework.a(b.c(
				b.b(0.1f),
				b.b(new Runnable() {
					@Override
					public void run() {
						firework.start();
					}
				})
		));
		rewardGroup.i();
		rewardGroup.a(b.b(
				b.d(b.d(1.0f, 0.5f, null),
						b.c(b.d(1.5f, 1.5f, 0.15f, null),
								b.d(1.3f, 1.3f, 0.35f, null))),
				b.b(1f),
				b.d(b.b(position2.x, position2.y, 0.35f, com.badlogic.gdx.math.e.e),
						b.d(0.98f, 0.98f, 0.35f, null)),
				b.d(b.d(0F, 0.25f, null),
						b.d(1.02f, 1.02f, 0.25f, null)),
				b.d(1f, 1f, 0.1f, null),
				b.b(new Runnable() {
					// The same hide-then-listener order as the early exit, run as the last step of
					// the sequence.
					@Override
					public void run() {
						hide();
						listener.run();
					}
				})));
		h.a(position2);
	}
}
