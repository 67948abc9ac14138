/*
 * Declares a GraphQL query with no variables that fetches the current platform game: its release
 * status, sunset date and warning flag, signup trial status, and the game's id, title, played flag
 * and app-icon artwork. The Apollo client takes the id, document text and name from the companion
 * constants. It parses the reply through the adapter into the nested data classes, which mirror
 * the document's selections field for field. The class holds no state, so equals and hashCode
 * treat every instance as the same query.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.i_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlatformGameResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus
import n2.b_2

class CurrentPlatformGameQuery : Query<CurrentPlatformGameQuery.Data> {
   
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the document declares no variables; adding one to the query text means
   * writing it here too.
   */
  override fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, scalarTypeAdapters: i_2, withNulls: Boolean) { }

  override fun adapter(): Adapter<Data> = b_2.d(CurrentPlatformGameResponseAdapter.DataAdapter)

  // Only the normalized cache reads the selections, and the SDK runs without one.
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * With no fields to compare, equality rests on the exact runtime class, so two instances of this
   * class are always equal but a subclass instance is not.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == CurrentPlatformGameQuery::class

  /**
   * Agrees with equals: every instance hashes to the class's hash code.
   */
  override fun hashCode(): Int = CurrentPlatformGameQuery::class.hashCode()

  data class Data(
    val ngpCurrentPlatformGame: NgpCurrentPlatformGame?
  ) : Query.Data

  data class NgpCurrentPlatformGame(
    val ngpReleaseStatus: ReleaseStatus?,
    val ngpGameSunset: NgpGameSunset?,
    val ngpSignupConfig: NgpSignupConfig?,
    val game: Game?
  )

  /**
   * ngpSunsetDate is typed Any?, so a caller must check its runtime type before treating it as a
   * date.
   */
  data class NgpGameSunset(
    val ngpSunsetDate: Any?,
    val ngpDisplaySunsetWarning: Boolean?
  )

  data class NgpSignupConfig(
    val gameTrialStatus: NGP_GameTrialStatus?
  )

  /**
   * Only gameId and hasBeenPlayed are non-nullable, so a Game cannot be built without both.
   */
  data class Game(
    val gameId: Int,
    val title: String?,
    val artwork: Artwork?,
    val hasBeenPlayed: Boolean
  )

  /**
   * Holds the artwork the document requests with artworkType APP_ICON and width 200; a different
   * size or type needs a change to the document string.
   */
  data class Artwork(
    val url: String?,
    val key: String?
  )

  companion object {
    const val OPERATION_ID: String = "d766c475-5817-4ad9-a7e8-fa16e7e59cca"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query NgpCurrentPlatformGame {
     *   ngpCurrentPlatformGame {
     *     ngpReleaseStatus
     *     ngpGameSunset {
     *       ngpSunsetDate
     *       ngpDisplaySunsetWarning
     *     }
     *     ngpSignupConfig {
     *       gameTrialStatus
     *     }
     *     game {
     *       gameId
     *       title
     *       artwork(params: {artworkType: APP_ICON, dimension: {width: 200}}) {
     *         url
     *         key
     *       }
     *       hasBeenPlayed
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String =
        "query NgpCurrentPlatformGame { ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } ngpSignupConfig { gameTrialStatus } game { gameId title artwork(params: { artworkType: APP_ICON dimension: { width: 200 }  } ) { url key } hasBeenPlayed } } }"

    /**
     * Matches the name given after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "NgpCurrentPlatformGame"
  }
}
