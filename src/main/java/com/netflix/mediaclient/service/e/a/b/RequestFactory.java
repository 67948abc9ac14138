/*
 * Builds the request for one event batch, choosing by mslValues.ServerError() between an
 * EventRequest sent through MSL and a `values` request sent through Volley. Either way, the user's
 * credential registry for userId is attached when one exists. Both requests get the same tag, URL
 * and listener, so delivery is reported the same way on either path.
 */
package com.netflix.mediaclient.service.e.a.b;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.UserCredentialRegistry;

public final class RequestFactory {
    private com.netflix.mediaclient.service.msl.values mslValues;
    private UserAgent userAgent;

    public RequestFactory(com.netflix.mediaclient.service.msl.values mslValues, UserAgent userAgent) {
        this.mslValues = mslValues;
        this.userAgent = userAgent;
    }

    @Nullable
    public final com.netflix.mediaclient.c.NetworkError create(Context context, String userId, String tag, String url, com.netflix.mediaclient.service.e.a.valueOf listener) {
        // When this is true, the MSL branch returns before the Volley request is ever built.
        if (this.mslValues.ServerError()) {
            com.netflix.mediaclient.service.msl.a.JSONException<String> mslRequest = new EventRequest(tag, url, listener);
            MSLUserCredentialRegistry userCreds = this.userAgent.getMSLUserCredentialRegistry(userId);
            // With no registry for userId, the MSL request is returned without user credentials.
            if (userCreds != null) {
                mslRequest.JSONException(userCreds);
            }
            return mslRequest;
        }
        com.netflix.mediaclient.service.webclient.volley.AuthFailureError<String> clientReq = new values(context, tag, url, listener);
        // Stays null when userAgent is null, so the Volley request then goes out without
        // credentials attached.
        UserCredentialRegistry userCreds = null;
        if (this.userAgent != null) {
            userCreds = this.userAgent.getUserCredentialRegistry(userId);
        }
        if (userCreds != null) {
            clientReq.AuthFailureError(userCreds);
        }
        return clientReq;
    }
}
