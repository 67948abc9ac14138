package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The sign-up's start (root field ngpSignupInit): its outcome's type and the sign-up flow state it
 * starts, which is not read (see [NgpMutation]; null). Sent as [NgpMutation] with
 * [OPERATION_DOCUMENT].
 */
class NgpRegistrationConfigurationMutation {
    data class Data(val typename: String, val state: SignupFlowState?)

    companion object {
        const val OPERATION_NAME: String = "NgpSignupInit"

        const val OPERATION_DOCUMENT: String = "mutation NgpSignupInit { ngpSignupInit { __typename } }"
    }
}
