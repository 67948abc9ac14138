package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The sign-up flow state fragment, declared only as far as the user agent's results and the
 * sign-up screens name it: the step's mode (its type name and fields).
 */
class SignupFlowState(val mode: Mode?) {
    class Mode(val __typename: String, val modeFields: ModeFields?)
}
