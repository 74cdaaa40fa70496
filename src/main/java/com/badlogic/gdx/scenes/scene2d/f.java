/*
 * Static helpers that place actors by writing their s_2 and t_2 from sums of u_2, v_2 and gaps.
 * Row and column helpers total the sizes, shift the start by half the free space, place each actor
 * in turn and centre it on the other axis. Alignment helpers measure item and anchor as absolute
 * scaled sizes and let applyAlignment pick a target by the a_2 value. That target goes through a
 * pack and unpack round trip to item.a. The grid helper cuts items into rows and pages, one new e
 * per page.
 */
package com.badlogic.gdx.scenes.scene2d;

import app.screen.ScreenLayout;
import app.common.Utils;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout helpers: rows, columns, grids, centring and alignment of actors (the readable CreateHelper;
 * a_2 = a_2, b = b).
 */
public final class f {

	/** A screen-sized group, an anchor for placing actors against the whole screen. */
	public static final e a_5 = new e();

	static {
		// Sized once, when the class loads, from the ScreenLayout values at that moment.
		a_5.c(ScreenLayout.screenWidth, ScreenLayout.screenHeight);
	}

	/**
	 * Lays actors left to right, each centred vertically on y. A negative width means "fit to
	 * content". Otherwise the row is centred inside width starting at cx. For example, width 100
	 * and content 60 start the row at cx + 20. The content width is returned, not width.
	 */
	public static float a(
			float cx, float y, float distance, float width, b_2... includedActors) {

		// Sum of the u_2 values plus one gap fewer than there are actors; a null actor throws
		// here, although setCenterYAll would skip it.
		float tw = b(distance, includedActors);

		if (width < 0) {
			width = tw;
		}
		cx += (width - tw) * 0.5F;
		a(cx, distance, includedActors);
		// Each t_2 becomes y minus half the actor's v_2, so the row's middle sits on y.
		setCenterYAll(y, includedActors);

		return tw;
	}

	public static <T extends b_2> float a(
			float cx, float y, float distance, float width, com.badlogic.gdx.utils.a_2<T> includedActors) {

		// Same placement as the varargs form, written inline over the list; here a null entry
		// throws in every loop.
		float tw = totalWidthWithSpacingList(distance, includedActors);
		if (width < 0) {
			width = tw;
		}
		cx += (width - tw) * 0.5F;

		for (b_2 a : includedActors) {
			a.s_2 = cx;
			cx += a.u_2 + distance;
		}
		for (b_2 a : includedActors) {
			a.t_2 = y - a.v_2 * 0.5F;
		}
		return tw;
	}

	/**
	 * The gap after actor i is spacings[i], falling back to spacings[0], so spacings must have at
	 * least one entry. Null actors are left out of the sum, but i still advances for them.
	 */
	public static float a(float[] spacings, b_2[] includedActors) {
		// Widths 10 and 20 with spacings {5, 7} sum to 15 + 27 = 42; the last gap 7 is then
		// removed, giving 35, and the actors land at 0 and 15.
		float amt = 0;
		int i = 0;
		// With a null array the sum is skipped and i ends at -1, so getOrDefault falls back to
		// spacings[0]; the placement loop below then throws NullPointerException.
		if (includedActors != null) {
			for (b_2 a : includedActors) {
				if (a != null)
					amt += a.u_2 + ArrayUtils.getOrDefault(i, spacings, spacings[0]);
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
		for (b_2 a : includedActors) {
			if (a != null) {
				a.s_2 = x;
				x += a.u_2 + ArrayUtils.getOrDefault(i, spacings, spacings[0]);
			}
			i++;
		}
		// Vertical centring skips null entries, as the placement loop does.
		setCenterYAll(0, includedActors);

		return width;
	}

	/**
	 * Despite the name, this stacks the actors upwards from (w - tw) / 2 and centres each one
	 * horizontally on cx. A negative w means "fit to content".
	 */
	public static <T extends b_2> int arrangeIntRow(int cx, int distance, int w, com.badlogic.gdx.utils.a_2<T> includedActors) {
		int tw = 0;
		for (b_2 a : includedActors) {
			// v_2 is a float, so each compound add truncates to int: heights 10.6 and 20.6 with
			// distance 2 give 12, then 34, then 32 once the last gap is removed.
			tw += a.v_2 + distance;
		}
		tw -= distance;
		if (w < 0) {
			w = tw;
		}

		// Stacking starts at half the free height above 0, not at any given y; when w comes from
		// the content it starts at 0.
		placeVertically((w - tw) * .5F, distance, includedActors);
		for (b_2 a : includedActors) {
			a.s_2 = cx - a.u_2 * 0.5F;
		}
		return tw;
	}

	/**
	 * Stacks actors upwards from cy, shifted by half the free height, and centres each one on x. A
	 * negative height means "fit to content".
	 */
	public static float b(float x, float cy, float distance, float height, b_2... includedActors) {
		float amt = 0;
		for (b_2 a : includedActors) {
			amt += a.v_2 + distance;
		}
		amt -= distance;
		float ch = height < 0 ? amt : height;
		// Heights 10 and 20 with distance 5 and height 55 give amt 35, so cy moves up by 10 before
		// stacking.
		cy += (ch - amt) * 0.5F;
		for (b_2 a : includedActors) {
			a.t_2 = cy;
			cy += a.v_2 + distance;
		}
		// Each s_2 becomes x minus half the actor's u_2.
		a(x, includedActors);
		return amt;
	}

	public static float distributeCentered(int cx, float distance, float height, com.badlogic.gdx.utils.a_2<? extends b_2> includedActors) {
		float amt = totalHeightWithSpacing(distance, includedActors);
		float ch = height < 0 ? amt : height;

		// cx is an int here; the column's bottom is half the free height above 0, as in
		// arrangeIntRow.
		for (b_2 a : includedActors) a.s_2 = cx - a.u_2 * 0.5F;
		placeVertically((ch - amt) * 0.5F, distance, includedActors);
		return amt;
	}

	/**
	 * Stacks the actors vertically and right-aligns each one so that its right edge sits at cw.
	 */
	public static float distributeEndAligned(float cw, float distance, float height, com.badlogic.gdx.utils.a_2<b_2> includedActors) {
		float amt = totalHeightWithSpacing(distance, includedActors);
		float ch = height < 0 ? amt : height;

		placeVertically((ch - amt) * 0.5F, distance, includedActors);
		for (b_2 a : includedActors) {
			// Right edge at cw: an actor with u_2 30 and cw 100 starts at 70.
			a.s_2 = cw - a.u_2;
		}
		return amt;
	}

	private static float layoutRowInternal(float y, int distance, b_2... includedActors) {
		// Returns the width sum; the row is placed from x 0 with distance gaps and centred
		// vertically on y.
		float amt = b(distance, includedActors);
		a(y, includedActors);
		a(0, distance, includedActors);
		setCenterYAll(y, includedActors);
		return amt;
	}

	public static void a(b_2 actor, b_2 onto) {
		// The vector comes from Pools and has to go back through Pools.free, or the pool keeps
		// growing.
		Vector2 v = com.badlogic.gdx.utils.h.b(Vector2.class);
		// The centre of onto, half its u_2 and v_2, is converted by onto.a with a null actor and
		// then by actor.l_2.a, so actor.l_2 must not be null.
		Vector2 center = actor.l_2.a(onto.a((b_2) null, v.set(onto.u_2 * 0.5F, onto.v_2 * 0.5F)));
		// Taking off half the actor's size puts its middle on that point.
		actor.a(center.x - actor.u_2 * 0.5F, center.y - actor.v_2 * 0.5F);
		com.badlogic.gdx.utils.h.a(center);
	}

	/**
	 * Centres box on the centre of font. Both centre coordinates are truncated to int first.
	 */
	public static void b(b_2 font, b_2 box) {
		// A centre of 10.7 becomes 10 before half of box's v_2 is taken off.
		setCenterY((int)(font.t_2 + font.v_2 * 0.5F), box);
		setCenterX((int)(font.s_2 + font.u_2 * 0.5F), box);
	}

	public static void setCenterY(int y, b_2 actor) {
		actor.t_2 = y - actor.v_2 * 0.5F;
	}

	private static void setCenterYAll(float y, b_2... actorList) {
		for (b_2 actor : actorList) {
			// Null entries are skipped here, unlike in most helpers.
			if (actor != null)
				actor.t_2 = y - actor.v_2 * 0.5F;
		}
	}

	public static void setCenterX(int x, b_2 actor) {
		actor.s_2 = x - actor.u_2 * 0.5F;
	}

	public static void a(float x, b_2... actorList) {
		for (b_2 actor : actorList) {
			// A null entry throws NullPointerException.
			actor.s_2 = x - actor.u_2 * 0.5F;
		}
	}

	/**
	 * Adds each width plus one gap, then removes the trailing gap. For example, widths 10 and 20
	 * with distance 5 give 35. An empty list gives -distance.
	 */
	public static float b(float distance, b_2... includedActors) {
		float tw = 0;
		for (b_2 a : includedActors) {
			tw += a.u_2 + distance;
		}
		tw -= distance;
		return tw;
	}

	/**
	 * Same sum over a list; an empty list also gives -distance.
	 */
	public static <T extends b_2> float totalWidthWithSpacingList(float distance, com.badlogic.gdx.utils.a_2<T> includedActors) {
		float tw = 0;
		for (b_2 a : includedActors) {
			tw += a.u_2 + distance;
		}
		tw -= distance;
		return tw;
	}

	public static float b(com.badlogic.gdx.utils.a_2<? extends b_2> includedActors) {
		// Starting at 0 means an empty list gives 0 and negative u_2 values never win.
		float max = 0;
		for (b_2 item : includedActors) {
			max = MathHelper.max(max, item.u_2);
		}
		return max;
	}

	public static float maxScaledWidth(com.badlogic.gdx.utils.a_2<b_2> includedActors) {
		float max = 0;
		for (b_2 item : includedActors) {
			// Compares u_2 times y_2, so an actor with a negative y_2 gives a negative product and
			// never beats 0.
			max = MathHelper.max(max, item.u_2 * item.y_2);
		}
		return max;
	}

	public static float b(b_2... includedActors) {
		float max = 0;
		// A null array or null entries are skipped; with none left the result is 0.
		if (includedActors != null) {
			for (b_2 item : includedActors) {
				if (item != null)
					max = MathHelper.max(max, item.v_2);
			}
		}
		return max;
	}

	public static float c(com.badlogic.gdx.utils.a_2<? extends b_2> includedActors) {
		float max = 0;
		for (b_2 item : includedActors) {
			max = MathHelper.max(max, item.v_2 * item.z_2);
		}
		return max;
	}

	/**
	 * This reads indices 0 to 2 whatever the length, so at least three non-null actors are needed.
	 * The float heights are truncated into the int result by the compound assignment.
	 */
	public static int c(b_2... includedActors) {
		int height = 0;
		// only the first three actors are taken into account
		for (int i = 0; i < 3; i++) {
			b_2 actor = includedActors[i];
			// Only actors whose n() is true add their v_2.
			if (actor.n())
				height += actor.v_2 + 0;
		}
		height += 0;
		return height;
	}

	public static b_2[] d(b_2... includedActors) {
		// A shallow copy: reordering the result leaves the caller's array alone, but the actors
		// themselves are shared.
		return includedActors.clone();
	}

	/**
	 * Same as the width sum but for heights. An empty list gives -distance.
	 */
	public static <T extends b_2> float totalHeightWithSpacing(float distance, com.badlogic.gdx.utils.a_2<T> includedActors) {
		float ch = 0;
		for (T actor : includedActors) {
			ch += actor.v_2 + distance;
		}
		ch -= distance;
		return ch;
	}

	public static void a(float x, float distance, b_2... actors) {
		for (b_2 actor : actors) {
			actor.s_2 = x;
			// Widths 10 and 20 from x 5 with distance 3 land at 5 and 18; t_2 is untouched.
			x += actor.u_2 + distance;
		}
	}

	/**
	 * Moves every actor by dx and keeps their relative spacing.
	 */
	public static void a(float dx, Iterable<? extends b_2> includedActors) {
		for (b_2 a : includedActors) {
			a.s_2 += dx;
		}
	}

	private static <T extends b_2> void placeVertically(float y, float distance, com.badlogic.gdx.utils.a_2<T> actors) {
		for (b_2 actor : actors) {
			actor.t_2 = y;
			// Bottom-up: each actor starts where the previous v_2 plus distance ends.
			y += actor.v_2 + distance;
		}
	}

	public static void c(b_2 text, b_2 inside) {
		r.a(text, inside);
	}

	public static b_2 a(b_2 item, b_2 anchor, a_2 align, float padX, float padY) {
		a(item, anchor, align);

		// item.b gets the pads only after the aligned position is set.
		item.b(padX, padY);

		return item;
	}

	public static b_2 a(b_2 item, float padX, float padY, a_2 align) {
		float hw, hh, bxw, bxh;

		hw = item.v_2;
		hh = item.u_2 * item.y_2;
		bxw = hw * item.z_2;
		bxh = hh;

		// After these swaps hw is the absolute u_2 times y_2 and hh the absolute v_2 times z_2;
		// the earlier values only feed them.
		hw = bxh < 0 ? -bxh : bxh;
		hh = bxw < 0 ? -bxw : bxw;

		// padX and padY act as an anchor point of zero size: CENTER on a 20 by 10 item with pads
		// 100 and 50 gives x 90 and y 45.
		applyAlignment(align, item, hh, hw, padX, padY, 0f, 0f);
		return item;

	}

	public static b_2 a(b_2 item, b_2 anchor, a_2 align) {
		float hw, hh, bxw, bxh;

		// The anchor's s_2 and t_2 are used as they are, with no conversion to stage space.
		float bx = anchor.s_2;
		float by = anchor.t_2;

		hw = item.v_2;
		hh = item.u_2 * item.y_2;
		bxw = hw * item.z_2;
		bxh = hh;

		hw = bxh < 0 ? -bxh : bxh;
		hh = bxw < 0 ? -bxw : bxw;

		bxw = anchor.y_2 * anchor.u_2;
		bxh = anchor.v_2 * anchor.z_2;

		bxw = bxw < 0 ? -bxw : bxw;
		bxh = bxh < 0 ? -bxh : bxh;

		applyAlignment(align, item, hh, hw, bx, by, bxw, bxh);
		return item;
	}

	@Deprecated
	public static b_2 b(b_2 item, b_2 anchor, a_2 align, float padX, float padY) {
		float hw, hh, bxw, bxh;
		// The anchor origin comes from anchor.a with a null actor, on a fresh Vector2 each call.
		Vector2 anchorOnStage = anchor.a((b_2) null, new Vector2());
		float bx = anchorOnStage.x;
		float by = anchorOnStage.y;

		hw = item.u_2;
		hh = item.v_2;
		bxw = item.y_2 * hw;
		bxh = item.z_2 * hh;

		hw = bxw < 0 ? -bxw : bxw;
		hh = bxh < 0 ? -bxh : bxh;

		bxw = anchor.y_2 * anchor.u_2;
		bxh = anchor.v_2 * anchor.z_2;

		bxw = bxw < 0 ? -bxw : bxw;
		bxh = bxh < 0 ? -bxh : bxh;

		applyAlignment(align, item, hh, hw, bx, by, bxw, bxh);

		item.b(padX, padY);

		return item;
	}

	/**
	 * hw and hh are the item's scaled size as absolute values. bx, by, bxw and bxh are the
	 * anchor's origin and its absolute scaled size. Positions are bottom-left based, so "top" adds
	 * bxh - hh.
	 */
	private static void applyAlignment(a_2 align, b_2 item, float hh, float hw, float bx, float by, float bxw, float bxh) {
		// NULL leaves the item where it is. Because of this early return, the NULL case in the
		// switch is never reached.
		if (align == a_2.NULL)
			return;

		long position;
		float targetX, targetY;

		// A null align throws NullPointerException at this switch.
		switch (align) {
			case NULL:
				position = Long.MAX_VALUE;
				break;

			case CENTER:
				// An anchor at 0, 0 sized 100 by 50 with an item of 20 by 10 gives x 40 and y 20.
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
				// The cast truncates the anchor's middle before the item's half height is taken
				// off: by 0 and bxh 25 give 12, not 12.5, unlike CENTER_RIGHT.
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
				// Outside cases put the item just past an edge: x = bx - hw puts its right edge on
				// the anchor's left.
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
				// Border cases centre the item on an edge: by 0, bxh 50 and hh 10 give y 45, so it
				// spans 45 to 55 across the top.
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
				// The item's middle lands on the anchor's top-right corner.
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
		if (item.y_2 < 0) {
			targetX += -item.y_2 * hw;
		}
		if (item.z_2 < 0) {
			targetY += -item.z_2 * hh;
		}

		// Only the position is set; the item's size and scale stay as they were.
		item.a(targetX, targetY);
	}

	public static e[] a(int width, int height, int cols, int rows, b_2... items) {
		// Padding 0 and alignment NULL, which centres each row in width from x 0.
		return a(width, height, cols, rows, 0, b.NULL, items);
	}

	/**
	 * Splits items into pages of rows x cols, one Group per page. Each page is laid out from the
	 * top row downwards. The last row of the last page may hold fewer than cols items.
	 */
	public static e[] a(int width, int height, int cols, int rows, int defaultPadding, b align, b_2... items) {
		// No items give an empty array and no groups.
		int len = items.length;
		ArrayList<e> elements = new ArrayList<>();
		int offset = 0;
		// starts below zero so that the first row opens a new group
		int limit = -1;

		// Every row uses the tallest item's height, so rows are evenly spaced whatever their
		// contents.
		float rowHeight = b(items);
		// rowHeight times rows: 30 and 3 give 90.
		float totalHeightWithRows = (rowHeight + 0) * rows - 0;

		// Fits the item's longer side to the matching target size and divides the other side by
		// the same ratio, so the aspect ratio is kept. For example, a 200x100 item with width 50
		// gives a = 4 and a height of 25. A zero target on the chosen side divides by zero.
		float startY = (height - totalHeightWithRows) * .5F + totalHeightWithRows;
		// With the line above, this gives the y of the top row's middle: height 200, rowHeight 30
		// and 3 rows give (200 - 90) / 2 + 90 - 15 = 130.
		startY -= rowHeight * .5F;
		float y = 0;

		e cell = null;

		while (len > 0) {
			// limit counts the rows left on the current page. When it reaches zero, a new page
			// starts at the top again.
			if (limit <= 0) {
				cell = new e();

				cell.c(width, height);
				elements.add(cell);
				y = startY;
				// limit is reset to rows here and lowered after each row, so 5 rows of items with
				// rows 2 make pages of 2, 2 and 1; rows of 0 or less open a page for every row.
				limit = rows;
			}

			// 7 items with cols 3 give rows of 3, 3 and 1.
			int ln = len >= cols ? cols : len;
			// A copied slice: a new array holding the same actors.
			b_2[] row = java.util.Arrays.copyOfRange(items, offset, offset + ln);

			// This advances by the full cols even on a short final row. len then goes to zero or
			// below and the loop ends.
			offset += cols;
			len -= cols;

			// A null align throws here; defaultPadding is the gap for both row helpers.
			switch (align) {
				case CENTER:
				case NULL:
					a(0, y, defaultPadding, width, row);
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
					Utils.notAllowed();
					break;
			}
			limit--;
			// The next row sits one rowHeight lower: 130, then 100, then 70.
			y -= 0 + rowHeight;

			// Each row goes to r.a with its page group only after its actors are placed.
			r.a(cell, row);
		}
		return elements.toArray(new e[elements.size()]);
	}

	/**
	 * Sets the actor's origin by alignment flags: LEFT/RIGHT put it on that edge, BOTTOM/TOP on
	 * that edge, otherwise it stays in the middle of that axis.
	 */
	public static void a(b_2 actor, b first, b second) {
		// The flags of both values are ORed, so LEFT with TOP gives origin 0 and v_2; if LEFT and
		// RIGHT are both set LEFT wins, as BOTTOM does over TOP.
		int flags = first.k | second.k;
		float x = (flags & b.LEFT.k) != 0 ? 0 : (flags & b.RIGHT.k) != 0 ? actor.u_2 : actor.u_2 * 0.5F;
		float y = (flags & b.BOTTOM.k) != 0 ? 0 : (flags & b.TOP.k) != 0 ? actor.v_2 : actor.v_2 * 0.5F;
		actor.d(x, y);
	}

	public static void d(b_2 item, b_2 target) {
		scaleToFit(item.u_2, item.v_2, target);
	}

	public static void scaleToFit(float width, float height, b_2 item) {
		float width1 = item.u_2;
		float height1 = item.v_2;
		// The longer side decides, and a square takes the height branch: a 100 by 300 item with
		// height 60 has ratio 5, so f gets 60 and e gets 100 / 5 = 20.
		if (width1 > height1) {
			float a = width1 / width;
			item.e(width);
			item.f(item.v_2 / a);
		} else {
			float a = height1 / height;
			item.f(height);
			item.e(item.u_2 / a);
		}
	}

	/**
	 * The values are bit flags. The corner entries are ORs of one vertical and one horizontal
	 * flag, for example TOP_LEFT = 2 | 8 = 10. Every value fits in a byte.
	 */
	public enum b {
		/**
		 * CENTER is 1, a bit that no side uses, so the origin helper treats it like NULL; TOP is 2
		 * and BOTTOM 4.
		 */
		NULL(0), CENTER(1), BOTTOM(1 << 2), TOP(1 << 1), LEFT(1 << 3), RIGHT(1 << 4),
		TOP_LEFT(TOP.k | LEFT.k), TOP_RIGHT(TOP.k | RIGHT.k),
		BOTTOM_LEFT(BOTTOM.k | LEFT.k), BOTTOM_RIGHT(BOTTOM.k | RIGHT.k)

		;
		public final byte k;

		b(int value) {
			this.k = (byte) value;
		}
	}

	public enum a_2 {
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

	/** Two floats packed into a long and back, and the larger of two. */
	private static final class MathHelper {
		static long pack(float x, float y) {
			// x fills the high 32 bits and y the low 32; the mask stops y's sign bit from
			// spreading into x's half.
			return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
		}

		static float unpack(long packed, boolean first) {
			// >>> brings x's bits down; for y the int cast keeps only the low 32 bits.
			return Float.intBitsToFloat((int) (first ? packed >>> 32 : packed));
		}

		static float max(float a, float b) {
			// Math.max gives NaN if either value is NaN, so one NaN size makes the running maximum
			// NaN.
			return Math.max(a, b);
		}
	}

	/** The entry at the index, or the fallback when the index is outside the array. */
	private static final class ArrayUtils {
		static float getOrDefault(int index, float[] values, float fallback) {
			// Negative indices fall back too, so the spacing sum's i of -1 after an empty or null
			// array takes the fallback.
			return index >= 0 && index < values.length ? values[index] : fallback;
		}
	}

	public f() {
	}
}
