/*
 * Plays to the hub, dresses the avatar through CustomizationService the way its screens do, and
 * checks which items are worn, which are kept for the other gender, and which are reported as
 * changed. dress runs start, apply and commit on the game's thread, then waits until the storage
 * is no longer dirty, so a test can stop the server and start again with the outfit already
 * stored. The first test checks persistence by reading the outfit back after that second start.
 */
package com.telrilin.projectx.customization;

import static org.junit.Assert.assertEquals;

import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.validation.ValidationApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizationServiceTest {
	/**
	 * An instance field, so each test starts with an empty list.
	 */
	final List<String> changed = new ArrayList<String>();

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Starts the game and plays on to the hub, its services set up. */
	static CustomizationService startGame() throws Exception {
		// The service is fetched after toHub, so each call returns the one GameApp holds for the
		// run just started.
		GameRun.toHub();
		return GameApp.getService(CustomizationService.class);
	}

	static List<String> ids(List<CustomizationItem> items) {
		List<String> ids = new ArrayList<String>();
		for (CustomizationItem item : items) ids.add(item.id);
		return ids;
	}

	/** Dresses the avatar the way the customization screens do: opened, items put on, closed. */
	static void dress(final CustomizationService service, final CustomizationItem... items) throws Exception {
		final boolean[] done = {false};
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				// startCustomization must come first and commitCustomization last, with the items
				// applied in between in the order given.
				service.startCustomization();
				for (CustomizationItem item : items) service.applyItem(item);
				service.commitCustomization();
				done[0] = true;
			}
		});
		// done alone is not enough: the outfit also has to reach storage, which isDirty turning
		// false shows, before a restart can read it back.
		GameRun.until(() -> done[0] && !service.storage.isDirty(), 100);
	}

	@Test
	public void theDressedAvatarKeepsItsClothesAfterARestart() throws Exception {
		CustomizationService service = startGame();
		// Gender is set before dressing; after the restart the same gender must come back, along
		// with hair1 then coat1 in that order.
		service.setGender(Gender.GENDER_FEMALE);
		dress(service, new CustomizationItem("hair1", SlotType.SLOT_HAIR, Gender.GENDER_FEMALE),
				new CustomizationItem("coat1", SlotType.SLOT_CLOTHES, Gender.GENDER_FEMALE));

		// the game's actions reach the server before it stops, so no answer of the first run lands in the second
		final ValidationApi validation = GameApp.getService(ValidationApi.class);
		GameRun.until(() -> validation.getPendingCount() == 0, 100);
		GameServer.stop();
		service = startGame();
		assertEquals(Gender.GENDER_FEMALE, service.getGender());
		assertEquals("[hair1, coat1]", ids(service.getActualItems()).toString());
	}

	@Test
	public void anItemReplacesTheOneInItsSlotAndOnlyNewlyWornItemsAreReportedChanged() throws Exception {
		CustomizationService service = startGame();
		service.setGender(Gender.GENDER_MALE);  // the saved avatar may be another test's
		service.registerScreen(new NoticeListener() {
			@Override public void setConfig(Notice notice) {
				// Only CHANGED_ITEM_EVENT counts; the item is taken from notice.args.a(0) as a
				// CustomizationItem and its id is recorded.
				if (notice.matchesId(CustomizationService.CHANGED_ITEM_EVENT)) changed.add(((CustomizationItem) notice.args.a(0)).id);
			}
		});
		// The first dress reports hair1, coat1 and hair2. The second reports only coat2, because
		// hair1 is still worn and not put on again, while coat2 takes coat1's clothes slot on the
		// male avatar.
		dress(service, new CustomizationItem("hair1", SlotType.SLOT_HAIR, Gender.GENDER_MALE),
				new CustomizationItem("coat1", SlotType.SLOT_CLOTHES, Gender.GENDER_MALE),
				new CustomizationItem("hair2", SlotType.SLOT_HAIR, Gender.GENDER_FEMALE));
		dress(service, new CustomizationItem("coat2", SlotType.SLOT_CLOTHES, Gender.GENDER_MALE));

		assertEquals("[hair1, coat2]", ids(service.getActualItems()).toString());
		// the other gender's item is kept beside them, in its own slot
		assertEquals("hair2", CustomizationService.findItem(service.getClothes(), Gender.GENDER_FEMALE, SlotType.SLOT_HAIR).id);
		assertEquals("[hair1, coat1, hair2, coat2]", changed.toString());
	}
}
