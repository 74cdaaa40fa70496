/*
 * Scheduled by partnersLoaded with the shortest positive partner cooldown as its delay; running it
 * marks the service's partners as no longer updated.
 */
package com.telrilin.projectx.facebook;

import com.badlogic.gdx.utils.au;

final class ResetPartnersTask extends au.a_2 {
    final SocialService service;
    ResetPartnersTask(SocialService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.partnersUpdated = false;
    }
}
