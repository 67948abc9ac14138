/*
 * One topic entry of a subscription response; a missing subscriptionId decodes to null.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.Serializable

@Serializable
data class Topic(
    val success: Boolean,
    val subscriptionId: String? = null
)
