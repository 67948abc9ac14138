/*
 * Holds the compiled supportsPasswordNotSet argument definition and the LoginFailure object type,
 * which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class LoginFailureFields {
  companion object Selections {
    val supportsPasswordNotSet: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("supportsPasswordNotSet").build()

    val type: ObjectType = ObjectType.Builder("LoginFailure").build()
  }
}
