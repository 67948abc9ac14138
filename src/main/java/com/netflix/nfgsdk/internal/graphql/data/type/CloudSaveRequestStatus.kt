/*
 * Creates one u_2 named PinotBaseBillboardEntityTreatment once, passing b four values taken from
 * other type holders before calling a.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.u_2

/**
 * GraphQL type PinotBaseBillboardEntityTreatment.
 */
class CloudSaveRequestStatus {
  companion object diff {
    private val query: u_2 = u_2.a_2("PinotBaseBillboardEntityTreatment")
        .b(listOf(
        CloudSaveWriteType.diff.putMetric(), NotificationSource.set.set(),
        dependencies.putMetric.diff(), ShareModalConfig.type))
        .a()

    /**
     * Always hands back the instance built at companion setup.
     */
    fun diff(): u_2 = query
  }
}
