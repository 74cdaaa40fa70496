/*
 * Stands in for expansion-file downloading by reporting completion immediately, and lists the
 * error states it can report along with their localized text, retry flag and action label.
 */
package com.telrilin.projectx.chapter;

import app.util.Callbacks.BiConsumer;
import app.core2.AppScreen;

import com.telrilin.projectx.localization.L10n;

public class ExpansionDownloader extends AppScreen {

  /**
   * Calls back at once with progress 1f and NoError.
   */
  public void reportInitialState(BiConsumer<Float, ErrorCode> callback) {
    callback.accept(1f, ErrorCode.NoError);
  }



  /**
   * Each constant holds a localization key for its message, an action key for its button, and
   * whether the failure can be retried.
   */
  public enum ErrorCode {
    NoError("", false, "m.obb.exit"),
    WifiDisabledNeedCellularPermission("m.obb.error.wifi-disabled-need-cellular-permission", false, "m.obb.exit"),
    PermissionRequired("m.obb.error.permission-required", true, "pp.obb.try-again"),
    StorageSpaceRequired("m.obb.error.insufficient-space-storage", true, "m.obb.exit"),
    NetworkUnavailable("m.obb.error.network-unavailble", false, "m.obb.exit"),
    DeliveredIncorrectly("m.obb.error.file-delivered-incorrectly", true, "m.obb.exit");

    private final String messageKey;
    public final String actionKey;
    public final boolean retryable;

    ErrorCode(String messageKey, boolean retryable, String actionKey) {
      this.messageKey = messageKey;
      this.retryable = retryable;
      this.actionKey = actionKey;
    }

    public final String getMessage() {
      return L10n.get("base", messageKey);
    }
  }
}
