/*
 * Captures one full set of layout arguments so the layout can be run again later. The constructor
 * copies the modifier, the slot callbacks, enabled, elevation, padding and two changed-flag ints
 * into final public fields. invoke hands each of them, unchanged and in constructor order, to
 * Layouts.layoutContent, then adds the composer and changed value it is given. Nothing is
 * recomputed, so every replay sees exactly the values of the call that built the instance.
 */
package com.netflix.hawkins.color;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback that re-runs the layout content with its captured arguments.
public final class LayoutContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 topBarContent;
    public final Function2 bottomBarContent;
    public final Function3 bodyContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final Function2 overlayContent;
    public final boolean enabled;
    public final float elevation;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final PaddingValues contentPadding;
    /**
     * Set at construction and passed ahead of the call-time changed value; changedFlags and
     * changedFlags1 both reach layoutContent in that order.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public LayoutContentLambda(Modifier modifier, Function2 topBarContent, Function2 bottomBarContent, Function3 bodyContent, Function2 leadingContent, Function2 trailingContent, Function2 supportingContent, Function2 overlayContent, boolean enabled, float elevation, Function2 headerContent, Function2 footerContent, PaddingValues contentPadding, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.topBarContent = topBarContent;
        this.bottomBarContent = bottomBarContent;
        this.bodyContent = bodyContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.overlayContent = overlayContent;
        this.enabled = enabled;
        this.elevation = elevation;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts assume the caller passes a Composer and an Integer; any other type throws
        // ClassCastException before layoutContent runs.
        return Layouts.layoutContent(this.modifier, this.topBarContent, this.bottomBarContent, this.bodyContent, this.leadingContent, this.trailingContent, this.supportingContent, this.overlayContent, this.enabled, this.elevation, this.headerContent, this.footerContent, this.contentPadding, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
