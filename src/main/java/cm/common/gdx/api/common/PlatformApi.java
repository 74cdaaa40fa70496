/*
 * Holds the platform flags that decide whether the platform counts as available or reachable, plus
 * a static helper that builds a support mailto request. isAvailable combines the restricted,
 * locked, loading and blocked flags, and isReachable adds suspended and offline on top of that.
 * Within this class only setActive writes suspended. Most query methods here return fixed
 * defaults. ConnectionType maps integer codes to named connection kinds.
 */
package cm.common.gdx.api.common;

import cm.common.gdx.app.ServiceLocator;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.gdx.util.StringBuilderPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ak;

public class PlatformApi extends NoticeDispatcher {

    // Opens a mail client with a prefilled, URL-encoded support request.
    static public void sendSupportEmail(String agentName, String badgeNumber) {
        String deviceModel = ServiceLocator.getProperty("deviceModel");
        // A null or empty model is reported as "n/a", so the mail body never shows a blank field.
        if (cm.common.util.lang.StringUtils.isEmpty((CharSequence) deviceModel)) {
            deviceModel = "n/a";
        }

        String deviceSoftware = ServiceLocator.getProperty("deviceSoftware");
        // Only a null software value becomes "n/a"; an empty one stays empty. A null platformType
        // is printed as the text "null" by string concatenation, e.g. "null:n/a".
        deviceSoftware = ServiceLocator.getProperty("platformType") + ":" + (deviceSoftware == null ? "n/a" : deviceSoftware);

        ak builder = StringBuilderPool.getInstance().obtain();
        builder.a("mailto:support@gamestudio.example?subject=The X-files: Deep State&body=To: X-Files Department Support");
        builder.a("\nFrom: Agent ");
        builder.a(agentName);
        builder.a("\nFBI Agent Badge number: ");
        builder.a(badgeNumber);
        builder.a("\nX-Files investigation app version: ");
        // The version written into the body is a fixed literal, not read from ServiceLocator.
        builder.a("2.0.13");
        builder.a("\nInvestigation tool model and OS: ");
        builder.a(deviceModel);
        builder.a(" / ");
        builder.a(deviceSoftware);
        builder.a("\n\nUnfortunately I've encountered some troubles during my investigation.");
        builder.a("\nMy problem is ... (DESCRIBE YOUR PROBLEM HERE)");
        builder.a("\n\nAwait further instructions.\n");
        // %20 and %0A are the percent-encodings of a space and a newline, as a mailto URI needs
        // them.
        builder.a(" ", "%20");
        builder.a("\n", "%0A");

        Gdx.net.a(builder.toString());
    }

    public ConnectivityState connectivity;

    public boolean blocked;
    public boolean disabled;
    public boolean offline;

    public void onResume() {

    }

    public void onPause() {

    }

    public ConnectionType getConnectionType() {
        return ConnectionType.NA;
    }

    /**
     * True only when isAvailable() holds and the platform is neither suspended nor offline.
     */
    public boolean isReachable() {
        return isAvailable() && !suspended && !offline;
    }

    boolean restricted;
    public boolean locked;
    public boolean loading;
    boolean suspended;

    /**
     * Each of the four flags blocks availability on its own. The disabled field is not read here.
     */
    public boolean isAvailable() {
        return !restricted && !locked && !loading && !blocked;
    }

    public final boolean isActive() {
        return !suspended;
    }

    /**
     * Activating also clears offline, so a resumed platform is treated as online again.
     * Deactivating leaves offline unchanged.
     */
    public final void setActive(boolean active) {
        suspended = !active;
        if (active) {
            offline = false;
        }
    }

    public boolean isLoading() {
        return false;
    }

    public boolean validate() {
        isSupported();
        isRestricted();
        isEnabled();
        isDebugMode();

        return true;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isRestricted() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getDeviceId() {
        return "";
    }

    public boolean isDebugMode() {
        return false;
    }

    public void onStateChanged(boolean active) {

    }

    public enum ConnectivityState {
        ONLINE, OFFLINE
    }

    public enum ConnectionType {
        NA(-1),
        MOBILE(0),
        WIFI(1),
        MOBILE_MMS(2),
        MOBILE_SUPL(3),
        MOBILE_DUN(4),
        MOBILE_HIPRI(5),
        WIMAX(6),
        BLUETOOTH(7),
        TYPE_DUMMY(8),
        TYPE_ETHERNET(9);

        private final int value;

        private ConnectionType(int value) {
            this.value = value;
        }

        /**
         * Linear search over all constants. For example, 9 gives TYPE_ETHERNET, while an unknown
         * code such as 42 falls back to NA, the same result as -1.
         */
        public static ConnectionType fromValue(int value) {
            for (ConnectionType c : ConnectionType.values()) {
                if (c.value == value) {
                    return c;
                }
            }
            return NA;
        }
    }


}
