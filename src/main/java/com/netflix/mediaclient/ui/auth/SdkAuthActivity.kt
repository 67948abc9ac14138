/*
 * The launcher puts a mode in the intent, and onCreate branches on it. In trial-over mode the
 * screen shows the dialog fragment and closes once the shared view model reports that the player
 * went on. In other modes it asks the model for the sign-in configuration and routes on each value
 * it receives. The form is inflated at most once; its button checks the fields against the
 * configuration's rules before the model signs in, and render turns each login state into errors,
 * a progress indicator, or the next screen. Pages outside the app open through openBehindGate,
 * which may first pass the parental gate.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.KrakenWelcomeLoginScreen
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding
import kotlinx.coroutines.launch

/**
 * The sign-in screen. Opened by the screen router when a player must sign in, it shows what the
 * sign-in configuration offers: the guest-mode welcome (its own screen) when guest play is
 * offered, the welcome with Register and Sign in when sign-up is, else the sign-in form (email
 * and password); or, opened for it, the trial-over notice, whose Continue leads to the sign-up.
 * In kids mode (`KidsConfigImpl`) it shows the kids welcome instead, whose Next opens the form.
 */
class SdkAuthActivity : SdkBaseActivity() {
    /**
     * The name NetflixActivityStateManager records for this screen when it starts and stops.
     */
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.login

    /**
     * viewModels keeps one model across configuration changes; the factory ignores the activity
     * and uses the default repository.
     */
    private val model: SdkAuthViewModel by viewModels { SdkAuthViewModelFactory(this) }
    /**
     * Null until showLoginForm first inflates the form; after that it also blocks inflating it
     * again.
     */
    private var form: LoginLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra falls back to the welcome mode.
        val mode = intent.getStringExtra(EXTRA_MODE) ?: MODE_WELCOME
        if (mode == MODE_TRIAL_OVER) {
            // savedInstanceState is null only on first creation; after a recreation the fragment
            // manager restores the dialog itself, and showing it again would stack a second copy.
            if (savedInstanceState == null) TrialOverDialogFragment().show(supportFragmentManager, TrialOverDialogFragment.TAG)
            model.trialOverDone.observe(this) { if (it) finish() }
            // Trial-over mode never loads the configuration or shows any other part of the screen.
            return
        }
        // The model skips the fetch if it already holds a configuration, so a recreation does not
        // fetch again.
        model.loadLoginConfig()
        // The cases are checked in order: for example, with kids mode off and a configuration that
        // offers both guest mode and sign-up, the guest welcome wins and sign-up is never
        // considered.
        model.loginConfig.observe(this) { config ->
            when {
                // A missing configuration falls back to the plain form, which then checks its
                // fields with the model's default rules.
                mode == MODE_LOGIN || config == null -> showLoginForm()
                KidsConfigImpl(this).isKidsModeEnabled() -> showKidsWelcome()
                // This screen finishes so that Back from the guest welcome does not return to it.
                config.startGuestMode != null -> startActivity(Intent(this, WelcomeGuestActivity::class.java)).also { finish() }
                // supportsSignup may be null, and null counts as false, which leads to the form.
                config.supportsSignup == true -> showWelcome()
                else -> showLoginForm()
            }
        }
    }

    /**
     * The Sign in action calls showLoginForm, whose setContentView replaces this Compose content.
     */
    private fun showWelcome() {
        setContent {
            HawkinsTheme {
                KrakenWelcomeLoginScreen(
                    onRegisterClick = { openBehindGate(PlayerGateLocation.SIGN_UP, Uri.parse(SIGN_UP_URL)) },
                    onSignInClick = ::showLoginForm,
                    onPrivacyClick = { openBehindGate(PlayerGateLocation.PRIVACY_POLICY, Uri.parse(PRIVACY_URL)) },
                )
            }
        }
    }

    private fun showKidsWelcome() {
        setContent {
            HawkinsTheme {
                // No billboard image is given, so the kids welcome gets nulls for both URLs and a
                // result callback that does nothing.
                KidsWelcomeUi(
                    onNextClick = ::showLoginForm,
                    onPrivacyClick = { openBehindGate(PlayerGateLocation.PRIVACY_POLICY, Uri.parse(PRIVACY_URL)) },
                    imageUrl = null,
                    fallbackUrl = null,
                    onBillboardResult = {},
                )
            }
        }
    }

    private fun showLoginForm() {
        // Without this guard, a second call would inflate the form again and register a second
        // observer on loginState.
        if (form != null) return
        val binding = LoginLayoutBinding.inflate(layoutInflater, null)
        form = binding
        setContentView(binding.root)
        val fields = binding.loginForm
        val config = model.loginConfig.value
        // The disclaimer and its link are only ever made visible here, when the configuration
        // carries that setting.
        if (config?.recaptchaConfiguration != null) {
            fields.recaptchaDisclaimer.visibility = View.VISIBLE
            fields.recaptchaDisclaimerCta.visibility = View.VISIBLE
        }
        fields.recaptchaDisclaimerCta.setOnClickListener { open(Uri.parse(RECAPTCHA_URL)) }
        fields.showPassword.setOnClickListener {
            // A PasswordTransformationMethod means the text is masked; each tap switches the mask
            // and flips the button's label to match.
            val hidden = fields.loginPassword.transformationMethod is PasswordTransformationMethod
            fields.loginPassword.transformationMethod =
                if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            fields.showPassword.setText(if (hidden) R.string.login_hide_password else R.string.login_show_password)
        }
        fields.loginActionForgotPass.setOnClickListener { openBehindGate(PlayerGateLocation.RESET_PASSWORD, Uri.parse(LOGIN_HELP_URL)) }
        fields.loginActionHelp.setOnClickListener { openBehindGate(PlayerGateLocation.SDK_HELP_PAGE, Uri.parse(HELP_URL)) }
        fields.loginActionBtn.setOnClickListener { submit(binding) }
        // Registered once, together with the form; LiveData delivers the current state straight
        // away, which starts out as Idle.
        model.loginState.observe(this) { state -> render(binding, state) }
    }

    private fun submit(binding: LoginLayoutBinding) {
        val fields = binding.loginForm
        // The email is trimmed only for the check here; the model trims it again when it signs in.
        val email = fields.loginEmail.text?.toString().orEmpty()
        val password = fields.loginPassword.text?.toString().orEmpty()
        val emailValid = model.isValidEmail(email.trim())
        val lengths = model.passwordLength()
        // The range is inclusive: with bounds 4..60, a length of 3 fails and 60 passes, and the
        // default 1..Int.MAX_VALUE still rejects an empty password.
        val passwordValid = password.length in lengths
        fields.emailInlineError.visibility = if (emailValid) View.GONE else View.VISIBLE
        // Both error texts are set on every submit, and only their visibility decides whether they
        // show, so a player sees both errors at once.
        fields.emailInlineError.setText(R.string.login_email_invalid)
        fields.passwordInlineError.visibility = if (passwordValid) View.GONE else View.VISIBLE
        // The message quotes the allowed bounds, for example 4 and 60.
        fields.passwordInlineError.text = getString(R.string.login_password_invalid, lengths.first, lengths.last)
        if (emailValid && passwordValid) model.login(email, password)
    }

    private fun render(binding: LoginLayoutBinding, state: SdkAuthViewModel.LoginState) {
        // The progress group shows only while a sign-in runs, and every other state hides it.
        binding.loginStatusGroup.visibility = if (state is SdkAuthViewModel.LoginState.InProgress) View.VISIBLE else View.GONE
        when (state) {
            is SdkAuthViewModel.LoginState.Failed -> {
                // A failure reuses the password error line for the model's message and clears the
                // password, but keeps the email.
                binding.loginForm.passwordInlineError.visibility = View.VISIBLE
                binding.loginForm.passwordInlineError.setText(SdkAuthViewModel.messageOf(state.status))
                binding.loginForm.loginPassword.text = null
            }
            is SdkAuthViewModel.LoginState.SignedIn -> {
                // A chosen profile means the model has already asked for the access check;
                // otherwise the profile gate opens before this screen closes.
                if (!state.profileChosen) startActivity(Intent(this, ProfilesGateActivity::class.java))
                finish()
            }
            else -> Unit
        }
    }

    /** Opens [page] in the browser, behind the parental gate where the game asks for it at [location]. */
    private fun openBehindGate(location: PlayerGateLocation, page: Uri) {
        // lifecycleScope is cancelled when the activity is destroyed, which drops a gate still
        // waiting for its result.
        lifecycleScope.launch { openBehindGate(this@SdkAuthActivity, location, page) }
    }

    private fun open(page: Uri) {
        // runCatching swallows the exception thrown when no app can view the page.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, page)) }
    }

    companion object {
        const val EXTRA_MODE = "SdkAuthActivity_mode"

        /** What the sign-in configuration offers (welcome screens or the form). */
        const val MODE_WELCOME = "welcome"

        /** The sign-in form straight away (the welcome's Sign in). */
        const val MODE_LOGIN = "login"

        /** The trial-over notice (the game's trial ended for a player who is not a member). */
        const val MODE_TRIAL_OVER = "trialOver"

        /**
         * Internal so the view model's trial-over Continue opens the same sign-up page.
         */
        internal const val SIGN_UP_URL = "https://www.netflix.com/signup?netflixsource=android"
        private const val PRIVACY_URL = "https://help.netflix.com/legal/privacy?netflixsource=android"
        private const val LOGIN_HELP_URL = "https://www.netflix.com/loginhelp?netflixsource=android"
        private const val HELP_URL = "https://www.netflix.com/help?netflixsource=android"
        private const val RECAPTCHA_URL = "https://policies.google.com/terms"

        /** Opens [page] in the browser from [context], once the parental gate is passed where the game asks for it at [location]. */
        suspend fun openBehindGate(context: Context, location: PlayerGateLocation, page: Uri) {
            // The gate is only shown where its configuration enables this location; if it is shown
            // and the result is anything but Passed, the page stays closed.
            if (PlayerGateConfigProvider.getPlayerGateConfigProvider().isLocationEnabled(location) &&
                PlayerGateDialogActivity.showParentalGateAndWaitForResult(context, location, NetflixActivitySessionKeyGenerator.generate("playerGate")) != ParentalGateResult.Passed
            ) return
            // Reached when the location has no gate or the gate was passed; a failure to start the
            // viewer is swallowed.
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, page)) }
        }

        /** Starts the screen in [mode], from the game's activity or, without one, in a task of its own. */
        fun start(context: Context, mode: String, netflixActivitySessionKey: String? = null) {
            val intent = Intent(context, SdkAuthActivity::class.java).putExtra(EXTRA_MODE, mode)
            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The session key goes into the intent only when a caller passes one.
            netflixActivitySessionKey?.let { NetflixActivity.addNetflixActivitySessionKey(intent, it) }
            context.startActivity(intent)
        }
    }
}
