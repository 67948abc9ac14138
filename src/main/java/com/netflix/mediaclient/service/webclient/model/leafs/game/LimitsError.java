package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The game-access check hit a play limit: its status follows the server's reason, and carries the
 * localized text, when there is one, as the message. (user/a/Request.kt maps the same reasons for
 * the account requests, which are not in this build.)
 */
public final class LimitsError {
    private final NetflixStatus status;

    public LimitsError(PlatformClientContext context, String reason, @Nullable LocalizedStrings strings) {
        StatusCode code;
        switch (reason) {
            case "NO_SLOTS_AVAILABLE":
                code = StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE;
                break;
            case "TOKENS_EXCEEDED":
                code = StatusCode.NGP_LIMIT_TOKENS_EXCEEDED;
                break;
            case "ONLINE_SLOTS_EXCEEDED":
                code = StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED;
                break;
            default:
                code = StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION;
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
