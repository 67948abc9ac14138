/*
 * Builds the UPIConfigurationOutcome TypeNode from its name, UPIConfigurationType.type and
 * NoConnectionError.type, which is referenced by its full path in the data.a package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.TypeNode

public class UPIConfigurationOutcome {
  public companion object {
    public val type: TypeNode = TypeNode("UPIConfigurationOutcome",
      UPIConfigurationType.type,
      com.netflix.nfgsdk.internal.graphql.data.a.NoConnectionError.type
    )
  }
}
