package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * Runs the account-confirm signup step on the given workflow.
 */
internal suspend fun confirmSignupAccount(
    signupAccountConfirmWorkflow: SystemMetrics,
    flowKey: String,
    fields: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback,
) {
    // The outcome reaches the caller only through callback; this function returns Unit.
    signupAccountConfirmWorkflow.set(flowKey, fields, callback)
}
