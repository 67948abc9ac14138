/*
 * Converts the response of the mark-as-read achievement mutation between JSON and its data classes
 * by implementing Apollo's Adapter interface. DataAdapter reads a list under the one top-level
 * field, ResultAdapter reads each entry's __typename, and then up to three fragment adapters fill
 * in the fields for the type conditions that match that typename, all reading from the same reader
 * position. The fragment adapters walk the reader's fields by their index in responseNames and
 * build their object once the returned index matches none of their own. Two of them build their
 * second field name at initialization by running a character decoder whose steps call methods
 * fetched from MethodTable, and they run the decoder again each time they write. These singleton
 * objects also keep mutable counter fields that every wrapped read and write updates.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.mediaclient.reflection.MethodTable
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementAsReadMutation
import com.text.decoding.CharCursor
import com.text.decoding.KeyedCursor

import java.lang.reflect.Method

import n2.b_2
import n2.c_2
import n2.h_2

object MarkAchievementAsReadResponseAdapter {
    /**
     * Reads and writes the mutation's root, whose one field holds the list of per-achievement
     * results.
     */
    object DataAdapter : Adapter<MarkAchievementAsReadMutation.Data> {
        @JvmField
        val responseNames = listOf("ngpAchievement_unlockedMarkAsRead")

        override fun fromJson(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.Data {
            var mutationError: List<MarkAchievementAsReadMutation.Result>? = null
            // The loop keeps reading while the reader reports index 0, the only name listed, and
            // stops on any other index.
            while (reader.W(responseNames) == 0) {
                mutationError = b_2.a(b_2.c(ResultAdapter, true)).fromJson(reader, adapters)
            }
            // The list field is required: if it was never read, c_2.a is called with its name
            // instead of building Data.
            if (mutationError != null) {
                return MarkAchievementAsReadMutation.Data(mutationError)
            } else {
                c_2.a(reader, "ngpAchievement_unlockedMarkAsRead")
            }
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.Data) {
            writer.name("ngpAchievement_unlockedMarkAsRead")
            // Writes the field name first, then the list through the same wrapped ResultAdapter
            // used for reading, so both directions apply the same element handling.
            b_2.a(b_2.c(ResultAdapter, true)).b(writer, adapters, value.markAsReadResults)
        }
    }

    object ResultAdapter : Adapter<MarkAchievementAsReadMutation.Result> {
        @JvmField
        val responseNames = listOf("__typename")

        /**
         * __typename has to be known before any fragment can be chosen, so it is read first and
         * the fragment adapters run only afterwards.
         */
        override fun fromJson(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.Result {
            var typename: String? = null

            while (reader.W(responseNames) == 0) {
                typename = b_2.a.fromJson(reader, adapters) as String
            }

            if (typename != null) {
                // Each fragment slot is filled only when the h_2.b check on its type-condition
                // name passes for this typename; otherwise it stays null. reader.c() is called
                // before each fragment adapter so that each one starts its own read. The two error
                // fragments go through readValue directly, so their fromJson counter updates are
                // not run on this path.
                return MarkAchievementAsReadMutation.Result(typename, if (h_2.b(h_2.e("NGPAchievement_MarkAsReadSuccess"), adapters.c, typename, adapters.d, null)) {
                    reader.c()
                    OnMarkAsReadSuccessAdapter.fromJson(reader, adapters)
                } else null, if (h_2.b(h_2.e("NGPAchievement_UnknownAchievementError"), adapters.c, typename, adapters.d, null)) {
                    reader.c()
                    OnUnknownAchievementErrorAdapter.readValue(reader, adapters)
                } else null, if (h_2.b(h_2.e("NGPAchievement_AchievementLockedError"), adapters.c, typename, adapters.d, null)) {
                    reader.c()
                    OnAchievementLockedErrorAdapter.readValue(reader, adapters)
                } else null)
            } else {
                // A result without __typename cannot be matched to any fragment, so reading fails
                // here.
                throw IllegalStateException("__typename was not found")
            }
        }

        /**
         * Fragment fields are written straight after __typename with no name of their own, so they
         * merge into the same JSON object; null fragments add nothing.
         */
        override fun toJson(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.Result) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapters, value.__typename)
            if (value.onMarkAsReadSuccess != null) {
                OnMarkAsReadSuccessAdapter.toJson(writer, adapters, value.onMarkAsReadSuccess)
            }

            if (value.onUnknownAchievementError != null) {
                OnUnknownAchievementErrorAdapter.writeValue(writer, adapters, value.onUnknownAchievementError)
            }

            if (value.onAchievementLockedError != null) {
                OnAchievementLockedErrorAdapter.writeValue(writer, adapters, value.onAchievementLockedError)
            }
        }
    }

    object OnAchievementLockedErrorAdapter : Adapter<MarkAchievementAsReadMutation.OnAchievementLockedError> {
        /**
         * cursorA is only written, in decodeString; cursorB is never assigned in this object, so
         * it stays 1.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * Filled by initTable; decodeString copies its characters from here, so initTable has to
         * run before the first decode.
         */
        private var table: CharArray? = null

        // Obfuscation counters; their parity checks never trigger.
        private var initStateA: Int = 1
        /**
         * stateA stays even and stateB stays odd, since each is only ever set to the other plus an
         * odd constant, mod 128. For example, fromJson from the start sets stateA to (1 + 105) %
         * 128 = 106, and its check value is 1 + 107 = 108, which is even.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var initStateB: Int = 0

        @JvmField
        val responseNames: List<String>

        /**
         * initTable runs before decodeString because the decoder reads table; the decoded result
         * becomes the second entry of responseNames.
         */
        init {
            initTable()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, "", decoded)
            responseNames = listOf("achievementName", (decoded[0] as String).intern())
            // initStateA is 1 here, so the value is 4, which is even, and initStateB becomes 4.
            val parity = initStateA + 3
            initStateB = parity % 128
            if (parity % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initTable() {
            table = charArrayOf()
        }

        /**
         * Wraps readValue with counter updates; ResultAdapter calls readValue directly instead.
         */
        override fun fromJson(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.OnAchievementLockedError {
            stateA = (stateB + 105) % 128
            val result = readValue(reader, adapters)
            val parity = stateB + 107
            stateA = parity % 128
            if (parity % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Maps index 0 to achievementName and index 1 to the decoded second field; any other index
         * ends the loop.
         */
        fun readValue(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.OnAchievementLockedError {
            var achievementName: String? = null
            var idempotentKey: String? = null
            while (true) {
                when (reader.W(responseNames)) {
                    0 -> achievementName = b_2.a.fromJson(reader, adapters) as String
                    // The second field is read through b_2.i and cast to a nullable String, and it
                    // is not checked when the loop ends, so only achievementName is required.
                    1 -> idempotentKey = b_2.i.fromJson(reader, adapters) as String?
                    else -> {
                        // A result is built only once achievementName has been read; otherwise
                        // c_2.a is given that field's name.
                        return if (achievementName != null) {
                            MarkAchievementAsReadMutation.OnAchievementLockedError(achievementName, idempotentKey)
                        } else {
                            c_2.a(reader, "achievementName")
                        }
                    }
                }
            }
        }

        /**
         * stateA is even, so stateA + 85 is odd and the check below does not pass.
         */
        override fun toJson(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.OnAchievementLockedError) {
            stateB = (stateA + 121) % 128
            writeValue(writer, adapters, value)
            val parity = stateA + 85
            stateB = parity % 128
            if (parity % 2 == 0) {
                62 / 0
            }
        }

        /**
         * Writes the fields in the same order readValue expects them: achievementName, then the
         * second field under its decoded name.
         */
        fun writeValue(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.OnAchievementLockedError) {
            stateB = (stateA + 85) % 128
            writer.name("achievementName")
            b_2.a.toJson(writer, adapters, value.achievementName)
            // The name is decoded again on every write instead of being reused from responseNames,
            // so each write runs the full decoder.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, "", decoded)
            writer.name((decoded[0] as String).intern())
            b_2.i.toJson(writer, adapters, value.errorDetail)
            val parity = stateA + 23
            stateB = parity % 128
            if (parity % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string through reflected char transforms and stores it in out[0].
        private fun decodeString(spec: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            // With a null mask, flags stays null and the per-character flag pass below is skipped.
            val flags: ByteArray? = mask?.toByteArray(Charsets.ISO_8859_1)
            val cursor = CharCursor()
            // spec has to hold at least four ints: a start offset into table, the output length, a
            // shift amount and a rotation amount.
            val start: Int = spec[0]
            val length: Int = spec[1]
            val shift: Int = spec[2]
            val rotation: Int = spec[3]
            var source = table
            // When table is set, every character first goes through a method fetched from
            // MethodTable, and the result replaces the source array for the copy below.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    cursorA = (cursorB + 83) % 128
                    val c: Char = source[index]
                    mapped[index] = try {
                        // A cached method is looked up by id first; only if that returns null is
                        // it resolved from arguments computed with platform calls.
                        val method = MethodTable.lookup(1376189743)
                            ?: MethodTable.resolve(ExpandableListView.getPackedPositionType(0L) + 52, (-1 - TextUtils.indexOf("", '0', 0)).toChar(), TextUtils.lastIndexOf("", '0', 0) + 117, -1214358580, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so rethrowing its cause shows the original
                        // exception.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at start; the slice has to fit inside the source
            // array, or arraycopy throws.
            System.arraycopy(source, start, chars, 0, length)

            // Each position is decoded by one of two fetched methods, chosen by whether its mask
            // byte equals 1. Both receive the current character and the previously decoded one, so
            // every output depends on the one before it.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    if (flags[position] == 1.toByte()) {
                        decoded[position] = try {
                            var method = MethodTable.lookup(2001965279)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51
                                val second = TextUtils.indexOf("", "").toChar()
                                val third = 115 - TextUtils.indexOf("", '0', 0, 0)
                                method = MethodTable.resolve(first, second, third, -1832176068, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, chars[position].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MethodTable.lookup(226957917)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val first = 53 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val second = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val third = TextUtils.indexOf("", '0') + 117
                                method = MethodTable.resolve(first, second, third, -400573250, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, chars[position].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Feeds this output into the next position's call; the first position gets the
                    // char with code 0.
                    previous = decoded[cursor.index]
                    // The loop never changes cursor.index itself, so it only moves forward through
                    // this call, which receives the cursor as both arguments.
                    try {
                        val method = MethodTable.lookup(1685188380)
                            ?: MethodTable.resolve(51 - KeyEvent.getModifierMetaStateMask().toByte(), (KeyEvent.getMaxKeyCode() shr 16).toChar(), TextUtils.indexOf("", "") + 116, -2115417601, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" gives "ab" at
            // the end and "cde" at the front, which yields "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }

            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // cursorB is always 1, so parity is 18 and each step takes the mirrored copy
                    // below. With length 3, index 0 takes chars[2] and index 2 takes chars[0].
                    val parity = cursorB + 17
                    cursorA = parity % 128
                    if (parity % 2 != 0) {
                        reversed[cursor.index] = chars[length % cursor.index]
                        cursor.index = cursor.index shl 1
                        continue
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                cursorA = (cursorB + 71) % 128
                chars = reversed
            }

            // Subtracts spec[2], the same value as shift, from every character code; a code of 100
            // with shift 3 becomes 97.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - spec[2]).toChar()
                    cursor.index++
                    cursorA = (cursorB + 117) % 128
                }
            }

            out[0] = String(chars)
        }
    }

    object OnMarkAsReadSuccessAdapter : Adapter<MarkAchievementAsReadMutation.OnMarkAsReadSuccess> {
        @JvmField
        val responseNames = listOf("achievementName", "idempotentKey", "readAt")

        /**
         * All three fields are required. readAt is kept as Any because b_2.g is used to read it.
         */
        override fun fromJson(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.OnMarkAsReadSuccess {
            var achievementName: String? = null
            var idempotentKey: String? = null
            var readAt: Any? = null

            while (true) {
                val valueIndex: Int = reader.W(responseNames)

                if (valueIndex == 0) {
                    achievementName = b_2.a.fromJson(reader, adapters) as String
                } else if (valueIndex == 1) {
                    idempotentKey = b_2.a.fromJson(reader, adapters) as String
                } else if (valueIndex == 2) {
                    readAt = b_2.g.fromJson(reader, adapters)
                } else {
                    // Only the first missing field in the order achievementName, idempotentKey,
                    // readAt is passed to c_2.a.
                    if (achievementName == null) {
                        c_2.a(reader, "achievementName")
                    } else if (idempotentKey == null) {
                        c_2.a(reader, "idempotentKey")
                    } else if (readAt == null) {
                        c_2.a(reader, "readAt")
                    }

                    return MarkAchievementAsReadMutation.OnMarkAsReadSuccess(achievementName, idempotentKey, readAt)
                }
            }
        }

        /**
         * Writes the three fields in the same order as responseNames, with no counters involved.
         */
        override fun toJson(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.OnMarkAsReadSuccess) {
            writer.name("achievementName")
            b_2.a.toJson(writer, adapters, value.achievementName)
            writer.name("idempotentKey")
            b_2.a.toJson(writer, adapters, value.idempotentKey)
            writer.name("readAt")
            b_2.g.toJson(writer, adapters, value.readAt)
        }
    }

    object OnUnknownAchievementErrorAdapter : Adapter<MarkAchievementAsReadMutation.OnUnknownAchievementError> {
        private var cursorA: Int = 0
        private var cursorB: Int = 1

        // Obfuscation counters; their parity checks never trigger.
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Read by decodeString both for the value passed to KeyedCursor.prepare and on each
         * character step, so initKey has to run before any decode.
         */
        private var key: Long = 0L
        private var initStateA: Int = 0
        private var initStateB: Int = 1

        @JvmField
        val responseNames: List<String>

        init {
            // Sets key before the decode on the next lines, which needs it; the decoded name
            // becomes the second entry of responseNames.
            initKey()
            val offset = -1 - ExpandableListView.getPackedPositionChild(0L)
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", offset, decoded)
            responseNames = listOf("achievementName", (decoded[0] as String).intern())
            // initStateA is 0, so the value is 97, which is odd, and the even-value branch is not
            // taken.
            val parity = initStateA + 97
            initStateB = parity % 128
            if (parity % 2 == 0) {
                23 / 0
            }
        }

        @JvmStatic
        fun initKey() {
            key = 5317353497216344491L
        }

        /**
         * stateA starts even and each update keeps it even, so entry is odd and exit is odd, and
         * neither branch below is taken.
         */
        override fun fromJson(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.OnUnknownAchievementError {
            val entry = stateA + 1
            stateB = entry % 128
            val entryParity = entry % 2
            val result = readValue(reader, adapters)
            if (entryParity == 0) {
                84 / 0
            }
            val exit = stateA + 31
            stateB = exit % 128
            if (exit % 2 == 0) {
                80 / 0
            }
            return result
        }

        /**
         * Index 0 fills achievementName and index 1 fills the decoded second field; any other
         * index either reports the missing name or returns.
         */
        fun readValue(reader: JsonReader, adapters: i_2): MarkAchievementAsReadMutation.OnUnknownAchievementError {
            var achievementName: String? = null
            var defaultAchievement: String? = null
            while (true) {
                val index: Int = reader.W(responseNames)
                if (index == 0) {
                    achievementName = b_2.a.fromJson(reader, adapters) as String
                } else if (index == 1) {
                    // Read through b_2.i as a nullable String, and never required by the checks
                    // below.
                    defaultAchievement = b_2.i.fromJson(reader, adapters) as String?
                } else if (achievementName == null) {
                    c_2.a(reader, "achievementName")
                } else {
                    return MarkAchievementAsReadMutation.OnUnknownAchievementError(achievementName, defaultAchievement)
                }
            }
        }

        /**
         * stateB is odd, so entry is even and entryParity is 0, and stateA + 111 is odd, so
         * neither check below passes.
         */
        override fun toJson(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.OnUnknownAchievementError) {
            val entry = stateB + 105
            stateA = entry % 128
            val entryParity = entry % 2
            writeValue(writer, adapters, value)
            if (entryParity != 0) {
                68 / 0
            }
            val exit = stateA + 111
            stateB = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes achievementName first, then the second field under a name decoded again on each
         * call.
         */
        fun writeValue(writer: JsonWriter, adapters: i_2, value: MarkAchievementAsReadMutation.OnUnknownAchievementError) {
            stateB = (stateA + 125) % 128
            writer.name("achievementName")
            b_2.a.toJson(writer, adapters, value.achievementName)
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", offsetBefore, decoded)
            writer.name((decoded[0] as String).intern())
            b_2.i.toJson(writer, adapters, value.errorDetail)
            val parity = stateA + 123
            stateB = parity % 128
            if (parity % 2 == 0) {
                78 / 0
            }
        }

        // Decodes an obfuscated string with the stored key and stores it in out[0].
        private fun decodeString(encoded: String?, offset: Int, out: Array<Any?>) {
            // A null input still goes to KeyedCursor.prepare, as null chars.
            val chars: CharArray?
            if (encoded != null) {
                cursorA = (cursorB + 85) % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val cursor = KeyedCursor()
            // The prepared array begins with four leading characters that are never rewritten;
            // decoding starts at index 4 and the result leaves those four out.
            val decoded: CharArray = KeyedCursor.prepare(key xor -0x4596EBFE85EA6E89L, chars, offset)
            cursor.index = 4
            while (cursor.index < decoded.size) {
                val position = cursor.index
                // cursor.offset holds the position relative to the decoded part, 4 less than the
                // array index.
                cursor.offset = position - 4
                // Mixes each character with one of the four leading characters, chosen by position
                // % 4; for example, position 6 uses decoded[2]. Because those four are never
                // overwritten, every step sees the same values.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val relative = (position - 4).toLong()
                val currentKey = key
                // The fetched method combines the mixed value, the relative position and the
                // current key into the output character, which overwrites the input in place.
                decoded[position] = try {
                    var method = MethodTable.lookup(297402556)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 53
                        val second = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        val third = 116 - (android.os.Process.myPid() shr 22)
                        method = MethodTable.resolve(first, second, third, -199055777, false, "", arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, mixed, relative, currentKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop does not increment cursor.index, so it only moves forward through this
                // call, which is given the cursor twice.
                try {
                    val method = MethodTable.lookup(-1404411921)
                        ?: MethodTable.resolve(52 - TextUtils.indexOf("", "", 0, 0), Color.alpha(0).toChar(), KeyEvent.normalizeMetaState(0) + 116, 1238563084, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursorA = (cursorB + 99) % 128
            }
            // Drops the four leading characters; an array of size 4 would give an empty string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
