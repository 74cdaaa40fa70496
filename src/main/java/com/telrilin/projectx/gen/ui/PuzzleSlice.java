/*
 * Models one movable piece of a polygon puzzle. Its n_() calls the parent's n_ and then turns the
 * vertex array into PuzzlePoint objects. The neighbours and links fields are public and are not
 * assigned anywhere in this class. The q() override passes the slice to MinigameService under the
 * scheduled flag. Selection fires a property change, and the highlight effect is attached or
 * released only when its state changes.
 */
package com.telrilin.projectx.gen.ui;

import cm.common.gdx.ColorHelper;
import cm.common.gdx.widget.Selectable;
import cm.common.gdx.widget.WidgetBuilder;
import app.core2.GameApp;
import cm.common.gdx.collections.CollectionUtils;
import cm.common.util.Colorable;
import cm.common.util.NumberUtils;
import cm.common.util.array.EqualityPredicate;
import cm.common.util.array.Indexed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.f;
import com.telrilin.projectx.api.minigames.MinigameService;
import com.telrilin.projectx.effects.highlight.HighlightEffect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PuzzleSlice extends PolygonComponent<Object> implements Selectable, Indexed, Colorable {
		public enum State {// @off
			Initial,
			Connected,
			Near,
			Free;
		} // @on

        public enum PointType {
                SidePoint, HasConnection;
        }

        public enum PointStatus {// @off
                PointDisconnected(-16776961),
                PointConnectedToAllPossiblePoints(-65281),
                PointConnectedToSomePossiblePoints(65535),
                PointHasNoConnections(0x101010ff);
                public final int color;

				private PointStatus(int color) {
					this.color = color;
				}
        }// @on

        /**
         * For each point of o1, removes every connection that equals a point of o2, and updates
         * that point's status after each removal. Only o1's points change; o2 is read only.
         */
        public static EqualityPredicate<PuzzleSlice, PuzzleSlice> connectionRemover = new EqualityPredicate<PuzzleSlice, PuzzleSlice>() {
                @Override
                public boolean test(PuzzleSlice o1, PuzzleSlice o2) {
                        for (PuzzlePoint p1 : o1.points) {
                                for (PuzzlePoint p2 : o2.points) {
                                        if (p1.connections.remove(p2)) {
                                                // Example: p1 has connections [A, B] and B equals a
                                                // point of o2. Removing B leaves [A], so the status
                                                // becomes PointConnectedToSomePossiblePoints. When A
                                                // is later removed the list is empty, so the status
                                                // becomes PointConnectedToAllPossiblePoints.
                                                p1.status = p1.connections.size() == 0 ? PointStatus.PointConnectedToAllPossiblePoints : PointStatus.PointConnectedToSomePossiblePoints;
                                        }
                                }
                        }
                        // The result is always false, so the test never reports a match and all of
                        // its work lies in the removals above.
                        return false;
                }
        };
        /**
         * Written by setIndex and set back to 0 by setState(Initial).
         */
        public int index;
        public boolean selected;
        public List<PuzzlePoint> points;
        public List<PuzzleSlice> neighbours;
        MinigameService minigameService = GameApp.getService(MinigameService.class);

        /**
         * Orders slices by view s_2, breaking ties by t_2.
         */
        static Comparator<PuzzleSlice> positionComparator = new Comparator<PuzzleSlice>() {
                @Override
                public int compare(PuzzleSlice o1, PuzzleSlice o2) {
                        int result = NumberUtils.compare(o1.view.s_2, o2.view.s_2);
                        return result == 0 ? NumberUtils.compare(o1.view.t_2, o2.view.t_2) : result;
                }
        };

        private HighlightEffect highlight;

        /**
         * Stays null until assigned from outside this class; isConnectedTo reads it.
         */
        public SliceLink[] links = null;
        public boolean scheduled = false;
        /**
         * The move hook q() reports to MinigameService only while scheduled is false, and this
         * task clears the flag again.
         */
        public final Runnable resetTask = new Runnable() {
                @Override
                public void run() {
                        scheduled = false;
                }
        };
        public State state = State.Initial;

        public com.badlogic.gdx.scenes.scene2d.ui.i view = WidgetBuilder.<com.badlogic.gdx.scenes.scene2d.ui.i> create(this)
                        .owner((com.badlogic.gdx.scenes.scene2d.ui.c) this).fill().build();

        /**
         * Reads both coordinate arrays as consecutive pairs and counts every pair of this slice
         * that NumberUtils.isEqual matches to a pair of right. Example: this has (0,0) and (10,0),
         * and right has (10,0) and (10,10), so the result is 1. A pair repeated in either array is
         * counted once for each repeat.
         */
        public final int countCoincidentPoints(PuzzleSlice right) {
                int result = 0;
                float[] lefts = J.a();
                float[] rights = right.J.a();
                for (int i = 0, n = lefts.length; i < n; i += 2) {
                        for (int j = 0, m = rights.length; j < m; j += 2) {
                                float left1 = lefts[i];
                                float left2 = lefts[i + 1];
                                float right1 = rights[j];
                                float right2 = rights[j + 1];
                                if (NumberUtils.isEqual(left1, right1) && NumberUtils.isEqual(left2, right2)) {
                                        result++;
                                }
                        }
                }

                return result;
        }

	@Override
	public final void setColorName(String colorName) {
		view.b(colorName);
		com.badlogic.gdx.scenes.scene2d.r.a(0.0F, 0.0F, view);
        J.b(0.0F, 0.0F);
        f.c(this, view);
	}

	@Override
	public final void n_() {
		super.n_();
		// Each call rebuilds the list from the current vertices, so points and connections held
		// from an earlier call are dropped.
		points = createPoints(this, "init_" + p_3);
	}

        private static ArrayList<PuzzlePoint> createPoints(PuzzleSlice slice, String sliceName) {
                ArrayList<PuzzlePoint> result = new ArrayList<PuzzlePoint>();

                // Steps two floats at a time, so the vertex at indices 2k and 2k+1 becomes point
                // k. Example: an array of length 8 gives four points, indexed 0 to 3.
                float[] points = slice.J.a;
                for (int i = 0; i < points.length; i += 2) {
                        float x = points[i];
                        float y = points[i + 1];
                        PuzzlePoint puzzlePoint = new PuzzlePoint(x, y);
                        puzzlePoint.slice = slice;
                        // The vertex at indices 6 and 7 is named sliceName followed by ":3", and
                        // setIndex gives it index 3.
                        puzzlePoint.name = sliceName + ":" + i / 2;
						puzzlePoint.setIndex(i / 2);
						result.add(puzzlePoint);
					}

                return result;
        }

        public final Vector2 offsetTo(PuzzleSlice target) {
                // Yields target minus this on s_2 and t_2. For example, this at 10 and 5 with
                // target at 30 and 0 gives (20, -5). The returned vector is the same Vector2.X
                // object on every call, so a caller that keeps it sees it overwritten by the next
                // call.
                Vector2 result = Vector2.X.setZero_2();
                result.set(target.s_2 - s_2, target.t_2 - t_2);

                return result;
        }

        public final List<PuzzleSlice> getNeighbours() {
                // A null field is reported as Collections.emptyList(), so callers can iterate
                // without a null check. That list is immutable, though, and adding to it throws
                // UnsupportedOperationException.
                return neighbours == null ? Collections.<PuzzleSlice> emptyList() : neighbours;
        }

        public final boolean checkNeighbours() {
                CollectionUtils.validate(neighbours);
                for (PuzzleSlice neighbour : neighbours) {
                }
                return true;
        }

        @Override
        protected final void q() {
                super.q();
                if (!scheduled) {
                        MinigameService.onSliceMoved(this);
                }
        }

	public final void setState(State state) {
		this.state = state;
		// Only Initial resets index to 0; every other state keeps the current index.
		switch (state) {
		case Initial:
			index = 0;
			break;
		default:
			break;
		}
	}

	@Override
	public final void setIndex(int indexId) {
		index = indexId;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final void setSelected(boolean status) {
		selected = status;
		// The field is updated before the change is announced, so anything reading isSelected
		// during the notification sees the new value.
		ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Selection, null, E);
	}

	public final boolean isConnectedTo(PuzzleSlice term) {
		try {
			// Compares targets by identity. While links is null, or if a link is null, the loop
			// throws; the exception is printed and the result is false, even if a later link would
			// have matched.
			for (SliceLink link : links) {
				if (link.target == term)
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final void setHighlighted(boolean highlighted) {
		// An effect is created only when highlighting is turned on and none exists, and it is
		// released only when highlighting is turned off and one exists. Repeating the same call
		// therefore does nothing.
		if (highlighted && highlight == null) {
			highlight = com.badlogic.gdx.utils.h.b(HighlightEffect.class);
			highlight.a = false;
			ColorHelper.setColor(highlight, -2659329);
			highlight.b(1.2f);
			highlight.a(view);
			com.badlogic.gdx.scenes.scene2d.r.f(highlight);
		} else if (!highlighted && highlight != null) {
			highlight.h();
			com.badlogic.gdx.utils.h.a(highlight);
			highlight = null;
		}
	}

}
