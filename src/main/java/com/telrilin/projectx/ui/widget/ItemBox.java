package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import app.util.Callbacks;
import app.util.Lifecycle;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.y;
import com.telrilin.projectx.chapter.GameScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll list of item widgets, vertical or (with {@code ak}) horizontal. The scroll position is the
 * distance scrolled from the first item; finish scrolls back and reset forward, by one item when
 * snapping, else by a page (the arrows' and the wheel's bindings).
 */
public class ItemBox extends y implements Lifecycle {
	/** Positions a pager steps through, spread evenly over the scroll range (with tiles as wide as their gaps allow, the first-visible ones). */
	public static class Pager {
		public boolean autoScroll = true;
		public int positionCount;

		public void setPositionCount(int count) {
			positionCount = count;
		}
	}

	public final Pager pager = new Pager();
	public boolean snapping, clipContent;
	public float scrollOffset;
	private b_2 backArrow, forwardArrow;
	private Runnable scrollListener, onSelect;
	private float lastScroll = -1;
	private int lastIndex = -1;

	/**
	 * Creates items for the given list from the named widget template
	 */
	public final <T extends b_2 & Consumer<V>, V> T[] createItems(Class<T> targetType, String pack, String itemName, List<V> items) {
		return setItems(targetType, GameApp.getService(GameScreenManager.class).<T>loadWidget(pack, itemName), items);
	}

	/** Replaces the items with ones made by the supplier and bound to the values. */
	public final <T extends b_2 & Consumer<V>, V> T[] setItems(Class<T> targetType, Callbacks.Supplier<T> supplier, List<V> values) {
		T[] created = ContainerUtils.newFilledArray(targetType, supplier, values);
		setItems(created);
		return created;
	}

	/** Replaces the items with new widgets of the type, each bound to its value. */
	public final <T extends b_2 & Consumer<V>, V> T[] fillWith(Class<T> targetType, List<V> values) {
		T[] created = ContainerUtils.newInstanceArrayFromList(targetType, values);
		setItems(created);
		return created;
	}

	public void setItems(b_2... items) {
		clear();
		addItem(items);
	}

	public void setItems(List<? extends b_2> items) {
		setItems(items.toArray(new b_2[0]));
	}

	public void addItem(b_2... items) {
		b(items);
		H();
	}

	public void addItemAt(int index, b_2 item) {
		a().a(index, item);
		H();
	}

	public void b(int index, b_2 item) {
		addItemAt(index, item);
	}

	/** Removes the item and lays the rest out again. */
	public boolean i(b_2 item) {
		boolean removed = a().g(item);
		H();
		return removed;
	}

	public List<b_2> getItems() {
		List<b_2> items = new ArrayList<>();
		for (b_2 item : a().I) items.add(item);
		return items;
	}

	public List<b_2> f() {
		return getItems();
	}

	public void clear() {
		b();
		L = 0;
		H();
	}

	public j getContent() {
		return a();
	}

	public j getLayout() {
		return a();
	}

	/** The pane a scroll bar follows: this box. */
	public ItemBox getScrollPane() {
		return this;
	}

	public ItemBox getScrollBar() {
		return this;
	}

	public ItemBox getScrollTarget() {
		return this;
	}

	public ItemBox getScroller() {
		return this;
	}

	public Pager getPager() {
		return pager;
	}

	/** The last index that can be scrolled to the start. */
	public void f(int lastIndex) {
		pager.setPositionCount(lastIndex + 1);
		H();
	}

	public void setSnapping(boolean snapping) {
		this.snapping = snapping;
	}

	public void setOnSelect(Runnable onSelect) {
		this.onSelect = onSelect;
	}

	public void setScrollListener(Runnable listener) {
		scrollListener = listener;
	}

	/** Arrows shown while the list can scroll their way; an arrow on no stage yet is placed at this box's ends and scrolls it. */
	public void setArrows(b_2 back, b_2 forward) {
		backArrow = back;
		forwardArrow = forward;
		if (back.l_2 == null) {
			a(back);
			back.a(0, 0);
			back.a(e.a((Lifecycle) this));
		}
		if (forward.l_2 == null) {
			a(forward);
			forward.a(ak ? u_2 - forward.u_2 : 0, ak ? 0 : v_2 - forward.v_2);
			forward.a(e.b((Lifecycle) this));
		}
		updateArrows();
	}

	public void setAlignment(f.b alignment) {
		a(alignment);
	}

	public void setSpacing(float spacing) {
		b(spacing);
	}

	public float getSpacing() {
		return spacing;
	}

	public void setScrollEnabled(boolean enabled) {
		a(enabled);
	}

	public void setScrollable(boolean enabled) {
		a(enabled);
	}

	public void setScrollOffset(float offset) {
		scrollOffset = offset;
	}

	public void initScroll() {
		resetScroll();
	}

	public void layout() {
		H();
	}

	public void resetScroll() {
		setScrollPosition(0);
	}

	/** Distance scrolled from the first item. */
	public float getScrollPosition() {
		return L;
	}

	public float getScrollX() {
		return ak ? L : 0;
	}

	public void setScrollPosition(float position) {
		l(M == 0 ? 0 : position / M);
	}

	public void scrollUp() {
		finish();
	}

	public void scrollDown() {
		reset();
	}

	/** Start offset of the item at the index along the scroll axis. */
	private float offsetOf(int index) {
		float offset = 0;
		for (int i = 0; i < index && i < a().I.b; i++) offset += (ak ? a().I.a(i).u_2 : a().I.a(i).v_2) + spacing;
		return offset;
	}

	/** Whether positions centre the visible items in the box: a snapping row without a pager (hidden spacers let the end ones reach the middle). */
	private boolean centring() {
		return ak && snapping && pager.positionCount == 0;
	}

	/** Scroll position of an index: the pager's position, the centred item's (within the scroll range), else the item's start. */
	private float positionOf(int index) {
		if (pager.positionCount > 0) return pager.positionCount == 1 ? 0 : M * index / (pager.positionCount - 1);
		if (centring() && index < a().I.b) return Math.max(0, Math.min(M, offsetOf(index) + a().I.a(index).u_2 / 2 + scrollOffset - u_2 / 2));
		return offsetOf(index);
	}

	/** The pager's position, or the (visible, when centring) item, nearest the scroll position (the later one of two as near). */
	public int getCurrentIndex() {
		if (pager.positionCount > 0) return pager.positionCount < 2 || M == 0 ? 0 : Math.round(L * (pager.positionCount - 1) / M);
		int best = -1;
		for (int i = 0; i < a().I.b; i++) {
			if ((!centring() || a().I.a(i).n()) && (best < 0 || Math.abs(positionOf(i) - L) <= Math.abs(positionOf(best) - L))) best = i;
		}
		return Math.max(0, best);
	}

	/** The first index a centring row scrolls to: its first visible item. */
	private int getMinIndex() {
		int first = 0;
		while (centring() && first < a().I.b - 1 && !a().I.a(first).n()) first++;
		return first;
	}

	public int getMaxIndex() {
		if (pager.positionCount > 0) return pager.positionCount - 1;
		int last = a().I.b - 1;
		while (centring() && last > 0 && !a().I.a(last).n()) last--;
		if (centring()) return Math.max(0, last);
		for (int i = 0; i < a().I.b; i++) if (offsetOf(i) >= M) return i;
		return Math.max(0, a().I.b - 1);
	}

	public void scrollTo(int index) {
		setScrollPosition(positionOf(Math.max(getMinIndex(), Math.min(index, getMaxIndex()))));
	}

	public void scrollToIndex(int index) {
		scrollTo(index);
	}

	public void setSelectedIndex(int index) {
		scrollTo(index);
	}

	@Override
	public void finish() {
		if (snapping) scrollTo(getCurrentIndex() - 1);
		else if (ak) setScrollPosition(L - u_2);
		else c();
	}

	@Override
	public void reset() {
		if (snapping) scrollTo(getCurrentIndex() + 1);
		else if (ak) setScrollPosition(L + u_2);
		else d();
	}

	/** Lays the items out in a row from the left, centred in its height, when horizontal, else stacks them from the top. */
	@Override
	public void H() {
		if (!ak) {
			super.H();
			// a pager's last position scrolls to the start, past the content's end where the last pages are short
			if (pager.positionCount > 0) M = Math.max(M, offsetOf(pager.positionCount - 1));
			return;
		}
		float x = 0, height = 0;
		for (b_2 item : a().I) {
			item.c(x);
			x += item.u_2 + spacing;
			height = Math.max(height, item.v_2);
		}
		float width = Math.max(0, x - spacing);
		a_7.c(Math.max(width, u_2), Math.max(height, v_2));
		for (b_2 item : a().I) item.d((a_7.v_2 - item.v_2) / 2);
		P = a_7.u_2;
		M = Math.max(0, width - u_2);
		l(J());
	}

	@Override
	public void l(float percent) {
		if (!ak) {
			super.l(percent);
			a_7.d(a_7.t_2 + scrollOffset);
			return;
		}
		L = Math.max(0, Math.min(M, percent * M));
		a_7.c(scrollOffset - L);
	}

	private void updateArrows() {
		if (backArrow != null) backArrow.b(snapping ? getCurrentIndex() > getMinIndex() : L > 0);
		if (forwardArrow != null) forwardArrow.b(snapping ? getCurrentIndex() < getMaxIndex() : L < M);
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// a snapping list let go comes to rest on the nearest position
		if (snapping && (com.badlogic.gdx.Gdx.input == null || !com.badlogic.gdx.Gdx.input.a(0)) && Math.abs(Math.max(0, Math.min(M, positionOf(getCurrentIndex()))) - L) > 0.5f) scrollTo(getCurrentIndex());
		updateArrows();
		if (L != lastScroll) {
			lastScroll = L;
			if (scrollListener != null) scrollListener.run();
		}
		int index = getCurrentIndex();
		if (index != lastIndex) {
			lastIndex = index;
			if (onSelect != null) onSelect.run();
		}
	}
}
