package com.netflix.games.social.metrics

import com.netflix.mediaclient.Log

/** Records a social screen's action with its data for the metrics. */
fun interface MetricsRecorder {
    fun record(action: String, data: Map<String, String>)
}

/** Logs each recorded action (the SDK sends no social screen metrics of its own). */
class DefaultMetricsRecorder : MetricsRecorder {
    override fun record(action: String, data: Map<String, String>) {
        Log.d("nf_socialMetrics", "$action $data")
    }
}

object MetricsHelper {
    /** A setting's value as metric data. */
    fun toMetricData(value: Any?): Map<String, String> = if (value == null) emptyMap() else mapOf("value" to value.toString())
}
