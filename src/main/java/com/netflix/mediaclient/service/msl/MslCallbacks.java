/*
 * Implements the MSL client's callback interface by wiring app services into it. It hands the
 * client one key-pair info object, the MslEndpoints for URLs and connections, and the MslStore for
 * saved state. User and profile ids come from UserAgent and preferences. It reacts to client
 * events: ESN migration, logout and cookie clearing. Key-pair infos are cached in keyPairs, which
 * the constructor seeds and the synchronized NetworkError(id) fills on demand.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.configuration.c.NoConnectionError;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.logVx;
import com.netflix.msl.client.e.ParseError;

import java.util.HashMap;
import java.util.Map;

public final class MslCallbacks implements com.netflix.msl.client.e.Request$ResourceLocationType {
    private final Context context;
    /**
     * Keyed by each info's AuthFailureError() id; written in the constructor and in the
     * synchronized lookup.
     */
    private final Map<String, valueOf> keyPairs = new HashMap<>();
    /**
     * Nullable; it is read only when ESN migration is requested.
     */
    private final com.netflix.mediaclient.android.app.AppVisibility networkState;
    private final MslEndpoints mslServer;
    private final valueOf keyPairInfo;
    private final com.netflix.mediaclient.servicemgr.JSONException serviceManager;
    private final UserAgent userAgent;
    private final MslStore store;

    public MslCallbacks(@NonNull Context context, @NonNull ConfigurationAgent configurationAgent, @NonNull UserAgent userAgent, @NonNull com.netflix.mediaclient.service.b.JSONException configurationConfig, @NonNull com.netflix.mediaclient.servicemgr.JSONException serviceManager, @Nullable com.netflix.mediaclient.android.app.AppVisibility networkState) {
        this.userAgent = userAgent;
        this.context = context;
        this.serviceManager = serviceManager;
        this.networkState = networkState;
        this.store = new MslStore(context);
        // Built from ServerError.values() and put in the cache at once, so a later lookup of its
        // id finds this same object.
        this.keyPairInfo = new valueOf(com.netflix.mediaclient.service.configuration.c.ServerError.values());
        this.keyPairs.put(this.keyPairInfo.AuthFailureError(), this.keyPairInfo);
        // The endpoints get their HTTP client from
        // configurationConfig.Request$ResourceLocationType().
        this.mslServer = new MslEndpoints(configurationAgent, configurationConfig.Request$ResourceLocationType());
    }

    @Override
    @NonNull
    public final com.netflix.msl.client.e.NetworkError NoConnectionError() {
        // Always returns the object built in the constructor, never one added to the cache later.
        return this.keyPairInfo;
    }

    @Override
    @Nullable
    public final com.netflix.msl.c.ServerError ParseError() {
        return com.netflix.mediaclient.service.configuration.c.ServerError.values().values();
    }

    @Override
    @NonNull
    public final ParseError Request() {
        return this.mslServer;
    }

    @Override
    @NonNull
    public final com.netflix.msl.client.e.AuthFailureError Request$ResourceLocationType() {
        return this.store;
    }

    @Override
    public final void values(@NonNull String message) {
        // The message is wrapped in a new Throwable and passed on for reporting; nothing is thrown
        // here.
        com.netflix.mediaclient.service.e.ParseError.NetworkError(new Throwable(message));
    }

    // Returns the cached key pair info for the id, creating and caching it when it is known.
    @Override
    @Nullable
    public final synchronized com.netflix.msl.client.e.NetworkError NetworkError(@NonNull String id) {
        // Ids that NoConnectionError.AuthFailureError cannot resolve return null without touching
        // the cache.
        NoConnectionError keyId = NoConnectionError.AuthFailureError(id);
        if (keyId == null) {
            return null;
        }
        valueOf info = this.keyPairs.get(id);
        if (info == null) {
            // If no config exists for the key id, info stays null and nothing is cached, so a
            // later call tries again.
            com.netflix.mediaclient.service.configuration.c.valueOf config = com.netflix.mediaclient.service.configuration.c.ServerError.valueOf(keyId);
            if (config != null) {
                info = new valueOf(config);
                this.keyPairs.put(info.AuthFailureError(), info);
            }
        }
        return info;
    }

    @Override
    @Nullable
    public final String AuthFailureError() {
        // Null when no profile id has been saved under this preference key.
        return PreferenceUtils.getString(this.context, "useragent_current_profile_id", (String)null);
    }

    @Override
    public final String values() {
        return this.userAgent.getMSLUserCredentialRegistry().AuthFailureError();
    }

    @Override
    public final String valueOf() {
        return this.userAgent.getCurrentProfileGuid();
    }

    @Override
    public final void JSONException() {
        // The flag is saved before either branch runs, so it is set whether or not the app is
        // visible.
        PreferenceUtils.putBoolean(this.context, "nf_drm_force_esn_migration", true);
        // A null networkState takes the same path as isAppInForeground() returning true.
        if (this.networkState == null || this.networkState.isAppInForeground()) {
            // In the foreground, the service manager gets MSL_WEA_ESN_MIGRATION_NEEDED; otherwise
            // the context goes to the util valueOf helper.
            this.serviceManager.JSONException(StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED);
        } else {
            com.netflix.mediaclient.util.valueOf.values(this.context);
        }
    }

    @Override
    public final void NetworkError() {
        this.userAgent.requestMslLogout();
    }

    @Override
    @NonNull
    public final String valueOf(@NonNull String value) {
        // Returns its argument unchanged.
        return value;
    }

    @Override
    public final void AuthFailureError(@NonNull String logBlob) {
        // Passes the blob, with the context, to logVx.valueOf.
        logVx.valueOf(this.context, logBlob);
    }

    @Override
    public final void ServerError() {
        this.userAgent.clearAllCookies();
    }
}
