package com.badlogic.gdx.pay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the billing library's purchase manager. No store is reached: every product is
 * unavailable and nothing is owned, unless a test's own call sets a product or a purchase. */
public class e {
	final Map<String, a_2> products = new HashMap<String, a_2>();
	final List<i> owned = new ArrayList<i>();

	public a_2 getInformation(String productId) {
		a_2 info = products.get(productId);
		return info == null ? a_2.a : info;
	}

	/** Buys a product: without a store the purchase is never made, so this answers null. */
	public i a(String productId) {
		return null;
	}

	/** Purchases restored from the store: only those a test has set. */
	public List<i> b() {
		return new ArrayList<i>(owned);
	}

	/** For tests only: sets a product's information. */
	public void a(String productId, a_2 info) {
		products.put(productId, info);
	}

	/** For tests only: records a purchase as owned. */
	public void a(i transaction) {
		owned.add(transaction);
	}
}
