package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The base of a service that reports through client logging: the platform's context, the
 * client-logging platform IDs and the logger, and the status of its last call.
 */
abstract class ClService(
    protected val context: PlatformClientContext,
    protected val clPlatformIds: List<String>,
    protected val logger: ClLogger,
) {
    abstract val tag: String

    private var status: Status? = null

    fun setStatus(status: Status) {
        this.status = status
    }
}
