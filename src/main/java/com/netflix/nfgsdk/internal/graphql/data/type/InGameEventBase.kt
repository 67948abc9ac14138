/*
 * Builds one B_2 named "NGPPlayerPrivacy_UpdatePrivacySettingOutcome" from a new
 * SummarizeSocialDB.CompositeMetrics() and SocialPresenceUpdated.type at companion load, so those
 * run first; type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

class InGameEventBase {
    companion object {
        private val updatePrivacyOutcome: B_2 = B_2("NGPPlayerPrivacy_UpdatePrivacySettingOutcome", SummarizeSocialDB.CompositeMetrics(), SocialPresenceUpdated.type)

        val type: B_2
            get() {
                return updatePrivacyOutcome
            }
    }
}
