package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

/** The body of a subscribe request: the batch's operation ID and its topics. */
@Serializable
internal data class RequestPayload(val operationId: String, val topics: List<Topic>)
