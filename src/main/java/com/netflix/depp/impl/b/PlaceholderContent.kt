package com.netflix.depp.impl.b

import resources.ColorResources

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.netflix.nfgsdk.R

import painting.SolidColorFill

object PlaceholderContent {
  /**
   * Placeholder content shown in place of content that failed with an error.
   */
  val errorContent: @Composable BoxScope.(Throwable) -> Unit = { _ ->
    SolidColorFill(ColorResources.colorFor(R.color.lolomo_row_dark_placeholder))
  }
}
