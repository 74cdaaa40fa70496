package com.badlogic.gdx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Engine stand-in (written from this project's callers): network access. Sockets go to socketHost/socketPort,
 * a setting of this machine, whatever host the caller names; HTTP requests run on a thread of their own.
 */
public class k {
    public String socketHost = "127.0.0.1";
    public int socketPort = 80;

    /** Opens a URI in the platform's browser; the backend overrides it. */
    public boolean a(String uri) { return false; }

    public com.badlogic.gdx.e.d a(String host, com.badlogic.gdx.e.e hints) {
        java.net.Socket socket = new java.net.Socket();
        try {
            // The host argument is ignored, and every socket connects to socketHost and
            // socketPort; libGDX's Net connects to the host it is given.
            socket.connect(new java.net.InetSocketAddress(socketHost, socketPort), hints == null ? 0 : hints.a);
        } catch (java.io.IOException ex) {
            throw new com.badlogic.gdx.utils.p("Error making a socket connection to " + socketHost + ":" + socketPort, ex);
        }
        return new com.badlogic.gdx.e.d(socket);
    }

    public void sendHttpRequest(final HttpRequest request, final HttpResponseListener listener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
                    c.setRequestMethod(request.method);
                    c.setConnectTimeout(request.timeOut);
                    c.setReadTimeout(request.timeOut);
                    int status = c.getResponseCode();
                    InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                        in.close();
                    }
                    listener.handleHttpResponse(new HttpResponse(status, out.toString("UTF-8")));
                } catch (Exception e) {
                    listener.failed(e);
                }
            }
        }, "http").start();
    }

    public enum d { a }

    public static class HttpRequest {
        public final String method;
        public String url;
        public int timeOut;

        public HttpRequest(String method) { this.method = method; }
    }

    public static class HttpResponse {
        final int status;
        final String result;

        HttpResponse(int status, String result) { this.status = status; this.result = result; }

        public String getResultAsString() { return result; }
    }

    public interface HttpResponseListener {
        void handleHttpResponse(HttpResponse response);
        void failed(Throwable t);
    }
}
