package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told once a screen's content has rendered, and how. */
fun interface RenderCompletionListener {
    fun onRenderComplete(reason: RenderCompletionReason)
}
