package com.netflix.mediaclient

/** A holder of a log tag, which companion objects extend to log under their class's tag. */
open class LogTag(val logTag: String)

/** A companion that names the log tag of its class (the NRTS client's name for [LogTag]). */
typealias Loggable = LogTag
