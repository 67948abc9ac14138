/*
 * Exposes one shared CustomType named NGPCreateGamingWebSocketAccessTokenOutcome, built once from
 * two other types' type values and returned by getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CustomType

class MobileConnection {
  public companion object {
    private val websocketOutcome: CustomType = CustomType("NGPCreateGamingWebSocketAccessTokenOutcome",
        DeviceLocale.type, DeepLinkSharedContext.type)

    public fun getType(): CustomType = websocketOutcome
  }
}
