package com.netflix.mediaclient

/** A companion that names the log tag of its class. */
open class LogTagHolder(val logTag: String)

/** A companion that names the log tag of its class (the launchers' name for [LogTagHolder]). */
typealias LogTagProvider = LogTagHolder
