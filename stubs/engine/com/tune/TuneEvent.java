package com.tune;

/** Stand-in for the Tune SDK's event: name, revenue, currency and receipt. */
public class TuneEvent {
	public final String name;
	public double revenue;
	public String currency, receipt, signature;

	public TuneEvent(String name) {
		this.name = name;
	}

	public TuneEvent withRevenue(double revenue) {
		this.revenue = revenue;
		return this;
	}

	public TuneEvent withCurrencyCode(String currency) {
		this.currency = currency;
		return this;
	}

	public TuneEvent withReceipt(String receipt, String signature) {
		this.receipt = receipt;
		this.signature = signature;
		return this;
	}
}
