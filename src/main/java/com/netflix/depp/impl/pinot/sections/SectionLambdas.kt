/*
 * Holds two shared composable lambdas: emptyContent, which emits nothing, and gapItem, which runs
 * inside a lazy list item.
 */
package com.netflix.depp.impl.pinot.sections

import Q0.f_2
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import z.a

internal object SectionLambdas {
    val emptyContent: @Composable () -> Unit = {}

    val gapItem: @Composable (LazyItemScope.() -> Unit) = {
        a(Modifier.i(f_2.g(6)))
    }
}
