package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.i;

public abstract class j implements i {

	public static class a_2 extends h {
		public boolean a;
		public int b;
		/** May be null. */
		public b_2 c;

		@Override
		public final void w_() {
			super.w_();
			c = null;
		}

		public static final class a_3 {
			public static final int a = 1;
			public static final int b = 2;
			private static final int[] c = {a, b};

			/**
			 * Returns a copy, so callers cannot alter the stored type list.
			 */
			public static int[] a() {
				return c.clone();
			}

			protected a_3 () {
			}
		}
	}

	@Override
	public final boolean a(h event) {
		if (!(event instanceof a_2)) return false;
		final a_2 focusEvent = (a_2)event;
		switch (focusEvent.b) {
		case a_2.a_3.a:
			a(focusEvent.a);
            break;
		case a_2.a_3.b:
            break;
        }
		return false;
	}

	public void a(boolean focused) {
	}
}
