/*
 * Shows the price of a ShopCommodityItem in one row that fixWidth centers horizontally. Items for
 * which CaseService.isStoreItem is true show CaseService's formatted price with no icon; when
 * discounted, they also show a rebuilt pre-discount amount. Other items show their first cost
 * entry through showPrice, with an XCOINS or CASH icon and, when discounted, an old value.
 * applyState gives both icons a grayscale shader for state 3 and clears it otherwise. refresh and
 * showPrice rely on the labels found in setup.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.collections.CodeWriter;
import app.common.Utils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.localization.L10n;

import java.util.Map;

public class PriceWidget extends SelectableWidget<ShopCommodityItem> {

    private com.badlogic.gdx.scenes.scene2d.ui.j valueLabel;
    /**
     * oldValueLabel and both icons may be null and are checked before use; valueLabel is used
     * without a check.
     */
    private TextBubble oldValueLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.i cashIcon;
    private com.badlogic.gdx.scenes.scene2d.ui.i xcoinIcon;

    @Override
    public final void setup() {
        super.setup();
        valueLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) findActor("value");
        oldValueLabel = (TextBubble) findActor("oldValue");
        cashIcon = (com.badlogic.gdx.scenes.scene2d.ui.i) findActor("cash");
        xcoinIcon = (com.badlogic.gdx.scenes.scene2d.ui.i) findActor("xcoin");
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Without a model the widget keeps whatever it showed before.
        if (model == null) return;
        if (CaseService.isStoreItem(model)) {
            final com.badlogic.gdx.pay.a_2 price = GameApp.getService(CaseService.class).getPrice(model);
            // hide all
            com.badlogic.gdx.scenes.scene2d.r.a(false, oldValueLabel, cashIcon, xcoinIcon);
            // set new price
            valueLabel.a(CaseService.formatPrice(price));
            valueLabel.e(valueLabel.x());

            // The old price appears only when presenceFlags[5] is set, discountPercent is positive
            // and price is not a_2.a.
            boolean applyDiscount = model.presenceFlags[5] && model.discountPercent > 0 && price != com.badlogic.gdx.pay.a_2.a;
            if (applyDiscount && oldValueLabel != null) { // show old price
                // value reverses the discount on price.e's integer, e.g. 450 at 25% gives 45000 /
                // 75 = 600. The integer part is value / 100 and rest is the last two digits, with
                // a '0' written before a rest under 10, so 600 yields 6, '.', the pad '0' and 0.
                // Integer division drops remainders: 100 at 30% gives 142.
                long value = price.e.intValue() * 100 / (100 - model.discountPercent);// price before the discount
                int rest = (int) (value % 100);
                com.badlogic.gdx.utils.ar sb = CodeWriter.getInstance().buffer;
                sb.a((String) Utils.firstNonNull(price.f, ""));
                sb.a(value / 100);//calculate integer part of value
                sb.a('.');
                if (rest < 10) sb.a('0');
                sb.c(rest); //calculate decimal part of value
                oldValueLabel.a(sb);
                oldValueLabel.b(true);
            }

            fixWidth();
        } else {
            // Only the first entry of costs is shown, so costs must hold at least one; the
            // discount counts only when presenceFlags[5] is set.
            Map.Entry<Resource, Long> price = model.costs.entrySet().iterator().next();
            showPrice(
                    price.getKey().type,
                    price.getValue(),
                    model.presenceFlags[5] ? model.discountPercent : 0
            );
        }
    }

    /**
     * Public entry that hides the old value and both icons, shows the icon for XCOINS or CASH
     * (none for other types), then sets the formatted price.
     */
    public final void showPrice(ResourceType type, Long price, int discount) {
        // hide all(besides 'value')
        com.badlogic.gdx.scenes.scene2d.r.a(false, oldValueLabel, cashIcon, xcoinIcon);
        // icons
        if (type == ResourceType.XCOINS) {
            if (xcoinIcon != null) xcoinIcon.b(true);
        } else if (type == ResourceType.CASH) {
            if (cashIcon != null) cashIcon.b(true);
        }
        // set price
        valueLabel.a(L10n.formatLong(price.longValue()));
        valueLabel.e(valueLabel.x());
        // check for discount
        if (discount > 0 && oldValueLabel != null) {
            // The old value undoes the discount in long integer math: 75 at 25% gives 7500 / 75 =
            // 100.
            oldValueLabel.a(L10n.formatLong(price.longValue() * 100 / (100 - discount)));
            oldValueLabel.b(true);
        }
        fixWidth();
    }

    /**
     * Set X position for all components in center-horizontal layout
     */
    private void fixWidth() {
        // gap is the horizontal slot kept for the icon and padding the space after each element;
        // both come from r.c.
        float gap = com.badlogic.gdx.scenes.scene2d.r.c(100);
        float padding = com.badlogic.gdx.scenes.scene2d.r.c(15);
        float rightX = valueLabel.u_2;
        // rightX sums the row: valueLabel.u_2, plus the old value and padding when r.l accepts it,
        // plus gap and padding for the xcoin icon, or the cash icon when the xcoin one fails r.l.
        if (com.badlogic.gdx.scenes.scene2d.r.l(oldValueLabel)) rightX += oldValueLabel.u_2 + padding;
        b_2 icon = null;
        if (com.badlogic.gdx.scenes.scene2d.r.l(xcoinIcon)) {
            icon = xcoinIcon;
        } else if (com.badlogic.gdx.scenes.scene2d.r.l(cashIcon)) {
            icon = cashIcon;
        }
        if (icon != null) rightX += gap + padding;

        // Half the leftover space goes on the left, e.g. u_2 400 and rightX 250 start the row at
        // 75; elements then follow as old value, icon, value.
        float startX = (u_2 - rightX) * .5f;
        float nextX = startX;
        if (com.badlogic.gdx.scenes.scene2d.r.l(oldValueLabel)) {
            oldValueLabel.c(nextX);
            nextX += oldValueLabel.u_2 + padding;
        }
        if (icon != null) {
            // The icon is shifted by half the difference between u_2 times y_2 and gap, centering
            // it inside the gap slot.
            icon.c(nextX - (icon.u_2 * icon.y_2 - gap) * .5f);
            nextX += gap + padding;
        }
        valueLabel.c(nextX);
    }

    @Override
    public final void applyState(byte newState) {
        super.applyState(newState);
        com.badlogic.gdx.graphics.g2d.d shader = null;
        // Only state 3 gets the grayscale shader; every other state sets null on the icons.
        if (newState == 3) {
            shader = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.GrayscaleShader.shaderProgram;
        }
        if (cashIcon != null) cashIcon.b_4 = shader;
        if (xcoinIcon != null) xcoinIcon.b_4 = shader;
    }

    public final void setCommodity(ShopCommodityItem commodity) {
        setModel(commodity);
    }
}
