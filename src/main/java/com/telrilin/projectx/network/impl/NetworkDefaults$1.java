package com.telrilin.projectx.network.impl;

import app.core2.GameApp;

import com.telrilin.projectx.server.GameApi;

/**
 * A GameApi bound to the clientEndPoint setting, with connect and read timeouts of 5000 ms each.
 */
public final class NetworkDefaults$1 extends GameApi {
		@Override public String getBaseUrl() {
                    return GameApp.getSetting("clientEndPoint");
		}
            @Override public Integer connectTimeout() {
                return 5000;
            }

            @Override public Integer readTimeout() {
                return 5000;
            }
 }
