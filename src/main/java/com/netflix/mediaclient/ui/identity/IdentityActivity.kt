/*
 * Lets the current profile's player choose a game handle and set it on the server. onCreate leaves
 * at once when there is no current profile. Otherwise it fills the profile header, prefills the
 * input with the handle's name part, and wires the length counter and the create button. A player
 * without a handle also gets the server's suggestion, used only while the field is still empty,
 * and, on a first creation only, the introduction pages that showIntroduction lays over the whole
 * screen. The handle is set in the activity's lifecycle scope, and success finishes the activity.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialHandleCardFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialLeaderboardCardFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialSocialCardFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import kotlinx.coroutines.launch

/**
 * The game handle of the current profile: the player enters one and it is set on the server. A
 * player without a handle first meets the handle introduction's pages over it.
 */
class IdentityActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.UNKNOWN

    /**
     * Set only after a current profile is found; when onCreate finishes early, nothing reads it.
     */
    private lateinit var binding: IdentityFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a current profile the screen closes before its layout is inflated.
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
        // Only the part before '#' goes in the field, e.g. "player#1234" gives "player", and a
        // handle without '#' goes in whole.
        binding.handleInputField.setText(profile.fullHandle?.substringBefore('#'))
        // A player without a handle starts from the one the server suggests.
        if (profile.fullHandle.isNullOrEmpty()) {
            // Checking savedInstanceState keeps a recreated activity from adding the introduction
            // again.
            if (savedInstanceState == null) showIntroduction()
            lifecycleScope.launch {
                val suggested = suggestHandle() ?: return@launch
                // This check runs after the request returns, so text the player typed in the
                // meantime is kept.
                if (binding.handleInputField.text.isNullOrEmpty()) {
                    binding.handleInputField.setText(suggested)
                    binding.handleHelperText.setText(R.string.identity_handle_suggested)
                }
            }
        }
        binding.handleInputField.doAfterTextChanged {
            // The counter gets the current length and 16, e.g. 5 typed characters give the
            // arguments 5 and 16.
            binding.handleTextCounter.text = getString(R.string.identity_handle_counter, it?.length ?: 0, MAX_HANDLE_LENGTH)
        }
        binding.handleCreationButton.setOnClickListener {
            // Leading and trailing spaces are dropped, and an empty or blank entry does nothing.
            val handle = binding.handleInputField.text?.toString()?.trim().orEmpty()
            if (handle.isEmpty()) return@setOnClickListener
            binding.loadingIndicator.visibility = View.VISIBLE
            // The indicator hides whatever the result is, and any status other than Ok keeps the
            // screen open with the error text.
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

    /** The handle introduction's pages (the handle, leaderboards, friends) over the screen; Done or close leaves them. */
    private fun showIntroduction() {
        val intro = InterstitialViewpagerLayoutBinding.inflate(layoutInflater, null)
        // Constructor references, so each createFragment call builds a new page.
        val pages = listOf(::InterstitialHandleCardFragment, ::InterstitialLeaderboardCardFragment, ::InterstitialSocialCardFragment)
        intro.interstitialPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]()
        }
        // The tabs get no text or icon and only mark the number of pages and the current one.
        TabLayoutMediator(intro.interstitialTabLayout, intro.interstitialPager) { _, _ -> }.attach()
        intro.interstitialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // With three pages, the first shows Next, and Back is invisible but keeps its space.
            // The middle page shows Back and Next. The last shows Back and Done, and Next is gone.
            override fun onPageSelected(position: Int) {
                intro.backButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                intro.nextButton.visibility = if (position < pages.size - 1) View.VISIBLE else View.GONE
                intro.doneButton.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
            }
        })
        intro.backButton.setOnClickListener { intro.interstitialPager.currentItem -= 1 }
        intro.nextButton.setOnClickListener { intro.interstitialPager.currentItem += 1 }
        // Leaving removes the overlay from the view it was added to, and the screen behind it
        // stays as it was.
        val leave = View.OnClickListener { (intro.root.parent as ViewGroup).removeView(intro.root) }
        intro.doneButton.setOnClickListener(leave)
        intro.closeButton.setOnClickListener(leave)
        // Added on top of the content view, so the handle screen stays covered until the overlay
        // is left.
        addContentView(intro.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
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
