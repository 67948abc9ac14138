/*
 * Converts ExtLogger and its nested parts between JSON and objects. ExtLoggerAdapter reads a
 * required text field, an optional publicIdentity parsed by HandleAdapter (which uses
 * FullHandleAdapter for its handle), and an optional profileIcon parsed by TypenameAdapter.
 * TypenameAdapter reads __typename first. For each type condition that matches, it rewinds and
 * parses the same object again through UrlAdapter or UnavailableErrorAdapter, so one object can
 * fill both branches. UnavailableErrorAdapter builds its one key name through decode, which
 * rebuilds text from a char table by reflective calls through MethodRegistry, and it keeps
 * counters that every read and write updates.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.mediaclient.reflect.MethodRegistry
import com.strings.decode.DecodeCursor

import java.lang.reflect.Method

import adapters.BuiltInAdapters
import adapters.FieldAssertions
import adapters.ResponseAdapter
import adapters.TypeConditions

import json.ResponseReader
import json.ResponseWriter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
object ExtLoggerAdapters {
  object ExtLoggerAdapter : ResponseAdapter<ExtLogger> {
    /**
     * Indexes 0, 1 and 2 from selectName map to text, publicIdentity and profileIcon in the when
     * below, so this order and the branches must change together.
     */
    val names = listOf("", "publicIdentity", "profileIcon")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ExtLogger = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): ExtLogger {
      var text: String? = null
      var publicIdentity: ExtLogger.PublicIdentity? = null
      var profileIcon: ExtLogger.ProfileIcon? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
      // stops on the first index outside 0..2.
      while (true) {
        when (selectName(names)) {
          0 -> text = BuiltInAdapters.stringAdapter.fromJson(this, customScalarAdapters)
          // nullable wraps the object adapter, so a JSON null or an absent key both leave
          // publicIdentity null.
          1 -> publicIdentity = BuiltInAdapters.nullable<ExtLogger.PublicIdentity>(BuiltInAdapters.obj(HandleAdapter)).fromJson(this, customScalarAdapters)
          2 -> profileIcon = BuiltInAdapters.nullable<ExtLogger.ProfileIcon>(BuiltInAdapters.obj(TypenameAdapter, true)).fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // Only text is required. The two nested parts stay null when their keys are absent.
      return ExtLogger(
        text = text ?: FieldAssertions.missingField(this, ""),
        publicIdentity = publicIdentity,
        profileIcon = profileIcon
      )
    }

    /**
     * All three keys are written in list order, with explicit nulls for absent nested parts.
     */
    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: ExtLogger) {
      name("")
      BuiltInAdapters.stringAdapter.toJson(this, customScalarAdapters, value.text)
      name("publicIdentity")
      BuiltInAdapters.nullable<ExtLogger.PublicIdentity>(BuiltInAdapters.obj(HandleAdapter)).toJson(this, customScalarAdapters, value.publicIdentity)
      name("profileIcon")
      BuiltInAdapters.nullable<ExtLogger.ProfileIcon>(BuiltInAdapters.obj(TypenameAdapter, true)).toJson(this, customScalarAdapters, value.profileIcon)
    }
  }

  object HandleAdapter : ResponseAdapter<ExtLogger.PublicIdentity> {
    val names = listOf("handle")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.PublicIdentity = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.PublicIdentity) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): ExtLogger.PublicIdentity {
      var handle: ExtLogger.Handle? = null
      while (true) {
        when (selectName(names)) {
          // handle is optional at every level: a null here and a null fullHandle inside it are
          // both accepted.
          0 -> handle = BuiltInAdapters.nullable<ExtLogger.Handle>(BuiltInAdapters.obj(FullHandleAdapter)).fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON object yields a PublicIdentity whose handle is null, because nothing here is
      // required.
      return ExtLogger.PublicIdentity(
        handle = handle
      )
    }

    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: ExtLogger.PublicIdentity) {
      name("handle")
      BuiltInAdapters.nullable<ExtLogger.Handle>(BuiltInAdapters.obj(FullHandleAdapter)).toJson(this, customScalarAdapters, value.handle)
    }
  }

  object FullHandleAdapter : ResponseAdapter<ExtLogger.Handle> {
    val names = listOf("fullHandle")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.Handle = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.Handle) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): ExtLogger.Handle {
      var fullHandle: String? = null
      while (true) {
        when (selectName(names)) {
          0 -> fullHandle = BuiltInAdapters.nullableStringAdapter.fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // An empty object gives a Handle with a null fullHandle, because the nullable string adapter
      // never fails on absence.
      return ExtLogger.Handle(
        fullHandle = fullHandle
      )
    }

    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: ExtLogger.Handle) {
      name("fullHandle")
      BuiltInAdapters.nullableStringAdapter.toJson(this, customScalarAdapters, value.fullHandle)
    }
  }

  object TypenameAdapter : ResponseAdapter<ExtLogger.ProfileIcon> {
    val names = listOf("__typename")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.ProfileIcon = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.ProfileIcon) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): ExtLogger.ProfileIcon {
      var __typename: String? = null
      while (true) {
        when (selectName(names)) {
          0 -> __typename = BuiltInAdapters.stringAdapter.fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, but its absence raises IllegalStateException directly instead of
      // going through missingField as the other adapters do.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      var onPlayer_ProfileIcon: ExtLogger.OnProfileIcon? = null
      // Matches __typename against the possible types of this condition, passing
      // customScalarAdapters' c and d through unchanged.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPPlayer_ProfileIcon"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // rewind puts the reader back at the start of this object so the fragment adapter sees
        // keys that the typename loop already consumed; without it the fragment would find none.
        rewind()
        onPlayer_ProfileIcon = UrlAdapter.fromJson(this, customScalarAdapters)
      }
      var isPlayer_ProfileIconUnavailableError: ExtLogger.OnProfileIconUnavailableError? = null
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPPlayer_ProfileIconUnavailableError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        rewind()
        // Calls the typed reader directly, without the bookkeeping done in fromJson
        isPlayer_ProfileIconUnavailableError = with(UnavailableErrorAdapter) { this@fromJson.fromJson(customScalarAdapters) }
      }

      // When neither condition matches, both fragment fields are null and only __typename is kept.
      return ExtLogger.ProfileIcon(
        __typename = __typename,
        onProfileIcon = onPlayer_ProfileIcon,
        onProfileIconUnavailableError = isPlayer_ProfileIconUnavailableError
      )
    }

    /**
     * Fragment fields are written into the same JSON object right after __typename, not nested
     * under a key of their own, mirroring how they were read after rewind.
     */
    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: ExtLogger.ProfileIcon) {
      name("__typename")
      BuiltInAdapters.stringAdapter.toJson(this, customScalarAdapters, value.__typename)
      // delegates onPlayer_ProfileIcon
      value.onProfileIcon?.let {
        // UrlAdapter writes its "url" key into the current object.
        UrlAdapter.toJson(this, customScalarAdapters, it)
      }
      // delegates isPlayer_ProfileIconUnavailableError
      value.onProfileIconUnavailableError?.let {
        with(UnavailableErrorAdapter) { this@toJson.toJson(customScalarAdapters, it) }
      }
    }
  }

  object UrlAdapter : ResponseAdapter<ExtLogger.OnProfileIcon> {
    val names = listOf("url")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.OnProfileIcon = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.OnProfileIcon) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): ExtLogger.OnProfileIcon {
      var url: Any? = null
      while (true) {
        when (selectName(names)) {
          // anyAdapter is the non-null variant, so url is required and an absent key goes to
          // missingField below.
          0 -> url = BuiltInAdapters.anyAdapter.fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      return ExtLogger.OnProfileIcon(
        url = url ?: FieldAssertions.missingField(this, "url")
      )
    }

    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: ExtLogger.OnProfileIcon) {
      name("url")
      BuiltInAdapters.anyAdapter.toJson(this, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes a single string key whose name is produced by decode rather than written as a
   * literal, keeping mutable counters in this singleton that every call shares.
   */
  object UnavailableErrorAdapter : ResponseAdapter<ExtLogger.OnProfileIconUnavailableError> {
    /**
     * decodeCounter, decodeStep, readCounter and writeCounter are only ever assigned values taken
     * modulo 128, so after their first update each stays in 0..127.
     */
    private var decodeCounter = 0
    private var decodeStep = 1
    private var decodeKey = 0
    private var writeCounter = 0
    private var initSeed = 0
    private var useCharInput = false
    /**
     * Null until initDecoder sets it. When not null, decode maps every entry through a reflective
     * method before indexing into the mapped copy.
     */
    private var decodeTable: CharArray? = null
    private var readCounter = 1
    private var useByteInput = false
    private var initCounter = 1
    /**
     * Assigned once in init, from the string decode produces.
     */
    val names: List<String>

    init {
      // initDecoder must run before decode, because decode reads the table, the key and both input
      // flags that it sets.
      initDecoder()
      val offset = View.resolveSize(0, 0) + 127
      val decoded = arrayOfNulls<Any>(1)
      // decode writes its result into decoded[0], which is then cast to String and interned.
      decode(null, null, "", offset, decoded)
      names = listOf((decoded[0] as String).intern())
      // initSeed is never changed from 0 in the code shown, so initCounter becomes (0 + 19) % 128
      // = 19.
      initCounter = (initSeed + 19) % 128
    }

    // Sets up the table, key and input flags used by decode
    @JvmStatic
    fun initDecoder() {
      // Sets both flags to true, so decode takes its byte branch first. The char branch and the
      // int-array branch run only if useByteInput is false.
      decodeTable = charArrayOf()
      decodeKey = 1437220831
      useCharInput = true
      useByteInput = true
    }

    // Rebuilds an encoded string from one of its inputs and stores it in out[0]
    private fun decode(text: String?, codes: IntArray?, encoded: String?, offset: Int, out: Array<Any?>) {
      decodeCounter = (decodeStep + 81) % 128
      // ISO-8859-1 turns each character into exactly one byte. A null encoded string leaves bytes
      // null, which the byte branch does not accept.
      val bytes = encoded?.toByteArray(charset("ISO-8859-1"))
      val chars: CharArray?
      if (text != null) {
        decodeStep = (decodeCounter + 69) % 128
        chars = text.toCharArray()
      } else {
        chars = null
      }
      val cursor = DecodeCursor()
      var table = decodeTable
      // Each table char is replaced by the Char returned from a method that MethodRegistry.lookup
      // gives, or that resolve builds when lookup returns null; the mapped copy replaces table
      // only for this call.
      if (table != null) {
        val step = decodeStep + 103
        decodeCounter = step % 128
        val length: Int
        val mapped: CharArray
        if (step % 2 != 0) {
          length = table.size
          mapped = CharArray(length)
        } else {
          length = table.size
          mapped = CharArray(length)
        }
        for (index in 0 until length) {
          val c = table[index]
          val charValue: Char
          try {
            var method = MethodRegistry.lookup(1375862042)
            if (method == null) {
              method = MethodRegistry.resolve(View.getDefaultSize(0, 0) + 52,
                View.combineMeasuredStates(0, 0).toChar(), TextUtils.indexOf("", "", 0) + 116,
                -1214686215, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            charValue = (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause lets the caller see the original exception.
            throw e.cause ?: e
          }
          mapped[index] = charValue
        }
        table = mapped
      }
      val key = decodeKey
      val shift: Int
      try {
        var method = MethodRegistry.lookup(1375802460)
        if (method == null) {
          method = MethodRegistry.resolve(52 - View.MeasureSpec.getMode(0),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 116, -1214664001, false, "",
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        }
        // The shift comes from decodeKey through another reflective method and is subtracted from
        // every table char the loops below pick.
        shift = (method as Method).invoke(null, key) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The output is filled in reverse: for length 3, result[0] takes bytes[2] and result[2]
      // takes bytes[0], because length is decremented on a local copy before indexing.
      if (useByteInput) {
        cursor.length = bytes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (true) {
          val index = cursor.index
          var length = cursor.length
          if (index >= length) {
            out[0] = String(result)
            return
          }
          length--
          result[index] = (table!![bytes[length - index] + offset].code - shift).toChar()
          try {
            var method = MethodRegistry.lookup(-615618553)
            if (method == null) {
              val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              method = MethodRegistry.resolve(51
                - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                TextUtils.getOffsetBefore("", 0).toChar(),
                116 - View.MeasureSpec.makeMeasureSpec(0, 0), 1054265060, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // Same reverse fill as the byte branch, but offset is subtracted from each char code before
      // the table lookup, and decodeStep is updated around every step.
      if (useCharInput) {
        cursor.length = chars!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (true) {
          val index = cursor.index
          var length = cursor.length
          if (index >= length) {
            break
          }
          decodeStep = (decodeCounter + 105) % 128
          length--
          result[index] = (table!![chars[length - index].code - offset].code - shift).toChar()
          try {
            var method = MethodRegistry.lookup(-615618553)
            if (method == null) {
              method = MethodRegistry.resolve(MotionEvent.axisFromString("") + 53,
                KeyEvent.keyCodeFromString("").toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 116, 1054265060,
                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decodeStep = (decodeCounter + 119) % 128
        }
        out[0] = String(result)
        return
      }
      // This branch advances the cursor itself instead of through a reflective call, again reading
      // codes from the end backwards.
      cursor.length = codes!!.size
      val result = CharArray(cursor.length)
      cursor.index = 0
      while (true) {
        var index = cursor.index
        var length = cursor.length
        if (index >= length) {
          break
        }
        length--
        result[index] = (table!![codes[length - index] - offset].code - shift).toChar()
        index++
        cursor.index = index
      }
      val decodedText = String(result)
      val step = decodeStep + 77
      decodeCounter = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      out[0] = decodedText
    }

    /**
     * Sets readCounter from writeCounter, kept below 128, and parses through the extension reader
     * below.
     */
    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.OnProfileIconUnavailableError {
      val step = writeCounter + 65
      readCounter = step % 128
      if (step % 2 == 0) {
        reader.fromJson(customScalarAdapters)
        throw NullPointerException()
      }
      return reader.fromJson(customScalarAdapters)
    }

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.OnProfileIconUnavailableError) {
      // writeCounter is updated from readCounter both before and after the write, so the two
      // counters track each other across calls.
      writeCounter = (readCounter + 41) % 128
      writer.toJson(customScalarAdapters, value)
      writeCounter = (readCounter + 123) % 128
    }

    /**
     * selectName matches against the single decoded name, so index 0 is the only accepted key.
     */
    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): ExtLogger.OnProfileIconUnavailableError {
      var value: String? = null
      while (true) {
        when (selectName(names)) {
          0 -> value = BuiltInAdapters.stringAdapter.fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // The value is required, and only a non-null string builds the error object.
      if (value != null) {
        return ExtLogger.OnProfileIconUnavailableError(
          value = value
        )
      }
      // When the key is absent, its name is rebuilt through decode for the missingField report
      // instead of being read back from names.
      val offset = 127 - TextUtils.indexOf("", "")
      val decoded = arrayOfNulls<Any>(1)
      decode(null, null, "", offset, decoded)
      FieldAssertions.missingField(this, (decoded[0] as String).intern())
    }

    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: ExtLogger.OnProfileIconUnavailableError) {
      // Writes the decoded key name and then the value string. The key is recomputed through
      // decode on every call rather than taken from names.
      readCounter = (writeCounter + 113) % 128
      val offset = Drawable.resolveOpacity(0, 0) + 127
      val decoded = arrayOfNulls<Any>(1)
      decode(null, null, "", offset, decoded)
      name((decoded[0] as String).intern())
      BuiltInAdapters.stringAdapter.toJson(this, customScalarAdapters, value.value)
      val step = writeCounter + 1
      readCounter = step % 128
      if (step % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
    }
  }
}
