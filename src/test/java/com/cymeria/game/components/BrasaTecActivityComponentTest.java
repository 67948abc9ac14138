/*
 * Tests the analytics component as the engine drives it. The activity creates it by class name,
 * and the test configures it with an environment key and a local collect server's URL for both
 * addresses. The test then starts it with a user id and reads the requests the server receives.
 * Events recorded before StartSdk must not be sent.
 */
package com.cymeria.game.components;

import static org.junit.Assert.assertTrue;

import com.brasatec.android.sdk.Event;
import com.brasatec.standin.CollectServer;
import com.cymeria.engine.framework.SgiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E2: the engine configures and starts the analytics component, and its events reach the collect server. */
@RunWith(RobolectricTestRunner.class)
public class BrasaTecActivityComponentTest {
    private static final String COMPONENT = "com.cymeria.game.components.BrasaTecActivityComponent";
    /**
     * This local server receives the component's posts and is closed after each test.
     */
    private CollectServer server;
    private BrasaTecActivityComponent analytics;

    @Before
    public void configure() throws Exception {
        server = new CollectServer();
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        assertTrue(activity.InitializeActivityComponent(COMPONENT, true));
        analytics = (BrasaTecActivityComponent) activity.GetActivityComponent(COMPONENT);
        // Both address arguments point at the same server, and the key env-key shows up in the
        // request path.
        analytics.Configure("env-key", server.url(), server.url());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void recordedEventIsPostedToTheCollectServer() throws Exception {
        analytics.StartSdk("player-1");
        Event event = analytics.MakeEvent("levelWon");
        analytics.EventPutParam(event, "level", 3);
        analytics.EventPutParam(event, "hint", true);
        analytics.RecordEvent(event);
        // Waits, with a limit of 10, for the next request and returns its method, path and body as
        // one string.
        String received = server.next(10);
        assertTrue(received, received.startsWith("POST /collect/env-key {\"eventList\":[{\"eventName\":\"levelWon\",\"userID\":\"player-1\""));
        // Parameters keep their types, so the int 3 and the boolean true are written unquoted, in
        // the order they were put.
        assertTrue(received, received.contains("\"eventParams\":{\"level\":3,\"hint\":true}}]}"));
    }

    @Test
    public void eventBeforeTheSdkStartedIsDropped() throws Exception {
        // This event is recorded before StartSdk, so the first request that arrives must hold only
        // the started event.
        analytics.RecordEventSimple("tooEarly");
        analytics.StartSdk("player-1");
        analytics.RecordEventSimple("started");
        String received = server.next(10);
        assertTrue(received, received.contains("\"eventName\":\"started\"") && !received.contains("tooEarly"));
    }
}
