package com.netflix.android.api.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Interface to allow a Netflix component to query player specific identity information.
 */
public interface NetflixPlayerIdentity {
    /**
     * The status and identity, if known, of a requested player.
     */
    class PlayerIdentityResult {
        /**
         * The status of the requested player identity
         */
        @NonNull
        public PlayerIdentityStatus status;

        /**
         * The identity of the requested player, if known.
         */
        @Nullable
        public PlayerIdentity playerIdentity;
    }

    /**
     * Gets the identity of the current player.
     * @return {@link PlayerIdentity}, null if there is no current player.
     */
    @Nullable
    PlayerIdentity getCurrentPlayer();

    /**
     * Call-back to receive a batch of requested player identities.
     */
    interface GetPlayerIdentitiesCallback {
        /**
         * Check status before reading identities, because the map may be null. Entries are keyed
         * by player id, and each entry has its own status, so a single requested player can come
         * back without a known identity; its playerIdentity may then be null even though the batch
         * itself returned a result.
         */
        void onGetPlayerIdentities(GetPlayerIdentitiesResult result);
    }

    /**
     * Batch-query for the player identities.
     * @param playerIds the player ids to be queried.
     * @param callback called for batch of player id results.
     */
    void getPlayerIdentities(@NonNull List<String> playerIds, @NonNull GetPlayerIdentitiesCallback callback);

    /**
     * The requested player identities, by player id.
     */
    class GetPlayerIdentitiesResult {
        /**
         * The status of the request for player identities
         */
        @NonNull
        public RequestStatus status;
        /**
         * Describes the outcome of the request, if available.
         */
        @Nullable
        public String description;
        /**
         * The requested player identity result values
         */
        @Nullable
        public Map<String, PlayerIdentityResult> identities;
    }

}
