package com.netflix.games.social

import android.app.Application
import com.cymeria.testing.ComposeApplyNotifications
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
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
 * The game shows a player's card (the social API's showSocialModal, the project's own sheets);
 * each action on it reaches the backend and the social database, the card shows it done and
 * closes, and opened again it shows the new relationship.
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

    /**
     * Waits for a condition, moving the screen's clock on: a sheet's success mark waits on it
     * before the sheet closes.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                println(compose.onAllNodes(androidx.compose.ui.test.isRoot(), true).printToString(maxDepth = 40))
                println("OPS " + backend.operations())
                throw AssertionError("condition not met in 20 s")
            }
            compose.mainClock.advanceTimeBy(100)
            // Compose's static main-thread dispatcher of state changes can have stopped in an earlier test.
            ComposeApplyNotifications.send()
        }
    }

    private fun shown(tag: String) = runCatching { compose.onNodeWithTag(tag).assertExists() }.isSuccess

    private fun text(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun tap(tag: String) {
        until { runCatching { compose.onNodeWithTag(tag).assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag(tag).performClick()
    }

    private fun stored(playerId: String) = runBlocking { SocialApp.social().socialDatabaseManager.getEntry(SocialApp.ME, playerId)?.relationship }

    /** Whether the card's flow has ended (its activity finishing or gone). */
    private fun ended(card: ActivityScenario<InGameSocialActivity>) =
        card.state == Lifecycle.State.DESTROYED || runCatching { var finishing = false; card.onActivity { finishing = it.isFinishing }; finishing }.getOrDefault(true)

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

        // Invite: the card shows it done and closes; opened again, it shows the invitation sent.
        openCard("gamer-2").use { card ->
            until { text("Kai#2222") && text("Send friend invite") }
            tap(PRIMARY)
            until { ended(card) }
        }
        assertEquals("SENT_FRIEND_INVITE", backend.friendshipStatus(SocialApp.ME, "gamer-2"))
        assertEquals(SocialRelationship.OUTGOING_INVITE, stored("gamer-2"))
        openCard("gamer-2").use { card ->
            until { text("Invite sent") }
            // Kai accepts on their device: the open card follows.
            backend.acceptInvitation("gamer-2", SocialApp.ME)
            until { stored("gamer-2") == SocialRelationship.CONNECTED && text("Friend") && !shown(PRIMARY) }
            tap(MENU)
            tap(MENU_ITEM_1)
            until { ended(card) }
        }
        assertEquals("NONE", backend.friendshipStatus(SocialApp.ME, "gamer-2"))
        assertEquals(SocialRelationship.NONE, stored("gamer-2"))

        // Block from the menu, through its confirmation; then unblock from the card.
        openCard("gamer-2").use { card ->
            tap(MENU)
            tap(MENU_ITEM_1)
            until { shown("test_tag_block_confirmation_bottom_sheet") && text("Block player?") }
            tap(PRIMARY)
            until { ended(card) }
        }
        assertTrue(backend.blocks(SocialApp.ME, "gamer-2"))
        assertEquals(SocialRelationship.BLOCKED, stored("gamer-2"))
        openCard("gamer-2").use { card ->
            until { text("Blocked player") }
            tap(PRIMARY)
            until { ended(card) }
        }
        assertTrue(!backend.blocks(SocialApp.ME, "gamer-2"))

        // Report, with a reason and a word.
        openCard("gamer-2").use { card ->
            until { text("Send friend invite") }
            tap(MENU)
            tap("test_tag_manage_relationship_bottom_sheet_dropdown_item2")
            tap("test_tag_report_confirmation_bottom_sheet_option2")
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("test_tag_report_confirmation_bottom_sheet_additional_info")) or
                (hasSetTextAction() and hasTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"))).performTextInput("rude")
            tap(PRIMARY)
            until { ended(card) }
        }
        assertEquals(1, backend.playerReports().size)
        assertTrue(backend.playerReports()[0], backend.playerReports()[0].startsWith("${SocialApp.ME} reported gamer-2"))

        // Lin's invitation: accepted from the card; a second one declined.
        backend.invite("gamer-3", SocialApp.ME)
        openCard("gamer-3").use { card ->
            until { text("Sent you a friend invite") }
            tap(PRIMARY)
            until { ended(card) }
        }
        assertEquals("FRIENDS", backend.friendshipStatus(SocialApp.ME, "gamer-3"))
        assertEquals(SocialRelationship.CONNECTED, stored("gamer-3"))
        backend.removeFriend("gamer-3", SocialApp.ME)
        backend.invite("gamer-3", SocialApp.ME)
        openCard("gamer-3").use { card ->
            until { text("Decline") }
            tap("test_tag_socials_bottom_sheet_secondary")
            until { ended(card) }
        }
        assertEquals("NONE", backend.friendshipStatus(SocialApp.ME, "gamer-3"))
        assertEquals(SocialRelationship.NONE, stored("gamer-3"))
    }

    @Test
    fun theGamesBlockAndReportConfirmationsEndWithTheirSheet() {
        backend.enableSocial("SOCIAL_MODE_LITE")
        backend.addPublicUser("gamer-2", "Kai#2222")
        app.start(true)
        SocialApp.await { SocialApp.social().isSocialEnabled() }

        // The game's block: the confirmation, whose block ends the flow.
        openCard("gamer-2") { it.showBlockPlayerModal("gamer-2") }.use { card ->
            until { text("Block player?") }
            tap(PRIMARY)
            until { ended(card) }
        }
        assertTrue(backend.blocks(SocialApp.ME, "gamer-2"))
        // The game's report: its cancel ends the flow too, and nothing is reported.
        openCard("gamer-2") { it.showReportPlayerModal("gamer-2") }.use { card ->
            until { text("Report player") }
            tap("test_tag_socials_bottom_sheet_secondary")
            until { ended(card) }
        }
        assertEquals(0, backend.playerReports().size)
    }

    private companion object {
        const val PRIMARY = "test_tag_socials_bottom_sheet_primary"
        const val MENU = "test_tag_manage_relationship_bottom_sheet_open"
        const val MENU_ITEM_1 = "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
    }
}
