/*
 * Reads one identifying string field from objects of many game data, protocol and configuration
 * classes that share no common accessor. Each of the three lookups returns null for a null
 * argument, then compares the argument's exact runtime class against a chain of class literals. On
 * the first match it casts the argument and returns a field read directly. getNameOf reads the
 * owning activity id of context objects, getValueOf reads each object's own key, and getLabelOf
 * reads a resource id. The class keeps no state, so the methods are independent and can be called
 * in any order.
 */
package com.telrilin.projectx.accessors;

import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.customization2.CustomizationItem;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.AutopsyActivity;
import com.telrilin.projectx.activity.AutopsyContext;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.activity.CaseReportContext;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.activity.ConnectionWiresActivity;
import com.telrilin.projectx.activity.ConnectionWiresContext;
import com.telrilin.projectx.activity.CutsceneActivity;
import com.telrilin.projectx.activity.CutsceneContext;
import com.telrilin.projectx.activity.DecodingActivity;
import com.telrilin.projectx.activity.DecodingContext;
import com.telrilin.projectx.activity.DialogActivity;
import com.telrilin.projectx.activity.DialogContext;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.FindingCluesActivity;
import com.telrilin.projectx.activity.FindingCluesContext;
import com.telrilin.projectx.activity.FingerprintsActivity;
import com.telrilin.projectx.activity.FingerprintsContext;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.activity.HackingActivity;
import com.telrilin.projectx.activity.HackingContext;
import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.HopaActivity;
import com.telrilin.projectx.activity.HopaContext;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.activity.InterrogationActivity;
import com.telrilin.projectx.activity.InterrogationContext;
import com.telrilin.projectx.activity.IntroOutro;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.activity.JigsawPuzzleContext;
import com.telrilin.projectx.activity.Localization;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.activity.LockPickingContext;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.OpenScreenActivity;
import com.telrilin.projectx.activity.OpenScreenContext;
import com.telrilin.projectx.activity.RadioInterceptionActivity;
import com.telrilin.projectx.activity.RadioInterceptionContext;
import com.telrilin.projectx.activity.RestoreImageActivity;
import com.telrilin.projectx.activity.RestoreImageContext;
import com.telrilin.projectx.activity.SearchAreaActivity;
import com.telrilin.projectx.activity.SearchAreaContext;
import com.telrilin.projectx.activity.ShootingActivity;
import com.telrilin.projectx.activity.ShootingContext;
import com.telrilin.projectx.activity.StoryDecisionActivity;
import com.telrilin.projectx.activity.StoryDecisionContext;
import com.telrilin.projectx.activity.TriangulationActivity;
import com.telrilin.projectx.activity.TriangulationContext;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.WelcomeBackConfig;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.inventory2.UserGift;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.notification3.HappyHourNotification;
import com.telrilin.projectx.notification3.NewsNotification;
import com.telrilin.projectx.notification3.PaymentNotification;
import com.telrilin.projectx.notification3.RewardNotification;
import com.telrilin.projectx.rpc.social.SocialId;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.config2.VersionMetaRequest;

/**
 * Has only static methods and no fields. A class missing from a method's chain gets null from that
 * method, so supporting a new data class means adding a branch to each method that should know it.
 */
public final class FieldExtractor {

	// Owning activity id of an activity context; null for any other type.
	public static String getNameOf(Object instance) {
		// A null argument returns before getClass is called. The same null also comes back for an
		// unlisted type, or for a listed type whose field is null, so callers can't tell these
		// cases apart from the result.
		if (instance == null) {
			return null;
		}
		// The runtime class is read once and compared with == against each literal. This is an
		// exact match rather than instanceof, so a subclass of a listed class falls through to
		// null. At most one branch can match, so the order of the branches never changes the
		// result.
		Class<?> instanceClass = instance.getClass();
		// For an AutopsyContext this returns activityId, while getValueOf returns its id. The two
		// methods read different fields of the same context object.
		if (instanceClass == AutopsyContext.class) {
			return ((AutopsyContext) instance).activityId;
		}

		if (instanceClass == CaseReportContext.class) {
			return ((CaseReportContext) instance).activityId;
		}

		if (instanceClass == ChemicalAnalysisContext.class) {
			return ((ChemicalAnalysisContext) instance).activityId;
		}

		if (instanceClass == ConnectionWiresContext.class) {
			return ((ConnectionWiresContext) instance).activityId;
		}

		if (instanceClass == CutsceneContext.class) {
			return ((CutsceneContext) instance).activityId;
		}

		if (instanceClass == DecodingContext.class) {
			return ((DecodingContext) instance).activityId;
		}

		// DialogContext gives activityId here as well, whereas getValueOf reads its contextId
		// field, not an id field.
		if (instanceClass == DialogContext.class) {
			return ((DialogContext) instance).activityId;
		}

		if (instanceClass == FindingCluesContext.class) {
			return ((FindingCluesContext) instance).activityId;
		}

		if (instanceClass == FingerprintsContext.class) {
			return ((FingerprintsContext) instance).activityId;
		}

		if (instanceClass == HackingContext.class) {
			return ((HackingContext) instance).activityId;
		}

		if (instanceClass == HogContext.class) {
			return ((HogContext) instance).activityId;
		}

		if (instanceClass == HopaContext.class) {
			return ((HopaContext) instance).activityId;
		}

		if (instanceClass == InterrogationContext.class) {
			return ((InterrogationContext) instance).activityId;
		}

		if (instanceClass == JigsawPuzzleContext.class) {
			return ((JigsawPuzzleContext) instance).activityId;
		}

		if (instanceClass == LockPickingContext.class) {
			return ((LockPickingContext) instance).activityId;
		}

		if (instanceClass == OpenScreenContext.class) {
			return ((OpenScreenContext) instance).activityId;
		}

		if (instanceClass == RadioInterceptionContext.class) {
			return ((RadioInterceptionContext) instance).activityId;
		}

		if (instanceClass == RestoreImageContext.class) {
			return ((RestoreImageContext) instance).activityId;
		}

		if (instanceClass == SearchAreaContext.class) {
			return ((SearchAreaContext) instance).activityId;
		}

		if (instanceClass == ShootingContext.class) {
			return ((ShootingContext) instance).activityId;
		}

		if (instanceClass == StoryDecisionContext.class) {
			return ((StoryDecisionContext) instance).activityId;
		}

		// Only context classes appear in this chain. Passing the matching activity object, for
		// example a TriangulationActivity, yields null here; its key comes from getValueOf
		// instead.
		if (instanceClass == TriangulationContext.class) {
			return ((TriangulationContext) instance).activityId;
		}
		// Reached for any object whose exact class is not one of the contexts above.
		return null;
	}

	// Own identifier of a known data object; null for any other type.
	public static String getValueOf(Object instance) {
		// Same null guard as getNameOf: null input and unhandled types both give null.
		if (instance == null) {
			return null;
		}
		// Exact class identity again picks the branch. The chain covers activities, contexts,
		// nodes, config, notification, shop, inventory and protocol classes, listed in
		// alphabetical order of class name.
		Class<?> instanceClass = instance.getClass();
		if (instanceClass == Actor.class) {
			return ((Actor) instance).id;
		}

		if (instanceClass == AutopsyActivity.class) {
			return ((AutopsyActivity) instance).id;
		}

		// Here a context yields its own id. getNameOf returns the id of its parent activity for
		// the same object.
		if (instanceClass == AutopsyContext.class) {
			return ((AutopsyContext) instance).id;
		}

		if (instanceClass == Booster.class) {
			return ((Booster) instance).id;
		}

		if (instanceClass == CaseReportActivity.class) {
			return ((CaseReportActivity) instance).id;
		}

		if (instanceClass == CaseReportContext.class) {
			return ((CaseReportContext) instance).id;
		}

		if (instanceClass == Chapter.class) {
			return ((Chapter) instance).id;
		}

		if (instanceClass == ChemicalAnalysisActivity.class) {
			return ((ChemicalAnalysisActivity) instance).id;
		}

		if (instanceClass == ChemicalAnalysisContext.class) {
			return ((ChemicalAnalysisContext) instance).id;
		}

		if (instanceClass == ConnectionWiresActivity.class) {
			return ((ConnectionWiresActivity) instance).id;
		}

		if (instanceClass == ConnectionWiresContext.class) {
			return ((ConnectionWiresContext) instance).id;
		}

		if (instanceClass == ConsumableItem.class) {
			return ((ConsumableItem) instance).id;
		}

		if (instanceClass == CustomizationItem.class) {
			return ((CustomizationItem) instance).id;
		}

		if (instanceClass == CustomizationItemOperation.class) {
			return ((CustomizationItemOperation) instance).id;
		}

		if (instanceClass == CutsceneActivity.class) {
			return ((CutsceneActivity) instance).id;
		}

		if (instanceClass == CutsceneContext.class) {
			return ((CutsceneContext) instance).id;
		}

		if (instanceClass == DecodingActivity.class) {
			return ((DecodingActivity) instance).id;
		}

		if (instanceClass == DecodingContext.class) {
			return ((DecodingContext) instance).id;
		}

		if (instanceClass == DialogActivity.class) {
			return ((DialogActivity) instance).id;
		}

		// Not every class stores its key in a field named id. DialogContext uses contextId, so a
		// rename of that field must be matched here.
		if (instanceClass == DialogContext.class) {
			return ((DialogContext) instance).contextId;
		}

		if (instanceClass == DialogNode.class) {
			return ((DialogNode) instance).id;
		}

		// FindingCluesActivity returns activityId here rather than id, and its context just below
		// returns contextId.
		if (instanceClass == FindingCluesActivity.class) {
			return ((FindingCluesActivity) instance).activityId;
		}

		if (instanceClass == FindingCluesContext.class) {
			return ((FindingCluesContext) instance).contextId;
		}

		if (instanceClass == FingerprintsActivity.class) {
			return ((FingerprintsActivity) instance).id;
		}

		if (instanceClass == FingerprintsContext.class) {
			return ((FingerprintsContext) instance).id;
		}

		if (instanceClass == GateItem.class) {
			return ((GateItem) instance).id;
		}

		if (instanceClass == HackingActivity.class) {
			return ((HackingActivity) instance).id;
		}

		if (instanceClass == HackingContext.class) {
			return ((HackingContext) instance).id;
		}

		if (instanceClass == HappyHourBonusConfig.class) {
			return ((HappyHourBonusConfig) instance).id;
		}

		if (instanceClass == HappyHourNotification.class) {
			return ((HappyHourNotification) instance).id;
		}

		if (instanceClass == HogActivity.class) {
			return ((HogActivity) instance).id;
		}

		if (instanceClass == HogContext.class) {
			return ((HogContext) instance).id;
		}

		if (instanceClass == HopaActivity.class) {
			return ((HopaActivity) instance).id;
		}

		if (instanceClass == HopaContext.class) {
			return ((HopaContext) instance).id;
		}

		// HopaNode is keyed by nodeId. getLabelOf returns the same node's resourceId.
		if (instanceClass == HopaNode.class) {
			return ((HopaNode) instance).nodeId;
		}

		if (instanceClass == InterrogationActivity.class) {
			return ((InterrogationActivity) instance).id;
		}

		// InterrogationContext, like DialogContext and FindingCluesContext, is read through
		// contextId.
		if (instanceClass == InterrogationContext.class) {
			return ((InterrogationContext) instance).contextId;
		}

		if (instanceClass == InventoryItem.class) {
			return ((InventoryItem) instance).id;
		}

		if (instanceClass == JigsawPuzzleActivity.class) {
			return ((JigsawPuzzleActivity) instance).id;
		}

		if (instanceClass == JigsawPuzzleContext.class) {
			return ((JigsawPuzzleContext) instance).id;
		}

		if (instanceClass == Localization.class) {
			return ((Localization) instance).id;
		}

		if (instanceClass == LockPickingActivity.class) {
			return ((LockPickingActivity) instance).id;
		}

		if (instanceClass == LockPickingContext.class) {
			return ((LockPickingContext) instance).id;
		}

		if (instanceClass == Mission.class) {
			return ((Mission) instance).id;
		}

		if (instanceClass == NewsNotification.class) {
			return ((NewsNotification) instance).id;
		}

		if (instanceClass == OpenScreenActivity.class) {
			return ((OpenScreenActivity) instance).id;
		}

		if (instanceClass == OpenScreenContext.class) {
			return ((OpenScreenContext) instance).id;
		}

		if (instanceClass == PaymentNotification.class) {
			return ((PaymentNotification) instance).id;
		}

		if (instanceClass == RadioInterceptionActivity.class) {
			return ((RadioInterceptionActivity) instance).id;
		}

		if (instanceClass == RadioInterceptionContext.class) {
			return ((RadioInterceptionContext) instance).id;
		}

		if (instanceClass == Resource.class) {
			return ((Resource) instance).id;
		}

		if (instanceClass == RestoreImageActivity.class) {
			return ((RestoreImageActivity) instance).id;
		}

		if (instanceClass == RestoreImageContext.class) {
			return ((RestoreImageContext) instance).id;
		}

		if (instanceClass == RewardNotification.class) {
			return ((RewardNotification) instance).id;
		}

		if (instanceClass == SearchAreaActivity.class) {
			return ((SearchAreaActivity) instance).id;
		}

		if (instanceClass == SearchAreaContext.class) {
			return ((SearchAreaContext) instance).id;
		}

		if (instanceClass == ShootingActivity.class) {
			return ((ShootingActivity) instance).id;
		}

		if (instanceClass == ShootingContext.class) {
			return ((ShootingContext) instance).id;
		}

		// ShopCommodityItem keeps its key in itemId, so that is the field returned.
		if (instanceClass == ShopCommodityItem.class) {
			return ((ShopCommodityItem) instance).itemId;
		}

		// SocialId belongs to the rpc social package and is read, like most others, through its id
		// field.
		if (instanceClass == SocialId.class) {
			return ((SocialId) instance).id;
		}

		if (instanceClass == StoryDecisionActivity.class) {
			return ((StoryDecisionActivity) instance).id;
		}

		if (instanceClass == StoryDecisionContext.class) {
			return ((StoryDecisionContext) instance).id;
		}

		if (instanceClass == TriangulationActivity.class) {
			return ((TriangulationActivity) instance).id;
		}

		if (instanceClass == TriangulationContext.class) {
			return ((TriangulationContext) instance).id;
		}

		if (instanceClass == UserGift.class) {
			return ((UserGift) instance).id;
		}

		if (instanceClass == VersionMeta.class) {
			return ((VersionMeta) instance).id;
		}

		// A VersionMetaRequest is matched by its own class, not through VersionMeta, and returns
		// its own id field.
		if (instanceClass == VersionMetaRequest.class) {
			return ((VersionMetaRequest) instance).id;
		}

		if (instanceClass == WelcomeBackConfig.class) {
			return ((WelcomeBackConfig) instance).id;
		}
		// Any other class ends here with null, including one with an id field that has no branch
		// above.
		return null;
	}

	// Resource id referenced by a known data object; null for any other type.
	public static String getLabelOf(Object instance) {
		// Null input returns null, as in the other two methods.
		if (instance == null) {
			return null;
		}
		// Exact class matching again. The chain holds mostly activity classes; their context
		// classes are not listed, so contexts return null here.
		Class<?> instanceClass = instance.getClass();
		// Actor is one of the few non-activity classes whose resourceId is read here.
		if (instanceClass == Actor.class) {
			return ((Actor) instance).resourceId;
		}

		if (instanceClass == AutopsyActivity.class) {
			return ((AutopsyActivity) instance).resourceId;
		}

		if (instanceClass == CaseReportActivity.class) {
			return ((CaseReportActivity) instance).resourceId;
		}

		if (instanceClass == ChemicalAnalysisActivity.class) {
			return ((ChemicalAnalysisActivity) instance).resourceId;
		}

		if (instanceClass == ConnectionWiresActivity.class) {
			return ((ConnectionWiresActivity) instance).resourceId;
		}

		if (instanceClass == CutsceneActivity.class) {
			return ((CutsceneActivity) instance).resourceId;
		}

		if (instanceClass == DecodingActivity.class) {
			return ((DecodingActivity) instance).resourceId;
		}

		if (instanceClass == DialogActivity.class) {
			return ((DialogActivity) instance).resourceId;
		}

		if (instanceClass == FindingCluesActivity.class) {
			return ((FindingCluesActivity) instance).resourceId;
		}

		if (instanceClass == FingerprintsActivity.class) {
			return ((FingerprintsActivity) instance).resourceId;
		}

		if (instanceClass == HackingActivity.class) {
			return ((HackingActivity) instance).resourceId;
		}

		if (instanceClass == HogActivity.class) {
			return ((HogActivity) instance).resourceId;
		}

		if (instanceClass == HopaActivity.class) {
			return ((HopaActivity) instance).resourceId;
		}

		// Worked pair for one HopaNode: getValueOf gives its nodeId and this branch gives its
		// resourceId. The same node therefore yields both its own key and the resource it points
		// at.
		if (instanceClass == HopaNode.class) {
			return ((HopaNode) instance).resourceId;
		}

		if (instanceClass == InterrogationActivity.class) {
			return ((InterrogationActivity) instance).resourceId;
		}

		// IntroOutro appears only in this method, so getValueOf and getNameOf return null for it.
		if (instanceClass == IntroOutro.class) {
			return ((IntroOutro) instance).resourceId;
		}

		// InventoryItem is handled both by getValueOf, which reads id, and here, which reads
		// resourceId.
		if (instanceClass == InventoryItem.class) {
			return ((InventoryItem) instance).resourceId;
		}

		if (instanceClass == JigsawPuzzleActivity.class) {
			return ((JigsawPuzzleActivity) instance).resourceId;
		}

		if (instanceClass == LockPickingActivity.class) {
			return ((LockPickingActivity) instance).resourceId;
		}

		if (instanceClass == OpenScreenActivity.class) {
			return ((OpenScreenActivity) instance).resourceId;
		}

		if (instanceClass == RadioInterceptionActivity.class) {
			return ((RadioInterceptionActivity) instance).resourceId;
		}

		if (instanceClass == RestoreImageActivity.class) {
			return ((RestoreImageActivity) instance).resourceId;
		}

		if (instanceClass == SearchAreaActivity.class) {
			return ((SearchAreaActivity) instance).resourceId;
		}

		if (instanceClass == ShootingActivity.class) {
			return ((ShootingActivity) instance).resourceId;
		}

		// TriangulationActivity is the last class checked before the fallback.
		if (instanceClass == TriangulationActivity.class) {
			return ((TriangulationActivity) instance).resourceId;
		}
		// Types handled by getValueOf but not listed here fall through to null. Examples are
		// Booster, Mission, StoryDecisionActivity and every context class.
		return null;
	}
}
