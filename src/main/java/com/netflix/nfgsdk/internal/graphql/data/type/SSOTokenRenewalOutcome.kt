/*
 * Builds the SSOTokenRenewalOutcome TypeNode from its name and two members:
 * SocialEventHandler.type and the result of SSOTokenNotRenewedType.getType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.TypeNode

public class SSOTokenRenewalOutcome {
  public companion object {
    public val type: TypeNode = TypeNode("SSOTokenRenewalOutcome",
      SocialEventHandler.type,
      SSOTokenNotRenewedType.getType()
    )
  }
}
