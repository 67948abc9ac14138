package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/** The game-access check denied access: the server's action and its localized text. */
public final class AccessDeniedError {
    private final Status status;

    public AccessDeniedError(PlatformClientContext context, String action, @Nullable LocalizedStrings strings) {
        status = com.netflix.mediaclient.service.user.a.Request.JSONException(context.values(), action, strings);
    }

    public Status getStatus() {
        return status;
    }
}
