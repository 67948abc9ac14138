/*
 * Tests the SDK's screens as the engine opens them, reading the engine's call log and
 * Robolectric's shadows for what was started or shown. Each test starts the game activity and the
 * bridge fresh and starts an empty backend. signIn seeds the backend with a player and waits until
 * the engine hears a user state. The error tests instead leave the backend unseeded or
 * unconfigured and expect CheckUserAuth to start the error screen. Started activities are taken
 * from the game's shadow as intents, then built and set up, since Robolectric does not launch them
 * itself.
 */
package com.netflix.mediaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.ui.error.SdkErrorActivity;
import com.netflix.mediaclient.ui.game.GamesMenuView;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.standin.BackendServer;
import com.netflix.standin.WidevineDrm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The SDK's screens as the engine and the player open them: the access button, the menu, the error
 * screen of an SDK that cannot start (offline, without a server, with the server failing the
 * device configuration, or on a device without Widevine).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    /**
     * Tests append true) or false) to this prefix to match one whole logged call, since
     * engineHeard compares complete strings.
     */
    private static final String VISIBLE = "NetflixSdkActivityComponent.Native_OnNetflixUIVisible(77, ";

    private SgiActivity game;
    private NetflixSdkActivityComponent bridge;
    private BackendServer backend;

    @Before
    public void startGame() throws Exception {
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        // Clears the static provider field so each test starts the SDK as a new process would.
        cached.set(null, null);
        game = Robolectric.buildActivity(SgiActivity.class).setup().get();
        game.InitializeActivityComponent(BRIDGE, true);
        bridge = (NetflixSdkActivityComponent) game.GetActivityComponent(BRIDGE);
        bridge.Startup(77);
        ShadowLooper.idleMainLooper();
        EngineLog.clear();
        // The backend starts empty and without its URL in the settings; each test seeds or
        // configures it as its case needs.
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.close();
        EngineLog.clear();
    }

    /**
     * Checks before each round and gives up after 2000 rounds of 10 ms, about 20 seconds, failing
     * through the final assertTrue.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean engineHeard(String call) {
        // Exact match against each logged call; a prefix or partial string never matches.
        return Arrays.asList(EngineLog.calls()).contains(call);
    }

    /** A player signed in before, let in by the backend; the engine has heard the user state. */
    private void signIn() throws Exception {
        SignedInPlayer.seed(backend);
        backend.addPlayer(SignedInPlayer.TOKEN);
        bridge.CheckUserAuth();
        // Joins the log into one string, so any call naming Native_OnUserStateChange counts,
        // whatever its arguments.
        idleUntil(() -> Arrays.toString(EngineLog.calls()).contains("Native_OnUserStateChange"));
    }

    private static PopupWindow accessButton() {
        // The latest popup the application showed, or null when none was shown, which the
        // no-player test allows for.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theEngineShowsAndHidesTheAccessButton() throws Exception {
        signIn();
        bridge.ShowNetflixAccessButton(false);
        ShadowLooper.idleMainLooper();
        assertTrue(accessButton().isShowing());
        GamesMenuView button = (GamesMenuView) accessButton().getContentView();
        // The avatar's content description carries the greeting for the seeded player.
        assertEquals("Welcome, Mei", button.getAvatar().getContentDescription().toString());

        bridge.HideNetflixAccessButton();
        ShadowLooper.idleMainLooper();
        assertFalse(accessButton().isShowing());
    }

    @Test
    public void withNoSignedInPlayerTheAccessButtonShowsNothing() {
        bridge.ShowNetflixAccessButton(false);
        ShadowLooper.idleMainLooper();
        PopupWindow popup = accessButton();
        assertTrue(popup == null || popup.getContentView() == null);
    }

    @Test
    public void tappingTheAccessButtonOpensTheMenuAndTheEngineHearsItShowAndClose() throws Exception {
        signIn();
        bridge.ShowNetflixAccessButton(false);
        ShadowLooper.idleMainLooper();
        accessButton().getContentView().performClick();
        // Takes the next intent the game started and removes it from the shadow's queue.
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), opened.getComponent().getClassName());

        // setup runs create, start and resume; by then the engine has heard that the SDK UI is
        // visible.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, opened).setup();
        assertTrue(engineHeard(VISIBLE + "true)"));
        // Closing the menu and idling the looper lets the engine hear the matching not-visible
        // call.
        menu.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(engineHeard(VISIBLE + "false)"));
    }

    /** CheckUserAuth as the engine calls it; the SDK cannot start and opens its error screen over the game. */
    private SdkErrorActivity errorScreenAfterCheckUserAuth() throws Exception {
        bridge.CheckUserAuth();
        // peek leaves the intent queued while waiting; getNext then removes it.
        idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(SdkErrorActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SdkErrorActivity.class, opened).setup().get();
    }

    private static String message(SdkErrorActivity error) {
        return ((TextView) error.findViewById(R.id.error_message)).getText().toString();
    }

    @Test
    public void anSdkThatCannotStartShowsTheErrorScreenWithItsMessage() throws Exception {
        // Offline, with no player signed in before: the SDK cannot start.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the expected message carries code -4.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SdkErrorActivity error = errorScreenAfterCheckUserAuth();
        assertEquals("No internet connection. Check your connection and try again.\nError code: -4", message(error));
        assertTrue(engineHeard(VISIBLE + "true)"));
        error.findViewById(R.id.error_close).performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void withNoServerConfiguredTheSdkCannotStart() throws Exception {
        // With no base URL written to the settings, the start fails with code -80.
        assertEquals("Something went wrong. Please try again later.\nError code: -80", message(errorScreenAfterCheckUserAuth()));
    }

    @Test
    public void aDeviceWithoutWidevineCannotAuthenticateAndStopsTheStart() throws Exception {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), ConfigurationAgent.BASE_URL_SETTING, backend.url());
        // setSupported is static, so the finally block restores it for later tests even if the
        // assertion fails.
        WidevineDrm.setSupported(false);
        try {
            assertEquals("Something went wrong. Please try again later.\nError code: -16", message(errorScreenAfterCheckUserAuth()));
        } finally {
            WidevineDrm.setSupported(true);
        }
    }

    @Test
    public void aServerFailingTheConfigurationRequestStopsTheStart() throws Exception {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), ConfigurationAgent.BASE_URL_SETTING, backend.url());
        // Only the next request to the configuration path fails, with HTTP 503, which surfaces as
        // code -3.
        backend.failNextWith(503, "/android/7.64/api");
        assertEquals("Something went wrong. Please try again later.\nError code: -3", message(errorScreenAfterCheckUserAuth()));
    }
}
