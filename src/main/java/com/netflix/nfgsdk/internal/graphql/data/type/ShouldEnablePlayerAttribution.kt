/*
 * Builds one composite descriptor from a schema name and four other classes' type values, so first
 * access initialises those companions before this one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.Composite

class ShouldEnablePlayerAttribution {
  companion object {
    val type: Composite =
        Composite(
          "NGPPlayerPrivacy_AddPlayerBlockOutcome",
          SocialGetPresenceEnd.type,
          SocialNotificationPresented.type,
          SocialListFriendsStart.type,
          SocialPlayerCardPresented.type
        )
  }
}
