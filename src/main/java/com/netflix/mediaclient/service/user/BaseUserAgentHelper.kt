/*
 * Base for user-agent helpers that keeps the passed-in collaborators and reads config, platform
 * helper, context and latestDiff from the user agent at construction.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger

abstract class BaseUserAgentHelper (
    val userAgent: UserAgentImpl,
    val msl: com.netflix.mediaclient.service.msl.MslAgent,
    val logger: ClLogger
) {

    val coreStats = userAgent.getUserAgentConfig()
    val platformHelper = userAgent.getPlatformHelper()
    /**
     * Property initializers run in declaration order, so coreStats is already set when this reads
     * it.
     */
    val latestDiff = coreStats.latestDiff
    val context : Context = userAgent.getAppContext()
}
