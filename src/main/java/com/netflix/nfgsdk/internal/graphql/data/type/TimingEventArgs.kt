/*
 * Carries the optional device fields of the NGPAndroidSdkConfigParams GraphQL input, with one
 * field for each hardware, OS and WebView detail. Each field starts as Absent, so a caller sets
 * only the values it knows. Apollo leaves Absent fields out of the request, while Present(null)
 * sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class TimingEventArgs(
  @get:JvmName("putMetric")
  val memoryInMB: Optional<Int?> = Optional.Absent,
  @get:JvmName("CompositeMetrics")
  val manufacturer: Optional<String?> = Optional.Absent,
  @get:JvmName("diff")
  val modelName: Optional<String?> = Optional.Absent,
  @get:JvmName("set")
  val osApi: Optional<Int?> = Optional.Absent,
  @get:JvmName("getMetric")
  val chipset: Optional<String?> = Optional.Absent,
  @get:JvmName("getMetrics")
  val chipsetHardware: Optional<String?> = Optional.Absent,
  @get:JvmName("setIsValid")
  val webViewPackageName: Optional<String?> = Optional.Absent,
  @get:JvmName("isValid")
  val webViewVersionName: Optional<String?> = Optional.Absent,
  @get:JvmName("equals")
  val formFactor: Optional<String?> = Optional.Absent,
  @get:JvmName("CompositeMetricsCollectorBuilder")
  val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
  // Reports the schema type name rather than the class name.
  override fun toString(): String = "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, webViewPackageName=$webViewPackageName, webViewVersionName=$webViewVersionName, formFactor=$formFactor, nrdpDeviceModel=$nrdpDeviceModel)"
}
