package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class StartGameActionFields {
  companion object Selections {
    /**
     * An action type, so it implements PinotTrackable rather than the treatment interfaces.
     */
    val startGameAction: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(listOf(AppStateType.type, PinotTrackableType.type())).build()
  }
}
