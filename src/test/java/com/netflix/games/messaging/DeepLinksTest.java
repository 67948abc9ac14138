/*
 * Signs a test player in against a local backend server before each test, then drives the
 * deep-links API through its callbacks. Each callback sets an AtomicReference, which the await
 * helper polls until it holds a result. The test creates a link from a UTF-8 payload and checks
 * that the backend stored exactly one link. It then reads that link back for its payload and
 * sending player, and finally asks for a link path the backend never issued.
 */
package com.netflix.games.messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.SignedInGame;
import com.netflix.games.messaging.deeplinks.DeepLinkConfig;
import com.netflix.games.messaging.deeplinks.DeepLinkContext;
import com.netflix.games.messaging.deeplinks.DeepLinksApi;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The game makes a deep link that carries its payload, and reads the context of a link. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        SignedInGame game = SignedInGame.start();
        // The server is started before signIn, because signIn is handed that server to sign in
        // against.
        backend = BackendServer.start();
        game.signIn(backend);
    }

    @After
    public void stopBackend() {
        backend.close();
        EngineLog.clear();
    }

    /**
     * Waits until the callback has stored a result, then returns it. Only a null reference keeps
     * it waiting, so a result carrying an error counts as an answer just as one carrying data
     * does.
     */
    private static <T> NetflixResult<T> await(AtomicReference<NetflixResult<T>> answer) throws InterruptedException {
        SignedInGame.waitFor("answered", () -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aDeepLinkCarriesItsPayloadAndAnUnknownOneIsNotFound() throws Exception {
        DeepLinksApi deepLinks = NetflixGames.getInstance().getDeepLinksApi();
        byte[] payload = "level=7".getBytes(StandardCharsets.UTF_8);
        AtomicReference<NetflixResult<URL>> created = new AtomicReference<>();
        deepLinks.createDeepLink(new DeepLinkConfig(payload), created::set);
        URL link = await(created).getData();
        // The assertion's message is the result's error, so a failed creation reports its cause
        // rather than only a null link.
        assertNotNull(String.valueOf(created.get().getError()), link);
        assertEquals(1, backend.links().size());

        AtomicReference<NetflixResult<DeepLinkContext>> read = new AtomicReference<>();
        deepLinks.getDeepLinkContext(link.toString(), read::set);
        DeepLinkContext context = await(read).getData();
        assertArrayEquals(payload, context.getPayload());
        assertEquals(SignedInGame.ME, context.getSendingPlayer().getPlayerId());

        AtomicReference<NetflixResult<DeepLinkContext>> unknown = new AtomicReference<>();
        // A path under /links that the test never created on the backend; the call still answers
        // through its callback, with null data and the error code -9001.
        deepLinks.getDeepLinkContext(backend.url() + "/links/none", unknown::set);
        assertNull(await(unknown).getData());
        assertEquals(-9001, unknown.get().getError().getCode());
    }
}
