package com.netflix.mediaclient

/** One log line being put together: its tag (null: the caller's), message and throwable. */
class LogEntry {
    var tag: String? = null
    var message: String? = null
    var throwable: Throwable? = null
}
