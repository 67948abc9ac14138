package com.netflix.nfgsdk.internal.playeridentity

/** Outcome of setting a handle: set, taken by another player, not valid, refused by moderation, or failed. */
enum class SetHandleStatus {
    Ok,
    Unavailable,
    Invalid,
    Moderated,
    Failed,
}
