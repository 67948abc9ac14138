/*
 * Sets up push messaging. On initialization it enables or disables the messaging service and the
 * dismiss receiver by a config flag, checks Firebase availability, then fetches credentials and
 * initializes Firebase in a coroutine before reporting completion. Once Firebase is initialized,
 * startListening launches three coroutines that share a token state and a permission state.
 * TokenCollector reads both states and registers the combined changes. ForegroundCollector
 * refreshes both states whenever the app comes to the foreground, and ConsentCollector writes
 * consent changes into the permission state. requestToken asks Firebase for a token and records
 * each outcome as an event.
 */
package com.netflix.fcm

import android.content.ComponentName
import android.content.pm.PackageManager
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.PushServiceInitialized
import com.netflix.cl.model.event.discrete.PushTokenRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.LegacySuccess
import com.netflix.games.messaging.push.NotificationPermissionProvider
import com.netflix.games.messaging.push.PushTokenRegistrar
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The context handed to the base class combines the IO dispatcher, a SupervisorJob so that one
 * failing child coroutine does not cancel its siblings, and a coroutine name.
 */
class MessagingOnboardingAgent(
    context: PlatformClientContext,
    mediaKeys: List<String>,
    logger: ClLogger,
    private val firebaseAgent: FirebaseAgent = DefaultFirebaseAgent(),
) : com.netflix.mediaclient.service.ServiceAgent(
    context,
    mediaKeys,
    logger,
    Dispatchers.IO + SupervisorJob() + CoroutineName("NgpMessagingInitializer"),
), CoroutineScope {

    /**
     * Read once per instance on first access, so onInitialize and startListening act on the same
     * flag value.
     */
    private val onboardingEnabled by lazy { FirebaseOnboardingConfig.isEnabled() }
    /**
     * Assigned only inside the coroutine that onInitialize launches after a successful
     * availability check; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var credentials: FirebaseCredentialsProvider

    /**
     * Explicitly ask Firebase for the latest push token.
     */
    suspend fun requestToken(): String? {
        // On a failed status, this logs the error and records a PushTokenRequested failure event
        // with the status code's name and numeric value, plus the error's stack trace when there
        // is one, and returns null. On success it records a success event and returns the fetched
        // data.
        val result = firebaseAgent.fetchToken()
        return if (result.getStatus().isError()) {
            val error = result.getStatus()
            val statusCode = error.getStatusCode()
            Log.e("nf_MessagingOnboardingAgent", "Push token request failed $statusCode")
            logger.logEvent(
                PushTokenRequested(
                    false,
                    ErrorDetails(
                        statusCode.name,
                        statusCode.getValue().toString(),
                        false,
                        result.getError()?.stackTraceToString(),
                        null,
                    ),
                )
            )
            null
        } else {
            logger.logEvent(
                PushTokenRequested(
                    true,
                    null,
                )
            )
            result.getData()
        }
    }

    /**
     * Logs the failure and records a PushServiceInitialized failure event that carries the status
     * code's name and numeric value.
     */
    private fun reportInitFailure(code: StatusCode, error: Throwable? = null) {
        Log.e("nf_MessagingOnboardingAgent", "Push service initialization failed $code")
        logger.logEvent(
            PushServiceInitialized(
                false,
                ErrorDetails(
                    code.name,
                    code.getValue().toString(),
                    false,
                    null,
                    null,
                ),
            )
        )
    }

    override fun getName(): String = "MessagingOnboardingAgent"

    /**
     * Start listening to token changes if Firebase onboarding is enabled, Firebase initialized
     * and token listening isn't already started.
     */
    fun startListening(
        user: UserAgent,
        tokenSink: PushTokenRegistrar,
        messagingState: NotificationPermissionProvider,
        foregroundFlow: Flow<Boolean>,
        consentFlow: Flow<Boolean>,
    ) {
        Log.d("nf_MessagingOnboardingAgent", "Listen for messaging token changes?")
        if (!onboardingEnabled) {
            Log.d("nf_MessagingOnboardingAgent", "... no. Firebase auto-onboarding disabled.")
            return
        }

        if (!firebaseAgent.isInitialized()) {
            Log.d("nf_MessagingOnboardingAgent", "... no. Firebase did not successfully initialize.")
            return
        }

        // getAndSet runs only after both checks pass, so a call made while Firebase is not ready
        // does not use up the flag. Because the flag lives in the companion object, the first
        // successful call wins for all agent instances, and this class never resets it.
        if (listeningStarted.getAndSet(true)) {
            Log.d("nf_MessagingOnboardingAgent", "... no. Token listening already started.")
            return
        }

        Log.d("nf_MessagingOnboardingAgent", "... yes. Start listening to messaging token changes.")

        // The token state starts as null, so TokenCollector's filterNotNull skips it until a real
        // token is written. Permission starts from the provider's current answer.
        val tokenState = MutableStateFlow<String?>(null)
        val permissionState = MutableStateFlow(messagingState.isPermissionGranted())

        // tokenSink becomes the registrar that receives each settled (token, permission, loggedIn)
        // triple.
        launch {
            TokenCollector(
                host = this@MessagingOnboardingAgent,
                user = user,
                tokenState = tokenState,
                permissionState = permissionState,
                settings = tokenSink,
            ).collectTokens()
        }

        // **Force token refresh** whenever activity becomes visible.
        launch {
            // Only true visibility values reach the handler, and each of them fetches a fresh
            // token and re-reads permission into the shared states.
            ForegroundCollector(
                host = this@MessagingOnboardingAgent,
                foregroundFlow = foregroundFlow,
                tokenState = tokenState,
                permissionState = permissionState,
                settings = messagingState,
            ).collectForeground()
        }

        launch {
            // Consent values are written into permissionState. A StateFlow ignores a value equal
            // to its current one, so only real changes reach TokenCollector.
            ConsentCollector(
                consentFlow = consentFlow,
                permissionState = permissionState,
            ).collectConsent()
        }
    }

    /**
     * Both components follow the same flag, and DONT_KILL_APP keeps the process alive while their
     * enabled state changes.
     */
    override fun onInitialize() {
        Log.d("nf_MessagingOnboardingAgent", "Firebase onboarding enabled? = $onboardingEnabled")
        val messagingComponent = ComponentName(appContext, NgpMessagingService::class.java)
        val packageManager = appContext.packageManager
        packageManager.setComponentEnabledSetting(
            messagingComponent,
            if (onboardingEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(appContext, NotificationDismissActionReceiver::class.java),
            if (onboardingEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Apart from the debug-build throw, every path ends in onInitComplete(CommonStatus.OK). A
        // Firebase failure never fails agent startup; it only leaves push unavailable.
        if (onboardingEnabled) {
            // Availability is checked synchronously on the calling thread; only the credential
            // fetch and the Firebase initialize step run in a coroutine.
            val checkService = firebaseAgent.checkAvailability(appContext)
            if (checkService.getStatus().isError()) {
                val statusCode = checkService.getStatus().getStatusCode()
                reportInitFailure(statusCode, null)
                if (DebugUtils.isDebugEnabled()) {
                    // Debug builds fail fast with the cause.
                    throw IllegalStateException(checkService.getStatus().getMessage())
                }
                // Production fallback: finish initialization without push.
                onInitComplete(CommonStatus.OK)
            } else {
                // Completion is reported only after initialize returns, whether it succeeded or
                // failed. Credentials may be null, and initialize receives them as they are.
                launch {
                    credentials = FirebaseCredentialsProvider(appContext, getGraphQlClient(), logger)
                    val firebaseCredentials = credentials.fetchCredentials()
                    Log.d("nf_MessagingOnboardingAgent", "Got FirebaseCredentials ${firebaseCredentials != null}")
                    val result: LegacySuccess<Unit> =
                        firebaseAgent.initialize(
                            appContext,
                            firebaseCredentials,
                        )
                    if (result.getStatus().isSuccess()) {
                        logger.logEvent(
                            PushServiceInitialized(true, null)
                        )
                        MessagingOnboarding.start(this@MessagingOnboardingAgent)
                    } else {
                        val statusCode = result.getStatus().getStatusCode()
                        reportInitFailure(statusCode)
                    }
                    onInitComplete(CommonStatus.OK)
                }
            }
        } else {
            onInitComplete(CommonStatus.OK)
        }
    }

    companion object {
        /**
         * Shared by every agent instance, so startListening launches its collectors at most once
         * across all of them.
         */
        private val listeningStarted = AtomicBoolean(false)
    }
}
