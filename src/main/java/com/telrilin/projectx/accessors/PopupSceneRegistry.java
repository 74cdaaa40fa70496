/*
 * Builds the asset lists for the game's screens, popups and minigame scenes: one AssetBundle per
 * class, made of FontType constants followed by AssetAdapter entries that each pair SceneVO.class
 * with a dotted scene key. get() fulfils Callbacks.Supplier by returning whatever buildPopupScenes
 * produces. buildPopupScenes creates a fresh aa, passes each class literal and its bundle to a,
 * and returns that object. No state is stored between calls, so every call constructs all bundles
 * and adapters anew.
 */
package com.telrilin.projectx.accessors;

import app.util.Callbacks;

import com.badlogic.gdx.utils.aa;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.BannedPopup;
import com.telrilin.projectx.popup.BoosterInfoPopup;
import com.telrilin.projectx.popup.BoosterUsePopup;
import com.telrilin.projectx.popup.BoostersBundlePopup;
import com.telrilin.projectx.popup.CaseOfferPopup;
import com.telrilin.projectx.popup.CaseReportSimplePopup;
import com.telrilin.projectx.popup.OfferCashPopup;
import com.telrilin.projectx.popup.ChapterLanguagePopup;
import com.telrilin.projectx.popup.ComingSoonPopup;
import com.telrilin.projectx.popup.CompensationPopup;
import com.telrilin.projectx.popup.ConnectToFacebookPopup;
import com.telrilin.projectx.popup.OfferCustomizationPopup;
import com.telrilin.projectx.popup.EraseDataPopup;
import com.telrilin.projectx.popup.ExitGamePopup;
import com.telrilin.projectx.popup.ExtraSecondsPopup;
import com.telrilin.projectx.popup.ForceDownloadPopup;
import com.telrilin.projectx.popup.ProgressUpdatedPopup;
import com.telrilin.projectx.popup.GameRewardPopup;
import com.telrilin.projectx.popup.GatesPopup;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.popup.TutorialLockboxPopup;
import com.telrilin.projectx.popup.GoldenHintPopup;
import com.telrilin.projectx.popup.HappyHoursInfoPopup2;
import com.telrilin.projectx.popup.HappyHoursInfoPopup;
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
import com.telrilin.projectx.popup.OutOfEnergyPopup;
import com.telrilin.projectx.popup.PassOfferPopup;
import com.telrilin.projectx.popup.PurchasePopup;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.popup.ReceiveItemPopup;
import com.telrilin.projectx.popup.SalesPopup;
import com.telrilin.projectx.popup.SceneUnlockedPopup;
import com.telrilin.projectx.popup.SeasonOfferPopup;
import com.telrilin.projectx.popup.TutorialPopup;
import com.telrilin.projectx.popup.SessionLostPopup;
import com.telrilin.projectx.popup.SilentChapterDownloadPopup;
import com.telrilin.projectx.popup.SpecialBundlePopup;
import com.telrilin.projectx.popup.SpringSalesPopup;
import com.telrilin.projectx.popup.StoragePopup;
import com.telrilin.projectx.popup.TermsPopup;
import com.telrilin.projectx.popup.TimeMissionPopup;
import com.telrilin.projectx.popup.UfoDeliveryPopup;
import com.telrilin.projectx.popup.UnbannedPopup;
import com.telrilin.projectx.popup.UpdatePopup;
import com.telrilin.projectx.popup.WarningPopup;
import com.telrilin.projectx.screen.CaseProgressScreen;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.screen.CaseSelectionScreen;
import com.telrilin.projectx.screen.CustomizationScreen;
import com.telrilin.projectx.screen.CustomizationScreen2;
import com.telrilin.projectx.screen.DialogCutsceneScreen;
import com.telrilin.projectx.screen.CutsceneDialogScreen;
import com.telrilin.projectx.minigame3.BasementCutsceneScreen;
import com.telrilin.projectx.screen.TitleScreen;
import com.telrilin.projectx.screen.LevelResultScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HogTutorialScreen;
import com.telrilin.projectx.screen.InterrogationScreen;
import com.telrilin.projectx.screen.MailboxScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.ContextDialog;
import com.telrilin.projectx.screen.HopaScreen;
import com.telrilin.projectx.screen.CreditsScreen;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.screen.SplashScreen;
import com.telrilin.projectx.screen.EndingScreen;
import com.telrilin.projectx.screen.MenuScreen;
import com.telrilin.projectx.screen.IntroScreen;
import com.telrilin.projectx.minigame3.RadioInterceptionMinigame;
import com.telrilin.projectx.minigame3.TriangulationScreen;
import com.telrilin.projectx.minigame3.EvidenceMinigame;
import com.telrilin.projectx.minigame3.BoardScene;
import com.telrilin.projectx.minigame3.CraftScene;
import com.telrilin.projectx.minigame3.PanelScene;
import com.telrilin.projectx.minigame3.DecodingMinigameScreen;
import com.telrilin.projectx.minigame3.SearchAreaMinigame;
import com.telrilin.projectx.minigame3.ChallengeScene;
import com.telrilin.projectx.minigame3.ProgressScene;
import com.telrilin.projectx.minigame3.LockScene;
import com.telrilin.projectx.minigame3.ToolScreen;
import com.telrilin.projectx.minigame3.ChemicalAnalysisScreen;
import app.assets.AssetBundle;

/** Maps each screen and popup class to the fonts and scenes it needs loaded. */
public final class PopupSceneRegistry implements Callbacks.Supplier {
  /**
   * Satisfies Callbacks.Supplier. The declared result type is Object, so a caller reaching this
   * through the interface must cast it back to aa before using it.
   */
  @Override
  public final Object get() {
    // Delegates rather than caching, so each get() call builds a new set of bundles. Keep the
    // returned object if one shared instance is wanted.
    return PopupSceneRegistry.buildPopupScenes();
  }

  /**
   * Public and static, so it can be called without a PopupSceneRegistry instance; get() only wraps
   * it. It returns a raw aa with no type arguments, so the compiler checks nothing about the
   * classes or bundles passed through it.
   */
  public static com.badlogic.gdx.utils.aa buildPopupScenes() {
    // Created empty here and filled by the statements below. Nothing else holds a reference to it
    // until it is returned.
    final com.badlogic.gdx.utils.aa m = new com.badlogic.gdx.utils.aa<>();
    // Popup entries share one shape: no fonts, the popup's own "base.popup..." scene, and the
    // shared "base.popup_close_btn" scene. Each key is a literal string handed to AssetAdapter as
    // written, so a new or renamed key must match the scene name exactly.
    m.a(MaintenancePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.maintance"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(UfoDeliveryPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.ufo_delivery"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // Here the close button scene comes first, while MaintenancePopup lists it second. Both orders
    // appear throughout the list, so the order of AssetAdapter arguments in a popup bundle follows
    // no single rule.
    m.a(PassOfferPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.pass_offer")));
    m.a(NoStarsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.no_stars"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(SalesPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.sales")));
    m.a(SpecialBundlePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.special_bundle"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // The minigame classes share one bundle shape: roboto_condensed_s_border,
    // roboto_condensed_m_border and "base.minigame.hud". RadioInterceptionMinigame, BoardScene,
    // ProgressScene, LockScene, ToolScreen, ChallengeScene, EvidenceMinigame, CraftScene,
    // SearchAreaMinigame, TriangulationScreen and ChemicalAnalysisScreen use it unchanged.
    // DecodingMinigameScreen and PanelScene extend it.
    m.a(RadioInterceptionMinigame.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(GameRewardPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.game_reward")));
    m.a(BoardScene.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(PurchasePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.purchase"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(NewsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.news"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // CutsceneDialogScreen has a similar name, but this entry differs from it. It lists
    // "base.minigame.decision.hud" instead of "base.dialogue.hud", has no
    // roboto_condensed_xs_border or regular fonts, and orders its four fonts differently. The two
    // entries are independent, so editing one leaves the other as it is.
    m.a(DialogCutsceneScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_l_border, new AssetAdapter(SceneVO.class, "base.minigame.decision.hud")));
    // SplashScreen lists its own "base.screen.splash" scene with roboto_condensed_xl_border and
    // roboto_condensed_xs_border. It has no close button scene of either kind.
    m.a(SplashScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_xs_border, new AssetAdapter(SceneVO.class, "base.screen.splash")));
    m.a(HappyHoursPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.happy_hours"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(BoosterUsePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.booster_use")));
    m.a(SceneUnlockedPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.scene_unlocked")));
    m.a(LevelUpPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.levelup"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // IntroScreen has the same seven roboto fonts and "base.dialogue.hud" scene as
    // CutsceneDialogScreen, plus FontType.a_old_typer_nr_l placed third, for eight fonts in all.
    m.a(IntroScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.a_old_typer_nr_l, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_l_regular, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
    // Screens that show currency also list "base.resources", as GameScreen, LevelResultScreen,
    // MailboxScreen and the bank and lockbox popups do. Leave it out and that scene is not part of
    // the class's bundle.
    m.a(GameScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, FontType.roboto_condensed_m_border_custom, new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.screen.main"), new AssetAdapter(SceneVO.class, "base.screen.main.hog")));
    // LevelResultScreen uses GameScreen's font list with roboto_condensed_3xl added. It replaces
    // the two "base.screen.main" scenes with "base.hog.result.screen" and keeps "base.resources"
    // first among its scenes.
    m.a(LevelResultScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, FontType.roboto_condensed_m_border_custom, new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.hog.result.screen")));
    m.a(SilentChapterDownloadPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.silent_chapter_download"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(HogStartPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.hog_start"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // TitleScreen lists a single font and no AssetAdapter at all, so its bundle holds no scene.
    // ContextDialog has the same one-font bundle.
    m.a(TitleScreen.class, new AssetBundle(FontType.roboto_condensed_xxl_border));
    m.a(ExitGamePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.exit_game"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(ProgressScene.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    // HogTutorialScreen copies HogScreen's eight fonts and its "base.actor.hint" and
    // "base.hog.hud" scenes, with "base.hog.tutorial" placed before them. Nothing links the two
    // entries, so a change to HogScreen that the tutorial also needs must be made in both.
    m.a(HogTutorialScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_xxl_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.hog.tutorial"), new AssetAdapter(SceneVO.class, "base.actor.hint"), new AssetAdapter(SceneVO.class, "base.hog.hud")));
    m.a(MergeRestartPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.merge.restart")));
    m.a(HappyHoursInfoPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.happy_hours_info"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(SeasonOfferPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.season_offer")));
    m.a(CaseOfferPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.case_offer"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // HappyHoursInfoPopup2 reuses the "base.popup.happy_hours_info" scene instead of having a
    // scene key of its own. It shares that scene with HappyHoursInfoPopup.
    m.a(HappyHoursInfoPopup2.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.happy_hours_info"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(UnbannedPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.unbanned")));
    m.a(LockScene.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    // HogScreen lists no "base.resources", unlike GameScreen and LevelResultScreen. Its only
    // scenes are "base.actor.hint" and "base.hog.hud".
    m.a(HogScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_xxl_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.actor.hint"), new AssetAdapter(SceneVO.class, "base.hog.hud")));
    // EndingScreen lists two fonts and no scene: the roboto_condensed_xxl_border that TitleScreen
    // uses, plus roboto_condensed_xl_border.
    m.a(EndingScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_xxl_border));
    m.a(NewItemPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.new_item"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(EraseDataPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.erase_data_confirmation")));
    m.a(ReceiveItemPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.receive_item")));
    // TutorialLockboxPopup repeats this bundle and adds "base.actor.tutorial". A change
    // here likely belongs there too.
    m.a(LockboxPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.getting_lockbox")));
    m.a(OutOfEnergyPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.out_of_energy"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(SessionLostPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.session.lost")));
    m.a(ExtraSecondsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.extra_sec"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(LockboxDropInfoPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.lockbox_drop_info"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // InterrogationScreen mixes two shapes. It shares "base.minigame.hud" with the minigame
    // classes, yet its six fonts match HopaScreen's list exactly. It adds
    // "base.actor.tutorial-to-continue" and its own "base.dialogue.interrogation.hud" in place of
    // "base.dialogue.hud".
    m.a(InterrogationScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_l_regular, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.minigame.hud"), new AssetAdapter(SceneVO.class, "base.actor.tutorial-to-continue"), new AssetAdapter(SceneVO.class, "base.dialogue.interrogation.hud")));
    m.a(CaseReportSimplePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.casereport_simple"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(NotificationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.notification")));
    m.a(ItemFoundPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.item_found"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(TimeMissionPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.time_mission"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(ToolScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(OfferCashPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.offer_cash")));
    // CustomizationScreen2 has CustomizationScreen's first eight fonts in the same order but lacks
    // roboto_condensed_m_regular and roboto_condensed_m_border_custom. It lists
    // "base.screen.customization_tutorial" and no "base.screen_close_btn".
    m.a(CustomizationScreen2.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.a_old_typer_nr_m, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.a_old_typer_nr_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, new AssetAdapter(SceneVO.class, "base.screen.customization_tutorial")));
    // SpringSalesPopup is the only popup entry with three scenes, none of them "base.resources".
    // Besides its own scene and the close button, it lists "base.popup.miss_confirmation", which
    // is the scene MissConfirmationPopup uses as its own.
    m.a(SpringSalesPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.spring_sales"), new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.miss_confirmation")));
    m.a(RatePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.rate"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(ChapterLanguagePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.chapter_language"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(ChallengeScene.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    // BankPopup and TutorialPopup list the same three scenes, including "base.popup.bank2".
    // Editing one entry without the other gives the two bank popups different assets.
    m.a(BankPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.popup.bank2"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(BoosterInfoPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.booster_info")));
    // Screens use "base.screen_close_btn", not the popups' "base.popup_close_btn". MailboxScreen,
    // CaseProgressScreen, SettingsScreen, CustomizationScreen and CaseSelectionScreen are the
    // entries that list it.
    m.a(MailboxScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_xxl_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, FontType.roboto_condensed_m_border_custom, new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.screen.mailbox"), new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
    m.a(ConnectToFacebookPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.connect_to_fb"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(HintsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.hints")));
    m.a(MinigameResultPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.minigame_result")));
    m.a(OfferCustomizationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.offer_customization"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // CaseProgressScreen takes GameScreen's fonts minus roboto_condensed_m_border_custom. Unlike
    // GameScreen, it does not list "base.resources".
    m.a(CaseProgressScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.screen.case_progress"), new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
    m.a(EvidenceMinigame.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    // DecodingMinigameScreen uses the minigame shape plus roboto_condensed_xxl_border, placed
    // between the two shared fonts and the hud scene.
    m.a(DecodingMinigameScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xxl_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(ProgressUpdatedPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.game.progress.updated"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(MergeConfirmPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.merge.confirm")));
    // PanelScene uses the minigame shape plus a second scene, "base.bg.jigsaw_puzzle", listed
    // after "base.minigame.hud".
    m.a(PanelScene.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud"), new AssetAdapter(SceneVO.class, "base.bg.jigsaw_puzzle")));
    // MenuScreen and SettingsScreen list the same three fonts in the same order. MenuScreen adds
    // only "base.topbar" and no close button scene.
    m.a(MenuScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.topbar")));
    m.a(CraftScene.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    // Same single-font, scene-free bundle as TitleScreen.
    m.a(ContextDialog.class, new AssetBundle(FontType.roboto_condensed_xxl_border));
    m.a(StoragePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.storage"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(SearchAreaMinigame.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(GoldenHintPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.golden_hint"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // Its extra scene is "base.actor.tutorial", a different key from the
    // "base.actor.tutorial-to-continue" that InterrogationScreen lists.
    m.a(TutorialLockboxPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.getting_lockbox"), new AssetAdapter(SceneVO.class, "base.actor.tutorial")));
    m.a(ForceDownloadPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.force_download"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(TriangulationScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(GatesPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.gates")));
    // CutsceneDialogScreen and BasementCutsceneScreen have identical bundles: seven fonts in the
    // same order and "base.dialogue.hud". HopaScreen is the same minus roboto_condensed_xl_border.
    m.a(CutsceneDialogScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_l_regular, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
    m.a(BoostersBundlePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.boosters_bundle")));
    m.a(CreditsScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.screen.credits")));
    // SettingsScreen's own scene comes before the shared "base.screen_close_btn", which is the
    // same order the other close-button screens use.
    m.a(SettingsScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.screen.settings"), new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
    // HopaScreen shares "base.dialogue.hud" with the cutscene screens, but its fonts start at
    // roboto_condensed_s_border rather than roboto_condensed_xl_border.
    m.a(HopaScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_l_regular, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
    // TutorialPopup lists no tutorial scene such as "base.actor.tutorial", unlike
    // TutorialLockboxPopup.
    m.a(TutorialPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.resources"), new AssetAdapter(SceneVO.class, "base.popup.bank2"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // SpringSalesPopup's bundle also lists this popup's own scene, so renaming
    // "base.popup.miss_confirmation" means changing both entries.
    m.a(MissConfirmationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.miss_confirmation")));
    m.a(ComingSoonPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.comingsoon")));
    m.a(MergeSelectPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.merge.select")));
    // CustomizationScreen and CaseRewardScreen list ten fonts each, more than any other entry.
    // Both include the a_old_typer_nr_m and a_old_typer_nr_m_border pair, which
    // CustomizationScreen2 also lists.
    m.a(CustomizationScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.a_old_typer_nr_m, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.a_old_typer_nr_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, FontType.roboto_condensed_m_border_custom, new AssetAdapter(SceneVO.class, "base.screen.customization"), new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
    // CaseRewardScreen lists "base.screen.casereport", a key separate from CaseReportSimplePopup's
    // "base.popup.casereport_simple". It has no close button scene.
    m.a(CaseRewardScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.a_old_typer_nr_m, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.a_old_typer_nr_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_xxl_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.screen.casereport")));
    // CaseSelectionScreen lists roboto_condensed_3xl and roboto_condensed_xxl_border but not
    // roboto_condensed_l_border. Every other entry that lists roboto_condensed_3xl also lists
    // roboto_condensed_l_border.
    m.a(CaseSelectionScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_3xl, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_xxl_border, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.screen.case_selection"), new AssetAdapter(SceneVO.class, "base.screen_close_btn")));
    m.a(UpdatePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.update"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(InviteFriendsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.invite_friends"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(TermsPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.terms")));
    m.a(ObbPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.obb"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(WarningPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.warning")));
    // ChemicalAnalysisScreen uses the shared minigame bundle unchanged, the same as
    // TriangulationScreen and the other plain minigame entries.
    m.a(ChemicalAnalysisScreen.class, new AssetBundle(FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, new AssetAdapter(SceneVO.class, "base.minigame.hud")));
    m.a(KeyRewardPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.key_reward"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(LanguagePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.language"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(IncomePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup_close_btn"), new AssetAdapter(SceneVO.class, "base.popup.income")));
    m.a(InvitePopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.invite"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    m.a(CompensationPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.compensation"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // BasementCutsceneScreen sits in the minigame3 package but has the dialogue bundle, not the
    // minigame one. A class's package does not decide its bundle shape here, so check the entry
    // itself.
    m.a(BasementCutsceneScreen.class, new AssetBundle(FontType.roboto_condensed_xl_border, FontType.roboto_condensed_s_border, FontType.roboto_condensed_m_border, FontType.roboto_condensed_xs_border, FontType.roboto_condensed_l_border, FontType.roboto_condensed_l_regular, FontType.roboto_condensed_m_regular, new AssetAdapter(SceneVO.class, "base.dialogue.hud")));
    m.a(BannedPopup.class, new AssetBundle(new AssetAdapter(SceneVO.class, "base.popup.banned"), new AssetAdapter(SceneVO.class, "base.popup_close_btn")));
    // Every entry above lists at least one font or scene, so no class is given an empty
    // AssetBundle.
    return m;
  }
}
