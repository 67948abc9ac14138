package com.netflix.mediaclient

/** A companion that names the log tag of its class (the web view's name for [LogTag]). */
typealias LogTagHolder = LogTag

/** A companion that names the log tag of its class (the launchers' name for [LogTag]). */
typealias LogTagProvider = LogTag
