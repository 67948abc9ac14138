/*
 * Builds the friends screen as two sections, incoming friend requests and accepted friends, from
 * repository flows, and refreshes both sources on demand. Requests pass through SortedDiffFlow and
 * friends through MetricsFlow with a FriendComparator, then combine merges the two sorted lists
 * into the section list.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

open class SocialFriendsViewModel(
    private val repo: SocialRepo,
    source: AppView,
    logger: SocialLogger = DefaultSocialLogger(),
) : SocialViewModel(repo, source, logger) {
    /**
     * Holds null until the repository first emits; the upstream stays active for 5000 ms after the
     * last subscriber leaves, so quick resubscriptions reuse it.
     */
    private val friendsState =
        repo.observeFriends().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * combine emits only after both sides have produced a list, then again whenever either side
     * emits a new list.
     */
    val sections: Flow<List<SectionData>> =
        SortedDiffFlow(
            repo.observeIncomingRequests().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null).filterNotNull()
        ).combine(
            // The friend sort key is fetched each time the flow is collected, before friends are streamed.
            flow {
                // Because fetchCount is awaited here, no friend list is emitted until it returns.
                val comparator = FriendComparator(repo.fetchCount())
                emitAll(
                    MetricsFlow(
                        friendsState.filterNotNull(),
                        comparator
                    )
                )
            }
        ) { incomingInvites, acceptedFriends ->
            listOf(
                SectionData(
                    SectionType.IncomingInvite,
                    R.string.social_friends_screen_friend_requests_section_header,
                    false,
                    incomingInvites.map { SocialListItem.InviteItem(it) }
                ),
                SectionData(
                    SectionType.MyFriend,
                    R.string.social_friends_screen_my_friends_section_header,
                    true,
                    acceptedFriends.map { SocialListItem.FriendItem(it) }
                )
            )
        }

    final override suspend fun refresh(): Boolean {
        // Runs both fetches concurrently on the IO dispatcher and returns true only when each
        // result's error is null; an exception from either cancels the other and propagates.
        return withContext(Dispatchers.IO) {
            awaitAll(
                async { repo.fetchFriends() },
                async { repo.fetchIncomingRequests() }
            ).all { it.error == null }
        }
    }

    companion object
}
