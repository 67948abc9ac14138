/*
 * Describes the Apollo object type PinotAccessibilityEmptySectionTreatment, whose only declared
 * interface is ErrorType.baseSection, and builds it once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RegisterForPushNotifications {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotAccessibilityEmptySectionTreatment")
            .interfaces(listOf(ErrorType.baseSection))
            .build()
    }
}
