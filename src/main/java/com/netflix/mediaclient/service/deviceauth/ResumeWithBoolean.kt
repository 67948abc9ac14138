/*
 * Adapts a Boolean callback into resuming acquireDeviceIdMutex's cancellable continuation with
 * whether the mutex was acquired.
 */
package com.netflix.mediaclient.service.deviceauth

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithBoolean(
    private val continuation: CancellableContinuation<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(acquiredMutex: Boolean) {
        continuation.resume(acquiredMutex)
    }
}
