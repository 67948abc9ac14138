package com.netflix.mediaclient.service.nrts.impl.util

import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogger

/** The NRTS client's error reporter is the NRTS logger. */
internal typealias ErrorReporter = NrtsLogger
