package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.android.api.netflixsdk.Locale;
import com.netflix.android.api.netflixsdk.NetflixProfile;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * Helpers of the SDK's sign-in: the state the game is told, and the game's launch intent.
 */
public final class valueOf {
    private valueOf() {
    }

    /**
     * The state after a change: the user agent's current profile, and the profile that was
     * current before.
     */
    @NonNull
    public static NetflixSdkState JSONException(@NonNull UserAgent userAgent, @Nullable NetflixSdkState previous) {
        UserProfile profile = userAgent.getCurrentProfile();
        NetflixProfile current = null;
        if (profile != null) {
            current = new NetflixProfile();
            current.gamerProfileId = profile.getGamerProfileId();
            current.loggingId = profile.getLoggingId();
            current.netflixAccessToken = profile.getGamerAccessToken();
            java.util.Locale language = java.util.Locale.forLanguageTag(
                    profile.getPrimaryLanguage() == null ? "" : profile.getPrimaryLanguage());
            current.locale = new Locale();
            current.locale.language = language.getLanguage();
            current.locale.country = language.getCountry();
            current.locale.variant = language.getVariant();
        }
        return new NetflixSdkState(current, previous == null ? null : previous.currentProfile);
    }

    /** A deep link the game was started with becomes a logging context. */
    public static void values(@Nullable Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        if (link != null) {
            Logger.INSTANCE.addContext(new DeepLinkInput(link.toString(), 1.0));
        }
    }
}
