/*
 * Keeps one value made from the name DirectDownload, and getType returns that same instance each
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class DirectDownloadType {
    companion object {
        private val value = n_2.a_2("DirectDownload").a()

        fun getType(): n_2 = value
    }
}
