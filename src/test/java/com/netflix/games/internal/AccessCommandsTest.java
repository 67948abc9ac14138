/*
 * Checks that the access commands the game receives as broadcasts run and then answer with a
 * matching COMPLETE broadcast. Set-up starts the game, starts the backend and signs the player in.
 * The test registers one receiver for both COMPLETE actions, sends each command, and waits on the
 * main looper for its answer. It then reads the player-access state from the access service's
 * state flow.
 */
package com.netflix.games.internal;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.games.SignedInGame;
import com.netflix.games.player.access.CheckAccessResult;
import com.netflix.games.player.access.PlayerAccessStatus;
import com.netflix.mediaclient.service.InitializationAgentResult;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import kotlinx.coroutines.flow.StateFlow;
import java.util.concurrent.CopyOnWriteArrayList;

/** The developer's access commands, broadcast to the game, run and answer when done. */
@RunWith(RobolectricTestRunner.class)
public class AccessCommandsTest {
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        SignedInGame game = SignedInGame.start();
        backend = BackendServer.start();
        game.signIn(backend);
    }

    @After
    public void stopBackend() {
        // EngineLog is shared across tests, so it is cleared once the backend is closed.
        backend.close();
        EngineLog.clear();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checkAndResetAnswerWithTheirCompleteBroadcasts() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A copy-on-write list lets the wait's condition read the answers while the receiver adds
        // to them.
        List<String> answers = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE");
        filter.addAction("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE");
        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                answers.add(intent.getAction());
            }
        }, filter, ContextCompat.RECEIVER_EXPORTED);
        // This is the flow the game's access service updates, and it is read after each answer.
        StateFlow<CheckAccessResult> access = (StateFlow<CheckAccessResult>)
                ((GameAppContext) InitializationAgentResult.getClientContext()).getAccessService().checkAccessResultFlow();

        context.sendBroadcast(new Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS"));
        // Once its answer arrives, reset must leave the state at NOT_READY.
        SignedInGame.waitFor("reset", () -> answers.contains("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"));
        assertEquals(PlayerAccessStatus.NOT_READY, access.getValue().getState());

        context.sendBroadcast(new Intent("com.netflix.games.CHECK_PLAYER_ACCESS"));
        // A check for the signed-in player on the backend must then give PLAYER_ACCESS_OK.
        SignedInGame.waitFor("checked", () -> answers.contains("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"));
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access.getValue().getState());
    }
}
