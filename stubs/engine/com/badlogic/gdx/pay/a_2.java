package com.badlogic.gdx.pay;

/** Stand-in for the billing library's product information (price, title, currency); a = unavailable. */
public final class a_2 {
	public static final a_2 a = new a_2();
	public String b, c, d, f;
	public Integer e;

	public static a_3 a() {
		return new a_3();
	}

	public static final class a_3 {
		public String a, b, c, e;
		public Integer d;

		public a_2 a() {
			a_2 info = new a_2();
			info.b = a;
			info.c = b;
			info.d = c;
			info.e = d;
			info.f = e;
			return info;
		}
	}
}
