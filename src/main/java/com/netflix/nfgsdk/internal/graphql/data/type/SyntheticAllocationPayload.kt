/*
 * Groups four optional version fields, all Absent by default, where appVersionState is typed as
 * JSONException rather than String.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SyntheticAllocationPayload(
    val appVersion: Optional<String> = Optional.Absent,
    val appVersionState: Optional<JSONException> = Optional.Absent,
    val osVersion: Optional<String> = Optional.Absent,
    val sdkVersion: Optional<String> = Optional.Absent
)
