package com.netflix.games.errors

/** The messages of the SDK's public error codes. */
object ErrorCodes {
    private val errorStrings = mapOf(
        -1 to "Unknown error",
        -2 to "Platform is not initialized",
        -3 to "No player is selected",
        -9 to "The feature is not supported",
        -8003 to "The player is not a friend",
        -8004 to "The friend could not be removed",
    )

    fun getErrorString(code: Int): String = errorStrings[code] ?: "Error $code"
}
