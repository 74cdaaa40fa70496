package com.telrilin.projectx.network.impl;

import com.telrilin.projectx.server.GameApi;

/**
 * A GameApi bound to a fixed base URL, with connect and read timeouts of 5000 ms each.
 */
public final class NetworkDefaults$1 extends GameApi {
 public NetworkDefaults$1(String baseUrl) { this.value = baseUrl; }	final String value;
		@Override protected String getBaseUrl() {
                    return value;
		}
            @Override protected Integer connectTimeout() {
                return 5000;
            }

            @Override protected Integer readTimeout() {
                return 5000;
            }
 }
