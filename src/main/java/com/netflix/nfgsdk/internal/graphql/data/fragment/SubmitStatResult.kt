package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

/**
 * The outcome of one submitted stat value, as [StatFragmentAdapters] reads and writes it: the
 * branch whose type matches the typename is set. The adapters read the fields through the
 * accessors of their names; the stats submitter through the others, as it calls them.
 */
class SubmitStatResult(
    private val typename: String,
    private val onSubmitStatValueAsIntSuccess: OnSubmitStatValueAsIntSuccess?,
    private val onUnknownStatDefinitionError: OnUnknownStatDefinitionError?,
    private val onArchivedStatDefinitionError: OnArchivedStatDefinitionError?,
) : m_2 {
    fun typename(): String = typename

    fun onSubmitStatValueAsIntSuccess(): OnSubmitStatValueAsIntSuccess? = onSubmitStatValueAsIntSuccess

    fun onUnknownStatDefinitionError(): OnUnknownStatDefinitionError? = onUnknownStatDefinitionError

    fun onArchivedStatDefinitionError(): OnArchivedStatDefinitionError? = onArchivedStatDefinitionError

    fun NetworkError(): OnSubmitStatValueAsIntSuccess? = onSubmitStatValueAsIntSuccess

    class OnSubmitStatValueAsIntSuccess(
        private val statDefinitionName: String,
        private val statValue: Int,
        private val aggregatedStatValue: Int,
    ) {
        fun statDefinitionName(): String = statDefinitionName

        fun statValue(): Int = statValue

        fun aggregatedStatValue(): Int = aggregatedStatValue

        fun AuthFailureError(): String = statDefinitionName

        fun NetworkError(): Int = aggregatedStatValue
    }

    class OnUnknownStatDefinitionError(private val typename: String) {
        fun typename(): String = typename
    }

    class OnArchivedStatDefinitionError(private val typename: String) {
        fun typename(): String = typename
    }
}
