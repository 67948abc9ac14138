/*
 * Turns a token, a permission flag and a login flag into at most one remote call: register when
 * both flags are true, revoke when logged in without permission, and nothing when logged out. Each
 * remote result goes to logResult.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger

class NotificationRegisterer(
    private val remote: RemoteApi,
    override val logger: Logger,
    override val tag: String = "NotificationRegisterer"
) : Loggable {
    suspend fun register(token: String, permitted: Boolean, loggedIn: Boolean) {
        logger.log(
            "NotificationRegisterer",
            "Configuration state update: token=$token, permission=$permitted, isLoggedIn=$loggedIn"
        )

        // Login is needed for either remote call, so permitted=true with loggedIn=false falls
        // through to the skip branch.
        if (permitted && loggedIn) {
            logger.log("NotificationRegisterer", "Registering token $token")
            logResult(remote.register(token))
        } else if (loggedIn) {
            logger.log("NotificationRegisterer", "Revoking token")
            logResult(remote.revoke(token))
        } else {
            logger.log("NotificationRegisterer", "Not logged in, skipping token registration/revoke")
        }
    }

    companion object
}
