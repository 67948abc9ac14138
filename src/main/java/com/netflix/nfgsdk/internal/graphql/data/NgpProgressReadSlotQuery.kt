/*
 * Defines the Apollo query that reads the current snapshot of one NGPProgress slot, keyed by
 * slotName. id(), document() and name() return companion constants, while the variables, adapter
 * and root field come from other generated helpers. The nested data classes mirror the document's
 * selection. decrypt builds the root field name under a shared lock, because its block halves and
 * loop index live in static fields of com.a.c.AuthFailureError.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.isDebug
import com.netflix.nfgsdk.internal.graphql.data.c.EventSender
import com.netflix.nfgsdk.internal.graphql.data.c.logVDump
import com.netflix.nfgsdk.internal.graphql.data.e.logVx
import com.netflix.nfgsdk.internal.graphql.data.fragment.logDx

/**
 * Reads the current snapshot of the progress slot with the given client ID.
 */
data class NgpProgressReadSlotQuery( val slotName : String  ) : Query<NgpProgressReadSlotQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME


  /**
   * Passes the writer, the scalar adapters and this query to EventSender.values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EventSender.values(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = logVDump.JSONException.obj()

  override fun rootField(): CompiledField {
    // decrypt turns the single int pair into four chars and cuts them to the computed length;
    // intern() returns the canonical String.
    return CompiledField.Builder(
      decrypt(intArrayOf(-1203781564, -231291901), 3 - ExpandableListView.getPackedPositionChild(0L)).intern(),
      isDebug.AuthFailureError.JSONException()
    )
    .selections(logVx.NetworkError())
      .build()
  }

  data class Data(
    val ngpProgress_slot: NgpProgress_slot?,
  ) : Query.Data

  /**
   * onNGPProgress_Slot matches the document's inline fragment on NGPProgress_Slot.
   */
  data class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
  )

  /**
   * Slot fields selected when the slot is an NGPProgress_Slot.
   */
  data class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot,
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: logDx,
  )


  companion object {
    private const val OPERATION_ID: String = "f7fea97aa565064d8b98e9b8a5fb38edeb561097ddf7f3603a66c78f26363cab"

    private const val OPERATION_NAME: String = "NgpProgressReadSlot"

    /**
     * The three literals join into one document; the split inside $slotName leaves the text
     * unchanged.
     */
    private const val OPERATION_DOCUMENT: String = "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slot" +
      "Name) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapsho" +
      "t } } } }  fragment snapshot on NGPProgress_Snapshot { id directDownload { base64Data } }"
  /**
   * Entries 0 to 15 feed the sixteen rounds; entries 16 and 17 are XORed in afterwards.
   */
  private val keys: IntArray = intArrayOf(
  372934851, 906160140, 1229581223,
  -621088852, 905280595, -352101725,
  1067707651, -1923072462, 264394054,
  -411373374, -148502553, -949740344,
  -700606958, -771997525, 866936214, 203286280, -1817449039, -2082837105)

  /**
   * Decodes an encoded string: each pair of ints is one 64-bit block run through 16 Feistel rounds
   * with the shared cipher state in com.a.c.AuthFailureError.
   */
  private fun decrypt(encoded: IntArray, length: Int): String {

  // Concurrent calls must hold this lock, or they would overwrite each other's halves and index.
  synchronized(com.a.c.AuthFailureError.JSONException) {
      val IntRighChar = CharArray(4)
      // Each int yields two chars.
      val IntLeftChar = CharArray(encoded.size shl 1)

      val _keys = keys.clone()
      var x: Int

      com.a.c.AuthFailureError.AuthFailureError = 0
      // Steps two ints per 64-bit block, so an odd-sized encoded makes encoded[index + 1] throw.
      while (com.a.c.AuthFailureError.AuthFailureError < encoded.size) {
          val index = com.a.c.AuthFailureError.AuthFailureError

          // Grab the left and right pairs of characters
          IntRighChar[0] = (encoded[index] shr 0x10).toChar()
          // toChar keeps the low 16 bits: 0x00410042 gives 0x0042 here and 0x0041 from the shift
          // above.
          IntRighChar[1] = (encoded[index]).toChar()
          IntRighChar[2] = (encoded[index + 1] shr 0x10).toChar()
          IntRighChar[3] = encoded[index + 1].toChar()

          // Collapse the pairs of 16 bit characters into 32 bit integers
          com.a.c.AuthFailureError.values_3 = (IntRighChar[0].hashCode() shl 0x10) + IntRighChar[1].hashCode()
          // A Char's hashCode is its code, so 0x0041 shl 16 plus 0x0042 rebuilds 0x00410042.
          com.a.c.AuthFailureError.NetworkError = (IntRighChar[2].hashCode() shl 0x10) + IntRighChar[3].hashCode()

          com.a.c.AuthFailureError.values(_keys)
          // Feistel rounds
          x = 0
          // Each round XORs the left half with the next key, XORs the right half with
          // JSONException of the left, then swaps the halves.
          while (x < 16) {
              com.a.c.AuthFailureError.values_3 = com.a.c.AuthFailureError.values_3 xor _keys[x]
              com.a.c.AuthFailureError.NetworkError =
                  com.a.c.AuthFailureError.JSONException(com.a.c.AuthFailureError.values_3) xor
                      com.a.c.AuthFailureError.NetworkError

              val swap = com.a.c.AuthFailureError.values_3
              com.a.c.AuthFailureError.values_3 = com.a.c.AuthFailureError.NetworkError
              com.a.c.AuthFailureError.NetworkError = swap

              x++
          }

          // Undoes the last round's swap before keys 16 and 17 are applied.
          val swap = com.a.c.AuthFailureError.values_3
          com.a.c.AuthFailureError.values_3 = com.a.c.AuthFailureError.NetworkError
          com.a.c.AuthFailureError.NetworkError = swap

          com.a.c.AuthFailureError.NetworkError = swap xor _keys[16]
          com.a.c.AuthFailureError.values_3 = com.a.c.AuthFailureError.values_3 xor _keys[17]

          // Break the 32 bit integers up into 16 bit characters
          val inIntLeft = com.a.c.AuthFailureError.values_3
          IntRighChar[0] = (inIntLeft ushr 0x10).toChar()
          IntRighChar[1] = inIntLeft.toChar()
          val inIntRight = com.a.c.AuthFailureError.NetworkError
          IntRighChar[2] = (inIntRight ushr 0x10).toChar()
          IntRighChar[3] = inIntRight.toChar()

          com.a.c.AuthFailureError.values(_keys)
          val position = com.a.c.AuthFailureError.AuthFailureError
          // Int index i writes chars 2i to 2i + 3, so index 2 fills chars 4 to 7.
          IntLeftChar[position shl 1] = IntRighChar[0]
          IntLeftChar[(position shl 1) + 1] = IntRighChar[1]
          IntLeftChar[(position shl 1) + 2] = IntRighChar[2]
          IntLeftChar[(position shl 1) + 3] = IntRighChar[3]

          com.a.c.AuthFailureError.AuthFailureError = position + 2
      }

      // A length above the char array size makes the String constructor throw.
      return String(IntLeftChar, 0, length)
  }
  }
  }
}
