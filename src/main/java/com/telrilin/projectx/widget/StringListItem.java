/*
 * A list item that stores an incoming String, shows it as its caption and returns that same string
 * as its key.
 */
package com.telrilin.projectx.widget;

import app.functional.KeyedConsumer;

/** Itemrenderer */
@SuppressWarnings("unchecked")
public class StringListItem extends CaptionWidget implements KeyedConsumer {
	protected String text;

	@Override
	public final void accept(Object consumer) {
		text = (String) consumer;
		setText(text);
	}

	@Override
	public final Object getKey() {
		return text;
	}
}
