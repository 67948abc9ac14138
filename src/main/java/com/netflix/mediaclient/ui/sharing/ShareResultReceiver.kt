/*
 * Turns the chooser's result broadcast into a ShareResult and hands it to ShareActivity through
 * the shared companion shareCallback. On API 35 and above it reads the ChooserResult type, which
 * can also report a copy action. On older versions only the chosen component is available, so a
 * broadcast without one counts as Cancelled. ShareActivity sets the callback just before launching
 * the chooser and clears it when finishing, so a broadcast arriving outside that span is only
 * logged.
 */
package com.netflix.mediaclient.ui.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.chooser.ChooserResult
import com.netflix.mediaclient.Log
import androidx.core.content.IntentCompat

/**
 * Receiver of the chooser's result of a share action, keeping track of which target the user picked
 * and passing the resulting [ShareResult] to [shareCallback].
 */
class ShareResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val shareResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val chooserResult =
                intent.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT, ChooserResult::class.java)
            // A missing ChooserResult extra gives a null type, which falls to the else branch and
            // counts as Cancelled.
            when (chooserResult?.type) {
                ChooserResult.CHOOSER_RESULT_COPY -> ShareResult.Copied
                ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT -> {
                    val packageName = chooserResult?.selectedComponent?.packageName
                    if (packageName != null) {
                        ShareResult.Shared(packageName)
                    } else {
                        Log.warn(
                            TAG,
                            "Received result of type CHOOSER_RESULT_SELECTED_COMPONENT with " +
                                "unexpectedly null package name. " +
                                "chooserResult.selectedComponent=${chooserResult?.selectedComponent}",
                        )
                        // Still reported as Shared, so a selected target with no package name is
                        // not counted as a cancellation.
                        ShareResult.Shared("unknown")
                    }
                }
                else -> ShareResult.Cancelled
            }
        } else {
            val chosen = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            val packageName = chosen?.packageName
            if (packageName != null) {
                ShareResult.Shared(packageName)
            } else {
                ShareResult.Cancelled
            }
        }
        // Read once into a local so the null check and the call see the same value of the mutable
        // companion property.
        val cb = shareCallback
        if (cb != null) {
            cb.invoke(shareResult)
        } else {
            Log.warn(
                TAG,
                "ShareResultReceiver received result but callback unexpectedly null. Cannot invoke.",
            )
        }
    }

    companion object {
        private const val TAG = "nf_ShareResultReceiver"

        /**
         * Callback back to [ShareActivity], it is in charge of completing the flow.
         */
        var shareCallback: ((ShareResult) -> Unit)? = null
            set(value) {
                if (value == null) {
                    Log.d(TAG, "Clearing ShareResultReceiver callback")
                } else {
                    Log.d(TAG, "Setting ShareResultReceiver callback")
                }
                field = value
            }
    }
}
