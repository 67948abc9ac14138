package com.netflix.games.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.games.social.ui.controller.SocialUiController;
import com.netflix.mediaclient.service.GameFeaturesAgent;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel;
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent;
import com.netflix.nfgsdk.internal.NetflixSdkComponentsImpl;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.standin.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        // The provider's static field is reset to null before the SDK is created below, which
        // keeps an earlier test's value out of this start.
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        online();
        if (System.getProperty("social.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        EngineLog.clear(); // what an earlier test's game told the engine
        activity.InitializeActivityComponent(BRIDGE, true);
        bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(BRIDGE);
        // The 77 passed here shows up again in the engine log's Native_OnUserStateChange(77, ...)
        // call, which fromMenu waits for.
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
        // features() is null until the platform has that agent, hence the null check before
        // isReady.
        await(() -> features() != null && features().isReady());
        return this;
    }

    /** The player opens the menu from the game's access button and taps one of its entries: the screen that it starts. */
    Intent fromMenu(MenuUiEvent entry) throws InterruptedException {
        Application context = ApplicationProvider.getApplicationContext();
        await(() -> java.util.Arrays.stream(EngineLog.calls()).anyMatch(c -> c.startsWith("NetflixSdkActivityComponent.Native_OnUserStateChange(77, \"")));
        // Drains the activities the game has started so far, so that the next one read below is
        // the menu opened by the popup click.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        bridge.ShowNetflixAccessButton(false);
        await(() -> shadowOf(context).getLatestPopupWindow() != null);
        shadowOf(context).getLatestPopupWindow().getContentView().performClick();
        // The menu is built from the intent that the click started, and the entry's event goes
        // straight to its view-model's UI handler.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        new ViewModelProvider(menu.get()).get(MenuSettingsViewModel.class).getUiEventHandler().onUiEvent(entry);
        // Peeking leaves the intent in place until the next line takes it. The menu is then torn
        // down so it does not outlive the call.
        await(() -> shadowOf(menu.get()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(menu.get()).getNextStartedActivity();
        menu.pause().stop().destroy();
        return opened;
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
        // 2000 rounds of idling the main looper and sleeping 10 ms give about 20 s. The condition
        // is checked once more after the loop, so a success in the last round still passes. A
        // failure throws an AssertionError, which callers may catch in order to retry.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
