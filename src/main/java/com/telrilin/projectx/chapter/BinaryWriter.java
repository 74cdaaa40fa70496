package com.telrilin.projectx.chapter;

import app.core2.AppScreen;

import com.badlogic.gdx.graphics.j;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BinaryWriter extends AppScreen {
    public abstract boolean isOpen();
    public abstract void writeBytes(byte[] bytes);
    public void writeTo(OutputStream out, j h) throws IOException {}
	/**
	 * Shares a text; does nothing by default, the platform writer (ShareIntentHandler) overrides it.
	 */
	public void shareText(final String text) {}

}
