/*
 * Settings the clients apply to each request: the path, headers, and the connect and read timeouts
 * in milliseconds.
 */
package com.telrilin.projectx.server.client;

public abstract class ProtocolRequest extends org.apache.a.b.b {

	public abstract void setReadTimeout(int timeoutMs);

	public abstract void setPath(String link);

	public abstract void setHeader(String name, String value);

	public abstract void setConnectTimeout(int timeoutMs);

}
