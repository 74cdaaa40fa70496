/*
 * Shows one MailMessage as a row. setModel copies the message's state, sets a fixed picture for
 * NEWS or starts an image load reported to ImageLoadCallback for other types, and writes the
 * title. The batch override compares the message's current state with that copy and calls refresh
 * when they differ. refresh fits the row to the message text, positions the children, fills the
 * gift reward amount and sets one action actor for the state to true. Taps on "delete" go to
 * MailManager, while five action controls share one listener that chooses by the message's type
 * and state.
 */
package com.telrilin.projectx.ui.widget;

import static com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_RIGHT;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_RIGHT_BOTTOM;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_RIGHT_TOP;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_LEFT;
import static com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_RIGHT;

import app.core2.GameApp;
import app.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.mail.MailAction;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.popup.NewsPopup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

public class MailMessageView extends BaseComponent {
    /**
     * Counts failed image loads for the current model. setModel resets it to 0, ImageLoadCallback
     * raises it on each null result, and no retry is scheduled once it reaches 5.
     */
    int retryCount;

    /**
     * Built once per row from a fixed region and set up as not visible. refresh and showAccepted
     * later align it at CENTER_LEFT of "btnSend".
     */
    private com.badlogic.gdx.scenes.scene2d.ui.i statusIcon = (com.badlogic.gdx.scenes.scene2d.ui.i) app.events.ActorBuilder
            .image(this, "base-main>missions_energy_icon").visible(false).touchable(q.childrenOnly).build();
    /**
     * Last state this row has seen. It starts as VIEW, and the batch override compares the message
     * against it, because this view never changes mail.state itself.
     */
    private MailAction state = MailAction.VIEW;

    @Override
    public final void setModel(Object model) {
        MailMessage mailMessage = (MailMessage) model;
        super.setModel(mailMessage);
        // With assertions off, a null model is still passed to super.setModel and everything below
        // is skipped.
        assert mailMessage != null : "model cant be null";
        if (mailMessage != null) {
            // Copying the state here means the first comparison in the batch override finds no
            // change for a freshly set message.
            state = mailMessage.state;
            switch (mailMessage.type) {
                case NEWS:
                    applyToNamedActor("pic", "base-generic>the_x");
                    break;
                default:
                    // Resetting before loadImage gives a new model its own five attempts, even if
                    // a previous model used some.
                    retryCount = 0;
                    mailMessage.loadImage(loadCallback);
            }
            c("title_text", mailMessage.getTitle());
            // The digit label and plus icon start at false, and refresh enables them only for a
            // GIFT whose first reward is positive.
            a("gift_digit_lbl", false);
            a("iconPlus", false);
        }
    }

    @Override
    public final void setup() {
        // "delete" gets its own listener. The other five controls share actionListener, which acts
        // on the model's type and state at tap time, not on which control was tapped.
        a("delete", deleteListener);
        a("btnSend", actionListener);
        a("resultSent", actionListener);
        a("btnAccept", actionListener);
        a("result", actionListener);
        a("btnView", actionListener);
    }

    private final com.badlogic.gdx.scenes.scene2d.b.e deleteListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
            // The message is deleted first, then the "mail_message_deleted" event is posted with
            // that message.
            MailManager manager = GameApp.getService(MailManager.class);
            MailMessage mail = (MailMessage) model;
            manager.deleteMessage(mail);
            manager.post("mail_message_deleted", mail, 0f);
        }
    };

    private final com.badlogic.gdx.scenes.scene2d.b.e actionListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
            MailManager manager = GameApp.getService(MailManager.class);
            final MailMessage mail = (MailMessage) model;
            // The model is read at tap time, so a tap acts on whatever message the row holds then.
            // NEWS opens NewsPopup, and PAYMENT ignores the tap.
            switch (mail.type) {
                case NEWS:
                    NewsPopup.open(mail);
                    return;
                case PAYMENT:
                    return;
                case GIFT:
                    // For a GIFT, SEND and ACCEPT both pass a one-element list holding this
                    // message to acceptGifts, with null as the second argument. Any other state,
                    // such as SENDING or ACCEPTED, ignores the tap.
                    switch (mail.state) {
                        case SEND: {
                            assert mail.state == MailAction.SEND : "invalid notification state: " + mail.state;
                            // State moves to SENDING before the send call, so the row shows the
                            // in-progress actor on the next act and the SEND branch no longer
                            // matches on a second tap.
                            // acceptGifts sends a copy of the gift, not the record held by the message.
                            manager.acceptGifts(java.util.Collections.singletonList(mail), null);
                            return;
                        }
                        case ACCEPT:
                            manager.acceptGifts(java.util.Collections.singletonList(mail), null);
                            return;
                    }
                    return;
                default:
                    // An unexpected type stops here only when assertions are enabled; otherwise
                    // the tap does nothing.
                    assert false : "unsupported type: " + mail.type;
            }
        }

    };

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float deltaTime) {
        // The model is checked for null because this can run before setModel. On a change, the
        // copy is updated before refresh, so each state change leads to one refresh.
        if (model != null && ((MailMessage) model).state != state) {
            state = ((MailMessage) model).state;
            refresh();
        }
        super.a(batch, deltaTime);
    }

    /**
     * Field initializers run at construction, before any setModel call can pass this to loadImage.
     * One instance serves every load and retry of this row.
     */
    final Callbacks.Consumer<com.badlogic.gdx.c.a_2> loadCallback = new ImageLoadCallback(this);

    @Override
    public final void refresh() {
        super.refresh();
        assert model != null : "model cant be null";
        // With assertions off, a null model returns right after super.refresh and leaves the
        // layout untouched.
        if (model == null) return;

        com.badlogic.gdx.scenes.scene2d.ui.j messageText = (com.badlogic.gdx.scenes.scene2d.ui.j) o("message_text");
        // v().c is read before and after the text is replaced, and only the difference is applied.
        // A reading of 40 then 64 adds 24 to itemBg and to the row, and a shorter text gives a
        // negative delta. While the reading stays the same, a repeated refresh adds 0.
        float textStartHeight = messageText.v().c;
        c("message_text", ((MailMessage) model).getText());
        float deltaHeight = messageText.v().c - textStartHeight;

        // grow the background and the item by the height the new text added
        b_2 itemBg = o("itemBg");
        itemBg.f(itemBg.v_2 + deltaHeight);
        f(v_2 + deltaHeight);

        // Placements are chained: "delete" from itemBg, "pic" from "delete", the texts from "pic",
        // and the action actors from "btnSend". Each line's target is placed by an earlier line.
        alignActor("delete", "itemBg", TOP_LEFT, -10, -45);
        alignActor("pic", "delete", OUTSIDE_CENTER_RIGHT, 10, 0);
        alignActor("imgPic", "pic", CENTER, 0, 0);
        alignActor("message_text", "pic", OUTSIDE_RIGHT_BOTTOM, 40, 4);
        alignActor("title_text", "pic", OUTSIDE_RIGHT_TOP, 40, -8);
        alignActor("btnSend", "itemBg", TOP_RIGHT, -50, -45);
        alignActor("btnView", "btnSend", CENTER_RIGHT, 0, 0);
        // All seven action actors share the spot of "btnSend". The switch below sets only one of
        // them to true.
        alignActor("btnAccept", "btnSend", CENTER_RIGHT, 0, 0);
        alignActor("accepting", "btnSend", CENTER_RIGHT, 0, 0);
        alignActor("sending", "btnSend", CENTER_RIGHT, 0, 0);
        alignActor("resultSent", "btnSend", CENTER_RIGHT, 0, 0);
        alignActor("result", "btnSend", CENTER_RIGHT, 0, 0);

        String iconRegionName = ((MailMessage) model).getIconPath();
        // Skipped when getIconPath returns null; SENT and ACCEPTED still place statusIcon through
        // showAccepted.
        if (iconRegionName != null) {
            com.badlogic.gdx.scenes.scene2d.r.b(true, statusIcon);
            statusIcon.b(iconRegionName);
            statusIcon.e(Integer.MAX_VALUE);
            com.badlogic.gdx.scenes.scene2d.f.a(statusIcon, o("btnSend"), CENTER_LEFT,
                    -com.badlogic.gdx.scenes.scene2d.r.a(30), -com.badlogic.gdx.scenes.scene2d.r.b(10));
        }

        // Stays 0 for NEWS, PAYMENT, and a GIFT without rewards, so the plus icon and digit label
        // are not enabled for them.
        long rewardsAmount = 0;
        MailMessage message = (MailMessage) model;
        switch (message.type) {
            case NEWS:
                break;
            case PAYMENT:
                break;
            case GIFT:
                Map<Resource, Long> rewards = message.getRewards();
                if (rewards != null) {
                    // only the first reward's amount is shown
                    for (Map.Entry<Resource, Long> res : rewards.entrySet()) {
                        // Which entry comes first depends on the Map implementation that
                        // getRewards returns.
                        rewardsAmount = res.getValue();
                        break;
                    }
                }
                break;
        }
        // A gift whose first reward is 50 enables iconPlus and gift_digit_lbl and writes 50 into
        // the label. A zero or negative amount leaves both as setModel set them.
        if (rewardsAmount > 0) {
            a("iconPlus", true);
            alignActor("iconPlus", "btnSend", CENTER_LEFT, 40, 0);
            o("iconPlus").e(Integer.MAX_VALUE);

            a("gift_digit_lbl", true);
            alignActor("gift_digit_lbl", "iconPlus", OUTSIDE_CENTER_RIGHT, 0, 0);
            c("gift_digit_lbl", rewardsAmount);
            o("gift_digit_lbl").e(Integer.MAX_VALUE);
        }
        MailAction status = ((MailMessage) model).state;

        // The label text comes from the "base" table under the state's key.
        c("buttonText", L10n.get("base", status.key));

        // Every action actor is set to false first, so after a state change only the one for the
        // new state ends up true.
        a("btnSend", false);
        a("sending", false);
        a("resultSent", false);
        a("btnAccept", false);
        a("accepting", false);
        a("result", false);
        a("btnView", false);
        // SENT and ACCEPTED also call showAccepted, which sets iconPlus and gift_digit_lbl back to
        // false after the reward block above.
        switch (status) {
            case SEND:
                a("btnSend", true);
                break;
            case SENDING:
                a("sending", true);
                break;
            case SENT:
                a("resultSent", true);
                showAccepted();
                break;
            case ACCEPT:
                a("btnAccept", true);
                break;
            case ACCEPTING:
                a("accepting", true);
                break;
            case ACCEPTED:
                a("result", true);
                showAccepted();
                break;
            case VIEW:
                a("btnView", true);
                break;
        }
    }

    /**
     * Passes x through r.a and y through r.b before calling f.a with the two actors looked up by
     * name, so every offset in refresh goes through the same conversion.
     */
    private void alignActor(String name, String target, com.badlogic.gdx.scenes.scene2d.f.a_2 align, float x, float y) {
        com.badlogic.gdx.scenes.scene2d.f.a(o(name), o(target), align,
                com.badlogic.gdx.scenes.scene2d.r.a(x), com.badlogic.gdx.scenes.scene2d.r.b(y));
    }

    private void showAccepted() {
        // Uses a fixed region and the same CENTER_LEFT offsets as refresh, so a finished gift's
        // icon sits where a message icon would.
        statusIcon.b("base-main>ico-accepted-big");
        a("iconPlus", false);
        a("gift_digit_lbl", false);
        com.badlogic.gdx.scenes.scene2d.f.a(statusIcon, o("btnSend"), CENTER_LEFT,
                -com.badlogic.gdx.scenes.scene2d.r.a(30), -com.badlogic.gdx.scenes.scene2d.r.b(10));
    }

    public static final Comparator<MailMessageView> BY_VALUE = new Comparator<MailMessageView>() {
        @Override
        public int compare(MailMessageView o1, MailMessageView o2) {
            // Larger remaining time sorts first. With 100 for o1 and 300 for o2, the result is
            // 200, so o2 comes before o1. The difference is cast to int.
            return (int) (((MailMessage) o2.model).getRemainingTime() - ((MailMessage) o1.model).getRemainingTime());
        }
    };
}
