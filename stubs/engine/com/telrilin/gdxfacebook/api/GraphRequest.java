package com.telrilin.gdxfacebook.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Facebook layer's graph request: node, method and fields. */
public class GraphRequest {
	public String node, method = "GET";
	public boolean currentAccessToken;
	public final Map<String, String> fields = new LinkedHashMap<String, String>();

	public GraphRequest setNode(String node) {
		this.node = node;
		return this;
	}

	public GraphRequest setMethod(String method) {
		this.method = method;
		return this;
	}

	public GraphRequest putField(String key, String value) {
		fields.put(key, value);
		return this;
	}

	public GraphRequest useCurrentAccessToken() {
		currentAccessToken = true;
		return this;
	}
}
