/*
 * Builds the Apollo ObjectType "PageInfo" once, when the companion loads, and type returns that
 * same instance on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Initialization {
    companion object {
        private val pageInfo: ObjectType = ObjectType.Builder("PageInfo").build()

        val type: ObjectType
            get() {
                return pageInfo
            }
    }
}
