/*
 * Builds a compact kotlinx Json that writes default values and omits null properties when
 * encoding.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.json.Json

internal object JsonConfig {

    @JvmStatic
    fun createJson(): Json {
        return Json {
            encodeDefaults = true
            explicitNulls = false
            prettyPrint = false
        }
    }
}
