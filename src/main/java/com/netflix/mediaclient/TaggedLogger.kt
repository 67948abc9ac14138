package com.netflix.mediaclient

/** A class's log tag, for the companions that log under it (another name for [LogTagHolder]). */
typealias TaggedLogger = LogTagHolder
