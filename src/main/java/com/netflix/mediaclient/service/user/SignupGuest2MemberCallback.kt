/*
 * Resumes the coroutine suspended in signupGuest2RegisteredGuest when UserAgent finishes that
 * signup step. Either way, the flow state goes back with the status, and it may be null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SignupGuest2MemberCallback(
    private val cont: CancellableContinuation<StatusWithFlowState>
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(CommonStatus.OK, flowState))
    }

    /**
     * Keeps UserAgent's own status rather than mapping it. Only one resume may happen per
     * instance, because a second one throws.
     */
    override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
        cont.resume(StatusWithFlowState(status, flowState))
    }
}
