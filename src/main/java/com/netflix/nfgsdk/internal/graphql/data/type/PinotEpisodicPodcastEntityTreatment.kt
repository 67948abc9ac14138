/*
 * Describes to Apollo an object type that implements five interfaces: two for podcast entity and
 * treatment, and three for episodic entity and treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEpisodicPodcastEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastEntityTreatment").interfaces(listOf(PodcastEntityTreatmentInterface.type, PodcastEntityInterface.type, EpisodicEntityTreatmentInterface.type, EpisodicEntityInterface.type, EpisodicTreatmentInterface.type)).build()
  }
}
