package com.netflix.fcm

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigQuery

/**
 * The Firebase project of the current game, as the server's notifications configuration gives it
 * (ngpCurrentGameNotificationsConfiguration) for this app's package; null without one.
 */
class FirebaseCredentialsProvider(
    private val context: Context,
    private val client: GraphQlClient,
    @Suppress("unused") private val logger: ClLogger,
) {
    suspend fun fetchCredentials(): FirebaseCredentials? = try {
        val config = client.query(NotificationsConfigQuery()).data
            ?.ngpCurrentGameNotificationsConfiguration?.firebaseConfig?.clientConfig
            ?.takeIf { it.clientInfo.androidPackageName == context.packageName }
        config?.let {
            FirebaseCredentials(it.clientInfo.currentApiKey, it.clientInfo.mobileSdkAppId, it.projectInfo.projectId, it.projectInfo.projectNumber)
        }
    } catch (t: Throwable) {
        // The not-found error's adapter reads its field through the obfuscator's hidden names.
        Log.e(TAG, "No Firebase configuration: $t")
        null
    }

    companion object {
        private const val TAG = "nf_MessagingOnboardingAgent"
    }
}
