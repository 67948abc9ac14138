package com.netflix.games.social

import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.standin.EngineLog
import com.netflix.cl.Logger
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SocialJsBridge
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * With the web-view social experience, the social controller sets the backend stand-in's page up
 * in the background, and the game's social calls open the web-view screen on it: a page that does
 * not answer is set up three times and fails; the screen opened then sets it up afresh (that reset
 * is the first of its two retries), then the setup's error shows; a page that answers gets the
 * gameplay session and shows the view asked for, and an error that it reports then shows alone.
 */
@RunWith(RobolectricTestRunner::class)
class SocialWebViewTest {
    private val app = SocialApp()
    private val backend get() = app.backend

    @After
    fun stop() {
        backend.close()
        EngineLog.clear()
    }

    private fun tokens() = backend.autoLoginTokens().filter { it.startsWith("WEBVIEW_MOBILE_GAME:") }

    private fun openCard(playerId: String): ActivityScenario<SocialWebViewActivity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        app.sdk.social.showSocialModal(playerId)
        SocialApp.await { shadowOf(context).peekNextStartedActivity() != null }
        return ActivityScenario.launch(shadowOf(context).nextStartedActivity)
    }

    private fun webView(scenario: ActivityScenario<SocialWebViewActivity>): WebView {
        var view: WebView? = null
        scenario.onActivity { view = it.findViewById(R.id.social_webview) }
        return view!!
    }

    private fun finishing(scenario: ActivityScenario<SocialWebViewActivity>): Boolean {
        var activity: SocialWebViewActivity? = null
        runCatching { scenario.onActivity { activity = it } }
        return activity?.isFinishing != false
    }

    @Test
    fun theWebViewScreenOnTheStandInsPage() {
        backend.enableSocial("SOCIAL_MODE_FULL")
        @Suppress("UNCHECKED_CAST")
        (backend.sdkConfig()["androidSdkConfig"] as MutableMap<String, Any>)["webViewConfig"] =
            mapOf("backgroundSetupTimeout" to 1, "openViewSetupTimeout" to 1, "openViewTimeout" to 2)
        backend.addPublicUser("gamer-2", "Kai#2222")
        app.start(true)
        SocialApp.await { SocialApp.social().isSocialEnabled() && SocialUtils.useWebViewSocial }

        // The page does not answer: the background setup and its two retries time out; the screen
        // sets it up again twice, then the error shows.
        SocialApp.await { SocialApp.social().webViewBuilder?.bridgeStatus?.value == BridgeStatus.ERROR }
        assertEquals(3, tokens().size)
        openCard("gamer-2").use { scenario ->
            SocialApp.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals(5, tokens().size)
            val loaded = shadowOf(webView(scenario)).lastLoadedUrl
            assertTrue(loaded, loaded.startsWith(backend.socialWebViewUrl() + "?"))
            assertTrue(loaded, loaded.contains("nftoken=" + tokens().last().substringAfter(':')))
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(shadowOf(dialog).message.toString(), shadowOf(dialog).message.toString().contains("NGP-2-8007"))
            // The failure reached client logging through the web-view logger.
            Logger.flush()
            SocialApp.await { backend.logUploads().toString().contains("game.webview.ErrorOccurred") }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            SocialApp.await { finishing(scenario) }
        }
        // The stand-in serves the page the web view was given.
        val page = URL(backend.socialWebViewUrl()).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.bufferedReader().readText().contains("nfandroidBridge"))

        // The page answers (as its script does): the view asked for shows; back ends it.
        openCard("gamer-2").use { scenario ->
            val web = webView(scenario)
            SocialApp.await { shadowOf(web).getJavascriptInterface("nfandroid") is SocialJsBridge }
            val bridge = shadowOf(web).getJavascriptInterface("nfandroid") as SocialJsBridge
            bridge.postMessage("""{"type":"bridgeReady"}""")
            SocialApp.await { shadowOf(web).lastEvaluatedJavascript?.contains("gameplaySession") == true }
            bridge.postMessage("""{"type":"ready"}""")
            SocialApp.await { shadowOf(web).lastEvaluatedJavascript?.contains("showView") == true }
            assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(""""view":"playerAction","playerId":"gamer-2""""))
            bridge.postMessage("""{"type":"loaded"}""")
            SocialApp.await { web.visibility == View.VISIBLE }
            bridge.postMessage("""{"type":"stop"}""")
            SocialApp.await { finishing(scenario) }
        }
        // The page fails after the view was asked for: its error shows, and no timeout follows it.
        openCard("gamer-2").use { scenario ->
            val web = webView(scenario)
            SocialApp.await { shadowOf(web).getJavascriptInterface("nfandroid") is SocialJsBridge }
            (shadowOf(web).getJavascriptInterface("nfandroid") as SocialJsBridge).postMessage("""{"type":"unrecoverableError"}""")
            SocialApp.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val timeoutsOver = System.currentTimeMillis() + 3000
            SocialApp.await { System.currentTimeMillis() > timeoutsOver }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(shadowOf(dialog).message.toString(), shadowOf(dialog).message.toString().contains("NGP-2-8001"))
        }
        assertTrue(backend.socialPageRequests().isEmpty() || backend.socialPageRequests().all { it.startsWith("/games/webview/") })
    }
}
