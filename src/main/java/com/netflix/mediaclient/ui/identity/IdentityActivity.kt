package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import kotlinx.coroutines.launch

/** The game handle of the current profile: the player enters one and it is set on the server. */
class IdentityActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.UNKNOWN

    private lateinit var binding: IdentityFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)
        val profile = userAgent?.currentProfile
        if (profile == null) {
            finish()
            return
        }
        binding = IdentityFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        binding.handleToolbar.setNavigationOnClickListener { finish() }
        binding.profileAvatar.avatar.showImage(profile.avatarUrl)
        binding.profileAvatar.profileName.text = profile.profileName
        binding.profileAvatar.profileHandle.text = profile.fullHandle
        binding.handleInputField.setText(profile.fullHandle?.substringBefore('#'))
        // A player without a handle starts from the one the server suggests.
        if (profile.fullHandle.isNullOrEmpty()) {
            lifecycleScope.launch {
                val suggested = suggestHandle() ?: return@launch
                if (binding.handleInputField.text.isNullOrEmpty()) {
                    binding.handleInputField.setText(suggested)
                    binding.handleHelperText.setText(R.string.identity_handle_suggested)
                }
            }
        }
        binding.handleInputField.doAfterTextChanged {
            binding.handleTextCounter.text = getString(R.string.identity_handle_counter, it?.length ?: 0, MAX_HANDLE_LENGTH)
        }
        binding.handleCreationButton.setOnClickListener {
            val handle = binding.handleInputField.text?.toString()?.trim().orEmpty()
            if (handle.isEmpty()) return@setOnClickListener
            binding.loadingIndicator.visibility = View.VISIBLE
            lifecycleScope.launch {
                val result = userAgent.setHandle(handle)
                binding.loadingIndicator.visibility = View.GONE
                if (result.status == SetHandleStatus.Ok) {
                    finish()
                } else {
                    binding.handleHelperText.setText(R.string.identity_handle_error)
                }
            }
        }
    }

    companion object {
        private const val MAX_HANDLE_LENGTH = 16

        /** Opens the screen; with [netflixActivitySessionKey] its caller waits until the player leaves it. */
        fun startIdentityCreationActivity(activity: Activity, netflixActivitySessionKey: String? = null) {
            val intent = Intent(activity, IdentityActivity::class.java)
            netflixActivitySessionKey?.let { NetflixActivity.addNetflixActivitySessionKey(intent, it) }
            activity.startActivity(intent)
        }
    }
}
