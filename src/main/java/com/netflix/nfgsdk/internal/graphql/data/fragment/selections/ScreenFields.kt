/*
 * Holds the nested GraphQL selection lists for a screen object: a required flowKey, a required
 * mode object resolved through an NGPSignupMode fragment, and a third field whose name is built at
 * runtime by decrypt and which carries a reason and alert subtree. Each level is a lazy list that
 * refers to the lists under it, so reading fields builds the whole tree once. decrypt rebuilds a
 * name from cipherTable through char transforms looked up by reflection, then applies optional
 * rotation, reversal and shift, and writes the String into a one-element array. The first init
 * block sets cipherTable through putMetric before any lazy list can call decrypt, and the integer
 * fields are counters stepped modulo 128 by decrypt and by the fields getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.apollographql.apollo.api.g_2
import com.apollographql.apollo.api.h_2
import com.cipher.state.DecodeCursor
import com.netflix.mediaclient.reflect.ReflectionCache
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import java.lang.reflect.Method
import schema.FragmentSelection
import schema.TextFieldContentLambda

object ScreenFields {

    /**
     * decodeState and decodeStep are stepped modulo 128 inside decrypt, and in the shift loop the
     * parity of decodeStep + 91 picks which char transform runs.
     */
    private var decodeState = 0
    private var decodeStep = 1
    /**
     * fieldsAccessState and fieldsAccessCount are stepped by the fields getter on each read.
     */
    private var fieldsAccessState = 1
    private var initSeed = 1
    private var fieldsAccessCount = 0
    /**
     * Set by putMetric, and decrypt maps each of its chars and then copies a slice of the result
     * by position.
     */
    private var cipherTable: CharArray? = null
    private var initState = 0

    /**
     * Runs in declaration order before any lazy list below is read, so cipherTable is already
     * assigned when decrypt first runs.
     */
    init {
        putMetric()
    }

    private val rootFields: List<TextFieldContentLambda> by lazy {
        // One-element array used as an out parameter: decrypt stores the decoded String in slot 0,
        // which is then cast and interned to serve as the field name.
        val decodedName = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), true, "", decodedName)
        listOf(
            g_2.a_2("flowKey", h_2.b(StringType.diff.getMetric())).c(),
            g_2.a_2("mode", h_2.b(StatEventCompleted.putMetric.set())).d(modeFields).c(),
            g_2.a_2((decodedName[0] as String).intern(), InterfaceProxyHelper.putMetric.diff()).d(alertFields).c(),
        )
    }

    /**
     * Selects __typename and then an NGPSignupMode fragment over six concrete mode types, with
     * selections from SystemMetricsLoggerDelegate.
     */
    private val modeFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            FragmentSelection.Builder("NGPSignupMode", listOf("NGPSignupRegistrationMode", "NGPSignupOrderConfirmMode", "NGPSignupReturningAccountMode", "NGPSignupMembershipActiveMode", "NGPSignupAccountConfirmMode", "NGPSignupCopyLinkMode")).selections(SystemMetricsLoggerDelegate.diff()).build(),
        )
    }

    /**
     * A required reason plus an optional alert whose sub-selection is actionFields.
     */
    private val alertFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("reason", h_2.b(ReasonType.getMetric.getMetric())).c(),
            g_2.a_2("alert", ParseError.set.getMetric()).d(actionFields).c(),
        )
    }

    /**
     * The title and the decoded-name field share one type but get separate lists (titleFields and
     * messageFields), so either can be changed without touching the other.
     */
    private val actionFields: List<TextFieldContentLambda> by lazy {
        val decodedName = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), true, "", decodedName)
        listOf(
            g_2.a_2("title", InputKind.CompositeMetrics.putMetric()).d(titleFields).c(),
            g_2.a_2((decodedName[0] as String).intern(), InputKind.CompositeMetrics.putMetric()).d(messageFields).c(),
            g_2.a_2("errorCode", StringType.diff.getMetric()).c(),
            g_2.a_2("dismissAction", NetworkError.CompositeMetrics.getMetric()).d(dismissFields).c(),
            g_2.a_2("secondaryAction", NetworkError.CompositeMetrics.getMetric()).d(secondaryFields).c(),
        )
    }

    /**
     * titleFields, messageFields, secondaryLabelFields and labelFields have the same content, but
     * each is its own lazy list, so editing one LocalizedString selection leaves the others as
     * they are.
     */
    private val titleFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            FragmentSelection.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    private val messageFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            FragmentSelection.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    private val dismissFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("label", InputKind.CompositeMetrics.putMetric()).d(labelFields).c(),
        )
    }

    private val secondaryFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("label", InputKind.CompositeMetrics.putMetric()).d(secondaryLabelFields).c(),
        )
    }

    private val secondaryLabelFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            FragmentSelection.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    private val labelFields: List<TextFieldContentLambda> by lazy {
        listOf(
            g_2.a_2("__typename", h_2.b(StringType.diff.getMetric())).c(),
            FragmentSelection.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    /**
     * Runs after all the property initializers above; with initSeed at 1 it sets initState to (1 +
     * 79) % 128 = 80.
     */
    init {
        initState = (initSeed + 79) % 128
    }

    /**
     * Replaces cipherTable with a new array on each call; the first init block calls it once when
     * the object loads.
     */
    @JvmStatic
    fun putMetric() {
        cipherTable = charArrayOf()
    }

    // Decodes a string from the cipher table: params hold start, length, shift and rotation.
    private fun decrypt(params: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
        // ISO_8859_1 encodes each char as one byte, so maskBytes[i] lines up with chars[i]; a byte
        // equal to 1 picks the first reflected transform in the mask loop, and any other value
        // picks the second.
        val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
        val cursor = DecodeCursor()
        // params layout: [0] start offset into the table, [1] output length, [2] shift flag and
        // the amount subtracted, [3] rotation count, [4] the modulus used on the other shift
        // branch.
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var table = cipherTable
        // With a table present, every char is first mapped through a one-int-argument method
        // fetched from ReflectionCache by key and resolved through putMetric when the cache
        // returns null; the mapped copy replaces table for the rest of the call.
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            for (i in 0 until size) {
                val c = table[i]
                val value = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = ReflectionCache.CompositeMetrics(1376189743)
                    if (method == null) {
                        // complexToFloat(0) is 0.0f, so both sign expressions give 0, making the
                        // lookup arguments 52, char 0 and 116 - resolveSize(0, 0) = 116.
                        val first = TypedValue.complexToFloat(0)
                        val second = TypedValue.complexToFloat(0)
                        method = ReflectionCache.putMetric(
                            52 - (if (first > 0.0f) 1 else if (first == 0.0f) 0 else -1),
                            (if (second > 0.0f) 1 else if (second == 0.0f) 0 else -1).toChar(),
                            116 - View.resolveSize(0, 0), -1214358580, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the method's own exception.
                    throw e.cause ?: e
                }
                decoded[i] = value
            }
            decodeStep = (decodeState + 35) % 128
            table = decoded
        }
        var chars = CharArray(length)
        // Copies table[start until start + length]; a slice that runs past the table end throws
        // from arraycopy.
        System.arraycopy(table, start, chars, 0, length)
        if (maskBytes != null) {
            val masked = CharArray(length)
            cursor.diff = 0
            decodeStep = (decodeState + 19) % 128
            var previous = '\u0000'
            while (true) {
                val index = cursor.diff
                if (index >= length) {
                    chars = masked
                    break
                }
                if (maskBytes[index].toInt() == 1) {
                    val current = chars[index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.CompositeMetrics(2001965279)
                        if (method == null) {
                            val first = Process.getGidForName("") + 53
                            val second = (AndroidCharacter.getMirror('0').code - 48).toChar()
                            val third = View.MeasureSpec.getMode(0) + 116
                            val types = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            method = ReflectionCache.putMetric(first, second, third, -1832176068, false, "", types)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[index] = value
                } else {
                    val current = chars[index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.CompositeMetrics(226957917)
                        if (method == null) {
                            val first = Color.argb(0, 0, 0, 0) + 52
                            val second = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                            val third = TextUtils.getCapsMode("", 0, 0) + 116
                            val types = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            method = ReflectionCache.putMetric(first, second, third, -400573250, false, "", types)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[index] = value
                }
                // previous is read from masked before the reflected call that gets cursor twice;
                // the loop never raises cursor.diff itself, so it only ends when that call
                // advances it.
                previous = masked[cursor.diff]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method: Any? = ReflectionCache.CompositeMetrics(1685188380)
                    if (method == null) {
                        method = ReflectionCache.putMetric(
                            100 - AndroidCharacter.getMirror('0').code,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), View.resolveSize(0, 0) + 116,
                            -2115417601, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" copies "ab" to
        // positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
        if (rotation > 0) {
            decodeState = (decodeStep + 15) % 128
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Builds a reversed copy by reading from the back, so "abc" becomes "cba".
        if (reverse) {
            decodeStep = (decodeState + 113) % 128
            val reversed = CharArray(length)
            cursor.diff = 0
            while (true) {
                val index = cursor.diff
                if (index >= length) {
                    break
                }
                reversed[index] = chars[length - index - 1]
                cursor.diff = index + 1
            }
            chars = reversed
        }
        // step uses decodeStep, which the loop does not change, so one branch applies to every
        // char; on the even branch with params[2] = 3, 'd' (100) becomes 'a' (97).
        if (shift > 0) {
            cursor.diff = 0
            decodeState = (decodeStep + 113) % 128
            while (true) {
                var index = cursor.diff
                if (index >= length) {
                    break
                }
                val step = decodeStep + 91
                decodeState = step % 128
                if (step % 2 != 0) {
                    chars[index] = (chars[index].code % params[4]).toChar()
                    index--
                } else {
                    chars[index] = (chars[index].code - params[2]).toChar()
                    index++
                }
                cursor.diff = index
            }
        }
        // The result leaves through out[0] because the function returns Unit.
        out[0] = String(chars)
    }

    /**
     * JvmStatic together with the JvmName annotation exposes this getter to Java as a static set()
     * method.
     */
    @JvmStatic
    @get:JvmName("set")
    val fields: List<TextFieldContentLambda>
        get() {
            // Trace from fieldsAccessCount = 0: index is 113, next is 236 and the count becomes
            // 108. An even count plus 113 gives an odd index, and odd plus 123 is even, so next is
            // always even, the throw branch is not taken, and rootFields is returned.
            val index = (fieldsAccessCount + 113) % 128
            fieldsAccessState = index
            val list = rootFields
            val next = index + 123
            fieldsAccessCount = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return list
        }
}
