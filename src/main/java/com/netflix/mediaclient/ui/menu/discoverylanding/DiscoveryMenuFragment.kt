/*
 * Hosts the game discovery menu as a Compose screen inside a fragment and picks one of four
 * layouts from the screen orientation and the MenuSettingType passed in its arguments.
 * onCreateView must run first: it creates two activity-scoped view models, starts the profile,
 * game-info, achievement, social and user-type fetches, and attaches the MenuActionHandler before
 * it returns the ComposeView. The composables read state straight from those view models, and each
 * layout gets an event handler. Menu and account events go to MenuSettingsViewModel, game list
 * paging and entity clicks go to DiscoveryViewModel, and play or resume presses are also logged
 * through DiscoveryClImpl. Network changes and returns from a pause re-query both view models.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.provider.provideDiscoveryRepo
import com.netflix.games.progression.achievements.AchievementsUtils
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.games.social.SocialFeature
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.hawkins.compose.ThemeConfig
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R

/**
 * Fragment for the discovery menu that also serves as the MenuActivityCallbacks target for its
 * host activity. Both lateinit view models are assigned only in onCreateView. Every callback and
 * composable that reads them needs the view to have been created first, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * The companion is also the LogTagHolder, so the logTag passed to Log.warn in the composables
     * comes from here; TAG holds the same text for callers that need a constant.
     */
    companion object : LogTagHolder("DiscoveryMenuFragment") {
        const val TAG: String = "DiscoveryMenuFragment"

        /**
         * Builds the fragment with its layout type stored under the "MenuSettingType" key.
         * onCreateView reads the same key, so the two strings must stay identical, or every
         * instance falls back to DISCOVERY_HOME_POST_PLAY.
         */
        fun newInstance(
            settingsType: MenuSettingType
        ) = DiscoveryMenuFragment().apply {
            arguments = Bundle().apply {
                putSerializable("MenuSettingType", settingsType)
            }
        }
    }

    /**
     * Scoped to the activity in onCreateView, so other fragments of the same activity that ask for
     * this ViewModel class get the same instance. menuActionHandler captures this reference, so
     * the handler must not be touched before the assignment.
     */
    private lateinit var menuSettingsViewModel: MenuSettingsViewModel
    /**
     * Stays false until the first onPause. This lets onResume skip the refresh on the first
     * resume, because onCreateView has just fetched the same data. It is never cleared, so every
     * resume after the first pause refreshes.
     */
    private var wasPaused: Boolean = false

    /**
     * Activity-scoped like menuSettingsViewModel. It supplies the internet, view, current game and
     * logo state read by the composables, and it handles entity clicks, impressions and section
     * paging.
     */
    private lateinit var discoveryViewModel: DiscoveryViewModel

    private var progressBar: ProgressBar? = null

    private val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.provideAchievementsRepo()
    /**
     * Obtained once when the fragment object is built, and handed to DiscoveryViewModelFactory. If
     * the activity already holds a DiscoveryViewModel, that instance was built with whatever repo
     * its first creator passed.
     */
    private val discoveryRepo: DiscoveryRepo = provideDiscoveryRepo()
    private val socialRepo: SocialRepo = SocialRepoProvider.provideSocialRepo()

    /**
     * The session id is read when the fragment is constructed, not when the view is created. This
     * logger is handed to observeMenuSettingsViewModelEvents in onCreateView.
     */
    private val menuCl: MenuCL = MenuCL(gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId)
    /**
     * One logger instance serves two uses: it goes into DiscoveryViewModelFactory, and the event
     * handlers call it directly to log play and resume button commands and impressions.
     */
    private val discoveryCl: DiscoveryClImpl = DiscoveryClImpl()

    /**
     * Lazy because requireActivity throws while the fragment is detached. The first read happens
     * during composition in DiscoveryMenuScreen, when the fragment is attached.
     */
    private val themeConfig: ThemeConfig by lazy { ThemeConfig.from(requireActivity()) }

    /**
     * Lazy so that menuSettingsViewModel is already assigned when the handler is built. The first
     * access is in onCreateView, right after the assignment. The cast throws ClassCastException if
     * the host activity is not a NetflixActivity.
     */
    private val menuActionHandler: MenuActionHandler by lazy {
        MenuActionHandler(
            menuSettingsViewModel,
            requireActivity() as NetflixActivity
        )
    }

    /**
     * Root composable: it applies the fragment's Hawkins theme so that token colours such as those
     * resolved in the post-play portrait gradient come from that theme, then draws the layout
     * chosen by DiscoveryMenuContent.
     */
    @Composable
    private fun DiscoveryMenuScreen(fragment: DiscoveryMenuFragment, type: MenuSettingType) {
        HawkinsTheme(fragment.themeConfig) { DiscoveryMenuContent(type, fragment) }
    }

    /**
     * Chooses the layout from two inputs: orientation and type. Reading LocalConfiguration.current
     * makes this composable recompose when the configuration changes, so the branch can switch
     * without a new fragment. Any orientation other than landscape, including undefined, takes the
     * portrait path. Each of the four layout branches builds its own event handler that routes
     * events the same way. The handlers differ only through isPostPlay, which changes the logged
     * button names.
     */
    @Composable
    private fun DiscoveryMenuContent(type: MenuSettingType, fragment: DiscoveryMenuFragment) {
        val orientation = LocalConfiguration.current.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            when (type) {
                // Pre-play and post-play home share one branch. Post-play changes the CTA text
                // resource and the AppView and CommandValue that get logged, not which screen is
                // shown.
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY,
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    val internetState = fragment.discoveryViewModel.internetState
                    val discoveryViewState = fragment.discoveryViewModel.discoveryViewState
                    val currentProfileState = fragment.menuSettingsViewModel.currentProfileState
                    val currentGameState = fragment.discoveryViewModel.currentGameState
                    val gamesLogoState = fragment.discoveryViewModel.gamesLogoState
                    // For example, DISCOVERY_HOME_POST_PLAY gives true, so the CTA shows
                    // g2g_discovery_resume_button and presses are logged as resume.
                    // DISCOVERY_HOME_PRE_PLAY gives false, which selects the play-game text and
                    // play logging.
                    val isPostPlay = type == MenuSettingType.DISCOVERY_HOME_POST_PLAY
                    // Each UI event is sent to exactly one owner. Navigation, account, social,
                    // upsell and license events call MenuSettingsViewModel. Entity and paging
                    // events call DiscoveryViewModel with the event's own game, context or data.
                    // The continue-to-play pair also calls discoveryCl.
                    val eventHandler: DiscoveryMenuFragmentEventHandler =
                        object : DiscoveryMenuFragmentEventHandler {
                            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                                when (event) {
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> fragment.menuSettingsViewModel.openGameHandle()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> fragment.menuSettingsViewModel.openProfileSelector()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> fragment.menuSettingsViewModel.openAccountSetting()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> fragment.menuSettingsViewModel.openCommunityGuidelines()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> fragment.menuSettingsViewModel.openHelp()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> fragment.menuSettingsViewModel.openSignOut()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> fragment.menuSettingsViewModel.onAchievements()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenFriends -> fragment.menuSettingsViewModel.openFriends()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility -> fragment.menuSettingsViewModel.openOnlineVisibility()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers -> fragment.menuSettingsViewModel.openBlockedPlayers()
                                    is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> fragment.discoveryViewModel.onEntityClicked(
                                        event.game,
                                        event.context,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> fragment.discoveryViewModel.onEntityImpression(
                                        event.game,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> fragment.discoveryViewModel.fetchMoreGamesForSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> fragment.discoveryViewModel.fetchMoreSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                                        // Both branches resume or start the game the same way
                                        // through onContinueToPlay; only the logged names differ.
                                        // For example, a post-play press with expanded false logs
                                        // resumeGameButtonMinimized with ResumeGameCommand, while
                                        // a pre-play press with expanded true logs playGameButton
                                        // with PlayGameCommand.
                                        if (isPostPlay) {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                                                commandValue = CommandValue.ResumeGameCommand,
                                            )
                                        } else {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                                                commandValue = CommandValue.PlayGameCommand,
                                            )
                                        }
                                    }

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> fragment.discoveryCl.logImpression(
                                        appView = if (isPostPlay) AppView.resumeGameButton else AppView.playGameButton,
                                    )

                                    // These four events are matched without is, so they are single
                                    // objects compared by equality. Each one only asks
                                    // MenuSettingsViewModel to open the matching upsell or license
                                    // screen.
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellRegister -> fragment.menuSettingsViewModel.openUpsellRegister()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn -> fragment.menuSettingsViewModel.openUpsellSignIn()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp -> fragment.menuSettingsViewModel.openUpsellSignUp()
                                    DiscoveryMenuFragmentEventHandler.Event.OpenLicense -> fragment.menuSettingsViewModel.openLicenseScreen()
                                }
                            }
                        }
                    // allowUpsellToRegisteredGuest, allowSignUp and AchievementsUtils.isEnabled
                    // are called on every recomposition, not once per fragment. The other
                    // arguments are state holders passed through for the layout to read, so
                    // changes in the view models reach the screen without this call running again.
                    DiscoveryHomeLandscape(
                        internetState = internetState,
                        viewState = discoveryViewState,
                        currentGameState = currentGameState,
                        gamesLogoState = gamesLogoState,
                        ctaText = if (isPostPlay) R.string.g2g_discovery_resume_button else R.string.g2g_discovery_play_game_button,
                        achievementsEnabled = AchievementsUtils.isEnabled(),
                        currentProfileState = currentProfileState,
                        achievementCount = fragment.menuSettingsViewModel.achievementCount,
                        aboutGameInfo = fragment.menuSettingsViewModel.aboutGame,
                        eventHandler = eventHandler,
                        showFriendsSettings = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        isUpsellEnabledState = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        isSignupEnabled = fragment.menuSettingsViewModel.allowSignUp(),
                        userType = fragment.menuSettingsViewModel.userType,
                        invitesCount = fragment.menuSettingsViewModel.invitesCount,
                        availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                        onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                    )
                }

                // The landscape profile gate gets only the view state, the current profile and the
                // handler. Internet state, game info and social flags are not passed here, unlike
                // the portrait gate.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    val discoveryViewState = fragment.discoveryViewModel.discoveryViewState
                    val currentProfileState = fragment.menuSettingsViewModel.currentProfileState
                    // Fixed to false because the profile gate exists only in a pre-play type.
                    // Continue-to-play presses from this screen are logged as playGameButton or
                    // playGameButtonMinimized with PlayGameCommand.
                    val isPostPlay = false
                    val eventHandler: DiscoveryMenuFragmentEventHandler =
                        object : DiscoveryMenuFragmentEventHandler {
                            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                                when (event) {
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> fragment.menuSettingsViewModel.openGameHandle()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> fragment.menuSettingsViewModel.openProfileSelector()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> fragment.menuSettingsViewModel.openAccountSetting()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> fragment.menuSettingsViewModel.openCommunityGuidelines()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> fragment.menuSettingsViewModel.openHelp()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> fragment.menuSettingsViewModel.openSignOut()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> fragment.menuSettingsViewModel.onAchievements()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenFriends -> fragment.menuSettingsViewModel.openFriends()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility -> fragment.menuSettingsViewModel.openOnlineVisibility()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers -> fragment.menuSettingsViewModel.openBlockedPlayers()
                                    is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> fragment.discoveryViewModel.onEntityClicked(
                                        event.game,
                                        event.context,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> fragment.discoveryViewModel.onEntityImpression(
                                        event.game,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> fragment.discoveryViewModel.fetchMoreGamesForSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> fragment.discoveryViewModel.fetchMoreSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                                        if (isPostPlay) {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                                                commandValue = CommandValue.ResumeGameCommand,
                                            )
                                        } else {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                                                commandValue = CommandValue.PlayGameCommand,
                                            )
                                        }
                                    }

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> fragment.discoveryCl.logImpression(
                                        appView = if (isPostPlay) AppView.resumeGameButton else AppView.playGameButton,
                                    )

                                    DiscoveryMenuFragmentEventHandler.Event.UpsellRegister -> fragment.menuSettingsViewModel.openUpsellRegister()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn -> fragment.menuSettingsViewModel.openUpsellSignIn()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp -> fragment.menuSettingsViewModel.openUpsellSignUp()
                                    DiscoveryMenuFragmentEventHandler.Event.OpenLicense -> fragment.menuSettingsViewModel.openLicenseScreen()
                                }
                            }
                        }
                    // Draws the landscape profile gate. Any event it raises, including home-only
                    // ones like paging, is still handled, because this handler covers the full set
                    // of event types.
                    DiscoveryProfileGateLandscape(
                        viewState = discoveryViewState,
                        currentProfileState = currentProfileState,
                        eventHandler = eventHandler,
                    )
                }

                else ->
                    Log.warn(logTag, "Unsupported MenuSettingType: $type")

            }
        } else {
            // Portrait and any orientation that is not landscape. Types other than the three
            // discovery types only produce a warning, so the ComposeView stays empty for them.
            when (type) {
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY,
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    val internetState = fragment.discoveryViewModel.internetState
                    val discoveryViewState = fragment.discoveryViewModel.discoveryViewState
                    val currentGameState = fragment.discoveryViewModel.currentGameState
                    val gamesLogoState = fragment.discoveryViewModel.gamesLogoState
                    val currentProfileState = fragment.menuSettingsViewModel.currentProfileState
                    // Same rule as the landscape home: only DISCOVERY_HOME_POST_PLAY counts as
                    // post-play, which picks the resume texts and resume logging in the handler
                    // below.
                    val isPostPlay = type == MenuSettingType.DISCOVERY_HOME_POST_PLAY
                    val eventHandler: DiscoveryMenuFragmentEventHandler =
                        object : DiscoveryMenuFragmentEventHandler {
                            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                                when (event) {
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> fragment.menuSettingsViewModel.openGameHandle()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> fragment.menuSettingsViewModel.openProfileSelector()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> fragment.menuSettingsViewModel.openAccountSetting()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> fragment.menuSettingsViewModel.openCommunityGuidelines()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> fragment.menuSettingsViewModel.openHelp()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> fragment.menuSettingsViewModel.openSignOut()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> fragment.menuSettingsViewModel.onAchievements()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenFriends -> fragment.menuSettingsViewModel.openFriends()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility -> fragment.menuSettingsViewModel.openOnlineVisibility()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers -> fragment.menuSettingsViewModel.openBlockedPlayers()
                                    is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> fragment.discoveryViewModel.onEntityClicked(
                                        event.game,
                                        event.context,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> fragment.discoveryViewModel.onEntityImpression(
                                        event.game,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> fragment.discoveryViewModel.fetchMoreGamesForSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> fragment.discoveryViewModel.fetchMoreSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                                        if (isPostPlay) {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                                                commandValue = CommandValue.ResumeGameCommand,
                                            )
                                        } else {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                                                commandValue = CommandValue.PlayGameCommand,
                                            )
                                        }
                                    }

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> fragment.discoveryCl.logImpression(
                                        appView = if (isPostPlay) AppView.resumeGameButton else AppView.playGameButton,
                                    )

                                    DiscoveryMenuFragmentEventHandler.Event.UpsellRegister -> fragment.menuSettingsViewModel.openUpsellRegister()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn -> fragment.menuSettingsViewModel.openUpsellSignIn()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp -> fragment.menuSettingsViewModel.openUpsellSignUp()
                                    DiscoveryMenuFragmentEventHandler.Event.OpenLicense -> fragment.menuSettingsViewModel.openLicenseScreen()
                                }
                            }
                        }
                    // The portrait home is two separate calls rather than one with conditional
                    // arguments. Post-play passes resume texts and an explicit gradientColors
                    // list. Pre-play passes play texts and omits gradientColors, so the
                    // composable's default value is used for it.
                    if (isPostPlay) {
                        // Post-play portrait home draws a gradient from the base token into the fading overlay token
                        DiscoveryHomePortrait(
                            internetState = internetState,
                            viewState = discoveryViewState,
                            currentGameState = currentGameState,
                            gamesLogoState = gamesLogoState,
                            ctaText = R.string.g2g_discovery_resume_button,
                            ctaText2 = R.string.g2g_discovery_resume,
                            achievementsEnabled = AchievementsUtils.isEnabled(),
                            achievementCount = fragment.menuSettingsViewModel.achievementCount,
                            currentProfileState = currentProfileState,
                            eventHandler = eventHandler,
                            aboutGameInfo = fragment.menuSettingsViewModel.aboutGame,
                            showFriendsSettings = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                            isUpsellEnabledState = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                            isSignupEnabled = fragment.menuSettingsViewModel.allowSignUp(),
                            userType = fragment.menuSettingsViewModel.userType,
                            invitesCount = fragment.menuSettingsViewModel.invitesCount,
                            availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                            onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                            gradientColors = listOf(
                                resolveColor(Token.Color.GradientBase),
                                resolveColor(Token.Color.GradientOverlay).copy(alpha = 0.4f),
                                resolveColor(Token.Color.GradientOverlay).copy(alpha = 0.6f),
                                resolveColor(Token.Color.GradientOverlay).copy(alpha = 0.7f),
                            ),
                        )
                    } else {
                        // Pre-play portrait home: ctaText is the full play-game label and ctaText2
                        // is the short play label. Otherwise the arguments match the post-play
                        // call, apart from the gradient.
                        DiscoveryHomePortrait(
                            internetState = internetState,
                            viewState = discoveryViewState,
                            currentGameState = currentGameState,
                            gamesLogoState = gamesLogoState,
                            ctaText = R.string.g2g_discovery_play_game_button,
                            ctaText2 = R.string.g2g_discovery_play,
                            achievementsEnabled = AchievementsUtils.isEnabled(),
                            achievementCount = fragment.menuSettingsViewModel.achievementCount,
                            currentProfileState = currentProfileState,
                            eventHandler = eventHandler,
                            aboutGameInfo = fragment.menuSettingsViewModel.aboutGame,
                            showFriendsSettings = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                            isUpsellEnabledState = fragment.menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                            isSignupEnabled = fragment.menuSettingsViewModel.allowSignUp(),
                            userType = fragment.menuSettingsViewModel.userType,
                            invitesCount = fragment.menuSettingsViewModel.invitesCount,
                            availableFriendsCount = fragment.menuSettingsViewModel.availableFriendsCount,
                            onlineVisibilitySettingState = fragment.menuSettingsViewModel.onlineVisibilitySettingState,
                        )
                    }
                }

                // The portrait profile gate receives more state than the landscape one: internet
                // state, game info, social feature flags and user type. Changes to those view
                // model fields therefore show only in this orientation.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    val internetState = fragment.discoveryViewModel.internetState
                    val discoveryViewState = fragment.discoveryViewModel.discoveryViewState
                    val currentProfileState = fragment.menuSettingsViewModel.currentProfileState
                    // Pinned to false as in the landscape gate, so continue-to-play presses here
                    // always log the play variants.
                    val isPostPlay = false
                    val eventHandler: DiscoveryMenuFragmentEventHandler =
                        object : DiscoveryMenuFragmentEventHandler {
                            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                                when (event) {
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> fragment.menuSettingsViewModel.openGameHandle()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> fragment.menuSettingsViewModel.openProfileSelector()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> fragment.menuSettingsViewModel.openAccountSetting()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> fragment.menuSettingsViewModel.openCommunityGuidelines()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> fragment.menuSettingsViewModel.openHelp()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> fragment.menuSettingsViewModel.openSignOut()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> fragment.menuSettingsViewModel.onAchievements()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenFriends -> fragment.menuSettingsViewModel.openFriends()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility -> fragment.menuSettingsViewModel.openOnlineVisibility()
                                    is DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers -> fragment.menuSettingsViewModel.openBlockedPlayers()
                                    is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> fragment.discoveryViewModel.onEntityClicked(
                                        event.game,
                                        event.context,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> fragment.discoveryViewModel.onEntityImpression(
                                        event.game,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> fragment.discoveryViewModel.fetchMoreGamesForSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> fragment.discoveryViewModel.fetchMoreSection(
                                        event.data,
                                    )

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                                        if (isPostPlay) {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                                                commandValue = CommandValue.ResumeGameCommand,
                                            )
                                        } else {
                                            fragment.menuSettingsViewModel.onContinueToPlay()
                                            fragment.discoveryCl.logCommand(
                                                appView = if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                                                commandValue = CommandValue.PlayGameCommand,
                                            )
                                        }
                                    }

                                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> fragment.discoveryCl.logImpression(
                                        appView = if (isPostPlay) AppView.resumeGameButton else AppView.playGameButton,
                                    )

                                    DiscoveryMenuFragmentEventHandler.Event.UpsellRegister -> fragment.menuSettingsViewModel.openUpsellRegister()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn -> fragment.menuSettingsViewModel.openUpsellSignIn()
                                    DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp -> fragment.menuSettingsViewModel.openUpsellSignUp()
                                    DiscoveryMenuFragmentEventHandler.Event.OpenLicense -> fragment.menuSettingsViewModel.openLicenseScreen()
                                }
                            }
                        }
                    // Draws the portrait profile gate with the handler built just above; the
                    // game's about information and social settings visibility come from
                    // MenuSettingsViewModel.
                    DiscoveryProfileGatePortrait(
                        internetState = internetState,
                        viewState = discoveryViewState,
                        currentProfileState = currentProfileState,
                        aboutGameInfo = fragment.menuSettingsViewModel.aboutGame,
                        eventHandler = eventHandler,
                        showFriendsSettings = fragment.menuSettingsViewModel.socialFeatureFlagsState,
                        userType = fragment.menuSettingsViewModel.userType,
                    )
                }

                else -> Log.warn(logTag, "Unsupported MenuSettingType: $type")

            }
        }
    }

    /**
     * The order matters. The menu view model is obtained first, the type is read next because the
     * discovery factory needs it, and then the fetches start. menuActionHandler is first touched
     * only after both view models exist. The returned ComposeView reads those view models on its
     * first composition, so nothing here may move after the return.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // ViewModelProvider with requireActivity() returns the activity's existing
        // MenuSettingsViewModel if there is one, so earlier fetched state survives when this
        // fragment's view is recreated.
        menuSettingsViewModel = ViewModelProvider(
            requireActivity(),
            MenuSettingsViewModelFactory()
        )[MenuSettingsViewModel::class.java]

        // API 33 added the typed getSerializable; older versions use the untyped call with a safe
        // cast. If arguments are missing or the value is not a MenuSettingType, both paths yield
        // DISCOVERY_HOME_POST_PLAY. For example, newInstance(DISCOVERY_PROFILE_GATE_PRE_PLAY)
        // gives the gate, while a fragment created without arguments gives the post-play home.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("MenuSettingType", MenuSettingType::class.java)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            arguments?.getSerializable("MenuSettingType") as? MenuSettingType
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }

        // The factory only runs when the activity has no DiscoveryViewModel yet. On later views
        // the existing instance is returned, and the type passed here is ignored by the provider.
        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(discoveryRepo, discoveryCl, type)
        )[DiscoveryViewModel::class.java]

        // Seeds the internet state before the first composition; later changes arrive through
        // onNetworkChange.
        discoveryViewModel.onNetworkChange(requireContext())
        // Goes through this fragment's own override, which delegates to MenuSettingsViewModel. The
        // asynchronous refresh of the profile list follows it.
        fetchProfilesList()
        menuSettingsViewModel.refreshProfilesListAsync()
        // Loads the game's about information for the aboutGameInfo argument of the home screens
        // and the portrait gate.
        menuSettingsViewModel.fetchAboutGameInfo(requireContext())

        // The count is fetched only when achievements are enabled. The home composables check the
        // same flag when they decide whether to show achievements.
        if (AchievementsUtils.isEnabled()) {
            menuSettingsViewModel.fetchAchievementCount()
        }
        // Friends data and the online visibility setting back invitesCount, availableFriendsCount
        // and onlineVisibilitySettingState. They are requested only when the social feature is on.
        if (SocialFeature.isEnabled()) {
            menuSettingsViewModel.fetchSocials()
            menuSettingsViewModel.fetchOnlineVisibilitySetting()
        }
        // The user type is fetched in every case, because both home layouts and the portrait gate
        // take it.
        menuSettingsViewModel.fetchUserType()
        // First access to the lazy menuActionHandler, so it is built here with the view model
        // assigned above. It observes the view model's events with this fragment as owner and logs
        // through menuCl. The loading callbacks are passed as function references to this
        // fragment's overrides.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            fragment = this,
            menuCl = menuCl,
            showProgressBar = ::showLoadingScreen,
            dismissProgressBar = ::hideLoadingScreen,
        )

        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the view tree's lifecycle.
        // The composition is disposed when the fragment's view is destroyed, and a new one is
        // built from scratch in the next onCreateView.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The type read above is captured here. Changing the fragment's arguments afterwards
            // has no effect until the view is created again.
            setContent { DiscoveryMenuScreen(this@DiscoveryMenuFragment, type) }
        }
    }

    /**
     * MenuActivityCallbacks entry point. It re-checks connectivity in both view models so each one
     * updates its own internet state, and it calls requireContext, so it must only run while the
     * fragment is attached and after onCreateView.
     */
    override fun onNetworkChange() {
        menuSettingsViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    /**
     * Marks that the fragment has left the foreground at least once, which enables the refresh in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * Skipped on the first resume after creation, since onCreateView started the same requests.
     * After any pause it re-fetches profiles and re-runs the network check for both view models.
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            fetchProfilesList()
            onNetworkChange()
        }
    }

    /**
     * Delegates to the handler's check for a forced handle creation. This is the first access to
     * menuActionHandler if it happens before onCreateView, and then the lateinit view model is not
     * yet assigned.
     */
    override fun willStartHandleCreationFlow(): Boolean =
        menuActionHandler.checkForceHandleCreation()

    /**
     * Shared by onCreateView, onResume and outside callers through MenuActivityCallbacks; it needs
     * menuSettingsViewModel to be assigned.
     */
    override fun fetchProfilesList() = menuSettingsViewModel.fetchProfilesList()

    /**
     * Synchronous counterpart to the refreshProfilesListAsync call made in onCreateView; it
     * delegates directly to the view model.
     */
    override fun refreshProfilesList() = menuSettingsViewModel.refreshProfilesList()

    override fun showLoadingScreen() {
    }

    override fun hideLoadingScreen() {
    }
}
