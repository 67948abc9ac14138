/*
 * Registers a push token with the server through a GraphQL mutation and reports the outcome to a
 * Callback. register() launches a coroutine on the IO dispatcher that builds the mutation,
 * executes it and hands the data to handleRegisterResponse. Any outcome is delivered on that
 * background thread rather than on the caller's thread.
 */
package com.netflix.mediaclient.service.push

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.messaging.info.MessagingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushRegister(private val token: String, var context: Context, private val client: GraphQlClient, private val messaging: MessagingInfo, private val callback: Callback) {

    /**
     * Computed once at construction from the context, so every register() call on this instance
     * sends the same identifier.
     */
    val identifier = com.netflix.mediaclient.util.DeviceIdentity.identifier(context)
    val version = "1.9.1"

    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    companion object {
        const val TAG = "nf_push_register"
    }

    fun register() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutationRequest = RegisterPushConsentMutation(
                    token,
                    identifier,
                    version,
                    com.netflix.fcm.FcmTokenStore.token(),
                    messaging.appId(),
                    messaging.appVersion(),
                    messaging.osVersion(),
                    messaging.deviceModel()
                )

                val response = client.execute(mutationRequest)
                // dataOrThrow throws when the response carries no data, and the catch below turns
                // that into a failure status instead of a null check.
                handleRegisterResponse(response.dataOrThrow())
            } catch (error: Exception) {
                // Only ApolloNetworkException maps to NETWORK_ERROR; any other exception,
                // including one from building the mutation or from missing data, becomes
                // PUSH_FAILED_TO_REGISTER_TOKEN.
                onRegisterFailure(SimpleStatus(if (error is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN
                }))
            }
        }
    }

    private fun handleRegisterResponse(response: RegisterPushConsentMutation.Data) {
        val infoList = response.registerPushConsent.infos

        if (infoList == null) {
            Log.e(TAG, "pushResponse missing infos")
            callback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.pushFailedToRegisterToken)
            return
        }
        // Only the first info entry decides the result: an empty list, a null first entry, or a
        // success value of false or null all count as failure.
        if (infoList.isNotEmpty() && infoList[0]?.success == true) {
            callback.onSuccess()
        } else {
            Log.e(TAG, "response infoList is not successful")
            onRegisterFailure(com.netflix.mediaclient.android.app.CommonStatus.pushFailedToRegisterToken)
        }
    }

    private fun onRegisterFailure(status: Status) {
        Log.e(TAG, "registerPushConsent: onFailure $status")
        callback.onFailure(status)
    }
}
