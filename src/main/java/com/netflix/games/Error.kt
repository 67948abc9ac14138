package com.netflix.games

/** An error of a games call: the SDK's error code and, when known, its message. */
data class Error(val code: Int, val message: String? = null)
