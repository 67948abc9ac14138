/*
 * Converts the query's JSON response to and from Kotlin data objects using Apollo Adapter objects.
 * DataAdapter reads the one top-level field and hands its object to SuggestHandleResultAdapter.
 * That adapter reads __typename and then, for each concrete type whose check passes, reads the
 * same JSON object again through SuggestedHandleAdapter, PoolExhaustedAdapter or ThrottledAdapter.
 * The two error adapters have no literal field name: they rebuild it with decrypt at class
 * initialisation and on the write and missing-field paths. decrypt uses keys set by initKeys and
 * routines looked up by integer key through MethodResolver, and both adapters keep small counters
 * updated modulo 128.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.cipher.state.BlockState
import com.cipher.state.PairState
import com.netflix.mediaclient.reflect.MethodCache as MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleQuery as ServerError
import java.lang.reflect.Method
import n2.b_2
import n2.c_2
import n2.h_2

object `AppView` {
    /**
     * Reads and writes the Data wrapper, which holds a single field.
     */
    object DataAdapter : Adapter<ServerError.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "ngpPlayer_suggestHandle",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.Data {
            var suggestHandleResult: ServerError.SuggestHandleResult? = null

            while(true) {
                // Only index 0 of RESPONSE_NAMES is handled; any other value returned by reader.W
                // ends the loop.
                when(reader.W(RESPONSE_NAMES)) {
                    // The result adapter is wrapped by b_2.c with true, the same wrapping toJson
                    // applies, so reading and writing go through matching adapters.
                    0 -> suggestHandleResult = b_2.c(SuggestHandleResultAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the field was never seen, the value passed to Data comes from c_2.a with the
            // reader and the field name.
            return ServerError.Data(
                suggestHandleResult ?: c_2.a(reader, "ngpPlayer_suggestHandle")
            )
        }

        /**
         * No beginObject or endObject is written here, so the enclosing object must already be
         * open when this runs.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.Data) {
            writer.name("ngpPlayer_suggestHandle")
            b_2.c(SuggestHandleResultAdapter, true).toJson(writer, customScalarAdapters, value.suggestHandleResult)
        }
    }

    /**
     * The __typename is read first, and it decides which of the three fragment objects get filled
     * in.
     */
    object SuggestHandleResultAdapter : Adapter<ServerError.SuggestHandleResult> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.SuggestHandleResult {
            var typename: String? = null
            var onNGPPlayer_SuggestedHandle: ServerError.SuggestedHandle? = null
            var onNGPPlayer_HandleSuggestionsPoolExhaustedError: ServerError.PoolExhaustedError? = null
            var onNGPPlayer_SuggestHandleThottledError: ServerError.ThrottledError? = null

            while(true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // checkNotNull throws IllegalStateException with this message when the loop ended
            // without index 0, so every returned result carries a typename.
            checkNotNull(typename) { "__typename was not found" }

            // Each h_2.b check gets a type name literal, the typename read above and two values
            // from customScalarAdapters. When a check passes, reader.c() is called and the
            // fragment adapter reads from the same reader, so the fragment's fields come from the
            // same JSON object as __typename. A fragment whose check fails stays null.
            if (h_2.b(h_2.e("NGPPlayer_SuggestedHandle"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                onNGPPlayer_SuggestedHandle = SuggestedHandleAdapter.fromJson(reader, customScalarAdapters)
            }
            if (h_2.b(h_2.e("NGPPlayer_HandleSuggestionsPoolExhaustedError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                // read is called instead of fromJson, so the counter updates in
                // PoolExhaustedAdapter.fromJson are not made.
                onNGPPlayer_HandleSuggestionsPoolExhaustedError = PoolExhaustedAdapter.read(reader, customScalarAdapters)
            }
            if (h_2.b(h_2.e("NGPPlayer_SuggestHandleThottledError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                // ThrottledAdapter.read is also called directly, bypassing the parity check in its
                // fromJson.
                onNGPPlayer_SuggestHandleThottledError = ThrottledAdapter.read(reader, customScalarAdapters)
            }


            return ServerError.SuggestHandleResult(
                typename,
                onNGPPlayer_SuggestedHandle,
                onNGPPlayer_HandleSuggestionsPoolExhaustedError,
                onNGPPlayer_SuggestHandleThottledError
            )
        }

        /**
         * Fragments are written without a name or an object of their own, so their fields land
         * beside __typename in the object the caller has open. A null fragment writes nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.SuggestHandleResult) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if(value.suggestedHandle != null) {
                SuggestedHandleAdapter.toJson(writer, customScalarAdapters, value.suggestedHandle)
            }
            if(value.poolExhaustedError != null) {
                // write is used instead of toJson, so the counter update and parity check in
                // toJson are skipped.
                PoolExhaustedAdapter.write(writer, customScalarAdapters, value.poolExhaustedError)
            }
            if(value.throttledError != null) {
                ThrottledAdapter.write(writer, customScalarAdapters, value.throttledError)
            }
        }
    }

    /**
     * Adapter for an error object with one string field, whose name is produced by decrypt instead
     * of being written as a literal.
     */
    object PoolExhaustedAdapter : Adapter<ServerError.PoolExhaustedError> {
        // Counters for the obfuscator's opaque branch checks.
        private var loopState = 0
        private var loopStep = 1
        /**
         * Key table for the pair step of decrypt. decrypt maps a local copy of each entry through
         * a reflective call and never writes this field back.
         */
        private var keyTable: CharArray? = null
        /**
         * decrypt turns this key into the table width, using the same reflective call it applies
         * to the table entries.
         */
        private var tableWidthKey = '\u0000'
        private var branchState = 1
        private var branchStep = 0
        /**
         * Read and written only by the parity check in init.
         */
        private var initStep = 0
        private var initState = 1

        /**
         * Assigned once in init from the decoded name, because it cannot be given as a constant.
         */
        val RESPONSE_NAMES: List<String>

        init {
            // Must run before decrypt, which reads keyTable and tableWidthKey. Color.green(0) and
            // Color.alpha(0) are both 0, so b is 34 and i is 7, the length of the decoded name.
            initKeys()
            val b = (34 - Color.green(0)).toByte()
            val i = 7 - Color.alpha(0)
            val os = arrayOfNulls<Any>(1)
            decrypt("", b, i, os)
            RESPONSE_NAMES = listOf((os[0] as String).intern())
            // initStep is still 0 here, so i1 is 53, which is odd: the throw is skipped and
            // initState becomes 53.
            val i1 = initStep + 53
            initState = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated literal pairwise through a key table; the result is stored in os[0].
        @JvmStatic
        private fun decrypt(s: String?, b: Byte, i: Int, os: Array<Any?>) {
            // s is the encoded text and b an offset subtracted from characters that are not looked
            // up in the table. i is the output length, and os receives the resulting string at
            // index 0.
            val cs: CharArray?
            if (s != null) {
                loopStep = (loopState + 115) % 128
                cs = s.toCharArray()
            } else {
                cs = null
            }
            // PairState carries the pair index and the two chars between this method and the
            // reflective helpers, which receive it as an argument. Row and column fields are read
            // from it after those helper calls.
            val state = PairState()
            var table = keyTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                // Each table entry is passed as an Int to the method under key 1376279116 and
                // replaced by the Char it returns. The mapped copy is used for every later lookup.
                while (index < length) {
                    val c = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        // lookup returns a cached Method when there is one; otherwise load builds
                        // it from the computed arguments. invoke gets a null receiver, so the
                        // method is static.
                        var method = MethodResolver.lookup(1376279116)
                        if (method == null) {
                            method = MethodResolver.load(52 - TextUtils.getOffsetBefore("", 0), View.resolveSize(0, 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 116, -1215234897, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause passes the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                    loopState = (loopStep + 27) % 128
                }
                table = mapped
            }
            val widthKey = tableWidthKey
            // The width is the Char returned for tableWidthKey by the same method as the table
            // entries. Its code is the column count in every row*width+column index below.
            val width = try {
                val args = arrayOf<Any?>(widthKey.code)
                val cached = MethodResolver.lookup(1376279116)
                ((cached ?: MethodResolver.load(51 - MotionEvent.axisFromString(""),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    116 - View.resolveSizeAndState(0, 0, 0), -1215234897, false, "",
                    arrayOf<Class<*>>(Int::class.java))) as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(i)
            val evenLength: Int
            // An odd length leaves the last character without a partner, so it is only shifted by
            // b. For i = 7, index 6 is handled here and pairs 0-1, 2-3 and 4-5 are handled below.
            if (i % 2 != 0) {
                evenLength = i - 1
                result[evenLength] = (cs!![evenLength].code - b).toChar()
            } else {
                evenLength = i
            }
            // Pairs are walked two at a time through state.index until evenLength is reached.
            if (evenLength > 1) {
                loopStep = (loopState + 23) % 128
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= evenLength) {
                        break
                    }
                    val first = cs!![index]
                    state.first = first
                    val second = cs[index + 1]
                    state.second = second
                    // Two equal characters skip the table and are each shifted down by b.
                    if (first == second) {
                        loopState = (loopStep + 123) % 128
                        result[index] = (first.code - b).toChar()
                        index++
                        result[index] = (second.code - b).toChar()
                    } else {
                        // For two different characters, the helper under key 154682472 returns a
                        // column. Comparing it with state.col2 picks one of the three cases below.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state)
                            var method = MethodResolver.lookup(154682472)
                            if (method == null) {
                                method = MethodResolver.load(52 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 116, -325000565, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val col2 = state.col2
                        if (column == col2) {
                            // In the matching-column case the first output index comes from a
                            // third helper, and the second is row2*width+col2 computed below. For
                            // example, width 5, row2 1 and col2 3 give index 8.
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state)
                                var method = MethodResolver.lookup(904094635)
                                if (method == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    method = MethodResolver.load((ViewConfiguration.getFadingEdgeLength() shr 16) + 52,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                        116 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), -797194936, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.col2
                            val pos = state.index
                            result[pos] = table!![firstIndex]
                            result[pos + 1] = table[secondIndex]
                        } else {
                            val row1 = state.row1
                            val row2 = state.row2
                            // Same row: both columns move one step left and wrap around. Adding
                            // width before the modulo keeps the value non-negative, so column 0
                            // with width 5 becomes (0+5-1)%5 = 4.
                            if (row1 == row2) {
                                val shiftedCol1 = (state.col1 + width.code - 1) % width.code
                                state.col1 = shiftedCol1
                                val shiftedCol2 = (col2 + width.code - 1) % width.code
                                state.col2 = shiftedCol2
                                val pos = state.index
                                result[pos] = table!![row1 * width.code + shiftedCol1]
                                result[pos + 1] = table[row2 * width.code + shiftedCol2]
                            } else {
                                // Otherwise each char takes the other's column within its own row:
                                // the first gets col2 and the second gets col1.
                                val secondIndex = row2 * width.code + state.col1
                                val pos = state.index
                                result[pos] = table!![row1 * width.code + col2]
                                result[pos + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advances to the next pair, whichever case was taken.
                    state.index += 2
                }
            }
            // loopStep is not changed inside this loop, so guard has the same parity on every
            // pass, and every visited index takes the same XOR branch.
            var pos = 0
            while (pos < i) {
                val guard = loopStep + 83
                loopState = guard % 128
                if (guard % 2 != 0) {
                    result[pos] = (result[pos].code xor 0x76f3).toChar()
                    pos += 90
                    continue
                }
                result[pos] = (result[pos].code xor 0x359a).toChar()
                pos++
            }
            // The decoded text is handed back through os because the method itself returns Unit.
            os[0] = String(result)
        }

        @JvmStatic
        fun initKeys() {
            // Sets the keys decrypt reads. init calls this first; decrypt never calls it.
            keyTable = charArrayOf()
            tableWidthKey = '\u21f3'
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.PoolExhaustedError) {
            // The field name is decoded again on every call instead of being taken from
            // RESPONSE_NAMES. Interning makes equal decoded names share one String instance.
            branchState = (branchStep + 111) % 128
            val b = (34 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
            val i = 7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val os = arrayOfNulls<Any>(1)
            decrypt("", b, i, os)
            writer.name((os[0] as String).intern())
            b_2.a.toJson(writer, customScalarAdapters, value.message)
            branchState = (branchStep + 41) % 128
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.PoolExhaustedError {
            // Delegates to read, updating the counters before and after the call.
            branchStep = (branchState + 111) % 128
            val value = read(reader, customScalarAdapters)
            branchState = (branchStep + 93) % 128
            return value
        }

        /**
         * Collects the message field. If the field never appears, the decoded field name is passed
         * to c_2.a together with the reader.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.PoolExhaustedError {
            var errorMessage: String? = null

            while(true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> errorMessage = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (errorMessage != null) {
                return ServerError.PoolExhaustedError(errorMessage)
            }
            val b = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 34).toByte()
            val i = 7 - View.MeasureSpec.getSize(0)
            val os = arrayOfNulls<Any>(1)
            decrypt("", b, i, os)
            c_2.a(reader, (os[0] as String).intern())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.PoolExhaustedError) {
            // The parity of branchState+55 is taken before write runs and tested after it returns.
            val i = branchState + 55
            branchStep = i % 128
            val parity = i % 2
            write(writer, customScalarAdapters, value)
            if (parity != 0) {
                val unreachable = 26 / 0
            }
            branchStep = (branchState + 125) % 128
        }
    }

    /**
     * Built like PoolExhaustedAdapter, but its field name is decoded with a 16-round routine over
     * two-char blocks keyed by four chars.
     */
    object ThrottledAdapter : Adapter<ServerError.ThrottledError> {
        // Counters for the obfuscator's opaque branch checks.
        private var loopState = 0
        private var loopStep = 1
        /**
         * Set by initKeys. teaKey0 and teaKey2 are XORed with a constant and cut to a char;
         * teaKey1 and teaKey3 go to the reflective helper as ints.
         */
        private var teaKey0 = '\u0000'
        private var teaKey1 = '\u0000'
        private var teaKey2 = '\u0000'
        private var teaKey3 = '\u0000'
        private var branchState = 1
        private var branchStep = 0
        private var initStep = 0
        private var initState = 1

        val RESPONSE_NAMES: List<String>

        init {
            initKeys()
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so i is 7, the
            // number of chars kept from the decoded output.
            val i = Color.rgb(0, 0, 0) + 16777223
            val os = arrayOfNulls<Any>(1)
            decrypt("", i, os)
            RESPONSE_NAMES = listOf((os[0] as String).intern())
            // initStep is 0, so i1 is 23, which is odd, and the throw is skipped.
            val i1 = initStep + 23
            initState = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.ThrottledError) {
            branchState = (branchStep + 1) % 128
            // MeasureSpec.getMode(0) is 0, so i is 7, as in init.
            val i = 7 - View.MeasureSpec.getMode(0)
            val os = arrayOfNulls<Any>(1)
            decrypt("", i, os)
            writer.name((os[0] as String).intern())
            b_2.a.toJson(writer, customScalarAdapters, value.message)
            branchState = (branchStep + 25) % 128
        }

        @JvmStatic
        fun initKeys() {
            teaKey0 = '\ue54d'
            teaKey1 = '\u9d48'
            teaKey2 = '\u80aa'
            teaKey3 = '\u0a9e'
        }

        // Decodes an obfuscated literal in two-char blocks over 16 rounds; the result is stored in os[0].
        @JvmStatic
        private fun decrypt(s: String?, i: Int, os: Array<Any?>) {
            // cs is dereferenced with !! just below, so s must not be null. result spans the full
            // input, but only the first i chars become the string.
            val cs = s?.toCharArray()
            val state = BlockState()
            val result = CharArray(cs!!.size)
            state.index = 0
            val block = CharArray(2)
            loopStep = (loopState + 49) % 128
            // Each pass decodes one two-char block starting at state.index. Index+1 is read for
            // every block, so the input length must be even.
            while (true) {
                var index = state.index
                if (index >= cs.size) {
                    break
                }
                loopState = (loopStep + 49) % 128
                block[0] = cs[index]
                index++
                block[1] = cs[index]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16*40503 = -589824, which Int holds exactly.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    loopStep = (loopState + 25) % 128
                    // A round first replaces the right char using the left one. leftMix combines
                    // left+sum with left shifted up by 4 plus a key from teaKey2, and leftShift is
                    // left shifted down by 5. Both go with teaKey3 to the helper, which returns
                    // the new right char.
                    val right = block[1]
                    val left = block[0]
                    // Turning the XOR result into a Char keeps only its low 16 bits, so only those
                    // bits of the constant affect the key.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (teaKey2.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val key3 = teaKey3
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, key3.code)
                        var method = MethodResolver.lookup(895989615)
                        if (method == null) {
                            method = MethodResolver.load(ExpandableListView.getPackedPositionGroup(0L) + 52,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 116, -788590196, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // The left char is then replaced the same way from the new right char, using
                    // teaKey0 and teaKey1, so each round builds on the one before.
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (teaKey0.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val key1 = teaKey1
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, key1.code)
                        var method = MethodResolver.lookup(895989615)
                        if (method == null) {
                            method = MethodResolver.load(52 - View.resolveSize(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                116 - View.resolveSize(0, 0), -788590196, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The decoded block goes back to the position it was read from, before the state
                // helper runs.
                val pos = state.index
                result[pos] = block[0]
                result[pos + 1] = block[1]
                // The outer loop rereads state.index on each pass and nothing else here advances
                // it, so moving to the next block depends on this call under key -1280338674.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodResolver.lookup(-1280338674)
                    if (method == null) {
                        method = MethodResolver.load(52 - Color.blue(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0) + 116, 1446458349, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first i chars. If i is larger than the input length, this String
            // constructor throws IndexOutOfBoundsException.
            os[0] = String(result, 0, i)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.ThrottledError {
            // branchStep is never assigned in this object, so it stays 0 and i is always 51. That
            // is odd, so the direct return of read is always taken.
            val i = branchStep + 51
            branchState = i % 128
            if (i % 2 == 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            return read(reader, customScalarAdapters)
        }

        /**
         * Same shape as PoolExhaustedAdapter.read: if the message is missing, the decoded name
         * goes to c_2.a.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.ThrottledError {
            var errorMessage: String? = null

            while(true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> errorMessage = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (errorMessage != null) {
                return ServerError.ThrottledError(errorMessage)
            }
            val i = TextUtils.indexOf("", '0') + 8
            val os = arrayOfNulls<Any>(1)
            decrypt("", i, os)
            c_2.a(reader, (os[0] as String).intern())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.ThrottledError) {
            // branchStep stays 0, so i is always 109 and parity is 1; the branch after write is
            // never entered.
            val i = branchStep + 109
            branchState = i % 128
            val parity = i % 2
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                val unreachable = 23 / 0
            }
        }
    }

    /**
     * Reads and writes the plain fragment, a string and an Int, matched by index in
     * RESPONSE_NAMES.
     */
    object SuggestedHandleAdapter : Adapter<ServerError.SuggestedHandle> {
        val RESPONSE_NAMES: List<String> = listOf(
            "handle",
            "nextAvailableAfterMillis",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.SuggestedHandle {
            var handle: String? = null
            var nextAvailableAfterMillis: Int? = null

            while(true) {
                when(reader.W(RESPONSE_NAMES)) {
                    // Index 0 uses b_2.a and index 1 uses b_2.b, the same adapters toJson uses, so
                    // each field goes in and out through one adapter.
                    0 -> handle = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> nextAvailableAfterMillis = b_2.b.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each missing field is replaced by the result of c_2.a with that field's own name,
            // checked in order with handle first.
            return ServerError.SuggestedHandle(
                handle ?: c_2.a(reader, "handle"),
                nextAvailableAfterMillis ?: c_2.a(reader, "nextAvailableAfterMillis")
            )
        }

        /**
         * Fields are written in RESPONSE_NAMES order without opening an object, so in fragment use
         * they share the object opened around SuggestHandleResultAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.SuggestedHandle) {
            writer.name("handle")
            b_2.a.toJson(writer, customScalarAdapters, value.handle)
            writer.name("nextAvailableAfterMillis")
            b_2.b.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
        }
    }
}
