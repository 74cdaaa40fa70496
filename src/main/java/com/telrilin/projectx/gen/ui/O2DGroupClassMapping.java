package com.telrilin.projectx.gen.ui;

/**
 * Each constant names a UI group type and create() builds a new instance of it, so the constant
 * name acts as a lookup key for the widget class. Constants are in alphabetical order, which
 * places BaseActorRoundProgres and BaseActorRoundProgress side by side as two distinct entries
 * with two distinct classes. Renaming a constant changes the key it is looked up by, so a rename
 * must be matched wherever that name is stored as data.
 */
public enum O2DGroupClassMapping {
        ActivityComponent, AlignmentComponent, AnimatedScoreComponent, AssetPreviewComponent, BadgeComponent, BaseActorRoundProgres, BaseActorRoundProgress, BlinkWave, BlurGroup, BlurGroupB, BoosterSlotComponent, CaseItem, CaseStatComponent, CashResourceComponent, CellComponent, ChallengeDescriptionComponent, ChallengeGoalComponent, ChallengeResultComponent, CheckGroupComponent, ChooseLanguageButtonComponent, ClipProgressActor, ClipProgressActorH, ClipProgressActorH2, ClipProgressPatch, ClueButton, CluePanel, CluesChoose, ComboComponent, CompositeTextButton, ConsumableItemComponent, DecisionComponent2, DecisionMakeChoice, DeleteChapterConfirmationComponent, DialogActorComponent, DialogPanelComponent, DialogueKeywordComponent, DigitSegmentComponent, FadeButton, FbiReport, FingerprintsScope, FlagButtonComponent, FriendsListItemComponent, GateBgComponent, GateItemComponent, GateTimerComponent, GlowLabelComponent, HMSTimer, HackingGameItem, HappyHourBonusComponent, HappyHourComponent, HappyHourInfoComponent, HeartbeatGroup, HearthBitLine, HintButtonComponent, HogBoosterComponent, HogNameComponent, HopaBugsScannerComponent, HopaCloseUpComponent, HopaCommentComponent, HopaDigitalLockComponent, HopaFindPasswordComponent, HopaFindingClueComponent, HopaFindingCoffeeCupComponent, HopaFingerPrintsSearchComponent, HopaInventoryComponent, HopaInventorySlotComponent, HopaJigsawPuzzle2Component, HopaLockPickingComponent, HopaPoiComponent, HopaScanner, HorizontalAlignComponent, InterrogationAnswerButton, InterrogationDialogueComponent, InterrogationDialoguePanel, ItemPreviewComponent, LabelProgress, LabeledProgressBar, LeaderboardItemComponent, LeftAlignComponent, MSTimer, MailNotificationComponent, MailboxMessageComponent, ManageStorageItem, MergeRequestItem, MinigameRewardBar, MinigameTop, MissionBlink, MissionComponent, MissionComponentAnimated, MissionIconComponent, MissionStar, NameLabel, NetworkDisconnectedComponent, O2DMoleculeSlot, ObjectNameUiComponent, OfferMailboxComponent, ParallaxComponent, PartnersProgressComponent, PlayChapterComponent, PlayerAvatarHolder, PlayersPictureComponent, PolygonActor, PolygonGroup, PreviewComponent, ProgressItemScroll, PuzzleSlice, QuestionPanel, RestoreGameCorrect, RestoreGameItem, RestoreGameItemCorrect, RestoreGameSlot, RoundProgress, SMsTimer, STimer, SafeDigitScreen, ScissorsGroup, ScrollBar, ScrollContainer, SegmentProgressBar, ShopBundleItem, ShopCashItem, ShopDailyOfferItem, ShopEnergyItem, ShopFreeEnergyItem, ShopLockboxDisabledItem, ShopLockboxItem, ShopMonthOfferItem, ShopProlongedItem, ShopXOfferItem, SinusLineComponent, SpineAvatarHolder, SpinePreviewHolder, StatisticsScroll, TextFrameComponent, TileImage, TitleComponent, TriangulationGameArea, TutorButtonComponent, TutorComponent, TutorialTap, TwoCImage, UserSocialInfoComponent, UserSocialInfoRowComponent, XCounterComponent;

        /**
         * Returns a fresh instance on every call; nothing is cached or shared between calls. Every
         * constant has its own case, so the trailing return null is reached only if a constant is
         * added to the list without a matching case here. Most cases build the class of the same
         * name; ShopEnergyItem and ShopFreeEnergyItem are the exceptions.
         */
        public final com.badlogic.gdx.scenes.scene2d.b_2 create() {
                switch (this) {
                        case ActivityComponent: return new ActivityComponent();
                        case AlignmentComponent: return new AlignmentComponent();
                        case AnimatedScoreComponent: return new AnimatedScoreComponent();
                        case AssetPreviewComponent: return new AssetPreviewComponent();
                        case BadgeComponent: return new BadgeComponent();
                        case BaseActorRoundProgres: return new BaseActorRoundProgres();
                        case BaseActorRoundProgress: return new BaseActorRoundProgress();
                        case BlinkWave: return new BlinkWave();
                        case BlurGroup: return new BlurGroup();
                        case BlurGroupB: return new BlurGroupB();
                        case BoosterSlotComponent: return new BoosterSlotComponent();
                        case CaseItem: return new CaseItem();
                        case CaseStatComponent: return new CaseStatComponent();
                        case CashResourceComponent: return new CashResourceComponent();
                        case CellComponent: return new CellComponent();
                        case ChallengeDescriptionComponent: return new ChallengeDescriptionComponent();
                        case ChallengeGoalComponent: return new ChallengeGoalComponent();
                        case ChallengeResultComponent: return new ChallengeResultComponent();
                        case CheckGroupComponent: return new CheckGroupComponent();
                        case ChooseLanguageButtonComponent: return new ChooseLanguageButtonComponent();
                        case ClipProgressActor: return new ClipProgressActor();
                        case ClipProgressActorH: return new ClipProgressActorH();
                        case ClipProgressActorH2: return new ClipProgressActorH2();
                        case ClipProgressPatch: return new ClipProgressPatch();
                        case ClueButton: return new ClueButton();
                        case CluePanel: return new CluePanel();
                        case CluesChoose: return new CluesChoose();
                        case ComboComponent: return new ComboComponent();
                        case CompositeTextButton: return new CompositeTextButton();
                        case ConsumableItemComponent: return new ConsumableItemComponent();
                        case DecisionComponent2: return new DecisionComponent2();
                        case DecisionMakeChoice: return new DecisionMakeChoice();
                        case DeleteChapterConfirmationComponent: return new DeleteChapterConfirmationComponent();
                        case DialogActorComponent: return new DialogActorComponent();
                        case DialogPanelComponent: return new DialogPanelComponent();
                        case DialogueKeywordComponent: return new DialogueKeywordComponent();
                        case DigitSegmentComponent: return new DigitSegmentComponent();
                        case FadeButton: return new FadeButton();
                        case FbiReport: return new FbiReport();
                        case FingerprintsScope: return new FingerprintsScope();
                        case FlagButtonComponent: return new FlagButtonComponent();
                        case FriendsListItemComponent: return new FriendsListItemComponent();
                        case GateBgComponent: return new GateBgComponent();
                        case GateItemComponent: return new GateItemComponent();
                        case GateTimerComponent: return new GateTimerComponent();
                        case GlowLabelComponent: return new GlowLabelComponent();
                        case HMSTimer: return new HMSTimer();
                        case HackingGameItem: return new HackingGameItem();
                        case HappyHourBonusComponent: return new HappyHourBonusComponent();
                        case HappyHourComponent: return new HappyHourComponent();
                        case HappyHourInfoComponent: return new HappyHourInfoComponent();
                        case HeartbeatGroup: return new HeartbeatGroup();
                        case HearthBitLine: return new HearthBitLine();
                        case HintButtonComponent: return new HintButtonComponent();
                        case HogBoosterComponent: return new HogBoosterComponent();
                        case HogNameComponent: return new HogNameComponent();
                        case HopaBugsScannerComponent: return new HopaBugsScannerComponent();
                        case HopaCloseUpComponent: return new HopaCloseUpComponent();
                        case HopaCommentComponent: return new HopaCommentComponent();
                        case HopaDigitalLockComponent: return new HopaDigitalLockComponent();
                        case HopaFindPasswordComponent: return new HopaFindPasswordComponent();
                        case HopaFindingClueComponent: return new HopaFindingClueComponent();
                        case HopaFindingCoffeeCupComponent: return new HopaFindingCoffeeCupComponent();
                        case HopaFingerPrintsSearchComponent: return new HopaFingerPrintsSearchComponent();
                        case HopaInventoryComponent: return new HopaInventoryComponent();
                        case HopaInventorySlotComponent: return new HopaInventorySlotComponent();
                        case HopaJigsawPuzzle2Component: return new HopaJigsawPuzzle2Component();
                        case HopaLockPickingComponent: return new HopaLockPickingComponent();
                        case HopaPoiComponent: return new HopaPoiComponent();
                        case HopaScanner: return new HopaScanner();
                        case HorizontalAlignComponent: return new HorizontalAlignComponent();
                        case InterrogationAnswerButton: return new InterrogationAnswerButton();
                        case InterrogationDialogueComponent: return new InterrogationDialogueComponent();
                        case InterrogationDialoguePanel: return new InterrogationDialoguePanel();
                        case ItemPreviewComponent: return new ItemPreviewComponent();
                        case LabelProgress: return new LabelProgress();
                        case LabeledProgressBar: return new LabeledProgressBar();
                        case LeaderboardItemComponent: return new LeaderboardItemComponent();
                        case LeftAlignComponent: return new LeftAlignComponent();
                        case MSTimer: return new MSTimer();
                        case MailNotificationComponent: return new MailNotificationComponent();
                        case MailboxMessageComponent: return new MailboxMessageComponent();
                        case ManageStorageItem: return new ManageStorageItem();
                        case MergeRequestItem: return new MergeRequestItem();
                        case MinigameRewardBar: return new MinigameRewardBar();
                        case MinigameTop: return new MinigameTop();
                        case MissionBlink: return new MissionBlink();
                        case MissionComponent: return new MissionComponent();
                        case MissionComponentAnimated: return new MissionComponentAnimated();
                        case MissionIconComponent: return new MissionIconComponent();
                        case MissionStar: return new MissionStar();
                        case NameLabel: return new NameLabel();
                        case NetworkDisconnectedComponent: return new NetworkDisconnectedComponent();
                        case O2DMoleculeSlot: return new O2DMoleculeSlot();
                        case ObjectNameUiComponent: return new ObjectNameUiComponent();
                        case OfferMailboxComponent: return new OfferMailboxComponent();
                        case ParallaxComponent: return new ParallaxComponent();
                        case PartnersProgressComponent: return new PartnersProgressComponent();
                        case PlayChapterComponent: return new PlayChapterComponent();
                        case PlayerAvatarHolder: return new PlayerAvatarHolder();
                        case PlayersPictureComponent: return new PlayersPictureComponent();
                        case PolygonActor: return new PolygonActor();
                        case PolygonGroup: return new PolygonGroup();
                        case PreviewComponent: return new PreviewComponent();
                        case ProgressItemScroll: return new ProgressItemScroll();
                        case PuzzleSlice: return new PuzzleSlice();
                        case QuestionPanel: return new QuestionPanel();
                        case RestoreGameCorrect: return new RestoreGameCorrect();
                        case RestoreGameItem: return new RestoreGameItem();
                        case RestoreGameItemCorrect: return new RestoreGameItemCorrect();
                        case RestoreGameSlot: return new RestoreGameSlot();
                        case RoundProgress: return new RoundProgress();
                        case SMsTimer: return new SMsTimer();
                        case STimer: return new STimer();
                        case SafeDigitScreen: return new SafeDigitScreen();
                        case ScissorsGroup: return new ScissorsGroup();
                        case ScrollBar: return new ScrollBar();
                        case ScrollContainer: return new ScrollContainer();
                        case SegmentProgressBar: return new SegmentProgressBar();
                        case ShopBundleItem: return new ShopBundleItem();
                        case ShopCashItem: return new ShopCashItem();
                        case ShopDailyOfferItem: return new ShopDailyOfferItem();
                        // This constant builds EnergyItemWidget, not a class named ShopEnergyItem.
                        // Code that casts the result of create() for this constant must cast to
                        // EnergyItemWidget.
                        case ShopEnergyItem: return new EnergyItemWidget();
                        // This constant builds EnergyBuyItemWidget, not a class named
                        // ShopFreeEnergyItem. Any cast of the created object must expect that
                        // type.
                        case ShopFreeEnergyItem: return new EnergyBuyItemWidget();
                        case ShopLockboxDisabledItem: return new ShopLockboxDisabledItem();
                        case ShopLockboxItem: return new ShopLockboxItem();
                        case ShopMonthOfferItem: return new ShopMonthOfferItem();
                        case ShopProlongedItem: return new ShopProlongedItem();
                        case ShopXOfferItem: return new ShopXOfferItem();
                        case SinusLineComponent: return new SinusLineComponent();
                        case SpineAvatarHolder: return new SpineAvatarHolder();
                        case SpinePreviewHolder: return new SpinePreviewHolder();
                        case StatisticsScroll: return new StatisticsScroll();
                        case TextFrameComponent: return new TextFrameComponent();
                        case TileImage: return new TileImage();
                        case TitleComponent: return new TitleComponent();
                        case TriangulationGameArea: return new TriangulationGameArea();
                        case TutorButtonComponent: return new TutorButtonComponent();
                        case TutorComponent: return new TutorComponent();
                        case TutorialTap: return new TutorialTap();
                        case TwoCImage: return new TwoCImage();
                        case UserSocialInfoComponent: return new UserSocialInfoComponent();
                        case UserSocialInfoRowComponent: return new UserSocialInfoRowComponent();
                        case XCounterComponent: return new XCounterComponent();
                }
                // Reached only when a constant has no case in the switch above. Callers then get
                // null instead of an exception, so a new constant added without a case fails later
                // and away from here.
                return null;
        }
}
