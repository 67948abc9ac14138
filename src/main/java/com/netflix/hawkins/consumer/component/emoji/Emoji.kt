package com.netflix.hawkins.consumer.component.emoji

/** An emoji that a card shows, as its text. */
data class Emoji(val value: String)
