/*
 * Fetches the SDK config on each fetch call and merges in a stored preferences override when one
 * is present. It then passes the final config to the isValid helpers and emits it on the flow that
 * isValid.setIsValid returns. Any Exception in this sequence is caught and reported instead of
 * thrown, and a failure before the emit means nothing is emitted.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException

internal class SdkConfigFetcher(
    private val metrics: CompositeMetrics,
    private val valid: isValid,
) {

    suspend fun fetch() {
        try {
            Log.getMetric("nf_config_agent", "Starting to fetch SDK Config source: ${metrics.set()}")
            isValid.CompositeMetrics(valid)

            val graphqlDataService = com.netflix.nfgsdk.internal.sdkconfig.putMetric(
                valid.CompositeMetrics(),
                valid.equals(),
            )

            val graphqlResponse = graphqlDataService.CompositeMetrics()

            // Holds the service response unchanged unless a stored override exists and both its
            // parsing and its merge succeed.
            var finalConfigFromService = graphqlResponse

            // An override stored in preferences is merged into the fetched config.
            if (com.netflix.mediaclient.util.putMetric.diff()) {
                val jsonOverride = getProcessorCountFromProc.getMetric(valid.getContext(), "override_ngpSdkConfig", null)
                if (jsonOverride != null) {
                    try {
                        val serviceResponseJson = SystemMetricsCollector.CompositeMetrics()
                        val overrideConfigResponse =
                            serviceResponseJson.fromJson(jsonOverride, ProcFileReaderParseException.equals::class.java)
                        finalConfigFromService =
                            getMetric.set(overrideConfigResponse, graphqlResponse)
                    } catch (e: Exception) {
                        Log.CompositeMetrics("nf_config_agent", e, "Failed to parse override nfgSdkConfig from preferences")
                    }
                }
            }

            // These calls take the final config, so they must come after the override step.
            // Because they come before the emit, the emit runs only if every one of them returns
            // without throwing.
            isValid.set(valid).set(finalConfigFromService)
            getProcessorCountFromProc.CompositeMetrics(valid.getContext())
            valid.set(metrics)
            isValid.getMetric(valid)

            // Emit the final config to its flow so that collectors receive it.
            val flow = isValid.setIsValid(valid)
            flow.emit(finalConfigFromService)
        } catch (e: Exception) {
            equals.ErrorReporter.putMetric("Failed to fetch SDK Config", e)
        }
    }
}
