package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

// The stat outcomes of a submitted batch, under the names the stats batch compares __typename with.

class StatSubmitted {
    companion object {
        val type: n_2 = n_2.a_2("NGPStat_SubmitStatValueAsIntSuccess").a()
    }
}

class StatNotFound {
    companion object {
        val type: n_2 = n_2.a_2("NGPStat_UnknownStatDefinitionError").a()
    }
}

class StatArchived {
    companion object {
        val type: n_2 = n_2.a_2("NGPStat_ArchivedStatDefinitionError").a()
    }
}

/** A stat value to submit: the stat's name, its value and the key that makes it count once. */
data class SubmitStatInput(val name: String, val value: Int, val requestId: String)
