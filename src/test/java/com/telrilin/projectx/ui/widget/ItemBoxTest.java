/*
 * Builds an ItemBox holding four items, with snapping and a counting selection callback. It checks
 * how reset, finish and scrollTo move the current index and scroll position, and how the arrows
 * and the selection reports follow the scroll. The expected positions fit the numbers given to c.
 * Item 1's centre, 60, less half of 100 gives 10. Item 3 would need 140 − 50 = 90, but four items
 * of 40 less 100 leave at most 60.
 */
package com.telrilin.projectx.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.p;

import org.junit.Test;

public class ItemBoxTest {
	/**
	 * JUnit 4 makes a new instance for each test, so each test's count starts at 0.
	 */
	final int[] selections = {0};

	ItemBox row() {
		ItemBox box = new ItemBox();
		box.ak = true;
		box.c(100, 50);
		for (int i = 0; i < 4; i++) {
			b_2 item = new b_2();
			item.c(40, 50);
			box.addItem(item);
		}
		box.setSnapping(true);
		box.setOnSelect(new Runnable() {
			@Override public void run() {
				selections[0]++;
			}
		});
		return box;
	}

	@Test
	public void snappingStepsOneItemAtATimeIntoTheMiddleAndStopsAtTheLastItem() {
		ItemBox box = row();
		// Each reset moves one item on: 1 now, then 3 after two more calls, the last index of
		// four.
		box.reset();
		assertEquals(1, box.getCurrentIndex());
		assertEquals(10, box.getScrollPosition(), 0);
		box.reset();
		box.reset();
		assertEquals(3, box.getCurrentIndex());
		assertEquals(60, box.getScrollPosition(), 0);
		// From the clamped position 60, finish settles on index 2.
		box.finish();
		assertEquals(2, box.getCurrentIndex());
		// A negative target gives index 0.
		box.scrollTo(-3);
		assertEquals(0, box.getCurrentIndex());
	}

	@Test
	public void arrowsShowOnlyTheWaysItCanScrollAndSelectionIsReportedOncePerChange() {
		ItemBox box = row();
		p stage = new p(new com.badlogic.gdx.utils.c.c(800, 600), new com.badlogic.gdx.graphics.g2d.a_2());
		stage.e.a(box);
		b_2 back = new b_2(), forward = new b_2();
		back.c(20, 50);
		forward.c(20, 50);
		box.setArrows(back, forward);
		assertFalse(back.n());
		assertTrue(forward.n());
		// One a(0.1f) call reports the first selection exactly once.
		box.a(0.1f);
		assertEquals(1, selections[0]);

		// a tap on the forward arrow at the right end of the row (screen y grows downwards)
		stage.b(90, 575, 0, 0);
		stage.a(90, 575, 0, 0);
		assertEquals(1, box.getCurrentIndex());
		// An index past the end, 9, ends on the last item. After two a(0.1f) calls only the back
		// arrow passes n(), and the count has risen by exactly one.
		box.scrollTo(9);
		box.a(0.1f);
		box.a(0.1f);
		assertTrue(back.n());
		assertFalse(forward.n());
		assertEquals(2, selections[0]);
	}
}
