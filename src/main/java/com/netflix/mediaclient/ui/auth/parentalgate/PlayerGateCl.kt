/*
 * Reports the parental gate to logging. Only its presentation becomes a client-logging Presented
 * event, tagged with the gate location. Its closing and each submitted birth year are written only
 * to the local log. The implementation keeps no state between calls.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** Client logging of the parental gate: its showing and closing, and each birth year submitted. */
interface PlayerGateCl {
    fun startNavigationLevel(host: Fragment, appView: AppView?, gateLocation: PlayerGateLocation?)

    fun endNavigationLevel(host: Fragment, appView: AppView?, reason: RenderCompletionReason, dismissed: Boolean)

    fun logSubmitBirthdate(isSuccess: Boolean, gateLocation: PlayerGateLocation?, attemptNumber: Int)
}

class PlayerGateClImpl : PlayerGateCl {
    override fun startNavigationLevel(host: Fragment, appView: AppView?, gateLocation: PlayerGateLocation?) {
        // A null appView falls back to parentalControlsModal. A null location sends null tracking
        // info, and otherwise its name goes in as gateLocation.
        Logger.logEvent(Presented(appView ?: AppView.parentalControlsModal, true, gateLocation?.toTrackingInfo()))
    }

    override fun endNavigationLevel(host: Fragment, appView: AppView?, reason: RenderCompletionReason, dismissed: Boolean) {
        // Closing writes only a local log line and sends nothing to client logging.
        Log.info(TAG, "parental gate ${appView ?: AppView.parentalControlsModal} closed: $reason (dismissed: $dismissed)")
    }

    override fun logSubmitBirthdate(isSuccess: Boolean, gateLocation: PlayerGateLocation?, attemptNumber: Int) {
        // Writes passed or refused with the try number. An absent location prints as null.
        Log.info(TAG, "birth year submitted at $gateLocation: ${if (isSuccess) "passed" else "refused"} (attempt $attemptNumber)")
    }

    private companion object {
        const val TAG = "nf_playerGate"
    }
}
