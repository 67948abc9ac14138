/*
 * Parses a raw NRTS message and picks its handler. Messages whose category is not "nrts" and
 * unknown types give null. "subscriptionResponse" gets the raw string for its own decoding, while
 * "data" gets the already parsed JSONObject. Malformed JSON is reported to errorLogger and also
 * yields null.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogListener
import com.netflix.mediaclient.service.nrts.impl.repository.NrtsSubscriptionRepository
import org.json.JSONException
import org.json.JSONObject

/**
 * Given a raw message from NRTS decide how to handle it.
 */
class NrtsMessageHandlerFactory(
    var repository: NrtsSubscriptionRepository,
    var errorLogger: NrtsLogListener,
) {
    fun createHandler(message: String): NrtsMessageHandler? {
        return try {
            val json = JSONObject(message)
            when {
                // optString returns an empty string for a missing key, so messages without a
                // category are dropped too.
                json.optString("category") != "nrts" -> null
                else -> {
                    val type = json.optString("type")
                    when {
                        SubscriptionResponseHandler.isSubscriptionResponse(type) -> SubscriptionResponseHandler(repository, message)
                        DataMessageHandler.isData(type) -> DataMessageHandler(repository, errorLogger, json)
                        else -> null
                    }
                }
            }
        } catch (e: JSONException) {
            errorLogger.onParseError(message, e)
            null
        }
    }

    companion object : LogTag("nf_nrts_received_message")
}
