package com.ironsource.c;

/** Stand-in for the ironSource SDK's offerwall adapter. */
public class OfferwallAdapter {
	public boolean consent;

	public void setConsent(boolean consent) {
		this.consent = consent;
	}
}
