package com.text.decoding

// Holders of the position that the obfuscator's string decoders (which live in their callers)
// keep while they run. They decode nothing.

class CharCursor {
    @JvmField var index: Int = 0
}

class KeyedCursor {
    @JvmField var index: Int = 0
    @JvmField var offset: Int = 0

    companion object {
        /** The characters to decode from, as they are given; no key is applied here. */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, offset: Int): CharArray = chars?.copyOf() ?: CharArray(0)
    }
}
