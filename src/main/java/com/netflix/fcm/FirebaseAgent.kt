/*
 * Holds the server's Firebase project details and the steps a messaging setup takes: check the
 * device can receive messages, start Firebase with those details, then fetch a token. The default
 * agent saves each token it fetches in FcmTokenStore. Each step returns a LegacySuccess: an ok
 * status with a value, or a failure status with a null value and, where one was caught, the
 * exception.
 */
package com.netflix.fcm

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscovery
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.Qualified
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.FirebaseMessaging
import com.netflix.games.internal.LegacySuccess
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.SimpleStatus

/** The app's Firebase project, as the server gives it for the current game. */
data class FirebaseCredentials(val apiKey: String, val appId: String, val projectId: String, val senderId: String)

/** Firebase messaging as the onboarding agent uses it. */
interface FirebaseAgent {
    fun isInitialized(): Boolean

    /** Whether this device can get messages: Google Play services, or an instance-ID component of the app's own. */
    fun checkAvailability(context: Context): LegacySuccess<Unit>

    suspend fun initialize(context: Context, credentials: FirebaseCredentials?): LegacySuccess<Unit>

    suspend fun fetchToken(): LegacySuccess<String?>
}

class DefaultFirebaseAgent : FirebaseAgent {
    @Volatile
    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    override fun checkAvailability(context: Context): LegacySuccess<Unit> {
        // Looks through the component registrars the app declares for any component that provides
        // FirebaseInstanceIdInternal unqualified. Each registrar is instantiated to read its
        // components.
        val instanceIdComponent = ComponentDiscovery.forContext(context, ComponentDiscoveryService::class.java)
            .discoverLazy()
            .any { registrar -> registrar.get().components.any { Qualified.unqualified(FirebaseInstanceIdInternal::class.java) in it.providedInterfaces } }
        // Either source is enough; the Play services check runs only when no such component is
        // found.
        if (instanceIdComponent ||
            GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        ) {
            return LegacySuccess(CommonStatus.ok, Unit, null)
        }
        return LegacySuccess(SimpleStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN), null, null)
    }

    override suspend fun initialize(context: Context, credentials: FirebaseCredentials?): LegacySuccess<Unit> {
        // Without server credentials it fails with INIT_FAILURE and leaves Firebase untouched.
        if (credentials == null) {
            return LegacySuccess(SimpleStatus(StatusCode.INIT_FAILURE), null, null)
        }
        return try {
            // The default app is built only if none exists yet. If one is already set up, its
            // options stay in place and these credentials go unused.
            if (FirebaseApp.getApps(context).isEmpty()) {
                val options = FirebaseOptions.Builder()
                    .setApiKey(credentials.apiKey)
                    .setApplicationId(credentials.appId)
                    .setProjectId(credentials.projectId)
                    .setGcmSenderId(credentials.senderId)
                    .build()
                FirebaseApp.initializeApp(context, options)
            }
            // Set only once startup succeeds; an exception leaves the flag as it was.
            initialized = true
            LegacySuccess(CommonStatus.ok, Unit, null)
        } catch (e: Exception) {
            LegacySuccess(SimpleStatus(StatusCode.INIT_FAILURE), null, e)
        }
    }

    override suspend fun fetchToken(): LegacySuccess<String?> = try {
        // Tasks.await blocks the current thread until the token task ends. The token is saved
        // before it is returned, and a failed task surfaces as an exception caught below.
        LegacySuccess<String?>(CommonStatus.ok, Tasks.await(FirebaseMessaging.getInstance().token).also(FcmTokenStore::save), null)
    } catch (e: Exception) {
        LegacySuccess(SimpleStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN), null, e)
    }
}
