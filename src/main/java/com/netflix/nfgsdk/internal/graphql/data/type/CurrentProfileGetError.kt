/*
 * Publishes one companion value built from the name NGPPlayer_SavePreferredLanguageOutcome and
 * three sibling classes' companion values, passed in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

public class CurrentProfileGetError {
    public companion object {
        public val type: B_2 = B_2(
                "NGPPlayer_SavePreferredLanguageOutcome",
                CreateDeepLinkStart.metric,
                CreateDeepLinkEnd.metric,
                ApiStartMobile.type,
        )
    }
}
