/*
 * Shares content through the Android chooser. writeBytes saves the PNG bytes to "share.png" and
 * offers the file as an image stream. shareText sends plain text with the app label as the
 * subject. Both build and start the intent on the UI thread after the base call, and both titles
 * come from the same localized string.
 */
package com.telrilin.projectx.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v4.content.FileProvider;

import app.platform.io.FileIo;
import app.core2.GameApp;

import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.network.impl.PngEncoder;

public final class ShareIntentHandler extends PngEncoder {
    private final Activity activity;

    public ShareIntentHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void writeBytes(final byte[] bytes) {
        super.writeBytes(bytes);
        final FileIo fileIo = GameApp.getService(FileIo.class);
        // The bytes are written on the calling thread before the UI runnable is posted, so the
        // file exists when the chooser opens.
        final com.badlogic.gdx.c.a_2 file = fileIo.open("share.png");
        file.a(bytes);
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The authority passed to FileProvider is the package name, so the manifest's
                // provider must declare that same authority or getUriForFile throws.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName(),
                        file.g()));
                // The receiving app can read the content URI only because of this grant.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/png");
                activity.startActivity(Intent.createChooser(share,
                        L10n.get("base", "m.share.send-to")));
            }
        });
    }

    @Override
    public final void shareText(final String text) {
        super.shareText(text);
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                ApplicationInfo appInfo = activity.getApplicationInfo();
                int stringId = appInfo.labelRes;
                // A labelRes of 0 means the label has no resource, so the non-localized label text
                // is used instead.
                String subject = stringId == 0 ?
                        appInfo.nonLocalizedLabel.toString() :
                        activity.getString(stringId);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent,
                        L10n.get("base", "m.share.send-to")));
            }
        });
    }

    @Override
    public final boolean isOpen() {
        // Always reports not open.
        return false;
    }
}
