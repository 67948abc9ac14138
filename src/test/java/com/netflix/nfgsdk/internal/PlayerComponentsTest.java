package com.netflix.nfgsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.common.FetchDirection;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.leaderboard.LeaderboardEntry;
import com.netflix.android.api.leaderboard.LeaderboardStatus;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.player.PlayerIdentityStatus;
import com.netflix.android.api.player.RequestStatus;
import com.netflix.android.api.stats.StatItem;
import com.netflix.android.api.stats.Stats;
import com.netflix.android.api.stats.StatsStatus;
import com.netflix.games.progression.stats.logging.StatMetricsReporter;
import com.netflix.nfgsdk.internal.stats.StatsImpl;
import com.netflix.nfgsdk.internal.stats.a.StatsFetcher;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Stats, leaderboards and player identities as a game uses them, for a signed-in player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerComponentsTest {
    /**
     * Name of the engine component that both starts the SDK and receives its user-state callbacks.
     */
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    /** The player ID of the signed-in player: its profile's UCID, as SignedInPlayer stores it. */
    private static final String ME = "ucid-1";

    private BackendServer backend;
    /**
     * Created in signIn only after the backend is seeded; every test reaches stats, leaderboards
     * and identities through it.
     */
    private NetflixSdkComponents sdk;
    /** Stats holds its callbacks weakly, so the caller keeps them, as a game does. */
    private final List<Object> callbacks = new ArrayList<>();

    /**
     * Returns the same callback it stores, so it can wrap a callback inline in a call; the list
     * lives as long as the test instance, which keeps weakly held callbacks reachable until they
     * answer.
     */
    private <C> C keep(C callback) {
        callbacks.add(callback);
        return callback;
    }

    @Before
    public void signIn() throws Exception {
        // Resets the provider's static cached component by reflection, so this test's SDK is built
        // afresh and not reused from an earlier test in the same JVM.
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        // Cleared after the activity is built and before the bridge starts, so the sign-in poll
        // below sees only calls made from here on.
        EngineLog.clear();
        activity.InitializeActivityComponent(BRIDGE, true);
        NetflixSdkActivityComponent bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(BRIDGE);
        // 77 comes back as the first argument of the engine's user-state callback that the poll
        // below looks for.
        bridge.Startup(77);
        ShadowLooper.idleMainLooper();

        // The backend starts after the bridge and is seeded before the SDK components are created
        // and CheckUserAuth runs; the public user gives ME the handle the leaderboard test reads
        // back.
        backend = BackendServer.start();
        SignedInPlayer.seed(backend);
        backend.addPlayer(SignedInPlayer.TOKEN);
        backend.addPublicUser(ME, "Mei#1234");
        backend.playAs(ME);
        sdk = NetflixSdkProvider.createNetflixSdkComponentProvider(ApplicationProvider.getApplicationContext());
        bridge.CheckUserAuth();
        // Arrays.toString joins every logged call into one string, so contains finds the signed-in
        // callback wherever it was logged; the loop stops after 2000 rounds of about 10 ms each.
        for (int i = 0; i < 2000 && !Arrays.toString(EngineLog.calls()).contains("Native_OnUserStateChange(77, \"gamer-1\""); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("signed in", Arrays.toString(EngineLog.calls()).contains("Native_OnUserStateChange(77, \"gamer-1\""));
    }

    @After
    public void stopBackend() {
        backend.close();
        EngineLog.clear();
    }

    /** Runs a request and the main looper until it has answered; returns the answer. */
    private static <T> T await(Consumer<Consumer<T>> request) throws InterruptedException {
        // An AtomicReference carries the answer across threads; null stands for no answer yet, so
        // a request that answered with null would look unanswered and fail the assertion.
        AtomicReference<T> answer = new AtomicReference<>();
        // The request gets the setter as its callback and passes it into the SDK call, often
        // wrapped by keep.
        request.accept(answer::set);
        for (int i = 0; i < 2000 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("answered", answer.get() != null);
        return answer.get();
    }

    private static StatItem stat(String name, long value) {
        StatItem item = new StatItem();
        item.name = name;
        item.value = value;
        return item;
    }

    /**
     * Checks the OK status first, then turns each entry into "position/rank playerId score"; for
     * example "4/3 ucid-1 60" is the fourth entry, ranked third because it ties on 60.
     */
    private static List<String> entries(Leaderboards.LeaderboardEntriesResult result) {
        assertEquals(LeaderboardStatus.OK, result.status);
        List<String> entries = new ArrayList<>();
        for (LeaderboardEntry entry : result.page.getLeaderboardEntries()) {
            entries.add(entry.getPosition() + "/" + entry.getRank() + " " + entry.getPlayerIdentity().getPlayerId() + " " + entry.getScore());
        }
        return entries;
    }

    @Test
    public void aSubmittedStatIsReadBackAggregated() throws Exception {
        // The stat must be declared on the backend first; without it the SDK answers
        // ERROR_UNKNOWN_STAT, as a later test shows.
        backend.addStat("tiles");
        Stats stats = sdk.getStats();
        stats.submitStat(stat("tiles", 50));
        // submitStat gives no callback, so the test polls the backend's operation log for the
        // submit call, at most 2000 times 10 ms, without running the looper.
        for (int i = 0; i < 2000 && !backend.operations().contains("NgpStatSubmitStatValuesAsInts"); i++) {
            Thread.sleep(10);
        }
        Stats.AggregatedStatResult read = await(done -> stats.getAggregatedStat("tiles", keep(done::accept)));
        assertEquals(StatsStatus.OK, read.status);
        assertEquals(50, read.aggregatedStat.value);

        // 42 is lower than the stored 50, and the aggregated value answered is still 50.
        Stats.SubmitStatResult submitted = await(done -> stats.submitStatNow(stat("tiles", 42), keep(done::accept)));
        assertEquals(StatsStatus.OK, submitted.status);
        assertEquals("the best value stays", 50, submitted.aggregatedStat.value);
    }

    @Test
    public void aFetchSlowerThanTheTimeoutIsAnsweredOnce() throws Exception {
        backend.addStat("tiles");
        // Collects every answer the first request's callback gets, so a second, late answer would
        // show up as a second element.
        List<Stats.AggregatedStatResult> answers = new ArrayList<>();
        CountDownLatch timedOut = new CountDownLatch(1);
        CountDownLatch firstFetchDone = new CountDownLatch(1);
        AtomicInteger fetches = new AtomicInteger();
        // The first fetch starts only once its request has timed out; the second marks the first's end.
        StatsImpl stats = new StatsImpl(new StatMetricsReporter(null), (SdkImpl) sdk.getNetflixSdk(), 1, userAgent -> {
            if (fetches.incrementAndGet() == 1) {
                try {
                    timedOut.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                firstFetchDone.countDown();
            }
            return new StatsFetcher(userAgent);
        });
        // Requests wait until stats has picked up a user agent after sign-in, else the fetch
        // factory would not be used as the test expects.
        for (int i = 0; i < 2000 && stats.getUserAgent() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The first answer is recorded, then releases the blocked first fetch, then is passed back
        // to await.
        Stats.AggregatedStatResult first = await(done -> stats.getAggregatedStat("tiles", keep(result -> {
            answers.add(result);
            timedOut.countDown();
            done.accept(result);
        })));
        assertEquals(StatsStatus.ERROR_TIMED_OUT, first.status);

        // This second request makes the factory's second call, which counts down firstFetchDone.
        stats.getAggregatedStat("tiles", keep(result -> { }));
        assertTrue("first fetch done", firstFetchDone.await(20, TimeUnit.SECONDS));
        // Runs any answer the first fetch posted on finishing; one recorded answer shows the
        // timed-out request was not answered a second time.
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
    }

    @Test
    public void anUnknownStatIsAnsweredAsSuch() throws Exception {
        Stats stats = sdk.getStats();
        // moves was never declared on the backend, so both the submit and the read answer
        // ERROR_UNKNOWN_STAT.
        Stats.SubmitStatResult submitted = await(done -> stats.submitStatNow(stat("moves", 3), keep(done::accept)));
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, submitted.status);
        Stats.AggregatedStatResult read = await(done -> stats.getAggregatedStat("moves", keep(done::accept)));
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, read.status);
    }

    @Test
    public void leaderboardPagesRankThePlayersByTheirStat() throws Exception {
        // Weekly ranks by score; daily ranks by streak, which nobody submits, so the player has no
        // daily entry.
        backend.addLeaderboard("weekly", "score");
        backend.addLeaderboard("daily", "streak");
        for (String player : Arrays.asList("p2", "p3", "p4")) backend.addPublicUser(player, null);
        // With the player's own 60 submitted below, weekly holds four entries: p2 90, p3 70, then
        // p4 and the player tied at 60.
        backend.submitStat("p2", "score", 90);
        backend.submitStat("p3", "score", 70);
        backend.submitStat("p4", "score", 60);
        await(done -> sdk.getStats().submitStatNow(stat("score", 60), keep(done::accept)));
        Leaderboards leaderboards = sdk.getLeaderboards();

        // The top two are positions 1 and 2; with four entries, hasMoreAfterEnd must be true.
        Leaderboards.LeaderboardEntriesResult top = await(done -> leaderboards.getTopEntries("weekly", 2, done::accept));
        assertEquals(Arrays.asList("1/1 p2 90", "2/2 p3 70"), entries(top));
        assertTrue(top.page.hasMoreAfterEnd());
        // Forward from the first page's end cursor gives positions 3 and 4; the tie at 60 gives
        // both rank 3, with p4 listed before the player.
        Leaderboards.LeaderboardEntriesResult more = await(done ->
                leaderboards.getMoreEntries("weekly", top.page.getEndCursor(), 2, FetchDirection.FORWARD, done::accept));
        assertEquals(Arrays.asList("3/3 p4 60", "4/3 ucid-1 60"), entries(more));
        // Backward one entry from the second page's start cursor gives position 2 again.
        Leaderboards.LeaderboardEntriesResult back = await(done ->
                leaderboards.getMoreEntries("weekly", more.page.getStartCursor(), 1, FetchDirection.BACKWARD, done::accept));
        assertEquals(Arrays.asList("2/2 p3 70"), entries(back));
        // The player is the last entry, so the three entries around them are positions 2 to 4.
        assertEquals(Arrays.asList("2/2 p3 70", "3/3 p4 60", "4/3 ucid-1 60"),
                entries(await(done -> leaderboards.getEntriesAroundCurrentPlayer("weekly", 3, done::accept))));

        Leaderboards.LeaderboardEntryResult mine = await(done -> leaderboards.getCurrentPlayerEntry("weekly", done::accept));
        assertEquals("Mei#1234", mine.leaderboardEntry.getPlayerIdentity().getHandle());
        Leaderboards.LeaderboardInfoResult info = await(done -> leaderboards.getLeaderboardInfo("weekly", done::accept));
        // The count is 4: three seeded players plus the player's own submission.
        assertEquals("weekly 4", info.info.getLeaderboardName() + " " + info.info.getCount());

        Leaderboards.LeaderboardEntriesResult unknown = await(done -> leaderboards.getTopEntries("monthly", 2, done::accept));
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, unknown.status);
        // The player is on no daily entry, so the lookup answers ERROR_ENTRY_NOT_FOUND rather than
        // an unknown leaderboard.
        Leaderboards.LeaderboardEntryResult none = await(done -> leaderboards.getCurrentPlayerEntry("daily", done::accept));
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, none.status);
    }

    @Test
    public void playerIdentitiesOfKnownAndUnknownPlayers() throws Exception {
        backend.addPublicUser("p2", "Ana#77");
        NetflixPlayerIdentity identity = sdk.getNetflixPlayerIdentity();
        assertEquals(ME, identity.getCurrentPlayer().getPlayerId());

        // p2 is asked for twice and nobody is not a known user; the answer map has two keys, so
        // the duplicate gives one entry, and the unknown ID still gets an entry with NOT_FOUND and
        // no identity.
        NetflixPlayerIdentity.GetPlayerIdentitiesResult result = await(done ->
                identity.getPlayerIdentities(Arrays.asList("p2", "nobody", "p2"), done::accept));
        assertEquals(RequestStatus.OK, result.status);
        assertEquals(2, result.identities.size());
        assertEquals("Ana#77", result.identities.get("p2").playerIdentity.getHandle());
        assertEquals(PlayerIdentityStatus.NOT_FOUND, result.identities.get("nobody").status);
        assertNull(result.identities.get("nobody").playerIdentity);
    }
}
