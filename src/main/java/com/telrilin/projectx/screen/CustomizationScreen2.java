/*
 * Runs a two-step avatar setup: first the player chooses a gender and one body, hair and clothes
 * item from three rows of cells, then enters a first and last name before saving. registerNotices
 * opens a customization session on the service, places both gender badges and builds the rows. The
 * gender tabs rebuild the rows and swap which badge is in front. The first save button hides the
 * rows and shows the name panel. The second one wears the chosen items, validates and stores the
 * names, then leaves, so unregisterNotices commits the session. The itemSlots rows are shared by
 * layoutItems, slotListener and both save handlers.
 */
package com.telrilin.projectx.screen;

import static com.telrilin.projectx.customization.CustomizationItem.Gender.GENDER_FEMALE;
import static com.telrilin.projectx.customization.CustomizationItem.Gender.GENDER_MALE;

import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.MathUtil;
import app.functional.ContainerUtils;
import app.common.TextUtils2;
import app.common.Utils;
import app.functional.Consumer;
import app.util.Callbacks.Supplier;
import app.util.Selectable.Selectables;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.activity.OpenScreenContext;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.ItemSelector;
import com.telrilin.projectx.ui.widget.SelectableCell;
import com.telrilin.projectx.ui.widget.ShareablePlayerPanel;
import com.telrilin.projectx.ui.widget.TextInputField;
import com.telrilin.projectx.hud.MultiStateButton;

import java.util.ArrayList;
import java.util.List;

public class CustomizationScreen2 extends ModelScreen<OpenScreenContext, Consumer<OpenScreenContext>> {
	/**
	 * One service instance holds the gender, the session and the item lists that every handler
	 * here reads and changes.
	 */
	private CustomizationService customizer = GameApp.getService(CustomizationService.class);
	
	public NamedActorGroup root;
	
	private ShareablePlayerPanel maleBadge;
	private ShareablePlayerPanel femaleBadge;
	private Supplier<SelectableCell> itemTemplate;
	/**
	 * Row 0 holds body items, row 1 hair and row 2 clothes. layoutItems replaces the rows, and the
	 * save handlers and slotListener read them by these indices.
	 */
	private SelectableCell[][] itemSlots;
	
	/**
	 * The front badge rests at this point, and the back badge is placed near it with a random
	 * offset.
	 */
	private float badgeX;
	private float badgeY;
	
	/**
	 * Only stores the context. Each time the screen is shown, registerNotices does the setup.
	 */
	public @Override final void accept(OpenScreenContext m) {
		model = m;
	}
	
	public CustomizationScreen2() {
		// Every later lookup by name, such as badges, buttons and fields, goes through this root
		// group.
		root = accept((NamedActorGroup) ActorBuilder.wrap(this, Scenes.createSceneActor("base.screen.customization_tutorial")).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build());
		
		maleBadge = (ShareablePlayerPanel) root.findActor("badge_male");
		femaleBadge = (ShareablePlayerPanel) root.findActor("badge_female");
		
		// Supplies fresh cells built from the same scene's scroll_preview_item widget. cells()
		// calls it once per item.
		itemTemplate = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.customization_tutorial", "scroll_preview_item");
		// Only the outer array is made here. layoutItems fills the three rows.
		itemSlots = new SelectableCell[3][];


		// Moves from picking items to naming: it hides the three rows, the tabs, this button and
		// the customize text, and shows the change-name text.
		root.findActor("save").a(new e() {
			public void a(k actor) {
				r.c(false, itemSlots[0]);
				r.c(false, itemSlots[1]);
				r.c(false, itemSlots[2]);

				root.findActor("gender_tabs").b(false);
				root.findActor("save").b(false);
				root.findActor("text_customize").b(false);
				root.findActor("text_change_name").b(true);
				// The badge of the gender not chosen is hidden, so only the chosen avatar stays on
				// screen while naming.
				ShareablePlayerPanel pp1 = customizer.getGender() == GENDER_MALE ? femaleBadge : maleBadge;
				pp1.b(false);
				b_2 name = root.findActor("changename");
				TextInputField firstname = (TextInputField) root.findActor("name_frame");
				TextInputField lastname = (TextInputField) root.findActor("lastname_frame");;
				// Slides the name panel down to the bottom of the screen in a quarter of a second.
				name.a(com.badlogic.gdx.scenes.scene2d.a.b.a(name.s_2, -root.t_2, 0.25f, com.badlogic.gdx.math.e.D));
				
				// Both fields are filled with the stored profile names before the keyboard opens
				// on the first-name field.
				PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
				firstname.setText(playerProfile.getFirstName());
				lastname.setText(playerProfile.getLastName());
				firstname.setKeyboardVisible(true);
			}
		});
		// 66 is the Enter key code
		e.a(PlatformUtils.isDesktop(), findActorById("save"), 66);
		
		((ItemSelector) findActorById("gender_tabs")).onItemSelected = new app.util.Callbacks.Consumer<MultiStateButton>() {
			// Only the tab with id "gender_f" selects female. Any other tab counts as male.
			public void accept(MultiStateButton selected) {
				Gender gender;
				if ("gender_f".equals(selected.p_3)) {
					gender = Gender.GENDER_FEMALE;
				} else {
					gender = Gender.GENDER_MALE;
				}

				// Tapping the tab that is already active does nothing, so the rows are not rebuilt
				// and the badges do not move.
				if (customizer.getGender() != gender) {
					customizer.setGender(gender);
					// The rows are rebuilt before the badges move. layoutItems ends by calling
					// slotListener, which dresses the badge of the new gender.
					layoutItems();

					r.c(maleBadge, femaleBadge);
					Gender currentGender = customizer.getGender();
					ShareablePlayerPanel previousBadge = currentGender == GENDER_MALE ? femaleBadge : maleBadge;
					ShareablePlayerPanel currentBadge = currentGender == GENDER_MALE ? maleBadge : femaleBadge;
					// Over 0.25 s the old front badge ends at badgeX, badgeY shifted by random
					// amounts (0 to 10 and -10 to 10), with a random tilt from -1.5 to 1.5. This
					// is the same spread registerNotices gives the back badge.
					previousBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.b(-previousBadge.u_2 * 0.5f, 0, 0.25f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.a(badgeX - r.a(MathUtil.randomFloat(0f, 10f)), badgeY + r.b(MathUtil.randomFloat(-10f, 10f)), 0.25f, null)
						),
						com.badlogic.gdx.scenes.scene2d.a.b.b(MathUtil.randomFloat(-1.5f, 1.5f), 0.25f, null)
					));

					// A final copy lets the Runnable reach the badge. Between its first move and
					// its return to badgeX, badgeY, the Runnable sets its z index to topZIndex, so
					// it passes in front partway through.
					final ShareablePlayerPanel p = currentBadge;
					currentBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
						com.badlogic.gdx.scenes.scene2d.a.b.b(
							com.badlogic.gdx.scenes.scene2d.a.b.b(currentBadge.u_2 * 0.5f, r.d(50f), 0.25f, null),
							com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() { public void run() { p.e(topZIndex); } }),
							com.badlogic.gdx.scenes.scene2d.a.b.a(badgeX, badgeY, 0.25f, null)
						),
						com.badlogic.gdx.scenes.scene2d.a.b.b(0f, 0.25f, null)
					));
				}
			}
		};
		// Both badges share the male badge's first position as their resting point.
		badgeX = maleBadge.s_2;
		badgeY = maleBadge.t_2;
		// The higher of the two first z indices. The front badge gets this value and the back
		// badge gets one less.
		topZIndex = Math.max(maleBadge.t(), femaleBadge.t());
		maleBadge.accept(GENDER_MALE);
		femaleBadge.accept(GENDER_FEMALE);
		maleBadge.d(maleBadge.u_2 * 0.5f, maleBadge.v_2);
		femaleBadge.d(femaleBadge.u_2 * 0.5f, femaleBadge.v_2);
		
		final MultiStateButton saveButton = (MultiStateButton) root.findActor("btn_save");
		final TextInputField nameFrame = (TextInputField) root.findActor("name_frame");
		final TextInputField lastNameFrame = (TextInputField) root.findActor("lastname_frame");
		// Localized placeholder text shown before the player types.
		nameFrame.text = L10n.get("base","m.scr.customization.enter-name");
		lastNameFrame.text = L10n.get("base","m.scr.customization.enter-last-name");
		nameFrame.setMaxLength();
		lastNameFrame.setMaxLength();
		nameFrame.setFilter(CustomizationService.CHAR_FILTER);
		lastNameFrame.setFilter(CustomizationService.CHAR_FILTER);
		
		// With native input, each change runs the full check and moves the keyboard on to the
		// last-name field. Otherwise only invalid symbols are stripped while the player types.
		nameFrame.setChangeListener(new Consumer<String>() {
			public void accept(String text) {
				validateFirstName(!nameFrame.nativeInput);
				if (nameFrame.nativeInput) {
					lastNameFrame.setKeyboardVisible(true);
				}
			}
		});
		
		lastNameFrame.setChangeListener(new Consumer<String>() {
			public void accept(String text) {
				validateLastName(!lastNameFrame.nativeInput);
			}
		});
		
		nameFrame.a(new e() {
			public void a(k arg0) {
				nameFrame.setKeyboardVisible(true);
			}
		});
		
		
		lastNameFrame.a(new e() {
			public void a(k arg0) {
				lastNameFrame.setKeyboardVisible(true);
			}
		});
		
		// Second-step save: wear the chosen items, run the full name checks, store the trimmed
		// names, then leave the screen.
		saveButton.a(new e() {
			public void a(k actor) {
				wear((com.telrilin.projectx.customization2.CustomizationItem) Selectables.selectedValue(itemSlots[0]));
				wear((com.telrilin.projectx.customization2.CustomizationItem) Selectables.selectedValue(itemSlots[1]));
				wear((com.telrilin.projectx.customization2.CustomizationItem) Selectables.selectedValue(itemSlots[2]));
				// Passing false runs the full checks, so a blank or profane name becomes the
				// default and a long one is cut to 15 characters before setPlayerNames stores it.
				validateLastName(false);
				validateFirstName(false);

				String firstname = nameFrame.getKey2().toString().trim();
				String lastname = lastNameFrame.getKey2().toString().trim();
				customizer.setPlayerNames(firstname, lastname);

				clearCache();
				// Leaving the screen calls unregisterNotices, which commits the customization; back is
				// allowed once the activity is finished.
				disabled = false;
				onBack();
			}
		});
		
	}

	/**
	 * First stage: any invalid symbols are replaced with the sanitized text and a toast is shown.
	 * Second stage, only when displaying is false: the trimmed name is checked. For example,
	 * "Maximilianorobert" (17 letters, if none are invalid) becomes "Maximilianorobe" with a
	 * too-long toast.
	 */
	private void validateFirstName(boolean displaying) {
		final TextInputField nameFrame = (TextInputField) root.findActor("name_frame");
		// validate symbols
		if (CustomizationService.containsInvalidChars(nameFrame.getKey2().toString())) {
			nameFrame.setText(CustomizationService.sanitize(nameFrame.getKey2().toString()));
			String message = L10n.get("base",  "m.toast.changename.restricted-symbols");
		  	Toast2.show(message);
		}
        // While displaying, the name checks are skipped, so half-typed or empty input is not
        // swapped for the default name.
        if (!displaying) {
        	// validate name
        	String txtName = nameFrame.getKey2().toString().trim();
            if (TextUtils2.isBlank(txtName) || CustomizationHelper.containsProfanity(txtName)) {
              // A blank or profane name is replaced with the service's default first name, and no
              // toast is shown.
              nameFrame.setText(customizer.getDefaultFirstName());
            } else if (txtName.length() > 15) {
              nameFrame.setText(txtName.substring(0, 15));
              Toast2.show(L10n.get("base",  "m.toast.changename.too-long-name"));
            } else {
              nameFrame.setText(txtName);
            }
        }
	}

	/**
	 * Same two stages as validateFirstName, but with the default last name and the
	 * too-long-surname toast.
	 */
	private void validateLastName(boolean displaying) {
		final TextInputField lastNameFrame = (TextInputField) root.findActor("lastname_frame");
		// validate symbols
		if (CustomizationService.containsInvalidChars(lastNameFrame.getKey2().toString())) {
			lastNameFrame.setText(CustomizationService.sanitize(lastNameFrame.getKey2().toString()));
			String message = L10n.get("base",  "m.toast.changename.restricted-symbols");
			Toast2.show(message);
		}
		if (!displaying) {
			// validate last name
			String txtLastName = lastNameFrame.getKey2().toString().trim();
			if (TextUtils2.isBlank(txtLastName) || CustomizationHelper.containsProfanity(txtLastName)) {
				lastNameFrame.setText(customizer.getDefaultLastName());
			} else if (txtLastName.length() > 15) {
				lastNameFrame.setText(txtLastName.substring(0, 15));
				Toast2.show(L10n.get("base",  "m.toast.changename.too-long-surname"));
			} else {
				lastNameFrame.setText(txtLastName);
			}
		}
	}
	
	
	/**
	 * Order matters: the session starts before any item changes, and layoutItems runs last, after
	 * the badges are active and placed, so its slotListener calls dress the front badge.
	 */
	@Override
	public final void registerNotices() {
		super.registerNotices();

		customizer.startCustomization();
		
		// Hands the service's whole new-item list back to be removed.
		customizer.removeNewItems(customizer.getNewItems());

		// each badge shows its gender's avatar before the rows dress it (as CustomizationScreen does)
		maleBadge.onActivate();
		femaleBadge.onActivate();
		r.a(true, maleBadge, femaleBadge);
		r.a(1f, maleBadge, femaleBadge);
		r.e(maleBadge, femaleBadge);
		// The current gender's badge sits at the resting point on topZIndex. The other badge sits
		// one below it, tilted and offset at random.
		ShareablePlayerPanel currentBadge = customizer.getGender() == GENDER_MALE ? maleBadge : femaleBadge;
		currentBadge.e(topZIndex);
		currentBadge.a(badgeX, badgeY);

		ShareablePlayerPanel previousBadge = customizer.getGender() == GENDER_MALE ? femaleBadge : maleBadge;
		previousBadge.e(topZIndex - 1);
		previousBadge.i(MathUtil.randomFloat(-1.5f, 1.5f));
		previousBadge.a(badgeX - r.a(MathUtil.randomFloat(0f, 10f)), badgeY + r.b(MathUtil.randomFloat(-10f, 10f)));

		b_2 save = root.findActor("save");
		// Restores the first-step controls that the first save handler hid.
		save.b(true);
		save.e(Integer.MAX_VALUE);
		
		ItemSelector genderTabs = (ItemSelector) findActorById("gender_tabs");
		// Tab index 1 is selected for male and 0 for female, which must match the tab order in the
		// scene.
		genderTabs.selectIndex(customizer.getGender() == GENDER_MALE ? 1 : 0);
		genderTabs.b(true);
		genderTabs.e(Integer.MAX_VALUE);
		
		// Shows the customize text and hides the change-name text, undoing the switch made by the
		// first save handler.
		root.findActor("text_customize").b(true);
		root.findActor("text_change_name").b(false);
		root.findActor("changename").d(r.b(1536f));
		
		layoutItems();
	}
	
	/**
	 * Commits the session that registerNotices opened, each time the screen is left, including the
	 * onBack call after saving.
	 */
	@Override
	public final void unregisterNotices() {
		super.unregisterNotices();
		customizer.commitCustomization();
	}
	
	/**
	 * Rows start at the preview background's x plus a 40-unit margin and span its width times y_2.
	 * Body sits paddingY above the middle line, hair on it and clothes paddingY below it.
	 */
	private void layoutItems() {
		b_2 emuBg = root.findActor("asset_preview_bg");
		float itemWidth = emuBg.s_2 + r.c(40f);
		float targetWidth = emuBg.u_2 * emuBg.y_2;
		float paddingY = root.findActor("scroll_preview_item").v_2 + r.d(20f);
		float baseY = emuBg.t_2 + emuBg.v_2 * 0.5f * emuBg.z_2;
		
		Gender gender = customizer.getGender();
		ArrayList<com.telrilin.projectx.customization2.CustomizationItem> bodyItems =  customizer.getSelectableItems(gender, CustomizationItem.SlotType.SLOT_BODY);
		ArrayList<com.telrilin.projectx.customization2.CustomizationItem> hairItems = customizer.getSelectableItems(gender, CustomizationItem.SlotType.SLOT_HAIR);
		ArrayList<com.telrilin.projectx.customization2.CustomizationItem> clotheItems = customizer.getSelectableItems(gender, CustomizationItem.SlotType.SLOT_CLOTHES);
		
		// The old rows go to r.e before new ones are made, so a gender switch replaces the earlier
		// cells.
		for (SelectableCell[] row : itemSlots) r.e(row);
		
		itemSlots[0] = cells(bodyItems.size(), itemWidth, baseY + paddingY, 0f, targetWidth);
		itemSlots[1] = cells(hairItems.size(), itemWidth, baseY, 0f, targetWidth);
		itemSlots[2] = cells(clotheItems.size(), itemWidth, baseY - paddingY, 0f, targetWidth);
		
		e.b(slotListener, itemSlots[0]);
		e.b(slotListener, itemSlots[1]);
		e.b(slotListener, itemSlots[2]);
		
		ContainerUtils.feedArray(itemSlots[0], bodyItems);
		ContainerUtils.feedArray(itemSlots[1], hairItems);
		ContainerUtils.feedArray(itemSlots[2], clotheItems);
		
		// One random cell per row goes through slotListener, so each new layout starts with a
		// random outfit shown on the badge.
		slotListener.accept(Utils.randomOf(itemSlots[0]));
		slotListener.accept(Utils.randomOf(itemSlots[1]));
		slotListener.accept(Utils.randomOf(itemSlots[2]));
	}

	/** The picked item is owned and put on; an empty row picks nothing. */
	private void wear(com.telrilin.projectx.customization2.CustomizationItem item) {
		if (item == null) return;
		// The item is added to the owned items, then a CustomizationItem copy of it is applied.
		customizer.addItems(item);
		customizer.applyItem(new CustomizationItem(item));
	}

	/** A row of n cells from the template, laid out from x on y with the spacing, within the width. */
	private SelectableCell[] cells(int n, float x, float y, float spacing, float width) {
		SelectableCell[] row = ContainerUtils.newArray(SelectableCell.class, itemTemplate, n);
		// Each cell is added to root so it is drawn and can be dropped by the next layout.
		for (SelectableCell cell : row) root.a(cell);
		com.badlogic.gdx.scenes.scene2d.f.a(x, y, spacing, width, row);
		return row;
	}

	/**
	 * The tapped cell's item is matched by value in every row, so the row that holds it selects
	 * it. The badge is then redressed from the current choice in all three rows.
	 */
	private final app.util.Callbacks.Consumer<SelectableCell> slotListener = new app.util.Callbacks.Consumer<SelectableCell>() {
		public void accept(SelectableCell cell) {
			Selectables.selectByValue(cell.model, itemSlots[0]);
			
			// a selected deselectable item is cleared instead of reselected
			if (CustomizationItem.SlotType.SLOT_HAIR.layered && ((com.telrilin.projectx.customization2.CustomizationItem) cell.model).slot == CustomizationItem.SlotType.SLOT_HAIR.slotEnum) {
				if (cell.isSelected()) {
					cell.setSelected(false);
				} else {
					Selectables.selectByValue(cell.model, itemSlots[1]);
				}
			} else {
				Selectables.selectByValue(cell.model, itemSlots[1]);
			}

			Selectables.selectByValue(cell.model, itemSlots[2]);
			// The list is rebuilt from all three rows on each tap, and empty rows are skipped, so
			// the badge shows the whole current outfit.
			List<CustomizationItem> items = new ArrayList<CustomizationItem>();
			
			com.telrilin.projectx.customization2.CustomizationItem item;
			if ((item = (com.telrilin.projectx.customization2.CustomizationItem) Selectables.selectedValue(itemSlots[0])) != null) {
				items.add(new CustomizationItem(item));
			}
			if ((item = (com.telrilin.projectx.customization2.CustomizationItem) Selectables.selectedValue(itemSlots[1])) != null) {
				items.add(new CustomizationItem(item));
			}
			if ((item = (com.telrilin.projectx.customization2.CustomizationItem) Selectables.selectedValue(itemSlots[2])) != null) {
				items.add(new CustomizationItem(item));
			}
			(customizer.getGender() == GENDER_MALE ? maleBadge : femaleBadge).refreshShare(items);
		}
	};
	
	@Override
	protected final Consumer<OpenScreenContext> getPresenter() {
		return this;
	}
	
	/**
	 * Set once in the constructor and read by registerNotices and the gender-switch animation.
	 */
	int topZIndex;
}
