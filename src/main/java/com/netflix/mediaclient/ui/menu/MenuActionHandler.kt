/*
 * Turns each event from MenuSettingsViewModel's navigateTo into UI work on the hosting activity.
 * That work is finishing it, starting other screens, opening pages in a browser, or showing
 * dialogs, toasts and the caller's progress bar. Once observeMenuSettingsViewModelEvents is
 * called, events are handled while the fragment's lifecycle is at least started. Some events first
 * wait on the view model, for the help url or the account page's login token. openUrl does nothing
 * when no app can show the page.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Carries out the menu view model's events for a Compose menu (the discovery home): it opens the
 * pages and screens that the menu's items name, and shows the menu's dialogs and errors.
 */
class MenuActionHandler(
    private val viewModel: MenuSettingsViewModel,
    private val activity: NetflixActivity,
) {
    /** Whether the next event starts the game handle's creation. */
    fun checkForceHandleCreation(): Boolean = viewModel.navigateTo.value == MenuSettingsViewModel.Event.ShowHandleCreationFlow

    /**
     * showProgressBar and dismissProgressBar belong to the caller. Only Loading shows the bar, and
     * only the offline and refresh-profiles errors dismiss it here.
     */
    fun observeMenuSettingsViewModelEvents(
        fragment: Fragment,
        menuCl: MenuCL,
        showProgressBar: () -> Unit,
        dismissProgressBar: () -> Unit,
    ) {
        // Observes with the fragment itself as the lifecycle owner, not its view's owner.
        viewModel.navigateTo.observe(fragment) { event ->
            when (event) {
                MenuSettingsViewModel.Event.Close -> {
                    // The return to the game is logged before the activity finishes.
                    menuCl.logBackToGame()
                    activity.finish()
                }
                MenuSettingsViewModel.Event.Loading -> showProgressBar()
                MenuSettingsViewModel.Event.ShowProfileSwitchOfflineError -> {
                    // The progress bar hides before a dialog with a single OK button shows.
                    dismissProgressBar()
                    AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
                        .setTitle(R.string.error_offline_switch_profile_title)
                        .setMessage(R.string.error_offline_switch_profile_message)
                        .setPositiveButton(android.R.string.ok, null).show()
                }
                MenuSettingsViewModel.Event.ShowProfileSwitchError -> {
                    // A failed profile switch closes the menu after the toast.
                    Toast.makeText(activity, R.string.nflx_switch_profile_error, Toast.LENGTH_LONG).show()
                    activity.finish()
                }
                is MenuSettingsViewModel.Event.ShowLogoutError ->
                    Toast.makeText(activity, R.string.nflx_logout_error, Toast.LENGTH_LONG).show()
                MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    Toast.makeText(activity, R.string.error_no_network_message, Toast.LENGTH_LONG).show()
                    dismissProgressBar()
                }
                is MenuSettingsViewModel.Event.ShowPinDialog -> ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                    .show(activity.supportFragmentManager, "ProfilePinDialogFragment_TAG")
                // Both events open the handle screen without a session key, so nothing waits for
                // it to close.
                MenuSettingsViewModel.Event.ShowHandleCreationFlow,
                MenuSettingsViewModel.Event.OpenGameHandle -> IdentityActivity.startIdentityCreationActivity(activity)
                MenuSettingsViewModel.Event.OpenProfileSelector -> activity.startActivity(Intent(activity, ProfilesGateActivity::class.java))
                // Reads the first help url the view model gives, in the view's lifecycle scope,
                // and a blank url falls back to the fixed help page.
                MenuSettingsViewModel.Event.OpenHelp -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                    openUrl(viewModel.getHelpUrl().first().ifBlank { HELP_URL })
                }
                // The account page opens with the url the view model returns, and on error the
                // fixed account page opens instead.
                MenuSettingsViewModel.Event.OpenAccountSetting ->
                    viewModel.fetchAutoLoginTokenAndOpenUrlInApp(onUrl = ::openUrl, onError = { openUrl(ACCOUNT_URL) })
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openUrl(COMMUNITY_GUIDELINES_URL)
                MenuSettingsViewModel.Event.OpenLicense ->
                    ThirdPartyLicenseActivity.startActivity(activity, netflixActivitySessionKey = "thirdPartyLicenseActivity")
                // Logging out runs only from the dialog's confirm button; cancel just closes the
                // dialog.
                MenuSettingsViewModel.Event.SignOut -> AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
                    .setTitle(R.string.logout_confirmation_dialog_title)
                    .setMessage(R.string.logout_confirmation_dialog_message)
                    .setNegativeButton(R.string.label_cancel, null)
                    .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ -> viewModel.logout() }.show()
                MenuSettingsViewModel.Event.OpenAchievements -> AchievementsActivity.start(activity)
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> SocialUtils.openBlockedPlayers(activity)
                MenuSettingsViewModel.Event.OpenFriends -> SocialUtils.openSocialScreen(activity)
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> SocialUtils.openOnlineVisibility(activity)
                // Their screens (sign-up) are not in this build.
                MenuSettingsViewModel.Event.OpenUpsellRegister,
                MenuSettingsViewModel.Event.OpenUpsellSignIn,
                MenuSettingsViewModel.Event.OpenUpsellSignUp -> Log.debug(TAG, "No screen in this build for $event")
            }
        }
    }

    /** Opens a page in the device's browser, when it has one. */
    private fun openUrl(url: String) {
        // When no installed app handles the url, nothing opens and no error shows.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    /**
     * Fallback pages for help and the account, and the community guidelines page.
     */
    private companion object {
        const val TAG = "nf_menuActionHandler"
        const val HELP_URL = "https://www.netflix.com/help?netflixsource=android"
        const val ACCOUNT_URL = "https://www.netflix.com/YourAccount?netflixsource=android"
        const val COMMUNITY_GUIDELINES_URL = "https://help.netflix.com/legal/gamescommunityguidelines?netflixsource=android"
    }
}
