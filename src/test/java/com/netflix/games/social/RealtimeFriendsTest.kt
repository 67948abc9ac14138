package com.netflix.games.social

import com.cymeria.engine.standin.EngineLog
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Other players' invitations, acceptances and removals reach the signed-in player over the
 * websocket and change the friends list (the social database) without a refresh.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeFriendsTest {
    private val app = SocialApp()

    @After
    fun stop() {
        app.backend.close()
        EngineLog.clear()
    }

    @Test
    fun otherPlayersChangesArePushed() {
        val backend = app.backend
        backend.enableSocial("SOCIAL_MODE_LITE")
        backend.addPublicUser("gamer-2", "Kai#2222")
        backend.addPublicUser("gamer-3", "Lin#3333")
        backend.addPublicUser("gamer-4", "Ola#4444")
        backend.invite("gamer-3", SocialApp.ME)
        backend.acceptInvitation(SocialApp.ME, "gamer-3")
        app.start(true)
        val repo = SocialRepoFactory.createSocialRepo()
        SocialApp.await { backend.realtimeTopics(SocialApp.ME).size == 7 }
        SocialApp.await { friends(repo) == listOf("Lin#3333") }
        val fetches = backend.operations().count { it == "CurrentPlayerFriendships" }

        // Kai invites the player: the invitation arrives.
        backend.invite("gamer-2", SocialApp.ME)
        SocialApp.await { names(repo) { it.observeIncomingRequests() } == listOf("Kai#2222") }

        // The player invites Ola, who accepts: Ola becomes a friend.
        runBlocking { repo.sendFriendRequest("gamer-4") }
        assertEquals("SENT_FRIEND_INVITE", backend.friendshipStatus(SocialApp.ME, "gamer-4"))
        backend.acceptInvitation("gamer-4", SocialApp.ME)
        SocialApp.await { friends(repo).filterNotNull().sorted() == listOf("Lin#3333", "Ola#4444") }

        // Lin ends the friendship: Lin leaves the list.
        backend.removeFriend("gamer-3", SocialApp.ME)
        SocialApp.await { friends(repo) == listOf("Ola#4444") }
        assertEquals(fetches, backend.operations().count { it == "CurrentPlayerFriendships" })
    }

    private fun friends(repo: SocialRepo) = names(repo) { it.observeFriends() }

    private fun names(repo: SocialRepo, list: (SocialRepo) -> kotlinx.coroutines.flow.Flow<List<com.netflix.games.social.ui.models.SocialPlayer>>) =
        runBlocking { list(repo).first().map { it.name } }
}
