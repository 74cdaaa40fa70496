/*
 * A list item that shows a Keyed value: accept casts and stores it, then displays its key text,
 * and getKey returns that same value.
 */
package com.telrilin.projectx.widget;

import app.functional.KeyedConsumer;
import app.events.Keyed;

/** Itemrenderer */
public class EnumListItem<T extends Keyed> extends CaptionWidget implements KeyedConsumer {
	protected T value;

	@Override
	public final void accept(Object consumer) {
		value = (T) consumer;
		setText(value.getKey2());
	}

	public final T getValue() {
		return value;
	}

	@Override
	public final Object getKey() {
		return value;
	}
}
