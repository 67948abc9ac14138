/*
 * Holds a saved snapshot fragment with its id, a creation timestamp typed as Any and a
 * DirectDownload that carries the file contents as a Base64 string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class Snapshot(
    val id: String,
    val createTimestamp: Any,
    val directDownload: DirectDownload,
) : m_2 {
    override fun toString(): String = "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"

    data class DirectDownload(
        /**
         * Base64 encoded file data
         */
        val base64Data: String,
    ) {
        /**
         * The whole Base64 payload appears in the toString output.
         */
        override fun toString(): String = "DirectDownload(base64Data=$base64Data)"
    }
}
