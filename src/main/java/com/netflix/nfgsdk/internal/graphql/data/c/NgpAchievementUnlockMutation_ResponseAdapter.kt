/*
 * Parses the JSON response of the achievement unlock mutation into NgpAchievementUnlockMutation
 * objects and writes those objects back out. UnlockAdapter reads the single top-level list and
 * hands each element to UnlockResultAdapter. UnlockResultAdapter first reads __typename, then
 * rewinds the reader and runs every variant adapter whose type condition matches that name. The
 * two error adapters build the name of their second field at runtime with a private decode
 * routine. That routine depends on key fields that initKeys sets during object initialization, and
 * it runs again on every toJson call. UnlockedAchievementAdapter uses only fixed field names.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import adapter.FieldAdapter
import adapter.FieldAdapters
import adapter.FieldAssertions
import adapter.TypeConditions
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CustomScalarAdapters
import com.cipher.state.BlockCursor
import com.cipher.state.DecodeState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievementUnlockMutation
import java.lang.reflect.Method
import json.FieldReader
import json.FieldWriter

/** 成就解锁响应的解析适配器集合 */
object NgpAchievementUnlockMutation_ResponseAdapter {
    /**
     * 成就解锁结果解析适配器：解析成就解锁返回数据
     */
    object UnlockAdapter: FieldAdapter<NgpAchievementUnlockMutation.Data> {
        /**
         * selectName returns the position of a key in this list, so index 0 in fromJson means
         * "ngpAchievement_unlock".
         */
        @JvmField
        val typeNames: List<String> = listOf("ngpAchievement_unlock")

        /**
         * Keys are read until selectName returns anything other than 0. If the key appears twice,
         * the later list overwrites the earlier one.
         */
        override fun fromJson(reader: FieldReader, adapters: CustomScalarAdapters): NgpAchievementUnlockMutation.Data {
            var unlock: List<NgpAchievementUnlockMutation.UnlockResult>? = null

            loop@while (true) {
                when (reader.selectName(typeNames)) {
                    // Each element is read as a non-null object through UnlockResultAdapter with
                    // the flag set to true. UnlockResultAdapter rewinds the reader inside each
                    // element, so every element must be readable more than once.
                    0 -> unlock = FieldAdapters.list(FieldAdapters.obj(UnlockResultAdapter, true)).fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // An absent key leaves unlock null, and the absence is reported through
            // FieldAssertions.missingField under the response key name.
            if (unlock == null) {
                FieldAssertions.missingField(reader, "ngpAchievement_unlock")
            }
            return NgpAchievementUnlockMutation.Data(unlock)
        }

        /**
         * Uses the same key and the same list adapter as fromJson, so the written shape matches
         * what fromJson reads.
         */
        override fun toJson(writer: FieldWriter, adapters: CustomScalarAdapters, value: NgpAchievementUnlockMutation.Data) {
            writer.name("ngpAchievement_unlock")
            FieldAdapters.list(FieldAdapters.obj(UnlockResultAdapter, true)).toJson(writer, adapters, value.ngpAchievement_unlock)
        }
    }

    /**
     * 解锁结果解析适配器：按 __typename 解析解锁成功、未知成就错误、已归档成就错误
     */
    object UnlockResultAdapter: FieldAdapter<NgpAchievementUnlockMutation.UnlockResult> {
        /**
         * Only __typename is selectable here. Any other key returns a different index and ends the
         * first pass.
         */
        @JvmField
        val typeNames: List<String> = listOf("__typename")

        /**
         * Reads in two phases. The first pass reads only __typename. Each matching variant then
         * re-reads the whole object from its start.
         */
        override fun fromJson(reader: FieldReader, adapters: CustomScalarAdapters): NgpAchievementUnlockMutation.UnlockResult {
            var typename: String? = null

            loop@while (true) {
                when (reader.selectName(typeNames)) {
                    0 -> typename = FieldAdapters.STRING.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // An object whose keys never give selectName index 0, such as an empty object, ends
            // here with an IllegalStateException instead of a partial result.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            var unlockSuccess: NgpAchievementUnlockMutation.OnUnlockSuccess? = null
            // The three type checks are separate if statements, not else-if. Each one that
            // evaluates true rewinds the reader and fills its own variant, and a variant that does
            // not match stays null.
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPAchievement_UnlockSuccess"), adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                // Rewinding is required because the typename pass has already consumed part of the
                // object. Without it the variant adapter would start reading mid-object.
                reader.rewind()
                unlockSuccess = UnlockedAchievementAdapter.fromJson(reader, adapters)
            }

            var unknownError: NgpAchievementUnlockMutation.OnUnknownAchievementError? = null
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPAchievement_UnknownAchievementError"), adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                unknownError = AchievementErrorAdapter.fromJson(reader, adapters)
            }

            var archivedError: NgpAchievementUnlockMutation.OnArchivedAchievementError? = null
            // The archived-error variant is read by AchievementAdapter, while the unknown-error
            // variant above uses AchievementErrorAdapter.
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPAchievement_ArchivedAchievementError"), adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                archivedError = AchievementAdapter.fromJson(reader, adapters)
            }

            // The result always carries the raw typename, together with whichever variant fields
            // the checks filled.
            return NgpAchievementUnlockMutation.UnlockResult(typename, unlockSuccess, unknownError, archivedError)
        }

        /**
         * The variant adapters write only field names and values, never object boundaries. Their
         * fields therefore land in the same object, right after __typename.
         */
        override fun toJson(writer: FieldWriter, adapters: CustomScalarAdapters, value: NgpAchievementUnlockMutation.UnlockResult) {
            writer.name("__typename")
            FieldAdapters.STRING.toJson(writer, adapters, value.__typename)
            if (value.onUnlockSuccess != null) {
                UnlockedAchievementAdapter.toJson(writer, adapters, value.onUnlockSuccess)
            }
            if (value.onUnknownAchievementError != null) {
                AchievementErrorAdapter.toJson(writer, adapters, value.onUnknownAchievementError)
            }
            if (value.onArchivedAchievementError != null) {
                AchievementAdapter.toJson(writer, adapters, value.onArchivedAchievementError)
            }
        }
    }

    /**
     * 已归档成就错误解析适配器：解析成就名等字段
     */
    object AchievementAdapter: FieldAdapter<NgpAchievementUnlockMutation.OnArchivedAchievementError> {
        /**
         * These four key chars start as zero and get their real values in initKeys. decode reads
         * them on every round.
         */
        private var secondKeyA = '\u0000'
        private var secondKeyB = '\u0000'
        private var firstKeyA = '\u0000'
        private var firstKeyB = '\u0000'

        /**
         * This init block sits above fieldNames, and Kotlin runs object initializers in textual
         * order, so the keys are set before decode runs for fieldNames. Moving the block below
         * fieldNames would make decode run with zero keys.
         */
        init {
            initKeys()
        }

        @JvmField
        val fieldNames: List<String> = run {
            // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of size 0, so
            // the length is 7. decode emits one char per input char, and the input has 8 chars, so
            // only the first 7 are kept.
            val length = View.resolveSizeAndState(0, 0, 0) + 7
            val out = arrayOfNulls<Any>(1)
            decode("\ud0b8\u80d8\u3543\u8136\ub95d\u3415\u5be1\u81b5", length, out)
            // Index 0 of this list maps to achievementName in fromJson. Index 1, the decoded name,
            // maps to the nullable detail value.
            listOf("achievementName", (out[0] as String).intern())
        }

        @JvmStatic
        fun initKeys() {
            secondKeyA = '\u8d75'
            secondKeyB = '\u2203'
            firstKeyA = '\ud98c'
            firstKeyB = '\u2312'
        }

        /**
         * Loops until selectName returns an index other than 0 or 1. A repeated key overwrites the
         * earlier value, and detail may stay null.
         */
        override fun fromJson(reader: FieldReader, adapters: CustomScalarAdapters): NgpAchievementUnlockMutation.OnArchivedAchievementError {
            var achievementName: String? = null
            var detail: String? = null
            loop@while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> achievementName = FieldAdapters.STRING.fromJson(reader, adapters)
                    1 -> detail = FieldAdapters.NULLABLE_STRING.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // achievementName is required, so a missing value goes through missingField. detail is
            // passed through even when null.
            return NgpAchievementUnlockMutation.OnArchivedAchievementError(
                    achievementName ?: FieldAssertions.missingField(reader, "achievementName"),
                    detail,
            )
        }

        /**
         * Writes achievementName first, then the decoded field name and detail. The field name is
         * decoded again on every call instead of being taken from fieldNames.
         */
        override fun toJson(writer: FieldWriter, adapters: CustomScalarAdapters, value: NgpAchievementUnlockMutation.OnArchivedAchievementError) {
            writer.name("achievementName")
            FieldAdapters.STRING.toJson(writer, adapters, value.achievementName)
            // TextUtils.indexOf returns its start index, 0, for an empty needle, so the length is
            // 7, the same as in fieldNames.
            val length = TextUtils.indexOf("", "", 0) + 7
            val out = arrayOfNulls<Any>(1)
            decode("\ud0b8\u80d8\u3543\u8136\ub95d\u3415\u5be1\u81b5", length, out)
            writer.name((out[0] as String).intern())
            FieldAdapters.NULLABLE_STRING.toJson(writer, adapters, value.detail)
        }

        // 解密混淆字符串：每两个字符一组做 16 轮变换，结果写入 out[0]
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            // Treats the input as two-char blocks. Each block goes through 16 rounds, and each
            // round first replaces block[1] using block[0], then replaces block[0] using the new
            // block[1]. An odd input length would make the second read run past the array end.
            val chars = encoded.toCharArray()
            val cursor = BlockCursor()
            val result = CharArray(chars.size)
            // The cursor index marks the start of the current block. The loop condition reads only
            // this index, so the loop ends only if the cursor-advancing call below changes it.
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                var index = cursor.index
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                // The round constant starts at 58224 and falls by 40503 per round, so after 16
                // rounds it is 58224 - 16 * 40503 = -589824. Each block starts again from 58224.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the round constant, the left char and its value shifted left by 4 with
                    // the low 16 bits of firstKeyA xor the 64-bit constant. The reflected call
                    // then combines this with the right char, left ushr 5 and firstKeyB.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (firstKeyA.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstKey = firstKeyB
                    val newRight: Char = try {
                        // The reflected method is cached under this id and loaded only on a miss.
                        // Here getMaxVolume gives 1.0 and so 52, fading-edge length shr 16 gives
                        // 0, and thread ids below 4194304 shr 22 give 0, so 116.
                        var method = MethodCache.lookup(895989615)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameLength = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 51
                            val kind = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val slot = (android.os.Process.myTid() shr 22) + 116
                            method = MethodCache.load(nameLength, kind, slot, -788590196, false, "i",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exceptions, so the cause is rethrown when
                        // present. Callers then see the reflected method's own failure rather than
                        // the wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val previousLeft = block[0]
                    // Mirrors the first half-round, using the new right char, secondKeyA and
                    // secondKeyB. The same cached method id is used, so both halves call one
                    // routine with different inputs.
                    val mixed2 = (newRight.code + sum) xor ((newRight.code shl 4) + (secondKeyA.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val secondKey = secondKeyB
                    val newLeft: Char = try {
                        var method = MethodCache.lookup(895989615)
                        if (method == null) {
                            // Same load arguments as the first half-round. indexOf gives 0, so 52;
                            // PointF.length(0, 0) is 0, so the kind is 0; tap timeout shr 16 is 0,
                            // so 116.
                            val nameLength = TextUtils.indexOf("", "", 0) + 52
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val kind = (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1).toChar()
                            val slot = 116 - (ViewConfiguration.getTapTimeout() shr 16)
                            method = MethodCache.load(nameLength, kind, slot, -788590196, false, "i",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, previousLeft.code, mixed2, shifted2, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The finished block is stored back at its original position, so output chars keep
                // the input order.
                val position = cursor.index
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    // Calls a different cached routine with the cursor passed twice. This is the
                    // only shown step that can move cursor.index on to the next block.
                    var method = MethodCache.lookup(-1280338674)
                    if (method == null) {
                        method = MethodCache.load(52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 117, 1446458349, false, "h",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Copies only the first length chars. length must not exceed the input size, or the
            // String constructor throws.
            out[0] = String(result, 0, length)
        }
    }

    /**
     * 成就错误解析适配器：解析未知成就错误
     */
    object AchievementErrorAdapter: FieldAdapter<NgpAchievementUnlockMutation.OnUnknownAchievementError> {
        /**
         * offsetKey, baseKey, appendKey and encodedBytes stay at default values until initKeys
         * runs from the init block below, which comes before fieldNames.
         */
        private var offsetKey = 0
        private var baseKey = 0
        private var appendKey = 0
        private var encodedBytes: ByteArray? = null
        private val encodedShorts: ShortArray? = null

        init {
            initKeys()
        }

        @JvmField
        val fieldNames: List<String> = run {
            // indexOf finds no '0' in an empty string and returns -1, so the xor key is -98. The
            // other arguments evaluate to -1537725480, -37, 0 and 1840083238, because each
            // platform value shifted right by 16 or taken from a zero spec is 0.
            val xorKey = (-99 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val offset = (ViewConfiguration.getLongPressTimeout() shr 16) - 1537725480
            val lengthSeed = -37 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val shift = View.resolveSize(0, 0).toShort()
            val appendSeed = View.MeasureSpec.getMode(0) + 1840083238
            val out = arrayOfNulls<Any>(1)
            decode(xorKey, offset, lengthSeed, shift, appendSeed, out)
            listOf("achievementName", (out[0] as String).intern())
        }

        @JvmStatic
        fun initKeys() {
            offsetKey = 712929509
            baseKey = 1910088929
            appendKey = -477418614
            encodedBytes = byteArrayOf(-83, 85, -67, 83, 93, -85, -51)
        }

        /**
         * Same selection rules as the archived-error adapter: index 0 is the required name, index
         * 1 the nullable detail, and any other index ends the loop.
         */
        override fun fromJson(reader: FieldReader, adapters: CustomScalarAdapters): NgpAchievementUnlockMutation.OnUnknownAchievementError {
            var achievementName: String? = null
            var detail: String? = null
            loop@while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> achievementName = FieldAdapters.STRING.fromJson(reader, adapters)
                    1 -> detail = FieldAdapters.NULLABLE_STRING.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpAchievementUnlockMutation.OnUnknownAchievementError(
                    achievementName ?: FieldAssertions.missingField(reader, "achievementName"),
                    detail,
            )
        }

        override fun toJson(writer: FieldWriter, adapters: CustomScalarAdapters, value: NgpAchievementUnlockMutation.OnUnknownAchievementError) {
            writer.name("achievementName")
            FieldAdapters.STRING.toJson(writer, adapters, value.achievementName)
            // Recomputes the decode arguments from other platform calls that evaluate to the same
            // values as in fieldNames. getAbsoluteGravity(0, 0) is 0, giving -98. The positive
            // action-key timeout gives -37. getPackedPositionChild(0) is -1, giving a shift of 0.
            // Color.blue(0) is 0.
            val xorKey = (Gravity.getAbsoluteGravity(0, 0) - 98).toByte()
            val offset = -1537725480 - (ViewConfiguration.getTapTimeout() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val lengthSeed = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 38
            val shift = (ExpandableListView.getPackedPositionChild(0L) + 1).toShort()
            val appendSeed = 1840083238 + Color.blue(0)
            val out = arrayOfNulls<Any>(1)
            decode(xorKey, offset, lengthSeed, shift, appendSeed, out)
            writer.name((out[0] as String).intern())
            FieldAdapters.NULLABLE_STRING.toJson(writer, adapters, value.detail)
        }

        // 解密混淆字符串：逐字符累加还原，结果写入 out[0]
        private fun decode(xorKey: Byte, offset: Int, lengthSeed: Int, shift: Short, appendSeed: Int, out: Array<Any?>) {
            // Builds the string one char at a time. Each char equals the previous char's code plus
            // a step taken from the byte table, and the table is walked backwards from a start
            // index.
            val state = DecodeState()
            val builder = StringBuilder()
            val base = baseKey
            // The length comes from the reflected routine "b" applied to lengthSeed and baseKey. A
            // result of -1 sends control to the table lookup below.
            var length: Int = try {
                var method = MethodCache.lookup(-1230750200)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameLength = (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 52
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val kind = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    val slot = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 116
                    method = MethodCache.load(nameLength, kind, slot, 1396480235, false, "b",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthSeed, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val lengthMissing = if (length == -1) 1 else 0
            if (lengthMissing != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        copy[index] = try {
                            var method = MethodCache.lookup(1375832251)
                            if (method == null) {
                                val complex = TypedValue.complexToFloat(0)
                                method = MethodCache.load(52 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1),
                                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                        View.combineMeasuredStates(0, 0) + 116, -1214697896, false, "d",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                // When the table is present, the length is read from encodedBytes at an index that
                // "b" computes from offset and offsetKey. That byte, and baseKey, are each xored
                // with the 64-bit constant before truncation to a byte.
                if (bytes != null) {
                    val source = encodedBytes
                    val keyOffset = offsetKey
                    val index: Int = try {
                        var method = MethodCache.lookup(-1230750200)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val nameLength = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 51
                            val elapsed2 = SystemClock.elapsedRealtime()
                            val kind = (1 - (if (elapsed2 < 0L) -1 else if (elapsed2 == 0L) 0 else 1)).toChar()
                            val slot = 116 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            method = MethodCache.load(nameLength, kind, slot, 1396480235, false, "b",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, offset, keyOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor 0x4848eb4171d9a4cdL).toInt().toByte()
                            + (baseKey.toLong() xor 0x4848eb4171d9a4cdL).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor 0x4848eb4171d9a4cdL).toInt()].toLong() xor 0x4848eb4171d9a4cdL).toInt().toShort()
                            + (baseKey.toLong() xor 0x4848eb4171d9a4cdL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, and out[0] receives the empty builder's
            // contents.
            if (length > 0) {
                // The start index combines offset, length - 2, the xored offsetKey and
                // lengthMissing. Reads then move downward from there, one entry per char.
                state.position = offset + length - 2 + (offsetKey.toLong() xor 0x4848eb4171d9a4cdL).toInt() + lengthMissing
                val appendValue = appendKey
                // The first char is produced by the reflected routine "f" from state, appendSeed,
                // appendKey and builder. It is then appended to the builder that "f" returns, and
                // it seeds state.previous.
                val appended: Any? = try {
                    var method = MethodCache.lookup(1452481516)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 51
                        val kind = TextUtils.getOffsetBefore("", 0).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val slot = 117 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        method = MethodCache.load(nameLength, kind, slot, -1291076337, false, "f",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, appendSeed, appendValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        copy[index] = (bytes[index].toLong() xor 0x4848eb4171d9a4cdL).toInt().toByte()
                    }
                    bytes = copy
                }
                // hasBytes decides, once for the whole loop, whether steps come from encodedBytes
                // or from encodedShorts.
                val hasBytes = bytes != null
                // count starts at 1 because the first char is already done, so the loop adds
                // length - 1 further chars to builder.
                state.count = 1
                while (state.count < length) {
                    if (hasBytes) {
                        val value = (encodedBytes!![state.position--].toLong() xor 0x4848eb4171d9a4cdL).toInt().toByte()
                        // The step is (value + shift) truncated to a byte, xored with xorKey. For
                        // example, previous code 200, value 5, shift 0 and xorKey -98 give 5 xor
                        // -98 = -101, so the new code is 99.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor 0x4848eb4171d9a4cdL).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result goes out through the array slot because decode returns nothing. Callers
            // cast out[0] to String.
            out[0] = builder.toString()
        }
    }

    /**
     * 已解锁成就解析适配器：解析成就名、幂等键、解锁时间等信息
     */
    object UnlockedAchievementAdapter: FieldAdapter<NgpAchievementUnlockMutation.OnUnlockSuccess> {
        /**
         * Three fixed keys. Their positions 0, 1 and 2 map to the three branches in fromJson.
         */
        @JvmField
        val fieldNames: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

        /**
         * unlockedAt is read with the untyped ANY adapter, so its value keeps whatever form the
         * reader produces. The other two fields are strings.
         */
        override fun fromJson(reader: FieldReader, adapters: CustomScalarAdapters): NgpAchievementUnlockMutation.OnUnlockSuccess {
            var achievementName: String? = null
            var idempotentKey: String? = null
            var unlockedAt: Any? = null
            loop@while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> achievementName = FieldAdapters.STRING.fromJson(reader, adapters)
                    1 -> idempotentKey = FieldAdapters.STRING.fromJson(reader, adapters)
                    2 -> unlockedAt = FieldAdapters.ANY.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // All three fields are required. Any field left null after the loop goes through
            // missingField with its own name.
            return NgpAchievementUnlockMutation.OnUnlockSuccess(
                    achievementName ?: FieldAssertions.missingField(reader, "achievementName"), idempotentKey ?: FieldAssertions.missingField(reader, "idempotentKey"), unlockedAt ?: FieldAssertions.missingField(reader, "unlockedAt"))
        }

        /**
         * Writes the three fields in the same order as fieldNames, using the same adapters that
         * fromJson used to read them.
         */
        override fun toJson(writer: FieldWriter, adapters: CustomScalarAdapters, value: NgpAchievementUnlockMutation.OnUnlockSuccess) {
            writer.name("achievementName")
            FieldAdapters.STRING.toJson(writer, adapters, value.achievementName)
            writer.name("idempotentKey")
            FieldAdapters.STRING.toJson(writer, adapters, value.idempotentKey)
            writer.name("unlockedAt")
            FieldAdapters.ANY.toJson(writer, adapters, value.unlockedAt)
        }
    }
}
