/*
 * Shows a ProfileSelectorView of the account's profiles and switches to the one picked. An
 * unlocked profile is switched to directly, and a locked one goes through the PIN dialog. Both
 * paths end in onProfileSelected, which closes the gate and checks the player's access again.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.menu.ProfileSelectorView
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import kotlinx.coroutines.launch

/** The profile gate: the account's profiles, of which the player picks the one to play as. */
class ProfilesGateActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.profilesGate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)
        val profiles = userAgent?.allProfiles?.toList().orEmpty()
        // Falls back to the first profile when none is current; with no profiles at all, current
        // stays null.
        val current = userAgent?.currentProfile ?: profiles.firstOrNull()
        // Without a user agent or any profile there is nothing to show, so the gate closes at
        // once.
        if (userAgent == null || current == null) {
            finish()
            return
        }
        val selector = ProfileSelectorView(this)
        selector.setProfiles(profiles, current)
        selector.setProfileSelectedListener { profile, _ ->
            if (profile.isProfilePinLocked) {
                // The dialog does the switch itself with the PIN and calls back onProfileSelected
                // on success.
                ProfilePinDialogFragment.newInstance(profile.profileGuid).show(supportFragmentManager, "ProfilePinDialogFragment_TAG")
            } else {
                lifecycleScope.launch {
                    // Only a successful switch closes the gate; after a failed one the selector
                    // stays as it is.
                    if (userAgent.selectProfile(profile.profileGuid, null).status.isSuccess) onProfileSelected()
                }
            }
        }
        setContentView(selector)
    }

    /** The player plays as the chosen profile: the gate closes and their access is checked again. */
    fun onProfileSelected() {
        // Finishes first, then continues with player access; the PIN dialog calls this too.
        finish()
        SdkAuthRepository().continueWithPlayerAccess()
    }
}
