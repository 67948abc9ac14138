package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView

import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.service.logging.ErrorLogger

import java.io.UnsupportedEncodingException

object WebViewUtils {

    /**
     * Remote debugging is switched on only when the app is flagged debuggable; otherwise the
     * setting is left untouched.
     */
    fun enableWebDebugging(context: Context) {
        val isDebuggable = (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun applySecureSettings(settings: WebSettings) {
        // JavaScript is the only capability turned on; zoom, popups, file and content access, and
        // form and password saving are off.
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            setSupportZoom(false)
            builtInZoomControls = false
            allowFileAccess = false
            setAllowUniversalAccessFromFileURLs(false)
            setSupportMultipleWindows(false)
            setAllowContentAccess(false)
            setSaveFormData(false)
            savePassword = false
        }
    }

    fun rootUrl(context: Context) = "${baseUrl(context)}/"

    fun accountLiteUrl(context: Context) = "${baseUrl(context)}/youraccountlite"

    /**
     * A null environment falls back to the production host.
     */
    private fun baseUrl(context: Context): String =
        when (BuildEnvironment.current(context)) {
            Environment.INT,
            Environment.TEST,
            -> "https://develop.test.web.streaming.example"
            Environment.STAGING -> "https://develop.staging.web.streaming.example"
            Environment.PROD, null -> "https://www.streaming.example"
        }

    @Suppress("LongParameterList")
    fun buildUrl(
        url: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        includeSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null,
        reserved: String? = null,
        gameplaySessionId: String? = null,
    ): String {
        val uri = Uri.parse(url)
        // Parameters are appended, never replaced, so a url that already carries one of these keys
        // ends up with it twice.
        val builder = uri.buildUpon()
        try {
            if (includeSource) {
                builder.appendQueryParameter("netflixsource", "android")
            }
            builder.appendQueryParameter("inapp", inApp.toString())
            // Null arguments are skipped; inapp and sdkversion are always added.
            nfToken?.let {
                builder.appendQueryParameter("nftoken", it)
            }
            gameplaySessionId?.let {
                builder.appendQueryParameter("gameplaySessionId", it)
            }
            esn?.let {
                builder.appendQueryParameter("esn", it)
            }
            gameId?.let {
                builder.appendQueryParameter("gameid", it)
            }
            appVersion?.let {
                builder.appendQueryParameter("appversion", it)
            }
            builder.appendQueryParameter("sdkversion", "1.9.1+22.58313aa1")
        } catch (e: UnsupportedEncodingException) {
            // should not happen
            ErrorLogger.logHandledException(Throwable("should not happen", e))
        }
        return builder.build().toString()
    }

    /** A web view of the SDK's own pages: the secure settings, with the page's storage on. */
    fun initializeIfNeeded(settings: WebSettings) {
        applySecureSettings(settings)
        settings.domStorageEnabled = true
    }

    /** A page of the SDK's web views with the auto-login token and the gameplay session (vn). */
    fun appendQueryParams(url: String, token: String?, embedded: Boolean, vn: String?): String =
        buildUrl(url, nfToken = token, inApp = !embedded, gameplaySessionId = vn)
}
