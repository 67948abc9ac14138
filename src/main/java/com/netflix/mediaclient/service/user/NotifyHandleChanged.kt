/*
 * Sends each snapshot listener the new handle, or null when the set-handle result carries no data.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

internal fun UserAgentImpl.notifyHandleChanged(handleResult: SetHandleRequest.Result) {
    snapshot.forEach { listener ->
        listener.onHandleChanged(handleResult.data?.handle)
    }
}
