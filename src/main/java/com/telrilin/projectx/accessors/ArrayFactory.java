/*
 * Turns a Class object and a length into a new array whose runtime component type is exactly that
 * class. It covers a fixed list of application widgets, library types and a few JDK types. apply
 * casts its first argument to Class, compares it by reference against each listed class in turn,
 * and allocates on the first hit. No state is kept between calls, so calls need no particular
 * order. A type not on the list yields null, after a diagnostic branch that runs only when the
 * current Environment is enabled.
 */
package com.telrilin.projectx.accessors;

import app.core2.Environment;
import app.serial.StorableSerializers;
import app.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.ui.ae;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.t;

/**
 * Implements Callbacks.IndexedMapper so that code holding only a Class and a count can still get a
 * correctly typed array. The class has no fields, so each call's result depends only on its two
 * arguments.
 */
public final class ArrayFactory implements Callbacks.IndexedMapper {
  /**
   * Returns a new array of length size whose elements are all null and whose runtime type is
   * type[]. For example, apply(HudPanel.class, 3) yields a HudPanel[3], which a caller can cast
   * from Object to HudPanel[]; an Object[] would fail that cast with ClassCastException. Size 0
   * gives an empty array. A negative size with a listed type throws NegativeArraySizeException,
   * while an unlisted type returns null without ever using size.
   */
  @Override
  public final Object apply(Object rawType, int size) {
    // The cast throws ClassCastException when rawType is not a Class. A null rawType passes the
    // cast, matches none of the checks below and ends at the null return.
    Class<?> type = (Class<?>) rawType;
    // Each check uses reference equality on Class objects, so only the exact class matches. A
    // subclass of a listed class that is not itself listed falls through to null rather than
    // getting its parent's array. No class appears twice, so the order of checks changes only how
    // many comparisons run, not the result. The last entry, InviteList, is reached after more than
    // a hundred comparisons. A new type is supported only once a line for it is added here.
    if (type == com.telrilin.projectx.hud.CountdownWidget.class) return new com.telrilin.projectx.hud.CountdownWidget[size];
    if (type == com.telrilin.projectx.ui.widget.LevelSlot.class) return new com.telrilin.projectx.ui.widget.LevelSlot[size];
    // Library classes from com.badlogic.gdx are handled the same way as the application's own
    // widgets; all that matters is that the requested Class object is identical to the listed one.
    if (type == com.badlogic.gdx.scenes.scene2d.b_2.class) return new com.badlogic.gdx.scenes.scene2d.b_2[size];
    if (type == com.badlogic.gdx.utils.a_2.class) return new com.badlogic.gdx.utils.a_2[size];
    if (type == com.telrilin.projectx.ui.widget.AssetPreviewComponent.class) return new com.telrilin.projectx.ui.widget.AssetPreviewComponent[size];
    if (type == com.telrilin.projectx.ui.widget.BlurShaderImage.class) return new com.telrilin.projectx.ui.widget.BlurShaderImage[size];
    if (type == com.badlogic.gdx.scenes.scene2d.ui.h.class) return new com.badlogic.gdx.scenes.scene2d.ui.h[size];
    if (type == com.badlogic.gdx.scenes.scene2d.ui.i.class) return new com.badlogic.gdx.scenes.scene2d.ui.i[size];
    if (type == j.class) return new j[size];
    if (type == com.telrilin.projectx.ui.widget.CaseScreen.class) return new com.telrilin.projectx.ui.widget.CaseScreen[size];
    if (type == com.telrilin.projectx.ui.widget.StationCell.class) return new com.telrilin.projectx.ui.widget.StationCell[size];
    // Class.class is itself a listed type, so apply(Class.class, 2) returns a Class[2] of nulls.
    // It is not treated as a request about the argument's own type.
    if (type == Class.class) return new Class[size];
    if (type == com.telrilin.projectx.ui.widget.HudPanel.class) return new com.telrilin.projectx.ui.widget.HudPanel[size];
    if (type == com.telrilin.projectx.ui.widget.WidthGatedBar.class) return new com.telrilin.projectx.ui.widget.WidthGatedBar[size];
    if (type == com.telrilin.projectx.ui.widget.HeightGatedBar.class) return new com.telrilin.projectx.ui.widget.HeightGatedBar[size];
    if (type == com.telrilin.projectx.ui.widget.FadeBar.class) return new com.telrilin.projectx.ui.widget.FadeBar[size];
    if (type == com.telrilin.projectx.ui.widget.InverseFadeBar.class) return new com.telrilin.projectx.ui.widget.InverseFadeBar[size];
    if (type == com.telrilin.projectx.ui.widget.ResizableImage.class) return new com.telrilin.projectx.ui.widget.ResizableImage[size];
    if (type == com.telrilin.projectx.ui.widget.ClueButton.class) return new com.telrilin.projectx.ui.widget.ClueButton[size];
    if (type == com.telrilin.projectx.ui.widget.SelectableListScreen.class) return new com.telrilin.projectx.ui.widget.SelectableListScreen[size];
    if (type == com.telrilin.projectx.widget.MissionListItem.class) return new com.telrilin.projectx.widget.MissionListItem[size];
    if (type == com.telrilin.projectx.ui.widget.EmptyPanel.class) return new com.telrilin.projectx.ui.widget.EmptyPanel[size];
    if (type == com.telrilin.projectx.ui.widget.EmptyOverlay.class) return new com.telrilin.projectx.ui.widget.EmptyOverlay[size];
    if (type == com.telrilin.projectx.ui.widget.AnswerLabelsWindow.class) return new com.telrilin.projectx.ui.widget.AnswerLabelsWindow[size];
    if (type == com.telrilin.projectx.ui.widget.RewardWindow.class) return new com.telrilin.projectx.ui.widget.RewardWindow[size];
    if (type == com.telrilin.projectx.ui.widget.BasicImage.class) return new com.telrilin.projectx.ui.widget.BasicImage[size];
    if (type == com.telrilin.projectx.ui.widget.LanguageItem.class) return new com.telrilin.projectx.ui.widget.LanguageItem[size];
    if (type == com.telrilin.projectx.ui.widget.FriendCard.class) return new com.telrilin.projectx.ui.widget.FriendCard[size];
    if (type == com.telrilin.projectx.ui.widget.GateFriendCard.class) return new com.telrilin.projectx.ui.widget.GateFriendCard[size];
    if (type == com.telrilin.projectx.facebook.GiftType.class) return new com.telrilin.projectx.facebook.GiftType[size];
    if (type == com.telrilin.projectx.scene.glow.GlowFollower.class) return new com.telrilin.projectx.scene.glow.GlowFollower[size];
    if (type == com.telrilin.projectx.ui.widget.GlowLabel.class) return new com.telrilin.projectx.ui.widget.GlowLabel[size];
    if (type == com.telrilin.projectx.scene.glow.GlowShadow.class) return new com.telrilin.projectx.scene.glow.GlowShadow[size];
    if (type == com.telrilin.projectx.ui.widget.CountdownLabel.class) return new com.telrilin.projectx.ui.widget.CountdownLabel[size];
    if (type == com.telrilin.projectx.ui.widget.FlipCard.class) return new com.telrilin.projectx.ui.widget.FlipCard[size];
    if (type == com.telrilin.projectx.ui.widget.ItemDetailPanel.class) return new com.telrilin.projectx.ui.widget.ItemDetailPanel[size];
    if (type == com.telrilin.projectx.ui.widget.PlaceholderWidget.class) return new com.telrilin.projectx.ui.widget.PlaceholderWidget[size];
    if (type == com.telrilin.projectx.ui.widget.HintButton.class) return new com.telrilin.projectx.ui.widget.HintButton[size];
    if (type == com.telrilin.projectx.hog.HogItem.class) return new com.telrilin.projectx.hog.HogItem[size];
    if (type == com.telrilin.projectx.ui.widget.ScrambleHintPanel.class) return new com.telrilin.projectx.ui.widget.ScrambleHintPanel[size];
    if (type == com.badlogic.gdx.scenes.scene2d.d.a_2.class) return new com.badlogic.gdx.scenes.scene2d.d.a_2[size];
    // Only the boxed wrapper is listed: Integer.class gives Integer[]. The primitive int.class is
    // a different Class object, so it matches nothing and yields null, never an int[].
    if (type == Integer.class) return new Integer[size];
    if (type == com.telrilin.projectx.ui.widget.ClueButtonActor.class) return new com.telrilin.projectx.ui.widget.ClueButtonActor[size];
    if (type == com.telrilin.projectx.ui.widget.NumericLabel.class) return new com.telrilin.projectx.ui.widget.NumericLabel[size];
    if (type == com.telrilin.projectx.hud.LockableIcon.class) return new com.telrilin.projectx.hud.LockableIcon[size];
    if (type == t.class) return new t[size];
    if (type == com.badlogic.gdx.scenes.scene2d.ui.w.class) return new com.badlogic.gdx.scenes.scene2d.ui.w[size];
    if (type == com.telrilin.projectx.widget.EnumListItem.class) return new com.telrilin.projectx.widget.EnumListItem[size];
    // The same holds for Long: Long.class maps to Long[], while long.class falls through to null.
    if (type == Long.class) return new Long[size];
    if (type == com.telrilin.projectx.ui.widget.ElapsedTimeLabel.class) return new com.telrilin.projectx.ui.widget.ElapsedTimeLabel[size];
    if (type == com.telrilin.projectx.ui.widget.CountLabel.class) return new com.telrilin.projectx.ui.widget.CountLabel[size];
    if (type == com.telrilin.projectx.ui.widget.MailMessageView.class) return new com.telrilin.projectx.ui.widget.MailMessageView[size];
    if (type == com.telrilin.projectx.ui.widget.CaseMessageView.class) return new com.telrilin.projectx.ui.widget.CaseMessageView[size];
    if (type == com.telrilin.projectx.ui.widget.MissionWidget.class) return new com.telrilin.projectx.ui.widget.MissionWidget[size];
    if (type == com.telrilin.projectx.debugscreens.InfoDialog.class) return new com.telrilin.projectx.debugscreens.InfoDialog[size];
    if (type == com.telrilin.projectx.ui.widget.WrappingLabel.class) return new com.telrilin.projectx.ui.widget.WrappingLabel[size];
    if (type == com.telrilin.projectx.ui.widget.SlotData.class) return new com.telrilin.projectx.ui.widget.SlotData[size];
    if (type == com.telrilin.projectx.ui.widget.SelectableWidget.class) return new com.telrilin.projectx.ui.widget.SelectableWidget[size];
    if (type == com.telrilin.projectx.ui.widget.BaseContentComponent.class) return new com.telrilin.projectx.ui.widget.BaseContentComponent[size];
    // Object.class gives a plain Object[] only when Object itself is requested. It is not a
    // fallback for unlisted types, which still reach the null return.
    if (type == Object.class) return new Object[size];
    if (type == com.telrilin.projectx.ui.widget.OfferScreen.class) return new com.telrilin.projectx.ui.widget.OfferScreen[size];
    if (type == com.telrilin.projectx.ui.widget.TiltActor.class) return new com.telrilin.projectx.ui.widget.TiltActor[size];
    if (type == com.telrilin.projectx.customization.Partner.class) return new com.telrilin.projectx.customization.Partner[size];
    if (type == com.telrilin.projectx.ui.widget.MessageLabel.class) return new com.telrilin.projectx.ui.widget.MessageLabel[size];
    if (type == com.telrilin.projectx.ui.widget.TitleLabel.class) return new com.telrilin.projectx.ui.widget.TitleLabel[size];
    if (type == com.telrilin.projectx.ui.widget.PictureScreen.class) return new com.telrilin.projectx.ui.widget.PictureScreen[size];
    if (type == com.telrilin.projectx.path.shape.draw.PointHandleActor.class) return new com.telrilin.projectx.path.shape.draw.PointHandleActor[size];
    if (type == com.badlogic.gdx.math.k.class) return new com.badlogic.gdx.math.k[size];
    if (type == com.telrilin.projectx.hog.hud.PolygonOutline.class) return new com.telrilin.projectx.hog.hud.PolygonOutline[size];
    if (type == com.telrilin.projectx.ui.widget.SelectableCell.class) return new com.telrilin.projectx.ui.widget.SelectableCell[size];
    if (type == com.telrilin.projectx.ui.widget.PriceWidget.class) return new com.telrilin.projectx.ui.widget.PriceWidget[size];
    if (type == com.telrilin.projectx.screen.ShadedItemView.class) return new com.telrilin.projectx.screen.ShadedItemView[size];
    if (type == com.telrilin.projectx.debugscreens.MissionInfoPanel.class) return new com.telrilin.projectx.debugscreens.MissionInfoPanel[size];
    if (type == com.telrilin.projectx.ui.widget.RestoreGameSlot.class) return new com.telrilin.projectx.ui.widget.RestoreGameSlot[size];
    if (type == com.telrilin.projectx.ui.widget.RoundProgress.class) return new com.telrilin.projectx.ui.widget.RoundProgress[size];
    if (type == com.telrilin.projectx.ui.widget.TimeLabel.class) return new com.telrilin.projectx.ui.widget.TimeLabel[size];
    if (type == com.telrilin.projectx.ui.widget.SecondsLabel.class) return new com.telrilin.projectx.ui.widget.SecondsLabel[size];
    // StorableSerializers is listed like any other type, so arrays of it come back as
    // StorableSerializers[] and not as Object[].
    if (type == StorableSerializers.class) return new StorableSerializers[size];
    if (type == ae.class) return new ae[size];
    if (type == com.badlogic.gdx.scenes.scene2d.ui.af.class) return new com.badlogic.gdx.scenes.scene2d.ui.af[size];
    if (type == com.telrilin.projectx.ui.widget.BuyItemPanel.class) return new com.telrilin.projectx.ui.widget.BuyItemPanel[size];
    if (type == com.telrilin.projectx.ui.widget.GetItemPanel.class) return new com.telrilin.projectx.ui.widget.GetItemPanel[size];
    if (type == com.telrilin.projectx.ui.widget.UseItemPanel.class) return new com.telrilin.projectx.ui.widget.UseItemPanel[size];
    if (type == com.telrilin.projectx.ui.widget.BonusItemView.class) return new com.telrilin.projectx.ui.widget.BonusItemView[size];
    if (type == com.telrilin.projectx.ui.widget.LockboxView.class) return new com.telrilin.projectx.ui.widget.LockboxView[size];
    if (type == com.telrilin.projectx.ui.widget.TimerItemView.class) return new com.telrilin.projectx.ui.widget.TimerItemView[size];
    if (type == com.telrilin.projectx.ui.widget.TimedOfferView.class) return new com.telrilin.projectx.ui.widget.TimedOfferView[size];
    // String.class gives String[]. With size 0 the result is an empty String[], which is still not
    // null, so a caller can tell "no elements" apart from "type not supported".
    if (type == String.class) return new String[size];
    if (type == com.telrilin.projectx.widget.StringListItem.class) return new com.telrilin.projectx.widget.StringListItem[size];
    if (type == com.telrilin.projectx.config.BoosterType.class) return new com.telrilin.projectx.config.BoosterType[size];
    if (type == com.telrilin.projectx.consumable.ConsumableItem.class) return new com.telrilin.projectx.consumable.ConsumableItem[size];
    if (type == com.telrilin.projectx.activity.ValueEnum.class) return new com.telrilin.projectx.activity.ValueEnum[size];
    if (type == com.telrilin.projectx.activity.SearchStage.class) return new com.telrilin.projectx.activity.SearchStage[size];
    if (type == com.telrilin.projectx.config2.VersionMeta.class) return new com.telrilin.projectx.config2.VersionMeta[size];
    if (type == com.telrilin.projectx.widget.LabelFrame.class) return new com.telrilin.projectx.widget.LabelFrame[size];
    if (type == com.telrilin.projectx.ui.widget.TapNotifyingListener.class) return new com.telrilin.projectx.ui.widget.TapNotifyingListener[size];
    if (type == com.telrilin.projectx.widget.CaptionWidget.class) return new com.telrilin.projectx.widget.CaptionWidget[size];
    if (type == com.telrilin.projectx.ui.widget.TypewriterLabel.class) return new com.telrilin.projectx.ui.widget.TypewriterLabel[size];
    if (type == com.telrilin.projectx.ui.widget.TilePatchActor.class) return new com.telrilin.projectx.ui.widget.TilePatchActor[size];
    if (type == com.telrilin.projectx.ui.widget.CountdownLabel2.class) return new com.telrilin.projectx.ui.widget.CountdownLabel2[size];
    if (type == com.badlogic.gdx.pay.i.class) return new com.badlogic.gdx.pay.i[size];
    if (type == com.telrilin.projectx.facebook.UserSocialInfo.class) return new com.telrilin.projectx.facebook.UserSocialInfo[size];
    if (type == com.telrilin.projectx.ui.widget.UserPicItem.class) return new com.telrilin.projectx.ui.widget.UserPicItem[size];
    if (type == com.telrilin.projectx.facebook.UserSocialInfoList.class) return new com.telrilin.projectx.facebook.UserSocialInfoList[size];
    if (type == com.telrilin.projectx.ui.widget.InviteList.class) return new com.telrilin.projectx.ui.widget.InviteList[size];
    // Reached only when type matched none of the listed classes. Whether the branch body runs
    // depends solely on Environment.current.enabled; the return value afterwards is the same
    // either way.
    if (Environment.current.enabled) {
      // getSimpleName here gives ArrayFactory. Appending a Class uses its toString, which puts
      // "class " or "interface " before the full name. A null type appends the text null, so the
      // message reads like "CRITICAL ERROR: ArrayFactory FACTORY REQUIRED CLASS class <full
      // name>".
      new StringBuilder().append("CRITICAL ERROR: ").append(getClass().getSimpleName()).append(" FACTORY REQUIRED CLASS ").append(type);
    }
    // Null is the only signal of an unsupported type, whatever the Environment flag says. Callers
    // must check for it before casting or indexing the result, or they will hit a
    // NullPointerException.
    return null;
  }
}
