/*
 * Drives the SDK through the game engine's activity component under Robolectric and checks what
 * comes out: the engine calls recorded in EngineLog, the client-logging batches caught through
 * Logger, the crash report in shared preferences, and the requests a local BackendServer receives.
 * Before every test, the process-wide component provider is cleared, the game activity is built,
 * the bridge component is initialized and Startup(77) is called. Tests that need the network point
 * the server setting at the backend and call CheckUserAuth. They then poll with idleUntil, which
 * keeps running the main looper while background work finishes. In the signed-in cases,
 * SignedInPlayer.seed runs before CheckUserAuth.
 */
package com.netflix.nfgsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.cl.Logger;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.cl.model.AppView;
import com.netflix.mediaclient.ui.NetflixActivityResult;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.standin.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The SDK's start-up as the engine drives it: component registry, Startup, then SDK calls. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartupTest {
    /**
     * The component's class name; the same string both creates the component and looks it up.
     */
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    /**
     * The exact version string the startup report and getSdkVersion must both carry.
     */
    private static final String VERSION = "0.8.2+552.afc87951";

    /** One of the SDK's own screens. */
    public static class SdkScreen extends SdkBaseActivity {
        @Override
        public NetflixActivityStateManager.NetflixActivityName getNetflixActivityName() {
            return NetflixActivityStateManager.NetflixActivityName.MenuActivity;
        }

        @Override
        public NetflixActivityResult getNetflixActivityResult() {
            return NetflixActivityResult.EndUiFlow.INSTANCE;
        }

        @Override
        public AppView getUiScreen() {
            return AppView.netflixGameMenu;
        }
    }

    private NetflixSdkActivityComponent bridge;
    private ActivityController<SgiActivity> game;

    @Before
    public void startBridge() throws Exception {
        // The SDK is one per process; each test starts from a new one.
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        // setAccessible lets the reflective write through whatever access the field declares;
        // set(null, null) clears a static field, so the next sdk() call builds new components.
        cached.setAccessible(true);
        cached.set(null, null);
        // setup() takes the game activity through create, start and resume, so the bridge is
        // initialized on a running activity.
        game = Robolectric.buildActivity(SgiActivity.class).setup();
        SgiActivity activity = game.get();
        // Cleared before the component exists, so the log holds only startup's calls;
        // startupReportsTheSdkVersionToTheEngine expects exactly one.
        EngineLog.clear();
        activity.InitializeActivityComponent(BRIDGE, true);
        bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(BRIDGE);
        // 77 comes back as the first argument of every engine call asserted below, for example
        // Native_OnSdkVersion(77, ...).
        assertTrue(bridge.Startup(77));
        // Runs work posted to the main thread during Startup; the version report reaches EngineLog
        // here.
        ShadowLooper.idleMainLooper();
    }

    private static NetflixSdkComponents sdk() {
        // Within one test this returns the same components each time, as
        // eachComponentIsCreatedOnce asserts.
        return NetflixSdkProvider.createNetflixSdkComponentProvider(ApplicationProvider.getApplicationContext());
    }

    /**
     * Polls up to 2000 times, running the main looper and sleeping 10 ms each round, so a
     * condition has about 20 seconds to hold. The sleep gives background threads time to progress
     * between looper runs.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Rechecked after the loop, so a condition that never held fails the test here instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static List<String> calls() {
        return Arrays.asList(EngineLog.calls());
    }

    @Test
    public void startupReportsTheSdkVersionToTheEngine() {
        // An exact list, not containsAll: any extra engine call during startup fails this.
        assertEquals(Arrays.asList("NetflixSdkActivityComponent.Native_OnSdkVersion(77, \"" + VERSION + "\")"), calls());
        assertEquals(VERSION, sdk().getNetflixSdk().getSdkVersion());
    }

    @Test
    public void eachComponentIsCreatedOnce() {
        NetflixSdkComponents components = sdk();
        assertSame(components, sdk());
        assertSame(components.getNetflixSdk(), components.getNetflixSdk());
        assertSame(components.getCloudSave(), components.getCloudSave());
        assertSame(components.getLeaderboards(), components.getLeaderboards());
        assertSame(components.getStats(), components.getStats());
        assertSame(components.getNetflixMessaging(), components.getNetflixMessaging());
        assertSame(components.getNetflixPlayerIdentity(), components.getNetflixPlayerIdentity());
    }

    @Test
    public void coreCallsReachClientLoggingAndTheCrashReport() throws Exception {
        // The locale given here shows up later as "en_US" in the event's GameTextLocale context.
        bridge.SetLocale("en", "US", null);
        // The breadcrumb text is looked for in the crash report at the end of this test.
        bridge.LeaveBreadcrumb("entered level 3");
        ShadowLooper.idleMainLooper();
        NetflixSdk netflixSdk = sdk().getNetflixSdk();
        assertNotNull(netflixSdk.getCrashReporterConfig());
        netflixSdk.logHandledException(new IllegalStateException("tile missing"));
        netflixSdk.sendCLEvent("game.LevelCompleted", "{\"level\": 3}");
        // The payload is not valid JSON; the call must not throw, or the test fails here, and the
        // assertions below do not depend on this event.
        netflixSdk.sendCLEvent("game.Broken", "{level");

        List<JSONObject> sent = new ArrayList<>();
        // Collects each batch the logger emits into sent; flush() then pushes out everything
        // queued so far, and the first batch is read.
        Logger.INSTANCE.start(sent::add);
        Logger.INSTANCE.flush();
        JSONArray events = sent.get(0).getJSONArray("events");
        JSONObject level = null;
        List<String> types = new ArrayList<>();
        for (int i = 0; i < events.length(); i++) {
            types.add(events.getJSONObject(i).optString("type"));
            // Keeps the last LevelCompleted event in the batch; every type is recorded so
            // ExceptionOccurred can be checked too.
            if ("game.LevelCompleted".equals(events.getJSONObject(i).optString("type"))) level = events.getJSONObject(i);
        }
        // The payload's "level" field appears at the top level of the logged event.
        assertEquals(3, level.getInt("level"));
        assertEquals("en_US", level.getJSONObject("contexts").getJSONObject("GameTextLocale").getString("locale"));
        assertTrue(types.containsAll(Arrays.asList("ExceptionOccurred", "game.LevelCompleted")));

        // Calling the default handler directly runs the crash path without ending the test thread;
        // the report then has to be in shared preferences.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        Context context = ApplicationProvider.getApplicationContext();
        // The empty default makes a missing report fail the contains checks below instead of
        // throwing.
        String report = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).getString("NF_CrashReport", "");
        assertTrue(report, report.contains("entered level 3") && report.contains("tile missing"));
    }

    @Test
    public void sdkScreensShowingAndHidingReachTheEngine() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (BackendServer backend = BackendServer.start()) {
            startOn(backend);
            // setup() resumes the SDK screen, which should report visible true; pause and stop
            // should then report false.
            ActivityController<SdkScreen> screen = Robolectric.buildActivity(SdkScreen.class).setup();
            screen.pause().stop();
            ShadowLooper.idleMainLooper();
            // containsAll does not check order; the message prints every recorded call when it
            // fails.
            assertTrue(calls().toString(), calls().containsAll(Arrays.asList(
                    "NetflixSdkActivityComponent.Native_OnNetflixUIVisible(77, true)",
                    "NetflixSdkActivityComponent.Native_OnNetflixUIVisible(77, false)")));
        }
    }

    /**
     * Prefix stripped by userStates, so "...Native_OnUserStateChange(77, \"gamer-1\", ...)"
     * becomes "\"gamer-1\", ...)".
     */
    private static final String STATE = "NetflixSdkActivityComponent.Native_OnUserStateChange(77, ";

    private static List<String> userStates() {
        List<String> states = new ArrayList<>();
        // Keeps the log's order, so get(0) is the first state change.
        for (String call : calls()) {
            if (call.startsWith(STATE)) states.add(call.substring(STATE.length()));
        }
        return states;
    }

    @Test
    public void theSignedInPlayerReachesTheEngineOnceTheBackendGrantsAccess() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            SignedInPlayer.seed(backend);
            // Registering the seeded token is what makes the backend grant access.
            backend.addPlayer(SignedInPlayer.TOKEN);
            bridge.CheckUserAuth();
            idleUntil(() -> !userStates().isEmpty());

            String state = userStates().get(0);
            // The first two arguments are the seeded gamer profile ID and logging ID, followed by
            // a token.
            assertTrue(state, state.startsWith("\"gamer-1\", \"logging-1\", \""));
            // The last four arguments are language "en", country "US", an empty string and the
            // gamer profile ID again.
            assertTrue(state, state.endsWith("\", \"en\", \"US\", \"\", \"gamer-1\")"));
            assertFalse("the token is the one the check renewed", state.contains(SignedInPlayer.TOKEN));
            // Exactly one NgpCheckAccess operation reaches the backend for one CheckUserAuth.
            assertEquals(1, java.util.Collections.frequency(backend.operations(), "NgpCheckAccess"));
        }
    }

    @Test
    public void aPlayerDeniedAccessIsSignedOutAtTheNextCheck() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // No addPlayer here, so the backend does not know the seeded token.
            SignedInPlayer.seed(backend);
            bridge.CheckUserAuth();
            com.netflix.nfgsdk.internal.g.GameSessionAgent session = NetflixPlatformProvider.getNetflixPlatformProperty()
                    .AuthFailureError().getAgent(com.netflix.nfgsdk.internal.g.GameSessionAgent.class);
            // Waits on the session agent's getLogTag rather than on an engine call, because the
            // first check reports no state change.
            idleUntil(session::getLogTag);
            assertEquals(0, userStates().size());

            // The second check reports six nulls, with the seeded gamer profile ID last.
            bridge.CheckUserAuth();
            idleUntil(() -> !userStates().isEmpty());
            assertEquals(Arrays.asList("null, null, null, null, null, null, \"gamer-1\")"), userStates());
        }
    }

    @Test
    public void messagingRegistersThePushTokenAndLogsPushEventsWithTheDeepLink() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            SignedInPlayer.seed(backend);
            backend.addPlayer(SignedInPlayer.TOKEN);
            bridge.CheckUserAuth();
            idleUntil(() -> !userStates().isEmpty());

            NetflixMessaging messaging = sdk().getNetflixMessaging();
            // The backend's pushTokens list must gain this token.
            messaging.onPushToken("push-token-1");
            idleUntil(() -> backend.pushTokens().contains("push-token-1"));
            // With notifications turned off, the token's consent is revoked instead.
            Context context = ApplicationProvider.getApplicationContext();
            Shadows.shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            messaging.onPushToken("push-token-1");
            // The same token sent again, with notifications off, must leave the backend's list
            // empty.
            idleUntil(() -> backend.pushTokens().isEmpty());

            List<JSONObject> sent = new ArrayList<>();
            Logger.INSTANCE.start(sent::add);
            // Passing true makes the logged deep link carry processedByGame=true as an extra query
            // parameter, as asserted below.
            messaging.onDeeplinkReceived("https://game.example/level?id=3", true);
            // trackingInfo arrives as a JSON string inside JSON; the logged event holds it parsed,
            // so messageGuid can be read as a field.
            messaging.onMessagingEvent(NetflixMessaging.MessagingEventType.PushNotificationPresented,
                    "{\"trackingInfo\": \"{\\\"messageGuid\\\": \\\"message-1\\\"}\"}");
            Logger.INSTANCE.flush();
            JSONArray events = sent.get(0).getJSONArray("events");
            // The presented event is expected to be the last event of the first batch.
            JSONObject presented = events.getJSONObject(events.length() - 1);
            assertEquals("PushNotificationPresented", presented.getString("type"));
            assertEquals("message-1", presented.getJSONObject("trackingInfo").getString("messageGuid"));
            assertEquals("https://game.example/level?id=3&processedByGame=true",
                    presented.getJSONObject("contexts").getJSONObject("DeepLinkInput").getString("deepLink"));
        }
    }

    @Test
    public void theGameGoingBehindAndBackIsLoggedWithThePlayersEngagedTime() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            SignedInPlayer.seed(backend);
            backend.addPlayer(SignedInPlayer.TOKEN);
            bridge.CheckUserAuth();
            idleUntil(() -> !userStates().isEmpty());

            List<JSONObject> sent = new ArrayList<>();
            Logger.INSTANCE.start(sent::add);
            // 61 seconds in the foreground with the game resumed, which engagedTimeMs must cover.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            game.pause().stop();
            // The time behind is not counted.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            game.start().resume();
            Logger.INSTANCE.flush();
            List<JSONObject> changes = new ArrayList<>();
            // AppStateChanged events may be split across batches, so every batch is scanned.
            for (JSONObject batch : sent) {
                JSONArray events = batch.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    if ("game.AppStateChanged".equals(events.getJSONObject(i).optString("type"))) changes.add(events.getJSONObject(i));
                }
            }
            assertEquals(changes.toString(), 2, changes.size());
            JSONObject behind = changes.get(0);
            JSONObject back = changes.get(1);
            assertEquals("backgrounded", behind.getString("newState"));
            assertEquals("inactive", behind.getJSONObject("contexts").getJSONObject("EngagementState").getString("engagementType"));
            // At least 61_000 ms: the 61 seconds idled before going behind.
            assertTrue(behind.toString(), behind.getLong("engagedTimeMs") >= 61_000);
            assertEquals("foregrounded", back.getString("newState"));
            assertEquals("active", back.getJSONObject("contexts").getJSONObject("EngagementState").getString("engagementType"));
            // Equal engaged times show that the 61 seconds spent behind were not added.
            assertEquals(behind.getLong("engagedTimeMs"), back.getLong("engagedTimeMs"));
        }
    }

    @Test
    public void theGameBehindLeavesNoScreenCountedAsResumed() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            startOn(backend);
            // pause() alone, without stop(), must already bring the resumed-activity count to 0.
            game.pause();
            assertEquals(0, NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAppLifecycle().getResumedActivityCount());
        }
    }

    /** Logs an event as the game does; a network change then has the logging agent send what it has. */
    private static void logAndSend(String event) {
        sdk().getNetflixSdk().sendCLEvent(event, "{\"level\": 3}");
        // Sent through the application context, so any receiver registered for this action runs
        // once the looper is idled.
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Advancing the clock by one second also runs work posted with a delay of up to one
        // second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void startOn(BackendServer backend) throws InterruptedException {
        // The server setting must name the backend before CheckUserAuth, which starts the
        // platform's requests.
        PreferenceUtils.putString(ApplicationProvider.getApplicationContext(), ConfigurationAgent.BASE_URL_SETTING, backend.url());
        bridge.CheckUserAuth();
        // Waits for the platform's JSONException() to report true.
        idleUntil(() -> NetflixPlatformProvider.getNetflixPlatformProperty().JSONException());
    }

    @Test
    public void loggedEventsAreUploadedToTheBackend() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            startOn(backend);
            logAndSend("game.LevelCompleted");
            // Waits on the raw upload bodies; the loop below then parses each one to find the
            // event.
            idleUntil(() -> backend.logUploads().toString().contains("game.LevelCompleted"));
            JSONObject level = null;
            for (String upload : backend.logUploads()) {
                JSONArray events = new JSONObject(upload).getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    if ("game.LevelCompleted".equals(events.getJSONObject(i).optString("type"))) level = events.getJSONObject(i);
                }
            }
            // The payload's level must survive the upload as a top-level field.
            assertEquals(3, level.getInt("level"));
        }
    }

    @Test
    public void aBatchTheBackendRefusedGoesAgainWithTheNext() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            startOn(backend);
            // Only the next request to the logging path is refused with 503.
            backend.failNextWith(503, "/ichnaea/cl2");
            logAndSend("game.First");
            idleUntil(() -> {
                // Each poll logs and sends one more event, so later batches keep going out until
                // one carries game.First again.
                logAndSend("game.Next");
                return backend.logUploads().toString().contains("game.First");
            });
        }
    }

    @Test
    public void aMissingContextIsRefused() {
        try {
            // A null application context must be refused at construction.
            new NetflixSdkComponentsImpl(null);
            // fail() throws an AssertionError, which is not a RuntimeException, so the catch below
            // lets it through.
            fail();
        } catch (RuntimeException expected) {
            assertEquals("applicationContext can't be null", expected.getMessage());
        }
    }
}
