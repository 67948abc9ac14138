/*
 * Builds the PinotEntityAddToRemindersAction type value once: its name goes to n_2.a_2, then a
 * list of three other companion type values goes to b, then a is called.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotEntityAddToRemindersAction {
  public companion object {
    public val type: n_2 =
        n_2.a_2("PinotEntityAddToRemindersAction").b(listOf(ClientEventEntityActionFields.type,
        ClientEventTrackableFields.type, PinotImpressionTrackableFields.type)).a()
  }
}
