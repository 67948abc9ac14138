/*
 * Holds one companion value built from PinotCharacterAppIconWithTrailerEntityTreatment and two
 * types, evaluated once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2


class ErrorCodesSocial {
    companion object {
        val characterAppIconType: n_2 = n_2.a_2("PinotCharacterAppIconWithTrailerEntityTreatment").b(listOf(CloudSaveWriteType.putMetric(), ShareModalConfig.type)).a();
    }
}
