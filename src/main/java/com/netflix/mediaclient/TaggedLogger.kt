package com.netflix.mediaclient

/** A class's log tag, for the companions that log under it. */
open class TaggedLogger(val logTag: String)
