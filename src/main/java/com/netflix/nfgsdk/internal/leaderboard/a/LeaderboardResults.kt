/*
 * Converts GraphQL leaderboard page responses into LeaderboardPageResult values and maps failures
 * to LeaderboardStatus codes. Both page builders go through resultOf, which checks the outer
 * typename in resultForTypename and only then runs the supplied builder lambda. An ApolloException
 * thrown inside that lambda is therefore caught and reported as ERROR_INTERNAL. The build path
 * runs from toLeaderboardResult through toEntries to valueOf, turning each matching edge into a
 * LeaderboardEntryImpl inside a LeaderboardPageImpl with status OK.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardFields
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment

import net.sqlcipher.database.SQLiteFullException

class LeaderboardResults {

    /**
     * Converts GraphQL leaderboard responses into internal leaderboard results.
     */
    companion object NetworkError {

        /**
         * Builds the internal [com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult] result for the
         * leaderboard response [e], depending on the response typename [id].
         */
        fun JSONException(id: String?, e: EntriesConnectionFragment?): com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult {
            // The lambda defers toLeaderboardResult until resultForTypename has matched
            // LeaderboardFields, so other typenames never touch e.
            return resultOf(id) { toLeaderboardResult(e) }
        }

        fun valueOf(id: String?, e: PlayerCentricLeaderboard.PlayerCentricEntries?): com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult {
            return resultOf(id) {
                // The nested typename decides between a page, ERROR_ENTRY_NOT_FOUND and
                // ERROR_UNKNOWN. A null e makes the subject null, which lands in the logged else
                // branch, so the !! below only runs on a non-null e.
                when (e?.NetworkError()) {
                    PushCredentialsRequested.type.name -> toLeaderboardResult(e!!.values())
                    MeasurementReported.getType().a() -> {
                        com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                    }
                    else -> {
                        com.netflix.mediaclient.Log.warn("nf_leaderboard_utils", "Unknown typename: ${e?.NetworkError()}")
                        com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult(LeaderboardStatus.ERROR_UNKNOWN)
                    }
                }
            }
        }

        /**
         * Returns the first argument as a [Long]; throws if it is not a number.
         */
        fun valueOf(vararg any: Any?): Long {
            // first() throws NoSuchElementException on an empty argument list. toLong truncates
            // toward zero, so 42 gives 42L and 3.9 gives 3L.
            val first = any.first()
            if (first !is Number) {
                throw Exception("not a number")
            }
            return first.toLong()
        }

        private fun resultOf(
            id: String?,
            function: () -> com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult
        ): com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult = try {
            // The result is logged at debug level before it is returned. Only ApolloException is
            // caught, so any other exception leaves this method.
            val result = resultForTypename(id, function)
            com.netflix.mediaclient.Log.d("nf_leaderboard_utils", "result %s", result)
            result
        } catch (e: ApolloException) {
            com.netflix.mediaclient.Log.warn("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
            com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult(LeaderboardStatus.ERROR_INTERNAL)
        }

        private fun resultForTypename(
            typeName: String?,
            function: () -> com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult
        ): com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult = when (typeName) {
            // Only a typename equal to LeaderboardFields.type.name runs the builder. A null
            // typename matches neither named branch and is logged as unknown.
            LeaderboardFields.type.name -> {
                function()
            }
            PushNotificationReceived.type.name -> com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult(
                LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            else -> {
                com.netflix.mediaclient.Log.warn("nf_leaderboard_utils", "Unknown typename: $typeName")
                com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult(LeaderboardStatus.ERROR_UNKNOWN)
            }
        }

        // Keeps only the items of the expected entry type and maps them to leaderboard entries.
        private fun toEntries(list: List<EntriesConnectionFragment.Edge>?): List<LeaderboardEntry> {
            // A null edge list gives an empty list rather than null, so the page is never handed a
            // null entry list from here.
            if (list == null) {
                return emptyList()
            }
            val entries = ArrayList<LeaderboardEntry>()
            for (item in list) {
                // Edges whose nested typename differs are skipped without logging, so the entry
                // list can be shorter than the edge list. For example, three edges with one
                // mismatch give two entries.
                if (item.JSONException().NetworkError() == canSendEvent.valueOf.values().name) {
                    val fragment = item.JSONException().JSONException()
                    // valueOf throws a plain Exception if the stat value is not a Number. Because
                    // that is not an ApolloException, resultOf does not turn it into a status.
                    val longValue = valueOf(fragment.statValueAsInt)
                    val firstInt = fragment.position
                    val secondInt = fragment.rank
                    val text = fragment.player.publicUser.id
                    val optionalText = fragment.player.publicUser.publicIdentity?.handle?.fullHandle
                    entries.add(
                        com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardEntryImpl(
                            firstInt,
                            secondInt,
                            longValue,
                            text,
                            optionalText
                        )
                    )
                }
            }
            return entries
        }

        private fun toLeaderboardResult(response: EntriesConnectionFragment?): com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult {
            // When response or its nested value is null, tag is null. The two nullable page fields
            // are then null and both boolean flags are false.
            val tag = response?.values()?.JSONException()
            // Status is OK even for a null or empty response, because failures are reported only
            // through the typename checks made before this runs.
            val status = LeaderboardStatus.OK
            return com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult(
                status,
                com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageImpl(
                    tag?.AuthFailureError(),
                    tag?.JSONException(),
                    tag != null && tag.NetworkError(),
                    tag != null && tag.valueOf(),
                    toEntries(response?.AuthFailureError())
                )
            )
        }

        /**
         * A SQLCipher SQLiteFullException maps to ERROR_IO, and any other Throwable maps to
         * ERROR_NETWORK.
         */
        fun NetworkError(exception: Throwable): LeaderboardStatus {
            val status = LeaderboardStatus.ERROR_NETWORK
            return if (exception is SQLiteFullException) {
                LeaderboardStatus.ERROR_IO
            } else status
        }

    }
}
