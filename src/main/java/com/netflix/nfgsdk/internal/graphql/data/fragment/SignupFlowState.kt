package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The sign-up flow state fragment, declared only as far as the user agent's results name it; its
 * fields (read by SignupFlowStateAdapters) come with the sign-up job.
 */
class SignupFlowState
