package com.netflix.games.messaging.deeplinks.errors

import com.netflix.games.Error

/** The link the server made is not a URL. */
class MalformedUrlError {
    companion object {
        const val CODE = -9003

        fun matches(error: Error) = error.code == CODE
    }
}

/** A link's payload is not base64. */
class MalformedPayloadError {
    companion object {
        const val CODE = -9004

        fun matches(error: Error) = error.code == CODE
    }
}
