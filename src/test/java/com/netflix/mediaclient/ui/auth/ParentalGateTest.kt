/*
 * Tests the parental gate through the SDK's player-access service. askForTheGate calls
 * showParentalGate on an IO coroutine, then catches the activity it starts from the shadow
 * application's queue of started intents. It builds that activity by hand from the same intent.
 * type presses number-pad buttons by their Compose test tag. closed waits for the screen to
 * finish, destroys it, and only then reads the game's answer from the Deferred.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixResult
import com.netflix.games.SignedInGame
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.nfgsdk.internal.SdkImpl
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The game asks for the parental gate: the player types a birth year on its number pad; a year
 * inside the configured ages (18 to 100) passes, one outside is refused, and after three refused
 * years the gate closes as failed.
 */
@RunWith(RobolectricTestRunner::class)
class ParentalGateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    /**
     * Set in start before each test; signing in needs the backend field, which is built when the
     * instance is.
     */
    private lateinit var game: SignedInGame

    @Before
    fun start() {
        game = SignedInGame.start().signIn(backend)
    }

    @After
    fun stop() = backend.close()

    /** The game's call, as the SDK's player-access API takes it; the gate's screen opens over the game. */
    private fun askForTheGate(): Pair<Deferred<NetflixResult<ParentalGateResult>>, ActivityController<Activity>> {
        // The cast and !! expect the signed-in game's SDK to be an SdkImpl with an access service;
        // the test fails otherwise.
        val access = (game.sdk.netflixSdk as SdkImpl).appContext.accessService!!
        val answer = CoroutineScope(Dispatchers.IO).async { access.showParentalGate() }
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent from the queue, so the first non-null one is kept
        // with ?: and later polls cannot overwrite it.
        SignedInGame.waitFor("the gate's screen") { started = started ?: app.nextStartedActivity; started != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started!!.component!!.className) as Class<Activity>
        return answer to Robolectric.buildActivity(cls, started).setup()
    }

    /**
     * Each character is its own pad button, so "1990" clicks the 1, 9, 9 and 0 buttons in turn.
     * Scrolling first keeps buttons outside the visible area clickable.
     */
    private fun type(year: String) = year.forEach { compose.onNodeWithTag("number_pad_button_$it").performScrollTo().performClick() }

    private fun closed(screen: ActivityController<Activity>, answer: Deferred<NetflixResult<ParentalGateResult>>): ParentalGateResult {
        SignedInGame.waitFor("the gate closes") { screen.get().isFinishing }
        screen.pause().stop().destroy()
        SignedInGame.waitFor("the game's answer") { answer.isCompleted }
        // getCompleted is an experimental coroutines call, hence the suppression. It throws on an
        // unfinished Deferred, which the wait above rules out, and data!! expects a result to be
        // present.
        @Suppress("OPT_IN_USAGE")
        return answer.getCompleted().data!!
    }

    @Test
    fun aBirthYearInsideTheLimitsPassesOneOutsideIsRefusedAndTheTriesRunOut() {
        val (answer, screen) = askForTheGate()
        compose.onNodeWithText("Enter your year of birth").assertExists()
        // 2020 falls outside the allowed ages, so the gate shows its retry text and stays open for
        // another try.
        type("2020")
        compose.onNodeWithText("That didn't work. Try again.").assertExists()
        assertFalse(screen.get().isFinishing)
        type("1990")
        assertEquals(ParentalGateResult.Passed, closed(screen, answer))

        // A second request opens a fresh gate with its own count of tries. Three refused years
        // (too recent, too old, in the future) close it as failed.
        val (again, gate) = askForTheGate()
        type("2020")
        type("1800")
        type("2099")
        assertEquals(ParentalGateResult.Failed, closed(gate, again))
    }

    @Test
    fun theGateTurnedWithTheDeviceStillAnswersTheGame() {
        val (answer, screen) = askForTheGate()
        // Recreating the activity mimics a rotation; the answer must still reach the Deferred
        // created before it.
        screen.recreate()
        type("1990")
        assertEquals(ParentalGateResult.Passed, closed(screen, answer))
    }
}
