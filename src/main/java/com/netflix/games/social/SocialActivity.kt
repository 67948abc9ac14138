/*
 * Reads the starting tab from the launch intent, gets the hub and friends-tab view models from one
 * ViewModelProvider, and hosts the Compose SocialHubScreen over both. Navigation commands from
 * either view model are handled here; each player ID the hub emits opens a player card.
 * Connectivity is read again on each start and network change and written to both view models.
 * SocialHubViewModel must be set in onCreate before uiScreen or setOnline read it.
 */
package com.netflix.games.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.games.social.ui.d.SocialFriendsViewModel
import com.netflix.games.social.ui.di.SocialModule
import com.netflix.games.social.ui.screen.SocialHubScreen
import com.netflix.games.social.ui.viewmodel.BaseCommands
import com.netflix.games.social.ui.viewmodels.SocialHubViewModel
import com.netflix.games.social.ui.viewmodels.SocialHubViewModelFactory
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.theme.compose.HawkinsThemedContent

/**
 * The friends hub: the player's friends and received invitations, adding friends (by handle and
 * from suggestions) and the blocked players, each on its tab. The lists follow the social
 * database, so real-time events show without a refresh; the network state is pushed into the view
 * models (the hub's and its friends tab's) on start and on change.
 */
class SocialActivity : SdkBaseActivity() {
    /**
     * Names this activity to the shared activity state manager.
     */
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    /**
     * Reads the hub's current tab, so it fails if asked before onCreate has set viewModel; only
     * the BLOCKED tab reports the blocked-list view.
     */
    override val uiScreen: AppView
        get() = if (viewModel.tab.value == SocialHubViewModel.Tab.BLOCKED) AppView.gameSocialBlockedPlayersList else AppView.gameSocialFriendsList

    /**
     * Lazy, so the environment is first built when setContent composes.
     */
    private val activityEnvironment: ActivityEnvironment by lazy { ActivityEnvironment.from(this) }

    private lateinit var viewModel: SocialHubViewModel

    /** The friends tab's. */
    private lateinit var friendsViewModel: SocialFriendsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra holds a Tab name written by launch; a name that is no Tab constant makes
        // valueOf throw, and a missing extra opens FRIENDS.
        val tab = intent.getStringExtra(EXTRA_TAB)?.let { SocialHubViewModel.Tab.valueOf(it) } ?: SocialHubViewModel.Tab.FRIENDS
        // The factory gets the starting tab, but a view model kept from an earlier instance of the
        // activity comes back without the factory, so the intent's tab only applies on first
        // creation.
        val provider = ViewModelProvider(this, SocialHubViewModelFactory(SocialModule.provideSocialRepo(), tab))
        viewModel = provider.get(SocialHubViewModel::class.java)
        friendsViewModel = provider.get(SocialFriendsViewModel::class.java)
        // The same observer is attached to both view models, bound to this activity's lifecycle.
        for (model in listOf(viewModel, friendsViewModel)) {
            model.commands.observe(this) { command ->
                when (command) {
                    BaseCommands.BackToGame, BaseCommands.NavigationBack -> finish()
                    // Only the view model that asked for the retry gets the fresh connectivity.
                    BaseCommands.RetryConnectivity -> model.setOnline(NetworkUtils.isConnected(this))
                    // Either view model's request switches the hub's tab, since the tabs belong to
                    // the hub.
                    BaseCommands.AddFriends -> viewModel.selectTab(SocialHubViewModel.Tab.ADD_FRIENDS)
                    // An unset command value is ignored.
                    null -> Unit
                }
            }
        }
        viewModel.playerCard.observe(this) { playerId -> SocialUtils.showPlayerCard(this, playerId) }
        setContent {
            ProvideActivityEnvironment(activityEnvironment) {
                HawkinsThemedContent {
                    Surface { SocialHubScreen(viewModel, friendsViewModel) }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Connectivity may have changed while the activity was stopped.
        setOnline()
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        setOnline()
    }

    /**
     * Reads connectivity once so both view models get the same value.
     */
    private fun setOnline() {
        val connected = NetworkUtils.isConnected(this)
        viewModel.setOnline(connected)
        friendsViewModel.setOnline(connected)
    }

    companion object {
        private const val EXTRA_TAB = "SocialActivity.TAB"

        /** Opens the hub on a tab (the friends list unless said otherwise). */
        fun launch(context: Context, tab: SocialHubViewModel.Tab = SocialHubViewModel.Tab.FRIENDS) {
            val intent = Intent(context, SocialActivity::class.java).putExtra(EXTRA_TAB, tab.name)
            // Starting an activity from a non-activity context needs a new task.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("socialActivity"))
            context.startActivity(intent)
        }
    }
}
