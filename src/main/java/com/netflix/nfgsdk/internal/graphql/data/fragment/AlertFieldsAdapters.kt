/*
 * Converts the AlertFields GraphQL fragment and its nested title, body, action and label objects
 * between JSON and Kotlin values through Apollo's Adapter interface. AlertFieldsAdapter walks the
 * five top-level keys by index and hands each nested value to one of the smaller adapters here.
 * The title, body and label adapters capture __typename, rewind, and let TextFieldsAdapters read
 * the same object again for its text content. One of the five key names is not a literal: it is
 * rebuilt from a four-int array by a 16-round block routine keyed by an 18-int table, once at init
 * and again on every write. AlertFieldsAdapter keeps mutable counters and that key table in its
 * singleton state, and each call reads and updates them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.cipher.block.BlockState
import com.netflix.mediaclient.reflection.MethodCache
import java.lang.reflect.Method

/**
 * Response adapters that read and write the `AlertFields` fragment.
 */
object AlertFieldsAdapters {

    /**
     * Top-level adapter for AlertFields; its init must finish building fieldNames before read can
     * match any key, because selectName uses that list by position.
     */
    object AlertFieldsAdapter : Adapter<AlertFields> {
        /**
         * keyCounter and keyParity are rewritten only inside decode, always as a sum taken modulo
         * 128, so they stay in 0..127.
         */
        private var keyCounter = 0
        private var keyParity = 1
        /**
         * callCounter and callParity are updated by fromJson, toJson, read and write; each update
         * is a sum modulo 128, and some branches depend on whether that sum is even or odd.
         */
        private var callCounter = 0
        private var callParity = 1
        /**
         * initParity and initCounter are used only by the init block.
         */
        private var initParity = 1
        private var initCounter = 0
        /**
         * Holds the 18-int key table once initDecodeKey has run; decode reads it and needs indices
         * 0 through 17, with 16 and 17 used after the rounds.
         */
        private var decodeKey: IntArray? = null

        /**
         * Key order here fixes the numbers that read switches on: 0 title, 1 body, 2 errorCode, 3
         * dismissAction, 4 secondaryAction.
         */
        @JvmField
        val fieldNames: List<String>

        init {
            // Must come before decode, which dereferences the key table with !! and would throw if
            // it were still null.
            initDecodeKey()
            val encoded = intArrayOf(102602819, -2016037976, 656178939, -1712556261)
            // TextUtils.getOffsetBefore on an empty string at offset 0 yields 0, so length is 7:
            // seven of the eight chars that four encoded ints produce.
            val length = 7 - TextUtils.getOffsetBefore("", 0)
            val decoded = arrayOfNulls<Any>(1)
            decode(encoded, length, decoded)
            fieldNames = listOf(
                "title",
                (decoded[0] as String).intern(),
                "errorCode",
                "dismissAction",
                "secondaryAction",
            )
            // With initParity starting at 1, check is 14, so initCounter becomes 14 and the even
            // result skips the throw on this path.
            val check = initParity + 13
            initCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an encrypted field name block by block and stores the
         * first [length] characters in `result[0]`.
         */
        private fun decode(encoded: IntArray, length: Int, result: Array<Any?>) {
            val state = BlockState()
            val block = CharArray(4)
            // Each int yields two 16-bit chars, so four ints give eight output chars, from which
            // length chars are kept.
            val output = CharArray(encoded.size * 2)
            var keys = decodeKey
            // First pass over the key table: every entry goes through the int-to-int method cached
            // under id 1376070579; only the size of the result is used afterwards, as keyCount.
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    keyParity = (keyCounter + 51) % 128
                    val key = keys[index]
                    val value = try {
                        var method = MethodCache.lookup(1376070579)
                        if (method == null) {
                            // Resolved once and reused through MethodCache.lookup; when the
                            // shifted thread id, fading-edge length and repeat timeout are all
                            // zero, the arguments are 52, char 0 and 116, the same triple the
                            // other two call sites for this id produce.
                            method = MethodCache.resolve(
                                52 - (Process.myTid() shr 22),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 116,
                                -1214411440,
                                false,
                                "l",
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a failure from the target in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                keyCounter = (keyParity + 15) % 128
                keys = transformed
            }
            // Sets how many subkeys are copied below; with the 18-int table this is 18.
            val keyCount = keys!!.size
            val subkeys = IntArray(keyCount)
            // Second pass over the key table; its transformed array is what becomes the working
            // subkeys.
            var sourceKeys = decodeKey
            if (sourceKeys != null) {
                val size = sourceKeys.size
                val transformed = IntArray(size)
                var index = 0
                while (index < size) {
                    val parity = keyParity + 1
                    keyCounter = parity % 128
                    if (parity % 2 != 0) {
                        val key = sourceKeys[index]
                        val value = try {
                            var method = MethodCache.lookup(1376070579)
                            if (method == null) {
                                // Color.blue(0), makeMeasureSpec(0, 0) and complexToFloat(0) all
                                // give zero here, so the arguments again reduce to 52, char 0 and
                                // 116.
                                val first = Color.blue(0) + 52
                                val marker = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodCache.resolve(
                                    first,
                                    marker,
                                    116 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    -1214411440,
                                    false,
                                    "l",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index = 0
                        continue
                    }
                    val key = sourceKeys[index]
                    val value = try {
                        var method = MethodCache.lookup(1376070579)
                        if (method == null) {
                            method = MethodCache.resolve(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 52,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                116 - Color.blue(0),
                                -1214411440,
                                false,
                                "l",
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                }
                sourceKeys = transformed
            }
            // Copying gives decode a private subkeys array; transformKeys below receives that
            // array and not the stored table.
            System.arraycopy(sourceKeys, 0, subkeys, 0, keyCount)
            state.index = 0
            // Each pass consumes two ints as one 64-bit block; no line in this loop body assigns
            // state.index, so it moves only through the calls that receive state.
            while (state.index < encoded.size) {
                val position = state.index
                val first = encoded[position]
                // Splits each int into its high and low 16 bits, for example 0x00010002 gives
                // chars 1 and 2.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                block[3] = encoded[position + 1].toChar()
                // Rebuilds the two 32-bit halves from the chars; with chars 1 and 2, left is (1
                // shl 16) + 2 = 65538, the original int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called before the rounds and again after the block is written out, so every
                // block sees subkeys passed through transformKeys at both points.
                BlockState.transformKeys(subkeys)
                // Sixteen Feistel-style rounds: left is mixed with subkey round, passed through
                // roundFunction, combined by the resolved "n" method, and the halves then swap.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = try {
                        var method = MethodCache.lookup(-1090459679)
                        if (method == null) {
                            method = MethodCache.resolve(
                                51 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                TextUtils.indexOf("", "") + 116,
                                1519927554,
                                false,
                                "n",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap left by the final round, then whitens with subkeys 16 and 17,
                // which is why the key table needs 18 entries.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor subkeys[16]
                state.right = newRight
                val newLeft = right xor subkeys[17]
                state.left = newLeft
                // Uses ushr so the high 16 bits come out unsigned; with shr a negative half would
                // still give the same char after toChar, so only the low 16 bits matter.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockState.transformKeys(subkeys)
                // Writes four chars at twice the block position; if state.index steps by two per
                // block, a four-int input fills chars 0..3 and then 4..7.
                val offset = state.index
                output[offset * 2] = block[0]
                output[offset * 2 + 1] = block[1]
                output[offset * 2 + 2] = block[2]
                output[offset * 2 + 3] = block[3]
                // Called after each block with state as both arguments; it is the last step of the
                // block loop before the index test.
                try {
                    var method = MethodCache.lookup(-1521412073)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                            53 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            Color.green(0).toChar(),
                            (Process.myPid() shr 22) + 116,
                            1086963444,
                            false,
                            "q",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; with length 7 and eight decoded chars, the last
            // char is dropped.
            result[0] = String(output, 0, length)
        }

        /**
         * Resets decodeKey to the fixed 18-int table; it is called from init before any decode and
         * replaces whatever array was stored.
         */
        @JvmStatic
        fun initDecodeKey() {
            decodeKey = intArrayOf(
                -574096300,
                -1977268239,
                -1752396022,
                990897859,
                694689549,
                -769739218,
                -504707437,
                -1284672131,
                -1898725882,
                749882587,
                1675643320,
                -2053624482,
                -299022996,
                862235275,
                726833763,
                -1720582798,
                168951468,
                2084174419,
            )
        }

        /**
         * With callParity at its starting value 1, check is 72, which is even, so the value comes
         * from the single read call at the end.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            val check = callParity + 71
            callCounter = check % 128
            if (check % 2 != 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            return read(reader, customScalarAdapters)
        }

        /**
         * Emits fields in the same order as fieldNames; nested objects use obj(true) when their
         * adapter rewinds and plain obj() for the action adapters that do not.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields,
        ) {
            callCounter = (callParity + 107) % 128
            writer.name("title")
            TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
            // Rebuilds the second key name on every write; PointF.length(0, 0) is 0, so its sign
            // is 0 and length is again 7, matching the name decoded in init.
            val encoded = intArrayOf(102602819, -2016037976, 656178939, -1712556261)
            val zeroLength = PointF.length(0.0f, 0.0f)
            val length = (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 7
            val decoded = arrayOfNulls<Any>(1)
            decode(encoded, length, decoded)
            // This decoded key is the one written for body, keeping write and read in agreement on
            // the name used at index 1.
            writer.name((decoded[0] as String).intern())
            BodyAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.body)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("dismissAction")
            DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
            writer.name("secondaryAction")
            SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
            callParity = (callCounter + 119) % 128
        }

        /**
         * Fields missing from the JSON stay null, since every AlertFields property is read through
         * a nullable adapter.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            val check = callCounter + 95
            callParity = check % 128
            if (check % 2 == 0) {
                val unused = 8 / 0
            }
            var title: AlertFields.Title? = null
            var body: AlertFields.Body? = null
            var errorCode: String? = null
            var dismissAction: AlertFields.DismissAction? = null
            var secondaryAction: AlertFields.SecondaryAction? = null
            while (true) {
                // selectName returns the index into fieldNames; a key that appears twice
                // overwrites the earlier value because each branch simply reassigns.
                when (reader.selectName(fieldNames)) {
                    0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> body = BodyAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> {
                        errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        callParity = (callCounter + 65) % 128
                    }
                    3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        callParity = (callCounter + 95) % 128
                        return AlertFields(
                            title,
                            body,
                            errorCode,
                            dismissAction,
                            secondaryAction,
                        )
                    }
                }
            }
        }

        /**
         * write runs before the parity test, so the JSON is already emitted whichever way the
         * branch goes; starting from callCounter 0, check is 105 and parity is 1.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields,
        ) {
            val check = callCounter + 105
            callParity = check % 128
            val parity = check % 2
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                throw NullPointerException()
            }
            callCounter = (callParity + 95) % 128
        }
    }

    /**
     * Reads and writes the single label field of a dismiss action, delegating the label object to
     * DismissLabelAdapter.
     */
    object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
        @JvmField
        val fieldNames: List<String> = listOf(
            "label",
        )

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.DismissAction,
        ) {
            writer.name("label")
            DismissLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AlertFields.DismissAction = read(reader, customScalarAdapters)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
            var label: AlertFields.DismissLabel? = null
            // Loops while the next key is label; the first other result ends the object, and a
            // missing label leaves null.
            while (reader.selectName(fieldNames) == 0) {
                label = DismissLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            return AlertFields.DismissAction(
                label,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.DismissAction,
        ) = write(writer, customScalarAdapters, value)
    }

    /**
     * Handles a dismiss label, whose JSON carries __typename plus the text fields
     * TextFieldsAdapter understands.
     */
    object DismissLabelAdapter : Adapter<AlertFields.DismissLabel> {
        @JvmField
        val fieldNames: List<String> = listOf(
            "__typename",
        )

        /**
         * Depends on a rewindable reader, which is why callers wrap this adapter with obj(true) so
         * the object is buffered first.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissLabel {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewinding lets TextFieldsAdapter scan the same object from the start, so it sees
            // every key including those this loop passed over.
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            // A missing __typename makes Apollo's missingField raise an error instead of building
            // a label with a null type name.
            return AlertFields.DismissLabel(
                typename ?: missingField(reader, "__typename"),
                textFields,
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AlertFields.DismissLabel = read(reader, customScalarAdapters)

        /**
         * Writes __typename first, then lets TextFieldsAdapter add its own keys into the same JSON
         * object.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.DismissLabel,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.DismissLabel,
        ) = write(writer, customScalarAdapters, value)
    }

    /**
     * Same layout and rewind rule as DismissLabelAdapter, producing AlertFields.SecondaryLabel
     * instead.
     */
    object SecondaryLabelAdapter : Adapter<AlertFields.SecondaryLabel> {
        @JvmField
        val fieldNames: List<String> = listOf(
            "__typename",
        )

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.SecondaryLabel,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AlertFields.SecondaryLabel = read(reader, customScalarAdapters)

        /**
         * A required __typename and the text fields read after rewind form the label; missingField
         * raises an error if __typename is absent.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryLabel {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            return AlertFields.SecondaryLabel(
                typename ?: missingField(reader, "__typename"),
                textFields,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.SecondaryLabel,
        ) = write(writer, customScalarAdapters, value)
    }

    /**
     * Body uses the same __typename-plus-text-fields shape as the labels and the title, and
     * AlertFieldsAdapter wraps it with obj(true) for the rewind.
     */
    object BodyAdapter : Adapter<AlertFields.Body> {
        @JvmField
        val fieldNames: List<String> = listOf(
            "__typename",
        )

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.Body,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        /**
         * Reads __typename, rewinds, then reads the text fields from the start of the same
         * buffered object.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Body {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            return AlertFields.Body(
                typename ?: missingField(reader, "__typename"),
                textFields,
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AlertFields.Body = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.Body,
        ) = write(writer, customScalarAdapters, value)
    }

    /**
     * Mirrors DismissActionAdapter for the secondary action, delegating its label to
     * SecondaryLabelAdapter.
     */
    object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
        @JvmField
        val fieldNames: List<String> = listOf(
            "label",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AlertFields.SecondaryAction = read(reader, customScalarAdapters)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.SecondaryAction,
        ) {
            writer.name("label")
            SecondaryLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
            var label: AlertFields.SecondaryLabel? = null
            // Stops at the first key other than label; an absent label yields a SecondaryAction
            // with a null label.
            while (reader.selectName(fieldNames) == 0) {
                label = SecondaryLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            return AlertFields.SecondaryAction(
                label,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.SecondaryAction,
        ) = write(writer, customScalarAdapters, value)
    }

    /**
     * Title shares the __typename-plus-text-fields shape; AlertFieldsAdapter reads and writes it
     * with obj(true) so the rewind in read has a buffered object.
     */
    object TitleAdapter : Adapter<AlertFields.Title> {
        @JvmField
        val fieldNames: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AlertFields.Title = read(reader, customScalarAdapters)

        /**
         * Requires __typename, raising an error through missingField when it is absent, and reads
         * the text fields after rewinding.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            return AlertFields.Title(
                typename ?: missingField(reader, "__typename"),
                textFields,
            )
        }

        /**
         * Writes __typename and then the text fields into the same object, in the order read
         * expects to find them.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.Title,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AlertFields.Title,
        ) = write(writer, customScalarAdapters, value)
    }
}
