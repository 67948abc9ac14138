package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ConsumerCountry {
    companion object {
        /**
         * Reading Node.set here initializes that class's companion first.
         */
        val type : n_2 = n_2.a_2("ConsumerCountry").b(listOf(Node.set)).a()
    }
}
