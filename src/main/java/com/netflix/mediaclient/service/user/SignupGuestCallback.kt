/*
 * Resumes the coroutine suspended in signupAccountConfirm when UserAgent reports the confirmation
 * outcome. The flow state, possibly null, is returned alongside the status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SignupGuestCallback(
    private val cont: CancellableContinuation<StatusWithFlowState>
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(CommonStatus.OK, flowState))
    }

    /**
     * Failure forwards UserAgent's status unchanged. This callback or its success twin may fire
     * only once per instance.
     */
    override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(status, flowState))
    }
}
