/*
 * Displays one news notification. open() unpacks a mail message's model and shows the popup with
 * it, accept stores it, and refresh fills title, text, one of three state backgrounds and an
 * optional image. The image comes from a local file when one exists; otherwise NetworkApi
 * downloads it and hands the file to a callback that applies it with the same fit scaling and
 * size.
 */
package com.telrilin.projectx.popup;

import app.core.PlatformUtils;
import app.platform.io.FileIo;
import app.ui.style.StyleProvider;
import app.core2.GameApp;
import app.collections.CodeWriter;
import app.util.Callbacks;
import app.functional.Consumer;
import app.common.TextUtils2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.scenes.scene2d.b.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.mail.Notification2;
import com.telrilin.projectx.mail.StateIndex;
import com.telrilin.projectx.network.NetworkApi;

public class NewsPopup extends PopupScreen implements Consumer {
    public static void open(MailMessage msg) {
        GameApp.getService(GameScreenManager.class).showPopup(NewsPopup.class, (Notification2) msg.model);
    }

    private Notification2 news;
    private i imageWidget;

    public NewsPopup() {
        super("base.popup.news");

        // defaultImage, defaultWidth and defaultHeight are read from the widget before any news is
        // set, so refresh can restore the original image and every loaded image uses the same size
        // values.
        imageWidget = (i) content.b("image");
        defaultImage = imageWidget.d_5;
        defaultWidth = imageWidget.u_2;
        defaultHeight = imageWidget.v_2;
    }

    private String defaultImage;
    private float defaultWidth, defaultHeight;
    @Override
    public final void accept(final Object obj) {
        news = (Notification2) obj;
    }

    @Override
    public final void refresh() {
        super.refresh();
        // reset to the default image
        imageWidget.b(defaultImage);
        if (news == null) {
            return;
        }
        setLabelText("title", news.title);
        setLabelText("text", news.text);
        int state = news.state;
        // Each background is toggled by comparing the state, so at most one of the three is on,
        // and none for a state that matches none of them.
        content.b("bg_good").b(state == StateIndex.GOOD);
        content.b("bg_news").b(state == StateIndex.NEWS);
        content.b("bg_warnng").b(state == StateIndex.WARNING);

        if (!TextUtils2.isBlank(news.imageLink)) {
            // file name is the part after the last slash
            int slashIndex = CodeWriter.getInstance().setText(news.imageLink).lastIndexOfChar('/');
            // A link without any slash yields -1 and no image is loaded; for "a/b/pic.png" the
            // name taken is "pic.png".
            if (slashIndex >= 0) {
                String mimePath = news.imageLink.substring(slashIndex + 1);
                a_2 file;
                // On the web the name goes through FileIo; elsewhere the path is built from
                // "downloads/" and the name, the same name later passed to downloadImage.
                if (PlatformUtils.isWeb()) {
                    GameApp.getService(FileIo.class);
                    file = FileIo.open(CodeWriter.getInstance().formatValue(mimePath));
                } else {
                    file = Gdx.files.c(CodeWriter.getInstance().formatPair("downloads/", mimePath));
                }

                if (PlatformUtils.fileExists(file)) {
                    r spriteDrawable = GameApp.getService(StyleProvider.class).getSpriteDrawable(file);
                    imageWidget.a(spriteDrawable);
                    imageWidget.a(ak.fit);
                    imageWidget.c(defaultWidth, defaultHeight);
                } else {
                    GameApp.getService(NetworkApi.class).downloadImage(mimePath, news.imageLink, new Callbacks.Consumer<a_2>() {
                        @Override
                        public final void accept(final a_2 file) {
                            // A null file leaves the default image set at the start of refresh in
                            // place.
                            if (file != null) {
                                r spriteDrawable = GameApp.getService(StyleProvider.class).getSpriteDrawable(file);
                                imageWidget.a(spriteDrawable);
                                imageWidget.a(ak.fit);
                                imageWidget.c(defaultWidth, defaultHeight);
                            }
                        }
                    });
                }
            }
        }
    }
}
