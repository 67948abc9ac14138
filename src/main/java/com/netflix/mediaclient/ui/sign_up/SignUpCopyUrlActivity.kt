/*
 * Hosts the Compose screen for finishing sign-up from a copied link and turns view-model events
 * into an activity result for the caller. The companion's intent carries a session key and the
 * CopyLinkData extra. Lazy fields pull the user agent and SDK config from the platform's service
 * provider and pass them, with that extra, into the view-model factory. onCreate starts an event
 * collector, sets the content, then starts a loop that refreshes the profile while the activity is
 * resumed, with the pause length taken from config.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SignUpCopyUrlActivity : SdkBaseActivity() {

    companion object {

        /**
         * Custom result codes for the caller; 10 and 11 are distinct from RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val RESULT_SIGN_OUT_REQUESTED = 10
        const val RESULT_DISMISSED = 11
        const val EXTRA_COPY_LINK_DATA = "extra:copy_link_data"

        /**
         * A fresh session key is generated from the given one. A null data is still stored as the
         * extra, so copyLink later reads back null.
         */
        fun startActivityIntent(
            context: Activity,
            newTask: Boolean = false,
            netflixActivitySessionKey: String, data: CopyLinkData?
        ): Intent {
            val intent = Intent(context, SignUpCopyUrlActivity::class.java)
            if (newTask) {
                // Assignment replaces the whole flag set; on this freshly built Intent that set is
                // empty, so the only effect is adding NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
            )
            intent.putExtra(EXTRA_COPY_LINK_DATA, data)
            return intent
        }
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SignUpCopyUrlActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.finishSignUp

    /**
     * These values are lazy, so they are first resolved when used, well after the activity is
     * attached. userAgent and sdkConfig can end up null.
     */
    private val uiContext by lazy { ActivityEnvironment.from(this) }
    private val sdkAuthRepository by lazy { SdkAuthRepository() }
    private val userAgent by lazy { findUserAgent() }
    private val sdkConfig by lazy { findSdkConfig() }
    val copyLink: CopyLinkData? by lazy { intent.getParcelableExtra<CopyLinkData>(EXTRA_COPY_LINK_DATA) }
    /**
     * viewModels keeps the instance in the ViewModelStore, so this factory runs only when no
     * stored instance exists, for example not after a rotation. The first creation is also what
     * triggers the lazy agent lookups below.
     */
    private val viewModel by viewModels<SignUpCopyUrlViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SignUpCopyUrlViewModel(
                    application, sdkAuthRepository,
                    userAgent,
                    sdkConfig,
                    copyLink
                ) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This collector lives until the lifecycleScope is cancelled at destroy. It keeps running
        // while the activity is stopped, so events are handled even in the background.
        lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    Event.SignOutClick -> {
                        setResult(RESULT_SIGN_OUT_REQUESTED)
                        finish()
                    }

                    // Free-trial users and members count as done and get RESULT_OK. Everyone else
                    // gets RESULT_DISMISSED.
                    Event.DoItLaterClick -> {
                        if (viewModel.isFreeTrial() || viewModel.isMember()) {
                            setResult(Activity.RESULT_OK)
                        } else {
                            setResult(RESULT_DISMISSED)
                        }
                        finish()
                    }

                    Event.MemberRegistered -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    is Event.OpenLink -> {
                        // Opens the URL in whatever app handles ACTION_VIEW. The activity stays
                        // open, so polling picks up again once it is resumed.
                        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it.url) })
                    }
                }
            }
        }
        setContent {
            ProvideActivityEnvironment(uiContext) {
                HawkinsTheme {
                    Scaffold(
                        containerColor = Color.Transparent,
                    ) {
                        SignUpCopyUrlScreen(
                            values = it,
                            model = viewModel
                        )
                    }
                }
            }
        }
        // Keep refreshing the profile while resumed so a completed sign-up is picked up
        lifecycleScope.launch {
            // The block is cancelled when the activity drops below RESUMED and restarted on the
            // next resume. Each return therefore refreshes at once, before any delay.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    viewModel.refreshProfile()
                    Log.d("nf_copy_url","Refreshed profile")
                    // A config value of 30 gives a 30-second pause. If the config agent or its
                    // field is null, the default interval is used.
                    delay(
                        sdkConfig?.profileRefreshIntervalSeconds?.toDuration(
                            DurationUnit.SECONDS
                        ) ?: DEFAULT_PROFILE_REFRESH_INTERVAL
                    )
                }
            }
        }
    }

    /**
     * Returns null when there is no platform or the provider is null. If the provider exists but
     * has no UserAgent, it throws IllegalArgumentException, which surfaces on first access through
     * the lazy field.
     */
    private fun findUserAgent(): UserAgent? {
        var ua: UserAgent? = null

        val netflixPlatform = NetflixPlatformProvider.netflixPlatformProperty
        if (netflixPlatform != null) {
            val serviceManager: ServiceProvider? = netflixPlatform.AuthFailureError()
            if (serviceManager != null) {
                ua = (serviceManager.getAgent(UserAgent::class.java)
                    ?: throw IllegalArgumentException("Required value was null.")) as UserAgent
            }
        }
        return ua
    }

    /**
     * Same lookup as findUserAgent, for SdkConfigAgent, with the same null and throw cases. A null
     * result only makes the refresh loop fall back to the default interval.
     */
    private fun findSdkConfig(): SdkConfigAgent? {
        var sdkConfig: SdkConfigAgent? = null

        val netflixPlatform = NetflixPlatformProvider.netflixPlatformProperty
        if (netflixPlatform != null) {
            val serviceManager: ServiceProvider? = netflixPlatform.AuthFailureError()
            if (serviceManager != null) {
                sdkConfig = (serviceManager.getAgent(SdkConfigAgent::class.java)
                    ?: throw IllegalArgumentException("Required value was null.")) as SdkConfigAgent
            }
        }
        return sdkConfig
    }
}
