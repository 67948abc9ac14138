/*
 * Creates one u_2 named PinotBaseEntityTreatment, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.u_2

/**
 * GraphQL type PinotBaseEntityTreatment.
 */
class CloudSaveWriteType {
  companion object diff {
    private val query: u_2 = u_2.a_2("PinotBaseEntityTreatment")
        .a()

    /**
     * Both CloudSaveDbRecord and CloudSaveRequestStatus read this value.
     */
    fun putMetric(): u_2 = query
  }
}
