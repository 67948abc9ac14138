package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/** The game-access check hit a play limit: the server's reason and its localized text. */
public final class LimitsError {
    private final Status status;

    public LimitsError(PlatformClientContext context, String reason, @Nullable LocalizedStrings strings) {
        status = com.netflix.mediaclient.service.user.a.Request.valueOf(context.values(), reason, strings);
    }

    public Status getStatus() {
        return status;
    }
}
