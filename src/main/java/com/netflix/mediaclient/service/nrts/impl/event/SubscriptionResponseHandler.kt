package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.repository.NrtsSubscriptionRepository
import kotlinx.serialization.json.Json

/**
 * Handles the subscription response, listing the topics of our subscribe requests.
 */
class SubscriptionResponseHandler(
    private val repository: NrtsSubscriptionRepository,
    private val message: String
) : NrtsMessageHandler {
    private val type = "subscriptionResponse"
    override fun messageType(): String {
        return type
    }

    /**
     * Decoding throws if the message does not match [SubscribeResponseData].
     */
    override fun handle() {
        // Json's default configuration rejects unknown keys, so any extra field in the response
        // makes this throw.
        val resp = Json.decodeFromString(SubscribeResponseData.serializer(), message)
        repository.onSubscribeResponse(resp)
    }


    companion object : LogTag("nf_nrts_SubscribeResponse_handler") {
        /**
         * This must match the type string the handler reports from messageType().
         */
        fun isSubscriptionResponse(type: String): Boolean {
            return type == "subscriptionResponse"
        }
    }
}
