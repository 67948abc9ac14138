package com.netflix.mediaclient.decoder

/**
 * Holder of the obfuscator's hidden class names, looked up by number. The table is not part of
 * this project and nothing is decoded, so every look-up fails.
 */
object ClassDecoder {
    @JvmStatic
    fun decode(index: Int, key: Char, length: Int): Any =
        throw UnsupportedOperationException("hidden class name $index is not available")
}
