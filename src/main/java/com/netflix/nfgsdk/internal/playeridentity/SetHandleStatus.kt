package com.netflix.nfgsdk.internal.playeridentity

/** Outcome of setting a handle. */
enum class SetHandleStatus {
    Ok,
}
