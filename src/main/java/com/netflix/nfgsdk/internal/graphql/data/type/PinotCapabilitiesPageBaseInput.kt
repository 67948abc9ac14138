/*
 * Holds page-level capability flags and limits, and every field defaults to Optional.Absent, so a
 * caller sets only what it wraps as present, for example maxTotalSections = Optional.Present(10)
 * while the other six fields stay absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPageBaseInput(
    val capabilitiesBySection: Optional<ParentalGateResult> = Optional.Absent,
    val maxTotalSections: Optional<Int> = Optional.Absent,
    val viewportWidthInBoxshots: Optional<Int> = Optional.Absent,
    val canSupportForcedRefresh: Optional<Boolean> = Optional.Absent,
    val canHandlePlayingCloudGames: Optional<Boolean> = Optional.Absent,
    val canHandlePlayingLiveOnChannelEvents: Optional<Boolean> = Optional.Absent,
    val canHandleLiveOnChannelEventState: Optional<Boolean> = Optional.Absent
)
