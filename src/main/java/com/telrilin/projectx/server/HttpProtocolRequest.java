/*
 * Collects the path, headers and timeouts as the setters are called, and applies them to a
 * THttpClient only at flush. Their order therefore does not matter, except that setPath must come
 * first. The client buffers writes until a() flushes them as one POST, and reads then come from
 * that response. Transport errors are rewrapped with their type and message.
 */
package com.telrilin.projectx.server;

import com.telrilin.projectx.server.client.ProtocolRequest;

import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

import java.util.HashMap;

/**
 * The HTTP transport of a backend client: what is written is posted to the path on flush, and the
 * reply is read back from the same request.
 */
public final class HttpProtocolRequest extends ProtocolRequest {

	private final HashMap<String, String> headers = new HashMap<String, String>();
	private THttpClient client;
	private int connectTimeout;
	private int readTimeout;

	@Override
	public void setPath(String link) {
		try {
			// Each call replaces the client; a malformed link throws IllegalArgumentException with
			// the link as its message.
			client = new THttpClient(link);
		} catch (TTransportException e) {
			throw new IllegalArgumentException(link, e);
		}
	}

	@Override
	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	@Override
	public void setConnectTimeout(int timeoutMs) {
		connectTimeout = timeoutMs;
	}

	@Override
	public void setReadTimeout(int timeoutMs) {
		readTimeout = timeoutMs;
	}

	@Override
	public int a(byte[] buf, int off, int len) throws org.apache.a.b.c {
		try {
			return client.read(buf, off, len);
		} catch (TTransportException e) {
			throw new org.apache.a.b.c(e.getType(), e.getMessage());
		}
	}

	@Override
	public void b(byte[] buf, int off, int len) throws org.apache.a.b.c {
		client.write(buf, off, len);
	}

	@Override
	public void a() throws org.apache.a.b.c {
		client.setConnectTimeout(connectTimeout);
		client.setReadTimeout(readTimeout);
		client.setCustomHeaders(headers);
		try {
			client.flush();
		} catch (TTransportException e) {
			throw new org.apache.a.b.c(e.getType(), e.getMessage());
		}
	}

}
