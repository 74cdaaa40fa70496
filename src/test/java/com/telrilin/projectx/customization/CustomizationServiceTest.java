package com.telrilin.projectx.customization;

import static org.junit.Assert.assertEquals;

import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.server.local.GameServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizationServiceTest {
	final List<String> changed = new ArrayList<String>();

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Starts the game and lets its loading set the services up. */
	static CustomizationService startGame() throws Exception {
		GameRun.start();
		GameRun.until(() -> GameApp.appHolder.setupMillis != 0, 200);
		GameRun.frames(3);
		return GameApp.getService(CustomizationService.class);
	}

	static List<String> ids(List<CustomizationItem> items) {
		List<String> ids = new ArrayList<String>();
		for (CustomizationItem item : items) ids.add(item.id);
		return ids;
	}

	/** Dresses the avatar the way the customization screens do: opened, items put on, closed. */
	static void dress(final CustomizationService service, final CustomizationItem... items) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				service.startCustomization();
				for (CustomizationItem item : items) service.applyItem(item);
				service.commitCustomization();
			}
		});
		GameRun.frames(3);
	}

	@Test
	public void theDressedAvatarKeepsItsClothesAfterARestart() throws Exception {
		CustomizationService service = startGame();
		service.setGender(Gender.GENDER_FEMALE);
		dress(service, new CustomizationItem("hair1", SlotType.SLOT_HAIR, Gender.GENDER_FEMALE),
				new CustomizationItem("coat1", SlotType.SLOT_CLOTHES, Gender.GENDER_FEMALE));

		GameServer.stop();
		service = startGame();
		assertEquals(Gender.GENDER_FEMALE, service.getGender());
		assertEquals("[hair1, coat1]", ids(service.getActualItems()).toString());
	}

	@Test
	public void anItemReplacesTheOneInItsSlotAndOnlyNewlyWornItemsAreReportedChanged() throws Exception {
		CustomizationService service = startGame();
		service.registerScreen(new NoticeListener() {
			@Override public void setConfig(Notice notice) {
				if (notice.matchesId(CustomizationService.CHANGED_ITEM_EVENT)) changed.add(((CustomizationItem) notice.args.a(0)).id);
			}
		});
		dress(service, new CustomizationItem("hair1", SlotType.SLOT_HAIR, Gender.GENDER_MALE),
				new CustomizationItem("coat1", SlotType.SLOT_CLOTHES, Gender.GENDER_MALE),
				new CustomizationItem("hair2", SlotType.SLOT_HAIR, Gender.GENDER_FEMALE));
		dress(service, new CustomizationItem("coat2", SlotType.SLOT_CLOTHES, Gender.GENDER_MALE));

		assertEquals("[hair1, coat2]", ids(service.getActualItems()).toString());
		assertEquals(3, service.getClothes().size());
		assertEquals("[hair1, coat1, hair2, coat2]", changed.toString());
	}
}
