package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.util.ActivityUtils

class PlayerGateDialogActivity : SdkBaseActivity() {

    companion object {
        private fun Context.openMenuSettings() {
            MenuActivity.startMenuSettingsActivity(
                context = this,
                netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("menuSettingsActivity")
            )
        }

        private fun launch(
            context: Context,
            gateLocation: PlayerGateLocation,
            netflixActivitySessionKey: String,
            newTask: Boolean
        ) {
            // Starting an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. Assigning flags replaces any flags set earlier.
            val intent = Intent(context, PlayerGateDialogActivity::class.java)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // This key must match the one the gateLocation getter reads back from the intent.
            intent.putExtra("PlayerGateDialogActivity_player_gate_location", gateLocation)
            // The waiter uses this same session key, so the result this activity reports at finish
            // reaches the matching wait.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }

        /**
         * Opens the menu settings, behind the parental gate when the gate is enabled
         * for the given location.
         *
         * @see showParentalGateAndWaitForResult
         */
        suspend fun showIfConfigured(
            context: Context,
            gateLocation: PlayerGateLocation,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            // Open the settings directly if the gate is not enabled for this location
            if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isLocationEnabled(gateLocation)) {
                // No gate activity is launched here, so there is no result to wait for.
                context.openMenuSettings()
                return // No need to wait
            }

            // Otherwise show the parental gate first
            if (ParentalGateResult.Passed == showParentalGateAndWaitForResult(
                    context,
                    gateLocation,
                    netflixActivitySessionKey,
                    newTask
                )
            ) {
                // Gate test passed - launch settings
                context.openMenuSettings()
            }

            // If gate test failed - do nothing
        }

        /**
         * Launches the player gate activity and waits for its result. Any result other than
         * a finished parental gate counts as failed.
         *
         * @param context the activity context
         * @param gateLocation the location where the player gate is being requested
         * @param netflixActivitySessionKey the session key for the activity result
         * @param newTask whether to start a new task
         */
        suspend fun showParentalGateAndWaitForResult(
            context: Context,
            gateLocation: PlayerGateLocation,
            netflixActivitySessionKey: String,
            newTask: Boolean = false
        ): ParentalGateResult {
            // Only an EndParentalGate result is kept. Anything else, such as EndUiFlow when the
            // activity closes with no gate outcome, becomes null.
            val result = NetflixActivityResultHolder.waitForNetflixActivityResult(netflixActivitySessionKey) {
                launch(
                    context = context,
                    gateLocation = gateLocation,
                    netflixActivitySessionKey = netflixActivitySessionKey,
                    newTask = newTask
                )
            } as? NetflixActivityResult.EndParentalGate
            // A null or non-gate result counts as Failed, so the caller only gets Passed from an
            // explicit validation.
            return result?.result ?: ParentalGateResult.Failed
        }
    }

    private var gateResult: NetflixActivityResult? = null

    /**
     * The extra is read again on every access. If it is missing or has another type, IN_GAME_MENU
     * is used.
     */
    private val gateLocation: PlayerGateLocation
        get() = intent.getSerializableExtra("PlayerGateDialogActivity_player_gate_location") as? PlayerGateLocation
            ?: PlayerGateLocation.IN_GAME_MENU

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.Unknown

    /**
     * gateResult stays null until a gate callback runs. A back press or any other finish reports
     * EndUiFlow, which the waiting caller treats as Failed.
     */
    override val netflixActivityResult: NetflixActivityResult
        get() = gateResult ?: NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.parentalControlsModal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.onActivityCreated(this)

        val gateLocation = gateLocation
        // Each callback stores gateResult before calling finish(), so netflixActivityResult
        // carries the outcome when the activity ends.
        PlayerGateDialog.showIfConfigured(
            fragmentManager = supportFragmentManager,
            gateLocation = gateLocation,
            null,
            onAttemptsExhausted = {
                gateResult = NetflixActivityResult.EndParentalGate(ParentalGateResult.Failed)
                finish()
            },
            onBirthYearValidated = {
                gateResult = NetflixActivityResult.EndParentalGate(ParentalGateResult.Passed)
                finish()
            }
        )
    }

    override fun trackingInfo(): TrackingInfo {
        return gateLocation.toTrackingInfo()
    }
}
