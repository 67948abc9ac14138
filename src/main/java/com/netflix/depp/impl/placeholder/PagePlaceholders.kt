/*
 * Gives every page the same shimmer placeholder below its loaded sections while more load. The
 * page data it receives does not change what it draws.
 */
package com.netflix.depp.impl.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.ShimmerPlaceholder
import com.netflix.depp.impl.pinot.model.ServerElementPageData

/** What a page shows after its sections while more of them load. */
object PagePlaceholders {
    fun pending(): PagePlaceholder = PendingSections

    interface PagePlaceholder {
        @Composable
        fun Content(pageData: ServerElementPageData, modifier: Modifier)
    }

    /**
     * A single object with no state, so pending() always returns this same instance.
     */
    private object PendingSections : PagePlaceholder {
        @Composable
        override fun Content(pageData: ServerElementPageData, modifier: Modifier) = ShimmerPlaceholder(modifier)
    }
}
