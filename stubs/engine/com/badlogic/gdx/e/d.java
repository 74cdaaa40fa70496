package com.badlogic.gdx.e;

/** Engine stand-in (written from this project's callers): client socket over java.net. */
public class d {
    final java.net.Socket socket;

    public d(java.net.Socket socket) { this.socket = socket; }

    public boolean a() { return socket.isConnected() && !socket.isClosed(); }

    public java.io.OutputStream b() {
        try {
            return socket.getOutputStream();
        } catch (java.io.IOException ex) {
            throw new com.badlogic.gdx.utils.p("Error getting output stream from socket.", ex);
        }
    }
}
