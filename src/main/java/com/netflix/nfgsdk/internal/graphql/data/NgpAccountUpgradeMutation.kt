package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The account upgrade's configuration (root field ngpAccountUpgrade): its outcome's type and the
 * sign-up flow state it starts, which is not read (see [NgpMutation]; null). Sent as
 * [NgpMutation] with [OPERATION_DOCUMENT].
 */
class NgpAccountUpgradeMutation {
    data class Data(val typename: String, val state: SignupFlowState?)

    companion object {
        const val OPERATION_NAME: String = "NgpAccountUpgrade"

        const val OPERATION_DOCUMENT: String = "mutation NgpAccountUpgrade { ngpAccountUpgrade { __typename } }"
    }
}
