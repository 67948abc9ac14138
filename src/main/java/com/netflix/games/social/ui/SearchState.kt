package com.netflix.games.social.ui

import com.netflix.games.Error

/** A search by handle: none yet, running, its result, or the error that it ended with. */
sealed interface SearchState<out T> {
    object Idle : SearchState<Nothing>

    object Searching : SearchState<Nothing>

    data class Loaded<out T>(val data: T) : SearchState<T>

    data class Failed(val error: Error) : SearchState<Nothing>
}
