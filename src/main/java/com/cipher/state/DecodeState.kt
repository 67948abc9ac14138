package com.cipher.state

// Holders of the state that the obfuscator's string decoders (which live in their callers) keep
// while they run. They decode nothing.

class BlockCursor {
    @JvmField var index: Int = 0
}

class DecodeState {
    @JvmField var position: Int = 0
    @JvmField var current: Char = '\u0000'
    @JvmField var previous: Char = '\u0000'
    @JvmField var count: Int = 0
}

class CipherCursor {
    @JvmField var index: Int = 0
}
