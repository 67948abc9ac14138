package com.netflix.mediaclient.service.nrts.impl

/** The NRTS client's configuration. */
interface NrtsConfig {
    fun isEnabled(): Boolean
}
