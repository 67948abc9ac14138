package com.netflix.games.social;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.games.social.ui.controller.SocialUiController;
import com.netflix.mediaclient.service.GameFeaturesAgent;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.NetflixSdkComponentsImpl;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.standin.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as its activity does (the engine's SDK bridge: Startup, then CheckUserAuth) with
 * the backend stand-in's players: the signed-in player (SignedInPlayer, "Mei#1234") and others.
 */
final class SocialApp {
    static final String ME = SignedInPlayer.GAMER_PROFILE_ID;
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";

    final BackendServer backend;
    SgiActivity activity;
    NetflixSdkActivityComponent bridge;
    NetflixSdkComponentsImpl sdk;

    SocialApp() throws Exception {
        backend = BackendServer.start();
        backend.addPublicUser(ME, "Mei#1234");
    }

    /** Starts the game; signedIn seeds and registers the player first. */
    SocialApp start(boolean signedIn) throws Exception {
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        online();
        if (System.getProperty("social.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        activity.InitializeActivityComponent(BRIDGE, true);
        bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(BRIDGE);
        bridge.Startup(77);
        ShadowLooper.idleMainLooper();
        PreferenceUtils.putString(ApplicationProvider.getApplicationContext(), ConfigurationAgent.BASE_URL_SETTING, backend.url());
        if (signedIn) {
            SignedInPlayer.seed(backend);
            backend.addPlayer(SignedInPlayer.TOKEN);
        }
        backend.playAs(ME);
        sdk = (NetflixSdkComponentsImpl) NetflixSdkProvider.createNetflixSdkComponentProvider(ApplicationProvider.getApplicationContext());
        bridge.CheckUserAuth();
        await(() -> features() != null && features().isReady());
        return this;
    }

    /** The device is online: its active network has validated internet access. */
    static void online() {
        android.net.ConnectivityManager manager = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    static GameFeaturesAgent features() {
        return (GameFeaturesAgent) NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAgentByName("GameFeaturesAgent");
    }

    static UserAgent userAgent() {
        return NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAgent(UserAgent.class);
    }

    static SocialUiController social() {
        return features().getSocialCollector();
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
