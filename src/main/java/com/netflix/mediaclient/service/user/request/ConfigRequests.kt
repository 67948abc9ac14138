/*
 * Three requests (the sign-in screen's configuration, the sign-up's start and the account upgrade)
 * each pass their GraphQL query or mutation to the shared private fetch, which starts a coroutine
 * on the IO dispatcher, finds the platform's network agent and runs the request on its GraphQL
 * client. Each outcome reaches the caller only through the class's Callback, called from that
 * coroutine rather than the main thread. The context and mslUser arguments are accepted but not
 * used.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserStateProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs a configuration request on the platform's GraphQL client, off the main thread. */
private fun fetch(onError: (Status) -> Unit, request: suspend (GraphQlClient) -> Unit) {
    // Each call makes its own scope, and no handle is returned, so a started request cannot be
    // cancelled by the caller.
    CoroutineScope(Dispatchers.IO).launch {
        // If the platform property, its AuthFailureError() result or the agent lookup is null,
        // onError gets ngpPlatformNotCreated and the request never runs.
        val client = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(NetworkAgent::class.java)
            ?: return@launch onError(CommonStatus.ngpPlatformNotCreated)
        // Any exception inside request is reported as networkError, including one thrown by a
        // callback it invokes.
        try {
            request(client.getGraphQlClient())
        } catch (e: Exception) {
            onError(CommonStatus.networkError)
        }
    }
}

/** The sign-in screen's configuration (ngpLoginConfiguration and the countries). */
class LoginConfigRequest(@Suppress("unused") context: Context, @Suppress("unused") mslUser: MSLUserCredentialRegistry, private val callback: Callback) {
    interface Callback {
        fun onSuccess(result: NgpLoginConfigurationQuery.Data)
        fun onError(status: Status)
    }

    fun fetch() = fetch(callback::onError) { client ->
        val data = client.execute(NgpLoginConfigurationQuery()).data
        // onSuccess is reached only when both ngpLoginConfiguration and countries are non-null;
        // either one missing counts as missing data.
        if (data?.ngpLoginConfiguration == null || data.countries == null) {
            callback.onError(CommonStatus.ngpLoginConfigResponseMissingData)
        } else {
            callback.onSuccess(data)
        }
    }
}

/** The sign-up's start (ngpSignupInit); a player who has yet to accept the terms starts it cold. */
class RegistrationRequest(@Suppress("unused") context: Context, @Suppress("unused") mslUser: MSLUserCredentialRegistry, private val callback: Callback) {
    interface Callback {
        fun onSuccess(result: NgpRegistrationConfigurationMutation.Data)
        fun onError(status: Status)
    }

    /**
     * isCold and stats are ignored, so every call sends the same mutation.
     */
    fun fetch(@Suppress("UNUSED_PARAMETER") isCold: Boolean, @Suppress("UNUSED_PARAMETER") stats: UserStateProvider) = fetch(callback::onError) { client ->
        val data = client.execute(NgpMutation(NgpRegistrationConfigurationMutation.OPERATION_NAME, NgpRegistrationConfigurationMutation.OPERATION_DOCUMENT)).data
        // Success depends only on typename("ngpSignupInit"); onSuccess gets a new Data built from
        // that value with null as its second argument, not the response data.
        val typename = data?.typename("ngpSignupInit")
        if (typename == null) callback.onError(CommonStatus.ngpSignupInitResponseMissingData)
        else callback.onSuccess(NgpRegistrationConfigurationMutation.Data(typename, null))
    }
}

/** The account upgrade's configuration (ngpAccountUpgrade). */
class AccountUpgradeRequest(@Suppress("unused") context: Context, @Suppress("unused") mslUser: MSLUserCredentialRegistry, private val callback: Callback) {
    interface Callback {
        fun onSuccess(result: NgpAccountUpgradeMutation.Data)
        fun onError(status: Status)
    }

    fun fetch() = fetch(callback::onError) { client ->
        val data = client.execute(NgpMutation(NgpAccountUpgradeMutation.OPERATION_NAME, NgpAccountUpgradeMutation.OPERATION_DOCUMENT)).data
        // The same pattern as the sign-up, keyed on "ngpAccountUpgrade".
        val typename = data?.typename("ngpAccountUpgrade")
        if (typename == null) callback.onError(CommonStatus.ngpAccountUpgradeResponseMissingData)
        else callback.onSuccess(NgpAccountUpgradeMutation.Data(typename, null))
    }
}
