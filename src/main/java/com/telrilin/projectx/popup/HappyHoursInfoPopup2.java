/*
 * Shows happy-hour events in a snapping, horizontally scrolling row with left and right arrows.
 * The constructor sets up the scroll and arrows once. accept stores the event list. refresh builds
 * one ItemDetailPanel per event from infoBinding, pads the row with an invisible spacer at each
 * end, and scrolls to an index taken from the event count. Until accept has run, refresh does only
 * the base refresh.
 */
package com.telrilin.projectx.popup;

import app.util.Lifecycle;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.Callbacks.Supplier;
import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ItemDetailPanel;

import java.util.List;

public class HappyHoursInfoPopup2 extends PopupScreen implements Consumer {
	private List<ConsumableItem> events;
	private Supplier<ItemDetailPanel> infoBinding 
		= GameApp.getService(GameScreenManager.class).loadWidget("base.popup.happy_hours_info", "infoComponent");

	@Override
	public final void accept(Object o) {
		// The cast is unchecked, so any List passes here, and elements of another type fail only
		// later, when they are read as ConsumableItem.
		this.events = (List<ConsumableItem>) o;
	}

	public HappyHoursInfoPopup2() {
		super("base.popup.happy_hours_info");
		final ItemBox scroll = (ItemBox) this.content.b("scroll");
		// The events run in a row, the arrows stepping one event at a time into the middle.
		scroll.ak = true;
		scroll.setSnapping(true);
		scroll.setScrollOffset(r.c(-660.0f));
		scroll.initScroll();
		scroll.setScrollEnabled(true);
		final b_2 arrowLeft = this.content.b("arrow_left");
		arrowLeft.a(e.a((Lifecycle) scroll));
		final b_2 arrowRight = this.content.b("arrow_right");
		arrowRight.a(e.b((Lifecycle) scroll));
		scroll.setArrows(arrowLeft, arrowRight);
	}

	@Override
	public final void refresh() {
		super.refresh();
		if (this.events == null) {
			return;
		}
		final ItemBox scroll = (ItemBox) this.content.b("scroll");
		scroll.setItems(ItemDetailPanel.class, this.infoBinding, this.events);
		// invisible spacers before the first and after the last item
		scroll.addItemAt(0, ActorBuilder.of(new b_2()).size(480.5f, 10.0f).visible(false).build());
		scroll.addItem(ActorBuilder.of(new b_2()).size(480.5f, 10.0f).visible(false).build());
		// The index comes from the event count alone: with 5 events it is 3. The leading spacer
		// shifts every event one position later in the row.
		scroll.getScroller().scrollToIndex(this.events.size() - 2);
	}
}
