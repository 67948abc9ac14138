package com.netflix.mediaclient.ui.sharing

/** How a share sheet ended: shared to an app, the link copied, or cancelled. */
sealed class ShareResult {
    data class Shared(val packageName: String) : ShareResult()

    object Copied : ShareResult()

    object Cancelled : ShareResult()
}
