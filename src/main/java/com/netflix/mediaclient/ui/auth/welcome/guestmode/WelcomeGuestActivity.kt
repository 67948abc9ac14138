/*
 * Hosts the guest-mode welcome screen. onCreate asks the view model for the sign-in
 * configuration's texts and draws WelcomeGuestScreen from that model. It also observes the model's
 * one-shot navigation event, which decides where the player goes next.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.netflix.cl.model.AppView
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity

/**
 * The guest-mode welcome, which the sign-in screen opens when the sign-in configuration offers
 * guest play: Play as guest, or Sign in (the sign-in form).
 */
class WelcomeGuestActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.login

    private val model: WelcomeGuestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after a configuration change, so the configuration is
        // requested again even though the view model is kept.
        model.loadAssets()
        // Every navigation event finishes this activity. Only SignIn first opens the auth activity
        // in login mode, so GuestCreated just closes the welcome.
        model.navigateTo.observe(this) { event ->
            if (event == WelcomeGuestViewModel.Event.SignIn) SdkAuthActivity.start(this, SdkAuthActivity.MODE_LOGIN)
            finish()
        }
        setContent { HawkinsTheme { WelcomeGuestScreen(model) } }
    }
}
