/*
 * Runs a blocking tutorial on top of the bank popup, walking the player through the energy tab and
 * the lockbox tab. selectTab first lets BankPopup build the tab, then overlays copies of list
 * entries, a tap animation and a TutorialDialog hint on rootGroup or content. On the lockbox tab
 * two chained click listeners change the hint and then close the popup. On the energy tab the
 * energyEvent handler reacts to an item being consumed, animates an energy bar and waits for one
 * more click before marking the ENERGY tutorial step done.
 */
package com.telrilin.projectx.popup;

import static app.events.ActorBuilder.build;
import static app.core2.GameApp.getService;

import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.notice.ArgNoticeHandler;
import app.notice.Notice;
import app.screen.Popup.PopupState;
import app.lookup.CollectionUtils;
import app.lookup.Matcher;
import app.util.Callbacks.Supplier;
import app.functional.ContainerUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.f.a_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.ui.widget.LockboxView;
import com.telrilin.projectx.ui.widget.ProgressBar;
import com.telrilin.projectx.ui.widget.SelectableListScreen;
import com.telrilin.projectx.ui.widget.TutorialDialog;
import com.telrilin.projectx.ui.widget.UseItemPanel;

import java.util.Comparator;
import java.util.List;

public class TutorialPopup extends BankPopup {
    /**
     * Created on the first selection of the energy tab and reused afterwards; energyEvent and its
     * dismiss listener use it, so that tab must have been selected first.
     */
    private e rootGroup;
    private UseItemPanel energyActor;
    private LockboxView lockboxActor;
    private TutorialDialog hintPopup;
    private SpineActor tapHand;

    /**
     * Field initializers run after BankPopup's constructor, so content is already available here;
     * the energy hint in energyEvent is centred on this dimmer.
     */
    private h dimmer = build(content, new h()).fillParent().color(Color.BLACK).alpha(0.5f).align(a_2.CENTER).get();

    public TutorialPopup() {
        setBlocking(true);
        this.instant = true;
    }

    @Override
    public void selectTab(Tab tabDef) {
        if (tabDef != Tab.ENERGY) {
            Tab fallbackTab = Tab.LOCKBOX;
        }
        super.selectTab(tabDef);
        // This class's own refresh is empty, so BankPopup's refresh runs only through this
        // explicit super call, after the tab has been selected.
        super.refresh();

        if (tabDef == Tab.ENERGY) {
            if (rootGroup == null) {
                rootGroup = ActorBuilder.build(content, new e())
                        .fillParent().alignTo(content, a_2.CENTER).layout().touchable(q.childrenOnly).get();
            }

            window.resources.a("energy", true);


            //===================================================
            // set current energy item data
            //===================================================
            final ShopCommodityItem energyItem = CollectionUtils.findFirst(
                    getService(CaseService.class).getAllCommodities(), "Cup of Coffee",
                    new Matcher<ShopCommodityItem, String>() {
                        @Override public boolean matches(ShopCommodityItem item, String name) {
                            return item.itemName.equals(name);
                        }
                    });
            scrollArea.setSelectedIndex(1);
            scrollArea.getScrollPane().w();
            b_2 energyTabActor = null;
            // Finds the list panel whose key is the very same commodity object (==, not equals);
            // if none matches, energyTabActor stays null.
            for (b_2 iActor : scrollArea.getItems()) {
                if (iActor instanceof UseItemPanel) {
                    UseItemPanel useActor = (UseItemPanel) iActor;
                    if (useActor.getKey() == energyItem) {
                        energyTabActor = useActor;
                        break;
                    }
                }
            }
            // The panel copy is built once on rootGroup, outside the list, and reused on later
            // selections.
            if (energyActor == null) {
                energyActor = ActorBuilder.build(rootGroup,
                        ContainerUtils.newInstanceWith(UseItemPanel.class, energyItem)).get();
            } else {
                energyActor.b(true);
            }
            f.a(energyActor, energyTabActor);
            // The list's current horizontal scroll is subtracted because the copy is not inside
            // the scrolled list.
            energyActor.c(energyActor.s_2 - scrollArea.getScrollX());


            //===================================================
            // set tap
            //===================================================
            if (tapHand == null) {
                // Loaded once and looped; it is placed over the copy's btn_use, whose label is
                // replaced with the free-use text.
                tapHand = build(rootGroup, getService(GameScreenManager.class)
                        .<SpineActor>loadWidget("base.actor.tutorial", "tutorialTap").get()).centerOrigin().get();
            }
            tapHand.setAnimation("animation", true);

            SelectableListScreen button = energyActor.o("btn_use");
            button.setText(L10n.get("base", "m.tutorial.energy.use-for-free"));
            f.a(tapHand, button); // place tap over the use button
            tapHand.d(tapHand.t_2 - r.d(75.0F));


            //===================================================
            // set hintPopup
            //===================================================
            r.e(hintPopup);
            // The hint embeds a click or tap verb chosen by PlatformUtils.isDesktopOrWeb; a new
            // dialog is built on every selection and starts invisible until show(0).
            String continueText = L10n.format("base", "m.tutorial.energy.tap-to-use",
                    L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap"));
            hintPopup = build(rootGroup, TutorialDialog.getTutorial().setLongText(continueText))
                    .alignTo(energyActor, a_2.OUTSIDE_CENTER_RIGHT).visible(false).get();
            hintPopup.show(0);

        } else if (tabDef == Tab.LOCKBOX) {
            // sort actors
            List<b_2> actors = CollectionUtils.copyList(scrollArea.getItems());
            // Example: lockboxes with 2 and 5 keys compare as 5 - 2 = 3 > 0, so the 2-key box
            // sorts after the 5-key one; a lockbox against any other view gets -1, keeping
            // lockboxes in front.
            r.a(actors);
            // Lockboxes go first, ordered by descending key count. When both items are
            // non-lockboxes the comparator treats them as equal.
            CollectionUtils.bubbleSortList(actors, new Comparator<b_2>() {
                @Override public int compare(b_2 a1, b_2 a2) {
                    boolean isLockbox1 = a1 instanceof LockboxView;
                    if (isLockbox1 == (a2 instanceof LockboxView)) return isLockbox1 ? ((LockboxView) a2).getKeyCount() - ((LockboxView) a1).getKeyCount() : 0;
                    else return isLockbox1 ? -1 : 1;
                }
            });
            scrollArea.setItems(actors);

            // set lockboxes
            LockboxView oldActor = (LockboxView) actors.get(0);
            if (lockboxActor == null) {
                // The overlay is created once from the same class and key as the first entry, and
                // it is built on content rather than rootGroup.
                lockboxActor = build(content, ContainerUtils.newInstanceWith((Class<LockboxView>) oldActor.getClass(), oldActor.getKey())).get();
            }
            f.a(lockboxActor, oldActor);
            lockboxActor.c(lockboxActor.s_2 - scrollArea.getScrollX());

            r.e(hintPopup);
            String continueText = L10n.format("base", "m.tutorial.x-to-continue",
                    L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap"));
            // Unlike the energy hint, this one is built on content and is visible at once; the
            // lockbox listeners later change its text.
            hintPopup = build(content, TutorialDialog.getTutorial().setContinueText(continueText))
                    .text(L10n.get("base", "m.tutorial.lockbox-shop-keys"))
                    .alignTo(lockboxActor, a_2.OUTSIDE_CENTER_RIGHT)
                    .get();
            // lockboxShopListener is the first of the two chained click steps that end the lockbox
            // tutorial.
            a(lockboxShopListener);
        }
    }

    /**
     * Does nothing here; selectTab calls BankPopup's version directly.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void accept(Object selectedValue) {
        // The selected value must be a Tab; anything else throws ClassCastException in this cast.
        selectTab((Tab) selectedValue);
    }


    /**
     * Second and last lockbox step, reached only after lockboxShopListener has run: it passes
     * hintPopup and lockboxActor to r.e and then hides the popup.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e hideEnergyListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(k event) {
            event.e.b(this);
            r.e(hintPopup, lockboxActor);
            hide();
        }
    };
    /**
     * First lockbox step: swaps the hint text to the lockbox explanation and hands over to
     * hideEnergyListener, so the lockbox tutorial takes two clicks.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e lockboxShopListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(k event) {
            event.e.b(this);

            hintPopup.setText(L10n.get("base", "m.tutorial.lockbox-shop-lockboxes"));
            a(hideEnergyListener);
        }
    };

    /**
     * Handler for InventoryManager's item-consumed notice. It acts only while the popup is shown
     * on the energy tab, and it uses energyActor, tapHand and rootGroup, which are created by
     * selectTab(Tab.ENERGY).
     */
    ArgNoticeHandler energyEvent = new ArgNoticeHandler(InventoryManager.class, InventoryManager.eventItemConsumed) {

        @Override
        public void onMatched(Notice notice) {
            if (state == PopupState.SHOW && currentTab == Tab.ENERGY) {
                energyActor.b(false);
                tapHand.b(false);
                final String continueText = L10n.format("base", "m.tutorial.x-to-continue",
                        L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap"));
                String line2 = L10n.get("base", "m.tutorial.energy.continue-playing");
                // An existing hint is reused with the new texts; it is hidden first and shown
                // again from the hide callback, so the new text appears when it comes back.
                if (hintPopup == null) {
                    hintPopup = build(rootGroup,
                            TutorialDialog.getTutorial().setContinueText(continueText))
                            .visible(false).text(line2).alignTo(dimmer, a_2.CENTER).get();
                } else {
                    hintPopup.setContinueText(continueText).setText(line2);
                }
                hintPopup.hide(new Runnable() {
                    @Override
                    public void run() {
                        hintPopup.show(0f);
                    }
                });

                // get energy actor and show animation
                b_2 targetActor = window.o("energy");
                // A fresh energy widget is loaded onto rootGroup over the window's energy actor to
                // show the change.
                Supplier<e> provider = getService(GameScreenManager.class).loadWidget("base.resources", "energy");
                final e group = build(rootGroup, provider.get()).get();
                r.f(group);
                f.a(group, targetActor);
                final int energy = StatType.ENERGY.getValue();
                // Worked example: with ENERGY at 30 and the panel's totalEnergy 10, newValue is
                // 20; the bar is set to 30 of MAX_ENERGY, and progressAction receives 20 and 30
                // with 0.75.
                final int newValue = energy - energyActor.totalEnergy();
                final ProgressBar energyBar = (ProgressBar) group.o("energy_progress");
                energyBar.setProgress(energy, EnergyManager.MAX_ENERGY);
                group.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                        energyBar.progressAction(newValue, energy, EnergyManager.MAX_ENERGY, 0.75f),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.15f, 1.15f, 0.25f, com.badlogic.gdx.math.e.w),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.25f, com.badlogic.gdx.math.e.x)
                ));

                // hide the tutorial on click
                rootGroup.a(q.enabled);
                // rootGroup takes touches only from this point on. On the first click it records
                // TutorialStep.ENERGY as done and hides the popup through TutorialPopup.this,
                // after calling h() on the animated group, the hint and rootGroup.
                rootGroup.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public void a(k event) {
                        event.e.b(this);
                        // Pairs with the true passed for energy in selectTab.
                        window.resources.a("energy", false);
                        group.h();
                        hintPopup.h();
                        rootGroup.h();
                        getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.ENERGY, true);
                        TutorialPopup.this.hide();
                    }
                });
            }
        }
    };

}
