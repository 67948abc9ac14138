package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The game-access check denied access: its status follows the server's action, and carries the
 * localized text, when there is one, as the message. (user/a/Request.kt maps the same actions for
 * the account requests, which are not in this build.)
 */
public final class AccessDeniedError {
    private final NetflixStatus status;

    public AccessDeniedError(PlatformClientContext context, String action, @Nullable LocalizedStrings strings) {
        StatusCode code;
        switch (action) {
            case "LOGOUT_SUGGESTED":
                code = StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED;
                break;
            case "APP_UPDATE_REQUIRED":
                code = StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED;
                break;
            case "FORCE_LOGOUT":
                code = StatusCode.NGP_ACCESS_FORCE_LOGOUT;
                break;
            default:
                code = StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION;
        }
        status = new NetflixStatus(code);
        if (strings != null && strings.value != null) {
            status.setMessage(strings.value);
        }
    }

    public Status getStatus() {
        return status;
    }
}
