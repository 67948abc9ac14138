/*
 * Runs the account transfer flow: a Compose screen driven by AccountTransferViewModel, while the
 * activity reacts to the view model's navigation events by setting a result and finishing.
 * onCreate builds the view model before it observes it or sets content. Back presses go to the
 * view model as NavigationBack instead of closing the activity directly. onStart asks the view
 * model to fetch user data each time the activity starts. Callers build the launch intent with
 * startActivityIntent and read the outcome with getResultFromIntent.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.AccountTransferScreen
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.theme.compose.HawkinsThemedContent

class AccountTransferActivity : NetflixActivity() {

    /**
     * Assigned in onCreate after the back callback is registered, which works because the callback
     * reads it only when a back press happens later.
     */
    private lateinit var viewModel: AccountTransferViewModel

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.gameProgressTransfer

    /**
     * Lazy, so the environment is built from this activity only when composition first reads it.
     */
    private val activityComposeContext by lazy { ActivityEnvironment.from(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        ActivityUtils.onActivityCreated(this)
        // Enabled from the start, so it takes every back press; the activity finishes only when
        // the view model emits Close.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
            }
        })
        viewModel = ViewModelProvider(this, AccountTransferViewModelFactory())[AccountTransferViewModel::class.java]
        // Observed with this activity as lifecycle owner, so navigation events are tied to its
        // lifecycle.
        viewModel.navigateTo.observe(this) { evt -> handleEvent(evt) }
        setContent {
            ComposeContextHost()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart rather than onCreate, so user data is fetched again whenever the
        // activity comes back after being stopped.
        viewModel.fetchUserData(this)
    }

    private fun handleEvent(event: AccountTransferViewModel.Event) {
        Log.debug(TAG, "VM navigate event $event")
        when (event) {
            is AccountTransferViewModel.Event.Close -> {
                // Both branches return RESULT_OK; callers tell completion from cancel only by the
                // extra, read through getResultFromIntent.
                if (event.success) {
                    // The guest's progress has its place: the player's access is checked again.
                    SdkAuthRepository().continueWithPlayerAccess()
                    setResult(RESULT_OK, resultIntentForComplete)
                } else {
                    setResult(RESULT_OK, resultIntentForCancel)
                }
                finish()
            }
        }
    }

    @Composable
    private fun ComposeContextHost() {
        // The composables nest in a fixed order: activity environment, Hawkins theme, Surface, SDK
        // background, and then the screen itself.
        ProvideActivityEnvironment(activityComposeContext) { ThemedContent() }
    }

    @Composable
    private fun ThemedContent() {
        HawkinsThemedContent { AccountTransferContent(it) }
    }

    @Composable
    private fun AccountTransferContent(theme: Theme) {
        Surface { NetflixContent() }
    }

    @Composable
    private fun NetflixContent() {
        NetflixContainerWithSDKBackground { AccountTransferScreenContent() }
    }

    @Composable
    private fun AccountTransferScreenContent() {
        // Padding by the safeDrawing insets keeps content clear of system bars, because onCreate
        // enables edge-to-edge drawing.
        AccountTransferScreen(viewModel, Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing))
    }

    companion object {
        const val TAG = "AccountTransferActivity"

        fun startActivityIntent(activity: Activity, netflixActivityId: String): Intent {
            return Intent(activity, AccountTransferActivity::class.java).apply {
                // Attaches the caller's activity session id to the intent so the new activity is
                // bound to that session.
                NetflixActivity.Companion.addNetflixActivitySessionKey(this, netflixActivityId)
            }
        }

        /**
         * The getter builds a new Intent on each read.
         */
        val resultIntentForComplete: Intent
            get() =
                Intent().apply {
                    this.putExtra(EXTRA_RESULT, Result.TRANSFER_COMPLETE)
                }

        val resultIntentForCancel: Intent
            get() =
                Intent().apply {
                    this.putExtra(EXTRA_RESULT, Result.TRANSFER_CANCEL)
                }

        fun getResultFromIntent(intent: Intent): Result? {
            // API 33 and later use the typed overload; older versions use the deprecated call with
            // a safe cast; both yield null when the extra is missing or is not a Result.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_RESULT, Result::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_RESULT) as? Result
            }
        }

        private const val EXTRA_RESULT = "AccountTransferActivity.EXTRA_RESULT"

        enum class Result {
            TRANSFER_CANCEL,
            TRANSFER_COMPLETE,
        }
    }

}
