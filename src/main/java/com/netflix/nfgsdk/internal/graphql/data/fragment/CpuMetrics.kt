/*
 * Holds a typename and an optional string value as an immutable data object with its own text
 * form.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class CpuMetrics(
    val typename: String,
    val value: String?,
) : m_2 {
    override fun toString(): String {
        return "LocalizedStringFields(__typename=$typename, value=$value)"
    }
}
