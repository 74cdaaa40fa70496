package com.ironsource.c.f;

import com.ironsource.c.d.b;
import com.ironsource.c.e.k;

/** Stand-in for the ironSource SDK's rewarded video listener: opened, closed, availability, started/rewarded, failed. */
public interface s {
	void Q_();

	void R_();

	void a_(boolean available);

	void b(k placement);

	void a(k placement);

	void a_(b error);
}
