package com.badlogic.gdx.pay;

import java.util.Date;

/** Stand-in for the billing library's transaction: a = product id, b = store, c = order id, d = token,
 * f = purchase time, h = price in cents, i = currency, j/k = reversal time/reason, l/m = receipt/signature. */
public final class i {
	public String a, b, c, d, e, g, i, k, l, m;
	public Date f, j;
	public int h;
}
