package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's render-navigation session ended. */
enum class RenderCompletionReason {
    Success,
    Canceled,
    Failed,
}
