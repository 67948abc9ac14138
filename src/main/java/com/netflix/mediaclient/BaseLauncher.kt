package com.netflix.mediaclient

import android.content.Intent
import android.net.Uri

/** A launcher of other apps' pages: logs under its tag, and opens a game's page in the store. */
open class BaseLauncher(val logTag: String) {
    /** The store app's page of a game by its package name. */
    fun getPlayStoreIntent(playStoreId: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$playStoreId"))
}
