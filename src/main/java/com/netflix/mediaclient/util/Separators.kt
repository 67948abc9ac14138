package com.netflix.mediaclient.util

/** What the SDK puts between the parts of a message it shows. */
object Separators {
    const val separator = "\n"
}
