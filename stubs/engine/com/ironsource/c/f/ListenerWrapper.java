package com.ironsource.c.f;

import com.ironsource.c.d.b;
import com.ironsource.c.e.k;

/** Stand-in for the ironSource SDK's listener wrapper: forwards to the app's rewarded video listener. */
public class ListenerWrapper implements s {
	public s a;

	public void Q_() {
		if (a != null) a.Q_();
	}

	public void R_() {
		if (a != null) a.R_();
	}

	public void a_(boolean available) {
		if (a != null) a.a_(available);
	}

	public void b(k placement) {
		if (a != null) a.b(placement);
	}

	public void a(k placement) {
		if (a != null) a.a(placement);
	}

	public void a_(b error) {
		if (a != null) a.a_(error);
	}
}
