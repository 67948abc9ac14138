/*
 * Converts the SignupFlowState GraphQL fragment between JSON responses and model objects, with one
 * adapter object per nested type. Each fromJson hands off to read, which loops on
 * reader.nextFieldIndex against that adapter's RESPONSE_NAMES. Each matched index goes to a nested
 * adapter, and the loop builds the model when an unmatched index comes back. Each toJson hands off
 * to write, which emits every name followed by its value in a fixed order. SignupFlowStateAdapter
 * is the root: it reaches Mode and FlowAlert, FlowAlert reaches Alert, and Alert fans out to
 * Title, Detail, DismissAction and SecondaryAction, whose labels read __typename, rewind, and let
 * a shared fields adapter read the same object again. AlertAdapter and SignupFlowStateAdapter each
 * build one response name at runtime through methods resolved from MethodRegistry, once in init
 * and again on every write.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.JsonAdapter
import adapters.JsonAdapters
import adapters.JsonAssertions
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CustomScalarAdapters
import com.codec.state.ByteDecodeState
import com.codec.state.CharDecodeState
import com.netflix.mediaclient.reflection.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupFlowReasonAdapter
import java.lang.reflect.Method
import json.ResponseReader
import json.ResponseWriter

// Response adapters for the SignupFlowState fragment. Some response field names are
// stored encoded and decoded at runtime through reflectively resolved helper methods.
object SignupFlowStateAdapters {

    /**
     * Reads and writes SignupFlowState.Alert. Its second response name is not stored as plain
     * text: decodeName produces it once in init and again on every write, so reading and writing
     * only agree if both calls pass the same key.
     */
    object AlertAdapter : JsonAdapter<Any> {
        // Counters inserted by obfuscation; the branches they guard are never taken.
        private var decodeCount = 0
        private var decodeStep = 1
        private var flowCounter = 0
        private var initSeed = 1
        private var flowSeed = 1
        /**
         * Assigned by initDecodeKey. decodeName XORs it, together with a constant, into every
         * decoded character value, so any change here changes the name that comes out.
         */
        private var decodeKey = 0L

        /**
         * Order matters: read maps each index returned by nextFieldIndex to a field by position.
         * Index 0 is title, the decoded name at index 1 feeds detail, and indexes 2 to 4 are
         * errorCode, dismissAction and secondaryAction.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        private var initCounter = 0

        init {
            // This call must come before decodeName, because decodeName reads decodeKey for every
            // character it produces.
            initDecodeKey()
            // Drawable.resolveOpacity returns its first argument when both arguments are equal, so
            // here it returns 0 and key is 60589. The write method derives the same 60589 by a
            // different route.
            val key = 60589 - Drawable.resolveOpacity(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeName("\ubfd1\u5374\u6695\u79c8\u0d69\u20ba\u33d7", key, decoded)
            // The decoded string is interned so the list holds the canonical instance of that
            // name.
            RESPONSE_NAMES = listOf(
                "title",
                (decoded[0] as String).intern(),
                "errorCode",
                "dismissAction",
                "secondaryAction",
            )
            val next = initSeed + 79
            initCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * All five fields are optional: each starts as null and stays null if absent, and there is
         * no missingField check. A field that appears twice overwrites the earlier value. Title
         * and Detail pass true to obj, matching the adapters whose read calls reader.rewind; the
         * two action adapters do not.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
            flowCounter = (flowSeed + 67) % 128
            var title: SignupFlowState.Title? = null
            var detail: SignupFlowState.Detail? = null
            var errorCode: String? = null
            var dismissAction: SignupFlowState.DismissAction? = null
            var secondaryAction: SignupFlowState.SecondaryAction? = null
            while (true) {
                // Any index outside 0 to 4 ends the loop and builds the Alert from whatever has
                // been collected so far.
                when (reader.nextFieldIndex(RESPONSE_NAMES)) {
                    0 -> title = JsonAdapters.nullable(JsonAdapters.obj(TitleAdapter, true))
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.Title?
                    1 -> detail = JsonAdapters.nullable(JsonAdapters.obj(DetailAdapter, true))
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.Detail?
                    2 -> errorCode = JsonAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    3 -> dismissAction = JsonAdapters.nullable(JsonAdapters.obj(DismissActionAdapter))
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.DismissAction?
                    4 -> secondaryAction = JsonAdapters.nullable(JsonAdapters.obj(SecondaryActionAdapter))
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.SecondaryAction?
                    else -> {
                        flowCounter = (flowSeed + 79) % 128
                        return SignupFlowState.Alert(title, detail, errorCode, dismissAction, secondaryAction)
                    }
                }
            }
        }

        /**
         * Sets the key that decodeName mixes into each character. It is JvmStatic, and init calls
         * it before the first decode.
         */
        @JvmStatic
        fun initDecodeKey() {
            decodeKey = -6216376965434731156L
        }

        /**
         * Produces a string in two passes over the encoded characters. The first pass passes each
         * char code and a shared CharDecodeState to the method registered under -538033686, then
         * XORs the returned long with decodeKey and a constant into values. The second pass
         * narrows each long to a char. Neither loop increments state.index itself; both rely on
         * the method registered under 2108835102 to advance it, so an index that never changes
         * would never end the loop. The result is placed in out[0].
         */
        private fun decodeName(encoded: String, key: Int, out: Array<Any?>) {
            decodeCount = (decodeStep + 43) % 128
            val chars = encoded.toCharArray()
            // The same state object carries the key and the running index through every reflective
            // call in both passes.
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[index]
                val mixed: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The Method is looked up in the registry first and loaded only on a miss.
                    // Here makeMeasureSpec(0, 0) is 0, alpha(0) is 0, and the double-tap timeout
                    // shifted right by 16 is 0, so load receives 52, a zero char and 116.
                    var method = MethodRegistry.find(-538033686)
                    if (method == null) {
                        method = MethodRegistry.load(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 52,
                            Color.alpha(0).toChar(),
                            116 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            980870921,
                            false,
                            "u",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                        )
                    }
                    // The receiver is null, so the resolved method is invoked as a static method,
                    // with the char code first and the state in the other two slots.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invocation wraps the target's exception, so rethrowing its cause
                    // surfaces the original exception. Failures without a cause, such as a bad
                    // cast, are rethrown unchanged.
                    throw e.cause ?: e
                }
                // The final value for this position is the method's result with decodeKey and the
                // fixed constant XORed in. Only the low 16 bits of the result end up in the
                // output.
                values[index] = mixed xor (decodeKey xor 0x605661376c7f2ad0L)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodRegistry.find(2108835102)
                    if (method == null) {
                        // On a running device elapsedRealtimeNanos is positive, so the sign
                        // expressions give 52 and 116, the same lookup arguments the second pass
                        // uses for this registry id.
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val first = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 51
                        val second = Color.blue(0).toChar()
                        val laterNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodRegistry.load(
                            first,
                            second,
                            (if (laterNanos < 0L) -1 else if (laterNanos == 0L) 0 else 1) + 115,
                            -1742019587,
                            false,
                            "x",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeStep = (decodeCount + 117) % 128
            }
            // The second pass resets the index to 0 and walks forward again using the same
            // advancing method as the first pass.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps the low 16 bits of each stored long as the output
                // character.
                result[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodRegistry.find(2108835102)
                    if (method == null) {
                        // The minimum fling velocity shifted right by 16 is 0, and
                        // PointF.length(0, 0) is 0. The positive scroll friction gives 1. So this
                        // lookup again receives 52, a zero char and 116.
                        val first = 52 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodRegistry.load(
                            first,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 115,
                            -1742019587,
                            false,
                            "x",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A one-element array serves as the output slot, because decodeName returns nothing.
            out[0] = String(result)
        }

        /**
         * Writes the five fields in the same order as RESPONSE_NAMES. The second name is decoded
         * afresh on each call rather than taken from RESPONSE_NAMES.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Alert) {
            flowSeed = (flowCounter + 85) % 128
            writer.name("title")
            JsonAdapters.nullable(JsonAdapters.obj(TitleAdapter, true)).toJson(writer, customScalarAdapters, value.title)
            // TextUtils.lastIndexOf finds nothing in an empty range and returns -1, so the key is
            // -1 + 60590 = 60589, matching the key computed in init.
            val key = TextUtils.lastIndexOf("", '0', 0, 0) + 60590
            val decoded = arrayOfNulls<Any>(1)
            decodeName("\ubfd1\u5374\u6695\u79c8\u0d69\u20ba\u33d7", key, decoded)
            // The decoded name is interned in the same way as in init, so it is the same string
            // instance that RESPONSE_NAMES holds at index 1.
            writer.name((decoded[0] as String).intern())
            JsonAdapters.nullable(JsonAdapters.obj(DetailAdapter, true)).toJson(writer, customScalarAdapters, value.detail)
            writer.name("errorCode")
            JsonAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("dismissAction")
            JsonAdapters.nullable(JsonAdapters.obj(DismissActionAdapter))
                .toJson(writer, customScalarAdapters, value.dismissAction)
            writer.name("secondaryAction")
            JsonAdapters.nullable(JsonAdapters.obj(SecondaryActionAdapter))
                .toJson(writer, customScalarAdapters, value.secondaryAction)
            val next = flowSeed + 21
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Satisfies the untyped JsonAdapter<Any> interface by handing off to read and returning
         * the Alert as Any.
         */
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            val next = flowSeed + 25
            flowCounter = next % 128
            val parity = next % 2
            val alert = read(reader, customScalarAdapters)
            if (parity != 0) {
                48 / 0
            }
            flowCounter = (flowSeed + 17) % 128
            return alert
        }

        /**
         * The value must be a SignupFlowState.Alert; any other type fails the cast before anything
         * is written.
         */
        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            val next = flowCounter + 109
            flowSeed = next % 128
            val parity = next % 2
            write(writer, customScalarAdapters, value as SignupFlowState.Alert)
            if (parity == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Reads and writes a DismissAction, whose only response field is an optional label.
     */
    object DismissActionAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("label")

        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissAction {
            var label: SignupFlowState.DismissActionLabel? = null
            // Since label is the only name, a result of 0 keeps reading and any other result ends
            // the loop. A label that appears twice keeps the last value, and an absent one stays
            // null.
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                label = JsonAdapters.nullable(JsonAdapters.obj(DismissActionLabelAdapter, true))
                    .fromJson(reader, customScalarAdapters) as SignupFlowState.DismissActionLabel?
            }
            return SignupFlowState.DismissAction(label)
        }

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        /**
         * Always writes the label key, even when its value is null; the nullable wrapper then
         * writes a JSON null.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.DismissAction) {
            writer.name("label")
            JsonAdapters.nullable(JsonAdapters.obj(DismissActionLabelAdapter, true))
                .toJson(writer, customScalarAdapters, value.label)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.DismissAction)
        }
    }

    /**
     * Reads and writes FlowAlert, which has a required reason and an optional alert.
     */
    object FlowAlertAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("reason", "alert")

        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.FlowAlert {
            var reason: SignupFlowReason? = null
            var alert: SignupFlowState.Alert? = null
            while (true) {
                when (reader.nextFieldIndex(RESPONSE_NAMES)) {
                    // The reason goes through SignupFlowReasonAdapter directly, with no nullable
                    // wrapper, matching its status as the required field.
                    0 -> reason = SignupFlowReasonAdapter.read(reader, customScalarAdapters)
                    1 -> alert = JsonAdapters.nullable(JsonAdapters.obj(AlertAdapter))
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.Alert?
                    else -> {
                        // If no reason key was seen, JsonAssertions.missingField is reported with
                        // this reader and the field name before the FlowAlert is built.
                        if (reason == null) {
                            JsonAssertions.missingField(reader, "reason")
                        }
                        return SignupFlowState.FlowAlert(reason, alert)
                    }
                }
            }
        }

        /**
         * The reason is written first, in the same order as RESPONSE_NAMES, so read and write stay
         * symmetrical.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.FlowAlert) {
            writer.name("reason")
            SignupFlowReasonAdapter.write(writer, customScalarAdapters, value.reason)
            writer.name("alert")
            JsonAdapters.nullable(JsonAdapters.obj(AlertAdapter)).toJson(writer, customScalarAdapters, value.alert)
        }

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.FlowAlert)
        }
    }

    /**
     * Reads a label in two passes over one object. The first pass collects only __typename.
     * reader.rewind then restarts the same object so TextFieldsAdapter can read its own fields
     * from it. Callers in this file wrap this adapter with obj(..., true), which pairs with the
     * rewind.
     */
    object DismissActionLabelAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissActionLabel {
            var typename: String? = null
            // Only index 0 is recognised here; the loop stops at the first other result, and the
            // remaining fields are left for the second pass after the rewind.
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                typename = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            // The __typename check happens only after the text fields are read, so the second pass
            // runs whether or not the type name was found.
            if (typename == null) {
                JsonAssertions.missingField(reader, "__typename")
            }
            return SignupFlowState.DismissActionLabel(typename, textFields)
        }

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        /**
         * Writes __typename, then lets TextFieldsAdapter add its fields to the same object,
         * producing one flat object that the two-pass read can split again.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.DismissActionLabel) {
            writer.name("__typename")
            JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.DismissActionLabel)
        }
    }

    /**
     * Follows the same typename, rewind and text-fields pattern as DismissActionLabelAdapter, but
     * builds a SecondaryActionLabel.
     */
    object SecondaryActionLabelAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        /**
         * A repeated __typename keeps the last value. After the rewind, TextFieldsAdapter reads
         * the whole object again.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryActionLabel {
            var typename: String? = null
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                typename = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            if (typename == null) {
                JsonAssertions.missingField(reader, "__typename")
            }
            return SignupFlowState.SecondaryActionLabel(typename, textFields)
        }

        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.SecondaryActionLabel) {
            writer.name("__typename")
            JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.SecondaryActionLabel)
        }
    }

    /**
     * Follows the same two-pass pattern for the detail text referenced by Alert's second response
     * name.
     */
    object DetailAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Detail) {
            writer.name("__typename")
            JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        /**
         * If __typename is missing, it is reported through missingField only after
         * TextFieldsAdapter has already consumed the rewound object.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Detail {
            var typename: String? = null
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                typename = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            if (typename == null) {
                JsonAssertions.missingField(reader, "__typename")
            }
            return SignupFlowState.Detail(typename, textFields)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.Detail)
        }
    }

    /**
     * Follows the same two-pass pattern as the label adapters, but the second pass goes through
     * ModeFieldsAdapter instead of TextFieldsAdapter.
     */
    object ModeAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Mode {
            var typename: String? = null
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                typename = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
            }
            reader.rewind()
            val modeFields: ModeFields = ModeFieldsAdapters.ModeFieldsAdapter.read(reader, customScalarAdapters)
            if (typename == null) {
                JsonAssertions.missingField(reader, "__typename")
            }
            return SignupFlowState.Mode(typename, modeFields)
        }

        /**
         * Mirrors read: the type name comes first, then ModeFieldsAdapter writes its fields into
         * the same object.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Mode) {
            writer.name("__typename")
            JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ModeFieldsAdapters.ModeFieldsAdapter.write(writer, customScalarAdapters, value.modeFields)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.Mode)
        }
    }

    /**
     * Mirrors DismissActionAdapter, with SecondaryActionLabelAdapter behind its label field.
     */
    object SecondaryActionAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("label")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.SecondaryAction) {
            writer.name("label")
            JsonAdapters.nullable(JsonAdapters.obj(SecondaryActionLabelAdapter, true))
                .toJson(writer, customScalarAdapters, value.label)
        }

        /**
         * The loop runs only while the single known name matches. An absent label leaves the
         * SecondaryAction holding null.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryAction {
            var label: SignupFlowState.SecondaryActionLabel? = null
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                label = JsonAdapters.nullable(JsonAdapters.obj(SecondaryActionLabelAdapter, true))
                    .fromJson(reader, customScalarAdapters) as SignupFlowState.SecondaryActionLabel?
            }
            return SignupFlowState.SecondaryAction(label)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.SecondaryAction)
        }
    }

    /**
     * Root adapter for the fragment. Its third response name is built by decodeName from the
     * values that initDecodeTables stores in the fields below.
     */
    object SignupFlowStateAdapter : JsonAdapter<Any> {
        // Counters inserted by obfuscation; the branches they guard are never taken.
        private var decodeCount = 0
        private var decodeStep = 1
        /**
         * Set by initDecodeTables. When it is not null, decodeName takes the byte-table branches
         * instead of reading decodeShorts.
         */
        private var decodeBytes: ByteArray? = null
        private var writeSeed = 1
        private var initSeed = 0
        private var writeCounter = 0
        /**
         * decodeBase, decodeOffset and decodeArgument are assigned only in initDecodeTables.
         * decodeName XORs the first two with a constant before using them as offsets.
         */
        private var decodeBase = 0
        private var decodeOffset = 0
        private var decodeArgument = 0
        private var decodeShorts: ShortArray? = null
        private var initCounter = 1

        /**
         * Index 0 is flowKey, 1 is mode, and 2 is the decoded name, whose value read stores into
         * flowAlert.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        init {
            // The tables must be filled before decodeName runs below, because it reads
            // decodeBytes, decodeBase, decodeOffset and decodeArgument.
            initDecodeTables()
            // getGlobalActionKeyTimeout is positive, so the mask is 0. getBitsPerPixel(0) is -1,
            // so start is 167475452. getMode(0) is 0, so lengthKey is -3. A positive maximum
            // volume gives a shift of 25, and firstKey is -2014207754. The write method derives
            // these same five values.
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val mask = ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1).toByte()
            val start = 167475451 - ImageFormat.getBitsPerPixel(0)
            val lengthKey = View.MeasureSpec.getMode(0) - 3
            val maxVolume = AudioTrack.getMaxVolume()
            val shift = (26 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
            val firstKey = ImageFormat.getBitsPerPixel(0) - 2014207753
            val decoded = arrayOfNulls<Any>(1)
            decodeName(mask, start, lengthKey, shift, firstKey, decoded)
            RESPONSE_NAMES = listOf("flowKey", "mode", (decoded[0] as String).intern())
            // Interning keeps the decoded name identical to the instance that write later passes
            // to writer.name.
            initCounter = (initSeed + 47) % 128
        }

        /**
         * flowKey and mode are required and checked with missingField; flowAlert is optional and
         * stays null when absent.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
            var flowKey: String? = null
            var mode: SignupFlowState.Mode? = null
            var flowAlert: SignupFlowState.FlowAlert? = null
            while (true) {
                when (reader.nextFieldIndex(RESPONSE_NAMES)) {
                    0 -> flowKey = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                    // mode uses obj(ModeAdapter, true) without a nullable wrapper, and the true
                    // flag pairs with ModeAdapter's call to reader.rewind.
                    1 -> mode = JsonAdapters.obj(ModeAdapter, true)
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.Mode
                    2 -> flowAlert = JsonAdapters.nullable(JsonAdapters.obj(FlowAlertAdapter))
                        .fromJson(reader, customScalarAdapters) as SignupFlowState.FlowAlert?
                    else -> {
                        if (flowKey == null) {
                            JsonAssertions.missingField(reader, "flowKey")
                        }
                        if (mode == null) {
                            JsonAssertions.missingField(reader, "mode")
                        }
                        return SignupFlowState(flowKey, mode, flowAlert)
                    }
                }
            }
        }

        /**
         * Writes flowKey, mode and the decoded flowAlert name in RESPONSE_NAMES order, decoding
         * the third name again on each call.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) {
            writeCounter = (writeSeed + 89) % 128
            writer.name("flowKey")
            JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
            writer.name("mode")
            JsonAdapters.obj(ModeAdapter, true).toJson(writer, customScalarAdapters, value.mode)
            // The tap timeout and key repeat delay shifted right by 16 are 0. getGidForName("")
            // gives -1, and getMode(0) and alpha(0) are 0. That yields mask 0, start 167475452,
            // lengthKey -3, shift 25 and firstKey -2014207754, the same values init passes.
            val mask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
            val start = 167475452 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val lengthKey = Process.getGidForName("") - 2
            val shift = (25 - View.MeasureSpec.getMode(0)).toShort()
            val firstKey = -2014207754 - Color.alpha(0)
            val decoded = arrayOfNulls<Any>(1)
            decodeName(mask, start, lengthKey, shift, firstKey, decoded)
            writer.name((decoded[0] as String).intern())
            JsonAdapters.nullable(JsonAdapters.obj(FlowAlertAdapter)).toJson(writer, customScalarAdapters, value.flowAlert)
            val next = writeCounter + 9
            writeSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds a string one character at a time. It first obtains a character count from a
         * registry method. If that method reports -1, it falls back to a count read from
         * decodeBytes or decodeShorts. When the count is positive, it seeds the first character
         * through another registry method, then derives each later character from the previous one
         * plus a table entry adjusted by shift and mask. The finished text is placed in out[0].
         */
        private fun decodeName(mask: Byte, start: Int, lengthKey: Int, shift: Short, firstKey: Int, out: Array<Any?>) {
            val state = ByteDecodeState()
            val builder = StringBuilder()
            val base = decodeBase
            var count: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = lengthKey
                // The method registered under -1230750200 receives lengthKey and decodeBase, and
                // its Int result is the initial count.
                var method = MethodRegistry.find(-1230750200)
                if (method == null) {
                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val second = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                    val third = 116 - TextUtils.getCapsMode("", 0, 0)
                    method = MethodRegistry.load(
                        first,
                        second,
                        third,
                        1396480235,
                        false,
                        "b",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                count = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // wrapped is 1 only when the count came back as -1. Besides selecting the fallback, it
            // adds 1 to the starting position computed below.
            val wrapped = if (count == -1) 1 else 0
            if (wrapped != 0) {
                var bytes = decodeBytes
                if (bytes != null) {
                    val step = decodeStep + 59
                    decodeCount = step % 128
                    val length: Int
                    val decodedBytes: ByteArray
                    val first: Int
                    if (step % 2 != 0) {
                        length = bytes.size
                        decodedBytes = ByteArray(length)
                        first = 1
                    } else {
                        length = bytes.size
                        decodedBytes = ByteArray(length)
                        first = 0
                    }
                    for (index in first until length) {
                        val encodedByte = bytes[index]
                        val decodedByte: Byte
                        try {
                            val args = arrayOf<Any?>(encodedByte.toInt())
                            // Each byte goes through the single-Int method registered under
                            // 1375832251, which returns the transformed Byte stored at the same
                            // index.
                            var method = MethodRegistry.find(1375832251)
                            if (method == null) {
                                method = MethodRegistry.load(
                                    ExpandableListView.getPackedPositionGroup(0L) + 52,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    (Process.myPid() shr 22) + 116,
                                    -1214697896,
                                    false,
                                    "d",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            decodedByte = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedBytes[index] = decodedByte
                    }
                    bytes = decodedBytes
                }
                if (bytes != null) {
                    decodeCount = (decodeStep + 69) % 128
                    val table = decodeBytes
                    val offset = decodeOffset
                    val tableIndex: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        // The same registry id as the first count lookup, called this time with
                        // start and decodeOffset, gives the index into decodeBytes that holds the
                        // length.
                        var method = MethodRegistry.find(-1230750200)
                        if (method == null) {
                            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 52
                            val second = Color.alpha(0).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val third = 116 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            method = MethodRegistry.load(
                                first,
                                second,
                                third,
                                1396480235,
                                false,
                                "b",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }
                        tableIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is the table byte XORed with the constant, plus decodeBase XORed
                    // with the constant, then truncated to a Byte. It therefore always lies
                    // between -128 and 127.
                    count = ((table!![tableIndex].toLong() xor 0x4848eb4171d9a4cdL).toInt().toByte() +
                        (decodeBase.toLong() xor 0x4848eb4171d9a4cdL).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the count comes from decodeShorts at start plus the
                    // unmasked offset, truncated to a Short instead.
                    count = ((decodeShorts!![start + (decodeOffset.toLong() xor 0x4848eb4171d9a4cdL).toInt()]
                        .toLong() xor 0x4848eb4171d9a4cdL).toInt().toShort() +
                        (decodeBase.toLong() xor 0x4848eb4171d9a4cdL).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all character generation, and out[0] then receives
            // whatever the builder holds, which is nothing.
            if (count > 0) {
                // The position starts at start + count - 2, plus the unmasked decodeOffset and the
                // wrapped flag. The loop below reads the tables backwards from this point.
                state.position = start + count - 2 + (decodeOffset.toLong() xor 0x4848eb4171d9a4cdL).toInt() + wrapped
                val argument = decodeArgument
                val appended: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = argument
                    args[1] = firstKey
                    args[0] = state
                    // The four-argument method receives the state, firstKey, decodeArgument and
                    // the builder. It returns a StringBuilder and leaves the first character in
                    // state.current.
                    var method = MethodRegistry.find(1452481516)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0, 0) + 52
                        val second = KeyEvent.getDeadChar(0, 0).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val third = 116 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        method = MethodRegistry.load(
                            first,
                            second,
                            third,
                            -1291076337,
                            false,
                            "f",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    }
                    appended = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each later character is computed as an offset from the previous one, so previous
                // must track the last appended character.
                state.previous = state.current
                var bytes = decodeBytes
                if (bytes != null) {
                    val step = decodeCount + 117
                    decodeStep = step % 128
                    val length: Int
                    val maskedBytes: ByteArray
                    if (step % 2 == 0) {
                        length = bytes.size
                        maskedBytes = ByteArray(length)
                    } else {
                        length = bytes.size
                        maskedBytes = ByteArray(length)
                    }
                    for (index in 0 until length) {
                        maskedBytes[index] = (bytes[index].toLong() xor 0x4848eb4171d9a4cdL).toInt().toByte()
                    }
                    bytes = maskedBytes
                }
                // Only whether a byte table exists is recorded here; the loop reads decodeBytes
                // directly rather than the copy made above.
                val hasBytes = if (bytes != null) 1 else 0
                // The counter starts at 1 because the first character is already in the builder,
                // so the loop adds count - 1 more.
                state.count = 1
                while (state.count < count) {
                    var step = decodeStep
                    val check = step + 85
                    decodeCount = check % 128
                    if (check % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (hasBytes != 0) {
                        step += 91
                        decodeCount = step % 128
                        val next: Int
                        if (step % 2 != 0) {
                            val encodedByte = (decodeBytes!![state.position].toLong() - 5208671635369469133L).toInt().toByte()
                            next = state.previous.code *
                                ((encodedByte.toInt() shl shift.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            val encodedByte = (decodeBytes!![state.position--].toLong() xor 0x4848eb4171d9a4cdL).toInt().toByte()
                            // Each new character is the previous char code plus ((entry + shift)
                            // truncated to a Byte, XOR mask). With the mask at 0 and the shift at
                            // 25, an entry e adds the byte value of e + 25.
                            next = state.previous.code + ((encodedByte + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // The short-table path applies the same delta rule with 16-bit truncation
                        // and also moves the position down by one each step.
                        val encodedShort = (decodeShorts!![state.position--].toLong() xor 0x4848eb4171d9a4cdL).toInt().toShort()
                        state.current = (state.previous.code + ((encodedShort + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The builder's contents become the decoded name that init and write pass on to
            // RESPONSE_NAMES and writer.name.
            out[0] = builder.toString()
        }

        /**
         * Stores the offsets, argument and byte table that decodeName reads. It is JvmStatic, and
         * init calls it before the first decode.
         */
        @JvmStatic
        fun initDecodeTables() {
            decodeOffset = -2015550519
            decodeBase = 1910088911
            decodeArgument = 165149602
            decodeBytes = byteArrayOf(-50, 39, 41, 42, 57)
        }

        /**
         * Hands off to read and returns the SignupFlowState as Any to satisfy the untyped adapter
         * interface.
         */
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            writeCounter = (writeSeed + 97) % 128
            val state = read(reader, customScalarAdapters)
            writeCounter = (writeSeed + 119) % 128
            return state
        }

        /**
         * The value must be a SignupFlowState; a different type fails the cast inside the call to
         * write.
         */
        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            val next = writeCounter + 35
            writeSeed = next % 128
            val parity = next % 2
            write(writer, customScalarAdapters, value as SignupFlowState)
            if (parity == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Follows the same two-pass typename and text-fields pattern as the other label adapters,
     * producing the Title that AlertAdapter reads at index 0 with obj(..., true).
     */
    object TitleAdapter : JsonAdapter<Any> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Title {
            var typename: String? = null
            while (reader.nextFieldIndex(RESPONSE_NAMES) == 0) {
                typename = JsonAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
            }
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            if (typename == null) {
                JsonAssertions.missingField(reader, "__typename")
            }
            return SignupFlowState.Title(typename, textFields)
        }

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
            return read(reader, customScalarAdapters)
        }

        /**
         * Writes __typename followed by the text fields, in the same flattened form that read
         * splits apart with its rewind.
         */
        fun write(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Title) {
            writer.name("__typename")
            JsonAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            write(writer, customScalarAdapters, value as SignupFlowState.Title)
        }
    }
}
