package com.netflix.mediaclient.service.error.category

/** Where a reported error comes from: the sources that the DRM error reporter names. */
typealias ErrorCategory = com.netflix.mediaclient.service.error.a.values
