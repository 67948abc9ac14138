package com.netflix.nfgsdk.internal.autologin

/** How the making of an auto-login token ended. */
enum class TokenStatus {
    Ok,
    /** No token: no signed-in player, or the server gave none. */
    Unknown,
}
