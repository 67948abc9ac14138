/*
 * A fixed, read-only table from the web view's numeric error codes to the names logged for them;
 * looking up a code that is not in it gives null.
 */
package com.netflix.games.social.network

/** The social web view's error codes (NGP-2-80xx) and their names in client logging. */
object SystemMetrics {
    object ErrorCodes {
        object Lookup {
            /**
             * The keys run from 8000 to 8010 with no gaps.
             */
            val errorStrings: Map<Int, String> = mapOf(
                8000 to "BRIDGE_INITIALIZATION_ERROR",
                8001 to "BRIDGE_UNRECOVERABLE_ERROR",
                8002 to "FAILED_TO_LOAD_VIEW",
                8003 to "VIEW_LOADING_TIMEOUT",
                8004 to "MISSING_AUTO_LOGIN_TOKEN",
                8005 to "WEB_BRIDGE_RESET",
                8006 to "NO_NETWORK",
                8007 to "SETUP_TIMEOUT",
                8008 to "HTTP_ERROR",
                8009 to "SSL_ERROR",
                8010 to "LOAD_ERROR",
            )
        }
    }
}
