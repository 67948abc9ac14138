package com.netflix.games.social.ui

/**
 * What a social sheet or list shows of its data, and where an action on a player stands: nothing
 * asked yet, loading, the data (or the action done), an action sent and its answer awaited, empty,
 * or failed.
 */
sealed interface UiState<out T> {
    object Idle : UiState<Nothing>

    object Loading : UiState<Nothing>

    /** An action was sent; its answer is awaited while the data stays shown. */
    object Processing : UiState<Nothing>

    data class Success<out T>(val data: T) : UiState<T>

    object Empty : UiState<Nothing>

    object Error : UiState<Nothing>
}

/**
 * Whether the sheets of a player may be acted on and closed: no action on them is being sent
 * (null, an empty map or an action that is not in the map count as idle).
 */
fun areActionsEnabled(actionStates: Map<*, UiState<*>>?): Boolean =
    actionStates?.values?.none { it == UiState.Loading || it == UiState.Processing } ?: true
