package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.errors.Origin
import com.netflix.games.social.ui.webview.SocialWebBridge
import com.netflix.games.social.ui.webview.WebViewAlert

/** Where a failure of the social page comes from (the screen calls it WebViewErrorKind). */
typealias ErrorSource = Origin

/** What the web-view screen does next (the screen calls it WebViewEvent). */
sealed interface SocialViewEvent {
    object Loading : SocialViewEvent

    /** Loading takes long: the spinner shows. */
    object ShowSpinner : SocialViewEvent

    /** The view asked for has shown: the spinner hides and the page shows. */
    object Hide : SocialViewEvent

    object Loaded : SocialViewEvent

    object Rendered : SocialViewEvent

    object RenderFailed : SocialViewEvent

    object Close : SocialViewEvent

    object FinishActivities : SocialViewEvent

    object ResetWebView : SocialViewEvent

    object AppInBackground : SocialViewEvent

    object Unavailable : SocialViewEvent

    data class ShowAlert(val alert: WebViewAlert) : SocialViewEvent

    /** The error to show, with its code ([kind]: the setup, the network or the page). */
    data class Error(val errorCode: Int, val kind: ErrorSource) : SocialViewEvent

    data class Failed(val errorCode: Int) : SocialViewEvent
}

/** Makes the web-view screen's view model over the social web view. */
class SocialWebViewViewModelFactory(private val webView: SocialWebBridge) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialWebViewViewModel::class.java)) {
            return SocialWebViewViewModel(webView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
