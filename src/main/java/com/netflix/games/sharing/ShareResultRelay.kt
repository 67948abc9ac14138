package com.netflix.games.sharing

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.sharing.ShareResult

/** What a share sheet shares: a message and a link. */
data class ShareModalConfig(val message: String, val url: String)

/** Passes on how a share ended (or the error that stopped it), how long it took, and its transaction. */
interface ShareResultRelay {
    fun relayShareResult(
        result: ShareResult? = null,
        errorMessage: String? = null,
        latencyMillis: Long,
        transactionId: String,
    )
}

/** Relays share results to the SDK's log. */
class DefaultShareResultRelay : ShareResultRelay {
    override fun relayShareResult(result: ShareResult?, errorMessage: String?, latencyMillis: Long, transactionId: String) {
        Log.debug(TAG, "Share $transactionId ended after $latencyMillis ms: ${result ?: "error $errorMessage"}")
    }

    private companion object {
        const val TAG = "nf_share"
    }
}
