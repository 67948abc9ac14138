/*
 * Adds window insets to a view's padding and margins on top of fixed base bounds.
 * applyWindowInsets captures the base once, installs a listener that calls applyInsets on every
 * dispatch, and requests a dispatch. applyInsets recomputes each side as base plus inset, so
 * repeated dispatches do not pile up. The base bounds default to a ViewBounds cached in the view's
 * tag, so calling applyWindowInsets again on the same view reuses the first captured values.
 */
package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R

/**
 * Alpha 128 out of 255 makes this a roughly half-transparent dark gray.
 */
val overlayColor = Color.argb(128, 27, 27, 27)

fun View.applyWindowInsets(
    applyPaddingLeft: Boolean = false,
    applyPaddingRight: Boolean = false,
    applyPaddingTop: Boolean = false,
    applyPaddingBottom: Boolean = false,
    applyMarginLeft: Boolean = false,
    applyMarginRight: Boolean = false,
    applyMarginBottom: Boolean = false,
    types: Int = WindowInsetsCompat.Type.h() or WindowInsetsCompat.Type.b(),
    getBaseBoundsWithDefault: () -> ViewBounds = { baseBounds(this) }
) {
    // Captured before the listener is installed, so the listener always adds insets to this
    // snapshot rather than to the view's current padding.
    val baseBounds = getBaseBoundsWithDefault()
    // A top margin is never requested from here, because applyMarginTop is passed as false.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        applyInsets(
            types,
            applyPaddingLeft,
            applyPaddingRight,
            applyPaddingTop,
            applyPaddingBottom,
            baseBounds,
            applyMarginLeft,
            applyMarginRight,
            false,
            applyMarginBottom,
            v,
            windowInsets
        )
    }
    // Requests a fresh dispatch so the new listener runs even if insets were already delivered to
    // this view.
    requestApplyInsets()
}

private fun applyInsets(
    types: Int, applyPaddingLeft: Boolean,
    applyPaddingRight: Boolean,
    applyPaddingTop: Boolean,
    applyPaddingBottom: Boolean,
    baseBounds: ViewBounds,
    applyMarginLeft: Boolean,
    applyMarginRight: Boolean,
    applyMarginTop: Boolean,
    applyMarginBottom: Boolean,
    v: View,
    windowInsets: WindowInsetsCompat
): WindowInsetsCompat {
    val insets: Insets = windowInsets.getInsets(types)
    // Left/right flags are swapped for views that are not laid out left-to-right.
    val ltr = v.layoutDirection == View.LAYOUT_DIRECTION_LTR
    if (applyPaddingLeft || applyPaddingRight || applyPaddingTop || applyPaddingBottom) {
        val applyLeft = if (ltr) {
            applyPaddingLeft
        } else {
            applyPaddingRight
        }
        val applyRight = if (ltr) {
            applyPaddingRight
        } else {
            applyPaddingLeft
        }
        // Example: in a right-to-left view with only applyPaddingLeft set, a base right padding of
        // 8 and a right inset of 24 give a right padding of 32, while the left padding stays at
        // its base.
        v.setPadding(
            baseBounds.paddingLeft() + if (applyLeft) insets.left else 0,
            baseBounds.paddingTop() + if (applyPaddingTop) insets.top else 0,
            baseBounds.paddingRight() + if (applyRight) insets.right else 0,
            baseBounds.paddingBottom() + if (applyPaddingBottom) insets.bottom else 0
        )
    }
    if (applyMarginLeft || applyMarginRight || applyMarginTop || applyMarginBottom) {
        // Any margin flag requires the view's layout params to be MarginLayoutParams; other params
        // make this cast throw ClassCastException.
        val mlp: ViewGroup.MarginLayoutParams =
            v.layoutParams as ViewGroup.MarginLayoutParams
        val applyLeft = if (ltr) {
            applyMarginLeft
        } else {
            applyMarginRight
        }
        val applyRight = if (ltr) {
            applyMarginRight
        } else {
            applyMarginLeft
        }
        mlp.topMargin = baseBounds.marginTop() + if (applyMarginTop) insets.top else 0
        mlp.bottomMargin =
            baseBounds.marginBottom() + if (applyMarginBottom) insets.bottom else 0
        mlp.leftMargin = baseBounds.marginLeft() + if (applyLeft) insets.left else 0
        mlp.rightMargin = baseBounds.marginRight() + if (applyRight) insets.right else 0
        v.layoutParams = mlp
    }
    // The insets are returned unconsumed, so child views still receive them.
    return windowInsets
}

private fun baseBounds(view: View): ViewBounds {
    var bounds = view.getTag(R.id.andsdk_base_bounds_view_tag) as? ViewBounds

    if (bounds == null) {
        bounds = ViewBounds.forView(view)
        view.setTag(R.id.andsdk_base_bounds_view_tag, bounds)
    }

    return bounds
}
