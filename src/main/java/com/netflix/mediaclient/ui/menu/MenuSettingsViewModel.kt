/*
 * Backs the in-game menu and its settings screens with a view model that keeps profile, social,
 * achievement, logo and account state as StateFlow and LiveData, and sends navigation requests
 * through navigateTo. Most fetches run the repository call on ioDispatcher and then switch to
 * mainDispatcher, either to hand the result to an action object along with this view model or to
 * set UI state. Assigning a non-null currentProfile starts the social, achievement and user-type
 * fetches. onNetworkChange starts the same fetches again, plus a profile refresh, whenever the
 * device reports it is back online.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementsUtils
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val authRepo: AuthRepository,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidViewModel(application) {

    // Logo URL saved by the last successful fetchGameLogo
    private val cachedGameLogoUrl: String =
        PreferenceUtils.getString(application, "netflixGameLogoUrlForDiscoveryMenu", "")!!

    /**
     * Navigation and error requests are sent here with postValue, which LiveData allows from any
     * thread, so code on the IO dispatcher and code on the main dispatcher can both send them.
     */
    val navigateTo = SingleLiveEvent<Event>()
    private val currentProfileFlow = MutableStateFlow<UserProfile?>(null)
    val currentProfileState: StateFlow<UserProfile?> = currentProfileFlow.asStateFlow()
    /**
     * The setter copies each value into currentProfileFlow, so invitesCount and
     * availableFriendsCount resubscribe. Only a non-null value starts fetches, and assigning the
     * same profile again starts them again.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileFlow.value = value
            if (value != null) {
                if (menuRepository.isSocialEnabled()) {
                    fetchOnlineVisibilitySetting()
                    fetchSocials()
                }
                if (AchievementsUtils.isEnabled()) {
                    fetchAchievementCount()
                }
                fetchUserType()
            }
        }

    private var socialFeatureFlags: SocialFeatureFlags = menuRepository.getSocialFeatureFlags()
        set(value) {
            field = value
            socialFeatureFlagsFlow.value = value
        }
    private val socialFeatureFlagsFlow = MutableStateFlow(menuRepository.getSocialFeatureFlags())
    val socialFeatureFlagsState: StateFlow<SocialFeatureFlags> = socialFeatureFlagsFlow.asStateFlow()
    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = profilesLiveData
    internal val aboutGameLiveData = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame>
        get() = aboutGameLiveData
    internal val achievementCountLiveData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount>
        get() = achievementCountLiveData

    /**
     * Starts as true, and becomes false only in handleProfilesListResponse or through
     * setLoadingForCompose.
     */
    private val isLoadingFlow = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean>
        get() = isLoadingFlow
    /**
     * Assumed online until onNetworkChange reports otherwise.
     */
    private val hasNetworkFlow = MutableStateFlow(true)
    val hasNetwork: StateFlow<Boolean>
        get() = hasNetworkFlow

    /**
     * Stays null until fetchOnlineVisibilitySetting maps a known setting; a setting it does not
     * recognise also maps to null.
     */
    private val onlineVisibilitySettingFlow = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)
    val onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>
        get() = onlineVisibilitySettingFlow.asStateFlow()

    /**
     * The profile value itself is ignored: flatMapLatest only cancels and restarts
     * observeIncomingRequestCount on each profile emission, including the first null.
     * WhileSubscribed(5_000) keeps the upstream alive for five seconds after the last collector
     * leaves, and readers see 0 until the first count arrives.
     */
    val invitesCount: StateFlow<Int> by lazy {
        currentProfileState.flatMapLatest { profile ->
            socialRepo.observeIncomingRequestCount()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = 0
        )
    }
    /**
     * Works the same way as invitesCount, but restarts observeAvailableFriendCount on each profile
     * change.
     */
    val availableFriendsCount: StateFlow<Int> by lazy {
        currentProfileState.flatMapLatest { profile ->
            socialRepo.observeAvailableFriendCount()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = 0
        )
    }
    /**
     * Seeded from the URL saved in preferences, so a logo can show before fetchGameLogo completes.
     */
    private val gameLogoFlow = MutableStateFlow(cachedGameLogoUrl)
    val gamesLogo: StateFlow<String> = gameLogoFlow.asStateFlow()

    internal val accountUpgradeConfigLiveData = MutableLiveData<NgpAccountUpgradeMutation.Data>()
    val accountUpgradeConfig: LiveData<NgpAccountUpgradeMutation.Data>
        get() = accountUpgradeConfigLiveData

    private val userTypeFlow = MutableStateFlow<UserType?>(null)
    val userType: StateFlow<UserType?>
        get() = userTypeFlow.asStateFlow()

    /**
     * Turns each menu UI event into its navigation method. Both back events close the menu, while
     * RetryConnectivity and CloseErrorDialog are ignored here.
     */
    val uiEventHandler = UiEventHandler { event ->
        when (event) {
            is MenuUiEvent -> when (event) {
                MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                MenuUiEvent.OpenGameHandle -> openGameHandle()
                MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
                MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
                MenuUiEvent.OpenHelp -> openHelp()
                MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuUiEvent.SignOut -> openSignOut()
                MenuUiEvent.OpenLicense -> openLicenseScreen()
            }

            is BaseUiEvent -> when (event) {
                BaseUiEvent.BackToGame, BaseUiEvent.NavigationBack -> navigateTo.postValue(Event.Close)
                BaseUiEvent.RetryConnectivity -> Unit
                is BaseUiEvent.CloseErrorDialog -> Unit
            }
        }
    }

    /**
     * Only fetchAboutGameInfo installs this handler. If reading the ESN throws, the error is
     * logged and aboutGame keeps the value that was posted before the launch.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("MenuSettingsViewModel", "An exception has been thrown ${throwable.message}")
    }

    /**
     * Maps the stored setting to the UI wrapper. ONLY_FRIENDS carries the current game title,
     * which is why this function suspends. Every other value, including null, maps to null.
     */
    private suspend fun onlineVisibilitySettingToWrapper(value: OnlineVisibilitySetting?): OnlineVisibilitySettingWrapper? {
        return when (value) {
            OnlineVisibilitySetting.ONLY_FRIENDS ->
                OnlineVisibilitySettingWrapper.Friends(menuRepository.getCurrentGameTitle())

            OnlineVisibilitySetting.ONLY_YOU -> OnlineVisibilitySettingWrapper.OnlyYou
            else -> null
        }
    }

    fun allowSignUp() = menuRepository.isSignUpEnabled()

    fun allowUpsellToRegisteredGuest() = menuRepository.isRegisteredGuestModeEnabled()

    /**
     * Fills aboutGame in two steps. Versions and onboarding info are read at once and posted with
     * a blank ESN, and the ESN is then read on the IO dispatcher and set on the main dispatcher,
     * because LiveData.value may only be set from the main thread.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpUserVersion = menuRepository.getNgpUserVersion()
        val version = menuRepository.getGameAppVersion(context)
        val build = menuRepository.getGameAppBuildVersion(context)
        val msgOnArm = menuRepository.getMessagingOnboardingInfo(context)

        aboutGameLiveData.postValue(MenuAboutGame("", ngpUserVersion, msgOnArm, version, build))

        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            val deviceEsn = menuRepository.getEsn()
            withContext(mainDispatcher) {
                aboutGameLiveData.value = MenuAboutGame(deviceEsn, ngpUserVersion, msgOnArm, version, build)
            }
        }
    }

    /**
     * The fetch runs on the IO dispatcher. FetchAccountUpgradeConfigAction then gets the result
     * and this view model on the main dispatcher.
     */
    fun fetchAccountUpgradeConfig() {
        viewModelScope.launch(ioDispatcher) {
            val result = menuRepository.fetchAccountUpgradeConfig()
            withContext(mainDispatcher) {
                FetchAccountUpgradeConfigAction(result, this@MenuSettingsViewModel).run()
            }
        }
    }

    /**
     * Holds the running count collection so that a new fetch can stop the old one.
     */
    private var achievementCountJob: Job? = null

    fun fetchAchievementCount() {
        // Cancelling first keeps a single collector. For example, a currentProfile assignment
        // followed by onNetworkChange calls this twice, but only the second collection stays
        // alive.
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch(ioDispatcher) {
            // collect keeps running until the next fetch or until viewModelScope is cancelled.
            // postValue is used because the values arrive on the IO thread.
            achievementsRepo.count().collect(AchievementCountCollector(this@MenuSettingsViewModel))
        }
    }

    /**
     * Both callbacks run on the main dispatcher. A null payload and a payload with a null url both
     * lead to onError.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(onUrl: (String) -> Unit, onError: () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val autoLoginTokenPayload = menuRepository.createAutoLoginToken()
            withContext(mainDispatcher) {
                val url = autoLoginTokenPayload?.url
                if (url != null) onUrl(url) else onError()
            }
        }
    }

    /**
     * Only a non-null, non-blank URL is saved and published, so any other result leaves gamesLogo
     * on its cached value. Saving it means the next instance of this view model is seeded with the
     * same URL.
     */
    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) {
            menuRepository.getLocalizedNetflixGamesLogo()?.let { url ->
                if (url.isNotBlank()) {
                    PreferenceUtils.putString(
                        application,
                        "netflixGameLogoUrlForDiscoveryMenu",
                        url
                    )
                    gameLogoFlow.update { url }
                }
            }
        }
    }

    /**
     * Publishes the cached setting first for a quick display, then overwrites it with the fetched
     * one. If the fetched data is null, the state becomes null even when a cached value was shown.
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            val cachedVisibility = socialRepo.cachedOnlineVisibility()
            onlineVisibilitySettingFlow.value = onlineVisibilitySettingToWrapper(cachedVisibility)

            onlineVisibilitySettingFlow.value = socialRepo.fetchOnlineVisibility().let {
                onlineVisibilitySettingToWrapper(it.data)
            }
        }
    }

    /**
     * FetchProfilesListAction gets the repository result and this view model on the main
     * dispatcher.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val profilesResult = menuRepository.getProfilesList()
            withContext(mainDispatcher) {
                FetchProfilesListAction(this@MenuSettingsViewModel, profilesResult).run()
            }
        }
    }

    /**
     * Social access is checked again on the IO dispatcher. The flags are read only after
     * refreshSocialConfig returns, and assigning them goes through the setter, which updates
     * socialFeatureFlagsState.
     */
    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            if (menuRepository.isSocialEnabled()) {
                menuRepository.refreshSocialConfig()
                socialFeatureFlags = menuRepository.getSocialFeatureFlags()
            }
        }
    }

    /**
     * Writes to the StateFlow straight from the IO dispatcher; update with a constant lambda
     * simply replaces the value.
     */
    fun fetchUserType() {
        viewModelScope.launch(ioDispatcher) {
            val userType = authRepo.getUserType()
            userTypeFlow.update { userType }
        }
    }

    /**
     * A cold flow: each collection calls getHelpUrl again and emits exactly one value. withContext
     * moves the call onto the IO dispatcher whatever the collector's context is.
     */
    fun getHelpUrl(): Flow<String> = flow {
        val url = withContext(ioDispatcher) { menuRepository.getHelpUrl() }

        emit(url)
    }

    /**
     * Only a failed logout produces an event, and its message is always null here. A successful
     * logout produces no event from this view model.
     */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.logout()
            withContext(mainDispatcher) {
                handleLogoutResponse(response, null)
            }
        }
    }

    /** A profile switch needs the network: offline, the menu tells the player so. */
    fun handleNoNetworkConnectivity() {
        navigateTo.postValue(Event.ShowProfileSwitchOfflineError)
    }

    /**
     * Switches to the profile; a PIN-locked one asks for its PIN first. A switch that worked
     * reloads the profiles list.
     */
    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
            return
        }
        // Loading is posted before the switch starts. A successful switch then runs
        // fetchProfilesList, and a failed one posts ShowProfileSwitchError.
        navigateTo.postValue(Event.Loading)
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.selectProfile(profile)
            withContext(mainDispatcher) {
                if (status.isSuccess) fetchProfilesList() else navigateTo.postValue(Event.ShowProfileSwitchError)
            }
        }
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    /**
     * Clears the repository when the view model is destroyed. The framework also cancels
     * viewModelScope at that point, which ends the achievement collection and the stateIn
     * subscriptions.
     */
    public override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    /**
     * When offline, only hasNetwork changes and nothing that is already running is cancelled. When
     * online, it refreshes the profiles without a Loading event and repeats the fetches from the
     * currentProfile setter.
     */
    fun onNetworkChange(context: Context) {
        val isNetworkAvailable = NetworkUtils.isConnected(context)
        hasNetworkFlow.tryEmit(isNetworkAvailable)
        if (isNetworkAvailable) {
            refreshProfilesListAsync()
            if (menuRepository.isSocialEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }
            if (AchievementsUtils.isEnabled()) {
                fetchAchievementCount()
            }
            fetchUserType()
        }
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openLicenseScreen() {
        navigateTo.postValue(Event.OpenLicense)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openUpsellRegister() {
        navigateTo.postValue(Event.OpenUpsellRegister)
    }

    fun openUpsellSignIn() {
        navigateTo.postValue(Event.OpenUpsellSignIn)
    }

    fun openUpsellSignUp() {
        navigateTo.postValue(Event.OpenUpsellSignUp)
    }

    /**
     * Runs the same refresh as refreshProfilesListAsync but also posts Loading for the screen. The
     * Async variant stays silent, which is how onNetworkChange uses it.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    /**
     * RefreshProfilesListAction gets the refresh status and this view model on the main
     * dispatcher.
     */
    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.refreshProfiles()
            withContext(mainDispatcher) {
                RefreshProfilesListAction(this@MenuSettingsViewModel, response).run()
            }
        }
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so the value is simply replaced.
     */
    fun setLoadingForCompose(isLoading: Boolean) {
        isLoadingFlow.tryEmit(isLoading)
    }

    /**
     * Success is ignored on purpose; only a failure reaches the screen, as ShowLogoutError.
     */
    private fun handleLogoutResponse(status: Status, message: String?) {
        if (!status.isSuccess) {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * CLOSE_MENU only closes the menu and leaves the profile, list and loading state as they were.
     * Otherwise the profile assignment starts the fetches in the currentProfile setter, the list
     * is filtered (for example, [A, Kids, B] becomes [A, B]), and loading ends.
     */
    internal fun handleProfilesListResponse(status: Status, profiles: List<UserProfile>, profile: UserProfile?) {
        if (CommonStatus.CLOSE_MENU == status) {
            navigateTo.postValue(Event.Close)
            return
        }
        currentProfile = profile
        // Kids profiles are not offered in the menu
        profilesLiveData.postValue(profiles.filter { !it.isKidsProfile })
        isLoadingFlow.tryEmit(false)
    }

    /**
     * A successful refresh leads to a fresh fetch of the list, while a failure posts
     * ShowRefreshProfilesError. Both branches return Unit.
     */
    internal fun handleRefreshProfilesResponse(status: Status) =
        when (status.isSuccess) {
            true -> fetchProfilesList()
            else -> navigateTo.postValue(Event.ShowRefreshProfilesError)
        }

    /**
     * Every request that goes through navigateTo. Parameterless requests are singleton objects,
     * and the data classes carry what the screen needs, such as the logout status or the profile
     * that needs a PIN.
     */
    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object OpenAccountSetting : Event()
        object OpenAchievements : Event()
        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object OpenHelp : Event()
        object OpenLicense : Event()
        object OpenOnlineVisibility : Event()
        object OpenProfileSelector : Event()
        object OpenUpsellRegister : Event()
        object OpenUpsellSignIn : Event()
        object OpenUpsellSignUp : Event()
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        object ShowRefreshProfilesError : Event()
        object ShowProfileSwitchOfflineError : Event()
        object ShowProfileSwitchError : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        object ShowHandleCreationFlow : Event()
        object SignOut : Event()
    }

    /**
     * Gives the companion a logger under the same tag that exceptionHandler passes to Log.e.
     */
    companion object : TaggedLogger("MenuSettingsViewModel")
}
