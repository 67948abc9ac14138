/*
 * Holds one value built from the name NGPLinks_GetLinkContextSuccess alone, without the list step
 * used in other files.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ErrorOccurred {
    companion object {
        val getLinkContextSuccess: n_2 = n_2.a_2("NGPLinks_GetLinkContextSuccess").a();
    }
}
