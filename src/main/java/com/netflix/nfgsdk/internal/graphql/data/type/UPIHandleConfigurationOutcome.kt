package com.netflix.nfgsdk.internal.graphql.data.type

import graphql.GraphQLUnionType

class UPIHandleConfigurationOutcome {
  
  companion object {
    /**
     * Two-member union: UPIHandleConfiguration and FeatureConfigurationUnavailable, under this schema name.
     */
    val type: GraphQLUnionType = GraphQLUnionType("UPIHandleConfigurationOutcome", UPIHandleConfiguration.type, FeatureConfigurationUnavailableType.getType())
  }
}
