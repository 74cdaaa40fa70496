/*
 * Turns a requested Class into a ready component for callers that only hold a generic
 * Callbacks.Function. apply casts its argument to Class and walks one if/else chain that compares
 * it by identity against a fixed list of popups, widgets, actors and list items. Most matches are
 * built with a no-argument constructor. The last group instead asks the GameScreenManager service
 * to load a widget by two string keys and unwraps the returned value with get(). No state is kept
 * between calls, and a class that is not listed yields null.
 */
package com.telrilin.projectx.accessors;

import app.core2.GameApp;
import app.core2.Environment;
import app.util.Callbacks;

import com.telrilin.projectx.ui.widget.AssetPreviewComponent;
import com.telrilin.projectx.ui.widget.BasicImage;
import com.telrilin.projectx.ui.widget.BlurShaderImage;
import com.telrilin.projectx.ui.widget.BonusItemView;
import com.telrilin.projectx.ui.widget.BuyGetItemView;
import com.telrilin.projectx.ui.widget.BuyItemPanel;
import com.telrilin.projectx.ui.widget.EnergyRestoreDialog;
import com.telrilin.projectx.ui.widget.FadeBar;
import com.telrilin.projectx.ui.widget.GateFriendCard;
import com.telrilin.projectx.ui.widget.GetItemPanel;
import com.telrilin.projectx.ui.widget.HeightGatedBar;
import com.telrilin.projectx.ui.widget.HudPanel;
import com.telrilin.projectx.ui.widget.ImageItemView;
import com.telrilin.projectx.ui.widget.InverseFadeBar;
import com.telrilin.projectx.ui.widget.LanguageItem;
import com.telrilin.projectx.ui.widget.LockboxView;
import com.telrilin.projectx.ui.widget.PlainItemPanel;
import com.telrilin.projectx.ui.widget.PlainItemView;
import com.telrilin.projectx.ui.widget.ResizableImage;
import com.telrilin.projectx.ui.widget.RewardWindow;
import com.telrilin.projectx.ui.widget.RoundProgress;
import com.telrilin.projectx.ui.widget.TapNotifyingListener;
import com.telrilin.projectx.ui.widget.TiltActor;
import com.telrilin.projectx.ui.widget.TilePatchActor;
import com.telrilin.projectx.ui.widget.TimedOfferView;
import com.telrilin.projectx.ui.widget.TimerItemView;
import com.telrilin.projectx.ui.widget.TimedItemPanel;
import com.telrilin.projectx.ui.widget.TutorialDialog;
import com.telrilin.projectx.ui.widget.UseItemPanel;
import com.telrilin.projectx.ui.widget.WidthGatedBar;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.path.shape.draw.PointHandleActor;
import com.telrilin.projectx.scene.glow.GlowFollower;
import com.telrilin.projectx.scene.glow.GlowShadow;
import com.telrilin.projectx.hud.LockableIcon;
import com.telrilin.projectx.hog.hud.PolygonOutline;
import com.telrilin.projectx.ui.widget.ItemDetailPanel;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.BannedPopup;
import com.telrilin.projectx.popup.BoosterInfoPopup;
import com.telrilin.projectx.popup.BoosterUsePopup;
import com.telrilin.projectx.popup.BoostersBundlePopup;
import com.telrilin.projectx.popup.CaseOfferPopup;
import com.telrilin.projectx.popup.CaseReportSimplePopup;
import com.telrilin.projectx.popup.ChapterLanguagePopup;
import com.telrilin.projectx.popup.ComingSoonPopup;
import com.telrilin.projectx.popup.CompensationPopup;
import com.telrilin.projectx.popup.ConnectToFacebookPopup;
import com.telrilin.projectx.popup.EraseDataPopup;
import com.telrilin.projectx.popup.ExitGamePopup;
import com.telrilin.projectx.popup.ExtraSecondsPopup;
import com.telrilin.projectx.popup.ForceDownloadPopup;
import com.telrilin.projectx.popup.GameRewardPopup;
import com.telrilin.projectx.popup.GatesPopup;
import com.telrilin.projectx.popup.GoldenHintPopup;
import com.telrilin.projectx.popup.HappyHoursInfoPopup;
import com.telrilin.projectx.popup.HappyHoursInfoPopup2;
import com.telrilin.projectx.popup.HappyHoursPopup;
import com.telrilin.projectx.popup.HintsPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.popup.IncomePopup;
import com.telrilin.projectx.popup.InviteFriendsPopup;
import com.telrilin.projectx.popup.InvitePopup;
import com.telrilin.projectx.popup.ItemFoundPopup;
import com.telrilin.projectx.popup.KeyRewardPopup;
import com.telrilin.projectx.popup.LanguagePopup;
import com.telrilin.projectx.popup.LevelUpPopup;
import com.telrilin.projectx.popup.LockboxDropInfoPopup;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.popup.MaintenancePopup;
import com.telrilin.projectx.popup.MergeConfirmPopup;
import com.telrilin.projectx.popup.MergeRestartPopup;
import com.telrilin.projectx.popup.MergeSelectPopup;
import com.telrilin.projectx.popup.MinigameResultPopup;
import com.telrilin.projectx.popup.MissConfirmationPopup;
import com.telrilin.projectx.popup.NewItemPopup;
import com.telrilin.projectx.popup.NewsPopup;
import com.telrilin.projectx.popup.NoStarsPopup;
import com.telrilin.projectx.popup.NotificationPopup;
import com.telrilin.projectx.popup.ObbPopup;
import com.telrilin.projectx.popup.OfferCashPopup;
import com.telrilin.projectx.popup.OfferCustomizationPopup;
import com.telrilin.projectx.popup.OutOfEnergyPopup;
import com.telrilin.projectx.popup.PassOfferPopup;
import com.telrilin.projectx.popup.ProgressUpdatedPopup;
import com.telrilin.projectx.popup.PurchasePopup;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.popup.ReceiveItemPopup;
import com.telrilin.projectx.popup.SalesPopup;
import com.telrilin.projectx.popup.SceneUnlockedPopup;
import com.telrilin.projectx.popup.SeasonOfferPopup;
import com.telrilin.projectx.popup.SessionLostPopup;
import com.telrilin.projectx.popup.SilentChapterDownloadPopup;
import com.telrilin.projectx.popup.SpecialBundlePopup;
import com.telrilin.projectx.popup.SpringSalesPopup;
import com.telrilin.projectx.popup.StoragePopup;
import com.telrilin.projectx.popup.TermsPopup;
import com.telrilin.projectx.popup.TimeMissionPopup;
import com.telrilin.projectx.popup.TutorialLockboxPopup;
import com.telrilin.projectx.popup.TutorialPopup;
import com.telrilin.projectx.popup.UfoDeliveryPopup;
import com.telrilin.projectx.popup.UnbannedPopup;
import com.telrilin.projectx.popup.UpdatePopup;
import com.telrilin.projectx.popup.WarningPopup;
import com.telrilin.projectx.debugscreens.MissionInfoPanel;
import com.telrilin.projectx.screen.ShadedItemView;
import com.telrilin.projectx.ui.screens.ItemListScreen;
import com.telrilin.projectx.widget.CaptionWidget;
import com.telrilin.projectx.widget.EnumListItem;
import com.telrilin.projectx.widget.LabelFrame;
import com.telrilin.projectx.widget.MissionListItem;
import com.telrilin.projectx.widget.StringListItem;

/**
 * Stateless: it holds no fields, so one instance can serve any number of lookups. Its only outside
 * dependency is the GameScreenManager service, reached through GameApp in the template branches.
 * The class is final, so the set of supported types changes only by editing the chain in apply.
 */
public final class ComponentFactory implements Callbacks.Function {

    /**
     * Callers pass a Class object and cast the returned Object to that same class. For a
     * constructor branch the result is an instance of exactly that class. For a template branch it
     * is whatever the loader's get() returns. For anything else it is null, so callers must check
     * before use.
     */
    @Override
    public final Object apply(Object arg) {
        // The unchecked cast means any argument that is not a Class fails here with
        // ClassCastException before any lookup. A null argument passes the cast and matches no
        // branch, because every comparison is against a non-null class literal, so it ends with a
        // null result.
        Class<?> type = (Class<?>) arg;
        // Stays null unless a branch assigns it, which is why an unsupported type returns null
        // instead of throwing.
        Object result = null;
        // Comparison uses == on Class objects, so matching is by exact class: a subclass or an
        // interface of a listed type is not matched and falls through to the final else. The first
        // matching branch wins and the rest are skipped. A type late in the chain, for example
        // TutorialDialog, is found only after every earlier comparison has failed.
        if (type == BannedPopup.class) {
            result = new BannedPopup();
        } else if (type == BlurShaderImage.class) {
            result = new BlurShaderImage();
        } else if (type == com.badlogic.gdx.scenes.scene2d.ui.h.class) {
            result = new com.badlogic.gdx.scenes.scene2d.ui.h();
        } else if (type == com.badlogic.gdx.scenes.scene2d.ui.i.class) {
            result = new com.badlogic.gdx.scenes.scene2d.ui.i();
        } else if (type == HudPanel.class) {
            result = new HudPanel();
        } else if (type == WidthGatedBar.class) {
            result = new WidthGatedBar();
        } else if (type == HeightGatedBar.class) {
            result = new HeightGatedBar();
        } else if (type == FadeBar.class) {
            result = new FadeBar();
        } else if (type == InverseFadeBar.class) {
            result = new InverseFadeBar();
        } else if (type == ResizableImage.class) {
            result = new ResizableImage();
        } else if (type == ConnectToFacebookPopup.class) {
            result = new ConnectToFacebookPopup();
        } else if (type == MissionListItem.class) {
            result = new MissionListItem();
        } else if (type == RewardWindow.class) {
            result = new RewardWindow();
        } else if (type == ExitGamePopup.class) {
            result = new ExitGamePopup();
        } else if (type == BasicImage.class) {
            result = new BasicImage();
        } else if (type == LanguageItem.class) {
            result = new LanguageItem();
        } else if (type == GatesPopup.class) {
            result = new GatesPopup();
        } else if (type == GlowFollower.class) {
            result = new GlowFollower();
        } else if (type == GlowShadow.class) {
            result = new GlowShadow();
        } else if (type == HappyHoursInfoPopup2.class) {
            result = new HappyHoursInfoPopup2();
        } else if (type == HappyHoursPopup.class) {
            result = new HappyHoursPopup();
        } else if (type == HogStartPopup.class) {
            result = new HogStartPopup();
        } else if (type == ItemListScreen.class) {
            result = new ItemListScreen();
        } else if (type == ItemFoundPopup.class) {
            result = new ItemFoundPopup();
        } else if (type == LanguagePopup.class) {
            result = new LanguagePopup();
        } else if (type == LevelUpPopup.class) {
            result = new LevelUpPopup();
        } else if (type == LockableIcon.class) {
            result = new LockableIcon();
        } else if (type == com.badlogic.gdx.scenes.scene2d.ui.w.class) {
            result = new com.badlogic.gdx.scenes.scene2d.ui.w<>();
        } else if (type == EnumListItem.class) {
            result = new EnumListItem<>();
        } else if (type == StoragePopup.class) {
            result = new StoragePopup();
        } else if (type == MergeConfirmPopup.class) {
            result = new MergeConfirmPopup();
        } else if (type == MergeRestartPopup.class) {
            result = new MergeRestartPopup();
        } else if (type == MergeSelectPopup.class) {
            result = new MergeSelectPopup();
        } else if (type == com.c.a.l.class) {
            result = new com.c.a.l();
        } else if (type == MinigameResultPopup.class) {
            result = new MinigameResultPopup();
        } else if (type == ShadedItemView.class) {
            result = new ShadedItemView();
        } else if (type == ComingSoonPopup.class) {
            result = new ComingSoonPopup();
        } else if (type == NoStarsPopup.class) {
            result = new NoStarsPopup();
        } else if (type == NotificationPopup.class) {
            result = new NotificationPopup();
        } else if (type == IncomePopup.class) {
            result = new IncomePopup();
        } else if (type == TiltActor.class) {
            result = new TiltActor();
        } else if (type == PointHandleActor.class) {
            result = new PointHandleActor();
        } else if (type == com.badlogic.gdx.math.k.class) {
            result = new com.badlogic.gdx.math.k();
        } else if (type == PolygonOutline.class) {
            result = new PolygonOutline();
        } else if (type == BoosterInfoPopup.class) {
            result = new BoosterInfoPopup();
        } else if (type == BoosterUsePopup.class) {
            result = new BoosterUsePopup();
        } else if (type == BoostersBundlePopup.class) {
            result = new BoostersBundlePopup();
        } else if (type == CaseOfferPopup.class) {
            result = new CaseOfferPopup();
        } else if (type == CaseReportSimplePopup.class) {
            result = new CaseReportSimplePopup();
        } else if (type == ChapterLanguagePopup.class) {
            result = new ChapterLanguagePopup();
        } else if (type == CompensationPopup.class) {
            result = new CompensationPopup();
        } else if (type == EraseDataPopup.class) {
            result = new EraseDataPopup();
        } else if (type == ForceDownloadPopup.class) {
            result = new ForceDownloadPopup();
        } else if (type == GameRewardPopup.class) {
            result = new GameRewardPopup();
        } else if (type == LockboxPopup.class) {
            result = new LockboxPopup();
        } else if (type == TutorialLockboxPopup.class) {
            result = new TutorialLockboxPopup();
        } else if (type == GoldenHintPopup.class) {
            result = new GoldenHintPopup();
        } else if (type == HappyHoursInfoPopup.class) {
            result = new HappyHoursInfoPopup();
        } else if (type == InviteFriendsPopup.class) {
            result = new InviteFriendsPopup();
        } else if (type == KeyRewardPopup.class) {
            result = new KeyRewardPopup();
        } else if (type == LockboxDropInfoPopup.class) {
            result = new LockboxDropInfoPopup();
        } else if (type == MaintenancePopup.class) {
            result = new MaintenancePopup();
        } else if (type == MissConfirmationPopup.class) {
            result = new MissConfirmationPopup();
        } else if (type == NewItemPopup.class) {
            result = new NewItemPopup();
        } else if (type == NewsPopup.class) {
            result = new NewsPopup();
        } else if (type == ObbPopup.class) {
            result = new ObbPopup();
        } else if (type == OfferCashPopup.class) {
            result = new OfferCashPopup();
        } else if (type == OfferCustomizationPopup.class) {
            result = new OfferCustomizationPopup();
        } else if (type == OutOfEnergyPopup.class) {
            result = new OutOfEnergyPopup();
        } else if (type == PassOfferPopup.class) {
            result = new PassOfferPopup();
        } else if (type == PurchasePopup.class) {
            result = new PurchasePopup();
        } else if (type == RatePopup.class) {
            result = new RatePopup();
        } else if (type == ReceiveItemPopup.class) {
            result = new ReceiveItemPopup();
        } else if (type == SalesPopup.class) {
            result = new SalesPopup();
        } else if (type == SceneUnlockedPopup.class) {
            result = new SceneUnlockedPopup();
        } else if (type == SeasonOfferPopup.class) {
            result = new SeasonOfferPopup();
        } else if (type == SilentChapterDownloadPopup.class) {
            result = new SilentChapterDownloadPopup();
        } else if (type == SpecialBundlePopup.class) {
            result = new SpecialBundlePopup();
        } else if (type == SpringSalesPopup.class) {
            result = new SpringSalesPopup();
        } else if (type == TermsPopup.class) {
            result = new TermsPopup();
        } else if (type == TimeMissionPopup.class) {
            result = new TimeMissionPopup();
        } else if (type == UfoDeliveryPopup.class) {
            result = new UfoDeliveryPopup();
        } else if (type == UnbannedPopup.class) {
            result = new UnbannedPopup();
        } else if (type == UpdatePopup.class) {
            result = new UpdatePopup();
        } else if (type == ProgressUpdatedPopup.class) {
            result = new ProgressUpdatedPopup();
        } else if (type == HintsPopup.class) {
            result = new HintsPopup();
        } else if (type == ItemDetailPanel.class) {
            result = new ItemDetailPanel();
        } else if (type == MissionInfoPanel.class) {
            result = new MissionInfoPanel();
        } else if (type == RoundProgress.class) {
            result = new RoundProgress();
        } else if (type == SessionLostPopup.class) {
            result = new SessionLostPopup();
        } else if (type == com.badlogic.gdx.scenes.scene2d.ui.ae.class) {
            result = new com.badlogic.gdx.scenes.scene2d.ui.ae();
        } else if (type == com.badlogic.gdx.scenes.scene2d.ui.af.class) {
            result = new com.badlogic.gdx.scenes.scene2d.ui.af();
        } else if (type == BankPopup.class) {
            result = new BankPopup();
        } else if (type == TutorialPopup.class) {
            result = new TutorialPopup();
        } else if (type == StringListItem.class) {
            result = new StringListItem();
        } else if (type == LabelFrame.class) {
            result = new LabelFrame();
        } else if (type == TapNotifyingListener.class) {
            result = new TapNotifyingListener();
        } else if (type == CaptionWidget.class) {
            result = new CaptionWidget();
        } else if (type == TilePatchActor.class) {
            result = new TilePatchActor();
        } else if (type == ExtraSecondsPopup.class) {
            result = new ExtraSecondsPopup();
        } else if (type == InvitePopup.class) {
            result = new InvitePopup<>();
        } else if (type == WarningPopup.class) {
            result = new WarningPopup();
        } else if (type == AssetPreviewComponent.class) {
            // components below are built from linked layout templates
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.customization", "scroll_preview_item").get();
        } else if (type == GateFriendCard.class) {
            // Each template branch looks up the GameScreenManager service through GameApp on every
            // call instead of caching it. These types can therefore be created only once that
            // service is reachable, while the constructor branches above never touch it.
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.popup.gates", "friendItem").get();
        } else if (type == BuyItemPanel.class) {
            // From here through PlainItemView the branches share the same first string and differ
            // only in the second. Each bank-related class is thus tied to exactly one key within
            // that shared group.
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "cash_item").get();
        } else if (type == TimedItemPanel.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "bundleOffer_item").get();
        } else if (type == GetItemPanel.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "coins_item").get();
        } else if (type == PlainItemPanel.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "dailyOffer_item").get();
        } else if (type == UseItemPanel.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "energy_item").get();
        } else if (type == EnergyRestoreDialog.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "free_energy_item").get();
        } else if (type == BonusItemView.class) {
            // This key and the one for LockboxView on the next branch differ only by a suffix, yet
            // map to different classes. The class-to-key pairing must stay exact: the caller casts
            // the result to the class it asked for, so a key that loads a widget of another type
            // would fail at that cast.
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "lockbox_item_disabled").get();
        } else if (type == LockboxView.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "lockbox_item").get();
        } else if (type == TimerItemView.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "monthOffer_item").get();
        } else if (type == BuyGetItemView.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "offer_item").get();
        } else if (type == ImageItemView.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "passOffer_item").get();
        } else if (type == TimedOfferView.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "prolonged_item").get();
        } else if (type == PlainItemView.class) {
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.bank.link.actors", "xOffer_item").get();
        } else if (type == TutorialDialog.class) {
            // The tutorial component uses a first string of its own. Together with the
            // customization and gates entries at the top of this group, it is one of three
            // template branches outside the bank group.
            result = GameApp.getService(GameScreenManager.class).loadWidget("base.actor.tutorial", "tutorComponent").get();
        } else {
            // Reached only when no branch matched. Whether Environment.enabled is set or not,
            // result is never assigned here, so the method returns null for every unlisted type.
            if (Environment.enabled) {
                // unsupported type: the diagnostic message is only built, never output
                new StringBuilder().append("CRITICAL ERROR: ").append(this.getClass().getSimpleName()).append(" FACTORY REQUIRED CLASS ").append(type);
            }
        }
        // Single return point: a constructor branch yields a new instance, a template branch
        // yields whatever get() produced, and every other path leaves null.
        return result;
    }
}
