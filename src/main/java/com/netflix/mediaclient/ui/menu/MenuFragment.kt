/*
 * Builds an in-game menu screen and turns its taps into requests on a MenuSettingsViewModel, which
 * answers through LiveData with profile lists, about-game details and navigation events.
 * onCreateView inflates the binding, gets the view model shared with the host activity, registers
 * the observers and wires the listeners. It must run before any other method here, because
 * binding, viewModel and signOutSetting are lateinit. Most buttons only notify the view model, and
 * handleNavigation turns the Event it emits into a browser intent, an activity launch, a dialog or
 * a toast. Profile loads show a dimmed loading state that a profile update or a refresh error
 * clears.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.service.user.ProfileGateHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MenuFragment : NetflixFragment() {

    /**
     * communityGuidelinesUri is internal, so other code in the module can reach it, while the
     * account and help pages stay private to this fragment.
     */
    companion object {
        internal val communityGuidelinesUri =
            Uri.parse("https://help.netflix.com/legal/gamescommunityguidelines?netflixsource=android")
        const val TAG = "MenuFragment"
        private val accountUri = Uri.parse("https://www.netflix.com/YourAccount?netflixsource=android")
        private val helpUri = Uri.parse("https://www.netflix.com/help?netflixsource=android")

        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
    }

    private lateinit var viewModel: MenuSettingsViewModel
    /**
     * Set on the first pause and never reset, so only the first resume skips a refetch, since
     * onCreateView has already fetched.
     */
    private var wasPaused: Boolean = false
    private lateinit var signOutSetting: NetflixTextButton
    /**
     * Looked up by id inside the inflated root; every use goes through ?. so a layout without this
     * view simply shows no spinner.
     */
    private var loadingView: ProgressBar? = null
    private lateinit var binding: MenuBinding

    fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    /**
     * Launches the profile gate only when a current profile is known and ProfileGateHelper says it
     * needs one; it does not finish the activity itself.
     */
    fun onActivityBackPressed() {
        viewModel.currentProfile?.let {
            if (ProfileGateHelper.requiresProfileGate(it)) {
                startActivity(Intent(lifecycleActivity, ProfilesGateActivity::class.java))
            }
        }
    }

    /**
     * Called after the game-handle screen returns, so the selector and the handle button text pick
     * up the new handle.
     */
    fun onHandleUpdated() {
        viewModel.refreshProfilesList()
    }

    /**
     * Meant to be called by the host on connectivity changes; it needs onCreateView to have run,
     * because signOutSetting is lateinit.
     */
    fun onNetworkChange() {
        updateSignOutVisibility()
    }

    /**
     * Fires the view intent only when some app resolves it, so a device without a browser does
     * nothing instead of throwing; it is also a no-op while detached.
     */
    private fun openAccount(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, accountUri)
        lifecycleActivity?.let {
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Same guarded view-intent pattern as openAccount, for the fixed community guidelines page.
     */
    private fun openGuidelines(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, communityGuidelinesUri)
        lifecycleActivity?.let {
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Fallback page used by openHelpPage when the server URL is blank.
     */
    private fun openHelp(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, helpUri)
        lifecycleActivity?.let {
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /** The help page as the server gives it, or the general one when it gives none. */
    private fun openHelpPage() {
        // Scoped to the view lifecycle, so a pending lookup is cancelled if the view is destroyed;
        // first() takes only the first emitted URL.
        viewLifecycleOwner.lifecycleScope.launch {
            val url = viewModel.getHelpUrl().first()
            if (url.isBlank()) openHelp(binding.helpButton) else openUrl(Uri.parse(url))
        }
    }

    /**
     * Shared by the server-given help URL and the auto-login account URL, with the same resolve
     * check as the fixed pages.
     */
    private fun openUrl(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        lifecycleActivity?.let {
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MenuBinding.inflate(inflater, container, false)
        loadingView = binding.root.findViewById(R.id.loading_view)
        lifecycleActivity?.let {
            // Scoped to the activity, so every fragment of that activity shares one view model and
            // it survives configuration changes.
            viewModel = ViewModelProvider(it, MenuSettingsViewModelFactory()).get(MenuSettingsViewModel::class.java)
        }

        viewModel.profiles.observe(this, ::onProfilesUpdated)
        // Starts the load; the list arrives through the profiles observer registered just above,
        // which then clears the loading state.
        fetchProfilesList()

        viewModel.navigateTo.observe(this, ::handleNavigation)

        lifecycleActivity?.packageName?.let {
            lifecycleActivity?.packageManager?.getPackageInfo(it, PackageManager.GET_META_DATA)?.let { packageInfo ->
                packageInfo.applicationInfo?.apply {
                    // Shows the host app's own launcher icon, read from its ApplicationInfo.
                    binding.appIcon.setImageResource(icon)
                }
            }
        }
        binding.handleButton.setOnClickListener(::onCreateHandleClicked)
        // Tapping the app icon closes the menu through onCloseClicked.
        binding.appIcon.setOnClickListener(::onCloseClicked)
        binding.profileSelector.setProfileSelectedListener(object : ProfileSelectorView.OnProfileSelectedListener {
            override fun onProfileSelected(profileInfo: UserProfile, avatarView: View?) {
                // Connectivity is checked before switching; when offline, the view model is told
                // instead and later emits ShowProfileSwitchOfflineError.
                val isNetworkConnected = NetworkUtils.isConnected(requireContext())
                if (!isNetworkConnected) {
                    viewModel.handleNoNetworkConnectivity()
                } else {
                    viewModel.selectProfile(profileInfo)
                }
            }
        })
        binding.guidelinesButton.setOnClickListener { viewModel.openCommunityGuidelines() }
        binding.accountButton.setOnClickListener { viewModel.openAccountSetting() }
        binding.helpButton.setOnClickListener { viewModel.openHelp() }

        // Kept in a field because updateSignOutVisibility also runs later from onNetworkChange.
        signOutSetting = binding.signOutSetting
        signOutSetting.setOnClickListener(::showLogoutDialog)
        lifecycleActivity?.let { viewModel.fetchAboutGameInfo(it.applicationContext) }
        // LiveData replays its latest value to a new observer, so fetching first does not lose
        // the result.
        viewModel.aboutGame.observe(this, ::showAboutGame)
        binding.deviceInfo.ngpUserVer.setOnLongClickListener(::onVersionLongClicked)

        // Sets the initial visibility from connectivity at creation time; later changes arrive
        // only through onNetworkChange.
        updateSignOutVisibility()
        return binding.root
    }

    /**
     * Starts the gate before finishing, so the gate screen follows once the menu activity closes.
     */
    private fun onCloseClicked(view: View) {
        viewModel.currentProfile?.let {
            if (ProfileGateHelper.requiresProfileGate(it)) {
                startActivity(Intent(lifecycleActivity, ProfilesGateActivity::class.java))
            }
        }
        lifecycleActivity?.finish()
    }

    private fun onCreateHandleClicked(view: View?) {
        openIdentity()
    }

    /** Opens the game-handle screen; once the player leaves it, the profiles are refreshed (the new handle shows). */
    private fun openIdentity() {
        val activity = lifecycleActivity ?: return
        // The key ties the result wait below to this one launch.
        val sessionKey = NetflixActivitySessionKeyGenerator.generate("identity")
        // The coroutine suspends until IdentityActivity reports a result for this key, and only
        // then refreshes the profiles.
        lifecycleScope.launch {
            NetflixActivityResultHolder.waitForNetflixActivityResult(sessionKey) {
                IdentityActivity.startIdentityCreationActivity(activity, sessionKey)
            }
            onHandleUpdated()
        }
    }

    // Long press on the SDK version reveals the app version and ESN.
    private fun onVersionLongClicked(view: View?): Boolean {
        binding.deviceInfo.gameAppVersion.visibility = View.VISIBLE
        binding.deviceInfo.deviceEsn.visibility = View.VISIBLE
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true
    }

    private fun showLogoutDialog(view: View) {
        // Cancel has no listener and only dismisses; only the positive button reaches logout.
        lifecycleActivity?.let { activity ->
            AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
                .setTitle(R.string.logout_confirmation_dialog_title)
                .setMessage(R.string.logout_confirmation_dialog_message)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ -> onLogoutConfirmed() }.show()

        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Refetches after returning from another screen, such as the gate or the handle flow, so
        // changes made there appear.
        if (wasPaused) {
            fetchProfilesList()
        }
    }

    private fun updateSignOutVisibility() {
        val isNetworkConnected = NetworkUtils.isConnected(requireContext())
        // INVISIBLE rather than GONE keeps the row's space, so the menu layout does not shift when
        // the network drops.
        signOutSetting.visibility = if (isNetworkConnected) View.VISIBLE else View.INVISIBLE
    }

    private fun onLogoutConfirmed() {
        viewModel.logout()
    }

    private fun handleNavigation(event: MenuSettingsViewModel.Event) {
        when (event) {
            MenuSettingsViewModel.Event.Close -> {
                lifecycleActivity?.finish()
                return
            }
            is MenuSettingsViewModel.Event.ShowProfileSwitchOfflineError -> {
                // Moves the selector back to the current profile, undoing the tapped selection
                // because the switch did not happen.
                viewModel.currentProfile?.let {
                    binding.profileSelector.updateUIForSelectedProfile(it.profileGuid)
                }
                context?.let { context ->
                    AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
                        .setTitle(resources.getText(R.string.error_offline_switch_profile_title))
                        .setMessage(resources.getText(R.string.error_offline_switch_profile_message))
                        .setPositiveButton(android.R.string.ok, null).show()
                }
                // Hidden but not restored in alpha or enabled state here, unlike
                // hideLoadingScreen.
                loadingView?.visibility = View.INVISIBLE
            }
            is MenuSettingsViewModel.Event.ShowProfileSwitchError -> {
                Toast.makeText(context, resources.getText(R.string.nflx_switch_profile_error), Toast.LENGTH_LONG).show()
                // A failed online switch shows a toast and closes the whole menu activity.
                lifecycleActivity?.finish()
            }
            is MenuSettingsViewModel.Event.ShowLogoutError -> {
                Toast.makeText(context, resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
            }
            is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                Toast.makeText(context, resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
                // Clears the dimmed state that a Loading event set, since no profile update will
                // follow.
                hideLoadingScreen()
            }
            is MenuSettingsViewModel.Event.ShowPinDialog -> {
                lifecycleActivity?.apply {
                    // Hosted by the activity's fragment manager and created for the selected
                    // profile's guid.
                    ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                        .show(supportFragmentManager, "ProfilePinDialogFragment_TAG")
                }
            }
            is MenuSettingsViewModel.Event.ShowHandleCreationFlow -> {
                openIdentity()
            }
            MenuSettingsViewModel.Event.OpenHelp -> openHelpPage()
            // The view model fetches an auto-login token and builds the account URL; any failure
            // falls back to the plain account page.
            MenuSettingsViewModel.Event.OpenAccountSetting -> viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                onUrl = { openUrl(Uri.parse(it)) },
                onError = { openAccount(binding.accountButton) },
            )
            MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openGuidelines(binding.guidelinesButton)
            MenuSettingsViewModel.Event.OpenLicense -> lifecycleActivity?.let {
                ThirdPartyLicenseActivity.startActivity(it, netflixActivitySessionKey = "thirdPartyLicenseActivity")
            }
            MenuSettingsViewModel.Event.SignOut -> showLogoutDialog(binding.signOutSetting)
            MenuSettingsViewModel.Event.OpenGameHandle -> onCreateHandleClicked(null)
            MenuSettingsViewModel.Event.OpenProfileSelector -> startActivity(Intent(lifecycleActivity, ProfilesGateActivity::class.java))
            MenuSettingsViewModel.Event.OpenAchievements -> lifecycleActivity?.let { AchievementsActivity.start(it) }
            MenuSettingsViewModel.Event.OpenBlockedPlayers -> lifecycleActivity?.let { SocialUtils.openBlockedPlayers(it) }
            MenuSettingsViewModel.Event.OpenFriends -> lifecycleActivity?.let { SocialUtils.openSocialScreen(it) }
            MenuSettingsViewModel.Event.OpenOnlineVisibility -> lifecycleActivity?.let { SocialUtils.openOnlineVisibility(it) }
            // Their screens (sign-up) are not in this build.
            MenuSettingsViewModel.Event.OpenUpsellRegister,
            MenuSettingsViewModel.Event.OpenUpsellSignIn,
            MenuSettingsViewModel.Event.OpenUpsellSignUp -> Unit
            // Dims and disables the content and shows the spinner; hideLoadingScreen sets these
            // back to 1f, enabled and GONE.
            MenuSettingsViewModel.Event.Loading -> {
                binding.content.alpha = 0.4f
                binding.content.isEnabled = false
                loadingView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null list or an unknown current profile leaves the selector untouched but still clears the
     * loading state.
     */
    private fun onProfilesUpdated(profiles: List<UserProfile>?) {
        profiles?.let { profiles ->
            viewModel.currentProfile?.let { currentProfile ->
                binding.profileSelector.setProfiles(profiles, currentProfile)
                // True when the handle is null or empty: null gives null != false, which is true,
                // and "" gives true, so both show the create label, while "abc" gives false and
                // shows the manage label.
                if (currentProfile.fullHandle?.isEmpty() != false) {
                    binding.handleButton.text = getText(R.string.menu_create_game_handle_button)
                } else {
                    binding.handleButton.text = getText(R.string.menu_manage_game_handle_button)
                }
            }
        }

        hideLoadingScreen()
    }

    /**
     * Public, so the host can also clear the loading state.
     */
    fun hideLoadingScreen() {
        binding.content.alpha = 1f
        binding.content.isEnabled = true
        loadingView?.visibility = View.GONE
    }

    private fun showAboutGame(game: MenuAboutGame) {
        // Fills the device-info rows from the fetched MenuAboutGame; the app version and ESN rows
        // stay hidden until the long press.
        binding.deviceInfo.ngpUserVer.text = getString(R.string.label_help_sdk_version, game.sdkVersion)
        binding.deviceInfo.gameAppVersion.text = getString(R.string.label_help_game_app_version, game.gameVersion)
        binding.deviceInfo.deviceEsn.text = getString(R.string.label_help_esn, game.esn)
    }
}
