/*
 * Converts the JSON response of the login mutation into NgpLoginMutation model objects and back.
 * LoginAdapter reads the root "ngpLogin" field through LoginResultAdapter. LoginResultAdapter
 * reads "__typename" first, then rewinds the reader and runs each inline-fragment reader whose
 * possible type matches: AccountAdapter for a success, LoginFailureAdapter for a failure,
 * FlowStateFieldAdapter for signup. Those readers hand nested objects to MetricAdapter,
 * FlowStateAdapter, ValueAdapter and the imported fragment adapters, and every writer emits fields
 * in the same order its reader expects. LoginFailureAdapter keeps mutable counters and key fields
 * shared by its methods, and builds one of its field names at class initialisation with a
 * character-mixing routine whose steps are found through MethodCache.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.CustomScalarAdapters
import com.decoder.state.DecoderState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.account.AccountFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.signup.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorDetailsAdapter

import java.lang.reflect.Method

import adapters.ResponseAdapter
import adapters.evaluate
import adapters.missingField
import adapters.nullable
import adapters.nullableStringAdapter
import adapters.obj
import adapters.possibleTypes
import adapters.stringAdapter

import json.JsonStreamReader
import json.JsonStreamWriter

/**
 * Groups the per-type response adapters of the login mutation; each nested object is a stateless
 * singleton except LoginFailureAdapter, whose private fields change on calls.
 */
object DeviceBatteryMetricsCollector1 {

    /**
     * Reads and writes NgpLoginMutation.Account, which pairs its own "__typename" with the account
     * fragment parsed from the same JSON object.
     */
    object MetricAdapter : ResponseAdapter<NgpLoginMutation.Account> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("__typename")

        /**
         * selectName gives the index of the current field name in RESPONSE_NAMES, and the loop
         * stops as soon as that result is not 0.
         */
        fun readMetrics(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.Account {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = stringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // The loop has already consumed "__typename" and maybe more fields, so the reader goes
            // back to the start of the object before AccountFragmentAdapter reads it again.
            reader.rewind()
            val fragment = AccountFragmentAdapter.read(reader, adapters)
            // The fragment is read before the presence check, so a missing "__typename" is
            // reported through missingField only after the fragment read has finished.
            return NgpLoginMutation.Account(typename ?: missingField(reader, "__typename"), fragment)
        }

        /**
         * No begin or end object calls here: the obj wrapper used by AccountAdapter frames the
         * object, and the fragment writer appends its fields to the same object after
         * "__typename".
         */
        fun writeMetrics(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.Account) {
            writer.name("__typename")
            stringAdapter.toJson(writer, adapters, value.__typename)
            AccountFragmentAdapter.write(writer, adapters, value.accountFragment)
        }

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.Account = readMetrics(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.Account) = writeMetrics(writer, adapters, value)

    }

    /**
     * Handles the OnLoginSuccess inline fragment, whose only field "account" is required.
     */
    object AccountAdapter : ResponseAdapter<NgpLoginMutation.OnLoginSuccess> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("account")

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.OnLoginSuccess = readAccount(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.OnLoginSuccess) = writeAccount(writer, adapters, value)

        fun readAccount(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.OnLoginSuccess {
            var metrics: NgpLoginMutation.Account? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true argument is used for every adapter in this file that calls rewind
                    // (MetricAdapter, FlowStateAdapter, LoginResultAdapter), while ValueAdapter,
                    // which never rewinds, is wrapped with obj().
                    0 -> metrics = MetricAdapter.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }

            // An absent "account" field goes to missingField instead of producing a null account.
            return NgpLoginMutation.OnLoginSuccess(metrics ?: missingField(reader, "account"))
        }

        fun writeAccount(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.OnLoginSuccess) {
            writer.name("account")
            MetricAdapter.obj(true).toJson(writer, adapters, value.account)
        }
    }

    /**
     * Handles the OnNGPSignupRequired inline fragment; unlike "account", "flowState" is optional.
     */
    object FlowStateFieldAdapter : ResponseAdapter<NgpLoginMutation.OnNGPSignupRequired> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("flowState")

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.OnNGPSignupRequired = readFlowState(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.OnNGPSignupRequired) = writeFlowState(writer, adapters, value)

        fun readFlowState(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.OnNGPSignupRequired {
            var flowState: NgpLoginMutation.FlowState? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nullable wrapper lets a JSON null yield a null flowState, and an absent
                    // field also leaves it null because no missingField check follows.
                    0 -> flowState = FlowStateAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return NgpLoginMutation.OnNGPSignupRequired(flowState)
        }

        fun writeFlowState(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.OnNGPSignupRequired) {
            writer.name("flowState")
            FlowStateAdapter.obj(true).nullable().toJson(writer, adapters, value.flowState)
        }
    }

    /**
     * Mirrors MetricAdapter for the signup flow state: it reads "__typename", rewinds, and lets
     * SignupFlowStateAdapter parse the same object.
     */
    object FlowStateAdapter : ResponseAdapter<NgpLoginMutation.FlowState> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.FlowState = readFlowState(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.FlowState) = writeFlowState(writer, adapters, value)

        fun readFlowState(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.FlowState {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = stringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            reader.rewind()
            val fragment: SignupFlowState = SignupFlowStateAdapter.read(reader, adapters)
            return NgpLoginMutation.FlowState(typename ?: missingField(reader, "__typename"), fragment)
        }

        fun writeFlowState(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.FlowState) {
            writer.name("__typename")
            stringAdapter.toJson(writer, adapters, value.__typename)
            SignupFlowStateAdapter.write(writer, adapters, value.signupFlowState)
        }
    }

    /**
     * Maps an object holding one optional string field "value" to NgpLoginMutation.Value; a
     * missing or null field gives a null value.
     */
    object ValueAdapter : ResponseAdapter<NgpLoginMutation.Value> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("value")

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.Value = readValue(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.Value) = writeValue(writer, adapters, value)

        fun readValue(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.Value {
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = nullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return NgpLoginMutation.Value(value)
        }

        fun writeValue(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.Value) {
            writer.name("value")
            nullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }

    /**
     * Handles the OnLoginFailure inline fragment with a required "cause", an optional Value object
     * and a required "__typename".
     */
    object LoginFailureAdapter : ResponseAdapter<NgpLoginMutation.OnLoginFailure> {
        /**
         * These counters and seeds are only changed modulo 128 by the methods of this object, so
         * each stays in 0..127 after its first update.
         */
        private var decodeCounter = 0
        private var decodeSeed = 1
        /**
         * keyInt, keyChar and keyLong get their values in initKeys and feed a term that decode
         * xors into every output character.
         */
        private var keyInt = 0
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private var branchCounter = 0
        private var initSeed = 1
        private var branchSeed = 1

        /**
         * The index order here (0, 1, 2) must match the when branches in readMetrics; the middle
         * name is computed in init.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        private var initCounter = 0

        init {
            // Must run before decode, because decode reads keyLong, keyInt and keyChar, which
            // would still be zero otherwise.
            initKeys()
            // Color.red(0) is (0 shr 16) and 0xFF, which is 0, so shift comes out as -345565060.
            val shift = Color.red(0) - 345565060
            // keyXor depends on the platform meta-state mask and is xored into the first key
            // character inside decode.
            val keyXor = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val decoded = arrayOfNulls<Any>(1)
            // decode returns nothing and places its String in decoded[0], the one-slot array used
            // as an out parameter.
            decode(shift, "\u628c\ub17a\u7340\u35e9\ub730\uc409\u8966", "\u7c7f\u6718\uf3eb\u8afc", keyXor, "\u0000\u0000\u0000\u0000", decoded)
            // intern makes the decoded name the same String instance as any equal interned
            // literal.
            RESPONSE_NAMES = listOf<String>(
                "cause",
                (decoded[0] as String).intern(),
                "__typename"
            )
            initCounter = (initSeed + 113) % 128
        }

        // Decodes the encoded string into out[0] using cipher steps resolved through reflection.
        private fun decode(shift: Int, input: String?, keySource: String?, keyXor: Char, ivSource: String?, out: Array<Any?>) {
            // Each optional source string becomes its own CharArray, or null when absent; the
            // later !! checks turn a null key, iv or input into a NullPointerException.
            val iv: CharArray?
            if (ivSource != null) {
                iv = ivSource.toCharArray()
                decodeCounter = (decodeSeed + 31) % 128
            } else {
                iv = null
            }
            val key: CharArray?
            if (keySource != null) {
                decodeCounter = (decodeSeed + 45) % 128
                key = keySource.toCharArray()
            } else {
                key = null
            }
            val data: CharArray?
            if (input != null) {
                val next = decodeSeed + 61
                decodeCounter = next % 128
                if (next % 2 != 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                data = input.toCharArray()
            } else {
                data = null
            }
            val state = DecoderState()
            val keyLength = key!!.size
            // Key and iv are copied because the loop below overwrites entries of both copies while
            // producing output.
            val keyCopy = CharArray(keyLength)
            val ivLength = iv!!.size
            val ivCopy = CharArray(ivLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(iv, 0, ivCopy, 0, ivLength)
            // Only keyCopy[0] and ivCopy[2] receive the per-call adjustments, and shift.toChar()
            // keeps just the low 16 bits of shift, so shift 65537 adds 1.
            keyCopy[0] = (keyCopy[0].code xor keyXor.code).toChar()
            ivCopy[2] = (ivCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data!!.size
            val result = CharArray(dataLength)
            // state.index is both the loop counter and the output position; the reflective steps
            // below read and update the same state object.
            state.index = 0
            while (state.index < dataLength) {
                val first: Int
                val second: Int
                try {
                    // Each reflective step is cached under an integer id; on a cache miss,
                    // MethodCache.resolve builds it from a length, a char, an offset, an id, a
                    // flag, a name and the parameter types, and it is then invoked as a static
                    // method.
                    var method = MethodCache.lookup(-725314182)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodCache.resolve(
                            elapsedRealtimeNanos.compareTo(0L) + 51,
                            packedPositionForGroup.compareTo(0L).toChar(),
                            115 - TextUtils.indexOf("", '0', 0),
                            828126105,
                            false,
                            "D",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // first indexes ivCopy and second indexes keyCopy and ivCopy, so both must
                    // stay within those arrays, which have four chars for both callers in this
                    // file.
                    first = (method as Method).invoke(null, state) as Int
                    var secondMethod = MethodCache.lookup(2097700528)
                    if (secondMethod == null) {
                        secondMethod = MethodCache.resolve(
                            AndroidCharacter.getMirror('0').code + 4,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            116 - View.resolveSize(0, 0),
                            -1735329709,
                            false,
                            "z",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the cause,
                    // when present, is rethrown in its place.
                    throw e.cause ?: e
                }
                // The key character cycles with the position: at index 5 it uses keyCopy[1]. This
                // assumes a key of at least four characters.
                val product = keyCopy[state.index % 4].code * 32718
                val ivChar = ivCopy[first]
                try {
                    // This step gets the state, the scaled key character and the iv character; it
                    // returns nothing, so any effect lands in state.
                    var method = MethodCache.lookup(1229648665)
                    if (method == null) {
                        val nameLength = 52 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val nameChar = View.resolveSizeAndState(0, 0, 0).toChar()
                        val nameOffset = ExpandableListView.getPackedPositionType(0L) + 116
                        method = MethodCache.resolve(
                            nameLength,
                            nameChar,
                            nameOffset,
                            -1395501574,
                            false,
                            "C",
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, product, ivChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second mixing step uses the key character chosen by second, and the same
                // ivCopy[first] character as the first step.
                val secondProduct = keyCopy[second].code * 32718
                val secondIvChar = ivCopy[first]
                val mixed: Char
                try {
                    var method = MethodCache.lookup(-453600601)
                    if (method == null) {
                        val nameLength = Color.alpha(0) + 52
                        val nameChar = View.MeasureSpec.getSize(0).toChar()
                        val nameOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 116
                        method = MethodCache.resolve(
                            nameLength,
                            nameChar,
                            nameOffset,
                            24001604,
                            false,
                            "A",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    mixed = (method as Method).invoke(null, secondProduct, secondIvChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into ivCopy and keyCopy at second makes every later character
                // depend on the earlier ones, so the output is only right when decoded from index
                // 0 in order.
                ivCopy[second] = mixed
                val current = state.value
                keyCopy[second] = current
                val position = state.index
                // Each output character is state.value xor the input character xor three terms
                // from the key fields that are the same on every pass; the final toInt().toChar()
                // keeps the low 16 bits.
                result[position] = (current.code.toLong() xor
                        data[position].code.toLong() xor
                        (keyLong xor 0xaae3c5b89bf57328uL.toLong()) xor
                        (keyInt.toLong() xor 0xaae3c5b89bf57328uL.toLong()).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0xaae3c5b89bf57328uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            // Only a complete pass over the input reaches this line; an exception from any step
            // leaves out[0] untouched.
            out[0] = String(result)
        }

        @JvmStatic
        fun initKeys() {
            // Restores the three key fields to fixed values; init calls it before its first
            // decode.
            keyLong = -6132840870867274968L
            keyInt = -988965860
            keyChar = '\u7328'
        }

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.OnLoginFailure {
            branchSeed = (branchCounter + 43) % 128
            // Parsing is done entirely by readMetrics; the surrounding lines only update the
            // counters and branch on their parity.
            val metrics = readMetrics(reader, adapters)
            val next = branchCounter + 7
            branchSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return metrics
        }

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.OnLoginFailure) {
            branchCounter = (branchSeed + 53) % 128
            // Writing is done by writeMetrics, which changes branchCounter again on its own.
            writeMetrics(writer, adapters, value)
            val next = branchSeed + 61
            branchCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Fields may arrive in any order, since each one is matched by its index in
         * RESPONSE_NAMES; the loop ends at the first result outside 0..2.
         */
        fun readMetrics(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.OnLoginFailure {
            var cause: ErrorDetails? = null
            var value: NgpLoginMutation.Value? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // "cause" goes straight to ErrorDetailsAdapter.read without an obj wrapper,
                    // unlike the Value object in branch 1.
                    0 -> cause = ErrorDetailsAdapter.read(reader, adapters)
                    1 -> value = ValueAdapter.obj().nullable().fromJson(reader, adapters)
                    2 -> typename = stringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // When both required fields are missing, missingField is reached for "cause" first,
            // because arguments are evaluated left to right.
            return NgpLoginMutation.OnLoginFailure(cause ?: missingField(reader, "cause"), value, typename ?: missingField(reader, "__typename"))
        }

        /**
         * Writes the three fields in RESPONSE_NAMES order, decoding the middle field name again on
         * each call.
         */
        fun writeMetrics(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.OnLoginFailure) {
            branchCounter = (branchSeed + 39) % 128
            writer.name("cause")
            ErrorDetailsAdapter.write(writer, adapters, value.cause)
            // Color.green(0) is 0, so shift equals the -345565060 used in init.
            val shift = -345565060 - Color.green(0)
            // Color.argb(0, 0, 0, 0) is 0, so keyXor is char 0 and leaves keyCopy[0] unchanged
            // inside decode.
            val keyXor = Color.argb(0, 0, 0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decode(shift, "\u628c\ub17a\u7340\u35e9\ub730\uc409\u8966", "\u7c7f\u6718\uf3eb\u8afc", keyXor, "\u0000\u0000\u0000\u0000", decoded)
            writer.name((decoded[0] as String).intern())
            ValueAdapter.obj().nullable().toJson(writer, adapters, value.value)
            writer.name("__typename")
            stringAdapter.toJson(writer, adapters, value.__typename)
            val next = branchSeed + 89
            branchCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Reads the login result union: it reads "__typename" first, then fills the fragment that
     * matches it.
     */
    object LoginResultAdapter : ResponseAdapter<NgpLoginMutation.NgpLogin> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.NgpLogin = readLoginResult(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.NgpLogin) = writeLoginResult(writer, adapters, value)

        fun readLoginResult(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.NgpLogin {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = stringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A missing "__typename" ends with IllegalStateException here, not missingField,
            // because every later branch needs the type name.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            var asLoginSuccess: NgpLoginMutation.OnLoginSuccess? = null

            // evaluate with possibleTypes holds when typename is in the listed set. For
            // "LoginFailure" only asLoginFailure is filled; for an unknown name all three stay
            // null and an NgpLogin is still returned.
            if (evaluate(possibleTypes("LoginSuccess"), adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                // Every branch rewinds, because the type-name loop or an earlier branch has
                // already moved the reader past fields of the same object.
                reader.rewind()
                asLoginSuccess = AccountAdapter.readAccount(reader, adapters)
            }

            var asLoginFailure: NgpLoginMutation.OnLoginFailure? = null

            if (evaluate(possibleTypes("LoginFailure"), adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                asLoginFailure = LoginFailureAdapter.readMetrics(reader, adapters)
            }

            var asNgpsignupRequired: NgpLoginMutation.OnNGPSignupRequired? = null

            if (evaluate(possibleTypes("NGPSignupRequired"), adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                asNgpsignupRequired = FlowStateFieldAdapter.readFlowState(reader, adapters)
            }

            // The raw typename is kept alongside the fragments, so callers can still tell apart
            // types that match none of the three branches.
            return NgpLoginMutation.NgpLogin(typename, asLoginSuccess, asLoginFailure, asNgpsignupRequired)
        }

        /**
         * Writes "__typename" and then the fields of each non-null fragment into the one object
         * opened by the obj wrapper in LoginAdapter.
         */
        fun writeLoginResult(writer: JsonStreamWriter, adapters: CustomScalarAdapters, string: NgpLoginMutation.NgpLogin) {
            writer.name("__typename")
            stringAdapter.toJson(writer, adapters, string.__typename)

            if (string.onLoginSuccess != null) {
                AccountAdapter.writeAccount(writer, adapters, string.onLoginSuccess)
            }

            if (string.onLoginFailure != null) {
                LoginFailureAdapter.writeMetrics(writer, adapters, string.onLoginFailure)
            }

            if (string.onNGPSignupRequired != null) {
                FlowStateFieldAdapter.writeFlowState(writer, adapters, string.onNGPSignupRequired)
            }
        }
    }

    /**
     * Root adapter for NgpLoginMutation.Data, reading and writing the single "ngpLogin" field.
     */
    object LoginAdapter : ResponseAdapter<NgpLoginMutation.Data> {
        @JvmField
        val RESPONSE_NAMES = listOf<String>("ngpLogin")

        override fun fromJson(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.Data = readLogin(reader, adapters)

        override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: NgpLoginMutation.Data) = writeLogin(writer, adapters, value)

        fun readLogin(reader: JsonStreamReader, adapters: CustomScalarAdapters): NgpLoginMutation.Data {
            var ngpLogin: NgpLoginMutation.NgpLogin? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent "ngpLogin" field leaves Data.ngpLogin null instead of
                    // failing.
                    0 -> ngpLogin = LoginResultAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return NgpLoginMutation.Data(ngpLogin)
        }

        fun writeLogin(writer: JsonStreamWriter, adapters: CustomScalarAdapters, login: NgpLoginMutation.Data) {
            writer.name("ngpLogin")
            // The buffered wrapper matches the reader side, so a written result can be read back
            // through LoginResultAdapter, which rewinds.
            LoginResultAdapter.obj(true).nullable().toJson(writer, adapters, login.ngpLogin)
        }
    }
}
