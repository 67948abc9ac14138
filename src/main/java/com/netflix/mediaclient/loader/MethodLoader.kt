package com.netflix.mediaclient.loader

/**
 * The loader of the obfuscator's hidden decoding methods, which the decoders look up by key and
 * load by their hidden class names. Those methods are not in the project: nothing is cached and
 * nothing loads (null), so a decoder that needs one cannot run.
 */
object MethodLoader {
    @JvmStatic
    fun cached(key: Int): Any? = null

    @JvmStatic
    fun load(nameLength: Int, kind: Char, slot: Int, key: Int, isStatic: Boolean, name: String, parameterTypes: Array<Class<*>>): Any? = null
}
