/*
 * Builds one B_2 named "NGPMessaging_FirebaseConfigOutcome" from GetPlayerAuthCodeError.type and
 * PlayerStateEvent.type, so both companions load first; type returns that shared value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

class LeaderboardEventCompleted {
    companion object {
        private val firebaseConfigOutcome: B_2 = B_2("NGPMessaging_FirebaseConfigOutcome", GetPlayerAuthCodeError.type, PlayerStateEvent.type)

        val type: B_2
            get() {
                return firebaseConfigOutcome
            }
    }
}
