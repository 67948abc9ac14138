/*
 * Callback interface with two hooks: one takes a GamingAccessResponse, the other a Status.
 */
package com.netflix.nfgsdk.internal.g;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;

public interface GamingAccessListener {
    void onGamingAccess(GamingAccessResponse gamingAccessResponse);
    void onStatus(Status status);
}
