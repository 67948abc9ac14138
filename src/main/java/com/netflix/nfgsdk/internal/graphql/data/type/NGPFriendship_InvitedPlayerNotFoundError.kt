/*
 * Holds one shared value built from the name string alone, with no call to b; Java reads it
 * through diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class NGPFriendship_InvitedPlayerNotFoundError {
  public companion object getMetric {
    @get:JvmName("diff")
    public val diff: n_2 =
        n_2.a_2("NGPFriendship_InvitedPlayerNotFoundError").a()
  }
}
