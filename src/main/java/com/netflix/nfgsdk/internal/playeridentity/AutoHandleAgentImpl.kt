package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.NgpFeatureFlags
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserProfileUtils
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.platform.PlatformInfo
import com.netflix.nfgsdk.internal.playeridentity.network.AutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of [AutoHandleAgent]
 */
internal class AutoHandleAgentImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(
        "AutoHandleAgentImpl"
    )
) : AutoHandleAgent, CoroutineScope {
    /**
     * Set only by initialize; reading it before then throws UninitializedPropertyAccessException,
     * and the other entry points read it.
     */
    lateinit var userAgent: UserAgent
        private set
    /**
     * Handles served to the player since the last successful save; onSetHandleResult reports them
     * and then clears the store.
     */
    private lateinit var handleStore: ServedHandles
    lateinit var platformInfo: PlatformInfo
    /**
     * Serializes the body of refreshHandles, so two refreshes cannot both read the same slot count
     * and then each fill a slot.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Holds the registered profile listener, so repeated initialize calls add it only once.
     */
    private var userStatusListener: UserStatusListener? = null
    /**
     * The custom getter builds a new handler on each access; it only logs failures of the
     * coroutines launched with it.
     */
    private val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, exception ->
            Log.e(
                TAG,
                "prefetchAutoHandle Failed exception: $exception"
            )
        }
    /**
     * Per-profile feature flags mirrored from the NGP store; the feature-flag listener replaces
     * the whole list, and suggestHandleTooltipShown writes the whole list back.
     */
    private var mNgpStoreProfileFlags: MutableList<NgpStoreApi.ProfileFeatureFlags> = mutableListOf()

    internal companion object {
        private const val TAG = "nf_identity_autoHandle"
        // The two preference keys form a two-slot queue of prefetched handles, and slot one is
        // checked before slot two both when filling and when draining.
        private const val PREF_KEY_PREFETCH_ONE = "firstAutoHandle"
        private const val PREF_KEY_PREFETCH_TWO = "secondAutoHandle"
    }

    suspend fun initialize(
        userAgent: UserAgent,
        platformInfo: PlatformInfo,
    ) {
        this.userAgent = userAgent
        this.platformInfo = platformInfo
        // Makes sure the current profile has a flags entry before any store data arrives; passing
        // false never clears a shown flag that is already set.
        userAgent.currentProfileGuid?.let { setTooltipForProfile(it, false) }
        handleStore = ServedHandles(context, platformInfo)

        // Prefetches only for a logged-in user; otherwise a successful profile change is what
        // triggers a later refresh.
        if (userAgent.isUserLoggedIn) {
            refreshHandles(userAgent, "doInit")
        }

        // Register for profile changes.
        if (userStatusListener == null) {
            Log.d(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            val listener = object : UserStatusListenerAdapter() {
                override fun onProfileChange(isSucceeded: Boolean) {
                    if (isSucceeded) {
                        Log.d(TAG, "onProfileChange userStatusListener ")
                        // Moves the check onto this scope's context, because the callback is not a
                        // suspend context; refreshHandles launches its own coroutine for the
                        // requests.
                        launch { refreshHandles(userAgent, "onProfileChange") }
                    }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.d(TAG, "userAgent state listener already registered, ignore.")
        }

        // Keep the profile flags in sync with the NGP store.
        val ngpFeatureFlagsDataUpdated = object : NgpFeatureFlags.Listener {
            override fun onFeatureFlagsChanged(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
                Log.d(TAG, "featureFlagsBlob: $featureFlagsBlob")
                // A null blob or a null flags list keeps the current list. Otherwise the store's
                // list replaces it, and the current profile gets an entry appended if it lacks
                // one.
                featureFlagsBlob?.flags?.let { flags ->
                    mNgpStoreProfileFlags = flags as MutableList<NgpStoreApi.ProfileFeatureFlags>
                    // Update Tool tip.
                    this@AutoHandleAgentImpl.userAgent.currentProfileGuid?.let { setTooltipForProfile(it, false) }
                }
            }
        }

        // Register the listener.
        NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceManager?.ngpStoreApi?.let { NgpFeatureFlags.addListener(it, ngpFeatureFlagsDataUpdated) }
    }

    override fun suggestHandleTooltipShown() {
        Log.d(TAG, "suggestHandleTooltipShown:: updating sharedStorage.")
        // With no current profile, nothing is marked and nothing is written.
        userAgent.currentProfileGuid?.let { guid ->
            setTooltipForProfile(guid, true)
            NetflixPlatformProvider.netflixPlatformProperty
                ?.serviceManager?.ngpStoreApi?.let { ngpStoreApi ->
                    Log.d(TAG, "writing profileFlags: $mNgpStoreProfileFlags")
                    // Writes the full list, including entries added locally for profiles the store
                    // had not yet reported.
                    NgpFeatureFlags.writeProfileFlags(ngpStoreApi, context, mNgpStoreProfileFlags)
                }
        }
    }

    /**
     * Turns the launched request into a suspend call. runCatching wraps the request, so a thrown
     * exception resumes the caller with that failure instead of leaving it suspended. The request
     * is not a prefetch, so an Ok handle is served at once.
     */
    override suspend fun getSuggestedHandle(): AutoHandleRequest.Response = suspendCoroutine { continuation ->
        Log.d(TAG, "fetching autoHandle")
        val requestId = newRequestId()
        val request = AutoHandleRequest(userAgent, false, requestId)
        launch(exceptionHandler) {
            continuation.resumeWith(runCatching {
                val response = request.execute()
                Log.d(TAG, "getSuggestedHandle Response $response")
                handlePrefetchResult(response, false, requestId)
                response
            })
        }
    }

    override suspend fun getNextHandle(): AutoHandleRequest.Response {
        // Drains the prefetch slots in order. Each slot is cleared before its handle is served, so
        // the same handle is not handed out again from that slot.
        for (prefKey in listOf(PREF_KEY_PREFETCH_ONE, PREF_KEY_PREFETCH_TWO)) {
            val prefetched = PreferenceUtils.getString(
                context,
                prefKey,
                null
            )
            if (prefetched != null) {
                PreferenceUtils.putString(context, prefKey, null)
                serveHandle(prefetched)
                // The Ok response is built locally, because no request was made for this call.
                return AutoHandleRequest.Response(AutoHandleStatus.Ok, prefetched, 0)
            }
        }

        // When both slots are empty, the handle is fetched directly using the same
        // resume-on-result pattern as getSuggestedHandle. This path does not refill the slots.
        return suspendCoroutine { continuation ->
            Log.d(TAG, "no prefetched handles, fetching directly")
            val requestId = newRequestId()
            val request = AutoHandleRequest(userAgent, false, requestId)
            launch(exceptionHandler) {
                continuation.resumeWith(runCatching {
                    val response = request.execute()
                    Log.d(TAG, "getSuggestedHandle Response $response")
                    handlePrefetchResult(response, false, requestId)
                    response
                })
            }
        }
    }

    override fun onSetHandleResult(result: SetHandleRequest.Result) {
        val gameSdkType = NetflixPlatformProvider.gameSdkType
        // Identity comparison works here because status is an enum constant, as its ordinal and
        // name show.
        if (result.status === SetHandleStatus.Ok) {
            val setHandleData = result.data
            Logger.logEvent(
                SavePlayerHandleEnd(
                    setHandleData?.handle ?: "gotNull",
                    handleStore.servedHandles(),
                    null,
                    false,
                    0L,
                    result.status.ordinal.toString(),
                    result.status.name,
                    0L,
                    null,
                    platformInfo.logContext(),
                    gameSdkType,
                    null
                )
            )
            // After a save succeeds the served list is reset, so the next save event reports only
            // the handles served after this one.
            handleStore.clear()
        } else {
            Logger.logEvent(
                SavePlayerHandleError(
                    0L,
                    null,
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        result.code.toString(),
                        result.status.name,
                        false,
                        "none",
                        arrayOf()
                    ),
                    platformInfo.logContext(),
                    gameSdkType,
                    null
                )
            )
        }
    }

    private fun setTooltipForProfile(
        guid: String,
        shouldShow: Boolean
    ) {
        // With shouldShow false an existing entry is left as it is, so an entry already set to
        // true stays true. A missing entry is appended with the flag false, and shouldShow true
        // then sets the flag.
        var profile =
            this.mNgpStoreProfileFlags.firstOrNull() {
                it.profileGuid == guid
            };

        if (profile == null) {
            profile = NgpStoreApi.ProfileFeatureFlags()
            profile.profileGuid = guid
            profile.autoHandleToolTipShown = false
            this.mNgpStoreProfileFlags.add(profile)
        }

        if (shouldShow) {
            profile.autoHandleToolTipShown = true;
        }

        Log.d(TAG, "setTooltipForProfile mNgpStoreProfileFlags:${this.mNgpStoreProfileFlags}")
    }

    private fun serveHandle(handle: String) {
        handleStore.add(handle)
        Logger.logEvent(
            ServePlayerAutoGenHandle(
                handle,
                platformInfo.logContext(),
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * prefetched separates background refills from handles fetched for a caller. Only handles
     * fetched for a caller are served here, while refreshHandles stores the refills itself. An Ok
     * status with a null handle logs nothing and serves nothing.
     */
    private fun handlePrefetchResult(
        response: AutoHandleRequest.Response,
        prefetched: Boolean,
        requestId: String
    ) {
        val gameSdkType = NetflixPlatformProvider.gameSdkType
        val gotHandle = response.handle

        if (response.status === AutoHandleStatus.Ok) {
            if (gotHandle != null) {
                Logger.logEvent(
                    FetchPlayerAutoGenHandlesEnd(
                        arrayOf(gotHandle),
                        prefetched,
                        null,
                        false,
                        0L,
                        response.status.ordinal.toString(),
                        response.status.name,
                        0L,
                        requestId,
                        platformInfo.logContext(),
                        gameSdkType,
                        null
                    )
                )
            }
            if (!prefetched && gotHandle != null) {
                serveHandle(gotHandle)
            }
        } else {
            Logger.logEvent(
                FetchPlayerAutoGenHandlesError(
                    0L,
                    null,
                    null,
                    ErrorType.identity,
                    requestId,
                    ErrorDetails(
                        response.status.name,
                        response.message,
                        false,
                        "none",
                        arrayOf()
                    ),
                    platformInfo.logContext(),
                    gameSdkType,
                    null
                )
            )
        }
    }

    /**
     * Puts the handle into the first empty slot. If both slots are already filled, the handle is
     * discarded and only a log line is written.
     */
    private fun storePrefetchedHandle(handle: String) {
        for (prefKey in listOf(PREF_KEY_PREFETCH_ONE, PREF_KEY_PREFETCH_TWO)) {
            if (PreferenceUtils.getString(
                    context,
                    prefKey,
                    null
                ) == null
            ) {
                PreferenceUtils.putString(context, prefKey, handle)
                return
            }
        }
        Log.d(TAG, "putPrefetchedHandle - fetched extra unnecessarily")
    }

    private fun isHandleRequired(userAgent: UserAgent): Boolean {
        // An unknown profile list counts as requiring a handle, so the refresh goes on to the
        // finer count in countHandlesNeeded.
        val profiles = userAgent.allProfiles ?: return true
        return profiles.any(UserProfileUtils::needsHandle)
    }

    private fun countHandlesNeeded(userAgent: UserAgent): Int {
        // Counts only non-kids profiles that have no full handle, and only for a logged-in user on
        // an activated profile. For example, three profiles, one a kids profile and one already
        // holding a handle, give 1; a null profile list gives 0.
        return if (userAgent.isUserLoggedIn && userAgent.isCurrentProfileActivated) {
            userAgent.allProfiles?.count { profile ->
                !profile.isKidsProfile && profile.fullHandle == null
            } ?: 0
        } else
            0
    }

    private fun countPrefetched(): Int {
        return listOf(PREF_KEY_PREFETCH_ONE, PREF_KEY_PREFETCH_TWO)
            .map { prefKey ->
                PreferenceUtils.getString(
                    context,
                    prefKey,
                    null
                )
            }
            .count { it != null }
    }

    private fun newRequestId() = UUID.randomUUID().toString()

    private fun refreshHandles(userAgent: UserAgent, operation: String) {
        if (!isHandleRequired(userAgent)) {
            Log.d(TAG, "checkAndRefreshOnUserAuth - skip, isHandleRequired = false")
            return
        }
        launch(exceptionHandler) {
            // Only one refresh runs at a time.
            mutex.withLock {
                val handlesNeeded = countHandlesNeeded(userAgent)
                val handlesPrefetched = countPrefetched()
                // Makes at most one request per refresh, and none when enough handles are already
                // stored. Needed 3 with 1 stored gives 2, which is capped to 1. Needed 1 with 2
                // stored gives -1, which becomes null.
                var handlesToPrefetch = (handlesNeeded - handlesPrefetched).coerceAtMost(1)
                    .takeIf { it > 0 }

                // On login, prefetch at least one handle even if none is needed.
                if (operation == "onLogin" && handlesToPrefetch == null && handlesNeeded == 0) {
                    handlesToPrefetch = 1
                }
                Log.d(
                    TAG,
                    "checkAndRefreshOnUserAuth - source:$operation, handlesNeeded: $handlesNeeded, handlesPrefetched:$handlesPrefetched, handlesToPrefetch:$handlesToPrefetch"
                )

                handlesToPrefetch?.let { numToPrefetch ->
                    repeat(numToPrefetch) { i ->
                        val requestId = newRequestId()
                        val request = AutoHandleRequest(
                            userAgent, true, requestId
                        )
                        // Requests run one after another while the lock is held, so the slots are
                        // filled against the count taken above.
                        val response = request.execute()
                        Log.d(
                            TAG,
                            "prefetchedHandle source:$operation, req:$i, Response $response"
                        )
                        // prefetched is true, so this call only logs the result and does not serve
                        // the handle.
                        handlePrefetchResult(response, true, requestId)
                        // A returned handle is stored whatever the response status is.
                        response.handle?.let { storePrefetchedHandle(it) }
                    }
                }
            }
        }
    }
}
