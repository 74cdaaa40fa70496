package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's callback: success, error answer, failure or cancel (each does nothing here). */
public class FacebookCallback<T extends FacebookResult> {
	public void onSuccess(T result) {
	}

	public void onError(FacebookError error) {
	}

	public void onFail(Throwable error) {
	}

	public void onCancel() {
	}
}
