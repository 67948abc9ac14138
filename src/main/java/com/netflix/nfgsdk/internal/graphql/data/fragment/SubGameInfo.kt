/*
 * Apollo fragment data holding an optional SubGame with a nullable link URI and subtitle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class SubGameInfo(
  val subGame: SubGame?
) : Fragment.Data {
  data class SubGame(
    val universalLinkUri: String?,
    val displaySubtitle: String?
  )
}
