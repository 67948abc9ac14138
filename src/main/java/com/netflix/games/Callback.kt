package com.netflix.games

/** Receives the result of a games call, on the main thread. */
fun interface Callback<T> {
    fun onResult(result: NetflixResult<T>)
}
