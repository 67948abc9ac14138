package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.Serializable

/**
 * Mapping JSON string to class representing the topics of a subscription response.
 */
@Serializable
data class SubscribeResponseData(var category: String, var type: String, val operationId: String, val topics: List<Topic>)
