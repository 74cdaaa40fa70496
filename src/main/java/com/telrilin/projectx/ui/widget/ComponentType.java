/*
 * Names widget kinds and builds a fresh actor for each. create switches on the constant and
 * returns a new instance on every call, so nothing is cached or shared between callers. The built
 * class often has a different name from the constant, and two constants can build the same class,
 * so read the case to learn the class rather than going by the constant's name. Every constant
 * currently has a case.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Constants appear in ASCII order of their names, capitals before lower case, which is why
 * HMSTimer precedes HackingGameItem; inserting one shifts the ordinal of every constant after it.
 */
public enum ComponentType {
	ActivityComponent, AlignmentComponent, AnimatedScoreComponent, AssetPreviewComponent, BadgeComponent, BaseActorRoundProgres, BaseActorRoundProgress, BlinkWave, BlurGroup, BlurGroupB,
	BoosterSlotComponent, CaseItem, CasePassComponent, CaseStatComponent, CellComponent, ChallengeDescriptionComponent, ChallengeGoalComponent, ChallengeResultComponent,
	CheckGroupComponent, ChooseLanguageButtonComponent, ClipProgressActor, ClipProgressActorH, ClipProgressActorH2, ClipProgressPatch, ClueButton, CluePanel, CluesChoose, ComboComponent,
	CompositeTextButton, ConsumableItemComponent, DecisionComponent2, DecisionMakeChoice, DeleteChapterConfirmationComponent, DialogActorComponent, DialogPanelComponent,
	DialogueKeywordComponent, DigitSegmentComponent, DropInfoComponent, FadeButton, FbiReport, FingerprintsScope, FlagButtonComponent, FriendsListItemComponent, GateBgComponent,
	GateItemComponent, GateTimerComponent, GlowLabelComponent, HMSTimer, HackingGameItem, HappyHourBonusComponent, HappyHourComponent, HappyHourInfoComponent, HeartbeatGroup, HearthBitLine,
	HintButtonComponent, HogBoosterComponent, HogNameComponent, HopaBugsScannerComponent, HopaCloseUpComponent, HopaCommentComponent, HopaDigitalLockComponent, HopaFindPasswordComponent,
	HopaFindingClueComponent, HopaFindingCoffeeCupComponent, HopaFingerPrintsSearchComponent, HopaHackingComponent, HopaInventoryComponent, HopaInventorySlotComponent, HopaJigsawPuzzle2Component,
	HopaLockPickingComponent, HopaPoiComponent, HopaScanner, HorizontalAlignComponent, InterrogationAnswerButton, InterrogationDialogueComponent, InterrogationDialoguePanel, ItemPreviewComponent,
	LabelProgress, LabeledProgressBar, LeaderboardItemComponent, LeftAlignComponent, MSTimer, MailNotificationComponent, MailboxMessageComponent, ManageStorageItem, MergeRequestItem,
	MinigameRewardBar, MinigameTop, MissionBlink, MissionComponent, MissionComponentAnimated, MissionIconComponent, NameLabel, O2DMoleculeSlot, ObjectNameUiComponent, OfferMailboxComponent,
	ParallaxComponent, PartnersProgressComponent, PlayChapterComponent, PlayerAvatarHolder, PlayersPictureComponent, PolaroidComponent, PolygonActor, PolygonGroup, PreviewComponent,
	PriceButtonComponent, ProgressItemScroll, PuzzleSlice, QuestionPanel, ResourceComponent, RestoreGameCorrect, RestoreGameItem, RestoreGameItemCorrect, RestoreGameSlot, RoundProgress,
	SMsTimer, STimer, SafeDigitScreen, ScissorsGroup, ScrollBar, ScrollContainer, SegmentProgressBar, ShopBundleItem, ShopCashItem, ShopCoinsItem, ShopDailyOfferItem, ShopEnergyItem,
	ShopFreeEnergyItem, ShopLockboxDisabledItem, ShopLockboxItem, ShopMonthOfferItem, ShopOfferItem, ShopPassOfferItem, ShopProlongedItem, ShopXOfferItem, SinusLineComponent, SpineAvatarHolder,
	SpinePreviewHolder, SpineShareAvatarHolder, StatisticsScroll, TextBgComponent, TextFrameComponent, TileImage, TitleComponent, TriangulationGameArea, TutorComponent, TutorialTap, TwoCImage,
	UserSocialInfoComponent, UserSocialInfoRowComponent, XCounterComponent;

	/**
	 * Each call allocates a new actor, so two calls for the same constant give two separate
	 * actors; the declared type b_2 lets every case return its own class.
	 */
	public final b_2 create() {
		switch (this) {
			case ActivityComponent:
				return new LevelSlot();
			case AlignmentComponent:
				return new SplitProgressBar();
			case AnimatedScoreComponent:
				return new PulseValueActor();
			// Where a constant and a class share a name, as here and for BlurGroup,
			// CaseStatComponent, ClueButton, CluePanel, HeartbeatGroup, O2DMoleculeSlot,
			// PolygonGroup, QuestionPanel, RestoreGameSlot and RoundProgress, new still names the
			// class in this package, because new takes a type name and the constant is a field.
			case AssetPreviewComponent:
				return new AssetPreviewComponent();
			case BadgeComponent:
				return new ShareablePlayerPanel();
			// The constant spelled without the final s builds LegacySlot and the one spelled with
			// it builds RoundProgress2, so a one-letter spelling difference picks a different
			// class.
			case BaseActorRoundProgres:
				return new LegacySlot();
			case BaseActorRoundProgress:
				return new RoundProgress2();
			case BlinkWave:
				return new BlickActor();
			// BlurGroup and BlurGroupB build different classes.
			case BlurGroup:
				return new BlurGroup();
			case BlurGroupB:
				return new ActiveBlurGroup();
			case BoosterSlotComponent:
				return new ShopItemWidget();
			case CaseItem:
				return new CaseScreen();
			case CasePassComponent:
				return new CaseImageScreen();
			case CaseStatComponent:
				return new CaseStatComponent();
			case CellComponent:
				return new StationCell();
			case ChallengeDescriptionComponent:
				return new GoalCell();
			case ChallengeGoalComponent:
				return new TextCell();
			case ChallengeResultComponent:
				return new ChallengeResultsScreen();
			case CheckGroupComponent:
				return new ItemSelector();
			case ChooseLanguageButtonComponent:
				return new LocaleFlagScreen();
			// The three ClipProgressActor constants build three distinct classes.
			case ClipProgressActor:
				return new WidthGatedBar();
			case ClipProgressActorH:
				return new HeightGatedBar();
			case ClipProgressActorH2:
				return new FadeBar();
			case ClipProgressPatch:
				return new ResizableImage();
			case ClueButton:
				return new ClueButton();
			case CluePanel:
				return new CluePanel();
			case CluesChoose:
				return new ClueAnswerScreen();
			case ComboComponent:
				return new Combo();
			case CompositeTextButton:
				return new SelectableListScreen();
			case ConsumableItemComponent:
				return new ItemCountScreen();
			case DecisionComponent2:
				return new CharacterSlot();
			case DecisionMakeChoice:
				return new GlowHighlight();
			case DeleteChapterConfirmationComponent:
				return new DeleteChapterDialog();
			case DialogActorComponent:
				return new CharacterActor();
			case DialogPanelComponent:
				return new DialogWindow();
			case DialogueKeywordComponent:
				return new ImageWindow();
			case DigitSegmentComponent:
				return new AnswerLabelsWindow();
			case DropInfoComponent:
				return new RewardWindow();
			case FadeButton:
				return new ActorFader();
			case FbiReport:
				return new BasicImage();
			case FingerprintsScope:
				return new SelectorPanel();
			case FlagButtonComponent:
				return new LanguageItem();
			case FriendsListItemComponent:
				return new FriendCard();
			case GateBgComponent:
				return new BackgroundScene();
			case GateItemComponent:
				return new GateFriendCard();
			case GateTimerComponent:
				return new CountdownTimer();
			case GlowLabelComponent:
				return new GlowLabel();
			// The timer constants HMSTimer, MSTimer, SMsTimer, STimer and GateTimerComponent map
			// to five different label and timer classes.
			case HMSTimer:
				return new CountdownLabel();
			case HackingGameItem:
				return new FlipCard();
			case HappyHourBonusComponent:
				return new ItemCountLabel();
			case HappyHourComponent:
				return new ItemListHolder();
			case HappyHourInfoComponent:
				return new ItemDetailPanel();
			case HeartbeatGroup:
				return new HeartbeatGroup();
			case HearthBitLine:
				return new EmptyPanel();
			case HintButtonComponent:
				return new HintButton();
			case HogBoosterComponent:
				return new BoosterWidget();
			case HogNameComponent:
				return new ScrambleHintPanel();
			// Each Hopa constant builds a different class, and the built names differ from the
			// constant names, so check the case before assuming which screen a Hopa constant
			// yields.
			case HopaBugsScannerComponent:
				return new BugScannerScreen();
			case HopaCloseUpComponent:
				return new ClosableDialog();
			case HopaCommentComponent:
				return new CommentBubble();
			case HopaDigitalLockComponent:
				return new CodeEntryScreen();
			case HopaFindPasswordComponent:
				return new PasswordScreen();
			case HopaFindingClueComponent:
				return new ItemInfoScreen();
			case HopaFindingCoffeeCupComponent:
				return new ItemInfoPanel();
			case HopaFingerPrintsSearchComponent:
				return new ProgressScreen();
			case HopaHackingComponent:
				return new CenteredInfoScreen();
			case HopaInventoryComponent:
				return new HintScreen();
			case HopaInventorySlotComponent:
				return new CounterItem();
			case HopaJigsawPuzzle2Component:
				return new SimpleInfoScreen();
			case HopaLockPickingComponent:
				return new ProgressBarScreen();
			case HopaPoiComponent:
				return new PoiHintActor();
			case HopaScanner:
				return new MaskedTipActor();
			case HorizontalAlignComponent:
				return new AlignedGroup();
			// InterrogationAnswerButton builds ClueButtonActor, a class distinct from the
			// ClueButton that the ClueButton constant builds.
			case InterrogationAnswerButton:
				return new ClueButtonActor();
			case InterrogationDialogueComponent:
				return new InterrogationScreen();
			case InterrogationDialoguePanel:
				return new DialogMessageActor();
			case ItemPreviewComponent:
				return new FittedImageActor();
			case LabelProgress:
				return new NumericLabel();
			case LabeledProgressBar:
				return new ProgressBar();
			case LeaderboardItemComponent:
				return new RankedItemView();
			case LeftAlignComponent:
				return new LeftAlignedCell();
			case MSTimer:
				return new ElapsedTimeLabel();
			// MailNotificationComponent builds CountLabel and XCounterComponent builds
			// CountLabel2, two distinct classes.
			case MailNotificationComponent:
				return new CountLabel();
			case MailboxMessageComponent:
				return new MailMessageView();
			case ManageStorageItem:
				return new CaseMessageView();
			case MergeRequestItem:
				return new GiftCountView();
			case MinigameRewardBar:
				return new RewardProgressView();
			case MinigameTop:
				return new MinigameTitleView();
			case MissionBlink:
				return new BlinkingView();
			// MissionComponent and MissionComponentAnimated both build MissionWidget, so what
			// create returns does not tell them apart.
			case MissionComponent:
				return new MissionWidget();
			case MissionComponentAnimated:
				return new MissionWidget();
			case MissionIconComponent:
				return new MissionIconWidget();
			case NameLabel:
				return new WrappingLabel();
			// Builds the group class of the same name in this package, whose a(boolean) override
			// also hands the flag to r.b with its slot_full and slot_emty lookups.
			case O2DMoleculeSlot:
				return new O2DMoleculeSlot();
			case ObjectNameUiComponent:
				return new OfferScreen();
			case OfferMailboxComponent:
				return new OfferDetailsPanel();
			case ParallaxComponent:
				return new TiltActor();
			case PartnersProgressComponent:
				return new InviteCounter();
			case PlayChapterComponent:
				return new CaseDownloadScreen();
			case PlayerAvatarHolder:
				return new AvatarScreen();
			case PlayersPictureComponent:
				return new PictureScreen();
			case PolaroidComponent:
				return new CaseSoonScreen();
			case PolygonActor:
				return new PolygonActor2();
			case PolygonGroup:
				return new PolygonGroup();
			// AssetPreviewComponent casts its preview_component child to SelectableCell, the class
			// built here.
			case PreviewComponent:
				return new SelectableCell();
			// AssetPreviewComponent casts its btn_buy child to PriceWidget, the class built here.
			case PriceButtonComponent:
				return new PriceWidget();
			case ProgressItemScroll:
				return new PuzzleLinkFade();
			case PuzzleSlice:
				return new PuzzleNode();
			case QuestionPanel:
				return new QuestionPanel();
			case ResourceComponent:
				return new ValueWidget();
			case RestoreGameCorrect:
				return new CorrectRestoreAreaPanel();
			case RestoreGameItem:
				return new RestoreArea();
			case RestoreGameItemCorrect:
				return new CorrectRestoreArea();
			case RestoreGameSlot:
				return new RestoreGameSlot();
			// RoundProgress builds RoundProgress, while BaseActorRoundProgress builds
			// RoundProgress2.
			case RoundProgress:
				return new RoundProgress();
			case SMsTimer:
				return new TimeLabel();
			case STimer:
				return new SecondsLabel();
			case SafeDigitScreen:
				return new DigitalDisplay();
			case ScissorsGroup:
				return new ContentGroup();
			case ScrollBar:
				return new ScrollSlider();
			case ScrollContainer:
				return new ItemBox();
			case SegmentProgressBar:
				return new SegmentedProgressBar();
			// The thirteen Shop constants build thirteen distinct classes; ShopDailyOfferItem's
			// PlainItemPanel and ShopXOfferItem's PlainItemView are different classes despite
			// similar names.
			case ShopBundleItem:
				return new TimedItemPanel();
			case ShopCashItem:
				return new BuyItemPanel();
			case ShopCoinsItem:
				return new GetItemPanel();
			case ShopDailyOfferItem:
				return new PlainItemPanel();
			case ShopEnergyItem:
				return new UseItemPanel();
			case ShopFreeEnergyItem:
				return new EnergyRestoreDialog();
			// The disabled lockbox variant builds BonusItemView, a different class from the
			// LockboxView of ShopLockboxItem.
			case ShopLockboxDisabledItem:
				return new BonusItemView();
			case ShopLockboxItem:
				return new LockboxView();
			case ShopMonthOfferItem:
				return new TimerItemView();
			case ShopOfferItem:
				return new BuyGetItemView();
			case ShopPassOfferItem:
				return new ImageItemView();
			case ShopProlongedItem:
				return new TimedOfferView();
			case ShopXOfferItem:
				return new PlainItemView();
			case SinusLineComponent:
				return new SineWidget();
			// DecisionComponent2, SpineAvatarHolder and SpineShareAvatarHolder build
			// CharacterSlot, CharacterSlot2 and WideCharacterSlot, three distinct classes.
			case SpineAvatarHolder:
				return new CharacterSlot2();
			case SpinePreviewHolder:
				return new CharacterPanel();
			case SpineShareAvatarHolder:
				return new WideCharacterSlot();
			case StatisticsScroll:
				return new ScrollAnimatedList();
			case TextBgComponent:
				return new TextBubble();
			case TextFrameComponent:
				return new TextInputField();
			case TileImage:
				return new TilePatchActor();
			case TitleComponent:
				return new GlowTitle();
			case TriangulationGameArea:
				return new RouteMapActor();
			case TutorComponent:
				return new TutorialDialog();
			case TutorialTap:
				return new TapToSkipTutorial();
			case TwoCImage:
				return new ImageMaskGroup();
			case UserSocialInfoComponent:
				return new UserPicItem();
			case UserSocialInfoRowComponent:
				return new InviteList();
			case XCounterComponent:
				return new CountLabel2();
		}
		// With no default branch Java requires this return, though it is unreachable while every
		// constant has a case; a constant added without one makes create return null here.
		return null;
	}
}
