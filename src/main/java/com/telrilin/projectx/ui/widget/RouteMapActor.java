/*
 * Board for the route mini game, whose touch listener turns each tap into an event on the shared
 * CellGridSetup service. The tap is snapped to the grid and compared with the point that
 * MathUtil.indexOfMin selects using a CellGridBlockedFunction. An exact hit posts a Station event
 * and blocks that point; once every point is blocked, a Target event is posted and the setup is
 * finished. Any other tap posts an arrow direction derived from its angle relative to that point.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.telrilin.projectx.minigame.CellGridBlockedFunction;
import com.telrilin.projectx.minigame.CellGridSetup;
import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.util.MathUtil;

/**
 * Route mini game board: a tap on a station cell marks that station, a tap on another cell places an arrow there.
 */
public class RouteMapActor extends e {

    h routeLayer = (h) ActorBuilder.add(this, new h()).
            at(0, 0).stretch().touchable(false).alpha(0.50f).
            done();
    CellGridSetup route = GameApp.getService(CellGridSetup.class);

    {
        a(new f() {
            @Override
            public void a(k event, float x, float y) {
                // Snaps the tap (in the board's coordinates) to the cell grid.
                x = (int) (x / route.cellSize.x) * route.cellSize.x;
                // The (int) cast truncates, so for positive taps with a cell size of 40, an x of
                // 95 becomes 2 * 40 = 80; negative values round toward zero instead.
                y = (int) (y / route.cellSize.y) * route.cellSize.y;

                CellGridSetup route = RouteMapActor.this.route;
                // Taps are ignored once the route is finished or while it is paused.
                if (route.isFinished() || route.paused) return;

                // origin is state shared on the service; every tap overwrites it, and it is reused
                // below as scratch space for the angle.
                route.origin.set(x, y);
                route.snapToGrid(route.origin);
                CellGridBlockedFunction comparator = new CellGridBlockedFunction(route);
                int cellIndex = MathUtil.indexOfMin(comparator, route.points);
                Vector2 selectedCell = route.points[cellIndex];
                // Compared as ints so that fractional parts do not prevent a match.
                if ((int) selectedCell.x == (int) route.origin.x && (int) selectedCell.y == (int) route.origin.y) {
                    // a station cell is clicked
                    route.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Station, selectedCell.x, selectedCell.y);
                    route.blocked[cellIndex] = true;

                    // Blocking a point twice leaves the count unchanged, so repeated taps on one
                    // station cannot finish the route early. Target is posted at route.offset, not
                    // at the tapped cell.
                    boolean allSet = app.lookup.CollectionUtils.countTrue(route.blocked) == route.blocked.length;
                    if (allSet) {
                        // star cell, the last active station
                        route.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Target, route.offset.x, route.offset.y);
                        route.finish();
                    }
                } else {
                    // an arrow cell is clicked
                    Vector2 newCell = route.points[cellIndex];
                    // origin becomes the vector from the chosen point to the tap, its angle is
                    // shifted by 45 degrees, and the point is added back so origin again holds the
                    // tapped cell for the event. For example, a tap straight above the point has
                    // angle 90, and 90 - 45 = 45 posts Arrow_Down.
                    route.origin.sub(newCell);
                    float angle = MathUtil.normalizeDegrees(route.origin.angle() - 45);
                    angle = Math.round(angle);
                    route.origin.add(newCell);
                    // Each range spans 90 degrees, and the checks are separate ifs rather than
                    // else branches.
                    if (MathUtil.isInRange(angle, 0, 89)) route.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Arrow_Down, route.origin.x, route.origin.y);
                    if (MathUtil.isInRange(angle, 90, 179)) route.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Arrow_Right, route.origin.x, route.origin.y);
                    if (MathUtil.isInRange(angle, 180, 269)) route.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Arrow_Up, route.origin.x, route.origin.y);
                    if (MathUtil.isInRange(angle, 270, 360)) route.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Arrow_Left, route.origin.x, route.origin.y);
                }
            }
        });
    }
}
