/*
 * Defines a GraphQL mutation, built on Apollo's Mutation interface, that exchanges an SSO token
 * for account data. Each instance holds the three query variables, while serializeVariables,
 * adapter and rootField hand JSON writing, response parsing and field selections to other helpers.
 * The nested data classes mirror the query's success and failure branches. The companion object
 * holds the query text and a character-decoding routine whose shared table and key are set when
 * the companion initializes, then read under a lock when rootField builds its field name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.os.Process
import com.a.c.logV
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NetflixAppPlatform.NetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.a.debug
import com.netflix.nfgsdk.internal.graphql.data.a.logW
import com.netflix.nfgsdk.internal.graphql.data.c.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.c.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError
import java.io.IOException

public data class NgpSSOLoginMutation(
  public val ssoToken: String,
  public val avatarDimension: debug,
  public val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
  public override fun id(): String = ""

  public override fun document(): String = DOCUMENT

  public override fun name(): String = ""

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing ssoToken, avatarDimension and locale is delegated entirely to this helper, which
    // receives the whole mutation.
    canSendEvent.JSONException(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = eventAdded.values.obj()

  /**
   * The root field's name is computed at runtime by decodeString, with its shift and length
   * derived from Process.myTid() and Process.getGidForName(). This relies on the companion's init
   * having already set the table and key.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = decodeString("", (19 - (Process.myTid() shr 22)).toByte(), Process.getGidForName("") + 5).intern(),
    type = logW.JSONException.values()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.e.VolleyError.AuthFailureError()).build()

  public data class Data(
    public val ngpSSOLogin: NgpSSOLogin?,
  ) : Mutation.Data

  /**
   * Inline fragments on the two result types mean at most one of onNGPSSOLoginSuccess and
   * onNGPSSOLoginFailure is filled, as matched by __typename.
   */
  public data class NgpSSOLogin(
    public val __typename: String,
    public val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    public val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
  )

  public data class OnNGPSSOLoginSuccess(
    public val account: Account,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: NetworkError,
  )

  /**
   * The localized string's value is requested with the $locale variable, so a null locale leaves
   * the server to choose.
   */
  public data class OnNGPSSOLoginFailure(
    public val cause: NetflixAppPlatformImpl,
    public val localizedString: LocalizedString?,
  )

  public data class LocalizedString(
    public val `value`: String?,
  )

  public companion object {
    /**
     * $avatarDimension is only used inside profileFields, which is reached through accountFields
     * on the success branch; $locale is only used on the failure branch.
     */
    private val DOCUMENT: String =
        ("mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$locale: String) { " +
        "ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } " +
        "... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } } " +
        " fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage " +
        "avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } " +
        "publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename " +
        "... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } " +
        "... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } } " +
        " fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }")

    /**
     * Both decodeTable and decodeKey are shared by every decodeString call and are replaced only
     * by initDecodeTable.
     */
    private var decodeTable: CharArray = charArrayOf()

    private var decodeKey: Char = '\u0000'

    init {
      initDecodeTable()
    }

    @JvmStatic
    public fun initDecodeTable() {
      decodeTable = charArrayOf()
      decodeKey = '\u0002'
    }

    // Decodes an encoded string: character pairs are looked up in a key-sized grid, then XOR-ed.
    private fun decodeString(encoded: String, shift: Byte, length: Int): String {
      val source = encoded.toCharArray()
      synchronized(logV.NoConnectionError) {
        val table = decodeTable
        val key = decodeKey.code
        val result = CharArray(length)
        val pairLimit: Int
        // An odd length leaves the last character without a partner, so it is only shifted. For
        // length 5, pairLimit is 4, so index 4 is shifted alone and pairs (0,1) and (2,3) are
        // looked up in the table.
        if (length % 2 != 0) {
          pairLimit = length - 1
          result[pairLimit] = (source[pairLimit].code - shift).toChar()
        } else {
          pairLimit = length
        }
        if (pairLimit > 1) {
          var index = 0
          while (index < pairLimit) {
            val first = source[index].code
            val second = source[index + 1].code
            if (first == second) {
              result[index] = (first - shift).toChar()
              result[index + 1] = (second - shift).toChar()
            } else {
              // Each code is split into a row and column of a key-wide grid. With key 2, code 5
              // gives row 2 and column 1.
              var firstRow = first / key
              var firstCol = first % key
              var secondRow = second / key
              var secondCol = second % key
              // When both characters share a column, each row steps back by one and wraps around,
              // so with key 4 row 0 becomes 3.
              if (firstCol == secondCol) {
                firstRow = (firstRow + key - 1) % key
                secondRow = (secondRow + key - 1) % key
                result[index] = table[firstRow * key + firstCol]
                result[index + 1] = table[secondRow * key + secondCol]
              } else if (firstRow == secondRow) {
                firstCol = (firstCol + key - 1) % key
                secondCol = (secondCol + key - 1) % key
                result[index] = table[firstRow * key + firstCol]
                result[index + 1] = table[secondRow * key + secondCol]
              } else {
                result[index] = table[firstRow * key + secondCol]
                result[index + 1] = table[secondRow * key + firstCol]
              }
            }
            index += 2
          }
        }
        // This final pass also covers the shifted tail and identical pairs, not just table
        // lookups.
        for (i in 0 until length) {
          result[i] = (result[i].code xor 0x359a).toChar()
        }
        return String(result)
      }
    }
  }
}
