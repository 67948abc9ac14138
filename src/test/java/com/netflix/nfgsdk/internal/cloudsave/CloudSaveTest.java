/*
 * Drives the game's cloud-save calls through the engine's bridge component against a local
 * BackendServer and checks the answers sent back to the engine. Each test starts online and signed
 * in: the SDK is reset, the bridge is started, and SignedInPlayer is seeded with its token granted
 * access. The setup then waits for the user state change. Each answer is read from EngineLog
 * through answer(), which returns the first logged call with a given prefix.
 */
package com.netflix.nfgsdk.internal.cloudsave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The game's cloud-save calls as the engine makes them, through the SDK's cloud save, its slot
 * store and GraphQL to the backend stand-in, and the answers that reach the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    /**
     * Stripped from each returned answer, so a test compares against "OnReadSlotSuccess(77, 2,
     * 0x010203)" and similar.
     */
    private static final String CALL = "NetflixSdkActivityComponent.Native_";

    /**
     * Started in the constructor; JUnit builds a new instance for each test, so each test has its
     * own server, closed in stop().
     */
    private final BackendServer server;
    private NetflixSdkActivityComponent bridge;

    public CloudSaveTest() throws Exception {
        server = BackendServer.start();
    }

    @Before
    public void start() throws Exception {
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        // The device is online.
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // The capabilities are set on the active network, so the SDK sees a validated internet
        // connection.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        activity.InitializeActivityComponent(BRIDGE, true);
        bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(BRIDGE);
        assertTrue(bridge.Startup(77));
        ShadowLooper.idleMainLooper();
        // Seeded after Startup has created the SDK and before CheckUserAuth.
        SignedInPlayer.seed(server);
        server.addPlayer(SignedInPlayer.TOKEN);
        // Cleared so the wait below finds this run's state change.
        EngineLog.clear();
        bridge.CheckUserAuth();
        answer("OnUserStateChange");
        // Cleared again, so a test's answer() cannot match a call made during setup.
        EngineLog.clear();
    }

    @After
    public void stop() {
        server.close();
    }

    /** Waits for the engine to be told the answer that starts so, and returns it. */
    private static String answer(String prefix) throws InterruptedException {
        // Up to 2000 rounds of 10 ms; on timeout, the error lists every logged call.
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            for (String call : EngineLog.calls()) {
                // The first match in log order wins, so a test repeating a prefix must clear the
                // log in between.
                if (call.startsWith(CALL + prefix)) {
                    return call.substring(CALL.length());
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + prefix + " in " + Arrays.toString(EngineLog.calls()));
    }

    @Test
    public void slotIdsAreTheServersSlots() throws Exception {
        server.saveSlot("level-1", "AAE=");
        server.saveSlot("level-2", "AgM=");
        bridge.GetSlotIds();
        // The engine gets both server-side slot IDs in one list; the slot contents do not matter
        // here.
        assertEquals("OnGetSlotIds(77, 0, [\"level-1\", \"level-2\"])", answer("OnGetSlotIds"));
    }

    @Test
    public void savedBytesAreReadBack() throws Exception {
        bridge.SaveSlot("progress", 1, new byte[] {1, 2, 3});
        // The second argument echoes the request number given to the call, 1 here and 2 for the
        // read.
        assertEquals("OnSaveSlotSuccess(77, 1)", answer("OnSaveSlot"));
        bridge.ReadSlot("progress", 2);
        // The saved bytes {1, 2, 3} come back written as hex, 0x010203.
        assertEquals("OnReadSlotSuccess(77, 2, 0x010203)", answer("OnReadSlot"));
    }

    @Test
    public void aDeletedSlotIsUnknown() throws Exception {
        bridge.SaveSlot("progress", 1, new byte[] {1});
        assertEquals("OnSaveSlotSuccess(77, 1)", answer("OnSaveSlot"));
        bridge.DeleteSlot("progress", 2);
        assertEquals("OnDeleteSlotSuccess(77, 2)", answer("OnDeleteSlot"));
        bridge.ReadSlot("progress", 3);
        // After the delete, reading the same slot answers with an error carrying 7.
        assertEquals("OnReadSlotError(77, 3, 7)", answer("OnReadSlot"));
    }

    @Test
    public void aConflictIsAnsweredAndResolved() throws Exception {
        bridge.SaveSlot("progress", 1, new byte[] {1});
        assertEquals("OnSaveSlotSuccess(77, 1)", answer("OnSaveSlot"));
        // The server's copy changes after the first save, so the next save conflicts.
        server.saveSlot("progress", "Ag==");
        // Without this, answer("OnSaveSlot") would return the earlier OnSaveSlotSuccess.
        EngineLog.clear();
        bridge.SaveSlot("progress", 2, new byte[] {3});
        // The conflict carries the local bytes first (0x03) and then the server's (0x02).
        assertEquals("OnSaveSlotConflict(77, 2, 0x03, 0x02)", answer("OnSaveSlot"));
        bridge.ResolveConflict("progress", 3, true);
        assertEquals("OnResolveConflict(77, 3, 0)", answer("OnResolveConflict"));
        bridge.ReadSlot("progress", 4);
        // After resolving with true, the read returns the local 0x03.
        assertEquals("OnReadSlotSuccess(77, 4, 0x03)", answer("OnReadSlot"));
    }

    @Test
    public void aServerErrorReachesTheEngineAsAnError() throws Exception {
        server.failNextWith(503, "ngpProgress_slot");
        bridge.ReadSlot("progress", 1);
        // A 503 on the slot operation reaches the engine as an error carrying 4.
        assertEquals("OnReadSlotError(77, 1, 4)", answer("OnReadSlot"));
    }
}
