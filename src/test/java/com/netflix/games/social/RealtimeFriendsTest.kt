package com.netflix.games.social

import android.app.Application
import com.cymeria.testing.ComposeApplyNotifications
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.standin.EngineLog
import com.netflix.games.social.ui.repo.SocialRepoFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Other players' invitations, acceptances and removals reach the signed-in player over the
 * websocket and change the open friends list without a refresh.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeFriendsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = SocialApp()

    @After
    fun stop() {
        app.backend.close()
        EngineLog.clear()
    }

    /** The players' rows on the screen (their handles), in order. */
    private fun rows(): List<String> = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().mapNotNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.firstOrNull { '#' in it }
    }

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { ComposeApplyNotifications.send(); condition() }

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
        SocialApp.await { backend.realtimeTopics(SocialApp.ME).size == 7 }
        val context = ApplicationProvider.getApplicationContext<Application>()
        SocialActivity.launch(context)
        ActivityScenario.launch<SocialActivity>(shadowOf(context).nextStartedActivity).use {
            until { rows() == listOf("Lin#3333") }
            val fetches = backend.operations().count { it == "CurrentPlayerFriendships" }

            // Kai invites the player: the invitation shows.
            backend.invite("gamer-2", SocialApp.ME)
            until { rows() == listOf("Kai#2222", "Lin#3333") }

            // The player has invited Ola, who accepts: Ola becomes a friend.
            runBlocking { SocialRepoFactory.createSocialRepo().sendFriendRequest("gamer-4") }
            backend.acceptInvitation("gamer-4", SocialApp.ME)
            until { rows() == listOf("Kai#2222", "Lin#3333", "Ola#4444") }

            // Ola starts playing a game: the row names it.
            backend.setPresence("gamer-4", true, 2, "Solitaire")
            until { compose.onAllNodesWithText("Playing Solitaire").fetchSemanticsNodes().isNotEmpty() }

            // Lin ends the friendship: Lin leaves the list.
            backend.removeFriend("gamer-3", SocialApp.ME)
            until { rows() == listOf("Kai#2222", "Ola#4444") }
            assertEquals(fetches, backend.operations().count { it == "CurrentPlayerFriendships" })
        }
    }
}
