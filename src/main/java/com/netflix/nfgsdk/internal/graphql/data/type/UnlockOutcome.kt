/*
 * Declares a GraphQL union under its schema name with three member types, one reached through a
 * type() call and two through fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

public class UnlockOutcome {
  public companion object {
    public val type: UnionTypeDefinition = UnionTypeDefinition("NGPAchievement_UnlockOutcome",
        NGPAchievementUnlockSuccessType.type(), SampleEventArgs.type,
        PushNotificationsRegistrationType.type)
  }
}
