package com.cipher.state

// Holders of the state that the obfuscator's pairwise and block string decoders keep while they
// run (the decoders live in their callers). They decode nothing.

class PairState {
    @JvmField var index: Int = 0
    @JvmField var first: Char = '\u0000'
    @JvmField var second: Char = '\u0000'
    @JvmField var row1: Int = 0
    @JvmField var row2: Int = 0
    @JvmField var col1: Int = 0
    @JvmField var col2: Int = 0
}

class BlockState {
    @JvmField var index: Int = 0
}
