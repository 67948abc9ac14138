/*
 * Converts a games Error into the error type and details that client logging records.
 */
package com.netflix.nfgsdk.internal.cloudsave.errors

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/** A games call's error as client logging reports it (no error: null). */
object ErrorMapper {
    /**
     * For example, code -7 maps to network, -3 maps to profile, and any other code maps to
     * internalServer.
     */
    fun errorType(error: Error?): ErrorType? = when (error?.code) {
        null -> null
        -7 -> ErrorType.network
        -3 -> ErrorType.profile
        else -> ErrorType.internalServer
    }

    fun errorDetail(error: Error?): ErrorDetails? =
        error?.let { ErrorDetails(ErrorCodes.getErrorString(it.code), it.code.toString(), false, it.message, null) }
}
