package com.netflix.nfgsdk.internal.g;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;

/** Receives the answer of the game-access check, or the status of its failure. */
public interface JSONException {
    void NetworkError(GamingAccessResponse response);

    void valueOf(Status status);
}
