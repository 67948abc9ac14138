/*
 * Revokes consent for a push token on the server through a GraphQL mutation and reports the
 * outcome to a Callback. revoke() launches a coroutine on the IO dispatcher that executes the
 * mutation for the constructor token and passes the possibly null data to handleRevokeResponse.
 * Exceptions are mapped to a network or revoke-failure status, and callbacks run on that
 * background thread.
 */
package com.netflix.mediaclient.service.push

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.revokepushconsent.RevokePushConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushRevoke(private val token: String, private val client: GraphQlClient, private val callback: Callback) {

    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    companion object {
        const val TAG = "nf_push_revoke"
    }

    fun revoke() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutationRequest = RevokePushConsentMutation(token)

                val response = client.execute(mutationRequest)
                // response.data is passed as is, so missing data reaches the handler as null
                // instead of throwing.
                handleRevokeResponse(response.data)
            } catch (error: Exception) {
                // ApolloNetworkException maps to NETWORK_ERROR; every other exception becomes
                // PUSH_FAILED_TO_REVOKE_TOKEN.
                onRevokeFailure(SimpleStatus(if (error is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
                }))
            }
        }
    }

    private fun handleRevokeResponse(response: RevokePushConsent?) {
        // This is null when the data, the revokePushConsent field or its infos list is missing,
        // and all three cases are reported the same way below.
        val infoList = response?.revokePushConsent?.infos

        if (infoList == null) {
            Log.e(TAG, "revokeResponse missing infos")
            callback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.pushFailedToRevokeToken)
            return
        }
        // Success needs a non-empty list whose first entry has success set to true; later entries
        // are ignored.
        if (infoList.isNotEmpty() && infoList[0]?.success == true) {
            callback.onSuccess()
        } else {
            Log.e(TAG, "response infoList is not successful")
            callback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.pushFailedToRevokeToken)
        }
    }

    private fun onRevokeFailure(status: Status) {
        Log.e(TAG, "revokePushConsent: onFailure $status")
        callback.onFailure(status)
    }
}
