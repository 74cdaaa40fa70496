/*
 * Fills a preloader scene with two portraits, two names and a title. The constructor loads the
 * scene and adds a Preloader bound to the stage as background. registerNotices then fills
 * "photo_left" and "photo_right", "ava" and "ava_2", and "name" and "name_2". Last, it sets
 * "title" from the name of the context object that ChapterApi finds from the stashed params.
 */
package com.telrilin.projectx.screens;

import app.common.Utils;
import app.core2.GameApp;
import app.collections.ArrayUtils;

import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.customization2.UserCustomization;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.CutsceneActivity;
import com.telrilin.projectx.activity.GateItem;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.HopaActivity;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.activity.StoryDecisionActivity;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.facebook.SocialService;
import app.lookup.CollectionUtils;
import com.telrilin.projectx.ui.widget.CharacterSlot2;
import com.telrilin.projectx.util.Preloader;

import java.util.Collections;

import org.apache.a.c;

public class PhotoDialogScreen extends BaseScreen {
  /**
   * Looked up once, when the screen is constructed.
   */
  SocialService profile = GameApp.getService(SocialService.class);

  public PhotoDialogScreen() {
    loadScene("base.screen.preloader");
    Preloader preloader = new Preloader<>();
    preloader.stage = getStage();
    addBackground(preloader);
  }

  @Override
  public final void registerNotices() {
    super.registerNotices();


    CharacterSlot2 photoLeft = (CharacterSlot2) findActorById("photo_left");
    CharacterSlot2 photoRight = (CharacterSlot2) findActorById("photo_right");
    photoLeft.setSide(CustomizationService.Side.RIGHT);

    // 1 Icons
    Partner partner = Utils.firstNonNull(profile.localPlayer, Utils.pickRandom(Collections.unmodifiableList(profile.getNpcs())));
    photoRight.applyItem(partner, CustomizationService.Side.RIGHT);

    // 2 Names
    setValueOf("ava", null);
    // Both actors receive their value through setValueOf, so each must be a Consumer if present;
    // "ava" gets null.
    setValueOf("ava_2", partner);
    // Casting null to Partner picks the Partner overload of getPlayerName at compile time.
    setTextOf("name", profile.getPlayerName((Partner) null));
    setTextOf("name_2", profile.getPlayerName(partner));


    // Cleared first, so if anything below throws before the final setTextOf, the title stays
    // empty.
    setTextOf("title", "");
    try {
      ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
      Object[] params = (Object[]) stash.get("params");
      // Without stashed params, findContextFor receives null.
      c context = chapterApi.findContextFor(params == null ? null : CollectionUtils.<String, String>mapOrDefault("context_id", null, params));
      String name = null;
      if (context != null) {
        // Matching is by exact class, so a subclass of a listed type matches nothing and leaves
        // name null, which is then passed to setTextOf.
        Class<? extends Object> type = context.getClass();
        if (type == Actor.class) {
          Actor item = (Actor) context;
          name = item.name;
        } else if (type == ChangeNameOperation.class) {
          ChangeNameOperation item = (ChangeNameOperation) context;
          name = item.name;
        } else if (type == Chapter.class) {
          Chapter item = (Chapter) context;
          name = item.name;
        } else if (type == ConsumableItem.class) {
          ConsumableItem item = (ConsumableItem) context;
          name = item.name;
        } else if (type == CutsceneActivity.class) {
          CutsceneActivity item = (CutsceneActivity) context;
          name = item.name;
        } else if (type == GateItem.class) {
          GateItem item = (GateItem) context;
          name = item.name;
        } else if (type == HogContext.class) {
          HogContext item = (HogContext) context;
          name = item.name;
        } else if (type == HopaActivity.class) {
          HopaActivity item = (HopaActivity) context;
          name = item.name;
        } else if (type == HopaNode.class) {
          // HopaNode supplies nodeName and ShopCommodityItem supplies itemName; every other listed
          // type supplies name.
          HopaNode item = (HopaNode) context;
          name = item.nodeName;
        } else if (type == InventoryItem.class) {
          InventoryItem item = (InventoryItem) context;
          name = item.name;
        } else if (type == ShopCommodityItem.class) {
          ShopCommodityItem item = (ShopCommodityItem) context;
          name = item.itemName;
        } else if (type == StoryDecisionActivity.class) {
          StoryDecisionActivity item = (StoryDecisionActivity) context;
          name = item.name;
        } else if (type == UserCustomization.class) {
          UserCustomization item = (UserCustomization) context;
          name = item.name;
        }
      }
      setTextOf("title", name);
    } catch (Exception e) {
      // The exception is printed and swallowed, so registerNotices still returns normally.
      e.printStackTrace();
    }
  }
}
