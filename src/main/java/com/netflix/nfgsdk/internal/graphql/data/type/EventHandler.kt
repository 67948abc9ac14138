/*
 * Holds one value built from PinotNavigateToFriendsAction and two types; PinotTrackableType.type()
 * is a call, so it runs during companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2


class EventHandler {
    companion object {
        /**
         * Reading this evaluates AppStateType.type, then PinotTrackableType.type().
         */
        val navigateToFriends: n_2 = n_2.a_2("PinotNavigateToFriendsAction").b(listOf(AppStateType.type, PinotTrackableType.type())).a();
    }
}
