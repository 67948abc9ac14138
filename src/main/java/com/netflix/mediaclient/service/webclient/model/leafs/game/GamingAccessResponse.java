/*
 * Parses an ngpCheckAccess reply and flattens it into getters. The constructor walks
 * data.ngpCheckAccess. It takes the renewed access token and, from limits, the ngpToken. It builds
 * an AccessDeniedError when an action is present and a LimitsError when limits carry a reason,
 * each with its own localized strings. Any part absent from the reply leaves its getter returning
 * null. shouldForceLogout judges the response passed to it, not this one, by its access-denied
 * status code.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.Request;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class GamingAccessResponse{
    private NGPAccessToken gamerAccessToken;
    private NgpCheckAccess ngpCheckAccess;
    private AccessDeniedError accessDeniedError;
    private String ngpToken;
    private final PlatformClientContext platformContext;
    private LimitsError limitsError;

    public GamingAccessResponse(@NonNull String response, PlatformClientContext platformClientContext) {
        platformContext = platformClientContext;
        RootResponse rootResponse = Request.values().fromJson(response, RootResponse.class);
        // Gson returns null for an empty string, hence the null checks at each level. Malformed
        // JSON throws JsonSyntaxException out of this constructor.
        if (rootResponse != null && rootResponse.data != null && rootResponse.data.ngpCheckAccess != null) {
            ngpCheckAccess = rootResponse.data.ngpCheckAccess;
        }
        if (ngpCheckAccess != null) {
            if (ngpCheckAccess.limits != null) {
                ngpToken = ngpCheckAccess.limits.ngpToken;
            }
            gamerAccessToken = ngpCheckAccess.renewedGamerAccessToken;
            if(ngpCheckAccess.ngpAccessDeniedErrorAction != null) {
                // The denial uses the localized strings at the ngpCheckAccess level, while the
                // limits error below uses the set nested inside limits.
                accessDeniedError = new AccessDeniedError(platformClientContext, ngpCheckAccess.ngpAccessDeniedErrorAction, ngpCheckAccess.localizedStrings);
            }
            if (ngpCheckAccess.limits != null && ngpCheckAccess.limits.NGPLimitsExceededError != null) {
                limitsError = new LimitsError(platformClientContext, ngpCheckAccess.limits.NGPLimitsExceededError, ngpCheckAccess.limits.localizedStrings);
            }
        }
    }

    @Nullable
    public String getToken() {
        return gamerAccessToken == null ? null : gamerAccessToken.token;
    }

    /**
     * Reads only the argument's fields, so a.shouldForceLogout(b) answers for b. A response
     * without an access-denied error gives false.
     */
    public boolean shouldForceLogout(GamingAccessResponse gamingAccessResponse) {
        if(gamingAccessResponse.accessDeniedError == null)
        {
            return false;
        }
        Status status = gamingAccessResponse.accessDeniedError.getStatus();
        // Only NGP_ACCESS_FORCE_LOGOUT and NGP_ACCESS_LOGOUT_SUGGESTED give true. Every other
        // status code gives false.
        switch (status.getStatusCode()) {
            case NGP_ACCESS_FORCE_LOGOUT:
            case NGP_ACCESS_LOGOUT_SUGGESTED:
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public LimitsError getLimitsError() {
        return limitsError;
    }

    @Override
    public String toString() {
        String text = null;
        try {
            // Only ngpCheckAccess is serialized. Gson writes a null value as "null", and a failed
            // call leaves text null, so both cases print "GamingAccessResponse=null".
            text = Request.values().toJson(ngpCheckAccess);
        } catch (Exception ignored) { }

        return "GamingAccessResponse=" + text;
    }

    @Nullable
    public AccessDeniedError getAccessDeniedError() {
        return accessDeniedError;
    }

    @Nullable
    public String getNgpToken() {
        return ngpToken;
    }

    public static class Limits {
        /**
         * Filled from the JSON key "reason". A non-null value here is what makes the constructor
         * create a LimitsError.
         */
        @SerializedName("reason")
        public String NGPLimitsExceededError;
        @SerializedName("ngpToken")
        public String ngpToken;
        @SerializedName("localizedString")
        public LocalizedStrings localizedStrings;
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("ngpCheckAccess")
        public NgpCheckAccess ngpCheckAccess;
    }

    public static class NgpCheckAccess {
        @SerializedName("action")
        public String ngpAccessDeniedErrorAction;
        /**
         * Filled from the JSON key "renewedAccessToken". Its token field is what getToken returns.
         */
        @SerializedName("renewedAccessToken")
        public NGPAccessToken renewedGamerAccessToken;
        @SerializedName("limits")
        public Limits limits;
        @SerializedName("localizedString")
        @Nullable
        public LocalizedStrings localizedStrings;
    }

    public static class NGPAccessToken {
        @SerializedName("token")
        public String token;
    }
}
