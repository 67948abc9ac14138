/*
 * Drives the SDK from engine start to a live real-time subscription and back. The engine's bridge
 * starts the SDK and checks the user against a backend seeded with a signed-in player. The test
 * then polls the platform until the agent named NrtsAgent.NAME is ready, subscribes one topic, and
 * watches the backend's record of held topics. Each wait idles the main looper and sleeps, because
 * the work spans background threads and main-thread messages. The assertions also read the
 * backend's operation log and the ESNs its sockets carried.
 */
package com.netflix.mediaclient.service.nrts;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthProvider;
import com.netflix.mediaclient.service.nrts.impl.JsonTopicParameters;
import com.netflix.mediaclient.service.nrts.subscription.NrtsAgent;
import com.netflix.mediaclient.service.nrts.subscription.SubscriptionRequest;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.standin.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The real-time subscriptions of a signed-in player, over the websocket the platform opens. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeSubscriptionTest {
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    private BackendServer backend;

    @After
    public void stop() {
        backend.close();
        EngineLog.clear();
    }

    @Test
    public void aTopicIsSubscribedOnTheAuthenticatedSocketUntilUnsubscribed() throws Exception {
        // Nulling the static sSdkComponentProvider gives this test the value a fresh process would
        // have for that field, whatever earlier tests in the same JVM left there.
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        activity.InitializeActivityComponent(BRIDGE, true);
        NetflixSdkActivityComponent bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(BRIDGE);
        bridge.Startup(77);
        ShadowLooper.idleMainLooper();
        backend = BackendServer.start();
        SignedInPlayer.seed(backend);
        backend.addPlayer(SignedInPlayer.TOKEN);
        backend.playAs(SignedInPlayer.GAMER_PROFILE_ID);
        NetflixSdkProvider.createNetflixSdkComponentProvider(ApplicationProvider.getApplicationContext());
        bridge.CheckUserAuth();
        NrtsAgent agent = null;
        // Polls up to 2000 rounds of 10 ms, about 20 seconds, until the agent is both found and
        // ready; the lookup is repeated each round because the agent may not exist yet.
        for (int i = 0; i < 2000 && (agent == null || !agent.isReady()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            agent = (NrtsAgent) NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAgentByName(NrtsAgent.NAME);
        }

        agent.subscriptionWithNoReconnect(new SubscriptionRequest("ngp-player-friendship-invite-received",
                new JsonTopicParameters(new JSONObject().put("ucid", SignedInPlayer.GAMER_PROFILE_ID))));
        for (int i = 0; i < 2000 && backend.realtimeTopics(SignedInPlayer.GAMER_PROFILE_ID).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The failure message is the held topic list, so a failure shows what the server actually
        // had; equals demands exactly this one topic, with no duplicate.
        assertTrue(backend.realtimeTopics(SignedInPlayer.GAMER_PROFILE_ID).toString(),
                backend.realtimeTopics(SignedInPlayer.GAMER_PROFILE_ID).equals(Arrays.asList("ngp-player-friendship-invite-received")));
        // An access token for the gaming websocket was requested from the backend along the way.
        assertTrue(backend.operations().contains("CreateGamingWebSocketAccessToken"));
        // The socket carries the ESN that the device authentication made.
        DeviceAuthProvider deviceAuth = NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAgent(DeviceAuthProvider.class);
        assertTrue(backend.realtimeEsns().contains(deviceAuth.getEsn().getEsn()));

        // Unsubscribing tells the server, which then no longer holds the topic.
        agent.unsubscribe("ngp-player-friendship-invite-received");
        // A shorter limit, 500 rounds or about 5 seconds, waits for the server's topic list to
        // empty.
        for (int i = 0; i < 500 && !backend.realtimeTopics(SignedInPlayer.GAMER_PROFILE_ID).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(backend.realtimeTopics(SignedInPlayer.GAMER_PROFILE_ID).toString(),
                backend.realtimeTopics(SignedInPlayer.GAMER_PROFILE_ID).isEmpty());
    }
}
