/*
 * Groups the NGPCheckAccessOutcome name with two member types, from JsonSerializer and
 * MaturityLevel.getType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeType

class CLContext {
    companion object {
        val type: CompositeType = CompositeType("NGPCheckAccessOutcome", JsonSerializer.type, MaturityLevel.getType())
    }
}
