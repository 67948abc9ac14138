package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InGameEvent {
    companion object {
        /**
         * Reading AppStateType.type and PinotTrackableType.type() here loads those companions
         * first, and the list order is kept.
         */
        private val navigateToCollectionAction: ObjectType =
            ObjectType.Builder("PinotMessagingNavigateToCollectionAction").interfaces(listOf(AppStateType.type, PinotTrackableType.type())).build()

        val type: ObjectType
            get() {
                return navigateToCollectionAction
            }
    }
}
