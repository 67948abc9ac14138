/*
 * Signs in against a local backend server, registers one live stat and one archived stat there,
 * and submits three stats of value 7, one call each. Each submission gets its own callback, which
 * files the result under the submitted stat's name in a concurrent map. The test waits until all
 * three names have answers, then checks each status and the backend operation used.
 */
package com.netflix.games.progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.android.api.stats.StatItem;
import com.netflix.android.api.stats.Stats;
import com.netflix.android.api.stats.StatsStatus;
import com.netflix.games.SignedInGame;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The game's stats go to the backend in batches; each stat's outcome comes back to the game. */
@RunWith(RobolectricTestRunner.class)
public class StatsBatchTest {
    private BackendServer backend;
    private SignedInGame game;
    /** Stats holds its callbacks weakly, so the caller keeps them, as a game does. */
    private final List<Object> callbacks = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        game = SignedInGame.start();
        backend = BackendServer.start();
        game.signIn(backend);
    }

    @After
    public void stopBackend() {
        backend.close();
        EngineLog.clear();
    }

    /**
     * Fills a StatItem field by field; only name and value are set.
     */
    private static StatItem stat(String name, long value) {
        StatItem item = new StatItem();
        item.name = name;
        item.value = value;
        return item;
    }

    @Test
    public void eachStatOfABatchGetsItsOutcome() throws Exception {
        backend.addStat("tiles");
        backend.archiveStat("old_tiles");
        Stats stats = game.sdk.getStats();
        // A concurrent map, because the callbacks may put results from another thread while the
        // test polls the map's size.
        Map<String, Stats.SubmitStatResult> results = new ConcurrentHashMap<>();
        for (String name : new String[] {"tiles", "moves", "old_tiles"}) {
            // Each callback is also added to callbacks, so it stays strongly reachable until its
            // answer comes. One dropped early would leave its stat unanswered, and the wait for
            // three results would time out.
            Stats.SubmitStatCallback callback = result -> results.put(result.submittedStat.name, result);
            callbacks.add(callback);
            stats.submitStatNow(stat(name, 7), callback);
        }
        SignedInGame.waitFor("answered", () -> results.size() == 3);
        assertEquals(StatsStatus.OK, results.get("tiles").status);
        assertEquals(7, results.get("tiles").aggregatedStat.value);
        // moves was never added on the backend, so it comes back unknown, while old_tiles was
        // archived before the submission.
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, results.get("moves").status);
        assertEquals(StatsStatus.ERROR_ARCHIVED_STAT, results.get("old_tiles").status);
        assertTrue(backend.operations().contains("NgpStatSubmitStatValuesAsInts"));
    }
}
