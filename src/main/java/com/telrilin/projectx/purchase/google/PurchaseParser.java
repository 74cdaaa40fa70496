/*
 * Reads the string extras INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE from a result intent,
 * parses the data as JSON and copies its keys onto a new i object. The raw data and signature are
 * kept on that object, and a lookup on billing by productId supplies two more fields. JSON errors
 * become a GdxPayException.
 */
package com.telrilin.projectx.purchase.google;

import android.content.Intent;

import com.badlogic.gdx.pay.a_2;
import com.badlogic.gdx.pay.android.googleplay.GdxPayException;
import com.badlogic.gdx.pay.e;
import com.badlogic.gdx.pay.i;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the result intent of a Google Play purchase into a transaction.
 */
public final class PurchaseParser {
	private e billing;
	public PurchaseParser(e billing) {
		this.billing = billing;
	}

	public final i parsePurchase (final Intent data){
		String inappPurchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");		

		try {
			i pd = new i();
			JSONObject o;
			o = new JSONObject(inappPurchaseData);

			pd.b = "GooglePlay";
			if (o.has("purchaseToken")) {
				pd.d = o.getString("purchaseToken");
			}
			if (o.has("orderId")) {
				pd.c = o.getString("orderId");
			}
			// productId and purchaseTime are required, since missing keys throw JSONException
			// here, while purchaseToken, orderId and purchaseState may be absent.
			pd.a = o.getString("productId");
			pd.f = new Date(o.getLong("purchaseTime"));
			if (o.has("purchaseState")) {
				int state = o.getInt("purchaseState");
				// States 1 and 2 stamp the current time and a status label; 0, any other value or
				// an absent state leave both unset.
				switch (state) {
				case 1:
					pd.j = new Date();
					pd.k = "Cancelled";
					break;
				case 2:
					pd.j = new Date();
					pd.k = "Refunded";
					break;
				case 0:
				default:
					break;
				}
			}
			pd.l = inappPurchaseData;
			pd.m = signature;
			
			String productId = pd.a;
			a_2 information = this.billing.getInformation(productId);
			// A null value from the lookup is stored as 0.
			pd.h = information.e == null ? 0 : information.e;
			pd.i = information.f;
			return pd;
		} catch (JSONException jex) {
			// The message carries the raw purchase data along with the cause.
			throw new GdxPayException("JSON Exception while parsing: " + inappPurchaseData , jex);
		}
	}
}
