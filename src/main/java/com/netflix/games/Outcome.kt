package com.netflix.games

/** How a games call ended: its value, or the error it failed with. */
sealed interface Outcome<out T, out E> {
    data class Success<out T>(val value: T) : Outcome<T, Nothing>

    data class Failure<out E>(val error: E) : Outcome<Nothing, E>
}

/** The same result under the name the messaging handlers give it. */
typealias TypedResult<T, E> = Outcome<T, E>
