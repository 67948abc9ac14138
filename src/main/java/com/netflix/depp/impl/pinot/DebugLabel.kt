package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.m_2
import com.netflix.depp.api.RenderContext
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.util.DebugUtils.isDebugEnabled

// Debug-only label: the class name of [metric], followed by [order] when given.
@Composable
internal fun RenderContext.DebugLabel(
    metric: m_2,
    order: String? = null,
) {
    // listOfNotNull drops a null order, so only the class name shows, with no trailing "\n>"
    // separator.
    if (isDebugEnabled()) {
        HawkinsText(listOfNotNull(metric::class.java.simpleName, order).joinToString(separator = "\n>"))
    }
}
