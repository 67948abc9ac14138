/*
 * Builds, once and on first use, the GraphQL selection tree for an action object. The root list
 * requests a required __typename, an optional displayString and a required onPress object whose
 * sub-selection is actionsField. actionsField requests __typename again and then a PinotAction
 * fragment over the listed concrete types, with its selections taken from PinotActionSelections.
 * The public fields getter returns rootFields, so callers get the whole nested tree through it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.g_2
import com.apollographql.apollo.api.h_2
import com.netflix.nfgsdk.internal.graphql.data.type.PinotActionType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import schema.FragmentSelection
import schema.TextFieldContentLambda

object PinotActionFields {

    /**
     * rootFields reads actionsField inside its initializer, and both are lazy, so the first read
     * of rootFields also builds actionsField.
     */
    private val rootFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            g_2.a_2("displayString", StringType.diff.getMetric()).c(),
            g_2.a_2("onPress", h_2.b(PinotActionType.putMetric.set())).d(actionsField).c(),
        )
    }

    private val actionsField: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            FragmentSelection.Builder("PinotAction", listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotApplyDeltaAction", "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction", "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction", "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction", "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction", "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction", "AB71816_PinotScrollToEntityAction", "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction", "PinotNavigateToVerticalVideoFeedAction")).selections(PinotActionSelections.putMetric()).build(),
        )
    }

    /**
     * JvmStatic together with the JvmName annotation exposes this getter to Java as a static
     * CompositeMetrics() method.
     */
    @JvmStatic
    @get:JvmName("CompositeMetrics")
    val fields: List<TextFieldContentLambda> get() = rootFields
}
