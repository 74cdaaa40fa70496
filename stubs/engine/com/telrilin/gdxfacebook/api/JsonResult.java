package com.telrilin.gdxfacebook.api;

import com.badlogic.gdx.utils.JsonValue;

/** Stand-in for the Facebook layer's JSON answer of a graph request. */
public class JsonResult extends FacebookResult {
	final JsonValue json;

	public JsonResult(JsonValue json) {
		this.json = json;
	}

	public JsonValue getJsonValue() {
		return json;
	}
}
