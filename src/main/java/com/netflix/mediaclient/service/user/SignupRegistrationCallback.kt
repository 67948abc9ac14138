/*
 * Resumes the coroutine suspended in signupRegistrationSubmit when UserAgent answers. Success
 * carries OK, and both outcomes return the flow state, which may be null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SignupRegistrationCallback(
    private val cont: CancellableContinuation<StatusWithFlowState>
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(CommonStatus.OK, flowState))
    }

    /**
     * Failure passes through UserAgent's own status, not a generic one. A second resume on the
     * same continuation would throw.
     */
    override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(status, flowState))
    }
}
