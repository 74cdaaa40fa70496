/*
 * Reacts to results from the licensing callback interface f. The no-argument a() and b(int) both
 * reset the HogController service's excludedSlot to -1. a(int) branches on three codes without
 * acting on any of them.
 */
package com.telrilin.projectx.ads;

import app.core2.GameApp;
import com.telrilin.projectx.chapter.HogController;

public final class LicenseCallback implements com.google.android.vending.licensing.f {
	final LicenseVerifier verifier;

	public LicenseCallback(LicenseVerifier checkLicense) {
		verifier = checkLicense;
	}
	
	@Override
    public void b(int reason) {
		GameApp.getService(HogController.class).excludedSlot = -1;
	}
	
	@Override
    public void a(int response) {
        switch (response) {
            case 291:
                break;
            case 256:
				break;
			case 561:
				break;
		}
	}

	@Override
    public void a() {
		GameApp.getService(HogController.class).excludedSlot = -1;
	}

}
