package com.ironsource.c;

import com.ironsource.c.e.k;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ironSource SDK's server configuration: c_3.a = the rewarded video placements, g = the default one. */
public class ServerConfig {
	public final Units c_3 = new Units();

	public static class Units {
		public final Placements a = new Placements();
	}

	public static class Placements {
		public final List<k> list = new ArrayList<k>();
		public k g;

		public k a(String name) {
			for (k placement : list) {
				if (placement.b.equals(name)) return placement;
			}
			return null;
		}
	}
}
