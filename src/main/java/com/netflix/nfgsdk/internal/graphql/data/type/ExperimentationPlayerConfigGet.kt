/*
 * Builds a named DefinitionGroup from the type objects of three sibling classes, which are read
 * when this companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2 as DefinitionGroup

public class ExperimentationPlayerConfigGet {
  public companion object {
    public val type: DefinitionGroup = DefinitionGroup(
        name="NGPPlayer_SuggestHandleOutcome",
        ExternalControllerConnected.type,
        ApiEndMobile.type,
        ExperimentationPlayerConfigGetEnd.type,
    )
  }
}
