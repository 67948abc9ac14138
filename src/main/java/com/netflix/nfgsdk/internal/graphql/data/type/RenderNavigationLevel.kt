/*
 * Declares the Apollo object type OAuth2PKCEInitOutcome, which has no interfaces and is built
 * once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RenderNavigationLevel {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("OAuth2PKCEInitOutcome").build()
    }
}
