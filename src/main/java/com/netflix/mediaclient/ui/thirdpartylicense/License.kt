package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.res.Resources
import com.google.gson.Gson
import com.netflix.mediaclient.R

/**
 * A third-party library that the SDK ships and its licence, as the licences screen lists it
 * (LicenseItem); the list is the resource raw/third_party_licenses.
 */
internal data class License(
    val name: String,
    val artifactId: String,
    val sourceUrl: String,
    val licenseName: String,
    val licenseUrl: String,
) {
    companion object {
        fun listFrom(resources: Resources): List<License> =
            resources.openRawResource(R.raw.third_party_licenses).reader().use {
                Gson().fromJson(it, Array<License>::class.java).toList()
            }
    }
}
