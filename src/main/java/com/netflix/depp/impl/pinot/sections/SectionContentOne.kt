/*
 * Holds a composable content lambda that emits no UI.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

internal object SectionContentOne {
  val content: @Composable () -> Unit = {
    // Empty placeholder content.
  }
}
