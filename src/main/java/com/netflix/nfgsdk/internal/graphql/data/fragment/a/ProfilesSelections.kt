/*
 * Describes an owner's ownerGuid and its profiles, each profile resolved through a Profile inline
 * fragment that reuses ProfileSelections. Because ProfileSelections reads avatarDimension, an
 * operation spreading this fragment also needs that variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.`Request$ResourceLocationType`
import com.netflix.nfgsdk.internal.graphql.data.a.logHandledException
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for an owner and the profiles it holds. */
object ProfilesSelections {
  /**
   * __typename sits beside the fragment so an entry takes the ProfileSelections fields only when
   * its type is Profile.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledFragment.Builder(
      typeCondition = "Profile",
      possibleTypes = listOf("Profile")
    )
      .selections(ProfileSelections.selections)
      .build()
)

  /**
   * profiles is typed notNull().list().notNull(), the GraphQL form [T!]!, so the list and each
   * entry in it are non-null.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "ownerGuid",
    type = `Request$ResourceLocationType`.NetworkError.NetworkError().notNull()
  )
      .build(),
CompiledField.Builder(
    name = "profiles",
    type = logHandledException.valueOf.NetworkError().notNull().list()
      .notNull()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfilesSelections.profileSelections)
      .build()
)
}
