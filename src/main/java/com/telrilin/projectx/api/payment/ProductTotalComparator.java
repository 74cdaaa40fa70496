/*
 * Sorts products by their total item quantity: the sum of the second product's item values is
 * subtracted from the first product's sum.
 */
package com.telrilin.projectx.api.payment;

import com.telrilin.projectx.protocol.model.shop.product.ProductDef;

import java.util.Comparator;

public final class ProductTotalComparator implements Comparator {
	final SpecialOfferApi api;

	public ProductTotalComparator(SpecialOfferApi api) {
		this.api = api;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		ProductDef p1 = (ProductDef) o1;
		ProductDef p2 = (ProductDef) o2;
		long result = 0;
		for (long value : p1.items.values()) {
			result += value;
		}
		for (long value : p2.items.values()) {
			result -= value;
		}
		// The long difference is cast to int, so totals 7 and 2 give 5 and place p1 after p2 in
		// ascending order.
		return (int) result;
	}
}
