/*
 * Converts the logout GraphQL response between JSON and model objects. LogoutDataAdapter reads the
 * top-level "ngpLogout" field through a nullable object wrapper around NgpLogoutAdapter.
 * NgpLogoutAdapter reads __typename first, then rewinds the reader and parses the same object
 * again as a success or failure shape when the matching type condition holds. LogoutFailureAdapter
 * handles "__typename" and "reason". LogoutSuccessAdapter handles "__typename" plus a second field
 * whose name it builds at runtime with decodeString, and its singleton keeps step counters that
 * every read and write call updates. Writing emits fields in the same order they are read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.mediaclient.reflect.MethodCache
import com.strings.codec.DecodeIndex
import java.lang.reflect.Method
import graphql.FieldChecks
import graphql.TypeAdapter
import graphql.TypeAdapters
import graphql.TypeConditions
import json.JsonInput
import json.JsonOutput

object NgpLogoutResponseAdapter {
  /**
   * Reads the polymorphic ngpLogout object; only __typename is matched by name, and the concrete
   * shapes are parsed afterwards from a rewound reader.
   */
  internal object NgpLogoutAdapter : TypeAdapter<com.netflix.nfgsdk.internal.graphql.data.accept.NgpLogout> {
    @JvmField
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.accept.NgpLogout {
      var __typename: String? = null
      while (true) {
        // selectName yields the index of the next key in NAMES; any result other than 0 ends the
        // scan.
        when (reader.selectName(NAMES)) {
          0 -> __typename = TypeAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when no __typename was read, because both type
      // conditions below need it.
      check(__typename != null) {
        "__typename was not found"
      }

      var onSuccess: com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess? = null
      // The success shape is parsed only when TypeConditions.evaluate accepts __typename for
      // "NGPLogoutSuccess"; the rewind is needed because the loop above already consumed keys.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPLogoutSuccess"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
         reader.rewind()
         // Calls read directly instead of fromJson, so LogoutSuccessAdapter's step-counter checks
         // in fromJson are not run here.
         onSuccess = LogoutSuccessAdapter.read(reader, customScalarAdapters)
      }
      var onFailure: com.netflix.nfgsdk.internal.graphql.data.accept.LogoutFailure? = null
      // This check runs independently of the success check, so both, one or neither shape may be
      // filled; the reader is rewound again for this second pass.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPLogoutFailure"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
         reader.rewind()
         onFailure = LogoutFailureAdapter.fromJson(reader, customScalarAdapters)
      }
      // A typename that matches neither condition yields a result whose success and failure parts
      // are both null.
      return com.netflix.nfgsdk.internal.graphql.data.accept.NgpLogout(__typename, onSuccess, onFailure)
    }

    override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.accept.NgpLogout) {
      writer.name("__typename")
      TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      // Each present shape is written into the same object after the typename; a null shape adds
      // nothing.
      value.onSuccess()?.let { LogoutSuccessAdapter.write(writer, customScalarAdapters, it) }
      value.onFailure()?.let { LogoutFailureAdapter.toJson(writer, customScalarAdapters, it) }    }
  }

  internal object LogoutFailureAdapter : TypeAdapter<com.netflix.nfgsdk.internal.graphql.data.accept.LogoutFailure> {
    @JvmField
    val NAMES: List<String> = listOf("__typename", "reason")

    override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.accept.LogoutFailure {
      var __typename: String? = null
      var reason: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = TypeAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = TypeAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. Because missingField stands in for a String here and is the last
      // statement of LogoutSuccessAdapter.read, it returns Nothing, so a missing field always ends
      // parsing with an exception.
      return com.netflix.nfgsdk.internal.graphql.data.accept.LogoutFailure(
        __typename ?: FieldChecks.missingField(reader, "__typename"),
        reason ?: FieldChecks.missingField(reader, "reason")
      )
    }

    override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.accept.LogoutFailure) {
      writer.name("__typename")
      TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      writer.name("reason")
      TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.reason())
    }
  }

  /**
   * Maps the success shape. Its second field name is never a literal: it is rebuilt by
   * decodeString in init, in read when the field is missing, and on every write.
   */
  internal object LogoutSuccessAdapter : TypeAdapter<com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess> {
    // Step counters of the string decoder.
    private var decodeState = 0
    private var decodeStep = 1
    private var decodeKey: Long = 0L
    // Step counters of the read and write paths; an odd or even mismatch throws.
    private var callState = 1
    /**
     * Source buffer that decodeString indexes from its start argument; initDecodeTable must assign
     * it before any decode, since it is lateinit.
     */
    private lateinit var encodedChars: CharArray
    private var initSeed = 0
    private var callStep = 0
    private var initState = 0

    @JvmField
    val NAMES: List<String>

    /**
     * initDecodeTable must run first, because decodeString reads encodedChars and decodeKey. NAMES
     * is a val assigned here, so it is fixed once the object is initialised.
     */
    init {
      initState = 1
      initDecodeTable()
      // indexOf on an empty string finds nothing and returns -1, so start is 0.
      val start = TextUtils.indexOf("", '0') + 1
      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
      // compareTo yields -1, 0 or 1, so length is 7, 8 or 9 depending on the sign of the zoom
      // controls timeout.
      val length = 8 - zoomControlsTimeout.compareTo(0L)
      val pointLength = PointF.length(0.0f, 0.0f)
      // PointF.length(0, 0) is 0, so the sign mapping makes key the char with code 0.
      val key = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
      val out = arrayOfNulls<Any>(1)
      decodeString(start, length, key, out)
      // The decoded name is interned and becomes the second entry of NAMES, so selectName index 1
      // in read refers to it.
      NAMES = listOf("__typename", (out[0] as String).intern())
      // initSeed is 0 here, so initState becomes 25.
      initState = (initSeed + 25) % 128
    }

    @JvmStatic
    fun initDecodeTable() {
      encodedChars = charArrayOf()
      decodeKey = 1976929430696219303L
    }

    // Rebuilds an encoded field name from encodedChars through reflectively resolved helpers.
    private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
      // The loops advance only through the reflectively invoked helper that receives the cursor,
      // so each loop relies on that call to move index forward and end.
      val cursor = DecodeIndex()
      // Holds one mixed Long per output character until the second pass narrows them to chars.
      val values = LongArray(length)
      cursor.index = 0
      decodeStep = (decodeState + 63) % 128
      while (cursor.index < length) {
        val position = cursor.index
        val encoded = encodedChars[start + position]
        val raw = try {
          // A null from MethodCache.cached leads to MethodCache.load with the parameter types
          // below. The Method is then invoked with a null receiver, so it must be static; it turns
          // the character code into a Long.
          var method: Any? = MethodCache.cached(1375921624)
          if (method == null) {
            val offset = 52 - TextUtils.getCapsMode("", 0, 0)
            val flag = View.combineMeasuredStates(0, 0).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            method = MethodCache.load(offset, flag,
                117 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), -1214627013, false,
                "", arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          // Reflection wraps exceptions from the target in InvocationTargetException; rethrowing
          // the cause surfaces the original exception.
          throw e.cause ?: e
        }
        val mixed = try {
          var method: Any? = MethodCache.cached(549369105)
          if (method == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val offset = uptimeMillis.compareTo(0L) + 51
            val flag = TextUtils.indexOf("", "", 0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val limit = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 116
            method = MethodCache.load(offset, flag, limit, -987360270, false, "",
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
          }
          (method as Method).invoke(null, raw, position.toLong(), decodeKey, key.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[position] = mixed
        try {
          var method: Any? = MethodCache.cached(1926261779)
          if (method == null) {
            method = MethodCache.load(TextUtils.indexOf("", "", 0, 0) + 52,
                (-1 - TextUtils.indexOf("", '0')).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 116, -1756837136, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // decodeStep only carries counter state between calls; it does not feed into the mixed
        // values.
        decodeStep = (decodeState + 65) % 128
      }
      val chars = CharArray(length)
      cursor.index = 0
      // The second pass picks a branch by the parity of decodeStep + 31 and also updates
      // decodeState; both branches store the same narrowed char and advance the cursor.
      while (cursor.index < length) {
        val position = cursor.index
        val step = decodeStep + 31
        decodeState = step % 128
        if (step % 2 != 0) {
          chars[position] = values[position].toInt().toChar()
          try {
            var method: Any? = MethodCache.cached(1926261779)
            if (method == null) {
              val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
              method = MethodCache.load(packedPosition.compareTo(0L) + 52, Color.blue(0).toChar(),
                  (ViewConfiguration.getTapTimeout() shr 16) + 116, -1756837136, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          36 / 0
        } else {
          chars[position] = values[position].toInt().toChar()
          try {
            var method: Any? = MethodCache.cached(1926261779)
            if (method == null) {
              method = MethodCache.load(51 - ImageFormat.getBitsPerPixel(0),
                  TextUtils.indexOf("", "").toChar(), 115 - TextUtils.indexOf("", '0', 0),
                  -1756837136, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // The result is handed back through out[0] instead of a return value, and callers cast it to
      // String.
      out[0] = String(chars)
    }

    /**
     * Returns only when callState + 25 is even and callStep + 3 is odd; otherwise it throws
     * NullPointerException. For example, callState 1 gives 26 (even), read runs, then 26 + 3 = 29
     * is odd, so the value is returned and callState becomes 29.
     */
    override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess {
      val step = callState + 25
      callStep = step % 128
      if (step % 2 != 0) {
        read(reader, customScalarAdapters)
        // On this path read still runs first, so the reader is already consumed when the exception
        // is thrown.
        throw NullPointerException()
      }
      val success = read(reader, customScalarAdapters)
      val nextStep = callStep + 3
      callState = nextStep % 128
      if (nextStep % 2 == 0) {
        throw NullPointerException()
      }
      return success
    }

    fun read(reader: JsonInput, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess {
      var __typename: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = TypeAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = TypeAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = __typename ?: FieldChecks.missingField(reader, "__typename")
      // When the second field is present the object is built. Otherwise its name is decoded again
      // only so it can be passed to missingField, which ends the call by throwing.
      if (result != null) {
        return com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess(typename, result)
      }
      val defaultSize = View.getDefaultSize(0, 0)
      val length = 7 - (ViewConfiguration.getWindowTouchSlop() shr 8)
      val key = View.resolveSizeAndState(0, 0, 0).toChar()
      val out = arrayOfNulls<Any>(1)
      decodeString(defaultSize, length, key, out)
      FieldChecks.missingField(reader, (out[0] as String).intern())
    }

    /**
     * Updates callState before writing and callStep afterwards, so the next fromJson or toJson
     * call sees different counters.
     */
    fun write(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess) {
      callState = (callStep + 29) % 128
      writer.name("__typename")
      TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      val positionType = ExpandableListView.getPackedPositionType(0L)
      val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7
      val key = View.MeasureSpec.getSize(0).toChar()
      val out = arrayOfNulls<Any>(1)
      decodeString(positionType, length, key, out)
      // The field name is decoded again on each write instead of being taken from NAMES.
      writer.name((out[0] as String).intern())
      TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.result())
      callStep = (callState + 1) % 128
    }

    /**
     * Parity is taken before writing, so the output is always produced before an odd parity throws
     * NullPointerException. For example, callState 1 gives 62 (even), so nothing is thrown, and
     * write then leaves callState at 91.
     */
    override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.accept.LogoutSuccess) {
      val step = callState + 61
      callStep = step % 128
      val parity = step % 2
      write(writer, customScalarAdapters, value)
      if (parity != 0) {
        throw NullPointerException()
      }
    }
  }

  /**
   * Maps the top-level data object, which has one nullable ngpLogout field.
   */
  internal object LogoutDataAdapter : TypeAdapter<com.netflix.nfgsdk.internal.graphql.data.accept.LogoutData> {
    @JvmField
    val NAMES: List<String> = listOf("ngpLogout")

    override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.accept.LogoutData {
      var ngpLogout: com.netflix.nfgsdk.internal.graphql.data.accept.NgpLogout? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // The nullable wrapper lets a JSON null produce a null ngpLogout; if the key is absent,
          // ngpLogout also stays null.
          0 -> ngpLogout = TypeAdapters.nullable(TypeAdapters.obj(NgpLogoutAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No presence check is made, so a response without ngpLogout still builds LogoutData with
      // null.
      return com.netflix.nfgsdk.internal.graphql.data.accept.LogoutData(ngpLogout)
    }

    override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.accept.LogoutData) {
      writer.name("ngpLogout")
      TypeAdapters.nullable(TypeAdapters.obj(NgpLogoutAdapter, true)).toJson(writer,
              customScalarAdapters, value.ngpLogout())
    }
  }
}
