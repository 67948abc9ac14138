package com.netflix.nfgsdk.internal.cloudsave.ids

import java.util.UUID

/** IDs that tie a request's logged start to its result. */
object RequestId {
    fun generate(): String = UUID.randomUUID().toString()
}
