package com.netflix.android.api.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface provides methods for component to query player specific information.
 */
public interface PlayerIdentity {
    /**
     * Gets the playerId of the Netflix Player.
     * @return playerId.
     */
    @NonNull
    String getPlayerId();

    /**
     * Gets the handle of the Netflix Player.
     * @return player handle, may be null.
     */
    @Nullable
    String getHandle();
}
