package com.netflix.games.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The game's social API (getSocial): friends, blocked players and presence, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class SocialApiTest {
    private SocialApp app;

    @After
    public void stop() {
        app.backend.close();
        EngineLog.clear();
    }

    @Test
    public void theGameReadsFriendsBlockedPlayersAndPresence() throws Exception {
        app = new SocialApp();
        app.backend.enableSocial("SOCIAL_MODE_LITE");
        app.backend.addPublicUser("gamer-2", "Kai#2222");
        app.backend.addPublicUser("gamer-3", "Lin#3333");
        app.backend.invite("gamer-2", SocialApp.ME);
        app.backend.acceptInvitation(SocialApp.ME, "gamer-2");
        app.backend.block(SocialApp.ME, "gamer-3");
        app.backend.setPresence("gamer-2", true, 1, "Mahjong");
        app.start(true);
        SocialApi social = app.sdk.getSocial();
        // start returns once game features are ready; the calls wait further, until the social
        // controller reports social as enabled.
        SocialApp.await(() -> SocialApp.social().isSocialEnabled());

        NetflixResult<List<Profile>> friends = call(cb -> social.getFriends(cb::set));
        assertEquals(null, friends.getError());
        assertEquals(Collections.singletonList(new Profile("gamer-2", "Kai#2222")), friends.getData());

        NetflixResult<List<Profile>> blocked = call(cb -> social.getBlocks(cb::set));
        assertEquals(Collections.singletonList(new Profile("gamer-3", "Lin#3333")), blocked.getData());

        NetflixResult<Map<String, PresenceInfoResult>> presence = call(cb -> social.getPresenceInfo(Arrays.asList("gamer-2"), cb::set));
        PresenceInfoResult kai = presence.getData().get("gamer-2");
        assertEquals(PresenceStatus.ONLINE, kai.getStatus());
        assertEquals("Mahjong", kai.getGameTitle());
        assertTrue(kai.isPlayingSameGame());
        assertTrue(app.backend.operations().toString(), app.backend.operations().containsAll(Arrays.asList("CurrentPlayerFriendships", "PlayerBlocks", "NgpPlayers")));
    }

    @Test
    public void aCallWhileSignedOutIsRefused() throws Exception {
        app = new SocialApp();
        app.backend.enableSocial("SOCIAL_MODE_LITE");
        app.start(false);
        NetflixResult<List<Profile>> friends = call(cb -> app.sdk.getSocial().getFriends(cb::set));
        assertEquals(-3, friends.getError().getCode());
    }

    @Test
    public void aCallWithTheFeatureOffIsRefused() throws Exception {
        app = new SocialApp();
        app.start(true);
        // enableSocial is never called here. Waiting for a current player id makes sure sign-in
        // has finished, so the refusal comes from the feature being off and not from being signed
        // out.
        SocialApp.await(() -> SocialApp.userAgent().getCurrentPlayerId() != null);
        NetflixResult<List<Profile>> friends = call(cb -> app.sdk.getSocial().getFriends(cb::set));
        assertEquals(-9, friends.getError().getCode());
        assertTrue(app.backend.operations().toString(), !app.backend.operations().contains("CurrentPlayerFriendships"));
    }

    /**
     * start receives the reference, which the test's lambda fills through cb::set when the SDK
     * calls back.
     */
    private interface Call<T> {
        void start(AtomicReference<NetflixResult<T>> result);
    }

    /**
     * Returns the first result set. If the callback never fires, SocialApp.await throws an
     * AssertionError after about 20 s.
     */
    private static <T> NetflixResult<T> call(Call<T> call) throws InterruptedException {
        AtomicReference<NetflixResult<T>> result = new AtomicReference<>();
        call.start(result);
        SocialApp.await(() -> result.get() != null);
        return result.get();
    }
}
