/*
 * Shows the chemical analysis minigame by mirroring MoleculeGame notices as widgets on the stage.
 * Each generated item becomes a flask (ItemPanelWidget) or a slot (ItemSlotWidget). Every widget
 * is kept in objects, and flasks and slots are also kept in their own lists. Each widget is tied
 * to the table actor named after its molecule's formula. Selecting a flask and then clicking a
 * slot that forms a matching pair moves the flask onto the slot and asks MoleculeGame to capture
 * the pair. The game then answers with capture, enter, exit and removal notices that move, show or
 * drop widgets. The progress label and the result texts come from notice counts and from puzzle
 * data found by the context's activity id.
 */
package com.telrilin.projectx.minigame3;

import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.notice.Notice;
import app.events.ActorBuilder;
import app.screen.ScreenLayout;
import app.util.Selectable;
import com.telrilin.projectx.minigame.TimedStage;
import app.util.TextFormat;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a.ac;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.p;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d.a_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.minigame.MoleculeGame;
import com.telrilin.projectx.minigame.item.BoundsClamp;
import com.telrilin.projectx.minigame.item.ItemMotion;
import com.telrilin.projectx.minigame.item.ItemPanelWidget;
import com.telrilin.projectx.minigame.item.ItemSlotWidget;
import com.telrilin.projectx.minigame.item.MiniGameActor;
import com.telrilin.projectx.minigame.item.MiniGameSceneItem;
import com.telrilin.projectx.scene.Scenes;

import java.util.ArrayList;

/**The screen used to solve the chemical analysis minigames*/
public class ChemicalAnalysisScreen extends MinigameScene {
    /**
     * The vertical distance slots travel when entering or leaving, scaled by screen height; for
     * example a height ratio of 0.5 gives 250.
     */
    private static final int OBJECT_SPACING = (int)(500.0f * ScreenLayout.heightRatio);
    
    /**
     * A black filled backdrop; buildLayout gives it the listener that deselects every flask.
     */
    private h hud2 = (h)ActorBuilder.of(this, new h())
            .color(Color.BLACK)
            .fill()
            .build();
    
    protected final MoleculeGame chemistry = GameApp.getService(MoleculeGame.class);
    protected final ItemMotion analysisModel = GameApp.getService(ItemMotion.class);
            
    /**The separate banks of objects moving within the scene*/
    private ArrayList<MiniGameActor> objects = new ArrayList();
    private ArrayList<ItemSlotWidget> selectables = new ArrayList();
    /**
     * Widgets are removed from and cleared out of all three lists together (removeFromAll,
     * clearAll), so the subsets never hold a widget that objects has dropped.
     */
    ArrayList<ItemPanelWidget> flasks = new ArrayList();
    
    /**The time for various transitions to take*/
    private float moveTime = 1.0f;
    /**
     * moveTime is used for capture and exit moves and as the wait before a slide-in; slideTime is
     * the slide-in itself.
     */
    private float slideTime = 1.0f;
    
    /**The actor group representing the analysis table itself*/
    private NamedActorGroup analysisTable = null;
    
    public ChemicalAnalysisScreen() {
        // MoleculeGame is the notice source here and also the presenter returned by getPresenter.
        setNoticeProducers(MoleculeGame.class);
        fixedLayout = true;
    }
    
    @Override
    protected void buildLayout() {
        r.e(analysisTable);
        analysisTable = accept((NamedActorGroup) ActorBuilder.of(this, Scenes.createSceneActor("base.minigame.chem.hud"))
                .align(f.a_2.CENTER)
                .build());
        // analysisTable must be assigned first, because updateProgress looks up its label on that
        // actor; the label starts at 0 of 0.
        updateProgress(0, 0);
        //Hide all the molecule actors
        for(MoleculeGame.MoleculeType molecule : MoleculeGame.MoleculeType.values()) {
            analysisTable.findActor(molecule.formula).b(false);
        }
        for(MoleculeGame.Slot slot : MoleculeGame.Slot.values()) {
            r.b(false, (b_2) analysisTable.findActor(slot.name()));
        }
        hud2.a(new e(){
            @Override
            public void a(k event) {
                 //Deselect all flasks if we click somewhere else
                for(ItemPanelWidget flask : flasks) {
                    if(null != flask) flask.setSelected(false);
                }
            }
        });
    }

    @Override
    public void setConfig(Notice config) {
        super.setConfig(config);
        // These checks are separate ifs rather than else-ifs; each compares the notice id, so only
        // the branches whose id matches do anything.
        if(config.matchesId(TimedStage.EVENT_PAUSE)) {
            r.a(false, objects);
        }
        if(config.matchesId(TimedStage.EVENT_UNPAUSE)) {
            r.a(true, objects);
        }
        if(config.matchesId(MoleculeGame.objectRemovedEvent)) {
            v obj = ContainerUtils.findByKey((MiniGameSceneItem)config.arg(0), objects);
            // The widget found by its game item leaves all three lists before h() is called on it.
            ArrayUtils.removeFromAll(obj, objects, flasks, selectables);
            obj.h();
        }
        if(config.matchesId(MoleculeGame.objectGeneratedEvent)) {
            //Add objects to the stage
            MiniGameSceneItem obj = config.arg(0);

            MiniGameActor actor;
            // Items with no itemClass get no widget at all.
            if(obj.itemClass != null) {
                if(obj.itemClass == ItemPanelWidget.class) {
                    actor = new ItemPanelWidget();
                } else if (obj.itemClass == ItemSlotWidget.class) {
                    actor = new ItemSlotWidget();
                } else {
                    new StringBuilder("New class should be added to ChemicalAnalysisScreen.generateObject(")
                        .append(obj.itemClass)
                        .append(")");
                    actor = null;
                }

                actor.a(obj);
                r.a((com.badlogic.gdx.scenes.scene2d.ui.b) getStage(), (b_2) actor);
                // Every generated widget joins objects; only flasks and slots are also added to
                // their own lists below.
                objects.add(actor);
                r.a(true, actor);
                if(obj.itemClass == ItemPanelWidget.class) {
                    ItemPanelWidget flask = (ItemPanelWidget)actor;
                    // The panel is the table actor named after the formula of the molecule matched
                    // by the item's motion type.
                    i panel = (i)analysisTable.findActor(obj.motionType.matchingVariant().formula);
                    flasks.add(flask);
                    flask.b(panel.d_5);
                    e.c(flask);
                    
                    flask.a(onFlaskEvent);
                }
                if(obj.itemClass == ItemSlotWidget.class) {
                    final ItemSlotWidget slot = (ItemSlotWidget)actor;
                    slot.b(((i)analysisTable.findActor(obj.motionType.matchingVariant().formula)).d_5);
                    selectables.add(slot);
                    slot.a(new e() {
                        @Override
                        public void a(k event) {
                            // Takes the first selected flask and then deselects every flask. On a
                            // matching pair, the flask gets BoundsClamp and moves over 0.3 s to
                            // the slot point minus half its own size, so it ends centred there.
                            // For example, slot values 300 and 200 with a 100 by 60 flask give a
                            // target of 250, 170.
                            final ItemPanelWidget flask = Selectable.Selectables.firstSelected(flasks);
                            Selectable.Selectables.deselectAll((Iterable) flasks);
                            if(MoleculeGame.isMatchingPair(flask == null ? null : flask.g(), slot.g())) {
                                flask.g().addBehavior(BoundsClamp.INSTANCE);
                                r.g(flask);
                                flask.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(
                                        b.a(
                                                slot.y() - flask.u_2 * 0.5f, 
                                                slot.z() - flask.v_2 * 0.5f, 
                                                0.3f, 
                                                null),
                                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable()  {
                                            @Override
                                            public void run() {
                                                // tryCapture runs only after the move ends, so the
                                                // game's capture notices arrive once the flask has
                                                // landed.
                                                chemistry.tryCapture((MiniGameSceneItem)flask.g(), (MiniGameSceneItem)slot.g());
                                            }})));
                            }
                        }
                    });
                }
            }
        }
        
        if(config.matchesId(MoleculeGame.moleculeCapturedEvent)) {
            // The captured slot item is the fourth argument. Its widget moves down by
            // OBJECT_SPACING over moveTime; for example a second coordinate of 400 with a spacing
            // of 500 ends at −100.
            MiniGameSceneItem obj = config.arg(3);
            ItemSlotWidget target = (ItemSlotWidget) ContainerUtils.findByKey(obj, objects);

            CodeWriter.getInstance().formatLines(objects);
            p move = b.a(
                target.s_2,
                target.t_2 - OBJECT_SPACING,
                moveTime, 
                null);

            ac slide =  b.a(ac.class);
            slide.a(move);
            target.a(slide);
        }

        if(config.matchesId(MoleculeGame.cellExitEvent)) {
            //Slide the item out of its slot when it leaves without a match, then hide it

            MiniGameSceneItem obj = config.arg(0);
            ItemSlotWidget target = (ItemSlotWidget) ContainerUtils.findByKey(obj, objects);
            
            CodeWriter.getInstance().formatLines(objects);
            target.a(b.c(
                b.a(
                    target.s_2,
                    target.t_2 - OBJECT_SPACING,
                    moveTime, 
                    null),
                b.a(false)));

            //Deselect all slots
            deselectAllExcept(null);
            
        }

        if(config.matchesId(MoleculeGame.cellEnterEvent)) {
            //Add an image to a slot when it enters it
            boolean selected = config.arg(2);
            MiniGameSceneItem obj = config.arg(0);

            b_2 slotActor = analysisTable.findActor(obj.slot.name());

            ItemSlotWidget newObject = (ItemSlotWidget) ContainerUtils.findByKey(obj, objects);
            // The anchor stands in the table's scene and the cell on the screen, so the anchor's stage point places it.
            f.b(newObject, slotActor, f.a_2.CENTER, 0, 0);

            // An unselected item is offset by 0, −OBJECT_SPACING, then after moveTime moves up
            // OBJECT_SPACING over slideTime. The target is read after the offset, so it returns to
            // the anchored point. For example, 300 becomes −200 and then 300 again.
            if(!selected) {
                r.b(0.0f, -OBJECT_SPACING, newObject);
                newObject.a(b.b(b.b(moveTime), b.a(true), b.a(newObject.s_2, newObject.t_2 + OBJECT_SPACING, slideTime, null)));
            } else {
                newObject.b(true);
            }
            newObject.q();
        }

        if(config.matchesId(MoleculeGame.gameResetEvent)) {
            //Kill all objects
            r.b(objects);
            // All three lists are emptied together, so no list keeps a widget from the previous
            // round.
            ArrayUtils.clearAll(objects, selectables, flasks);
        }
        
        // Both notice types carry the remaining and total counts as the first two raw arguments.
        // The label shows the done count, so 3 remaining of 8 shows 5 of 8.
        if(config.matchesId(MoleculeGame.objectsReadyEvent, MoleculeGame.moleculeCapturedEvent)) {
            int itemsRemaining = config.rawArg(0);
            int totalItems = config.rawArg(1);
            updateProgress(totalItems - itemsRemaining, totalItems);
        }
        if(config.matchesId(MoleculeGame.objectsReadyEvent)) {
            // Once objects are ready, each flask gets Integer.MAX_VALUE and each slot gets false;
            // other item classes are left unchanged.
            for(v<MiniGameSceneItem> item :objects) {
                MiniGameSceneItem obj = item.g();
                if(obj.itemClass == ItemPanelWidget.class) {
                    item.e(Integer.MAX_VALUE);
                }
                if(obj.itemClass == ItemSlotWidget.class) {
                    item.b(false);
                }
            }
        }
    }

    @Override
    protected String getTitle() {
        // Each text getter looks up the puzzle again by the key's activity id, so the key must be
        // a ChemicalAnalysisContext.
        return dataManager.findPuzzleById(((ChemicalAnalysisContext)getKey()).activityId).resultImage;
    }

    @Override
    protected String getDescription() {
        String result = dataManager.findPuzzleById(((ChemicalAnalysisContext)getKey()).activityId).resultText;
        // A null resultText yields null; otherwise it is localised under the current chapter.
        return (result == null) ? null : L10n.get(dataManager.getCurrentChapterId(), result);
    }

    @Override
    protected String getSubtitle() {
        String result = dataManager.findPuzzleById(((ChemicalAnalysisContext)getKey()).activityId).hudText;
        return (result == null) ? result : L10n.get(dataManager.getCurrentChapterId(), result);
    }
    
    /**Unselects every slot but the provided item*/
    private void deselectAllExcept(Selectable keep) {
        for(ItemSlotWidget selectable : selectables) {
            // Compared by identity, so only the exact kept instance stays selected.
            if(keep != selectable) selectable.setSelected(false);
        }
    }

    @Override
    protected final Consumer<Notice> getPresenter() {
        return GameApp.getService(MoleculeGame.class);
    }

    private void updateProgress(int count, int total) {
        j progressLabel = (j)analysisTable.findActor("progress_lbl");
        // Formats the base-table text mg.chem.hud.progress-lbl with the done count and the total.
        progressLabel.a(TextFormat.format(
            L10n.get("base", "mg.chem.hud.progress-lbl"), 
            count, total));
    }
    
    a_2<ItemSlotWidget> onSlotEvent = new a_2() {
        @Override
        public void a(b_2 actor, int code, Object arg) {
            ItemSlotWidget slot = (ItemSlotWidget)actor;
            // When a selected slot reports code e, every other slot is deselected.
            if (code == com.badlogic.gdx.scenes.scene2d.d.b.e && slot.isSelected()) {
                deselectAllExcept(slot);
            }
        }
    };
    
    a_2<ItemPanelWidget> onFlaskEvent = new a_2() {
        @Override
        public void a(b_2 actor, int code, Object arg) {
            ItemPanelWidget flask = (ItemPanelWidget)actor;
            // Same rule for flasks: after code e from a selected flask, every other flask is
            // deselected.
            if (code == com.badlogic.gdx.scenes.scene2d.d.b.e) {
                if (flask.isSelected()) {
                    for (ItemPanelWidget itemWidget : flasks) {
                        if (flask != itemWidget) {
                            itemWidget.setSelected(false);
                        }
                    }
                }
            }
        }
    };
}
