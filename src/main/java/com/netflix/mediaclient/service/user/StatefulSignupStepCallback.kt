/*
 * Resumes the coroutine suspended in signupRegisteredGuest2Member once UserAgent completes that
 * step. The flow state is returned alongside OK or the failure status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StatefulSignupStepCallback(
    private val cont: CancellableContinuation<StatusWithFlowState>
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(CommonStatus.OK, flowState))
    }

    /**
     * Failure keeps the status UserAgent reported. A repeated call on the same instance would
     * throw on the second resume.
     */
    override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(status, flowState))
    }
}
