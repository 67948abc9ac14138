/*
 * Brings up device authentication as one sequence on a background coroutine. It loads the DRM
 * device ids, reads a device id token from shared storage under a cross-process mutex, and builds
 * the ESN provider. It then creates the DRM manager and checks whether ESN migration is needed,
 * and hands the first failing status to onInitComplete. deviceId, esn and the migration flags are
 * shared by that sequence, the DRM callback, and later calls to setDeviceId and setSsoToken.
 * Callback-based steps are turned into suspending calls whose continuations are resumed by
 * DeviceIdStoreCallback, DrmReadyCallback and ResumeWithBoolean.
 */
package com.netflix.mediaclient.service.deviceauth

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.util.ExtCLUtils
import com.netflix.games.cl.ClLogger
import com.netflix.games.device.DeviceProfiles
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.drm.DrmErrorReporter
import com.netflix.mediaclient.service.deviceauth.drm.DrmManagerFactory
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdProvider
import com.netflix.mediaclient.service.deviceauth.esn.EsnFactory
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.mediaclient.service.logging.ErrorLogger
import com.netflix.mediaclient.service.user.SsoSettings
import com.netflix.mediaclient.util.HkdfParameters
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.Utilities
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * coroutineCtx defaults to Dispatchers.IO and is returned as coroutineContext, so the launch in
 * onInitialize runs the blocking DRM and storage work on that dispatcher.
 */
class DeviceAuthAgent(
    context: PlatformClientContext,
    networkRequestHandler: List<String>,
    logger: ClLogger,
    private val errorReporter: DrmErrorReporter,
    private val coroutineCtx: CoroutineContext = Dispatchers.IO
) : ServiceAgent(context, networkRequestHandler, logger), DeviceAuthProvider {

    /**
     * Seeded from the forced flag in onInitialize; afterwards only checkEsnMigration writes it,
     * and only to true.
     */
    private var esnMigrationNeeded: Boolean = false
    private var forceEsnMigration: Boolean = false

    /**
     * Null until it is read from shared storage or delivered through setDeviceId; setSsoToken does
     * nothing while it is null, and buildDeviceIdTokenAndEsn skips the storage read once it is
     * set.
     */
    private var deviceId: String? = null
    private lateinit var esn: EsnProvider

    /**
     * Lazy, so agentContext.storeApi is fetched on the first storage access rather than at
     * construction.
     */
    private val ngpStore: Lazy<NgpStoreApi> = lazy { agentContext.storeApi }

    /**
     * loadWidevineIds must fill this before createESN hands it to EsnFactory.
     */
    private val deviceIdBuilder: WidevineIdProvider = WidevineIdProvider(Utilities.getWidevineConfig())

    init {
        Log.w(TAG, "NGP Sdk Version=%s", "1.9.1")
    }

    override fun getName(): String = "DeviceAuthAgent"

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx

    // Exposes the log tag to the storage callback.
    internal val agentLogTag: String
        get() = TAG

    override fun getEsn(): EsnProvider {
        return esn
    }

    override fun isEsnMigrationNeeded(): Boolean {
        return this.esnMigrationNeeded
    }


    /**
     * Polls the shared store every 200 ms until the mutex is granted, with 5000 ms as the cap on
     * the whole loop; on timeout withTimeoutOrNull yields null and the method returns false. For
     * example, a mutex held for 6 s gives roughly 25 attempts and then false.
     */
    private suspend fun acquireDeviceIdMutex(): Boolean {
        Log.i(TAG, "Will try to acquire deviceId mutex.")
        val acquired: Boolean? = withTimeoutOrNull(5000L) {
            while (true) {
                // A cancellable continuation lets the timeout cancel an acquire that is still
                // waiting for its callback.
                val acquired = suspendCancellableCoroutine<Boolean> { continuation ->
                    SharedDeviceIdStore.acquireDeviceIdMutex(ngpStore.value, ResumeWithBoolean(continuation))
                }
                if (acquired) {
                    break
                }
                // Retry after sometime
                delay(200L)
            }
            // The non-null true tells success apart from the null returned on timeout.
            true
        }

        Log.i(TAG, "Successfully acquired mutex for deviceId ? ${acquired == true}")
        return acquired == true
    }

    /**
     * Suspends until DeviceIdStoreCallback resumes it with the stored token or null; startTime is
     * passed so the callback can log how long the read took.
     */
    private suspend fun readDeviceIdFromStorage(): String? {
        val startTime = Clock.now()

        return suspendCoroutine {
            SharedDeviceIdStore.readDeviceId(ngpStore.value, DeviceIdStoreCallback(startTime, this, it))
        }
    }


    /**
     * The force flag is read into forceEsnMigration and then removed, so it affects only this
     * initialization.
     */
    override fun onInitialize() {
        Log.i(TAG, "Force ESN migration: ${PreferenceUtils.getBooleanPref(appContext, "nf_drm_force_esn_migration").also {
            forceEsnMigration = it
        }}")
        esnMigrationNeeded = forceEsnMigration

        PreferenceUtils.remove(
            appContext,
            "nf_drm_force_esn_migration"
        )

        // Each step runs only if the previous one returned CommonStatus.OK, so onInitComplete gets
        // either the first failure or the result of initMsl.
        launch {
            var statusBackup: Status = loadWidevineIds()

            if (statusBackup == CommonStatus.OK) {
                // Only if we are successful base ID is read - create ESN
                statusBackup = buildDeviceIdTokenAndEsn()
            }

            if (statusBackup == CommonStatus.OK) {
                statusBackup = initMsl()
            }

            onInitComplete(statusBackup)
        }
    }

    /**
     * Consults shared storage only when deviceId is unset and the config agent is either absent or
     * does not disable the store; createESN runs in every case.
     */
    private suspend fun buildDeviceIdTokenAndEsn(): Status {
        if (deviceId == null) {
            val sdkConfigAgent = agentContext.getAgent(SdkConfigAgent::class.java)
            if (sdkConfigAgent == null || !sdkConfigAgent.isNgpStoreDisabled()) {
                Log.d(TAG, "$agentLogTag buildDeviceIdTokenAndEsn getting it from shared storage")
                acquireDeviceIdMutex()
                deviceId = readDeviceIdFromStorage()
            }
        }
        return createESN()
    }

    /**
     * The guards are checked in order: SSO disabled, deviceId missing (which is also logged as an
     * error), and user not logged in according to the preference. The token is saved only when all
     * three pass.
     */
    override fun setSsoToken(deviceIdToken: String) {
        if (SsoSettings.isSsoDisabled()) {
            Log.d(TAG, "$agentLogTag onSsoTokenReceived:: disabled")
            return
        } else if (deviceId == null) {
            Log.w(TAG, "setSsoToken called but deviceId is missing.")
            ErrorLogger.logError("Got ssoToken but missing deviceId.")
            return
        }

        if (!PreferenceUtils.getBooleanPref(appContext, "nf_user_status_loggedin")) {
            Log.d(TAG, "setSsoToken skip - signup / login steps not done.")
            return
        }

        // Stores the SSO token in shared storage.
        Log.d(TAG, "setSsoToken saving to shared storage")
        SharedDeviceIdStore.saveSsoToken(
            ngpStore.value,
            appContext,
            deviceIdToken
        )
    }

    /**
     * Overwrites any earlier deviceId, releases the DeviceIdLock taken by holdDeviceIdLock when
     * storage had no token, and then persists the new id.
     */
    override fun setDeviceId(deviceToken: String) {
        Log.d(TAG, "Device ID already exists: $deviceId and we just received it in MSL http response header: $deviceToken")
        deviceId = deviceToken

        // Released before the save, so waiters on the lock are not held back by the storage write.
        DeviceIdLock.release()

        // Stores the device id in shared storage.
        SharedDeviceIdStore.saveDeviceId(appContext, ngpStore.value, deviceToken)
    }

    /**
     * Holds the deviceId lock while MSL is initializing.
     */
    fun holdDeviceIdLock() {
        DeviceIdLock.hold("Pkg ${appContext.packageName} initializing MSL - deviceId can be consumed once mutex is released")
    }

    /**
     * Initializes the MSL crypto registry.
     */
    private suspend fun initMsl(): Status = suspendCoroutine { continuation ->
        try {
            Log.i(TAG, "::init createCryptoInstance ")
            val startTime = Clock.now()
            // The DRM manager's callbacks are posted on the agent's handler-thread looper and end
            // this suspension through DrmReadyCallback.
            DrmManagerFactory.create(platformContext.context, errorReporter, this, Handler(agentContext.handlerThread.looper), DrmReadyCallback(startTime, continuation, this))
        } catch (e: UnsupportedSchemeException) {
            Log.e(TAG, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
            // This exception is thrown synchronously by create, so it is logged here and the
            // continuation is resumed directly; any other exception propagates out of
            // suspendCoroutine into the launched coroutine.
            val status = CommonStatus.MSL_CRYPTO_UNSUPPORTED_SCHEME!!
            logDrmError(status, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
            continuation.resume(status)
        }
    }

    /**
     * Assigns the lateinit esn. On failure esn stays unassigned and an error status is returned,
     * which makes onInitialize skip initMsl, so checkEsnMigration never reads it.
     */
    private fun createESN(): Status {
        try {
            val startTime: Long = Clock.elapsedMillis()
            esn = EsnFactory(platformContext.context, DeviceProfiles.getDeviceProfile(appContext), deviceIdBuilder).create()
            val endTime: Long = Clock.elapsedMillis()
            Log.d(TAG, "createESN took=%d ms", endTime - startTime)
            return CommonStatus.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.e(TAG, e, "MediaDrmStateException:")
            errorReporter.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            return CommonStatus.DRM_STATE_EXCEPTION
        }
        catch (e: Throwable) {
            errorReporter.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e)
            return CommonStatus.ESN_CREATION_FAILED
        }

    }

    /**
     * Maps each known failure to its own CommonStatus and report code. The catches run from
     * specific types down to Throwable, so reordering them would change which status is returned.
     */
    private fun loadWidevineIds(): Status {
        try {
            val startTime: Long = Clock.elapsedMillis()
            deviceIdBuilder.loadWidevineIds()
            val endTime: Long = Clock.elapsedMillis()

            Log.d(TAG, "loadWidevineIds took=%d ms", endTime - startTime)
            return CommonStatus.OK
        } catch (e: UnsupportedSchemeException) {
            Log.e(TAG, e, "loadWidevineIds: UnsupportedSchemeException")
            errorReporter.reportError(ErrorCategory.msl, StatusCode.MSL_DRM_UNSUPPORTED_SCHEME, e)
            return CommonStatus.WIDEVINE_UNSUPPORTED_SCHEME
        }
        catch (e: WidevineNotSupportedException) {
            Log.e(TAG, "Widevine not supported, never used before, we will not be able to recover", e)
            errorReporter.reportError(ErrorCategory.msl, StatusCode.MSL_LEGACY_CRYPTO, null)
            return CommonStatus.WIDEVINE_NOT_SUPPORTED
        }
        catch (e: WidevinePluginBadStateException) {
            Log.e(TAG, "Widevine plugin in bad state ", e)
            errorReporter.reportError(ErrorCategory.msl, StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE, null)
            return CommonStatus.WIDEVINE_PLUGIN_BAD_STATE
        }
        catch (e: IllegalStateException) {
            Log.e(TAG, e, "loadWidevineIds: IllegalStateException")
            errorReporter.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            return CommonStatus.DRM_STATE_EXCEPTION
        }
        catch (e: Throwable) {
            Log.e(TAG, e, "loadWidevineIds: IllegalStateException")
            errorReporter.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e)
            return CommonStatus.WIDEVINE_IDS_LOAD_FAILED
        }
    }


    /**
     * Internal so DrmReadyCallback can call it once the DRM manager is ready. It returns OK unless
     * migration is needed while offline; in that case it stores the current ESN and returns
     * ESN_MIGRATION_NO_CONNECTIVITY, which becomes the initialization result. When online it
     * returns OK and leaves isEsnMigrationNeeded true for callers.
     */
    internal fun checkEsnMigration(): Status {
        // ESN migration needed?
        var statusToReport: Status = CommonStatus.OK!!

        val networkConnected = HkdfParameters.isNetworkConnected(platformContext.context)
        val esnMigrationState = Utilities.getEsnMigrationState(esn)
        Log.i(TAG, "ESN migration state: $esnMigrationState")
        // Any state other than NO_ESN_MIGRATION_L3 counts as a changed ESN.
        val esnChanged = esnMigrationState != EsnMigrationState.NO_ESN_MIGRATION_L3
        if (esnChanged || forceEsnMigration) {
            Log.i(TAG, "Has ESN changed: $esnChanged or force ESN migration: $forceEsnMigration")
            esnMigrationNeeded = true
        }
        if (esnMigrationNeeded) {
            if (!networkConnected) {
                Utilities.storeEsn(appContext, esn.getEsn())
                statusToReport = CommonStatus.ESN_MIGRATION_NO_CONNECTIVITY!!
                logDrmError(statusToReport, null, "Needed ESN migration but no connectivity")
            }
        }
        return statusToReport
    }


    /**
     * Always DELAYED_VERIFY, whatever the device state.
     */
    override fun getVerificationMode(): VerificationMode {
        return VerificationMode.DELAYED_VERIFY
    }

    override fun getDeviceId(): String? {
        return deviceId
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"

        /**
         * Kept in the companion so the callbacks can log without an agent instance; the event
         * carries the status code's name and its numeric value as a string.
         */
        internal fun logDrmError(status: Status, exception: Throwable?, errorMessage: String) {
            val errorEvent = ErrorOccurred(
                ErrorType.drm,
                com.netflix.cl.model.game.Error(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    false,
                    ExtCLUtils.toError(errorMessage, null, exception)
                )
            )
            Logger.logEvent(errorEvent)
        }
    }
}
