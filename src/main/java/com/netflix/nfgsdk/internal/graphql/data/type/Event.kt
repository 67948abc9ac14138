/*
 * Holds one value built from the name NGPFriendship_RemoveFriendSuccess alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class Event {
    companion object {
        val removeFriendSuccess: n_2 = n_2.a_2("NGPFriendship_RemoveFriendSuccess").a();
    }
}
