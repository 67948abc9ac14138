/*
 * Drives the friends hub through the Compose test rule, inside an activity launched from the
 * menu's friends event. The backend is seeded with six public players, two friends with presence,
 * an incoming invitation, a suggestion and a block. The until helper polls a condition for up to
 * 20 seconds, sending Compose apply notifications on each poll, and prints the semantics tree
 * before rethrowing on timeout. Rows are read as the first text containing '#' on each clickable
 * node, so player rows come out as handles in screen order. The single test walks the friends tab,
 * the add-friends view with its handle search, the blocked tab and a friend's card.
 */
package com.netflix.games.social

import android.content.Intent
import com.cymeria.testing.ComposeApplyNotifications
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.cymeria.engine.standin.EngineLog
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config

/**
 * The friends hub, opened from the menu: friends (online first) and received invitations, adding friends by handle and
 * from the suggestions, and the blocked players; a friend's card opens over the list.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the friends list's add-friends button and all its rows.
@Config(qualifiers = "h800dp")
class FriendsHubTest {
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
     * On a timeout, the whole unmerged semantics tree is printed before the failure is rethrown,
     * so the log shows what the screen held.
     */
    private fun until(condition: () -> Boolean) = try {
        compose.waitUntil(20_000) { ComposeApplyNotifications.send(); condition() }
    } catch (e: Throwable) {
        println(compose.onAllNodes(androidx.compose.ui.test.isRoot(), true).printToString(maxDepth = 40))
        throw e
    }

    /**
     * Checks once, without waiting, whether a node with the tag exists; a failed assertion becomes
     * false.
     */
    private fun shown(tag: String) = runCatching { compose.onNodeWithTag(tag).assertExists() }.isSuccess

    private fun tap(tag: String) = tap(SemanticsMatcher.expectValue(SemanticsProperties.TestTag, tag))

    /**
     * Waits until exactly one matching node exists and is enabled before clicking, since onNode
     * fails on zero or several matches.
     */
    private fun tap(matcher: SemanticsMatcher) {
        until { runCatching { compose.onNode(matcher).assertIsEnabled() }.isSuccess }
        compose.onNode(matcher).performClick()
    }

    /** A row's button, found by its description, on the row of the player with [handle]. */
    private fun button(description: String, handle: String) =
        hasContentDescription(description) and hasAnyAncestor(hasText(handle, substring = true))

    /** The players' rows on the screen (their handles), in order. */
    private fun rows(): List<String> = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().mapNotNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.firstOrNull { '#' in it }
    }

    @Test
    fun friendsInvitesAddingAndBlockedPlayers() {
        backend.enableSocial("SOCIAL_MODE_LITE")
        for ((id, handle) in listOf("gamer-2" to "Kai#2222", "gamer-3" to "Lin#3333", "gamer-4" to "Ola#4444",
                "gamer-5" to "Zed#5555", "gamer-6" to "Bo#6666", "gamer-7" to "Abe#7777")) {
            backend.addPublicUser(id, handle)
        }
        // Each friendship is made as an invitation from the friend that the test player then
        // accepts.
        for (friend in listOf("gamer-2", "gamer-7")) {
            backend.invite(friend, SocialApp.ME)
            backend.acceptInvitation(SocialApp.ME, friend)
        }
        // Both friends are online, each playing a different game, which the hub shows as Playing
        // text on their rows.
        backend.setPresence("gamer-2", true, 1, "Mahjong")
        backend.setPresence("gamer-7", true, 2, "Solitaire")
        backend.invite("gamer-3", SocialApp.ME)
        backend.suggestFriends(SocialApp.ME, "gamer-4")
        backend.block(SocialApp.ME, "gamer-6")
        app.start(true)
        // Social must be enabled before the hub is launched.
        SocialApp.await { SocialApp.social().isSocialEnabled() }

        ActivityScenario.launch<SocialActivity>(app.fromMenu(MenuUiEvent.MenuItemFriendsClicked)).use {
            // Invitations first, then friends: online before offline, those playing this game first.
            until { rows() == listOf("Lin#3333", "Kai#2222", "Abe#7777") }
            compose.onNodeWithText("Playing Mahjong").assertExists()
            compose.onNodeWithText("Playing Solitaire").assertExists()
            // Accepting turns Lin from an invitation into an offline friend, which moves Lin to
            // the end, after the two online friends.
            tap(button("Accept", "Lin#3333"))
            until { rows() == listOf("Kai#2222", "Abe#7777", "Lin#3333") }
            assertEquals("FRIENDS", backend.friendshipStatus(SocialApp.ME, "gamer-3"))

            // Adding friends (the friends list's button): by handle (the player found opens on their card), and from
            // the suggestions.
            tap("test_tag_add_friends_button")
            // The add-friends view lists only the one suggested player as a row.
            until { rows() == listOf("Ola#4444") }
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performTextInput("Zed#5555")
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performImeAction()
            var card: Intent? = null
            // Idles the main looper on each poll so the found player's card start gets recorded.
            // The first intent seen is kept, because nextStartedActivity removes it from the
            // queue.
            until { ShadowLooper.idleMainLooper(); card = card ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; card != null }
            assertEquals(InGameSocialActivity::class.java.name, card!!.component!!.className)
            assertEquals("gamer-5", card!!.getStringExtra("InGameSocialActivity.SOCIAL_PLAYER_ID"))
            // The button helper ties the Invite friend button to Ola's row.
            tap(button("Invite friend", "Ola#4444"))
            until { backend.friendshipStatus(SocialApp.ME, "gamer-4") == "SENT_FRIEND_INVITE" }
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performTextClearance()
            // A handle no seeded player has; the field is cleared first because text input would
            // add to what is already there.
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performTextInput("Nobody#0000")
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performImeAction()
            until { runCatching { compose.onNodeWithText("No player has this game handle.").assertExists() }.isSuccess }
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performTextClearance()
            // The test expects this handle to be taken as the signed-in player's own, given the
            // message awaited below.
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performTextInput("Mei#1234")
            compose.onNodeWithTag("test_tag_search_by_handle_input_field").performImeAction()
            until { runCatching { compose.onNodeWithText("That is your own game handle.").assertExists() }.isSuccess }

            // The blocked players.
            tap("social_tab_BLOCKED")
            until { rows() == listOf("Bo#6666") }
            // Only one player is blocked, so exactly one clickable Unblock node matches.
            tap(hasText("Unblock") and hasClickAction())
            until { shown("test_tag_empty_blocked_players") }
            assertTrue(!backend.blocks(SocialApp.ME, "gamer-6"))

            // A friend's row opens their card over the list.
            tap("social_tab_FRIENDS")
            // Substring match, since a row's text holds more than the handle.
            tap(hasText("Kai#2222", substring = true) and hasClickAction())
            until { shown("test_tag_manage_relationship_bottom_sheet_open") }
        }
    }
}
