package com.netflix.hawkins.consumer.component.text

/** What a [HawkinsContentText] shows: plain text, or text whose `[label](url)` links are clickable. */
sealed class TextContent {
    abstract val text: String

    data class Plain(override val text: String) : TextContent()
    data class Linked(override val text: String) : TextContent()
}
