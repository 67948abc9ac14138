package com.netflix.mediaclient.service.nrts.impl

import W5.z_2
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import kotlinx.coroutines.Job

/**
 * Ties an NRTS [topic] to its [flow] and the [countJob] that runs alongside it.
 */
data class NrtsSubscription(
    val topic: NrtsTopic,
    val flow: z_2<*>,
    val countJob: Job,
)
