package com.netflix.nfgsdk.internal.graphql.data.build

import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment

// Result of the more-entries query (com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery,
// root field ngpLeaderboard, its moreEntries), as MoreEntriesResponseAdapter reads it.

data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

data class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?)

data class OnNGPLeaderboard(val name: String, val moreEntries: MoreEntries?)

data class MoreEntries(val __typename: String, val entriesConnectionFragment: EntriesConnectionFragment)
