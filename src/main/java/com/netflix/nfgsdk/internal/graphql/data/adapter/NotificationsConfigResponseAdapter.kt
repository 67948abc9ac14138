/*
 * Converts a notifications configuration GraphQL response between JSON and its model classes, with
 * one Apollo Adapter object per type. Reading nests downward: NgpWrapperAdapter reads the holder,
 * FirebaseHolderAdapter reads the result, and FirebaseResultAdapter reads __typename first. It
 * then passes the same reader to ClientConfigAdapter (which uses AppInfoAdapter and
 * ProjectInfoAdapter) or to NotFoundErrorAdapter, depending on that type. Every adapter matches
 * keys by their position in its names list, so the list order and the when branches must agree.
 * NotFoundErrorAdapter alone builds its key name at runtime and keeps mutable counters, which are
 * shared by every call because it is a singleton object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.cipher.state.CipherCursor

import com.netflix.mediaclient.loader.MethodLoader

import java.lang.reflect.Method

import n2.b_2
import n2.c_2
import n2.h_2

import com.netflix.nfgsdk.internal.graphql.data.isCharging.AppInfo
import com.netflix.nfgsdk.internal.graphql.data.isCharging.ClientConfig
import com.netflix.nfgsdk.internal.graphql.data.isCharging.FirebaseHolder
import com.netflix.nfgsdk.internal.graphql.data.isCharging.FirebaseResult
import com.netflix.nfgsdk.internal.graphql.data.isCharging.NgpWrapper
import com.netflix.nfgsdk.internal.graphql.data.isCharging.NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.isCharging.ProjectInfo

/**
 * Only a namespace. It holds no state itself, and its nested adapters keep nothing but a names
 * list, except NotFoundErrorAdapter.
 */
object NotificationsConfigResponseAdapter {


    /**
     * Reads and writes the three string fields of AppInfo and treats all three keys as required.
     */
    object AppInfoAdapter : Adapter<AppInfo> {

        /**
         * The position of a key in this list is the index the when in fromJson matches on, so
         * reordering the list without reordering the branches would put values into the wrong
         * fields.
         */
        @JvmField
        val names: List<String> = listOf(
        "currentApiKey",
        "mobileSdkAppId",
        "androidPackageName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfo {
            // The locals start as null so that a key absent from the JSON can be detected after
            // the loop. If a key repeats, the later value overwrites the earlier one.
            var apisKey: String? = null
            var appId: String? = null
            var packageName: String? = null
            // Keeps looping while reader.W returns 0, 1 or 2, storing each value by its position
            // in names, and stops on any other result.
            loop@ while(true) {
                when (reader.W(names)) {
                    0 -> apisKey =  b_2.a.fromJson(reader, customScalarAdapters)

                    1 -> appId =  b_2.a.fromJson(reader, customScalarAdapters)

                    2 -> packageName =  b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // Each key still null after the loop has its name passed to c_2.a together with the
            // reader. The checks run in the same order as names.
            if (apisKey == null) {
                c_2.a(reader, "currentApiKey")
            }
            if (appId == null) {
                c_2.a(reader, "mobileSdkAppId")
            }
            if (packageName == null) {
                c_2.a(reader, "androidPackageName")
            }
            return AppInfo(
                    currentApiKey = apisKey,
                    mobileSdkAppId = appId,
                    androidPackageName = packageName
            )
        }

        /**
         * Writes the keys in names order, each name immediately followed by its value. This method
         * opens and closes no object itself.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppInfo) {
            writer.name("currentApiKey")
            b_2.a.toJson(writer, customScalarAdapters, value.currentApiKey)
            writer.name("mobileSdkAppId")
            b_2.a.toJson(writer, customScalarAdapters, value.mobileSdkAppId)
            writer.name("androidPackageName")
            b_2.a.toJson(writer, customScalarAdapters, value.androidPackageName)
        }
    }

    /**
     * Reads and writes the single optional configuration field of NgpWrapper.
     */
    object NgpWrapperAdapter : Adapter<NgpWrapper> {

        @JvmField
        val names: List<String> = listOf(
        "ngpCurrentGameNotificationsConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpWrapper {
            // Unlike AppInfoAdapter, no check follows the loop, so if the key never appears,
            // configuration stays null and goes to NgpWrapper as it is.
            var configuration: FirebaseHolder? = null
            loop@ while(true) {
                when (reader.W(names)) {
                    // FirebaseHolderAdapter is wrapped by b_2.c and then b_2.b, and toJson builds
                    // the same wrapping, so both directions handle the value the same way.
                    0 -> configuration =  b_2.b(b_2.c(FirebaseHolderAdapter, false)).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            return NgpWrapper(
                    ngpCurrentGameNotificationsConfiguration = configuration
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpWrapper) {
            writer.name("ngpCurrentGameNotificationsConfiguration")
            b_2.b(b_2.c(FirebaseHolderAdapter, false)).toJson(writer, customScalarAdapters, value.ngpCurrentGameNotificationsConfiguration)
        }
    }

    /**
     * Reads a result whose fields depend on its __typename, covering two possible shapes that each
     * have their own adapter.
     */
    object FirebaseResultAdapter : Adapter<FirebaseResult> {

        @JvmField
        val names: List<String> = listOf(
        "__typename")

        /**
         * __typename must be read before any fragment fields, because its value decides which
         * fragment adapters run.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseResult {
            var typename: String? = null
            loop@ while(true) {
                when (reader.W(names)) {
                    0 -> typename =  b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // If __typename is missing, check throws IllegalStateException with this message
            // before either fragment is attempted.
            check(typename != null) {
                "__typename was not found"
            }
            var clientConfig: ClientConfig? = null
            // The two type tests are separate ifs, not else-if, so each fragment is read when its
            // own h_2.b test passes. If neither test passes, both fields stay null. Before each
            // fragment adapter runs, reader.c() is called on the same reader.
            if(h_2.b(h_2.e("NGPMessaging_FirebaseConfig"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                clientConfig = ClientConfigAdapter.fromJson(reader, customScalarAdapters)
            }
            var notFoundError: NotFoundError? = null
            if(h_2.b(h_2.e("NGPMessaging_FirebaseConfigNotFoundError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                // This calls readError directly instead of NotFoundErrorAdapter.fromJson, so the
                // counter updates in fromJson play no part on this path.
                notFoundError = NotFoundErrorAdapter.readError(reader, customScalarAdapters)
            }
            return FirebaseResult(
                    typename = typename,
                    clientConfig = clientConfig,
                    notFoundError = notFoundError
            )
        }

        /**
         * The fragment writers emit only names and values, so their fields land in the same object
         * right after __typename. A null fragment writes nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirebaseResult) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            value.clientConfig?.let { ClientConfigAdapter.toJson(writer, customScalarAdapters, it) }
            value.notFoundError?.let { NotFoundErrorAdapter.writeError(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads and writes FirebaseHolder, whose firebaseConfig key is optional and simply stays null
     * when absent.
     */
    object FirebaseHolderAdapter : Adapter<FirebaseHolder> {

        @JvmField
        val names: List<String> = listOf(
        "firebaseConfig")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseHolder {
            var firebase: FirebaseResult? = null
            loop@ while(true) {
                when (reader.W(names)) {
                    // Here the result adapter is wrapped with the flag true, while the other b_2.c
                    // wrappers in this file pass false. toJson uses the same flag.
                    0 -> firebase =  b_2.b(b_2.c(FirebaseResultAdapter, true)).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            return FirebaseHolder(
                    firebaseConfig = firebase
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirebaseHolder) {
            writer.name("firebaseConfig")
            b_2.b(b_2.c(FirebaseResultAdapter, true)).toJson(writer, customScalarAdapters, value.firebaseConfig)
        }
    }

    /**
     * Reads and writes ClientConfig, whose two nested objects are both required.
     */
    object ClientConfigAdapter : Adapter<ClientConfig> {

        @JvmField
        val names: List<String> = listOf(
        "clientInfo",
        "projectInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientConfig {
            var clientInfo: AppInfo? = null
            var projectInfo: ProjectInfo? = null
            loop@ while(true) {
                when (reader.W(names)) {
                    // The nested objects go through b_2.c wrappers around AppInfoAdapter and
                    // ProjectInfoAdapter, and toJson uses identical wrappers.
                    0 -> clientInfo =  b_2.c(AppInfoAdapter, false).fromJson(reader, customScalarAdapters)

                    1 -> projectInfo =  b_2.c(ProjectInfoAdapter, false).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // A missing nested object has its key name passed to c_2.a, checked in names order.
            if (clientInfo == null) {
                c_2.a(reader, "clientInfo")
            }
            if (projectInfo == null) {
                c_2.a(reader, "projectInfo")
            }
            return ClientConfig(
                    clientInfo = clientInfo,
                    projectInfo = projectInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientConfig) {
            writer.name("clientInfo")
            b_2.c(AppInfoAdapter, false).toJson(writer, customScalarAdapters, value.clientInfo)
            writer.name("projectInfo")
            b_2.c(ProjectInfoAdapter, false).toJson(writer, customScalarAdapters, value.projectInfo)
        }
    }

    /**
     * Handles NotFoundError, whose single string field has a key name that decode produces at
     * runtime instead of a literal. That one name serves for matching, for reporting a missing key
     * and for writing.
     */
    object NotFoundErrorAdapter : Adapter<NotFoundError> {

        // Counters that drive the opaque branch checks below.
        private var decodeCounter = 0
        /**
         * Every update to these counters takes % 128, so each one stays within 0..127.
         */
        private var decodeCounterNext = 1
        private var adapterCounter = 1
        private var adapterCounterNext = 0
        private var initCounter = 0
        private var initCounterNext = 1

        // Character table the field names are rebuilt from.
        private var table: CharArray? = null

        /**
         * A single-entry list that is assigned in init, so it is ready before readError or
         * writeError first runs on this object.
         */
        @JvmField
        val names: List<String>

        /**
         * initTable has to run before decode, because decode reads table.
         */
        init {
            initTable()
            val out = arrayOfNulls<Any>(1)
            decode(intArrayOf(), false, "", out)
            // intern() returns the canonical String instance, so the decoded name is shared with
            // any equal interned string.
            names = listOf((out[0] as String).intern())
            // Starting from initCounter = 0, initCounterNext becomes (0 + 7) % 128 = 7.
            initCounterNext = (initCounter + 7) % 128
        }

        /**
         * Replaces table with a new array. decode reads table on every call, so calling this again
         * affects all later decodes.
         */
        @JvmStatic
        fun initTable() {
            table = charArrayOf()
        }

        /**
         * Starting from adapterCounter = 1, step is 12 and adapterCounterNext becomes 12. Because
         * 12 is even, readError's result is returned and adapterCounter becomes (12 + 3) % 128 =
         * 15.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundError {
            val step = adapterCounter + 11
            adapterCounterNext = step % 128
            if (step % 2 != 0) {
                readError(reader, customScalarAdapters)
                throw NullPointerException()
            }
            val error = readError(reader, customScalarAdapters)
            adapterCounter = (adapterCounterNext + 3) % 128
            return error
        }

        /**
         * Uses the same key loop as the other adapters, with names holding the one decoded key. A
         * repeated key keeps its last value.
         */
        fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundError {
            var text: String? = null
            loop@ while(true) {
                when (reader.W(names)) {
                    0 -> text =  b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // The name for the missing-key report is decoded again with the same arguments used in
            // init, so it matches the entry in names.
            if (text == null) {
                val out = arrayOfNulls<Any>(1)
                decode(intArrayOf(), false, "", out)
                c_2.a(reader, (out[0] as String).intern())
            }
            return NotFoundError(
                    text = text
            )
        }

        /**
         * With adapterCounter = 15, adapterCounterNext becomes (15 + 21) % 128 = 36 before
         * writeError runs. writeError changes both counters again, so step here starts from the
         * value writeError leaves: 18 + 35 = 53.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotFoundError) {
            adapterCounterNext = (adapterCounter + 21) % 128
            writeError(writer, customScalarAdapters, value)
            val step = adapterCounterNext + 35
            adapterCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        fun writeError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotFoundError) {
            // Continuing the trace: with adapterCounterNext = 36, adapterCounter becomes (36 +
            // 123) % 128 = 31. Then step is 31 + 115 = 146, which is even, and adapterCounterNext
            // becomes 18.
            adapterCounter = (adapterCounterNext + 123) % 128
            val out = arrayOfNulls<Any>(1)
            decode(intArrayOf(), false, "", out)
            // The key name is decoded again on every write, using the same arguments as init, so
            // it matches names.
            writer.name((out[0] as String).intern())
            b_2.a.toJson(writer, customScalarAdapters, value.text)
            val step = adapterCounter + 115
            adapterCounterNext = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds an obfuscated string from the character table and stores it in out[0].
        private fun decode(values: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            // ISO-8859-1 turns each mask character into one byte, so mask byte i lines up with
            // character i of the slice.
            var maskBytes: ByteArray? = null
            if (mask != null) {
                decodeCounterNext = (decodeCounter + 115) % 128
                maskBytes = mask.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = CipherCursor()
            // values needs at least four entries. start and length select a slice of the table,
            // shift is subtracted from characters at the end, and rotation moves characters.
            val start = values[0]
            val length = values[1]
            val shift = values[2]
            val rotation = values[3]
            var source = table
            // Each table character is mapped through a method loaded by reflection.
            // MethodLoader.cached is tried first, and MethodLoader.load is used only when it
            // returns null.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val c = source[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLoader.cached(1376189743)
                        if (method == null) {
                            method = MethodLoader.load(51
                                    - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    116 - (ViewConfiguration.getLongPressTimeout() shr 16), -1214358580, false,
                                    "", arrayOf<Class<*>>(Integer.TYPE))
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause brings out the underlying exception. When there is no cause, e
                        // itself is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Copies source[start until start + length]. arraycopy throws
            // IndexOutOfBoundsException when start + length is larger than source.size.
            System.arraycopy(source, start, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        chars = decoded
                        break
                    }
                    if (maskBytes[index].toInt() == 1) {
                        val c = chars[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code, previous.code)
                            var method = MethodLoader.cached(2001965279)
                            if (method == null) {
                                val offset = 52 - KeyEvent.normalizeMetaState(0)
                                val key = TextUtils.getTrimmedLength("").toChar()
                                val size = (ViewConfiguration.getFadingEdgeLength() shr 16) + 116
                                method = MethodLoader.load(offset, key, size, -1832176068,
                                        false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    } else {
                        val c = chars[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code, previous.code)
                            var method = MethodLoader.cached(226957917)
                            if (method == null) {
                                val offset = 52 - Color.argb(0, 0, 0, 0)
                                val key = Color.argb(0, 0, 0, 0).toChar()
                                val size = 116 - TextUtils.indexOf("", "", 0, 0)
                                method = MethodLoader.load(offset, key, size, -400573250,
                                        false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    previous = decoded[cursor.index]
                    // Nothing else in this loop changes cursor.index, so the loop can only advance
                    // and end through this reflective call, which receives cursor as both
                    // arguments.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLoader.cached(1685188380)
                        if (method == null) {
                            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 52
                            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLoader.load(offset, key,
                                    117 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    -2115417601, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places. With length 5, rotation 2 and "abcde", split is 3,
            // copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], which gives "cdeab".
            // The steps run as slice, mask, rotate, reverse, shift, and changing that order
            // changes the result.
            if (rotation > 0) {
                decodeCounter = (decodeCounterNext + 3) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
                decodeCounterNext = (decodeCounter + 71) % 128
            }
            // Builds a new array holding the characters in opposite order, so "abc" becomes "cba".
            // cursor is reused here as the loop index.
            if (reverse) {
                val step = decodeCounterNext + 99
                decodeCounter = step % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                    cursor.index = index
                }
                chars = reversed
            }
            // Subtracts values[2], the same value as shift, from each character code, so 'd' with
            // shift 3 becomes 'a'. The parity of decodeCounterNext + 25 decides whether the loop
            // starts at index 0 or skips it and starts at 1.
            if (shift > 0) {
                val step = decodeCounterNext + 25
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    cursor.index = 1
                } else {
                    cursor.index = 0
                }
                while (true) {
                    var index = cursor.index
                    if (index >= length) {
                        break
                    }
                    chars[index] = chars[index] - values[2]
                    index++
                    cursor.index = index
                }
            }
            // The result goes back to the caller through out[0], which callers cast to String.
            out[0] = String(chars)
        }
    }

    /**
     * Reads and writes the two string fields of ProjectInfo, and both keys are required.
     */
    object ProjectInfoAdapter : Adapter<ProjectInfo> {

        @JvmField
        val names: List<String> = listOf(
        "projectId",
        "projectNumber")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectInfo {
            var projectId: String? = null
            var projectNumber: String? = null
            loop@ while(true) {
                when (reader.W(names)) {
                    // Matching is by index in names, so projectId must stay at position 0 and
                    // projectNumber at position 1.
                    0 -> projectId =  b_2.a.fromJson(reader, customScalarAdapters)

                    1 -> projectNumber =  b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // Each missing key has its name passed to c_2.a, with projectId checked first.
            if (projectId == null) {
                c_2.a(reader, "projectId")
            }
            if (projectNumber == null) {
                c_2.a(reader, "projectNumber")
            }
            return ProjectInfo(
                    projectId = projectId,
                    projectNumber = projectNumber
            )
        }

        /**
         * Writes projectId and then projectNumber, each name followed directly by its value,
         * without opening an object of its own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectInfo) {
            writer.name("projectId")
            b_2.a.toJson(writer, customScalarAdapters, value.projectId)
            writer.name("projectNumber")
            b_2.a.toJson(writer, customScalarAdapters, value.projectNumber)
        }
    }
}
