/*
 * Supplies an empty composable lambda, used as the single-item section's body.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

internal object SectionContentTwo {
  val content: @Composable () -> Unit = {
    // Empty placeholder content.
  }
}
