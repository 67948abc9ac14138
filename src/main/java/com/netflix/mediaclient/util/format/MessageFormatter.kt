package com.netflix.mediaclient.util.format

import android.icu.text.MessageFormat

/** An ICU message with named arguments; [quantity] is the `count` that its plural forms choose by. */
class MessageFormatter private constructor(private val pattern: String) {
    private val args = LinkedHashMap<String, Any?>()

    fun arg(name: String, value: Any?): MessageFormatter = apply { args[name] = value }

    fun quantity(count: Int): MessageFormatter = arg("count", count)

    fun format(): String = MessageFormat(pattern).format(args)

    companion object {
        fun from(pattern: String): MessageFormatter = MessageFormatter(pattern)
    }
}
