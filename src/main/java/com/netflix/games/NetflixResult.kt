package com.netflix.games

/** The outcome of a games call: its data, or the error (code and message) that ended it. */
class NetflixResult<T>(val data: T?, val error: Error? = null) {
    companion object {
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        fun <T> withError(errorCode: Int, errorMessage: String? = null): NetflixResult<T> =
            NetflixResult(null, Error(errorCode, errorMessage))

        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)
    }
}
