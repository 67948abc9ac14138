/*
 * Hands out stats batch requests: create returns the preset request whenever one is set, otherwise
 * a new SubmitStatsBatchRequestImpl built from the given user agent, stats and source.
 */
package com.netflix.games.progression.stats.batch

import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent

/*
 * How the SDK makes GraphQL batch requests.
 */
class BatchRequestProvider {
    companion object Factory {
        // Returned instead of a new request while set
        private var presetRequest: SubmitStatsBatchRequest? =
            null

        internal fun getPresetRequest(): SubmitStatsBatchRequest? =
            presetRequest

        fun create(userAgent: UserAgent,
                   stats: List<Stat>,
                   source:  String?): SubmitStatsBatchRequest {
            // While a preset exists, the arguments are ignored and the same instance is returned
            // on every call.
            return if (getPresetRequest() != null) {
                getPresetRequest()!!
            } else
                SubmitStatsBatchRequestImpl(
                    userAgent,
                    stats,
                    source
                )
        }
    }
}
