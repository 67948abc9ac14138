/*
 * Backs a discovery landing screen. It loads a paged game page through DiscoveryRepo and publishes
 * it in discoveryViewState with a loading state, and keeps separate flows for connectivity, the
 * current game and the logo URL. Control usually enters at onNetworkChange, which calls
 * checkAndFetchGamePage and then fetchGamePage for eligible users. fetchMoreSection and
 * fetchMoreGamesForSection then grow the loaded data in place. The game name and logo URL are read
 * from shared preferences at construction and written back after a successful load, so a later
 * instance starts with the last known values. Click and impression handlers log tracking events
 * and hand navigation to GameNavigator.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.PaginatedSectionData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.updateSection
import com.netflix.games.AppContextHolder
import com.netflix.games.cl.withTrackingField
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.GameNavigator
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * dataProcessingDispatcher is used only for the tracking-log coroutines in the click and
 * impression handlers; the repository calls run in viewModelScope on its default dispatcher.
 */
class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Most transitions replace the whole state with a new DiscoveryViewState, which drops any
     * fields not passed. The pagination failure paths instead copy the state and change only
     * pageLoadingState, so loaded data survives.
     */
    private val viewStateFlow = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState: StateFlow<DiscoveryViewState> = viewStateFlow.asStateFlow()

    /**
     * Starts ONLINE, so the offline state appears only after onNetworkChange finds no connection.
     */
    private val internetStateFlow = MutableStateFlow(InternetState.ONLINE)
    val internetState: StateFlow<InternetState> = internetStateFlow.asStateFlow()

    /**
     * Read once at construction from the key that updatePageData writes on an earlier load. A
     * missing or null value becomes an empty string.
     */
    private val gameName : String = PreferenceUtils.getString(
        AppContextHolder.appContext,
        "gameNameForDiscoveryMenu",
        "",
    ) ?: ""
    /**
     * Read once from the key that fetchGamePage writes when a page returns a non-blank logo URL,
     * with the same empty-string fallback.
     */
    private val gameLogoUrl : String = PreferenceUtils.getString(
        AppContextHolder.appContext,
        "netflixGameLogoUrlForDiscoveryMenu",
        "",
    ) ?: ""
    /**
     * Holds only the stored title until the first page load attaches a section.
     */
    private val currentGameFlow = MutableStateFlow<CurrentGame>(CurrentGame(gameName))
    val currentGameState: StateFlow<CurrentGame> = currentGameFlow.asStateFlow()

    private val gameLogoFlow = MutableStateFlow<String>(gameLogoUrl)
    val gamesLogoState: StateFlow<String> = gameLogoFlow.asStateFlow()

    /**
     * Extracts the current game from the first section of the page data, stores its name in the
     * shared preferences and updates the current game state.
     * Returns the page data unchanged.
     */
    private fun updatePageData(pageData: ServerElementPageData.PageData): ServerElementPageData.PageData {
        // Only the first section is examined, and only if it is a SingleItemSectionData. An empty
        // page or any other section type leaves the current game unchanged.
        pageData.sections.firstOrNull()?.let { section ->
            (section as? ServerElementSectionData.SingleItemSectionData)?.let { itemSection ->
                // Assuming the game title is always the first entity in section
                val appName = itemSection.item.entity?.onGame?.game?.app?.name
                // The preference is written only when a name is present. A write failure is logged
                // and swallowed, so the page is still returned and shown.
                if (appName != null) {
                    // Set the game name to shared prefs for later access
                    runCatching {
                        PreferenceUtils.putString(
                            AppContextHolder.appContext,
                            "gameNameForDiscoveryMenu",
                            appName,
                        )
                    }.onFailure { throwable ->
                        Log.debug(logTag, "Failed to store app name in shared pref $throwable")
                    }

                }
                // A missing name keeps the previous title but still records the new section. For
                // example, a stored title "X" and a section without an app name give
                // CurrentGame("X", itemSection).
                currentGameFlow.update {
                    CurrentGame(
                        appName ?: it.title,
                        itemSection,
                    )
                }
            }
        }
        return pageData
    }

    /**
     * Fetches the Game Page only if the user is a member and not in kids mode.
     * Any user type other than member is treated as not a member.
     * */
    private fun checkAndFetchGamePage(context: Context) {
        // A KidsConfigImpl is built from the passed context on each call, so the kids-mode check
        // reflects that context at call time.
        val isKidsModeEnabled = KidsConfigImpl(context).isKidsModeEnabled()

        // A non-member or kids-mode user gets a fresh default state, which discards any page
        // already loaded.
        if ((authRepo.getUserType() == UserType.MEMBER) && !isKidsModeEnabled) {
            // Any other state, such as loading, idle, or an error with data present, does nothing,
            // so repeated network events do not refetch while a load runs or after it succeeds.
            when {
                // Initial Load
                discoveryViewState.value.pageLoadingState == LoadingState.INITIAL -> {
                    fetchGamePage()
                }
                // Failed to load initial page. Retry fetching the page
                discoveryViewState.value.pageLoadingState == LoadingState.ERROR && discoveryViewState.value.data == null -> {
                    fetchGamePage()
                }
            }
        } else {
            viewStateFlow.value = DiscoveryViewState()
        }
    }

    /**
     * Method to fetch initial Game Page Info
     * */
    internal fun fetchGamePage() {
        discoveryCl.logPageRequest()

        // Replacing the state clears previously shown data, so the page stays empty until the
        // response arrives.
        viewStateFlow.value = DiscoveryViewState(
            pageLoadingState = LoadingState.LOADING,
        )

        viewModelScope.launch {
            // Any exception from fetchPage is captured in the result instead of escaping the
            // coroutine.
            val result = runCatching {
                discoveryRepo.fetchPage(
                    menuSettingType.getPath(),
                )
            }
            // A thrown failure leaves the state as ERROR with no data, which is exactly the case
            // checkAndFetchGamePage retries.
            result.onFailure {
                discoveryCl.logError("Failed to fetch game page - status: - error msg: $it")
                viewStateFlow.value = DiscoveryViewState(
                    pageLoadingState = LoadingState.ERROR,
                )
            }
            // A response without a gamePage or pageFragment ends in the same ERROR state as a
            // thrown failure.
            result.onSuccess { page ->
                val pageData = page.gamePage?.pageFragment
                    ?.let {
                        ServerElementPageData.PageData(
                            it,
                        )
                    }
                // update the view state
                if (pageData == null) {
                    discoveryCl.logError("Failed to fetch game page")
                    viewStateFlow.value = DiscoveryViewState(
                        pageLoadingState = LoadingState.ERROR,
                    )
                } else {
                    // updatePageData runs before the state is published, so currentGameState is
                    // updated no later than the page itself.
                    viewStateFlow.value = DiscoveryViewState(
                        data = updatePageData(pageData),
                        pageLoadingState = LoadingState.IDLE,
                    )
                }

                // The logo is handled whether or not page data was found. Blank URLs are skipped
                // so the stored logo is never replaced with an empty value.
                page.assets?.firstOrNull()?.logo?.url
                    ?.let {
                        if (it.isNotBlank()) {
                         PreferenceUtils.putString(
                             AppContextHolder.appContext,
                             "netflixGameLogoUrlForDiscoveryMenu",
                             it)
                         gameLogoFlow.value = it

                        }
                }
            }
        }
    }

    /**
     * Method to fetch more games entities data for a carousel
     * */
    fun fetchMoreGamesForSection(
        sectionData: ServerElementSectionData,
    ) {
        // Only PaginatedSectionData carries the cursor and page size that the repository call
        // needs.
        when (sectionData) {
            is PaginatedSectionData -> {
                viewModelScope.launch {
                    val result = runCatching {
                        discoveryRepo.fetchMoreSectionItems(
                            sectionData.cursor,
                            sectionData.itemsPerPage,
                        )
                    }
                    // On failure the existing data is kept and only the loading state returns to
                    // IDLE.
                    result.onFailure { throwable ->
                        discoveryCl.logError(
                            "Failed to load more carousel entities - status: - error msg: $throwable",
                        )
                        // Reset the loading state on failure
                        viewStateFlow.update { it.copy(pageLoadingState = LoadingState.IDLE) }
                    }
                    // updateSection merges the new items into the section whose id matches. If no
                    // page data is loaded yet, data is null and the new state holds no data.
                    result.onSuccess { newPageData ->
                        val data = viewStateFlow.value.data
                            ?.updateSection(
                                sectionData.sectionId,
                                newPageData,
                            )
                        viewStateFlow.value = DiscoveryViewState(
                            data = data,
                            pageLoadingState = LoadingState.IDLE,
                        )
                    }
                }
            }
            else -> {
                // For non-paginated sections no request is made and viewStateFlow is not touched.
                DiscoveryViewState(
                    pageLoadingState = LoadingState.IDLE,
                )
            }
        }
    }

    /**
     * Method to fetch more sections data
     * */
    fun fetchMoreSection(
        pageData: ServerElementPageData.PageData,
    ) {
        // The next page is requested from the end cursor of the passed pageData. If the sections
        // or page info are absent, fetchPage receives a null cursor.
        viewModelScope.launch {
            val result = runCatching {
                val response = discoveryRepo.fetchPage(
                    menuSettingType.getPath(),
                    pageData.pageFragment.sections?.pageInfo?.endCursor,
                )
                // A missing fragment is turned into an exception so it follows the same failure
                // path as a network error.
                response.gamePage?.pageFragment ?: throw DefaultApolloException("No data found in response")
            }
            result.onFailure { throwable ->
                discoveryCl.logError("Failed to fetch game page - status: - error msg: $throwable")
                viewStateFlow.update {
                    it.copy(pageLoadingState = LoadingState.IDLE)
                }
            }
            // The current state is read when the response arrives, not when the request started.
            result.onSuccess { newPageData ->
                val currentState = viewStateFlow.value
                // The current data is passed into PageData together with the new fragment, and the
                // result replaces the whole state.
                viewStateFlow.value = DiscoveryViewState(
                    ServerElementPageData.PageData(
                        newPageData,
                        currentState.data,
                    ),
                    pageLoadingState = LoadingState.IDLE,
                )
            }
        }
    }

    public override fun onCleared() {
    }

    /**
     * Each entity subtype logs its own tracking events and then opens the matching destination.
     */
    fun onEntityClicked(data: ServerElementEntityData, context: Context) {
        when (data) {
            is ServerElementEntityData.AppIconEntity -> {
                val commonCommandFields = discoveryCl.commonCommandFields
                // The action typename is mapped to the targetRedirect tracking value. Display-page
                // and unknown actions map to null.
                val entityTargetActionType: String? = data.appIcon.entity?.action?.typename?.let { actionType ->
                    when (actionType) {
                        "PinotNavigateToAppStoreAction" -> "store"
                        "PinotNavigateToNetflixAppAction" -> "netflixApp"
                        else -> null
                    }
                }
                // Logging runs on dataProcessingDispatcher without being awaited, so navigation
                // below proceeds at once on the calling thread.
                viewModelScope.launch(dataProcessingDispatcher) {
                    data.trackingInfo?.let { trackingInfo ->
                        withTrackingField(trackingInfo, "targetRedirect", entityTargetActionType)?.let {
                            discoveryCl.logRedirect(it)
                            discoveryCl.logClick(it, commonCommandFields)
                        }
                    }
                }
                // The navigation target is chosen by the action typename. Each branch does nothing
                // when the fields it needs are null.
                when (data.appIcon.entity?.action?.typename) {
                    "PinotNavigateToDisplayPageAction" -> {
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data.trackingInfo?.let {
                                discoveryCl.logDisplayPageAction(it)
                            }
                        }
                        // When the entity has no tracking info, a fallback GameTrackingInfo is
                        // built from the game id and name, with an empty string and zeros for the
                        // other fields.
                        data.appIcon.entity?.onGame?.game?.let { onPlayAction ->
                            GameNavigator.openDisplayPage(
                                context,
                                onPlayAction.gameId,
                                commonCommandFields,
                                data.trackingInfo
                                    ?: GameTrackingInfo(
                                        onPlayAction.gameId,
                                        onPlayAction.gameName,
                                        "",
                                        0,
                                        0,
                                        0
                                    )
                            )
                        }

                    }
                    "PinotNavigateToAppStoreAction" -> {
                        // Without an app-store URL, nothing is opened.
                        data.appIcon.entity?.action?.fragment?.onAppStoreAction?.url?.let { atConstructionAction ->
                            GameNavigator.openAppStore(
                                context,
                                atConstructionAction,
                                commonCommandFields,
                                data.appIcon.entity?.onGame?.tracking?.details?.trackId
                            )
                        }
                    }
                    "PinotNavigateToNetflixAppAction" -> {
                        data.appIcon.entity?.onGame?.game?.let { getGameDetailsAction ->
                            GameNavigator.openNetflixApp(
                                context,
                                getGameDetailsAction.gameId,
                                commonCommandFields,
                                getGameDetailsAction.gameName,

                                )
                        }
                    }
                    else -> {
                        // Unrecognised action types are logged and then handled like the
                        // openNetflixApp branch, using the entity's game id and name.
                        Log.debug(logTag, "Unsupported action type: ${data.appIcon.entity?.action?.typename}")
                        data.appIcon.entity?.onGame?.game?.let { onPlayAction ->
                            GameNavigator.openNetflixApp(
                                context,
                                onPlayAction.gameId,
                                commonCommandFields,
                                onPlayAction.gameName,
                            )

                        }
                    }
                }

            }
            is ServerElementEntityData.GameEntity -> {
                // Game entities log the click synchronously on the calling thread, unlike app
                // icons, and then launch the game using its package name and intent from the play
                // action.
                val commonCommandFields = discoveryCl.commonCommandFields
                val trackingInfo = data.trackingInfo
                if (trackingInfo != null) {
                    discoveryCl.logClick(trackingInfo, commonCommandFields)
                } else {
                    Log.debug(logTag, "Null tracking info for game entity on click")
                }
                data.gameData.entity?.onGame?.game?.playAction?.let { onPlayAction ->
                    GameNavigator.launchGame(
                        context,
                        onPlayAction.appPackageName,
                        commonCommandFields,
                        onPlayAction.intent,
                    )
                }
            }
            is ServerElementEntityData.GameTileEntity -> {
                // Game tiles are handled the same way as game entities: the click is logged
                // synchronously and the game is launched from its play action.
                val commonCommandFields = discoveryCl.commonCommandFields
                val trackingInfo = data.trackingInfo
                if (trackingInfo != null) {
                    discoveryCl.logClick(trackingInfo, commonCommandFields)
                } else {
                    Log.debug(logTag, "Null tracking info for game entity on click")
                }
                data.gameData.entity?.onGame?.game?.playAction?.let { onPlayAction ->
                    GameNavigator.launchGame(
                        context,
                        onPlayAction.appPackageName,
                        commonCommandFields,
                        onPlayAction.intent,
                    )
                }
            }
        }
    }

    /**
     * Impressions are logged only when tracking info is present.
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntity -> {
                // App-icon impressions go through discoveryCl on dataProcessingDispatcher.
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let {
                        discoveryCl.logImpression(it)
                    }
                }
            }
            is ServerElementEntityData.GameEntity -> {
                // Game entity impressions are posted directly through Logger as Presented box-art
                // events on the calling thread.
                entityData.trackingInfo?.let {
                    Logger.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            it,
                        ),
                    )
                }
            }
            is ServerElementEntityData.GameTileEntity -> {
                // Game tiles post the same Presented box-art event as game entities, also on the
                // calling thread.
                entityData.trackingInfo?.let {
                    Logger.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            it,
                        ),
                    )
                }
            }
        }
    }

    fun onNetworkChange(context: Context) {
        // The fetch check runs before the state is set to ONLINE, so a load can already be
        // underway when the online state is published.
        viewModelScope.launch {
            if (NetworkUtils.isConnected(context)) {
                checkAndFetchGamePage(context)
                internetStateFlow.value = InternetState.ONLINE
            } else {
                internetStateFlow.value = InternetState.OFFLINE
            }
        }
    }

    /**
     * The companion object supplies the logTag used by the Log.debug calls in this class.
     */
    companion object : LogTag("DiscoveryViewModel")
}
