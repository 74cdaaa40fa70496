/*
 * Moves objects of org.apache.a.c types between streams and memory through two shared static
 * helpers, and finds field names for org.apache.a.g values by reflection. writeObject passes its
 * input to writer.a, writes the result to the given OutputStream in one call, then closes the
 * stream. readObject drains an InputStream into a byte array, builds an empty instance of the
 * requested class by matching it exactly against a fixed list, hands that instance and the bytes
 * to reader.a, and returns the instance. Apart from the writer and reader fields, nothing is kept
 * between calls, and each method closes or releases what it is given before returning.
 */
package com.telrilin.projectx.serialization;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.aq;
import com.badlogic.gdx.utils.b.c;
import app.cache.CacheStore;
import com.telrilin.projectx.protocol.SharedInstance;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.apache.a.a.b;

/**
 * Every member is static, so callers use the class name directly and never hold an instance.
 * Exceptions caught inside the methods are printed and turned into null or false rather than
 * rethrown, so callers learn of a failure only by checking the return value.
 */
public final class ObjectSerializer {
	/**
	 * Created once during class initialization around its own new b.a_2 instance, then reused by
	 * every writeObject call. It is never reassigned in this class, so all callers share this one
	 * object for the life of the class.
	 */
	private static org.apache.a.i writer = new org.apache.a.i(new b.a_2());
	/**
	 * Built the same way as writer but around a separate b.a_2 instance. readObject is its only
	 * user here, and each read passes it a freshly created target object together with the
	 * complete byte array.
	 */
	private static org.apache.a.f reader = new org.apache.a.f(new b.a_2());
	
	// Returns the name of the public field of the value's class that holds the value itself.
	public static String findFieldName(org.apache.a.g enumValue) {
		// On the WebGL platform the method returns this fixed message instead of searching, so a
		// non-null result does not by itself mean a field was found; callers that need a real name
		// must treat this string as a failure. The platform check runs before the null test, so
		// even a null value gets the message on WebGL.
		if(Gdx.app.e() == com.badlogic.gdx.a_2.a_3.WebGL) {
			return "Unsupported due to reflection";
		}
		// A null value skips the search and falls through to the final return null. Without this
		// guard the getClass() call below would throw, and the catch would only print it before
		// returning the same null.
		if (enumValue != null) {
			try {
				// getFields returns only public members, including those inherited from
				// superclasses and interfaces. A constant held in a private or package-private
				// field is therefore never found, while one declared public in a superclass or
				// interface can be.
				Field field[] = enumValue.getClass().getFields();
				// One wrapper is made per field before any comparison, so the array length equals
				// the field count. A class with no public fields gives a zero-length array, the
				// loop below does nothing, and the method returns null.
				c wrappers[] = new c[field.length];
				// n caches field.length so the bound is read once; both arrays share index i,
				// which keeps each wrapper paired with the field at the same position.
				for(int i=0, n = field.length;i<n;i++) {
					wrappers[i] = new c(field[i]);
				}
				// The loop stops at the first wrapper that passes both tests in the condition. The
				// call a((Object) null) runs only when the first test is true, because &&
				// short-circuits, so fields failing the first test are never asked for their
				// value.
				for (c wrapper : wrappers) {
					// The comparison uses reference identity, not equals. The first matching field
					// in getFields order wins, and that order is unspecified. Only static fields hold constants.
					if (wrapper.a() && wrapper.a((Object) null) == enumValue) {
						return wrapper.a.getName();
					}
				}
			} catch (Exception e) {
				// Any exception during reflection, wrapping or comparison is printed and
				// swallowed; the method then returns null just as if no field had matched, so
				// callers cannot tell a failure from a miss.
				e.printStackTrace();
			}
		}
		// Reached for a null value, when no public field matches, and after a caught exception.
		// Only the WebGL branch and a successful match return non-null.
		return null;
	}
	

	/**
	 * Returns true only when both the write and the close call finish without throwing; on false,
	 * the exception has already been printed. On success the stream has been passed to
	 * closeQuietly by this method, so callers should not write to it afterwards.
	 */
	public static boolean writeObject(OutputStream outputStream, org.apache.a.c input) {
		// One try covers writer.a, the write and the close, so a failure in any of the three ends
		// in the same catch and the same false result.
		try {
			// The input is handed to writer.a only when it is non-null, and the whole result goes
			// to write in a single call. Nothing reaches the stream until writer.a has returned,
			// so if writer.a throws, the stream has received no bytes from this call.
			outputStream.write(input != null ? writer.a(input) : null);
			// Closing comes after the write inside the same try, so when write throws this line is
			// skipped and the stream stays open. In that case the caller still owns the stream and
			// must close it; only the success path releases it here.
			CacheStore.getInstance().closeQuietly(outputStream);

		} catch (Exception e) {
			// The exception is printed and not rethrown; returning false is the only signal the
			// caller gets, so a result that is ignored hides the failure completely.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * cls picks the concrete class to create and also fixes T, so the returned object is of
	 * exactly that class or null. The result is null for a null stream, an empty stream, a class
	 * not in the list below, or any exception while reading or filling the object. In every one of
	 * these cases the stream is passed to closeQuietly before the method returns.
	 */
	public static <T  extends org.apache.a.c> T readObject(InputStream inputStream, Class<T> cls) {
		// Starting at null means every path that never assigns a new instance, including a null or
		// empty stream, ends by returning null without any further check.
		T item = null;
		// The outer try has no catch; it exists so the finally block runs on every exit, while
		// exceptions from the reading work are handled by the inner try.
		try {
			// A null stream skips reading entirely, yet the finally block below still passes it to
			// closeQuietly.
			if (inputStream != null) {
				try {
					// available() may return 0 when the stream cannot tell how many bytes remain,
					// and the ByteArrayOutputStream constructor rejects a negative size, so
					// Math.max clamps the hint at 0. The value is only the starting capacity: the
					// buffer grows as bytes are written into it, so a small hint limits the first
					// allocation, not how much the buffer can hold.
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(0, inputStream.available()));
					aq.copyStream(inputStream, byteArrayOutputStream);
					// toByteArray returns a newly allocated array sized to exactly the bytes
					// written into the buffer, so data is detached from byteArrayOutputStream and
					// its length is the number of bytes the buffer received.
					byte[] data = byteArrayOutputStream.toByteArray();
					// An empty stream gives a zero-length array, so no object is created, reader.a
					// is not called, and the method returns null, the same as for a null stream.
					if (data != null && data.length > 0) {
						// The returned value is discarded. The call is made once for each
						// non-empty read, before the target object is created and before reader.a
						// runs.
						SharedInstance.instance();
						if (cls == com.telrilin.projectx.model.Resource.class) {
							// Each test uses == on Class objects, so only the exact listed class
							// matches: a subclass, a superclass or an interface passed as cls
							// falls through every branch to the null case. The tests run top to
							// bottom, so the last listed class is matched only after all 236
							// comparisons, and an unlisted class also costs all 236. Each listed
							// class needs a no-argument constructor accessible from this class.
							item = (T) new com.telrilin.projectx.model.Resource();
						} else if (cls == com.telrilin.projectx.errors.ProjectXException.class) {
							// The (T) cast is unchecked because T is erased at runtime. It cannot
							// fail here, since the branch runs only when cls is that exact class
							// and T is the type that cls stands for.
							item = (T) new com.telrilin.projectx.errors.ProjectXException();
						} else if (cls == com.telrilin.projectx.config.Booster.class) {
							item = (T) new com.telrilin.projectx.config.Booster();
						} else if (cls == com.telrilin.projectx.config.BoostersConfig.class) {
							item = (T) new com.telrilin.projectx.config.BoostersConfig();
						} else if (cls == com.telrilin.projectx.config.HappyHourBonusConfig.class) {
							item = (T) new com.telrilin.projectx.config.HappyHourBonusConfig();
						} else if (cls == com.telrilin.projectx.config.WelcomeBackConfig.class) {
							item = (T) new com.telrilin.projectx.config.WelcomeBackConfig();
						} else if (cls == com.telrilin.projectx.consumable.ConsumableConfig.class) {
							item = (T) new com.telrilin.projectx.consumable.ConsumableConfig();
						} else if (cls == com.telrilin.projectx.consumable.ConsumableItem.class) {
							item = (T) new com.telrilin.projectx.consumable.ConsumableItem();
						} else if (cls == com.telrilin.projectx.scoring.ThogConfig.class) {
							item = (T) new com.telrilin.projectx.scoring.ThogConfig();
						} else if (cls == com.telrilin.projectx.scoring.ThogDifficultyAdjustmentConfig.class) {
							item = (T) new com.telrilin.projectx.scoring.ThogDifficultyAdjustmentConfig();
						} else if (cls == com.telrilin.projectx.scoring.ThogRewardsConfig.class) {
							item = (T) new com.telrilin.projectx.scoring.ThogRewardsConfig();
						} else if (cls == com.telrilin.projectx.scoring.ScoringConfig.class) {
							item = (T) new com.telrilin.projectx.scoring.ScoringConfig();
						} else if (cls == com.telrilin.projectx.hint.HintConfig.class) {
							item = (T) new com.telrilin.projectx.hint.HintConfig();
						} else if (cls == com.telrilin.projectx.minigame2.ActionRewardConfig.class) {
							item = (T) new com.telrilin.projectx.minigame2.ActionRewardConfig();
						} else if (cls == com.telrilin.projectx.minigame2.MiniGameConfig.class) {
							item = (T) new com.telrilin.projectx.minigame2.MiniGameConfig();
						} else if (cls == com.telrilin.projectx.minigame2.MiniGameRewardConfig.class) {
							item = (T) new com.telrilin.projectx.minigame2.MiniGameRewardConfig();
						} else if (cls == com.telrilin.projectx.minigame2.SiteMiniGameRewardConfig.class) {
							item = (T) new com.telrilin.projectx.minigame2.SiteMiniGameRewardConfig();
						} else if (cls == com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig.class) {
							item = (T) new com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig();
						} else if (cls == com.telrilin.projectx.notification2.PushNotification.class) {
							item = (T) new com.telrilin.projectx.notification2.PushNotification();
						} else if (cls == com.telrilin.projectx.shop.commodity.ShopCommodityItem.class) {
							item = (T) new com.telrilin.projectx.shop.commodity.ShopCommodityItem();
						} else if (cls == com.telrilin.projectx.shop.commodity.ShopConfig.class) {
							item = (T) new com.telrilin.projectx.shop.commodity.ShopConfig();
						} else if (cls == com.telrilin.projectx.activity.Actor.class) {
							item = (T) new com.telrilin.projectx.activity.Actor();
						} else if (cls == com.telrilin.projectx.activity.ActorsPack.class) {
							item = (T) new com.telrilin.projectx.activity.ActorsPack();
						} else if (cls == com.telrilin.projectx.activity.AutopsyActivity.class) {
							item = (T) new com.telrilin.projectx.activity.AutopsyActivity();
						} else if (cls == com.telrilin.projectx.activity.AutopsyContext.class) {
							item = (T) new com.telrilin.projectx.activity.AutopsyContext();
						} else if (cls == com.telrilin.projectx.activity.HogActivity.class) {
							item = (T) new com.telrilin.projectx.activity.HogActivity();
						} else if (cls == com.telrilin.projectx.activity.HogContext.class) {
							item = (T) new com.telrilin.projectx.activity.HogContext();
						} else if (cls == com.telrilin.projectx.activity.CaseReportActivity.class) {
							item = (T) new com.telrilin.projectx.activity.CaseReportActivity();
						} else if (cls == com.telrilin.projectx.activity.CaseReportContext.class) {
							item = (T) new com.telrilin.projectx.activity.CaseReportContext();
						} else if (cls == com.telrilin.projectx.activity.ChallengeConfiguration.class) {
							item = (T) new com.telrilin.projectx.activity.ChallengeConfiguration();
						} else if (cls == com.telrilin.projectx.activity.Chapter.class) {
							item = (T) new com.telrilin.projectx.activity.Chapter();
						} else if (cls == com.telrilin.projectx.activity.ChemicalAnalysisActivity.class) {
							item = (T) new com.telrilin.projectx.activity.ChemicalAnalysisActivity();
						} else if (cls == com.telrilin.projectx.activity.ChemicalAnalysisContext.class) {
							item = (T) new com.telrilin.projectx.activity.ChemicalAnalysisContext();
						} else if (cls == com.telrilin.projectx.activity.ConnectionWiresActivity.class) {
							item = (T) new com.telrilin.projectx.activity.ConnectionWiresActivity();
						} else if (cls == com.telrilin.projectx.activity.ConnectionWiresContext.class) {
							item = (T) new com.telrilin.projectx.activity.ConnectionWiresContext();
						} else if (cls == com.telrilin.projectx.activity.CutsceneActivity.class) {
							item = (T) new com.telrilin.projectx.activity.CutsceneActivity();
						} else if (cls == com.telrilin.projectx.activity.CutsceneContext.class) {
							item = (T) new com.telrilin.projectx.activity.CutsceneContext();
						} else if (cls == com.telrilin.projectx.activity.DecodingActivity.class) {
							item = (T) new com.telrilin.projectx.activity.DecodingActivity();
						} else if (cls == com.telrilin.projectx.activity.DecodingContext.class) {
							item = (T) new com.telrilin.projectx.activity.DecodingContext();
						} else if (cls == com.telrilin.projectx.activity.DialogActivity.class) {
							item = (T) new com.telrilin.projectx.activity.DialogActivity();
						} else if (cls == com.telrilin.projectx.activity.DialogContext.class) {
							item = (T) new com.telrilin.projectx.activity.DialogContext();
						} else if (cls == com.telrilin.projectx.activity.DialogNode.class) {
							item = (T) new com.telrilin.projectx.activity.DialogNode();
						} else if (cls == com.telrilin.projectx.activity.FindingCluesActivity.class) {
							item = (T) new com.telrilin.projectx.activity.FindingCluesActivity();
						} else if (cls == com.telrilin.projectx.activity.FindingCluesContext.class) {
							item = (T) new com.telrilin.projectx.activity.FindingCluesContext();
						} else if (cls == com.telrilin.projectx.activity.FingerprintsActivity.class) {
							item = (T) new com.telrilin.projectx.activity.FingerprintsActivity();
						} else if (cls == com.telrilin.projectx.activity.FingerprintsContext.class) {
							item = (T) new com.telrilin.projectx.activity.FingerprintsContext();
						} else if (cls == com.telrilin.projectx.activity.Gate.class) {
							item = (T) new com.telrilin.projectx.activity.Gate();
						} else if (cls == com.telrilin.projectx.activity.GateItem.class) {
							item = (T) new com.telrilin.projectx.activity.GateItem();
						} else if (cls == com.telrilin.projectx.activity.HackingActivity.class) {
							item = (T) new com.telrilin.projectx.activity.HackingActivity();
						} else if (cls == com.telrilin.projectx.activity.HackingContext.class) {
							item = (T) new com.telrilin.projectx.activity.HackingContext();
						} else if (cls == com.telrilin.projectx.activity.HopaActivity.class) {
							item = (T) new com.telrilin.projectx.activity.HopaActivity();
						} else if (cls == com.telrilin.projectx.activity.HopaContext.class) {
							item = (T) new com.telrilin.projectx.activity.HopaContext();
						} else if (cls == com.telrilin.projectx.activity.HopaNode.class) {
							item = (T) new com.telrilin.projectx.activity.HopaNode();
						} else if (cls == com.telrilin.projectx.activity.InterrogationActivity.class) {
							item = (T) new com.telrilin.projectx.activity.InterrogationActivity();
						} else if (cls == com.telrilin.projectx.activity.InterrogationContext.class) {
							item = (T) new com.telrilin.projectx.activity.InterrogationContext();
						} else if (cls == com.telrilin.projectx.activity.InterrogationStage.class) {
							item = (T) new com.telrilin.projectx.activity.InterrogationStage();
						} else if (cls == com.telrilin.projectx.activity.IntroOutro.class) {
							item = (T) new com.telrilin.projectx.activity.IntroOutro();
						} else if (cls == com.telrilin.projectx.activity.InventoryItem.class) {
							item = (T) new com.telrilin.projectx.activity.InventoryItem();
						} else if (cls == com.telrilin.projectx.activity.ItemsPack.class) {
							item = (T) new com.telrilin.projectx.activity.ItemsPack();
						} else if (cls == com.telrilin.projectx.activity.JigsawPuzzleActivity.class) {
							item = (T) new com.telrilin.projectx.activity.JigsawPuzzleActivity();
						} else if (cls == com.telrilin.projectx.activity.JigsawPuzzleContext.class) {
							item = (T) new com.telrilin.projectx.activity.JigsawPuzzleContext();
						} else if (cls == com.telrilin.projectx.activity.Localization.class) {
							item = (T) new com.telrilin.projectx.activity.Localization();
						} else if (cls == com.telrilin.projectx.activity.LocalizationEntry.class) {
							item = (T) new com.telrilin.projectx.activity.LocalizationEntry();
						} else if (cls == com.telrilin.projectx.activity.LockPickingActivity.class) {
							item = (T) new com.telrilin.projectx.activity.LockPickingActivity();
						} else if (cls == com.telrilin.projectx.activity.LockPickingContext.class) {
							item = (T) new com.telrilin.projectx.activity.LockPickingContext();
						} else if (cls == com.telrilin.projectx.activity.Mission.class) {
							item = (T) new com.telrilin.projectx.activity.Mission();
						} else if (cls == com.telrilin.projectx.activity.MissionReward.class) {
							item = (T) new com.telrilin.projectx.activity.MissionReward();
						} else if (cls == com.telrilin.projectx.activity.OpenScreenActivity.class) {
							item = (T) new com.telrilin.projectx.activity.OpenScreenActivity();
						} else if (cls == com.telrilin.projectx.activity.OpenScreenContext.class) {
							item = (T) new com.telrilin.projectx.activity.OpenScreenContext();
						} else if (cls == com.telrilin.projectx.activity.RadioInterceptionActivity.class) {
							item = (T) new com.telrilin.projectx.activity.RadioInterceptionActivity();
						} else if (cls == com.telrilin.projectx.activity.RadioInterceptionContext.class) {
							item = (T) new com.telrilin.projectx.activity.RadioInterceptionContext();
						} else if (cls == com.telrilin.projectx.activity.RestoreImageActivity.class) {
							item = (T) new com.telrilin.projectx.activity.RestoreImageActivity();
						} else if (cls == com.telrilin.projectx.activity.RestoreImageContext.class) {
							item = (T) new com.telrilin.projectx.activity.RestoreImageContext();
						} else if (cls == com.telrilin.projectx.activity.SearchAreaActivity.class) {
							item = (T) new com.telrilin.projectx.activity.SearchAreaActivity();
						} else if (cls == com.telrilin.projectx.activity.SearchAreaContext.class) {
							item = (T) new com.telrilin.projectx.activity.SearchAreaContext();
						} else if (cls == com.telrilin.projectx.activity.ShootingActivity.class) {
							item = (T) new com.telrilin.projectx.activity.ShootingActivity();
						} else if (cls == com.telrilin.projectx.activity.ShootingContext.class) {
							item = (T) new com.telrilin.projectx.activity.ShootingContext();
						} else if (cls == com.telrilin.projectx.activity.StoryDecisionActivity.class) {
							item = (T) new com.telrilin.projectx.activity.StoryDecisionActivity();
						} else if (cls == com.telrilin.projectx.activity.StoryDecisionContext.class) {
							item = (T) new com.telrilin.projectx.activity.StoryDecisionContext();
						} else if (cls == com.telrilin.projectx.activity.TriangulationActivity.class) {
							item = (T) new com.telrilin.projectx.activity.TriangulationActivity();
						} else if (cls == com.telrilin.projectx.activity.TriangulationContext.class) {
							item = (T) new com.telrilin.projectx.activity.TriangulationContext();
						} else if (cls == com.telrilin.projectx.activity.WinConditions.class) {
							item = (T) new com.telrilin.projectx.activity.WinConditions();
						} else if (cls == com.telrilin.projectx.lockboxes.LockboxesConfig.class) {
							item = (T) new com.telrilin.projectx.lockboxes.LockboxesConfig();
						} else if (cls == com.telrilin.projectx.customization2.ConfigCustomizationItems.class) {
							item = (T) new com.telrilin.projectx.customization2.ConfigCustomizationItems();
						} else if (cls == com.telrilin.projectx.customization2.CustomizationItem.class) {
							item = (T) new com.telrilin.projectx.customization2.CustomizationItem();
						} else if (cls == com.telrilin.projectx.customization2.UserCustomization.class) {
							item = (T) new com.telrilin.projectx.customization2.UserCustomization();
						} else if (cls == com.telrilin.projectx.event.Event.class) {
							item = (T) new com.telrilin.projectx.event.Event();
						} else if (cls == com.telrilin.projectx.event.Events.class) {
							item = (T) new com.telrilin.projectx.event.Events();
						} else if (cls == com.telrilin.projectx.inventory2.GiftItemConfig.class) {
							item = (T) new com.telrilin.projectx.inventory2.GiftItemConfig();
						} else if (cls == com.telrilin.projectx.inventory2.UserGift.class) {
							item = (T) new com.telrilin.projectx.inventory2.UserGift();
						} else if (cls == com.telrilin.projectx.inventory2.UserInventory.class) {
							item = (T) new com.telrilin.projectx.inventory2.UserInventory();
						} else if (cls == com.telrilin.projectx.inventory2.UserItemMeta.class) {
							item = (T) new com.telrilin.projectx.inventory2.UserItemMeta();
						} else if (cls == com.telrilin.projectx.leaderboard.HogLeaderboardPosition.class) {
							item = (T) new com.telrilin.projectx.leaderboard.HogLeaderboardPosition();
						} else if (cls == com.telrilin.projectx.leaderboard.HogLeaderboardRpc.GetHogLeaderboardArgs.class) {
							// This class, like every later Outer.Inner type built in this chain,
							// is created with new and no enclosing instance from a static method;
							// that compiles only because each such nested class is declared
							// static. A nested class made non-static would stop this whole method
							// from compiling.
							item = (T) new com.telrilin.projectx.leaderboard.HogLeaderboardRpc.GetHogLeaderboardArgs();
						} else if (cls == com.telrilin.projectx.leaderboard.HogLeaderboardRpc.GetHogLeaderboardResult.class) {
							item = (T) new com.telrilin.projectx.leaderboard.HogLeaderboardRpc.GetHogLeaderboardResult();
						} else if (cls == com.telrilin.projectx.notification3.HappyHourNotification.class) {
							item = (T) new com.telrilin.projectx.notification3.HappyHourNotification();
						} else if (cls == com.telrilin.projectx.notification3.NewsNotification.class) {
							item = (T) new com.telrilin.projectx.notification3.NewsNotification();
						} else if (cls == com.telrilin.projectx.notification3.Notifications.class) {
							item = (T) new com.telrilin.projectx.notification3.Notifications();
						} else if (cls == com.telrilin.projectx.notification3.PaymentNotification.class) {
							item = (T) new com.telrilin.projectx.notification3.PaymentNotification();
						} else if (cls == com.telrilin.projectx.notification3.RewardNotification.class) {
							item = (T) new com.telrilin.projectx.notification3.RewardNotification();
						} else if (cls == com.telrilin.projectx.protocol.action.AcceptGiftAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.AcceptGiftAction();
						} else if (cls == com.telrilin.projectx.protocol.action.Action.class) {
							item = (T) new com.telrilin.projectx.protocol.action.Action();
						} else if (cls == com.telrilin.projectx.protocol.action.ActionData.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ActionData();
						} else if (cls == com.telrilin.projectx.protocol.action.ActionList.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ActionList();
						} else if (cls == com.telrilin.projectx.protocol.action.AddItemAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.AddItemAction();
						} else if (cls == com.telrilin.projectx.protocol.action.AddItemOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.AddItemOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.BuyItemAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.BuyItemAction();
						} else if (cls == com.telrilin.projectx.protocol.action.BuyItemOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.BuyItemOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.ChangeGenderOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ChangeGenderOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.ChangeNameOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ChangeNameOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.ChangeResourceOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ChangeResourceOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.ConsumeGiftOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ConsumeGiftOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.ConsumeItemAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ConsumeItemAction();
						} else if (cls == com.telrilin.projectx.protocol.action.ConsumeItemOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.ConsumeItemOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.CustomizationAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.CustomizationAction();
						} else if (cls == com.telrilin.projectx.protocol.action.CustomizationItemOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.CustomizationItemOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.FinishActivityAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.FinishActivityAction();
						} else if (cls == com.telrilin.projectx.protocol.action.FinishMissionAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.FinishMissionAction();
						} else if (cls == com.telrilin.projectx.protocol.action.InitProfileAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.InitProfileAction();
						} else if (cls == com.telrilin.projectx.protocol.action.NotificationAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.NotificationAction();
						} else if (cls == com.telrilin.projectx.protocol.action.Operation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.Operation();
						} else if (cls == com.telrilin.projectx.protocol.action.OperationData.class) {
							item = (T) new com.telrilin.projectx.protocol.action.OperationData();
						} else if (cls == com.telrilin.projectx.protocol.action.RemoveNotificationOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.RemoveNotificationOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.SendGiftAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.SendGiftAction();
						} else if (cls == com.telrilin.projectx.protocol.action.SendGiftRequest.class) {
							item = (T) new com.telrilin.projectx.protocol.action.SendGiftRequest();
						} else if (cls == com.telrilin.projectx.protocol.action.SetMissionStatusOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.SetMissionStatusOperation();
						} else if (cls == com.telrilin.projectx.protocol.action.StartActivityAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.StartActivityAction();
						} else if (cls == com.telrilin.projectx.protocol.action.StartGateAction.class) {
							item = (T) new com.telrilin.projectx.protocol.action.StartGateAction();
						} else if (cls == com.telrilin.projectx.protocol.action.UsePartnerOperation.class) {
							item = (T) new com.telrilin.projectx.protocol.action.UsePartnerOperation();
						} else if (cls == com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromGooglePlayArgs.class) {
							// The instance type comes only from cls, never from the bytes. Passing
							// an Args class builds an Args instance even when the bytes were
							// written from the matching Result, so the caller must request the
							// same class that produced the data.
							item = (T) new com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromGooglePlayArgs();
						} else if (cls == com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromGooglePlayResult.class) {
							item = (T) new com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromGooglePlayResult();
						} else if (cls == com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromAppleStoreArgs.class) {
							item = (T) new com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromAppleStoreArgs();
						} else if (cls == com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromAppleStoreResult.class) {
							item = (T) new com.telrilin.projectx.purchase.PurchaseRpc.PurchaseFromAppleStoreResult();
						} else if (cls == com.telrilin.projectx.rpc.social.FriendProfile.class) {
							item = (T) new com.telrilin.projectx.rpc.social.FriendProfile();
						} else if (cls == com.telrilin.projectx.rpc.social.FriendResponse.class) {
							item = (T) new com.telrilin.projectx.rpc.social.FriendResponse();
						} else if (cls == com.telrilin.projectx.rpc.social.GiftCoolDown.class) {
							item = (T) new com.telrilin.projectx.rpc.social.GiftCoolDown();
						} else if (cls == com.telrilin.projectx.rpc.social.NotificationParameters.class) {
							item = (T) new com.telrilin.projectx.rpc.social.NotificationParameters();
						} else if (cls == com.telrilin.projectx.rpc.social.NPC.class) {
							item = (T) new com.telrilin.projectx.rpc.social.NPC();
						} else if (cls == com.telrilin.projectx.rpc.social.Partner.class) {
							item = (T) new com.telrilin.projectx.rpc.social.Partner();
						} else if (cls == com.telrilin.projectx.rpc.social.PartnerResponse.class) {
							item = (T) new com.telrilin.projectx.rpc.social.PartnerResponse();
						} else if (cls == com.telrilin.projectx.rpc.social.SocialId.class) {
							item = (T) new com.telrilin.projectx.rpc.social.SocialId();
						} else if (cls == com.telrilin.projectx.rpc.social.SocialRpc.GetNotificationsArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.social.SocialRpc.GetNotificationsArgs();
						} else if (cls == com.telrilin.projectx.rpc.social.SocialRpc.GetNotificationsResult.class) {
							item = (T) new com.telrilin.projectx.rpc.social.SocialRpc.GetNotificationsResult();
						} else if (cls == com.telrilin.projectx.rpc.social.SocialRpc.RefreshFriendsArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.social.SocialRpc.RefreshFriendsArgs();
						} else if (cls == com.telrilin.projectx.rpc.social.SocialRpc.RefreshFriendsResult.class) {
							item = (T) new com.telrilin.projectx.rpc.social.SocialRpc.RefreshFriendsResult();
						} else if (cls == com.telrilin.projectx.config2.AlignmentConfig.class) {
							item = (T) new com.telrilin.projectx.config2.AlignmentConfig();
						} else if (cls == com.telrilin.projectx.config2.BinaryWrapper.class) {
							item = (T) new com.telrilin.projectx.config2.BinaryWrapper();
						} else if (cls == com.telrilin.projectx.config2.ChapterDataConfig.class) {
							item = (T) new com.telrilin.projectx.config2.ChapterDataConfig();
						} else if (cls == com.telrilin.projectx.config2.CommonChapterConfig.class) {
							item = (T) new com.telrilin.projectx.config2.CommonChapterConfig();
						} else if (cls == com.telrilin.projectx.config2.GameConfig.class) {
							item = (T) new com.telrilin.projectx.config2.GameConfig();
						} else if (cls == com.telrilin.projectx.config2.ConfigPack.class) {
							item = (T) new com.telrilin.projectx.config2.ConfigPack();
						} else if (cls == com.telrilin.projectx.config2.CustomizationConfig.class) {
							item = (T) new com.telrilin.projectx.config2.CustomizationConfig();
						} else if (cls == com.telrilin.projectx.config2.FriendsConfig.class) {
							item = (T) new com.telrilin.projectx.config2.FriendsConfig();
						} else if (cls == com.telrilin.projectx.config2.GiftConfig.class) {
							item = (T) new com.telrilin.projectx.config2.GiftConfig();
						} else if (cls == com.telrilin.projectx.config2.NotificationConfig.class) {
							item = (T) new com.telrilin.projectx.config2.NotificationConfig();
						} else if (cls == com.telrilin.projectx.config2.ResourceConfig.class) {
							item = (T) new com.telrilin.projectx.config2.ResourceConfig();
						} else if (cls == com.telrilin.projectx.config2.ResourceParameters.class) {
							item = (T) new com.telrilin.projectx.config2.ResourceParameters();
						} else if (cls == com.telrilin.projectx.config2.TSConfig.class) {
							item = (T) new com.telrilin.projectx.config2.TSConfig();
						} else if (cls == com.telrilin.projectx.config2.SeasonDataConfig.class) {
							item = (T) new com.telrilin.projectx.config2.SeasonDataConfig();
						} else if (cls == com.telrilin.projectx.config2.FriendsConfig2.class) {
							item = (T) new com.telrilin.projectx.config2.FriendsConfig2();
						} else if (cls == com.telrilin.projectx.config2.ValidationConfig.class) {
							item = (T) new com.telrilin.projectx.config2.ValidationConfig();
						} else if (cls == com.telrilin.projectx.config2.GameService.GetTimeArgs.class) {
							// A new type is readable only after adding a branch with its own ==
							// test and constructor call somewhere before the final else. Position
							// matters only for speed and for repeats: if the same class appeared
							// twice, only the earlier branch would ever run.
							item = (T) new com.telrilin.projectx.config2.GameService.GetTimeArgs();
						} else if (cls == com.telrilin.projectx.config2.GameService.GetTimeResult.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.GetTimeResult();
						} else if (cls == com.telrilin.projectx.config2.GameService.CheckedLatestVersionsArgs.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.CheckedLatestVersionsArgs();
						} else if (cls == com.telrilin.projectx.config2.GameService.CheckedLatestVersionsResult.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.CheckedLatestVersionsResult();
						} else if (cls == com.telrilin.projectx.config2.GameService.GetChapterImageUrlPrefixArgs.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.GetChapterImageUrlPrefixArgs();
						} else if (cls == com.telrilin.projectx.config2.GameService.GetChapterImageUrlPrefixResult.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.GetChapterImageUrlPrefixResult();
						} else if (cls == com.telrilin.projectx.config2.GameService.GetConfigArgs.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.GetConfigArgs();
						} else if (cls == com.telrilin.projectx.config2.GameService.GetConfigResult.class) {
							item = (T) new com.telrilin.projectx.config2.GameService.GetConfigResult();
						} else if (cls == com.telrilin.projectx.config2.TechnicalConfig.class) {
							item = (T) new com.telrilin.projectx.config2.TechnicalConfig();
						} else if (cls == com.telrilin.projectx.config2.VersionMeta.class) {
							item = (T) new com.telrilin.projectx.config2.VersionMeta();
						} else if (cls == com.telrilin.projectx.config2.VersionMetaRequest.class) {
							item = (T) new com.telrilin.projectx.config2.VersionMetaRequest();
						} else if (cls == com.telrilin.projectx.config2.VersionMetaRequests.class) {
							item = (T) new com.telrilin.projectx.config2.VersionMetaRequests();
						} else if (cls == com.telrilin.projectx.rpc.GlobalStatPack.class) {
							item = (T) new com.telrilin.projectx.rpc.GlobalStatPack();
						} else if (cls == com.telrilin.projectx.rpc.LoginResponse.class) {
							item = (T) new com.telrilin.projectx.rpc.LoginResponse();
						} else if (cls == com.telrilin.projectx.rpc.MergeData.class) {
							item = (T) new com.telrilin.projectx.rpc.MergeData();
						} else if (cls == com.telrilin.projectx.rpc.ProfileData.class) {
							item = (T) new com.telrilin.projectx.rpc.ProfileData();
						} else if (cls == com.telrilin.projectx.rpc.SocialAuthData.class) {
							item = (T) new com.telrilin.projectx.rpc.SocialAuthData();
						} else if (cls == com.telrilin.projectx.rpc.SocialLoginResponse.class) {
							item = (T) new com.telrilin.projectx.rpc.SocialLoginResponse();
						} else if (cls == com.telrilin.projectx.rpc.StatPack.class) {
							item = (T) new com.telrilin.projectx.rpc.StatPack();
						} else if (cls == com.telrilin.projectx.rpc.UserMission.class) {
							item = (T) new com.telrilin.projectx.rpc.UserMission();
						} else if (cls == com.telrilin.projectx.rpc.UserProgress.class) {
							item = (T) new com.telrilin.projectx.rpc.UserProgress();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SignUpArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SignUpArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SignUpResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SignUpResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.LoginArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.LoginArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.LoginResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.LoginResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SocialLoginArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SocialLoginArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SocialLoginResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SocialLoginResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.ManualMergeArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.ManualMergeArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.ManualMergeResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.ManualMergeResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SocialManualMergeArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SocialManualMergeArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SocialManualMergeResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SocialManualMergeResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.ValidateActionsArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.ValidateActionsArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.ValidateActionsResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.ValidateActionsResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetValidationStateArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetValidationStateArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetValidationStateResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetValidationStateResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.PingArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.PingArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.PingResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.PingResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.StatEventArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.StatEventArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.StatEventResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.StatEventResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.StatEventsArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.StatEventsArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.StatEventsResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.StatEventsResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GlobalStatArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GlobalStatArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GlobalStatResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GlobalStatResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetProfileDataArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetProfileDataArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetProfileDataResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetProfileDataResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetUserProfileChapterPageArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetUserProfileChapterPageArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetUserProfileChapterPageResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetUserProfileChapterPageResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetMissionFinishTimeArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetMissionFinishTimeArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.GetMissionFinishTimeResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.GetMissionFinishTimeResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.RestoreSessionArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.RestoreSessionArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.RestoreSessionResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.RestoreSessionResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UpdatePushDeviceTokenArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UpdatePushDeviceTokenArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UpdatePushDeviceTokenResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UpdatePushDeviceTokenResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UpdateCountryCodeArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UpdateCountryCodeArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UpdateCountryCodeResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UpdateCountryCodeResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UpdateBuildVersionArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UpdateBuildVersionArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UpdateBuildVersionResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UpdateBuildVersionResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SetLanguageArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SetLanguageArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SetLanguageResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SetLanguageResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SaveStackTraceArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SaveStackTraceArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SaveStackTraceResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SaveStackTraceResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SaveUserPrefsArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SaveUserPrefsArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.SaveUserPrefsResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.SaveUserPrefsResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.AcceptTosArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.AcceptTosArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.AcceptTosResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.AcceptTosResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.FindNewTosArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.FindNewTosArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.FindNewTosLResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.FindNewTosLResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.FindNewTosArgs2.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.FindNewTosArgs2();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.FindNewTosResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.FindNewTosResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.KillMeArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.KillMeArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.KillMeResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.KillMeResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.IsDeletedArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.IsDeletedArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.IsDeletedResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.IsDeletedResult();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UploadLogBlobArgs.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UploadLogBlobArgs();
						} else if (cls == com.telrilin.projectx.rpc.ProjectXService.UploadLogBlobResult.class) {
							item = (T) new com.telrilin.projectx.rpc.ProjectXService.UploadLogBlobResult();
						} else {
							// For a class with no branch, item is set to null and that null is
							// still passed on to reader.a. The method then returns null whether
							// that call returns normally or throws, because the local item cannot
							// be changed by the call.
							item = null;
						}
						// reader.a receives the instance just created and the complete byte array.
						// The same reference is what the method later returns, so whatever
						// reader.a sets on it is what the caller gets. If reader.a throws, the
						// instance is dropped and the catch returns null instead.
						reader.a(item, data);
					}
				} catch (Exception e) {
					// Any failure in reading the stream, creating the instance or the reader.a
					// call is printed and turned into a null result, so a caller cannot tell a bad
					// stream from an unsupported class.
					e.printStackTrace();
					// Returning from inside the catch still runs the finally block, so the stream
					// has been passed to closeQuietly before null reaches the caller.
					return null;
				}
			}
		} finally {
			// Runs on every exit from the outer try, including the return inside the catch, so
			// this method always hands the stream to closeQuietly and the caller must not read
			// from it afterwards. A null stream is passed here as well.
			CacheStore.getInstance().closeQuietly(inputStream);
		}
		// Reached after a normal read with the instance that reader.a received, or with null when
		// the stream was null or empty or the class had no branch.
		return item;
	}

}
