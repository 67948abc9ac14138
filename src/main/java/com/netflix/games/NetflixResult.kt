package com.netflix.games

/** The outcome of a games call: a value, or an error code with its message. */
class NetflixResult<T>(val value: T?, val errorCode: Int = 0, val errorMessage: String? = null) {
    companion object {
        fun <T> withError(errorCode: Int, errorMessage: String): NetflixResult<T> =
            NetflixResult(null, errorCode, errorMessage)
    }
}
