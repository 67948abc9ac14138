package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

/**
 * Serializable request wrapping a payload; category defaults to nrts and type to subscribe.
 */
@Serializable
internal data class SubscriptionRequest(
    val payload: RequestPayload,
    val category: String = "nrts",
    val type: String = "subscribe"
)
