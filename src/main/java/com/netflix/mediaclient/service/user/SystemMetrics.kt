package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/** The sign-up's account-confirm step (the name that `confirmSignupAccount` gives its workflow). */
fun interface SystemMetrics {
    fun set(flowKey: String, fields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback)
}
