package com.netflix.games;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.standin.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The game started as the engine starts it, with the player SignedInPlayer seeds signed in and
 * playing as ME on the backend stand-in; call {@link #start} from a test's set-up.
 */
public final class SignedInGame {
    public static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    /** The player ID of the signed-in player: its profile's UCID, as SignedInPlayer stores it. */
    public static final String ME = "ucid-1";

    public final ActivityController<SgiActivity> game;
    public final NetflixSdkActivityComponent bridge;
    public NetflixSdkComponents sdk;

    private SignedInGame(ActivityController<SgiActivity> game, NetflixSdkActivityComponent bridge) {
        this.game = game;
        this.bridge = bridge;
    }

    /** Starts the engine's SDK component; the player is signed in by {@link #signIn}. */
    public static SignedInGame start() throws Exception {
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        ActivityController<SgiActivity> game = Robolectric.buildActivity(SgiActivity.class).setup();
        EngineLog.clear();
        game.get().InitializeActivityComponent(BRIDGE, true);
        NetflixSdkActivityComponent bridge = (NetflixSdkActivityComponent) game.get().GetActivityComponent(BRIDGE);
        bridge.Startup(77);
        ShadowLooper.idleMainLooper();
        return new SignedInGame(game, bridge);
    }

    /** Signs the player in at the backend's (CheckUserAuth, as the engine calls it) and waits for the engine to hear of it. */
    public SignedInGame signIn(BackendServer backend) throws Exception {
        SignedInPlayer.seed(backend);
        backend.addPlayer(SignedInPlayer.TOKEN);
        backend.playAs(ME);
        sdk = NetflixSdkProvider.createNetflixSdkComponentProvider(ApplicationProvider.getApplicationContext());
        bridge.CheckUserAuth();
        waitFor("signed in", () -> Arrays.toString(EngineLog.calls()).contains("Native_OnUserStateChange(77, \"gamer-1\""));
        return this;
    }

    public static UserAgent userAgent() {
        return NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAgent(UserAgent.class);
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
