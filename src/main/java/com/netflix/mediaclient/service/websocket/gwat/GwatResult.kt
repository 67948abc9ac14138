package com.netflix.mediaclient.service.websocket.gwat

import com.netflix.mediaclient.StatusCode

/**
 * Result of a GWAT request: either a failure with a status code and an error message,
 * or a success carrying the GWAT and its nonce.
 */
sealed interface GwatResult {
    /**
     * statusCode is OK only for Success. Failure always has null gwat and nonce, so a non-null
     * gwat implies success.
     */
    abstract val statusCode: StatusCode
    abstract val gwat: String?
    abstract val nonce: String?

    data class Failure(
        override val statusCode: StatusCode,
        val errorMessage: String?
    ) : GwatResult {
        override val gwat: String? = null
        override val nonce: String? = null
    }

    data class Success(
        override val gwat: String,
        override val nonce: String,
    ) : GwatResult {
        override val statusCode: StatusCode = StatusCode.OK

        companion object {
            const val SIZE = 8
        }
    }
}
