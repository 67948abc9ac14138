/*
 * Exposes one shared CustomType named LoginOutcome, built once from the type values of three other
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CustomType

class LoggingSource {
  public companion object {
    private val loginOutcome: CustomType = CustomType("LoginOutcome",
        NetflixTraceCategory.type, LoginFailureFields.type,
        BridgeMessage.type)

    /**
     * Returns the same instance on every call.
     */
    public fun getType(): CustomType = loginOutcome
  }
}
