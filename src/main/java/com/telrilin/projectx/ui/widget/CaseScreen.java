/*
 * Binds one chapter config to a case card. setModel fills the title and star count, picks a state
 * from the unlock and marker checks, requests the preview image and refreshes. refresh then shows
 * or hides the locked, new, happy-hour, case-pass and case-report parts from that state and from
 * stored flags. Partner pictures built by setItems are re-placed each time one reports ready, and
 * they slide in on the layout event. The draw override repeats the image request once after each
 * binding and reloads the item images once after each setItems, while setWeight scales and greys
 * the card from a weight.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.CaseReportSimplePopup;
import com.telrilin.projectx.results.LoadingState;
import com.telrilin.projectx.screen.CaseSelectionScreen;

import app.util.Callbacks;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.events.Scalable;
import app.functional.Accessor;
import app.lookup.IndexSink;
import app.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class CaseScreen extends BaseComponent implements Scalable, IndexSink, Accessor {
    /**
     * Starts as normal. setModel and receive replace it through setState, so every change is
     * followed by a refresh.
     */
    public CaseSelectionScreen.State state = CaseSelectionScreen.State.STATE_NORMAL;
    public b_2 fadingActor;
    public int caseNumber;
    /**
     * Set by setModel so the next draw repeats the preview request with true as its second
     * argument. Either that draw or a non-null image callback clears it.
     */
    private boolean pendingLoad = false;
    /**
     * True after setItems received a non-empty list. The next draw clears it and reloads each
     * item's image.
     */
    private boolean hasItems = false;
    private boolean dataChanged;
    private ArrayList<PictureScreen> caseItems = new ArrayList();
    private com.badlogic.gdx.scenes.scene2d.e bottomGlow;

    @Override
    public final void setModel(Object value) {
        ChapterDataConfig data = (ChapterDataConfig) value;
        // Compared by identity before model is overwritten, so it records whether a different
        // config object was bound.
        dataChanged = model != data;
        model = data;
        resetView();
        c("case_title", L10n.get("base", data.locKeyName));
        com.badlogic.gdx.scenes.scene2d.r.f(this);
        // stars
        if (data.maxChapterStars > 0) {
            // With a positive maximum the label combines earned stars, "/" and the maximum, for
            // example 3, "/" and 10. Otherwise only the earned count is set.
            c("case_stars", CodeWriter.getInstance().formatTriple(StatType.TOTAL_CHAPTER_STAR.getValue(
                    data.chapterId), "/", data.maxChapterStars));
        } else {
            setValue("case_stars", StatType.TOTAL_CHAPTER_STAR.getValue(
                    data.chapterId));
        }

        com.badlogic.gdx.scenes.scene2d.r.f(this);
        boolean unlocked = StatType.UNLOCKED_CHAPTERS.hasValue(data.chapterId);
        boolean marker = GameApp.getService(ChapterApi.class).hasMarkerFor(data.chapterId);
        // Unlocked takes priority: an unlocked chapter is normal even if it has a marker. A locked
        // chapter with a marker is new, and one without a marker is locked. Because setState also
        // refreshes, refresh runs twice per setModel.
        setState(unlocked
                ? CaseSelectionScreen.State.STATE_NORMAL
                : marker
                        ? CaseSelectionScreen.State.STATE_NEW
                        : CaseSelectionScreen.State.STATE_LOCKED);
        pendingLoad = true;
        // This first request passes false. The pendingLoad flag set above makes the next draw ask
        // again with true, unless an image has already arrived.
        GameApp.getService(ChapterApi.class).loadPreviewImage(((ChapterDataConfig) model).chapterId, false, imageCallback);
        refresh();
    }

    @Override
    public final void receive(Object value) {
        setState((CaseSelectionScreen.State) value);
    }

    private Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> imageCallback = new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i>() {
        @Override
        public void accept(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
            // Only a non-null drawable clears pendingLoad and replaces case_image. A null leaves
            // both untouched, so the draw-time retry still happens.
            if (drawable != null) {
                pendingLoad = false;
                ((com.badlogic.gdx.scenes.scene2d.ui.i) f("case_image")).a(drawable);
            }
        }
    };

    public final void setItems(List<Partner> partners) {
        // An empty list keeps the existing items and only clears hasItems.
        hasItems = !partners.isEmpty();
        if (hasItems) {
            com.badlogic.gdx.scenes.scene2d.r.c(caseItems);
            caseItems.clear();
            // One supplier creates a new PictureScreen per partner, in list order, and every item
            // shares the same ready and layout listeners.
            Callbacks.Supplier itemSupplier = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.case_selection", "picture");
            for (Partner partner : partners) {
                PictureScreen item = (PictureScreen) itemSupplier.get();
                item.callback = itemReadyListener;
                item.setModel(partner);
                item.a((com.badlogic.gdx.scenes.scene2d.i) itemLayoutListener);
                caseItems.add(item);
            }
        }
    }

    /**
     * Slides the items in from the right edge and back to their places.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e itemLayoutListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.k event) {
            com.badlogic.gdx.scenes.scene2d.r.a(caseItems);
            float padding = com.badlogic.gdx.scenes.scene2d.r.c(10);
            float startX = u_2 - com.badlogic.gdx.scenes.scene2d.r.c(80);
            // maxCol is the largest t() among the items, or -1 when there are none.
            int maxCol = -1;
            for (PictureScreen item : caseItems) {
                maxCol = Math.max(maxCol, item.t());
            }
            for (PictureScreen item : caseItems) {
                float finalX = item.s_2;
                float finalY = item.t_2;
                // Each item starts one slot (its u_2 plus padding) to the left for each step its
                // t() is below maxCol, and then its own u_2 further left. For example, with u_2
                // 100, padding 10, maxCol 2 and t() 0, it starts 320 left of startX. The chain
                // sets q.disabled, moves there in 0.2, applies b(3), returns to the saved
                // finalX/finalY in 0.2, then sets q.enabled.
                item.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                        com.badlogic.gdx.scenes.scene2d.a.b.b(q.disabled),
                        com.badlogic.gdx.scenes.scene2d.a.b.a((startX - (item.u_2 + padding) * (maxCol - item.t())) - item.u_2, finalY, 0.2f, e.w),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(3),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(finalX, finalY, 0.2f, e.x),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(q.enabled)
                ));
            }
        }
    };

    /**
     * Set position and add to parent.
     */
    private final Callbacks.Consumer<PictureScreen> itemReadyListener = new Callbacks.Consumer<PictureScreen>() {
        @Override
        public void accept(PictureScreen item) {
            float paddingX = com.badlogic.gdx.scenes.scene2d.r.c(15);
            float startX = u_2 - com.badlogic.gdx.scenes.scene2d.r.c(80);
            float startY = v_2 - com.badlogic.gdx.scenes.scene2d.r.d(80);
            a((b_2) item);

            // Every ready callback re-places all current items relative to the item that reported.
            // Each item goes to startX minus its own u_2 minus paddingX per step of t()
            // difference, and to startY minus its v_2. For example, with paddingX 15, an item
            // whose t() is 2 below the reporter's lands 30 further left.
            for (PictureScreen newItem : caseItems) {
                newItem.i();
                newItem.a(startX - newItem.u_2
                        - (item.t() - newItem.t()) * paddingX, startY - newItem.v_2);
            }
        }
    };

    @Override
    public final void setup() {
        bottomGlow = (com.badlogic.gdx.scenes.scene2d.e) f("bottom_glow");

        a("case_report", (com.badlogic.gdx.scenes.scene2d.l) new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                // The stored report, which refresh treats as possibly null, is passed to the popup
                // as it is.
                LoadingState report = GameApp.getService(ShownAnimStore.class).loadCaseReport(((ChapterDataConfig) model).chapterId);
                GameApp.getService(GameScreenManager.class).showPopup(CaseReportSimplePopup.class, report);
            }
        });
    }

    @Override
    public final void refresh() {
        super.refresh();
        d("locked_text", 1f);

        boolean shouldShowLockedOverlay = false;
        // The locked overlay appears only in a non-normal state, never for chapter ch0, and only
        // while the store says the chapter's anim has not been shown.
        if (state != CaseSelectionScreen.State.STATE_NORMAL && !((ChapterDataConfig) model).chapterId.equals("ch0")) {
            String chapterId = ((ChapterDataConfig) model).chapterId;
            shouldShowLockedOverlay = !GameApp.getService(ShownAnimStore.class).isAnimShown(chapterId);
        }

        setEnabledFor("unlocked", state == CaseSelectionScreen.State.STATE_NORMAL);
        setEnabledFor("locked", shouldShowLockedOverlay);
        b("unlock_animation", state == CaseSelectionScreen.State.STATE_LOCKED);
        setEnabledFor("new", state == CaseSelectionScreen.State.STATE_NEW);
        b_2 cons = f("new_label");
        cons.i();
        // Only the new state gets the repeating new_label chain: d to 1.3 over 0.7, then back to 1
        // over 0.2, between two b(2) steps.
        if (state == CaseSelectionScreen.State.STATE_NEW) {
            cons.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(2),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.3f, 1.3f, 0.7f, e.P),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.2f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(2))));
        }

        InventoryManager im = GameApp.getService(InventoryManager.class);
        List<ConsumableItem> happyHours = im.getActiveHappyHours(((ChapterDataConfig) model).chapterId, true);

        ItemListHolder alignedItemList = (ItemListHolder) f("happyHours");
        // The happy-hour list is hidden while the card is locked or the list is empty, but its
        // data is set either way, including the empty list.
        alignedItemList.b(state != CaseSelectionScreen.State.STATE_LOCKED && !happyHours.isEmpty());
        alignedItemList.setData(happyHours);

        // The case-pass badge depends only on hasActiveHappyHour, whatever the state.
        boolean hasCasePass = im.hasActiveHappyHour(((ChapterDataConfig) model).chapterId);
        f("casePass").b(hasCasePass);

        happyHours.isEmpty();
        com.badlogic.gdx.scenes.scene2d.r.f(f("case_report"));

        LoadingState loadedReport = GameApp.getService(ShownAnimStore.class).loadCaseReport(((ChapterDataConfig) model).chapterId);
        // case_report shows only when a report exists and the complete-anim flag written by
        // reportCaseThen is stored true.
        boolean visible = loadedReport != null && isCaseSeen(((ChapterDataConfig) model).chapterId);
        a(visible, "case_report");
        f("case_report").e(Integer.MAX_VALUE);
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // Each flag is cleared before acting, so each retry runs at most once per setModel or
        // setItems.
        if (pendingLoad) {
            pendingLoad = false;
            GameApp.getService(ChapterApi.class).loadPreviewImage(((ChapterDataConfig) model).chapterId, true, imageCallback);
        }
        if (hasItems) {
            hasItems = false;
            for (PictureScreen screen : caseItems) {
                screen.reloadImage();
            }
        }
    }

    @Override
    public final void accept(int caseNumber) {
        this.caseNumber = caseNumber;

        // Positive numbers show the formatted case number; 0 and negative numbers show the
        // prologue label.
        c("case_nr", caseNumber > 0
                ? L10n.format("base", "scr.case-selection.case-nr", caseNumber)
                : L10n.get("base", "m.scr.case-selection.prologue"));
    }

    @Override
    public final void b(boolean visible) {
        super.b(visible);
    }

    @Override
    public final Object get() {
        return state;
    }

    private void setState(CaseSelectionScreen.State state) {
        this.state = state;
        refresh();
    }

    @Override
    public final void setWeight(float weight) {
        // At weight 0 the scale is 0.9 and the grey level is 0.4; at weight 1 both are 1.0.
        h(MathUtil.mapRange(weight, 0, 1, 0.9f, 1.0f));

        float grayScale = MathUtil.mapRange(weight, 0, 1, 0.4f, 1.0f);
        for (b_2 actor : I) {
            if (!(actor instanceof com.badlogic.gdx.scenes.scene2d.ui.j)) {
                actor.b(grayScale, grayScale, grayScale, 1f);
            }
        }
        com.badlogic.gdx.scenes.scene2d.r.b(weight, bottomGlow);

        // fadingActor is optional. When it is set, it gets 1.0 at weight 0, rising to 2.0 at
        // weight 1.
        if (fadingActor != null) {
            fadingActor.h(MathUtil.mapRange(weight, 0, 1, 1f, 2.0f));
        }
    }

    public final void showLockedText(final Runnable onFinished) {
        // onFinished runs after the locked_text step and before the case_line_img step is started.
        a("locked_text",
            com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.4f, null),
            com.badlogic.gdx.scenes.scene2d.a.a_2.a(onFinished),
            com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                @Override
                public void run() {
                    a("case_line_img",
                            com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.1f, null)
                            );
                }
            })
        );
    }

    private static boolean isCaseSeen(String chapterId) {
        // A missing key counts as not seen.
        return GameApp.getService(ShownAnimStore.class).storage.getBoolean(
                ShownAnimStore.completeAnimShownKey(chapterId), false
        );
    }

    public final void reportCaseThen(final Runnable onComplete) {
        // When the flag is already set, onComplete runs at once with no animation. Otherwise the
        // flag is stored during the reveal, before the final 0.5 wait and onComplete, so a refresh
        // inside onComplete already shows case_report.
        if (!isCaseSeen(((ChapterDataConfig) model).chapterId)) {
            a("case_report",
                    com.badlogic.gdx.scenes.scene2d.a.a_2.b(1),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.2f, 1.2f, 0.3f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.3f, null),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            GameApp.getService(ShownAnimStore.class).storage.put(
                                    ShownAnimStore.completeAnimShownKey(((ChapterDataConfig) model).chapterId),
                                    Boolean.valueOf(true));
                        }
                    }),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.a(onComplete)
            );
        } else {
            onComplete.run();
        }
    }

    /** Stops the animations of the previous binding. */
    private void resetView() {
        i();
    }
}
