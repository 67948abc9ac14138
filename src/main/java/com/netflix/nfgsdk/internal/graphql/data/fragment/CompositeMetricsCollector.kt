/*
 * Holds an image key and URL, either of which may be null, and toString labels the value
 * BasicImage.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class CompositeMetricsCollector(
    val key: String?,
    val url: String?
) : m_2 {
    override fun toString(): String = "BasicImage(key=$key, url=$url)"
}
