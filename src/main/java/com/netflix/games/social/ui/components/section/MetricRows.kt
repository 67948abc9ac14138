/*
 * Adds one section to a lazy list: an optional header item, then one item per entry of the
 * section's item list when the section is shown expanded. Each entry is matched by its
 * SocialListItem subtype to a row composable, wrapped in AddFriendsSection with
 * isForegroundRender. Each row gets an animated modifier that tracks impressions and reports the
 * player and position through onMetricImpression. Per-player action state is looked up in
 * metricDetails by player id for the invite, suggested and blocked rows.
 */
package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.friends.invites.IncomingInviteRow
import com.netflix.games.social.ui.components.friends.list.FriendActionButton
import com.netflix.games.social.ui.components.players.blocked.BlockedPlayerRow
import com.netflix.games.social.ui.components.players.suggested.SuggestedFriendRow
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.sections.addfriends.AddFriendsSection
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression

/**
 * Emits items into the caller's LazyListScope rather than drawing anything itself;
 * horizontalWeightAssigned both decides whether rows are emitted and is passed on to the header.
 */
fun LazyListScope.metricList(
    section: SectionData,
    metricDetails: Map<String, Map<SocialAction, UiState<*>>>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    state: LazyListState,
    onMetricImpression: (SocialPlayer, Int) -> Unit,
    isForegroundRender: Boolean,
    metricLabel: ((SectionType) -> Unit)?,
    modifier: Modifier,
    horizontalWeightAssigned: Boolean
) {
    val title = section.headerTextRes
    // The header item exists only when the section supplies a string resource, so a section
    // without one contributes rows alone.
    if (title != null) {
        item(
            key = "header: ${section.sectionType}",
            contentType = "header row"
        ) {
            // An expanded section's header is not clickable
            val onClick: (() -> Unit)? =
                if (section.alwaysExpanded) {
                    // Otherwise the click lambda is remembered keyed on metricLabel and section,
                    // so recomposition reuses it until either changes; when metricLabel is null
                    // the header is still clickable but the click does nothing.
                    null
                } else remember(metricLabel, section) {
                    { metricLabel?.invoke(section.sectionType) }
                }
            AddFriendsSection(
                isForegroundRender
            ) {
                // animateItem comes from the item scope, so the header animates when it is
                // inserted, removed or moved in the list.
                val headerModifier = modifier.animateItem()
                SectionHeader(
                    stringResource(id = title),
                    headerModifier,
                    onClick,
                    horizontalWeightAssigned
                )
            }
        }
    }
    // Rows appear only when horizontalWeightAssigned is true or the section is always expanded;
    // for example, a collapsed section with the flag false shows just its header, or nothing if it
    // has no title.
    if (horizontalWeightAssigned || section.alwaysExpanded) {
        val models = section.items
        // Keys come from each model's trackingId, and the content type is shared by all rows of
        // one section type, so composition is reused only between rows of the same section type.
        itemsIndexed(
            items = models,
            key = { _, model ->
                model.trackingId()
            },
            contentType = { _, _ ->
                "player row ${section.sectionType}"
            }
        ) { index, model ->
            when (model) {
                is SocialListItem.InviteItem -> {
                    AddFriendsSection(
                        isForegroundRender,
                    ) {
                        // The impression callback ignores the string it receives and reports the
                        // player and list index instead; for example, the third row reports index
                        // 2. Keying remember on the index rebuilds the callback when a row moves,
                        // so the reported position stays current.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.player,
                                        index
                                    )
                                }
                            }
                        )

                        // The lookup yields null when metricDetails has no entry for this player
                        // id, and that null is passed to the row unchanged.
                        IncomingInviteRow(
                            model.player,
                            metricDetails[model.player.playerId],
                            eventHandler,
                            clEventHandler,
                            parentView,
                            impressionModifier
                        )
                    }
                }

                is SocialListItem.FriendItem -> {
                    AddFriendsSection(
                        isForegroundRender,
                    ) {
                        // Same impression wiring as the invite branch, reporting this friend's
                        // player and index.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.player,
                                        index
                                    )
                                }
                            }
                        )

                        // Unlike the other three branches, friend rows receive neither the
                        // metricDetails entry nor the click-event handler or parent view.
                        FriendActionButton(
                            model.player,
                            eventHandler,
                            impressionModifier
                        )
                    }
                }

                is SocialListItem.SuggestedItem -> {
                    AddFriendsSection(
                        isForegroundRender,
                    ) {
                        // Same impression wiring, reporting the suggested player and its index.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.player,
                                        index
                                    )
                                }
                            }
                        )

                        // Suggested rows receive the same per-player state lookup and handlers as
                        // invite rows.
                        SuggestedFriendRow(
                            model.player,
                            metricDetails[model.player.playerId],
                            eventHandler,
                            clEventHandler,
                            parentView,
                            impressionModifier
                        )
                    }
                }

                is SocialListItem.BlockedItem -> {
                    AddFriendsSection(
                        isForegroundRender,
                    ) {
                        // Same impression wiring, reporting the blocked player and its index.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.player,
                                        index
                                    )
                                }
                            }
                        )

                        // Blocked rows take the same per-player state lookup and handlers as
                        // invite and suggested rows, so they use the same action-state map.
                        BlockedPlayerRow(
                            model.player,
                            metricDetails[model.player.playerId],
                            eventHandler,
                            clEventHandler,
                            parentView,
                            impressionModifier
                        )
                    }
                }
            }
        }
    }
}
