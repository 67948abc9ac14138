/*
 * Builds the selection tree for one profile: identity fields, an avatar sized by a variable, a
 * public identity handle and the public identity configuration. The configuration is split twice
 * by __typename: the top level picks UPIConfiguration or FeatureUnavailable, and inside
 * UPIConfiguration, handleConfiguration picks UPIHandleConfiguration or
 * FeatureConfigurationUnavailable. Private lists are built leaf first, since each parent reads its
 * children while the object initializes. ProfilesSelections embeds the public selections under its
 * Profile fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.ParseError
import com.netflix.nfgsdk.internal.graphql.data.a.`Platform$PlatformImpl`
import com.netflix.nfgsdk.internal.graphql.data.a.`Request$ResourceLocationType`
import com.netflix.nfgsdk.internal.graphql.data.a.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.a.addContextType
import com.netflix.nfgsdk.internal.graphql.data.a.error
import com.netflix.nfgsdk.internal.graphql.data.a.getLogTag
import com.netflix.nfgsdk.internal.graphql.data.a.getSchemaVersion
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for a single profile, its avatar and public identity settings. */
object ProfileSelections {
  /**
   * Nested under avatar; only url is asked for.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "url",
    type = logVx.values.values()
  )
      .build()
)

  /**
   * PublicIdentitySelections keeps its own list of this shape, so editing one does not change the
   * other.
   */
  private val fullHandleSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "fullHandle",
    type = logVx.values.values()
  )
      .build()
)

  /**
   * Here handle is selected without __typename, unlike the handle list in
   * PublicIdentitySelections.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "handle",
    type = `Platform$PlatformImpl`.values.NetworkError()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.fullHandleSelections)
      .build()
)

  /**
   * The length and pattern settings are not wrapped in notNull, but isHandleRequired is, so every
   * UPIHandleConfiguration carries that flag.
   */
  private val handleConfigSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "handleMinLength",
    type = VolleyError.values.NetworkError()
  )
      .build(),
CompiledField.Builder(
    name = "handleMaxLength",
    type = VolleyError.values.NetworkError()
  )
      .build(),
CompiledField.Builder(
    name = "handlePattern",
    type = logVx.values.values()
  )
      .build(),
CompiledField.Builder(
    name = "isHandleRequired",
  type = ParseError.JSONException.AuthFailureError().notNull()
  )
      .build()
)

  /**
   * Reason selected when handleConfiguration resolves to FeatureConfigurationUnavailable.
   */
  private val configUnavailableSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "reason",
    type = logVx.values.values()
  )
      .build()
)

  /**
   * __typename picks the fragment: UPIHandleConfiguration takes the four handle settings,
   * FeatureConfigurationUnavailable takes only reason, and any other type name keeps just
   * __typename.
   */
  private val handleConfigurationSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledFragment.Builder(
      typeCondition = "UPIHandleConfiguration",
      possibleTypes = listOf("UPIHandleConfiguration")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.handleConfigSelections)
      .build(),
CompiledFragment.Builder(
      typeCondition = "FeatureConfigurationUnavailable",
      possibleTypes = listOf("FeatureConfigurationUnavailable")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.configUnavailableSelections)
      .build()
)

  /**
   * Sole field of the UPIConfiguration branch, so the handle rules are reached only through two
   * type checks.
   */
  private val upiConfigSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "handleConfiguration",
    type = addContextType.JSONException.valueOf()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.handleConfigurationSelections)
      .build()
)

  /**
   * Same shape as configUnavailableSelections but kept as its own list for the FeatureUnavailable
   * branch.
   */
  private val featureUnavailableSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "reason",
    type = logVx.values.values()
  )
      .build()
)

  /**
   * For example, a FeatureUnavailable result yields __typename and reason, and no
   * handleConfiguration is read.
   */
  private val publicConfigSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledFragment.Builder(
      typeCondition = "UPIConfiguration",
      possibleTypes = listOf("UPIConfiguration")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.upiConfigSelections)
      .build(),
CompiledFragment.Builder(
      typeCondition = "FeatureUnavailable",
      possibleTypes = listOf("FeatureUnavailable")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.featureUnavailableSelections)
      .build()
)

  /**
   * guid and userId are the only fields wrapped in notNull; the three profile flags and the rest
   * are not. avatar takes its dimension argument from the avatarDimension variable, so any
   * operation using this fragment has to declare that variable, and Apollo's cache keys the avatar
   * field with that argument.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "guid",
    type = `Request$ResourceLocationType`.NetworkError.NetworkError().notNull()
  )
      .build(),
CompiledField.Builder(
    name = "userId",
    type = `Request$ResourceLocationType`.NetworkError.NetworkError().notNull()
  )
      .build(),
CompiledField.Builder(
    name = "name",
    type = logVx.values.values()
  )
      .build(),
CompiledField.Builder(
    name = "isAccountOwner",
  type = ParseError.JSONException.AuthFailureError()
  )
      .build(),
CompiledField.Builder(
    name = "isKids",
  type = ParseError.JSONException.AuthFailureError()
  )
      .build(),
CompiledField.Builder(
    name = "isPinLocked",
  type = ParseError.JSONException.AuthFailureError()
  )
      .build(),
CompiledField.Builder(
    name = "primaryLanguage",
    type = logVx.values.values()
  )
      .build(),
CompiledField.Builder(
    name = "avatar",
    type = getLogTag.JSONException.values()
  )
  .arguments(listOf(
        CompiledArgument(
          name = "dimension",
          value = CompiledVariable("avatarDimension")
        )
      ))
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.urlSelections)
      .build(),
CompiledField.Builder(
    name = "publicIdentity",
    type = error.AuthFailureError.values()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.handleSelections)
      .build(),
CompiledField.Builder(
    name = "publicIdentityConfiguration",
    type = getSchemaVersion.values.values()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProfileSelections.publicConfigSelections)
      .build()
)
}
