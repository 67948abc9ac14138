package com.netflix.mediaclient.ui

import java.util.UUID

/** Session keys that tie an SDK screen to the caller waiting for its result. */
object NetflixActivitySessionKeyGenerator {
    fun generate(prefix: String): String = "${prefix}_${UUID.randomUUID()}"
}
