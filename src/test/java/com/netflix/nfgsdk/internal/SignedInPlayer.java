package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthUrls;
import com.netflix.mediaclient.service.user.UserManager;
import com.netflix.mediaclient.service.webclient.model.leafs.UserInfo;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.standin.BackendServer;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.Dispatchers;

/**
 * Leaves the device as a previous sign-in does: the SDK's server settings pointing at the backend
 * stand-in (its API, its websocket and its social page), the account and its current profile saved by the user agent's own store
 * (UserManager), and the profile's user-ID token in the MSL store. Call it after the SDK has been
 * created and before CheckUserAuth; register the player with the backend (addPlayer(TOKEN)) to
 * have its access granted.
 */
public final class SignedInPlayer {
    public static final String ACCOUNT = "account-1";
    public static final String PROFILE = "profile-1";
    public static final String GAMER_PROFILE_ID = "gamer-1";
    public static final String LOGGING_ID = "logging-1";
    public static final String TOKEN = "token-1";

    private SignedInPlayer() {
    }

    public static void seed(BackendServer backend) throws JSONException {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceUtils.putString(context, ConfigurationAgent.BASE_URL_SETTING, backend.url());
        PreferenceUtils.putString(context, DeviceAuthUrls.WEBSOCKET_URL_SETTING, backend.websocketUrl());
        PreferenceUtils.putString(context, DeviceAuthUrls.SOCIAL_WEBVIEW_URL_SETTING, backend.socialWebViewUrl());
        UserManager users = new UserManager(new PlatformClientContext(context, null), new Handler(Looper.getMainLooper()),
                NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError(), Dispatchers.getIO());
        users.diff(new UserInfo(ACCOUNT, "Mei"));
        users.putMetric(PROFILE, new UserProfileImpl(new JSONObject()
                .put("guid", PROFILE).put("name", "Mei").put("isPrimary", true).put("ucid", "ucid-1")
                .put("profileGamingId", GAMER_PROFILE_ID).put("profileLoggingId", LOGGING_ID)
                .put("gamerAccessToken", TOKEN).put("primaryLanguage", "en-US")));
        PreferenceUtils.putString(context, "nf_msl_store_json", "{\"userIdTokens\": {\"" + PROFILE + "\": \"user-id-token-1\"}}");
    }
}
