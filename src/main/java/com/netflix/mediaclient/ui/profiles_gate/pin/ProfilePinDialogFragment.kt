/*
 * Shows a PIN field that submits by itself once four characters are entered, switching to the
 * profile whose guid newInstance stored in the arguments. Success dismisses the dialog and calls
 * the gate activity's onProfileSelected. Failure shows the error icon and message and clears the
 * field for another try.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding
import kotlinx.coroutines.launch

/** Asks for a locked profile's PIN and switches to the profile with it. */
class ProfilePinDialogFragment : NetflixDialogFragment() {
    private lateinit var binding: PinDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinDialogBinding.inflate(inflater, container)
        // Submits only when the length is exactly 4; clearing the field after a failure fires this
        // again with length 0, so it does not resubmit.
        binding.pinInput.doAfterTextChanged { pin ->
            if (pin?.length == PIN_LENGTH) submit(pin.toString())
        }
        return binding.root
    }

    private fun submit(pin: String) {
        val profileGuid = requireArguments().getString(ARG_PROFILE_GUID)
        // With no user agent it returns before the spinner shows, so nothing visible happens.
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java) ?: return
        binding.dialogPinProgressSpinner.visibility = View.VISIBLE
        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
        // while the switch runs.
        lifecycleScope.launch {
            val result = userAgent.selectProfile(profileGuid, pin)
            binding.dialogPinProgressSpinner.visibility = View.GONE
            if (result.status.isSuccess) {
                // Dismisses first, then tells the hosting gate activity; a host of any other type
                // gets no callback.
                dismiss()
                (activity as? ProfilesGateActivity)?.onProfileSelected()
            } else {
                binding.pinIcInputError.visibility = View.VISIBLE
                binding.pinMessage.setText(R.string.profile_pin_incorrect)
                binding.pinInput.text = null
            }
        }
    }

    companion object {
        private const val ARG_PROFILE_GUID = "profileGuid"
        private const val PIN_LENGTH = 4

        /**
         * Stores the guid in the arguments, which is where submit reads it from.
         */
        fun newInstance(profileGuid: String) = ProfilePinDialogFragment().apply {
            arguments = bundleOf(ARG_PROFILE_GUID to profileGuid)
        }
    }
}
