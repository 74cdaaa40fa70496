/*
 * Tracks flags for pause, pending dialog, suspension, offline build, session and expiry, and folds
 * them into checks: isReady needs the four blocking flags clear, and isAvailable also needs a
 * started, unexpired session. setSessionStarted is the only shown path that resets expired.
 * Network queries return fixed defaults that canRun combines, and subclasses may override them.
 * Static helpers build a prefilled support message and give each SocialLink its own event handler.
 */
package app.platform.io;

import app.common.TextUtils2;
import app.core.AppInfo;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.notice.NoticeHandler;
import app.util.Callbacks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.utils.ar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppSupport extends NoticeHandler {
    public boolean paused;
    public boolean sessionStarted;
    public boolean hasPendingDialog;
    public boolean suspended;
    public boolean connected;
    public boolean expired;
    public ConnectionMode mode;
    boolean offlineBuild;

    public static void notifyEmpty(final Callbacks.Consumer<String> notupate) {
        notupate.accept(null);
    }

    /**
     * Gathers device model and OS, puts the message pieces through b.a on the shared CodeWriter
     * buffer, and URL-encodes the buffer text. It then passes a mailto URI carrying that text to
     * Gdx.net.a, swallowing any throwable.
     */
    public static void sendSupportEmail(final String agent, final String agentNumber) {
        String model = AppInfo.getDeviceModel();
        // isEmpty turns both null and empty models into "n/a", but OS below is replaced only when
        // null, so an empty OS string stays empty.
        if (TextUtils2.isEmpty((CharSequence) model)) {
            model = "n/a";
        }
        String OS = AppInfo.getDeviceSoftware();
        if (OS == null) {
            OS = "n/a";
        }
        OS = AppInfo.getPlatformType() + ":" + OS;
        final ar b = CodeWriter.getInstance().getBuffer();
        b.a("To: X-Files Department Support");
        b.a("\nFrom: Agent ");
        b.a(agent);
        b.a("\nFBI Agent Badge number: ");
        b.a(agentNumber);
        b.a("\nX-Files investigation app version: ");
        b.a("2.7.0");
        b.a("\nInvestigation tool model and OS: ");
        b.a(model);
        b.a(" / ");
        b.a(OS);
        b.a("\n\nUnfortunately I've encountered some troubles during my investigation.\nMy problem is ... (DESCRIBE YOUR PROBLEM HERE)\n\nAwait further instructions.\n");
        String body = "";
        try {
            // URLEncoder writes spaces as "+", which a mailto body does not read as a space, so
            // each "+" becomes "%20". A literal "+" was already encoded as "%2B", so it is
            // unaffected. If encoding fails, body stays empty and the message has no body.
            body = URLEncoder.encode(b.toString(), "UTF-8").replace("+", "%20");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            Gdx.net.a("mailto:support@studio.example?subject=" + "The%20X-files:%20Deep%20State" + "&body=" + body);
        }
        catch (Throwable t) {}
    }

    public AppSupport() {
        // offlineBuild is read from settings only when AppInfo.initialized is set; otherwise it
        // stays false until setOffline is called.
        if (AppInfo.initialized) {
            this.offlineBuild = isOfflineBuild();
        }
    }

    public NetworkType getNetworkType() {
        return NetworkType.NA;
    }

    public boolean isAvailable() {
        return this.isReady() && this.sessionStarted && !this.expired;
    }

    public static boolean isOfflineBuild() {
        return Boolean.valueOf(GameApp.getSetting("offlineBuild"));
    }

    public boolean isReady() {
        return !this.offlineBuild && !this.paused && !this.hasPendingDialog && !this.suspended;
    }

    public final void setOffline(final boolean offline) {
        this.offlineBuild = offline;
    }

    public final void setSessionStarted(final boolean started) {
        System.out.println("PlatformApi.setSessionStarted() " + started);
        com.b.a.a.a_2.a();
        // The assignment stores started first, and only a true value resets expired, so ending a
        // session leaves expired as it was.
        if (this.sessionStarted = started) {
            this.expired = false;
        }
    }

    public void onVisibilityChanged(final boolean visible) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean isBlocked() {
        return false;
    }

    public boolean isOnline() {
        return true;
    }

    public boolean isMetered() {
        return false;
    }

    public boolean isSupported() {
        return true;
    }

    public String getName() {
        return "";
    }

    public boolean isRoaming() {
        return false;
    }

    public boolean canRun() {
        // Once AppInfo.initialized is set, the network checks are skipped. Otherwise the result
        // needs online, not metered and not roaming, which with this class's defaults (true,
        // false, false) is also true.
        if (AppInfo.initialized) {
            return true;
        }
        final boolean online = this.isOnline();
        final boolean metered = this.isMetered();
        // queried, but does not affect the result
        this.isSupported();
        final boolean roaming = this.isRoaming();
        return online && !metered && !roaming;
    }

    public static enum ConnectionMode
    {
        ONLINE,
        OFFLINE;
    }

    public enum SocialLink
    {
        FACEBOOK("https://www.facebook.com/examplestudio"),
        TWITTER("https://twitter.com/examplestudio"),
        INSTAGRAM("https://www.instagram.com/examplestudio");

        public final com.badlogic.gdx.scenes.scene2d.b.e handler;

        SocialLink(final String transformedLabel2) {
            this.handler = new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(final k event) {
                    try {
                        Gdx.net.a(transformedLabel2);
                    }
                    catch (Throwable t) {}
                }
            };
        }
    }

    public static enum NetworkType
    {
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

        private final int code;

        private NetworkType(final int code) {
            this.code = code;
        }

        /**
         * Linear scan over all constants; an unmatched code such as 42 falls back to NA, the same
         * result as the code -1.
         */
        public static NetworkType fromCode(final int code) {
            for (final NetworkType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return NetworkType.NA;
        }
    }
}
