/*
 * Maps each component name to the widget class that stands for it, and create() builds a new actor
 * of that class for the chosen constant. The mapping is a plain switch on the constant itself with
 * no shared state, so create() can be called any number of times and in any order. Constant names
 * and the classes they build usually differ, and a few names share one class. When adding or
 * renaming an entry, the constant list and the switch must be edited together.
 */
package com.telrilin.projectx.gen.ui;

public enum O2DGroupClassMapping {
        /**
         * Declaration order fixes each constant's ordinal() and the order of values(). Inserting a
         * constant in the middle to keep the list alphabetical shifts the ordinal of every later
         * constant, which matters to anything that stores ordinals rather than names.
         */
        ActivityComponent, AlignmentComponent, AnimatedScoreComponent, AssetPreviewComponent, BadgeComponent, BaseActorRoundProgres, BaseActorRoundProgress, BlinkWave, BlurGroup, BlurGroupB, BoosterSlotComponent, CaseItem, CaseStatComponent, CashResourceComponent, CellComponent, ChallengeDescriptionComponent, ChallengeGoalComponent, ChallengeResultComponent, CheckGroupComponent, ChooseLanguageButtonComponent, ClipProgressActor, ClipProgressActorH, ClipProgressActorH2, ClipProgressPatch, ClueButton, CluePanel, CluesChoose, ComboComponent, CompositeTextButton, ConsumableItemComponent, DecisionComponent2, DecisionMakeChoice, DeleteChapterConfirmationComponent, DialogActorComponent, DialogPanelComponent, DialogueKeywordComponent, DigitSegmentComponent, FadeButton, FbiReport, FingerprintsScope, FlagButtonComponent, FriendsListItemComponent, GateBgComponent, GateItemComponent, GateTimerComponent, GlowLabelComponent, HMSTimer, HackingGameItem, HappyHourBonusComponent, HappyHourComponent, HappyHourInfoComponent, HeartbeatGroup, HearthBitLine, HintButtonComponent, HogBoosterComponent, HogNameComponent, HopaBugsScannerComponent, HopaCloseUpComponent, HopaCommentComponent, HopaDigitalLockComponent, HopaFindPasswordComponent, HopaFindingClueComponent, HopaFindingCoffeeCupComponent, HopaFingerPrintsSearchComponent, HopaInventoryComponent, HopaInventorySlotComponent, HopaJigsawPuzzle2Component, HopaLockPickingComponent, HopaPoiComponent, HopaScanner, HorizontalAlignComponent, InterrogationAnswerButton, InterrogationDialogueComponent, InterrogationDialoguePanel, ItemPreviewComponent, LabelProgress, LabeledProgressBar, LeaderboardItemComponent, LeftAlignComponent, MSTimer, MailNotificationComponent, MailboxMessageComponent, ManageStorageItem, MergeRequestItem, MinigameRewardBar, MinigameTop, MissionBlink, MissionComponent, MissionComponentAnimated, MissionIconComponent, MissionStar, NameLabel, NetworkDisconnectedComponent, O2DMoleculeSlot, ObjectNameUiComponent, OfferMailboxComponent, ParallaxComponent, PartnersProgressComponent, PlayChapterComponent, PlayerAvatarHolder, PlayersPictureComponent, PolygonActor, PolygonGroup, PreviewComponent, ProgressItemScroll, PuzzleSlice, QuestionPanel, RestoreGameCorrect, RestoreGameItem, RestoreGameItemCorrect, RestoreGameSlot, RoundProgress, SMsTimer, STimer, SafeDigitScreen, ScissorsGroup, ScrollBar, ScrollContainer, SegmentProgressBar, ShopBundleItem, ShopCashItem, ShopDailyOfferItem, ShopEnergyItem, ShopFreeEnergyItem, ShopLockboxDisabledItem, ShopLockboxItem, ShopMonthOfferItem, ShopProlongedItem, ShopXOfferItem, SinusLineComponent, SpineAvatarHolder, SpinePreviewHolder, StatisticsScroll, TextFrameComponent, TileImage, TitleComponent, TriangulationGameArea, TutorButtonComponent, TutorComponent, TutorialTap, TwoCImage, UserSocialInfoComponent, UserSocialInfoRowComponent, XCounterComponent;

        /**
         * Returns a fresh instance on every call; nothing is cached or shared between calls. Every
         * constant has its own case, so the trailing return null is reached only if a constant is
         * added to the list without a matching case here. Each name builds the widget ComponentType
         * builds for it (SafeDigitScreen: the digital display).
         */
        public final com.badlogic.gdx.scenes.scene2d.b_2 create() {
                // Every case returns directly, so no case falls through into the next. A new
                // constant needs its own return line here. Putting a new case label directly above
                // an existing one, without a return, would make it build that case's class.
                switch (this) {
                        // The constant name is not the class name: ActivityComponent yields a
                        // LevelSlot. To change which widget a name builds, change only the class
                        // on its line. Renaming the constant instead changes its name() and every
                        // reference to it.
                        case ActivityComponent: return new com.telrilin.projectx.ui.widget.LevelSlot();
                        case AlignmentComponent: return new com.telrilin.projectx.ui.widget.SplitProgressBar();
                        case AnimatedScoreComponent: return new com.telrilin.projectx.ui.widget.PulseValueActor();
                        // This class has the same simple name as the constant, but it is fully
                        // qualified, so it always refers to the ui.widget package.
                        case AssetPreviewComponent: return new com.telrilin.projectx.ui.widget.AssetPreviewComponent();
                        case BadgeComponent: return new com.telrilin.projectx.ui.widget.ShareablePlayerPanel();
                        // BaseActorRoundProgres and BaseActorRoundProgress differ by one letter
                        // yet build different classes: LegacySlot here and RoundProgress2 on the
                        // next line. RoundProgress, further down, builds a third class. Edits must
                        // keep these three apart.
                        case BaseActorRoundProgres: return new com.telrilin.projectx.ui.widget.LegacySlot();
                        case BaseActorRoundProgress: return new com.telrilin.projectx.ui.widget.RoundProgress2();
                        case BlinkWave: return new com.telrilin.projectx.ui.widget.BlickActor();
                        // BlurGroup builds the widget class of the same name, while BlurGroupB
                        // builds ActiveBlurGroup, a differently named class.
                        case BlurGroup: return new com.telrilin.projectx.ui.widget.BlurGroup();
                        case BlurGroupB: return new com.telrilin.projectx.ui.widget.ActiveBlurGroup();
                        case BoosterSlotComponent: return new com.telrilin.projectx.ui.widget.ShopItemWidget();
                        case CaseItem: return new com.telrilin.projectx.ui.widget.CaseScreen();
                        case CaseStatComponent: return new com.telrilin.projectx.ui.widget.CaseStatComponent();
                        case CashResourceComponent: return new com.telrilin.projectx.ui.widget.ValueWidget();
                        case CellComponent: return new com.telrilin.projectx.ui.widget.StationCell();
                        case ChallengeDescriptionComponent: return new com.telrilin.projectx.ui.widget.GoalCell();
                        case ChallengeGoalComponent: return new com.telrilin.projectx.ui.widget.TextCell();
                        case ChallengeResultComponent: return new com.telrilin.projectx.ui.widget.ChallengeResultsScreen();
                        case CheckGroupComponent: return new com.telrilin.projectx.ui.widget.ItemSelector();
                        case ChooseLanguageButtonComponent: return new com.telrilin.projectx.ui.widget.LocaleFlagScreen();
                        // The three ClipProgressActor names build three distinct classes. No
                        // suffix gives WidthGatedBar, H gives HeightGatedBar and H2 gives FadeBar,
                        // so the suffix does not point to the class.
                        case ClipProgressActor: return new com.telrilin.projectx.ui.widget.WidthGatedBar();
                        case ClipProgressActorH: return new com.telrilin.projectx.ui.widget.HeightGatedBar();
                        case ClipProgressActorH2: return new com.telrilin.projectx.ui.widget.FadeBar();
                        case ClipProgressPatch: return new com.telrilin.projectx.ui.widget.ResizableImage();
                        // ClueButton builds the same-named widget, while InterrogationAnswerButton
                        // further down builds ClueButtonActor, a different class. Changing one
                        // does not affect the other.
                        case ClueButton: return new com.telrilin.projectx.ui.widget.ClueButton();
                        case CluePanel: return new com.telrilin.projectx.ui.widget.CluePanel();
                        case CluesChoose: return new com.telrilin.projectx.ui.widget.ClueAnswerScreen();
                        case ComboComponent: return new com.telrilin.projectx.ui.widget.Combo();
                        case CompositeTextButton: return new com.telrilin.projectx.ui.widget.SelectableListScreen();
                        case ConsumableItemComponent: return new com.telrilin.projectx.ui.widget.ItemCountScreen();
                        case DecisionComponent2: return new com.telrilin.projectx.ui.widget.CharacterSlot();
                        case DecisionMakeChoice: return new com.telrilin.projectx.ui.widget.GlowHighlight();
                        case DeleteChapterConfirmationComponent: return new com.telrilin.projectx.ui.widget.DeleteChapterDialog();
                        case DialogActorComponent: return new com.telrilin.projectx.ui.widget.CharacterActor();
                        case DialogPanelComponent: return new com.telrilin.projectx.ui.widget.DialogWindow();
                        case DialogueKeywordComponent: return new com.telrilin.projectx.ui.widget.ImageWindow();
                        case DigitSegmentComponent: return new com.telrilin.projectx.ui.widget.AnswerLabelsWindow();
                        case FadeButton: return new com.telrilin.projectx.ui.widget.ActorFader();
                        case FbiReport: return new com.telrilin.projectx.ui.widget.BasicImage();
                        case FingerprintsScope: return new com.telrilin.projectx.ui.widget.SelectorPanel();
                        case FlagButtonComponent: return new com.telrilin.projectx.ui.widget.LanguageItem();
                        case FriendsListItemComponent: return new com.telrilin.projectx.ui.widget.FriendCard();
                        case GateBgComponent: return new com.telrilin.projectx.ui.widget.BackgroundScene();
                        case GateItemComponent: return new com.telrilin.projectx.ui.widget.GateFriendCard();
                        case GateTimerComponent: return new com.telrilin.projectx.ui.widget.CountdownTimer();
                        case GlowLabelComponent: return new com.telrilin.projectx.ui.widget.GlowLabel();
                        // Each timer name builds its own class: GateTimerComponent gives
                        // CountdownTimer, HMSTimer gives CountdownLabel, MSTimer gives
                        // ElapsedTimeLabel, SMsTimer gives TimeLabel and STimer gives
                        // SecondsLabel. Swapping two of these lines changes which widget each name
                        // produces.
                        case HMSTimer: return new com.telrilin.projectx.ui.widget.CountdownLabel();
                        case HackingGameItem: return new com.telrilin.projectx.ui.widget.FlipCard();
                        case HappyHourBonusComponent: return new com.telrilin.projectx.ui.widget.ItemCountLabel();
                        case HappyHourComponent: return new com.telrilin.projectx.ui.widget.ItemListHolder();
                        case HappyHourInfoComponent: return new com.telrilin.projectx.ui.widget.ItemDetailPanel();
                        case HeartbeatGroup: return new com.telrilin.projectx.ui.widget.HeartbeatGroup();
                        // HearthBitLine gives EmptyPanel, and SinusLineComponent further down
                        // gives EmptyOverlay, a separate class. Moving one of them onto the
                        // other's class changes what both names produce.
                        case HearthBitLine: return new com.telrilin.projectx.ui.widget.EmptyPanel();
                        case HintButtonComponent: return new com.telrilin.projectx.ui.widget.HintButton();
                        case HogBoosterComponent: return new com.telrilin.projectx.ui.widget.BoosterWidget();
                        case HogNameComponent: return new com.telrilin.projectx.ui.widget.ScrambleHintPanel();
                        case HopaBugsScannerComponent: return new com.telrilin.projectx.ui.widget.BugScannerScreen();
                        case HopaCloseUpComponent: return new com.telrilin.projectx.ui.widget.ClosableDialog();
                        case HopaCommentComponent: return new com.telrilin.projectx.ui.widget.CommentBubble();
                        case HopaDigitalLockComponent: return new com.telrilin.projectx.ui.widget.CodeEntryScreen();
                        case HopaFindPasswordComponent: return new com.telrilin.projectx.ui.widget.PasswordScreen();
                        case HopaFindingClueComponent: return new com.telrilin.projectx.ui.widget.ItemInfoScreen();
                        case HopaFindingCoffeeCupComponent: return new com.telrilin.projectx.ui.widget.ItemInfoPanel();
                        case HopaFingerPrintsSearchComponent: return new com.telrilin.projectx.ui.widget.ProgressScreen();
                        case HopaInventoryComponent: return new com.telrilin.projectx.ui.widget.HintScreen();
                        case HopaInventorySlotComponent: return new com.telrilin.projectx.ui.widget.CounterItem();
                        case HopaJigsawPuzzle2Component: return new com.telrilin.projectx.ui.widget.SimpleInfoScreen();
                        case HopaLockPickingComponent: return new com.telrilin.projectx.ui.widget.ProgressBarScreen();
                        case HopaPoiComponent: return new com.telrilin.projectx.ui.widget.PoiHintActor();
                        case HopaScanner: return new com.telrilin.projectx.ui.widget.MaskedTipActor();
                        case HorizontalAlignComponent: return new com.telrilin.projectx.ui.widget.AlignedGroup();
                        case InterrogationAnswerButton: return new com.telrilin.projectx.ui.widget.ClueButtonActor();
                        case InterrogationDialogueComponent: return new com.telrilin.projectx.ui.widget.InterrogationScreen();
                        case InterrogationDialoguePanel: return new com.telrilin.projectx.ui.widget.DialogMessageActor();
                        case ItemPreviewComponent: return new com.telrilin.projectx.ui.widget.FittedImageActor();
                        case LabelProgress: return new com.telrilin.projectx.ui.widget.NumericLabel();
                        case LabeledProgressBar: return new com.telrilin.projectx.ui.widget.ProgressBar();
                        case LeaderboardItemComponent: return new com.telrilin.projectx.ui.widget.RankedItemView();
                        case LeftAlignComponent: return new com.telrilin.projectx.ui.widget.LeftAlignedCell();
                        case MSTimer: return new com.telrilin.projectx.ui.widget.ElapsedTimeLabel();
                        // MailNotificationComponent builds CountLabel, while XCounterComponent
                        // near the end builds CountLabel2, a separate class.
                        case MailNotificationComponent: return new com.telrilin.projectx.ui.widget.CountLabel();
                        case MailboxMessageComponent: return new com.telrilin.projectx.ui.widget.MailMessageView();
                        case ManageStorageItem: return new com.telrilin.projectx.ui.widget.CaseMessageView();
                        case MergeRequestItem: return new com.telrilin.projectx.ui.widget.GiftCountView();
                        case MinigameRewardBar: return new com.telrilin.projectx.ui.widget.RewardProgressView();
                        case MinigameTop: return new com.telrilin.projectx.ui.widget.MinigameTitleView();
                        case MissionBlink: return new com.telrilin.projectx.ui.widget.BlinkingView();
                        case MissionComponent: return new com.telrilin.projectx.ui.widget.MissionWidget();
                        // MissionComponentAnimated builds exactly the same class as
                        // MissionComponent, so the widgets this method returns for the two names
                        // are of one type. Any difference between them must come from what is done
                        // to the widget after create() returns.
                        case MissionComponentAnimated: return new com.telrilin.projectx.ui.widget.MissionWidget();
                        case MissionIconComponent: return new com.telrilin.projectx.ui.widget.MissionIconWidget();
                        // This case and the NetworkDisconnectedComponent case use unqualified
                        // class names. Java resolves these to classes in this package,
                        // com.telrilin.projectx.gen.ui, whereas every other case names a class
                        // from com.telrilin.projectx.ui.widget.
                        case MissionStar: return new MissionStar();
                        case NameLabel: return new com.telrilin.projectx.ui.widget.WrappingLabel();
                        case NetworkDisconnectedComponent: return new NetworkDisconnectedComponent();
                        // The class is fully qualified, so this builds the O2DMoleculeSlot of the
                        // ui.widget package, even though its name matches the constant.
                        case O2DMoleculeSlot: return new com.telrilin.projectx.ui.widget.O2DMoleculeSlot();
                        case ObjectNameUiComponent: return new com.telrilin.projectx.ui.widget.OfferScreen();
                        case OfferMailboxComponent: return new com.telrilin.projectx.ui.widget.OfferDetailsPanel();
                        case ParallaxComponent: return new com.telrilin.projectx.ui.widget.TiltActor();
                        case PartnersProgressComponent: return new com.telrilin.projectx.ui.widget.InviteCounter();
                        case PlayChapterComponent: return new com.telrilin.projectx.ui.widget.CaseDownloadScreen();
                        case PlayerAvatarHolder: return new com.telrilin.projectx.ui.widget.AvatarScreen();
                        case PlayersPictureComponent: return new com.telrilin.projectx.ui.widget.PictureScreen();
                        // PolygonActor builds PolygonActor2, while PolygonGroup on the next line
                        // builds the class of the same name.
                        case PolygonActor: return new com.telrilin.projectx.ui.widget.PolygonActor2();
                        case PolygonGroup: return new com.telrilin.projectx.ui.widget.PolygonGroup();
                        case PreviewComponent: return new com.telrilin.projectx.ui.widget.SelectableCell();
                        case ProgressItemScroll: return new com.telrilin.projectx.ui.widget.PuzzleLinkFade();
                        // The PuzzleSlice name builds PuzzleNode from ui.widget, not the
                        // PuzzleSlice class declared in this package.
                        case PuzzleSlice: return new com.telrilin.projectx.ui.widget.PuzzleNode();
                        case QuestionPanel: return new com.telrilin.projectx.ui.widget.QuestionPanel();
                        case RestoreGameCorrect: return new com.telrilin.projectx.ui.widget.CorrectRestoreAreaPanel();
                        case RestoreGameItem: return new com.telrilin.projectx.ui.widget.RestoreArea();
                        case RestoreGameItemCorrect: return new com.telrilin.projectx.ui.widget.CorrectRestoreArea();
                        case RestoreGameSlot: return new com.telrilin.projectx.ui.widget.RestoreGameSlot();
                        case RoundProgress: return new com.telrilin.projectx.ui.widget.RoundProgress();
                        case SMsTimer: return new com.telrilin.projectx.ui.widget.TimeLabel();
                        case STimer: return new com.telrilin.projectx.ui.widget.SecondsLabel();
                        // Likewise, the SafeDigitScreen name builds the ui.widget class
                        // DigitalDisplay, not the SafeDigitScreen class of this package.
                        case SafeDigitScreen: return new com.telrilin.projectx.ui.widget.DigitalDisplay();
                        case ScissorsGroup: return new com.telrilin.projectx.ui.widget.ContentGroup();
                        case ScrollBar: return new com.telrilin.projectx.ui.widget.ScrollSlider();
                        case ScrollContainer: return new com.telrilin.projectx.ui.widget.ItemBox();
                        case SegmentProgressBar: return new com.telrilin.projectx.ui.widget.SegmentedProgressBar();
                        case ShopBundleItem: return new com.telrilin.projectx.ui.widget.TimedItemPanel();
                        case ShopCashItem: return new com.telrilin.projectx.ui.widget.BuyItemPanel();
                        case ShopDailyOfferItem: return new com.telrilin.projectx.ui.widget.PlainItemPanel();
                        case ShopEnergyItem: return new com.telrilin.projectx.ui.widget.UseItemPanel();
                        case ShopFreeEnergyItem: return new com.telrilin.projectx.ui.widget.EnergyRestoreDialog();
                        case ShopLockboxDisabledItem: return new com.telrilin.projectx.ui.widget.BonusItemView();
                        case ShopLockboxItem: return new com.telrilin.projectx.ui.widget.LockboxView();
                        case ShopMonthOfferItem: return new com.telrilin.projectx.ui.widget.TimerItemView();
                        case ShopProlongedItem: return new com.telrilin.projectx.ui.widget.TimedOfferView();
                        case ShopXOfferItem: return new com.telrilin.projectx.ui.widget.PlainItemView();
                        case SinusLineComponent: return new com.telrilin.projectx.ui.widget.EmptyOverlay();
                        case SpineAvatarHolder: return new com.telrilin.projectx.ui.widget.CharacterSlot2();
                        case SpinePreviewHolder: return new com.telrilin.projectx.ui.widget.CharacterPanel();
                        case StatisticsScroll: return new com.telrilin.projectx.ui.widget.ScrollAnimatedList();
                        case TextFrameComponent: return new com.telrilin.projectx.ui.widget.TextInputField();
                        case TileImage: return new com.telrilin.projectx.ui.widget.TilePatchActor();
                        case TitleComponent: return new com.telrilin.projectx.ui.widget.GlowTitle();
                        case TriangulationGameArea: return new com.telrilin.projectx.ui.widget.RouteMapActor();
                        case TutorButtonComponent: return new com.telrilin.projectx.ui.widget.TutorialDialog();
                        // TutorComponent and TutorButtonComponent both build TutorialDialog. As
                        // with the two mission names, only setup done after create() can tell
                        // their widgets apart.
                        case TutorComponent: return new com.telrilin.projectx.ui.widget.TutorialDialog();
                        case TutorialTap: return new com.telrilin.projectx.ui.widget.TapToSkipTutorial();
                        case TwoCImage: return new com.telrilin.projectx.ui.widget.ImageMaskGroup();
                        case UserSocialInfoComponent: return new com.telrilin.projectx.ui.widget.UserPicItem();
                        case UserSocialInfoRowComponent: return new com.telrilin.projectx.ui.widget.InviteList();
                        case XCounterComponent: return new com.telrilin.projectx.ui.widget.CountLabel2();
                }
                return null;
        }
}
