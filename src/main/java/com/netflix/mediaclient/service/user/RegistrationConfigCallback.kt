/*
 * Hands UserAgent's registration configuration outcome back to the coroutine suspended in
 * ngpRegistrationConfiguration.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RegistrationConfigCallback(
    private val cont: CancellableContinuation<RegistrationConfigResult>,
    private val manager: GameUserManagerImpl
) : UserAgent.NgpRegistrationConfigCallback {
    /**
     * Failure keeps UserAgent's status and sets the data to null, while success reports OK with
     * the mutation data. Both read the trial status when they are called, not when the request
     * began.
     */
    override fun onRegistrationConfigFail(status: Status) {
        cont.resume(RegistrationConfigResult(status, manager.getGameTrialStatus(), null))
    }

    override fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        cont.resume(RegistrationConfigResult(CommonStatus.OK, manager.getGameTrialStatus(), data))
    }

}
