/*
 * Keeps a single companion value, type, which is a B_2 made from the name "PinotAction" followed
 * by 32 values taken from other classes' companions and members. It is built once, when the
 * companion is first touched, and PinotAction has no other state or behaviour.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

class PinotAction {
  companion object {
    /**
     * Reading this forces each referenced class, such as PinotGetMobileAppAction and InGameEvent,
     * to initialise its own companion before the argument list is complete.
     */
    val type: B_2 = B_2("PinotAction", getLegacyGamerProfileId.CompositeMetrics.set(), getShouldScrubData.putMetric.getMetric(),
        getDeviceOSVersion.diff.CompositeMetrics(), SelectProfileCommand.diff.getMetric(), fromValue.set.diff(), PlayerAccessEvent.type,
        unregisterEventHandler.getMetric.CompositeMetrics(), AccessApi.CompositeMetrics.getMetric(), registerEventHandler.diff.getMetric(),
        Location.metric(), hideNetflixAccessButton.getMetric.getMetric(), showNetflixAccessUIIfNecessary.pinotNavigateToEpisodesPageAction,
        getPlayerTransferInfo.set.set(), EventHandler.navigateToFriends, getHasPreviousPage.putMetric.diff(),
        setPreferredLanguage.putMetric.diff(), PinotGetMobileAppAction.type, getPlayerAuthorizationCode.getMetric.diff(),
        getApplicationBuildVersion.set.set(), getProfiles.set.diff(), component8.CompositeMetrics.set(),
        showAchievementsPanel.diff.CompositeMetrics(), getApplicationIsInForeground.putMetric.diff(), onNetflixUiShown.set.getMetric(),
        showParentalGateModal.pinotNavigateToGamesPageAction, presentUpgradeMembership.putMetric.CompositeMetrics(), ProgressCheckpointComplete.type,
        InGameEvent.type, createMetrics.CompositeMetrics.diff(), Utilities.diff.getMetric(),
        getReader.getMetric.CompositeMetrics(), onPlayerAccessChanged.CompositeMetrics.getMetric())
  }
}
