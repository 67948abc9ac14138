package com.netflix.nfgsdk.internal.graphql.data.a

// The values of the custom scalars that the Apollo 3 adapters of data/a/e read and write: each is
// the text of one JSON string.

data class DebugTag(val text: String) {
    companion object {
        fun of(text: String) = DebugTag(text)
    }
}

data class ErrorCode(val text: String) {
    companion object {
        fun of(text: String) = ErrorCode(text)
    }
}

data class JsonValue(val text: String) {
    companion object {
        fun of(text: String) = JsonValue(text)
    }
}
