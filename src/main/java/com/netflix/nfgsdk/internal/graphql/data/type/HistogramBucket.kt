/*
 * Holds a login id, a password and a country code; Apollo's Optional lets countryCode stay Absent
 * instead of carrying an explicit null. toString prints under its own fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class HistogramBucket(val userLoginId: String, val password: String, val countryCode: Optional<String?>) {
    override fun toString(): String {
        return "LoginCredentials(userLoginId=$userLoginId, password=$password, countryCode=$countryCode)"
    }
}
