package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Applies a test tag and exposes test tags as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTag(tag: String): Modifier {
    // This exposes the tag as a resource id, so UI Automator tests can find the node by its tag.
    return testTag(tag).semantics {
        testTagsAsResourceId = true
    }
}
