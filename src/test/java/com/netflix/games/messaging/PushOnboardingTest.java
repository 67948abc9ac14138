/*
 * Runs push-messaging onboarding end to end against a local backend server, with the onboarding
 * preference switched on before sign-in. The first test waits until the instance-ID token reaches
 * the backend for the signed-in player. It then turns system notifications off, cycles the game's
 * activity so the token is withdrawn, and hands the messaging service two raw pushes, checking
 * which one becomes a notification and which events the logger collects. The second test never
 * configures a messaging project, and checks that a failed push initialization is logged and no
 * token is registered. Teardown cancels the onboarding agent's coroutine scope before closing the
 * backend.
 */
package com.netflix.games.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.standin.EngineLog;
import com.google.firebase.iid.standin.InstanceIdRegistrar;
import com.netflix.cl.Logger;
import com.netflix.fcm.MessagingOnboardingAgent;
import com.netflix.fcm.NgpMessagingService;
import com.netflix.games.SignedInGame;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.standin.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Push onboarding: the messaging service's token is registered for the signed-in player, its
 * consent revoked once notifications are off, and a push received is shown and logged.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOnboardingTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        // The onboarding's collectors run for as long as the agent: end them with the test.
        CoroutineScopeKt.cancel(NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError()
                .getAgent(MessagingOnboardingAgent.class), null);
        backend.close();
        EngineLog.clear();
    }

    @Test
    public void theTokenIsRegisteredThenRevokedAndAPushIsShownAndLogged() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SignedInGame game = SignedInGame.start();
        backend = BackendServer.start();
        // Registers the messaging project under the app's own package name, taken from the
        // context; the second test leaves out this call and so starts without push.
        backend.setFirebaseProject(context.getPackageName(), "api-key-1", "1:42:android:1", "mahjong-1", "42");
        // Stored before signIn, so the flag is already in place however early sign-in looks for
        // it.
        PreferenceUtils.putString(context, "enable_firebase_onboarding", "true");
        game.signIn(backend);

        String token = InstanceIdRegistrar.currentToken();
        // Registration happens asynchronously, so the test polls the backend's token list instead
        // of checking it once.
        SignedInGame.waitFor("token registered", () -> backend.pushTokens().contains(token));
        assertEquals(SignedInGame.ME, backend.pushTokenPlayer(token));

        // The player turns notifications off, and comes back to the game.
        ShadowNotificationManager notifications = Shadows.shadowOf(context.getSystemService(NotificationManager.class));
        notifications.setNotificationsEnabled(false);
        // The revocation is awaited only after this round trip to the background and back, which
        // comes after notifications were switched off.
        game.game.pause().stop().start().resume();
        SignedInGame.waitFor("consent revoked", () -> backend.pushTokens().isEmpty());

        // A push that comes while notifications are off is not shown.
        NgpMessagingService service = Robolectric.setupService(NgpMessagingService.class);
        // The intent is handed straight to the service, as the system's delivery would; its extras
        // carry the title, body and tracking data.
        service.handleIntent(push("message-1"));
        // Checked at once with no wait, so the decision not to show a push while notifications are
        // off must be made inside handleIntent.
        assertTrue(notifications.getAllNotifications().isEmpty());

        notifications.setNotificationsEnabled(true);
        List<JSONObject> sent = new ArrayList<>();
        // Events are collected into sent only from here on, after message-1 was already handled.
        Logger.INSTANCE.start(sent::add);
        service.handleIntent(push("message-2"));
        assertEquals(1, notifications.getAllNotifications().size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Daily puzzle", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new board is waiting", shown.extras.getString(Notification.EXTRA_TEXT));
        // Flushing on each poll moves buffered events to the sink, because the presented event can
        // arrive after handleIntent has returned.
        SignedInGame.waitFor("logged", () -> {
            Logger.INSTANCE.flush();
            return sent.toString().contains("PushNotificationPresented");
        });
        assertTrue(sent.toString().contains("PushNotificationReceived"));
        // guid-1 exists only inside the trackingInfo JSON that push() puts on the intent, so
        // finding it shows the tracking data reached the logged events.
        assertTrue(sent.toString().contains("guid-1"));
    }

    @Test
    public void withoutTheGamesFirebaseProjectTheSdkStartsWithoutPush() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SignedInGame game = SignedInGame.start();
        backend = BackendServer.start();
        PreferenceUtils.putString(context, "enable_firebase_onboarding", "true");
        game.signIn(backend);

        // Waits for the platform's started flag before the logs are read, so the initialization
        // outcome has had its chance to be recorded.
        SignedInGame.waitFor("platform started", () -> NetflixPlatformProvider.getNetflixPlatformProperty().JSONException());
        // The failure is logged, whether the logging agent uploaded it already or not.
        List<JSONObject> sent = new ArrayList<>();
        Logger.INSTANCE.start(sent::add);
        Logger.INSTANCE.flush();
        // Joins the collected events and the backend's uploads into one string, so a single
        // contains check finds the failure in either place.
        String logged = sent + " " + backend.logUploads();
        assertTrue(logged, logged.contains("PushServiceInitialized") && logged.contains("INIT_FAILURE"));
        // With no project configured, no token may reach the backend.
        assertTrue(backend.pushTokens().isEmpty());
    }

    /** A push as Google's service hands it to the app's messaging service. */
    private static Intent push(String messageId) {
        // The RECEIVE action and the google.message_id extra give the intent the shape the
        // messaging service handles. The first test asserts that title and body become the
        // notification's title and text.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", messageId)
                .putExtra("title", "Daily puzzle")
                .putExtra("body", "A new board is waiting")
                .putExtra("trackingInfo", "{\"messageGuid\": \"guid-1\"}");
    }
}
