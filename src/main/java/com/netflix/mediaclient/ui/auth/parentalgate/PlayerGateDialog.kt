package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import org.json.JSONObject

/** The gate's location as client logging's tracking info. */
fun PlayerGateLocation.toTrackingInfo(): TrackingInfo = TrackingInfo { JSONObject().put("gateLocation", name) }

/**
 * The parental gate as a dialog: the player types a birth year on the number pad
 * ([PlayerGateUi]); a year inside the configured ages passes, and the gate closes as failed when
 * the tries run out or the player closes it.
 */
class PlayerGateDialog : NetflixDialogFragment() {
    private var onAttemptsExhausted: () -> Unit = {}
    private var onBirthYearValidated: (Int) -> Unit = {}
    private var finished = false
    private lateinit var model: PlayerGateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        current = this
        val config = PlayerGateConfigProvider.getPlayerGateConfigProvider().config ?: previewGateParams
        val listener = object : PlayerGateViewModel.Listener {
            override fun onBirthYearValidated(birthYear: Int) {
                val dialog = current ?: return
                dialog.finish { dialog.onBirthYearValidated(birthYear) }
            }

            override fun onDialogCanceled() {
                val dialog = current ?: return
                dialog.finish { dialog.onAttemptsExhausted() }
            }
        }
        model = ViewModelProvider(this, PlayerGateViewModel.Factory(PlayerGateClImpl(), arguments, config, listener))[PlayerGateViewModel::class.java]
        model.startNavigationLevel(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        model.uiEvent.observe(this) { event ->
            if (event is PlayerGateViewModel.Event.OnDismiss) dismissAllowingStateLoss()
        }
        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { HawkinsTheme { PlayerGateUi(model) } }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        model.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (current === this) current = null
        if (requireActivity().isChangingConfigurations) return
        model.endNavigationLevel(this)
    }

    private fun finish(callback: () -> Unit) {
        if (finished) return
        finished = true
        callback()
    }

    companion object {
        private const val TAG = "PlayerGateDialog"

        /** The dialog currently on screen; the retained model's listener reaches it through here. */
        private var current: PlayerGateDialog? = null

        /**
         * Shows the gate at [gateLocation] (once: a screen created again finds its gate and hands
         * it the new callbacks). [onAttemptsExhausted] runs when the gate closes without a valid
         * year, [onBirthYearValidated] with the year that passed.
         */
        fun showIfConfigured(
            fragmentManager: FragmentManager,
            gateLocation: PlayerGateLocation,
            appView: AppView?,
            onAttemptsExhausted: () -> Unit,
            onBirthYearValidated: (Int) -> Unit,
        ) {
            val dialog = fragmentManager.findFragmentByTag(TAG) as? PlayerGateDialog
                ?: PlayerGateDialog().apply {
                    arguments = bundleOf(
                        "PlayerGateDialog_app_view" to (appView ?: AppView.parentalControlsModal),
                        "PlayerGateDialog_player_gate_location" to gateLocation,
                    )
                    isCancelable = true
                    show(fragmentManager, TAG)
                }
            dialog.onAttemptsExhausted = onAttemptsExhausted
            dialog.onBirthYearValidated = onBirthYearValidated
        }
    }
}
