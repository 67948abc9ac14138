package com.netflix.mediaclient.util.text

/** A string with named `{placeholders}`, filled with [put] and produced by [format]. */
class StringTemplate private constructor(private val template: String) {
    private val values = LinkedHashMap<String, String>()

    fun put(name: String, value: Any?): StringTemplate = apply { values[name] = value.toString() }

    fun format(): String = values.entries.fold(template) { text, (name, value) -> text.replace("{$name}", value) }

    companion object {
        fun from(template: String): StringTemplate = StringTemplate(template)
    }
}
