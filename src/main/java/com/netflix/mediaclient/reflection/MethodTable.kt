package com.netflix.mediaclient.reflection

/**
 * The cache of the obfuscator's hidden decoding methods, which the decoders look up by key and
 * resolve by their hidden class names. Those methods are not in the project: nothing is cached
 * and nothing resolves (null), so a decoder that needs one cannot run.
 */
object MethodTable {
    @JvmStatic
    fun lookup(key: Int): Any? = null

    @JvmStatic
    fun resolve(nameLength: Int, kind: Char, slot: Int, key: Int, isStatic: Boolean, name: String, parameterTypes: Array<Class<*>>): Any? = null
}
