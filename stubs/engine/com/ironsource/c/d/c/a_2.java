package com.ironsource.c.d.c;

/** Stand-in for the ironSource SDK's log tags. */
public enum a_2 {
	API, ADAPTER_API, CALLBACK, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE
}
