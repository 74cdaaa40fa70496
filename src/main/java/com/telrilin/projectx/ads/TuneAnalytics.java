/*
 * Reports purchases to Tune. The constructor starts the SDK, registers its lifecycle callbacks
 * where the platform supports them and subscribes to CaseService notices. setConfig turns each
 * EVENT_PURCHASED notice into a purchase event.
 */
package com.telrilin.projectx.ads;

import android.os.Build;

import app.core.AppInfo;
import app.core.android.AndroidGameActivity;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.notice.NoticeListener;
import com.badlogic.gdx.pay.i;
import com.badlogic.gdx.utils.p;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.tune.Tune;
import com.tune.TuneEvent;
import com.tune.ma.application.TuneActivityLifecycleCallbacks;

public final class TuneAnalytics implements NoticeListener {
    AndroidGameActivity activity;

    public TuneAnalytics(AndroidGameActivity activity) {
        this.activity = activity;
        Tune.init(activity.getApplication(), "YOUR_TUNE_ADVERTISER_ID", "YOUR_TUNE_CONVERSION_KEY");
        // registerActivityLifecycleCallbacks exists only from API 14, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 14) {
            activity.getApplication().registerActivityLifecycleCallbacks(new TuneActivityLifecycleCallbacks());
        }
        Tune.getInstance().setDebugMode(AppInfo.initialized);

        NoticeHandler.bindScreen(this, CaseService.class);
    }

    @Override
    public void setConfig(Notice notice) {
        if (notice.matchesId(CaseService.EVENT_PURCHASED)) {
            i transaction = (i) notice.arg(1);
            // A missing transaction throws, naming the item from argument 0, only when
            // AppInfo.initialized is set; otherwise no event is sent.
            if (AppInfo.initialized && transaction == null) throw new p(((ShopCommodityItem) notice.rawArg(0)).itemId + " transaction can't be NULL");
            if (transaction != null) {
                // Revenue is h scaled by 0.01, so 499 is reported as 4.99.
                TuneEvent purchaseEvent = new TuneEvent("purchase").withRevenue(transaction.h * 0.01f).withCurrencyCode(transaction.i).withReceipt(transaction.l, transaction.m);
                Tune.getInstance().measureEvent(purchaseEvent);
            }
        }
    }

}
