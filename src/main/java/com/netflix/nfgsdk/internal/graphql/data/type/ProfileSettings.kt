package com.netflix.nfgsdk.internal.graphql.data.type

/** An unlocked achievement to mark read ([metric], its name) and the key that makes a repeated request count once (written by type/d/createInterfaceProxy). */
class ProfileSettings(val metric: String, private val idempotentKey: String) {
    fun putMetric(): String = idempotentKey
}
