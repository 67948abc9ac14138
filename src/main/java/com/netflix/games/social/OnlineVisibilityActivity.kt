/*
 * Hosts the online-visibility settings screen as a Compose activity backed by an
 * OnlineVisibilityViewModel. onCreate builds the view model from the social repo and this screen's
 * AppView, subscribes to its events and then sets the Compose tree, which wraps
 * OnlineVisibilityScreen in the activity environment, theme, surface and SDK background.
 * Connectivity is pushed into the view model on start, on every network change and on a Retry
 * event, and NavigateBack is forwarded to the back dispatcher. The viewModel field must be
 * assigned in onCreate before any of these paths read it. The companion's launch builds the
 * intent, tags it with a session key and starts it.
 */
package com.netflix.games.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.theme.compose.HawkinsThemedContent
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.games.social.ui.screen.OnlineVisibilityScreen
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityEvent
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModelFactory
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils

class OnlineVisibilityActivity : SdkBaseActivity() {

    private val activityName = NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = activityName

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.gameSocialOnlineVisibility

    /**
     * Lazy, so the environment is built on first read, which happens inside the composition set up
     * in onCreate.
     */
    private val contentState by lazy { ActivityEnvironment.from(this) }
            /**
             * Taken once per activity instance and handed only to the view model factory.
             */
            private val socialRepo: SocialRepo = SocialRepoProvider.provideSocialRepo()
            /**
             * Assigned in onCreate; onStart, onNetworkChange and the Retry event all read it, so
             * none of them may run before that assignment.
             */
            private lateinit var viewModel: OnlineVisibilityViewModel


    /**
     * Updated and Idle need no activity-side work; only Retry and NavigateBack act here, and Retry
     * re-reads connectivity rather than trusting the last known state.
     */
    private fun handleCollector(collector: OnlineVisibilityEvent) {
        when (collector) {
            OnlineVisibilityEvent.Updated -> { }
            OnlineVisibilityEvent.Retry -> viewModel.updateNetworkState(NetworkUtils.isConnected(this))
            OnlineVisibilityEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
            OnlineVisibilityEvent.Idle -> { }
        }
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = OnlineVisibilityViewModelFactory(
            socialRepo,
            uiScreen
        )
        // The provider is scoped to this activity, so across configuration changes the existing
        // view model is returned and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(OnlineVisibilityViewModel::class.java)

        // Lifecycle-bound observation: events reach handleCollector only while this activity is at
        // least started.
        viewModel.events.observe(this) {
            handleCollector(it)
        }

        setContent {
            themed()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Every connectivity change reported by the base class is forwarded, so the screen can
        // switch between its online and offline states.
        viewModel.updateNetworkState(NetworkUtils.isConnected(this))
    }

    override fun onStart() {
        super.onStart()
        // Re-checked each time the activity becomes visible, so the screen starts from the current
        // connectivity.
        viewModel.updateNetworkState(NetworkUtils.isConnected(this))
    }


    @Composable
    private fun themed() {
        ProvideActivityEnvironment(contentState) {
            themedContent()
        }
    }

    @Composable
    private fun themedContent() {
        HawkinsThemedContent { theme ->
            themeScaffold()
        }
    }

    @Composable
    private fun themeScaffold() {
        Surface {
            page()
        }
    }

    @Composable
    private fun page() {
        NetflixContainerWithSDKBackground {
            OnlineVisibilityScreen(viewModel)
        }
    }

    companion object {
        /**
         * Pass newTask as true from a non-Activity context, since Android needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity from outside an activity task.
         */
        fun launch(context: Context, newTask: Boolean = false) {

            val settingsIntent = Intent(context, OnlineVisibilityActivity::class.java)
            if (newTask) {
                // Assigning flags replaces any flags on the intent; the fresh intent has none, so
                // only NEW_TASK ends up set.
                settingsIntent.run { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            }
            // Each launch gets a session key generated from this screen's label before the intent
            // is started.
            NetflixActivity.addNetflixActivitySessionKey(
                    settingsIntent,
                    NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity")
            )
            context.startActivity(settingsIntent)
        }
    }
}
