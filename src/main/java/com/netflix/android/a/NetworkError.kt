/*
 * Sets rounded-rectangle outlines on views and turns on clipping to them. Providers live in a
 * process-wide map keyed by their settings, so every view given the same offset shares one
 * instance. Each provider rebuilds its rectangle from the view's padding and measured size
 * whenever the outline is requested, so one shared instance fits views of different sizes.
 */
package com.netflix.android.a

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

object NetworkError {

    /**
     * Keyed by the string from cacheKey; entries are added but never removed.
     */
    private val providerCache = mutableMapOf<String, ViewOutlineProvider>()

    private fun cacheKey(
        bottomPadding: Int?,
        subtractFromTop: Boolean?,
        extendBottom: Boolean?
    ) = "$bottomPadding|$subtractFromTop|$extendBottom"

    @JvmStatic
    fun applyOffsetOutline(targetView: View, verticalOffset: Int) {
        // An offset of zero or less gives no provider, and clipToOutline is then left as it was.
        val outlineProvider: ViewOutlineProvider? = if (verticalOffset > 0) {
            val cacheKey = cacheKey(verticalOffset, subtractFromTop = false, extendBottom = null)
            providerCache.getOrPut(cacheKey) {
                RoundedOffsetProvider(
                    subtractFromTop = false,
                    radius = verticalOffset,
                    extendBottom = false
                )
            }
        } else null

        if (outlineProvider != null) {
            targetView.clipToOutline = true
        }
        targetView.outlineProvider = outlineProvider
    }

    @JvmStatic
    fun applyBottomInsetOutline(targetView: View) {
        val key = cacheKey(null, null, true)
        val outlineProvider = providerCache[key] ?: run {
            BottomInsetProvider().also {
                providerCache[key] = it
            }
        }

        targetView.clipToOutline = true
        targetView.outlineProvider = outlineProvider
    }

    private class RoundedOffsetProvider(
        private val subtractFromTop: Boolean,
        private val radius: Int,
        private val extendBottom: Boolean
    ) : ViewOutlineProvider() {

        private val rect = Rect()

        override fun getOutline(view: View, outline: Outline) {
            // applyOffsetOutline passes subtractFromTop and extendBottom as false, so the
            // rectangle is the padded content box; e.g. width 200 with side paddings of 10 gives
            // left 10 and right 190, with corners rounded by radius.
            rect.top = if (subtractFromTop) {
                view.paddingTop - radius
            } else {
                view.paddingTop
            }
            rect.left = view.paddingLeft

            val viewRight = view.measuredWidth - view.paddingRight
            rect.right = viewRight

            val viewBottom = view.measuredHeight - view.paddingBottom
            rect.bottom = if (extendBottom) {
                viewBottom + radius
            } else {
                viewBottom
            }

            outline.setRoundRect(rect, radius.toFloat())
        }
    }

    private class BottomInsetProvider : ViewOutlineProvider() {
        private val rect = Rect()

        override fun getOutline(view: View, outline: Outline) {
            rect.top = view.paddingTop
            rect.left = view.paddingLeft
            rect.right = view.measuredWidth - view.paddingRight
            rect.bottom = view.measuredHeight - view.paddingBottom

            // The radius is half the content height, so the ends are semicircles: height 40 gives
            // (40 + 40) / 4 = 20.
            outline.setRoundRect(rect, (rect.height() + rect.height()) / 4f)
        }
    }
}
