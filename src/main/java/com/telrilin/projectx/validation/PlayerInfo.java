/*
 * Copies two config fields once in the constructor, so later changes to the config are not seen.
 */
package com.telrilin.projectx.validation;

import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.rpc.Phase;

/**
 * The two ids every validation action carries, read from the loaded game config: playerId is the
 * config version, sessionId the platform (os type) the config was made for.
 */
public final class PlayerInfo {
    public final int playerId;
    public final Phase sessionId;

    public PlayerInfo(GameConfig config) {
        playerId = config.version;
        sessionId = config.osType;
    }
}
