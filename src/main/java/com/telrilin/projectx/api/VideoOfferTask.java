/*
 * Scheduled task that, when run, resets the given video offer API to VideoAdApi.DEFAULT_STATE.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.ads.VideoAdApi;

import com.badlogic.gdx.utils.au;

public final class VideoOfferTask extends au.a_2 {
    private final VideoOfferApi api;

    public VideoOfferTask(VideoOfferApi api) {
        this.api = api;
    }

    @Override
    public final void run() {
        api.updateState(VideoAdApi.DEFAULT_STATE);
    }
}
