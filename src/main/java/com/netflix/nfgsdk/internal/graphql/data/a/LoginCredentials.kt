/*
 * Holds the login input; countryCode can be absent, null or set.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.Optional

data class LoginCredentials(
    val userLoginId: String,
    val password: String,
    val countryCode: Optional<String?>,
)
