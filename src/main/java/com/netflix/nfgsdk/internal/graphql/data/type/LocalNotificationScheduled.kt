/*
 * Holds an optional key and value; each defaults to Optional.Absent, so an omitted argument stays
 * absent, not null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class LocalNotificationScheduled(
  public val key: Optional<String> = Optional.Absent,
  public val value: Optional<String> = Optional.Absent
) {
  override fun toString(): String = "NGPInGameConfigCustomContextKeyValuePair(key=$key, value=$value)"
}
