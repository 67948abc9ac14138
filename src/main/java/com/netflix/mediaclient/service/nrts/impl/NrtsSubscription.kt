package com.netflix.mediaclient.service.nrts.impl

import kotlinx.coroutines.flow.MutableSharedFlow
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import kotlinx.coroutines.Job

/**
 * Ties an NRTS [topic] to its [flow] and the [countJob] that runs alongside it.
 */
data class NrtsSubscription(
    val topic: NrtsTopic,
    val flow: MutableSharedFlow<*>,
    val countJob: Job,
)
