package com.netflix.nfgsdk.internal.stats.e

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/** Client logging of the stats requests: submits and aggregated-stat fetches, and errors. */
internal interface NetworkError {
    fun AuthFailureError(stat: Stat, withCallback: Boolean)

    fun values(stat: Stat, statusName: String, wasWithCallback: Boolean)

    fun valueOf(statName: String)

    fun JSONException(statName: String, statusName: String)

    fun NetworkError(status: StatsStatus, exception: Exception)
}
