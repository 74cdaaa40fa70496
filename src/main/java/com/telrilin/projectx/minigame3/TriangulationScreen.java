/*
 * Runs a triangulation minigame screen. buildLayout loads the scene and reads the grid size from
 * the route map actor's name. It then randomly places three station points in the shared
 * CellGridSetup, plus an offset point inside their triangle, and builds one StationCell per grid
 * square. setConfig handles notices whose id matches CellGridSetup.eventPrefix: each carries a
 * cell type and local coordinates. Stations extend the trail and fill polygon and advance the
 * progress bar, while arrows disable part of the grid and flash a highlight strip. getCell maps
 * grid coordinates to the cells array through toIndex, so that array must hold gridSize.x *
 * gridSize.y cells.
 */
package com.telrilin.projectx.minigame3;

import app.core.PropertyReader;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.collections.Geometry;
import app.util.MathUtil;
import app.util.TriangleMath;
import app.util.Callbacks;
import app.lookup.IndexConsumer.IndexConsumers;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.aa;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.minigame.CellGridSetup;
import com.telrilin.projectx.minigame.CellGridDebugRunnable;
import com.telrilin.projectx.minigame.CellGridSetup.CellType;
import com.telrilin.projectx.path.shape.draw.TrailActor;
import com.telrilin.projectx.activity.TriangulationActivity;
import com.telrilin.projectx.activity.TriangulationContext;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.ui.widget.StationCell;
import com.telrilin.projectx.ui.widget.RouteMapActor;

import java.util.ArrayList;

/**
 * Screen whose grid state lives in the CellGridSetup service. The screen only mirrors that state
 * into StationCell widgets, the trail, the overlays and the progress bar.
 */
public class TriangulationScreen extends MinigameScene {

    private aa greenOverlay;
    private aa arrowOverlay;
    private TrailActor greenPoint;
    /**
     * Fetched from GameApp at construction, so this screen reads and writes the same CellGridSetup
     * instance that getPresenter returns.
     */
    private CellGridSetup triangulation = GameApp.getService(CellGridSetup.class);
    /**
     * One widget per grid square, stored in the order given by triangulation.toIndex(x, y);
     * getCell relies on that order.
     */
    private StationCell[] cells;
    private NamedActorGroup triangulationComponent;
    /**
     * Cells that have received a Station notice since the last build; setConfig marks them as
     * Station again after any bulk reset of cell states.
     */
    private ArrayList<StationCell> stationCells;
    private b_2 sceneHost;
    /**
     * Flat list of station positions as x, y pairs, so its length divided by two is the number of
     * stations placed so far (2, 4, 6 for one, two, three).
     */
    private float[] pointCoords;

    public TriangulationScreen() {
        // CONSTRUCT
        ActorBuilder.Builder overlayBuilder = ActorBuilder.add(this, new aa());
        overlayBuilder.get().b(0.35686275F, 0.77647066F, 0.39607847F, 0.40000004F);
        greenOverlay = (aa) overlayBuilder.position(0.0F, 0.0F).done();
        greenPoint = (TrailActor) ActorBuilder.add(this, new TrailActor()).position(0.0F, 0.0F).done();
        greenPoint.setName("base-main>triangulation-green-point");
        arrowOverlay = (aa) ActorBuilder.add(this, new aa()).color(Color.YELLOW).alpha(0.23F).visible(false).position(0.0F, 0.0F).done();
        // BUILD
        pointCoords = ArrayUtils.EMPTY_FLOATS;
        stationCells = new ArrayList<>();
        // Ties notices to CellGridSetup; setConfig only acts on those whose id matches
        // CellGridSetup.eventPrefix.
        setNoticeProducers(new Class[]{CellGridSetup.class});
    }

    @Override
    protected final void buildLayout() {
        greenPoint.stepLength = 3.0F;
        TriangulationActivity question = (TriangulationActivity) getInfo();
        String photoPlace = question.targetImage;
        String config = question.resourceId;
        // Falls back to the default scene id when the activity names no resource, and the same id
        // is used later to load the cell widget.
        if (TextUtils2.isEmpty((CharSequence) config)) config = "base.minigame.triangulation";
        ActorBuilder.Builder<NamedActorGroup> maskBuilder = loadScene(config);

        // Called with the component from any previous build before the field is overwritten by the
        // newly loaded scene.
        com.badlogic.gdx.scenes.scene2d.r.e(new b_2[]{triangulationComponent});
        triangulationComponent = (NamedActorGroup) maskBuilder.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).done();
        hideActor("photoComponent");
        setActorEnabled(false, "photoComponent");
        // РАЗМЕЩАЕМ ФОТО В СЦЕНЕ
        com.badlogic.gdx.scenes.scene2d.ui.i image = (com.badlogic.gdx.scenes.scene2d.ui.i) triangulationComponent.findActor("photo_place");
        // The placeholder's u_2 and v_2 are read before the new picture is assigned and passed
        // back to r.d afterwards, so swapping the picture does not change them.
        float x = image.u_2;
        float y = image.v_2;
        image.b(photoPlace);
        com.badlogic.gdx.scenes.scene2d.r.d(image, x, y);
        image.a(ak.fit);
        setTextOf("suspects_name", dataManager.getLocalizedText(null, question.subjectText));
        setTextOf("suspects_status", dataManager.getLocalizedText(null, question.statusText));
        greenPoint.marker.h(0.5F);
        // COLLECT DATA
        this.sceneHost = findActorByClass(RouteMapActor.class);
        CellGridSetup triangulation = this.triangulation;
        b_2 sceneHost = this.sceneHost;
        triangulation.sizeFactor = 1.6F;
        // grid dimensions come from the field's name
        String[] nameParts = sceneHost.p_3.split("_");
        int parsedColumns = TextUtils2.parseIntOr(ArrayUtils.getAt(1, nameParts), 0);
        int parsedRows = TextUtils2.parseIntOr(ArrayUtils.getLast(nameParts), 0);
        triangulation.gridSize.set(parsedColumns, parsedRows);
        // Cell size is the host size divided evenly by the grid; a 400 by 300 host with an 8 by 6
        // grid yields 50 by 50 cells.
        float cellWidth = sceneHost.u_2 / triangulation.gridSize.x;
        float cellHeight = sceneHost.v_2 / triangulation.gridSize.y;
        triangulation.cellSize.set(cellWidth, cellHeight);

        // pick three station cells forming a triangle with no angle above 130 degrees
        // whose target point lies inside it, retrying until one is found
        CellGridSetup api = this.triangulation;
        // Clears every blocked flag before choosing points, so no block from a previous round
        // carries over.
        ArrayUtils.fill(false, api.blocked);
        while (true) {
            // Distance bounds for the random points. With clamp called value-first as in
            // clampToBounds, an 8 by 6 grid with 50-wide cells gives minFactor 3, size 5, minDist
            // 15 and maxDist 5 * 50 = 250.
            float minFactor = MathUtil.clamp(3.0F, 1.0F, api.gridSize.x - 1.0F);
            int size = (int) (Math.min(api.gridSize.x, api.gridSize.y) - 1.0F);
            float sizeValue = size;
            int minDist = (int) (minFactor * sizeValue);
            int maxDist = (int) (MathUtil.clamp(5.0F, minFactor, sizeValue) * api.cellSize.x);
            new StringBuilder("TriangulationApi.randomSetup() minDist ").append(minDist).append(" maxDist ").append(maxDist)
                    .append(" size ").append(size);
            // Each pass of the outer loop starts over with a fresh point A; all failure paths
            // below break back to here.
            api.randomizeCell(api.pointA);
            int attemptsB = 0;
            while (true) {
                // On the first pass pointB still holds whatever it held before, so it is only
                // accepted if that old value already lies within the distance range.
                float dst = api.pointA.dst(api.pointB);
                float minDistValue = minDist;
                float maxDistValue = maxDist;
                if (!MathUtil.isInRange(dst, minDistValue, maxDistValue)) {
                    // After 100 rerolls of B without a distance in range, the break leaves this
                    // loop and the outer loop picks a new A.
                    if (++attemptsB <= 100) {
                        api.randomizeCell(api.pointB);
                        continue;
                    }
                    break;
                }
                int attemptsC = 0;
                // Up to 100 tries for C. C must lie within the range from both A and B, making all
                // three sides of the triangle in range.
                while (++attemptsC <= 100) {
                    api.randomizeCell(api.pointC);
                    if (MathUtil.isInRange(api.pointA.dst(api.pointC), minDistValue, maxDistValue)
                            && MathUtil.isInRange(api.pointB.dst(api.pointC), minDistValue, maxDistValue)) {
                        // scratchA is a shared static instance, so every side, angle and the
                        // solved flag are reset first. Only setFromPoints on these three points
                        // can then mark it solved.
                        TriangleMath triangle = TriangleMath.scratchA;
                        triangle.sideA = Float.NaN;
                        triangle.sideB = Float.NaN;
                        triangle.sideC = Float.NaN;
                        triangle.angleA = Float.NaN;
                        triangle.angleB = Float.NaN;
                        triangle.angleG = Float.NaN;
                        triangle.solved = false;
                        triangle.setFromPoints(api.pointA.x, api.pointA.y, api.pointB.x, api.pointB.y, api.pointC.x, api.pointC.y);
                        if (triangle.solved) {
                            // Each angle is tested with !(angle > 130), so an angle of exactly 130
                            // passes. An angle computed as NaN also passes, because the comparison
                            // is false.
                            if (!(triangle.angleA > 130.0F)) {
                                if (!(triangle.angleB > 130.0F)) {
                                    if (!(triangle.angleG > 130.0F)) {
                                        api.offset.set(api.pointA);
                                        // B and C are made relative to A so their angles and
                                        // lengths describe the triangle's edges from A.
                                        api.pointB.sub(api.pointA);
                                        api.pointC.sub(api.pointA);
                                        api.offset.set(10.0F, 10.0F);
                                        float angleC = api.pointC.angle();
                                        float angleB = api.pointB.angle();
                                        // Sets the direction halfway between the directions of AC
                                        // and AB. If AC points at 10 degrees and AB at 70, and
                                        // normalizeDegrees leaves 60 unchanged, the result is 10 +
                                        // 60 / 2 = 40 degrees.
                                        api.offset.setAngle(angleC + MathUtil.normalizeDegrees(angleB - angleC) / 2.0F);
                                        // The length is half the longer of the two edges from A,
                                        // giving a point partway into the angle at A before it is
                                        // snapped to the grid.
                                        api.offset.setLength_2(Math.max(api.pointB.len(), api.pointC.len()) / 2.0F);
                                        api.snapToGrid(api.offset);
                                        // Moves B, C and the snapped offset back to absolute
                                        // positions, undoing the subtraction above.
                                        api.pointB.add(api.pointA);
                                        api.pointC.add(api.pointA);
                                        api.offset.add(api.pointA);
                                        Vector2 point = api.offset;
                                        Vector2 v1 = api.pointA;
                                        Vector2 v2 = api.pointB;
                                        Vector2 v3 = api.pointC;
                                        new StringBuilder("Utils.isPointInTriangle(point) ").append(point);
                                        new StringBuilder("Utils.isPointInTriangle(v1) ").append(v1);
                                        new StringBuilder("Utils.isPointInTriangle(v2) ").append(v2);
                                        new StringBuilder("Utils.isPointInTriangle(v3) ").append(v3);
                                        // Point-in-triangle test: the point counts as inside when
                                        // all three cross products fall on the same side of zero.
                                        // A zero product counts as non-negative, like a positive
                                        // one.
                                        boolean side1 = Geometry.cross(point, v1, v2) < 0.0F;
                                        boolean side2 = Geometry.cross(point, v2, v3) < 0.0F;
                                        boolean side3 = Geometry.cross(point, v3, v1) < 0.0F;
                                        // Only this branch ends the search. If the snapped point
                                        // falls outside, the break drops back through the loops to
                                        // a new A.
                                        if (side1 == side2 && side2 == side3) {
                                            new StringBuilder("CellGridSetup.randomSetup() ")
                                                    .append(PropertyReader.getBoolean("debugTriang"));
                                            if (PropertyReader.getBoolean("debugTriang")) {
                                                GameApp.postSync(new CellGridDebugRunnable(api));
                                            }
                                            // From here the screen is reset for a fresh round: the
                                            // state is reset, the overlay and trail are emptied,
                                            // and the progress bar is animated to 0.
                                            api.reset();
                                            greenOverlay.a((float[]) null);
                                            pointCoords = ArrayUtils.EMPTY_FLOATS;
                                            greenPoint.a(pointCoords);
                                            animateProgress(0.0F);
                                            int gridW = (int) this.triangulation.gridSize.x;
                                            int gridH = (int) this.triangulation.gridSize.y;
                                            int cellW = (int) this.triangulation.cellSize.x;
                                            int cellH = (int) this.triangulation.cellSize.y;
                                            // build
                                            com.badlogic.gdx.scenes.scene2d.r.e(cells);
                                            Callbacks.Supplier<StationCell> cellSupplier = GameApp.getService(GameScreenManager.class).loadWidget(config, "cell");
                                            // Creates exactly gridW * gridH widgets from the
                                            // scene's "cell" template, matching the index range of
                                            // toIndex.
                                            cells = ContainerUtils.newArray(StationCell.class, cellSupplier, gridW * gridH);
                                            for (StationCell cell : cells) {
                                                ActorBuilder.add(this, cell).size(cellW, cellH).touchable(true);
                                            }
                                            // Gives each cell its position in the array, starting
                                            // at 0.
                                            IndexConsumers.acceptAllFrom(0, cells);
                                            // feed a cells
                                            ContainerUtils.feedEachValue(cells, CellType.Normal);
                                            // Runs after every cell is set to Normal, so each cell
                                            // starts the round in the Normal state with its index
                                            // as its text.
                                            fillCellLabels();
                                            com.badlogic.gdx.scenes.scene2d.j[] groups = com.badlogic.gdx.scenes.scene2d.f.a(cellW
                                                    * gridW, cellH * gridH, gridW, gridH, cells);
                                            com.badlogic.gdx.scenes.scene2d.r.a(this, groups);
                                            com.badlogic.gdx.scenes.scene2d.r.k(groups);
                                            final Vector2 field = this.sceneHost.b(new Vector2());
                                            com.badlogic.gdx.scenes.scene2d.r.b(field.x, field.y, groups);
                                            // No station has been placed yet in the new round.
                                            stationCells.clear();
                                            return;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    private void fillCellLabels() {
        for (int x = 0, w = (int) triangulation.gridSize.x; x < w; x++) {
            for (int y = 0, h = (int) triangulation.gridSize.y; y < h; y++) {
                // Each cell's text ends up as its toIndex value; the second setText replaces the
                // first.
                getCell(x, y).setText(triangulation.toIndex(x, y) + ". x: " + x + " y: " + y);
                getCell(x, y).setText("" + triangulation.toIndex(x, y));
            }
        }
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        // Only notices carrying CellGridSetup.eventPrefix are handled; every notice still passes
        // through the parent handler first.
        if (notice.matchesId(CellGridSetup.eventPrefix)) {
            float localX = notice.argFloat(1);
            float localY = notice.argFloat(2);
            // Grid indices come from truncated integer division by the cell size. For example,
            // localX 120 with 50-wide cells gives column 2.
            int gridX = (int) localX / (int) triangulation.cellSize.x;
            int gridY = (int) localY / (int) triangulation.cellSize.y;
            // Flips the row because rows run the opposite way in the notice coordinates. With 6
            // rows, a local row of 2 becomes grid row 6 - 2 - 1 = 3.
            gridY = (int) triangulation.gridSize.y - gridY - 1;
            final Vector2 field = sceneHost.b(new Vector2());
            // The offset from field is applied only after the grid indices are taken, so the
            // indices use the unshifted local values.
            localX = field.x + (localX);
            localY = field.y + (localY);
            new StringBuilder("TriangulationScreen.consumeNotice() ").append(notice);
            CellType state = (CellType) notice.rawArg(0);
            float centerX = triangulation.cellSize.x / 2;
            float centerY = triangulation.cellSize.y / 2;
            // The cell takes the notice's state first; some branches below change cell states
            // again.
            getCell(gridX, gridY).setState(state);
            switch (state) {
                case Normal:
                    break;
                case Target:
                    setActorEnabled(true, "photoComponent");
                    break;
                case Station: {
                    // Every cell returns to Normal when a station is placed, which clears any
                    // disabled or arrow marks. The final feedAll call then marks the stations
                    // again.
                    ContainerUtils.feedEachValue(cells, CellType.Normal);
                    arrowOverlay.i();
                    arrowOverlay.b(false);
                    // add points
                    pointCoords = ArrayUtils.concat(pointCoords, new float[]{localX, localY});
                    greenPoint.a(pointCoords);
                    com.badlogic.gdx.scenes.scene2d.r.a(centerX, centerY, greenPoint);
                    com.badlogic.gdx.scenes.scene2d.r.a(centerX, centerY, greenOverlay);
                    // The fill polygon appears only once three points (six floats) exist; with
                    // fewer, it is given null.
                    greenOverlay.a(pointCoords.length >= 6 ? pointCoords : null);
                    stationCells.add(getCell(gridX, gridY));
                    // Progress steps once per station: 0.33, 0.66 and then 0.97 for the third. A
                    // fourth or later station falls to default and leaves the progress bar
                    // unchanged.
                    switch (pointCoords.length) {
                        case 2:
                            animateProgress(0.33f);
                            ContainerUtils.feedEachValue(cells, CellType.Normal);
                            break;
                        case 4:
                            animateProgress(0.66f);
                            greenPoint.maxLength = 0;
                            greenPoint.a(com.badlogic.gdx.scenes.scene2d.a.r.a(greenPoint.getLength(), 0.4f));
                            ContainerUtils.feedEachValue(cells, CellType.Normal);
                            break;
                        case 6:
                            animateProgress(0.97f);
                            // complete indicator
                            greenPoint.a(com.badlogic.gdx.scenes.scene2d.a.r.a(greenPoint.getLength(), 0.8f));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case Arrow_Left: {
                    new StringBuilder("TriangulationScreen.consumeNotice(ADASD ) ").append(gridX).append(" ")
                            .append(gridY);
                    // Arrow_Left disables the arrow's column and everything to its right. The
                    // arrow cell is then given its state again, because it was disabled along with
                    // the rest.
                    disableCellsInDirection(CellType.Arrow_Left, gridX, gridY);
                    getCell(gridX, gridY).setState(CellType.Arrow_Left);
                    // indicator
                    arrowOverlay.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(5.0F),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                    // Highlight quad running from the cell's right edge 10000 units to the left
                    // and one cell high. clampToBounds cuts it at the host's edge, so it covers
                    // the arrow cell and everything on its left.
                    arrowOverlay.a(clampToBounds(localX + triangulation.cellSize.x, localY, localX - 10000.0F, localY, localX - 10000.0F, localY + triangulation.cellSize.y, localX + triangulation.cellSize.x, localY + triangulation.cellSize.y));
                    com.badlogic.gdx.scenes.scene2d.r.e(arrowOverlay, centerX, centerY);
                    break;
                }
                case Arrow_Right: {
                    new StringBuilder("TriangulationScreen.consumeNotice(ADASD ) ").append(gridX).append(" ")
                            .append(gridY);
                    // Arrow_Right disables columns 0 through the arrow's column, which is the
                    // arrow's own column and every column before it.
                    disableCellsInDirection(CellType.Arrow_Right, gridX, gridY);
                    getCell(gridX, gridY).setState(CellType.Arrow_Right);
                    // indicator
                    arrowOverlay.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(5.0F),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                    // Quad from the cell's left edge stretching 10000 units to the right, clamped
                    // to the host.
                    arrowOverlay.a(clampToBounds(localX, localY, localX + 10000.0F, localY, localX + 10000.0F, localY + triangulation.cellSize.y, localX, localY + triangulation.cellSize.y));
                    com.badlogic.gdx.scenes.scene2d.r.e(arrowOverlay, centerX, centerY);
                    break;
                }
                case Arrow_Up: {
                    new StringBuilder("TriangulationScreen.consumeNotice(ADASD ) ").append(gridX).append(" ")
                            .append(gridY);
                    // Arrow_Up disables rows from the arrow's row up to the last row index.
                    disableCellsInDirection(CellType.Arrow_Up, gridX, gridY);
                    getCell(gridX, gridY).setState(CellType.Arrow_Up);
                    // indicator
                    arrowOverlay.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(5.0F),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                    // Quad one cell wide rising 10000 units from the cell's lower edge, clamped to
                    // the host.
                    arrowOverlay.a(clampToBounds(localX, localY, localX + triangulation.cellSize.x, localY, localX + triangulation.cellSize.x, localY + 10000.0F, localX, localY + 10000.0F));
                    com.badlogic.gdx.scenes.scene2d.r.e(arrowOverlay, centerX, centerY);
                    break;
                }
                case Arrow_Down: {
                    new StringBuilder("TriangulationScreen.consumeNotice(ADASD ) ").append(gridX).append(" ")
                            .append(gridY);
                    // Arrow_Down disables rows 0 through the arrow's row.
                    disableCellsInDirection(CellType.Arrow_Down, gridX, gridY);
                    getCell(gridX, gridY).setState(CellType.Arrow_Down);
                    // indicator
                    arrowOverlay.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(5.0F),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                    // Quad one cell wide starting at the cell's upper edge and reaching 10000
                    // units down, clamped to the host.
                    arrowOverlay.a(clampToBounds(localX, localY + triangulation.cellSize.y, localX + triangulation.cellSize.x, localY + triangulation.cellSize.y, localX + triangulation.cellSize.x, localY - 10000.0F, localX, localY - 10000.0F));
                    com.badlogic.gdx.scenes.scene2d.r.e(arrowOverlay, centerX, centerY);
                    break;
                }
                default:
                    break;
            }
            // Runs after every branch, so cells recorded as stations show as Station even if a
            // reset or a disable above changed them.
            ContainerUtils.feedAll(stationCells, CellType.Station);
        }
    }

    /**
     * Disables the arrow's own cell and the whole half of the grid on the opposite side from the
     * arrow. For a grid 8 wide with x 3, Arrow_Left disables columns 3 to 7, while Arrow_Right
     * disables columns 0 to 3.
     */
    private void disableCellsInDirection(CellType state, int x, int y) {
        int width = (int) triangulation.gridSize.x;
        int height = (int) triangulation.gridSize.y;
        switch (state) {
            case Arrow_Left: {
                for (int cellX = x; cellX < width; cellX++) {
                    for (int cellY = 0; cellY < height; cellY++) {
                        disableCell(cellX, cellY);
                    }
                }
                break;
            }
            case Arrow_Right: {
                for (int cellX = 0; cellX < x + 1; cellX++) {
                    for (int cellY = 0; cellY < height; cellY++) {
                        disableCell(cellX, cellY);
                    }
                }
                break;
            }
            case Arrow_Up: {
                for (int cellX = 0; cellX < width; cellX++) {
                    for (int cellY = y; cellY < height; cellY++) {
                        disableCell(cellX, cellY);
                    }
                }
                break;
            }
            case Arrow_Down: {
                for (int cellX = 0; cellX < width; cellX++) {
                    for (int cellY = 0; cellY < y + 1; cellY++) {
                        disableCell(cellX, cellY);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void disableCell(int x, int y) {
        getCell(x, y).setState(CellType.Disabled);
    }

    private StationCell getCell(int x, int y) {
        // Assumes x and y lie inside gridSize and that cells was built for the current grid size.
        return cells[triangulation.toIndex(x, y)];
    }


    @Override
    protected final String getTitle() {
        // The title, description and subtitle all look up the stage by the activityId of this
        // screen's key. Title returns the stage's resultImage; the other two return localized
        // text.
        TriangulationContext question = (TriangulationContext) getKey();
        TriangulationActivity data = dataManager.findStageById(question.activityId);
        return data.resultImage;
    }

    @Override
    protected final String getDescription() {
        TriangulationContext question = (TriangulationContext) getKey();
        TriangulationActivity data = dataManager.findStageById(question.activityId);
        return L10n.get(dataManager.getCurrentChapterId(), data.resultText);
    }

    @Override
    protected final String getSubtitle() {
        TriangulationContext question = (TriangulationContext) getKey();
        TriangulationActivity data = dataManager.findStageById(question.activityId);
        return L10n.get(dataManager.getCurrentChapterId(), data.hudText);
    }

    /**
     * Clamps each x, y pair in place to the host's range: x to s_2 through p(), and y to t_2
     * through o(). It returns the same array. Callers always pass an even number of values; an odd
     * count would read past the end.
     */
    private float[] clampToBounds(float... args) {
        for (int i = 0; i < args.length; i = i + 2) {
            args[i] = MathUtil.clamp(args[i], sceneHost.s_2, sceneHost.p());
            args[i + 1] = MathUtil.clamp(args[i + 1], sceneHost.t_2, sceneHost.o());
        }
        return args;
    }

    private void animateProgress(float value) {
        // Any running animation on the progress actor is cleared first, so a new call replaces the
        // one in flight.
        findActorById("progress").i();
        // Moves to value over 0.5 seconds, then briefly to value + 0.02 and back over 0.2 seconds
        // each. For the third station this touches 0.99 before settling on 0.97.
        findActorById("progress").a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.r.a(value, 0.5F),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(com.badlogic.gdx.scenes.scene2d.a.r.a(0.02F + value, 0.2F),
                        com.badlogic.gdx.scenes.scene2d.a.r.a(value, 0.2F))));
    }

    @Override
    protected final Consumer getPresenter() {
        // Returns the same CellGridSetup service the screen draws from and sends the setup to.
        return triangulation;
    }
}
