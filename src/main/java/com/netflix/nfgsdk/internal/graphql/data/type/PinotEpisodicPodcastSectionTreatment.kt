/*
 * Gives Apollo an object type descriptor whose only declared interface is ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEpisodicPodcastSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotEpisodicPodcastSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
