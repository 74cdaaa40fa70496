package com.badlogic.gdx.scenes.scene2d;

import cm.common.gdx.api.screen.ScreenConfig;
import cm.common.util.MathHelper;
import cm.common.util.array.ArrayUtils;
import cm.common.util.function.Callback;
import cm.common.util.lang.CommonUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

import java.util.ArrayList;
import java.util.List;

public final class CreateHelper {

	public static final Group group = new Group();
	public static final Callback<com.badlogic.gdx.scenes.scene2d.ui.l, Object> callback;

	static {
		m.a(group, ScreenConfig.width, ScreenConfig.height);
		callback = new Callback<com.badlogic.gdx.scenes.scene2d.ui.l, Object>() {};
	}

	/**
	 * Lays actors left to right, each centred vertically on y. A negative width means "fit to
	 * content". Otherwise the row is centred inside width starting at cx. For example, width 100
	 * and content 60 start the row at cx + 20. The content width is returned, not width.
	 */
	public static float distributeRow(
			float cx, float y, float distance, float width, Actor... includedActors) {

		float tw = totalWidthWithSpacing(distance, includedActors);

		if (width < 0) {
			width = tw;
		}
		cx += (width - tw) * 0.5F;
		placeHorizontally(cx, distance, includedActors);
		setCenterYAll(y, includedActors);

		return tw;
	}

	public static <T extends Actor> float distributeRowList(
			float cx, float y, float distance, float width, Array<T> includedActors) {

		float tw = totalWidthWithSpacingList(distance, includedActors);
		if (width < 0) {
			width = tw;
		}
		cx += (width - tw) * 0.5F;

		for (Actor a : includedActors) {
			a.x = cx;
			cx += a.width + distance;
		}
		for (Actor a : includedActors) {
			a.y = y - a.height * 0.5F;
		}
		return tw;
	}

	/**
	 * The gap after actor i is spacings[i], falling back to spacings[0], so spacings must have at
	 * least one entry. Null actors are left out of the sum, but i still advances for them.
	 */
	public static float distributeRowWithSpacings(float[] spacings, Actor[] includedActors) {
		float amt = 0;
		int i = 0;
		if (includedActors != null) {
			for (Actor a : includedActors) {
				if (a != null)
					amt += a.width + ArrayUtils.getOrDefault(i, spacings, spacings[0]);
				i++;
			}
		}
		// Takes away the gap after the last index, which follows no actor.
		i--;
		amt -= ArrayUtils.getOrDefault(i, spacings, spacings[0]);

		float width = amt;
		// width equals amt here, so x always starts at 0 and the row is centred vertically on 0.
		float x = (width - amt) * 0.5F;

		i = 0;
		for (Actor a : includedActors) {
			a.x = x;
			x += a.width + ArrayUtils.getOrDefault(i, spacings, spacings[0]);
			i++;
		}
		setCenterYAll(0, includedActors);

		return width;
	}

	/**
	 * Despite the name, this stacks the actors upwards from (w - tw) / 2 and centres each one
	 * horizontally on cx. A negative w means "fit to content".
	 */
	public static <T extends Actor> int arrangeIntRow(int cx, int distance, int w, Array<T> includedActors) {
		int tw = 0;
		for (Actor a : includedActors) {
			tw += a.height + distance;
		}
		tw -= distance;
		if (w < 0) {
			w = tw;
		}

		placeVertically((w - tw) * .5F, distance, includedActors);
		for (Actor a : includedActors) {
			a.x = cx - a.width * 0.5F;
		}
		return tw;
	}

	/**
	 * Stacks actors upwards from cy, shifted by half the free height, and centres each one on x. A
	 * negative height means "fit to content".
	 */
	public static float distributeColumn(float x, float cy, float distance, float height, Actor... includedActors) {
		float amt = 0;
		for (Actor a : includedActors) {
			amt += a.height + distance;
		}
		amt -= distance;
		float ch = height < 0 ? amt : height;
		cy += (ch - amt) * 0.5F;
		for (Actor a : includedActors) {
			a.y = cy;
			cy += a.height + distance;
		}
		setCenterXAll(x, includedActors);
		return amt;
	}

	public static float distributeCentered(int cx, float distance, float height, Array<? extends Actor> includedActors) {
		float amt = totalHeightWithSpacing(distance, includedActors);
		float ch = height < 0 ? amt : height;

		m.b(cx, includedActors);
		placeVertically((ch - amt) * 0.5F, distance, includedActors);
		return amt;
	}

	/**
	 * Stacks the actors vertically and right-aligns each one so that its right edge sits at cw.
	 */
	public static float distributeEndAligned(float cw, float distance, float height, Array<Actor> includedActors) {
		float amt = totalHeightWithSpacing(distance, includedActors);
		float ch = height < 0 ? amt : height;

		placeVertically((ch - amt) * 0.5F, distance, includedActors);
		for (Actor a : includedActors) {
			a.x = cw - a.width;
		}
		return amt;
	}

	private static float layoutRowInternal(float y, int distance, Actor... includedActors) {
		float amt = totalWidthWithSpacing(distance, includedActors);
		m.b(y, includedActors);
		placeHorizontally(0, distance, includedActors);
		setCenterYAll(y, includedActors);
		return amt;
	}

	public static void placeAtCenterOf(Actor actor, Actor onto) {
		// The vector comes from Pools and has to go back through Pools.free, or the pool keeps
		// growing.
		Vector2 v = Pools.obtain(Vector2.class);
		Vector2 center = actor.parent.a(onto.a(null, v.set(onto.width * 0.5F, onto.height * 0.5F)));
		actor.a(center.x - actor.width * 0.5F, center.y - actor.height * 0.5F);
		Pools.free(center);
	}

	/**
	 * Centres box on the centre of font. Both centre coordinates are truncated to int first.
	 */
	public static void alignCenterTo(Actor font, Actor box) {
		setCenterY((int)(font.y + font.height * 0.5F), box);
		setCenterX((int)(font.x + font.width * 0.5F), box);
	}

	public static void setCenterY(int y, Actor actor) {
		actor.y = y - actor.height * 0.5F;
	}

	private static void setCenterYAll(float y, Actor... actorList) {
		for (Actor actor : actorList) {
			actor.y = y - actor.height * 0.5F;
		}
	}

	public static void setCenterX(int x, Actor actor) {
		actor.x = x - actor.width * 0.5F;
	}

	public static void setCenterXAll(float x, Actor... actorList) {
		for (Actor actor : actorList) {
			actor.x = x - actor.width * 0.5F;
		}
	}

	/**
	 * Adds each width plus one gap, then removes the trailing gap. For example, widths 10 and 20
	 * with distance 5 give 35. An empty list gives -distance.
	 */
	public static float totalWidthWithSpacing(float distance, Actor... includedActors) {
		float tw = 0;
		for (Actor a : includedActors) {
			tw += a.width + distance;
		}
		tw -= distance;
		return tw;
	}

	public static <T extends Actor> float totalWidthWithSpacingList(float distance, Array<T> includedActors) {
		float tw = 0;
		for (Actor a : includedActors) {
			tw += a.width + distance;
		}
		tw -= distance;
		return tw;
	}

	public static float maxWidth(Array<Actor> includedActors) {
		float max = 0;
		for (Actor item : includedActors) {
			max = MathHelper.max(max, item.width);
		}
		return max;
	}

	public static float maxScaledWidth(Array<Actor> includedActors) {
		float max = 0;
		for (Actor item : includedActors) {
			max = MathHelper.max(max, item.width * item.scaleX);
		}
		return max;
	}

	public static float maxHeight(Actor... includedActors) {
		float max = 0;
		if (includedActors != null) {
			for (Actor item : includedActors) {
				if (item != null)
					max = MathHelper.max(max, item.height);
			}
		}
		return max;
	}

	public static float maxScaledHeight(Array<Actor> includedActors) {
		float max = 0;
		for (Actor item : includedActors) {
			max = MathHelper.max(max, item.height * item.scaleY);
		}
		return max;
	}

	/**
	 * This reads indices 0 to 2 whatever the length, so at least three non-null actors are needed.
	 * The float heights are truncated into the int result by the compound assignment.
	 */
	public static int countVisible(Actor... includedActors) {
		int height = 0;
		// only the first three actors are taken into account
		for (int i = 0; i < 3; i++) {
			Actor actor = includedActors[i];
			if (actor.o())
				height += actor.height + 0;
		}
		height += 0;
		return height;
	}

	public static Actor[] copyItems(Actor... includedActors) {
		return m.g(includedActors);
	}

	/**
	 * Same as the width sum but for heights. An empty list gives -distance.
	 */
	public static <T extends Actor> float totalHeightWithSpacing(float distance, Array<T> includedActors) {
		float ch = 0;
		for (T actor : includedActors) {
			ch += actor.height + distance;
		}
		ch -= distance;
		return ch;
	}

	public static void placeHorizontally(float x, float distance, Actor... actors) {
		for (Actor actor : actors) {
			actor.x = x;
			x += actor.width + distance;
		}
	}

	/**
	 * Moves every actor by dx and keeps their relative spacing.
	 */
	public static void shiftX(float dx, List<? extends Actor> includedActors) {
		for (Actor a : includedActors) {
			a.x += dx;
		}
	}

	private static <T extends Actor> void placeVertically(float y, float distance, Array<T> actors) {
		for (Actor actor : actors) {
			actor.y = y;
			y += actor.height + distance;
		}
	}

	public static void delegateAlign(Actor text, Actor inside) {
		m.a(text, inside);
	}

	public static Actor alignToItem(Actor item, Actor anchor, Align align, float padX, float padY) {
		applyAlignment(item, anchor, align);

		m.a(item, padX, padY);

		return item;
	}

	public static Actor alignInPlace(Actor item, float padX, float padY, Align align) {
		float hw, hh, bxw, bxh;

		hw = item.height;
		hh = item.width * item.scaleX;
		bxw = hw * item.scaleY;
		bxh = hh;

		hw = bxh < 0 ? -bxh : bxh;
		hh = bxw < 0 ? -bxw : bxw;

		applyAlignment(align, item, hh, hw, padX, padY, 0f, 0f);
		return item;

	}

	public static Actor applyAlignment(Actor item, Actor anchor, Align align) {
		float hw, hh, bxw, bxh;

		float bx = anchor.x;
		float by = anchor.y;

		hw = item.height;
		hh = item.width * item.scaleX;
		bxw = hw * item.scaleY;
		bxh = hh;

		hw = bxh < 0 ? -bxh : bxh;
		hh = bxw < 0 ? -bxw : bxw;

		bxw = anchor.scaleX * anchor.width;
		bxh = anchor.height * anchor.scaleY;

		bxw = bxw < 0 ? -bxw : bxw;
		bxh = bxh < 0 ? -bxh : bxh;

		applyAlignment(align, item, hh, hw, bx, by, bxw, bxh);
		return item;
	}

	@Deprecated
	public static Actor alignToBounds(Actor item, Actor anchor, Align align, float padX, float padY) {
		float hw, hh, bxw, bxh;
		float bx = c.e(anchor);
		float by = c.f(anchor);

		hw = item.width;
		hh = item.height;
		bxw = item.scaleX * hw;
		bxh = item.scaleY * hh;

		hw = bxw < 0 ? -bxw : bxw;
		hh = bxh < 0 ? -bxh : bxh;

		bxw = anchor.scaleX * anchor.width;
		bxh = anchor.height * anchor.scaleY;

		bxw = bxw < 0 ? -bxw : bxw;
		bxh = bxh < 0 ? -bxh : bxh;

		applyAlignment(align, item, hh, hw, bx, by, bxw, bxh);

		m.a(item, padX, padY);

		return item;
	}

	/**
	 * hw and hh are the item's scaled size as absolute values. bx, by, bxw and bxh are the
	 * anchor's origin and its absolute scaled size. Positions are bottom-left based, so "top" adds
	 * bxh - hh.
	 */
	private static void applyAlignment(Align align, Actor item, float hh, float hw, float bx, float by, float bxw, float bxh) {
		// NULL leaves the item where it is. Because of this early return, the NULL case in the
		// switch is never reached.
		if (align == Align.NULL)
			return;

		long position;
		float targetX, targetY;

		switch (align) {
			case NULL:
				position = Long.MAX_VALUE;
				break;

			case CENTER:
				targetY = by + bxh / 2 - hh / 2;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);
				break;

			case CENTER_BOTTOM:
				targetY = by;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);

				break;
			case CENTER_TOP:
				targetY = by + bxh - hh;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);

				break;
			case CENTER_LEFT:
				targetY = (int) (by + bxh / 2) - hh / 2;
				targetX = bx;
				position = MathHelper.pack(targetX, targetY);

				break;
			case CENTER_RIGHT:
				targetY = by + bxh / 2 - hh / 2;
				targetX = bx + bxw - hw;
				position = MathHelper.pack(targetX, targetY);

				break;

			case BOTTOM_LEFT:
				targetY = by;
				targetX = bx;
				position = MathHelper.pack(targetX, targetY);
				break;
			case TOP_LEFT:
				targetY = by + bxh - hh;
				targetX = bx;
				position = MathHelper.pack(targetX, targetY);
				break;
			case BOTTOM_RIGHT:
				targetY = by;
				targetX = bx + bxw - hw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case TOP_RIGHT:
				targetY = by + bxh - hh;
				targetX = bx + bxw - hw;
				position = MathHelper.pack(targetX, targetY);
				break;

			case OUTSIDE_CENTER_LEFT:
				targetY = by + bxh / 2 - hh / 2;
				targetX = bx - hw;
				position = MathHelper.pack(targetX, targetY);

				break;
			case OUTSIDE_CENTER_RIGHT:
				targetY = by + bxh / 2 - hh / 2;
				targetX = bx + bxw;
				position = MathHelper.pack(targetX, targetY);

				break;

			case OUTSIDE_BOTTOM_LEFT:
				targetY = by - hh;
				targetX = bx;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_TOP_LEFT:
				targetY = by + bxh;
				targetX = bx;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_BOTTOM_RIGHT:
				targetY = by - hh;
				targetX = bx + bxw - hw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_TOP_RIGHT:
				targetY = by + bxh;
				targetX = bx + bxw - hw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_CENTER_TOP:
				targetY = by + bxh;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);

				break;
			case OUTSIDE_CENTER_BOTTOM:
				targetY = by - hh;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);

				break;
			case OUTSIDE_LEFT_TOP:
				targetY = by + bxh - hh;
				targetX = bx - hw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_LEFT_BOTTOM:
				targetY = by;
				targetX = bx - hw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_RIGHT_BOTTOM:
				targetY = by;
				targetX = bx + bxw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case OUTSIDE_RIGHT_TOP:
				targetY = by + bxh - hh;
				targetX = bx + bxw;
				position = MathHelper.pack(targetX, targetY);
				break;


			case BORDER_TOP_LEFT:
				targetY = by + bxh - hh / 2;
				targetX = bx;
				position = MathHelper.pack(targetX, targetY);
				break;
			case BORDER_TOP_RIGHT:
				targetY = by + bxh - hh / 2;
				targetX = bx + bxw - hw;
				position = MathHelper.pack(targetX, targetY);
				break;
			case BORDER_CENTER_LEFT:
				targetY = by + bxh / 2 - hh / 2;
				targetX = bx - hw / 2;
				position = MathHelper.pack(targetX, targetY);
				break;
			case BORDER_CENTER_RIGHT:
				targetY = by + bxh / 2 - hh / 2;
				targetX = bx + bxw - hw / 2;
				position = MathHelper.pack(targetX, targetY);
				break;
			case BORDER_CENTER_TOP:
				targetY = by + bxh - hh / 2;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);

				break;
			case BORDER_CENTER_BOTTOM:
				targetY = by - hh / 2;
				targetX = bx + bxw / 2 - hw / 2;
				position = MathHelper.pack(targetX, targetY);
				break;

			case CORNER_TOP_RIGHT:
				targetY = by + bxh - hh / 2;
				targetX = bx + bxw - hw / 2;
				position = MathHelper.pack(targetX, targetY);
				break;
			default:
				targetY = 0;
				targetX = 0;
				position = MathHelper.pack(targetX, targetY);
				break;
		}

		// The target is always read back through pack and unpack, so the position applied is
		// whatever that round trip yields, not the raw float.
		targetX = MathHelper.unpack(position, true);
		targetY = MathHelper.unpack(position, false);

		// With a negative scale the item is drawn mirrored from its origin. Shifting by -scale *
		// size keeps the visible box at the target. For example, scaleX = -1 and hw = 20 moves x
		// right by 20.
		if (item.scaleX < 0) {
			targetX += -item.scaleX * hw;
		}
		if (item.scaleY < 0) {
			targetY += -item.scaleY * hh;
		}

		item.a(targetX, targetY);
	}

	public static Group[] createGrid(int width, int height, int cols, int rows, Actor... items) {
		return createGridAligned(width, height, cols, rows, 0, CAlign.NULL, items);
	}

	/**
	 * Splits items into pages of rows x cols, one Group per page. Each page is laid out from the
	 * top row downwards. The last row of the last page may hold fewer than cols items.
	 */
	public static Group[] createGridAligned(int width, int height, int cols, int rows, int defaultPadding, CAlign align, Actor... items) {
		int len = items.length;
		ArrayList<Group> elements = new ArrayList<>();
		int offset = 0;
		// starts below zero so that the first row opens a new group
		int limit = -1;

		// Every row uses the tallest item's height, so rows are evenly spaced whatever their
		// contents.
		float rowHeight = maxHeight(items);
		float totalHeightWithRows = (rowHeight + 0) * rows - 0;

		// Fits the item's longer side to the matching target size and divides the other side by
		// the same ratio, so the aspect ratio is kept. For example, a 200x100 item with width 50
		// gives a = 4 and a height of 25. A zero target on the chosen side divides by zero.
		float startY = (height - totalHeightWithRows) * .5F + totalHeightWithRows;
		startY -= rowHeight * .5F;
		float y = 0;

		Group cell = null;

		while (len > 0) {
			// limit counts the rows left on the current page. When it reaches zero, a new page
			// starts at the top again.
			if (limit <= 0) {
				cell = new Group();

				m.a(cell, width, height);
				elements.add(cell);
				y = startY;
				limit = rows;
			}

			int ln = len >= cols ? cols : len;
			Actor[] row = ArrayUtils.copyRange(Actor.class, items, offset, ln);

			// This advances by the full cols even on a short final row. len then goes to zero or
			// below and the loop ends.
			offset += cols;
			len -= cols;

			switch (align) {
				case CENTER:
				case NULL:
					distributeRow(0, y, defaultPadding, width, row);
					break;
				case TOP_LEFT:
				case LEFT:
					layoutRowInternal(y, defaultPadding, row);
					break;
				case TOP:
				case BOTTOM:
				case BOTTOM_LEFT:
				case RIGHT:
				case TOP_RIGHT:
				case BOTTOM_RIGHT:
					// These alignments are not laid out here and are handed to
					// CommonUtils.unsupported.
					CommonUtils.unsupported();
					break;
			}
			limit--;
			y -= 0 + rowHeight;

			m.a(cell, row);
		}
		return elements.toArray(new Group[elements.size()]);
	}

	public static void scaleToSizeOf(Actor item, Actor target) {
		scaleToFit(item.width, item.height, target);
	}

	public static void scaleToFit(float width, float height, Actor item) {
		float width1 = item.width;
		float height1 = item.height;
		if (width1 > height1) {
			float a = width1 / width;
			item.e(width);
			item.f(item.height / a);
		} else {
			float a = height1 / height;
			item.f(height);
			item.e(item.width / a);
		}
	}

	/**
	 * The values are bit flags. The corner entries are ORs of one vertical and one horizontal
	 * flag, for example TOP_LEFT = 2 | 8 = 10. Every value fits in a byte.
	 */
	public enum CAlign {
		NULL(0), CENTER(1), BOTTOM(1 << 2), TOP(1 << 1), LEFT(1 << 3), RIGHT(1 << 4),
		TOP_LEFT(TOP.value | LEFT.value), TOP_RIGHT(TOP.value | RIGHT.value),
		BOTTOM_LEFT(BOTTOM.value | LEFT.value), BOTTOM_RIGHT(BOTTOM.value | RIGHT.value)

		;
		public final byte value;

		CAlign(int value) {
			this.value = (byte) value;
		}
	}

	public enum Align {
		NULL,
		CENTER,
		CENTER_BOTTOM,
		CENTER_TOP,

		BOTTOM_LEFT,
		BOTTOM_RIGHT,
		CENTER_RIGHT,
		CENTER_LEFT,
		TOP_RIGHT,
		TOP_LEFT,

		OUTSIDE_CENTER_TOP,
		OUTSIDE_CENTER_RIGHT,
		OUTSIDE_RIGHT_TOP,
		OUTSIDE_LEFT_TOP,
		OUTSIDE_RIGHT_BOTTOM,
		OUTSIDE_LEFT_BOTTOM,
		OUTSIDE_CENTER_BOTTOM,
		OUTSIDE_BOTTOM_LEFT,
		OUTSIDE_BOTTOM_RIGHT,
		OUTSIDE_CENTER_LEFT,
		OUTSIDE_TOP_LEFT,
		OUTSIDE_TOP_RIGHT,

		BORDER_CENTER_TOP,
		BORDER_CENTER_BOTTOM,
		BORDER_CENTER_LEFT,
		BORDER_CENTER_RIGHT,
		BORDER_TOP_RIGHT,
		BORDER_TOP_LEFT,

		CORNER_TOP_RIGHT,

	}

	public CreateHelper() {
	}
}
