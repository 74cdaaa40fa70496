/*
 * Runs a branching dialog over a DialogProvider that is handed in through accept and later
 * returned by getKey. onNotify and goToNode feed nodes to showDialog, which applies each node's
 * effects and builds the list of selectable follow-up links. The choices are then announced to
 * listeners through posted events, and the dialog ends when no node is left. Local markers and
 * shownDialogs last for one dialog session until reset runs. requiredMarkers and excludedMarkers
 * are scratch lists that isAvailable and loadActiveDialogs refill for every node they test.
 */
package com.telrilin.projectx.chapter;

import app.functional.KeyedConsumer;
import app.lookup.IndexedPredicate;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.collections.ArrayUtils;
import app.notice.NoticeHandler;
import app.core2.GameApp;

import com.telrilin.projectx.accessors.FieldExtractor;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.dialog.DialogProvider;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hud.Notifiable;
import com.telrilin.projectx.worldview.WorldviewType;

import java.util.ArrayList;
import java.util.List;

public class DialogManager extends NoticeHandler implements KeyedConsumer, Notifiable {
  public DialogProvider state;

  /**
   * Casting throws ClassCastException for anything that is not a DialogProvider, and the instance
   * is kept as the key returned by getKey.
   */
  @Override
  public final void accept(Object state) {
    this.state = (DialogProvider) state;
  }

  /**
   * Returns the first node flagged isRoot in list order, or null when none is flagged or the list
   * is empty.
   */
  public static DialogNode findForcedDialog(List<DialogNode> dialogNodes) {
    for (int i = 0, n = dialogNodes.size(); i < n; ++i) {
      DialogNode node = dialogNodes.get(i);
      if (node.isRoot) {
        return node;
      }
    }
    return null;
  }

  /**
   * Linear search comparing node.id against id; a null id simply never matches, but a node whose
   * id is null would throw.
   */
  public static DialogNode findDialogById(String id, List<DialogNode> dialogNodes) {
    for (int i = 0, n = dialogNodes.size(); i < n; ++i) {
      DialogNode node = dialogNodes.get(i);
      if (node.id.equals(id)) {
        return node;
      }
    }
    return null;
  }

  /**
   * Matches on actionId rather than on any title field; title must be non-null because equals is
   * called on it.
   */
  public static DialogNode findDialogByTitle(String title, List<DialogNode> dialogNodes) {
    for (int i = 0, n = dialogNodes.size(); i < n; ++i) {
      DialogNode node = dialogNodes.get(i);
      if (title.equals(node.actionId)) {
        return node;
      }
    }
    return null;
  }

  public static int indexOfForced(List<DialogNode> dialogNodes) {
    return ArrayUtils.indexOf(dialogNodes, new IndexedPredicate() {
      @Override
      public final boolean test(Object item, int index) {
        return ((DialogNode) item).isRoot;
      }
    });
  }

  // region handlers
  @Override
  public final void onNotify() {
    // Clearing first means markers, shown ids and currentDialog from an earlier run never leak
    // into the new one.
    reset();

    showDialog(state.getStartNode());
  }

  public final void goToNode(String actionId) {
    // An action id that the provider cannot resolve ends the dialog instead of leaving it stalled.
    DialogNode dialogNode = state.findNode(actionId);
    if (dialogNode != null) {
      showDialog(dialogNode);
    } else {
      finishDialog();
    }
  }
  // endregion

  // region Logic
  public final void showDialog(DialogNode dialogNode) {
    if (dialogNode == null) {
      finishDialog();
    } else {
      post("EVENT_SELECT_DIALOG", dialogNode);
      // True only when no node is current, so only the first node after reset or finishDialog is
      // posted with useSRT set.
      final boolean useSRT = currentDialog == null;
      // a node without text is applied and replaced by its first available link
      if (TextUtils2.isEmpty(dialogNode.dialogueText)) {
        // The text-less node still counts: its markers, worldview changes and payment are applied
        // and it is recorded as shown before it is replaced. For example, an empty node linking to
        // A and B, where only B is available, applies its own effects and then shows B, whose
        // effects are applied as well.
        applyDialogEffects(dialogNode);
        loadActiveDialogs(dialogNode);
        dialogNode = ArrayUtils.get(activeDialogs, 0);
        if (dialogNode == null) {
          finishDialog();
          return;
        }
      }
      currentDialog = dialogNode;
      applyDialogEffects(dialogNode);
      loadActiveDialogs(dialogNode);

      post("next_dialog", dialogNode, useSRT);
    }
  }

  private void finishDialog() {
    currentDialog = null;
    post("finish_dialog");

    // The text-to-speech service is stopped so narration of the last node does not keep playing
    // after the dialog closes.
    GameApp.getService(TextToSpeechApi.class).stopSpeaking();
  }

  public final boolean isShown(DialogNode node) {
    return shownDialogs.contains(node.id);
  }

  /**
   * A node is ready when every resource in its pay list can be afforded; an empty pay list depends
   * on what canAffordAll returns for it.
   */
  public static boolean isReady(DialogNode node) {
    return ResourceHelper.canAffordAll(node.pay);
  }

  /**
   * Such links carry no cost and no skeptic or beliver weighting; they are the first to be dropped
   * when the list of choices is full.
   */
  private static boolean isUnconditional(DialogNode dialogNode) {
    return dialogNode.pay.isEmpty() && dialogNode.skeptic == 0 && dialogNode.beliver == 0;
  }

  private boolean isAvailable(final DialogNode dialogNode) {
    if (dialogNode == null) return false;

    // These shared lists are cleared and refilled on every call, so callers must not rely on their
    // contents afterwards.
    requiredMarkers.clear();
    excludedMarkers.clear();
    // Alignment gating comes before marker checks, so a node restricted to one worldview is hidden
    // regardless of its markers.
    if (ResourceType.SKEPTIC_ONLY.equals(dialogNode.showForAlignment) && !ResourceHelper.getWorldviewCounts().equals(WorldviewType.Skeptic)) {
      return false;
    }
    if (ResourceType.BELIEVER_ONLY.equals(dialogNode.showForAlignment) && !ResourceHelper.getWorldviewCounts().equals(WorldviewType.Believer)) {
      return false;
    }
    if (dialogNode.checkFalseMarkers != null) {
      excludedMarkers.addAll(dialogNode.checkFalseMarkers);
    }
    if (dialogNode.checkTrueMarkers != null) {
      requiredMarkers.addAll(dialogNode.checkTrueMarkers);
    }
    // quick return
    if (requiredMarkers.size() == 0 && excludedMarkers.size() == 0) {
      return true;
    }

    // If this marker is required and the profile's last name matches any agentNames entry,
    // ignoring case, the node is available outright, skipping the marker checks below.
    if (requiredMarkers.contains("ch0m14namesurname")) {
      String lastName = GameApp.getService(PlayerProfile.class).getLastName();
      for (String name : agentNames) {
        if (lastName.equalsIgnoreCase(name)) return true;
      }
    }

    // Local markers are checked first; checkMarkers also removes locally satisfied entries, so the
    // global check below sees only what remains.
    if (!checkMarkers(requiredMarkers, excludedMarkers)) {
      return false;
    }

    return ResourceHelper.checkMarkers(requiredMarkers, excludedMarkers);
  }

  private void loadActiveDialogs(final DialogNode dialogNode) {
    activeDialogs.d();
    if (dialogNode.links == null) return;
    for (String link : dialogNode.links) {
      DialogNode resolvedNode = state.findNode(link);
      if (isAvailable(resolvedNode)) {
        // When activeDialogs.b has reached 4, an unconditional candidate is skipped. Otherwise the
        // first unconditional node already in the list is chosen as remove and passed to c, and
        // then the new node is passed to a.
        if (activeDialogs.b >= 4) {
          if (isUnconditional(resolvedNode)) continue;

          DialogNode remove = null;
          for (DialogNode activeNode : activeDialogs) {
            if (isUnconditional(activeNode)) {
              remove = activeNode;
              break;
            }
          }
          activeDialogs.c(remove, true);
        }
        activeDialogs.a(resolvedNode);
      }
    }

    // When no link was available and AppInfo.initialized is set, a fallback runs. For each
    // resolvable link whose excluded markers pass, or which has none, every required marker is
    // raised by 1, and the first link that then passes isAvailable is added.
    if (AppInfo.initialized && activeDialogs.b == 0) {
      for (String link : dialogNode.links) {
        DialogNode resolvedNode = state.findNode(link);
        if (resolvedNode == null) continue;

        requiredMarkers.clear();
        excludedMarkers.clear();
        if (resolvedNode.checkFalseMarkers != null) {
          excludedMarkers.addAll(resolvedNode.checkFalseMarkers);
        }
        if (resolvedNode.checkTrueMarkers != null) {
          requiredMarkers.addAll(resolvedNode.checkTrueMarkers);
        }

        if (excludedMarkers.size() > 0 && !ResourceHelper.checkMarkers(requiredMarkers, excludedMarkers)) {
          continue;
        }

        // unlock all
        for (String marker : requiredMarkers) {
          StatType.MARKER.increaseValue(marker, 1);
        }
        if (isAvailable(resolvedNode)) {
          activeDialogs.a(resolvedNode);
          break;
        }
      }
    }
  }

  /**
   * Runs against localMarkers only and returns false as soon as any excluded marker is set
   * locally. Iterating backwards lets entries be removed by index without skipping the next one.
   * For example, required [a, b] with only b set locally leaves required as [a] and returns true.
   */
  public final boolean checkMarkers(List<String> requiredMarkers, List<String> excludedMarkers) {
    // required markers already set locally are satisfied and dropped from the list
    for (int i = requiredMarkers.size() - 1; i >= 0; --i) {
      String marker = requiredMarkers.get(i);
      if (localMarkers.a(marker, false)) {
        requiredMarkers.remove(i);
      }
    }

    for (int i = excludedMarkers.size() - 1; i >= 0; --i) {
      String marker = excludedMarkers.get(i);
      if (localMarkers.a(marker, false)) {
        return false;
      }
    }

    return true;
  }

  private void applyDialogEffects(final DialogNode dialogNode) {
    if (dialogNode.setLocalMarkers != null && !dialogNode.setLocalMarkers.isEmpty()) {
      // Local markers stay until reset and are checked by checkMarkers when later links are
      // tested.
      ArrayUtils.fillFromList(localMarkers, dialogNode.setLocalMarkers);
      if (AppInfo.initialized) {
        Toast2.show("Local markers added: [RED]" + ArrayUtils.arrayToString((Object) dialogNode.setLocalMarkers));
      }
    }

    if (dialogNode.setGlobalMarkers != null && !dialogNode.setGlobalMarkers.isEmpty()) {
      // Global markers are recorded together with the provider id, unlike local markers, which
      // exist only for this session.
      ResourceHelper.addMarkers(dialogNode.setGlobalMarkers, state.getId());
      if (AppInfo.initialized) {
        Toast2.show("Global markers added: [RED]" + ArrayUtils.arrayToString((Object) dialogNode.setGlobalMarkers));
      }
    }

    ResourceHelper.applyWorldviews(dialogNode.skeptic, dialogNode.beliver, dialogNode.humanist, dialogNode.xenocentric, state.getId());
    ResourceHelper.spendResourcesFrom(dialogNode.pay, state.getId());
    // Ids are appended on every visit, so a revisited node appears more than once; isShown only
    // checks containment.
    shownDialogs.add(dialogNode.id);
  }

  public final void reset() {
    activeDialogs.d();
    localMarkers.d();
    shownDialogs.clear();
    requiredMarkers.clear();
    excludedMarkers.clear();
    currentDialog = null;

    // Only done when a provider is attached, since logMarkers needs its id.
    if (AppInfo.initialized && state != null) {
      logMarkers(state.getId());
    }
  }

  /**
   * Last names accepted for the ch0m14namesurname check in isAvailable, written both in Latin
   * letters and as escaped non-Latin spellings.
   */
  private static final String[] agentNames = {"Fox", "Mulder", "Dana", "Scully", "Skinner", "Langley", "Krycek", "Reyes", "Frohike", "Doggett"
      , "\u0424\u043E\u043A\u0441", "\u041C\u0430\u043B\u0434\u0435\u0440", "\u0414\u0430\u043D\u0430", "\u0421\u043A\u0430\u043B\u043B\u0438", "\u0421\u043A\u0438\u043D\u043D\u0435\u0440", "\u041B\u044D\u043D\u0433\u043B\u0438", "\u041A\u0440\u0430\u0439\u0447\u0435\u043A", "\u0420\u0435\u0439\u0435\u0441", "\u0424\u0440\u043E\u0445\u0438\u043A\u0438", "\u0414\u043E\u0433\u0433\u0435\u0442\u0442"};

  private com.badlogic.gdx.utils.a_2<String> localMarkers = new com.badlogic.gdx.utils.a_2<String>();
  /**
   * active dialogs are available to select
   */
  public com.badlogic.gdx.utils.a_2<DialogNode> activeDialogs = new com.badlogic.gdx.utils.a_2<DialogNode>(4);
  /**
   * ids of dialogs that were shown
   */
  public List<String> shownDialogs = new ArrayList<String>(32);

  private List<String> requiredMarkers = new ArrayList<String>(4);
  private List<String> excludedMarkers = new ArrayList<String>(4);

  /**
   * Null whenever no dialog is running; showDialog uses this to decide useSRT.
   */
  private DialogNode currentDialog;
  // endregion

  @Deprecated
  public static void logMarkers(String gateId) {
    if (AppInfo.initialized && !TextUtils2.isEmpty(gateId)) {
      ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
      GateType gateType = chapterApi.getContextType(gateId);
      String gateActionId = FieldExtractor.getNameOf(chapterApi.findAnyContext(gateId, gateType));
      List<DialogNode> nodes = null;
      // Type 1 gathers the dialog nodes of hidden-object points, while types 2, 5 and 6 use the
      // nodes of a task, cutscene or decision. Any other type leaves nodes null and the method
      // returns without changes.
      switch (gateType.value) {
        case 1: {
          List<HopaNode> hopaNodes = chapterApi.findAchievementById(gateActionId).pois;
          nodes = new ArrayList<DialogNode>();
          for (int i = 0, n = hopaNodes.size(); i < n; ++i) {
            HopaNode node = hopaNodes.get(i);
            if (node.hasDialogNode()) {
              nodes.add(node.dialogNode);
            }
          }
          break;
        }
        case 2:
          nodes = chapterApi.findTaskById(gateActionId).nodes;
          break;
        case 5:
          nodes = chapterApi.findCutsceneById(gateActionId).nodes;
          break;
        case 6:
          nodes = chapterApi.findDecisionById(gateActionId).nodes;
          break;
        default:
          break;
      }
      if (nodes == null) return;

      for (int i = 0, n = nodes.size(); i < n; ++i) {
        List<String> markers = nodes.get(i).setGlobalMarkers;
        // Nodes without a setGlobalMarkers list are skipped.
        if (markers == null) continue;
        for (int j = 0, m = markers.size(); j < m; ++j) {
          StatType.MARKER.setValue(markers.get(j), 0);
        }
      }
    }
  }

  @Override
  public final Object getKey() {
    return state;
  }
}
