/*
 * Resumes the coroutine suspended in signupCreateGuestAccount once UserAgent finishes creating the
 * guest account. The flow state is returned with the status in both outcomes.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SignupStepCallback(
    private val cont: CancellableContinuation<StatusWithFlowState>
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(CommonStatus.OK, flowState))
    }

    /**
     * The failing status comes straight from UserAgent. Each instance must see exactly one of the
     * two calls.
     */
    override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(status, flowState))
    }
}
