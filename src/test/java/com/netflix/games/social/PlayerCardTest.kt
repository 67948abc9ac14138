package com.netflix.games.social

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.standin.EngineLog
import com.netflix.games.social.db.SocialRelationship
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game shows a player's card (the social API's showSocialModal); each action on it reaches the
 * backend and the social database, and the card shows the new relationship.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = SocialApp()
    private val backend get() = app.backend

    @After
    fun stop() {
        backend.close()
        EngineLog.clear()
    }

    private fun until(condition: () -> Boolean) = try {
        compose.waitUntil(20_000) { condition() }
    } catch (e: Throwable) {
        println(compose.onAllNodes(androidx.compose.ui.test.isRoot(), true).printToString(maxDepth = 40))
        println("OPS " + backend.operations())
        throw e
    }

    private fun shown(tag: String) = runCatching { compose.onNodeWithTag(tag).assertExists() }.isSuccess

    private fun text(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun tap(tag: String) {
        until { runCatching { compose.onNodeWithTag(tag).assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag(tag).performClick()
    }

    private fun stored(playerId: String) = runBlocking { SocialApp.social().socialDatabaseManager.getEntry(SocialApp.ME, playerId)?.relationship }

    /** The game asks for the card; the card's screen is the activity that it starts. */
    private fun openCard(playerId: String, show: (SocialApi) -> Unit = { it.showSocialModal(playerId) }): ActivityScenario<InGameSocialActivity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        show(app.sdk.social)
        SocialApp.await { shadowOf(context).peekNextStartedActivity() != null }
        return ActivityScenario.launch(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun actionsOnAPlayersCard() {
        backend.enableSocial("SOCIAL_MODE_LITE")
        backend.addPublicUser("gamer-2", "Kai#2222")
        backend.addPublicUser("gamer-3", "Lin#3333")
        app.start(true)
        SocialApp.await { SocialApp.social().isSocialEnabled() }

        openCard("gamer-2").use {
            // Invite; Kai accepts on their device; then remove.
            tap("social_action_INVITE")
            until { text("Friend invite sent") }
            assertEquals("SENT_FRIEND_INVITE", backend.friendshipStatus(SocialApp.ME, "gamer-2"))
            assertEquals(SocialRelationship.OUTGOING_INVITE, stored("gamer-2"))
            backend.acceptInvitation("gamer-2", SocialApp.ME)
            until { stored("gamer-2") == SocialRelationship.CONNECTED && text("Friends") }
            tap("social_manage_relationship")
            tap("social_action_REMOVE_FRIEND")
            until { shown("social_action_INVITE") }
            assertEquals("NONE", backend.friendshipStatus(SocialApp.ME, "gamer-2"))
            assertEquals(SocialRelationship.NONE, stored("gamer-2"))

            // Block, then unblock.
            tap("social_manage_relationship")
            tap("social_open_block")
            tap("social_action_BLOCK")
            until { text("Blocked") }
            assertTrue(backend.blocks(SocialApp.ME, "gamer-2"))
            assertEquals(SocialRelationship.BLOCKED, stored("gamer-2"))
            tap("social_action_UNBLOCK")
            until { shown("social_action_INVITE") }
            assertTrue(!backend.blocks(SocialApp.ME, "gamer-2"))

            // Report.
            tap("social_manage_relationship")
            tap("social_open_report")
            tap("social_report_behavior")
            tap("social_action_REPORT")
            tap("social_report_done")
            assertEquals(1, backend.playerReports().size)
            assertTrue(backend.playerReports()[0], backend.playerReports()[0].startsWith("${SocialApp.ME} reported gamer-2"))
        }

        // Lin's invitation: accepted from the card; a second one declined.
        backend.invite("gamer-3", SocialApp.ME)
        openCard("gamer-3").use {
            until { text("Sent you a friend invite") }
            tap("social_action_ACCEPT_INVITE")
            until { text("Friends") && stored("gamer-3") == SocialRelationship.CONNECTED }
            assertEquals("FRIENDS", backend.friendshipStatus(SocialApp.ME, "gamer-3"))
            backend.removeFriend("gamer-3", SocialApp.ME)
            backend.invite("gamer-3", SocialApp.ME)
        }
        openCard("gamer-3").use {
            tap("social_action_DECLINE_INVITE")
            until { shown("social_action_INVITE") }
            assertEquals("NONE", backend.friendshipStatus(SocialApp.ME, "gamer-3"))
            assertEquals(SocialRelationship.NONE, stored("gamer-3"))
        }
    }
}
