package com.runtime.decoder

// The state that a string decoder of the obfuscator (ExceptionLogging's, which lives in its
// caller) keeps while it runs. It decodes nothing.
class DecoderState {
    @JvmField var key: Int = 0
    @JvmField var index: Int = 0
}
