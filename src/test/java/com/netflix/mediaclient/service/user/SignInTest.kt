/*
 * Exercises the user agent's calls directly. Each test gets its own backend, points the SDK's
 * configuration at it, starts the game through the engine bridge and waits for the platform. Calls
 * run as suspend functions on an IO coroutine while the test thread idles the Robolectric main
 * looper, so work posted to the main thread still runs.
 */
package com.netflix.mediaclient.service.user

import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.framework.SgiActivity
import com.cymeria.engine.standin.EngineLog
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The guest account and its transfer to a member, as the SDK's screens ask the user agent for
 * them, after the engine's CheckUserAuth started the SDK. (Through the screens: SignInScreensTest,
 * SwitchProfileTest, HandleAndLanguageTest, ParentalGateTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val backend = BackendServer.start()
    private lateinit var bridge: NetflixSdkActivityComponent

    @Before
    fun start() {
        // Without this base URL the SDK cannot start; SdkScreensTest expects error code -80 in
        // that case.
        PreferenceUtils.putString(ApplicationProvider.getApplicationContext(), ConfigurationAgent.BASE_URL_SETTING, backend.url())
        backend.addAccount("mei@example.com", "secret", "Mei", "Kai")
        startGame()
    }

    @After
    fun stop() = backend.close()

    /** The engine starts the SDK (a new process) and checks the user. */
    private fun startGame() {
        val cached = NetflixSdkProvider::class.java.getDeclaredField("sSdkComponentProvider")
        cached.isAccessible = true
        // Clears the static provider field so the start below behaves as in a new process.
        cached.set(null, null)
        val activity = Robolectric.buildActivity(SgiActivity::class.java).setup().get()
        activity.InitializeActivityComponent(BRIDGE, true)
        bridge = activity.GetActivityComponent(BRIDGE) as NetflixSdkActivityComponent
        assertTrue(bridge.Startup(77))
        EngineLog.clear()
        bridge.CheckUserAuth()
        // Waits until JSONException() on the platform property returns true, polling as idleUntil
        // does.
        idleUntil { NetflixPlatformProvider.netflixPlatformProperty!!.JSONException() }
    }

    private val userAgent: UserAgent
        get() = NetflixPlatformProvider.netflixPlatformProperty!!.AuthFailureError().getAgent(UserAgent::class.java)!!

    /**
     * Tests the condition before each round, so an already-true condition costs no idling; after
     * 2000 rounds of 10 ms, about 20 seconds, the final assertTrue fails the test.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Runs a call of the user agent as the screens do, off the main thread, and waits for it. */
    private fun <T> call(block: suspend UserAgent.() -> T): T {
        // Dispatchers.IO keeps the call off the test thread, which is Robolectric's main thread
        // and must stay free to idle the main looper while the call runs.
        val result = CoroutineScope(Dispatchers.IO).async { userAgent.block() }
        idleUntil { result.isCompleted }
        // getCompleted is an opt-in coroutines API; it returns the value or rethrows the exception
        // the call ended with.
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    @Test
    fun aGuestPlaysAndLaterKeepsItsProgressWithAMember() {
        val step = call {
            // Turns the signup callback into a Boolean: success resumes with true, failure with
            // false, so a failed step reaches the assertion instead of hanging.
            kotlinx.coroutines.suspendCancellableCoroutine { done ->
                signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
                    override fun onSignupStepSuccess(flowState: com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState?) = done.resumeWith(Result.success(true))
                    override fun onSignupStepFail(status: com.netflix.mediaclient.android.app.Status, flowState: com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState?) = done.resumeWith(Result.success(false))
                })
            }
        }
        assertTrue(step)
        assertEquals(UserType.GUEST, userAgent.userType)
        val guest = userAgent.guestAccountData!!
        // Exactly one guest account exists on the backend, and it is the account the agent now
        // reports.
        assertEquals(backend.guestAccounts(), listOf(userAgent.accountGuid))

        call { loginUser(LoginParams("mei@example.com", "secret")) }
        call { selectProfile(backend.profileGuid("Kai"), null) }
        val claimed = call { claimGuestAccount(guest.playerId!!, true) }
        assertEquals(guest.playerId, claimed.data)
        assertEquals(listOf(guest.playerId + " -> Kai (kept: guest)"), backend.guestTransfers())
    }

    companion object {
        private const val BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent"
    }
}
