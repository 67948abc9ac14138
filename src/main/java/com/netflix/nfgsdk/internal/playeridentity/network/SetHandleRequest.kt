package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus

/** Setting the player's handle; the request itself belongs to the player-identity job. */
class SetHandleRequest {
    /** The outcome: its status, the handle set when it succeeded, and the server's code. */
    class Result(val status: SetHandleStatus, val data: Data?, val code: Int) {
        class Data(val handle: String?)
    }
}
