/*
 * Stores sixteen app bar values, among them three longs, two floats, three Function2 slots and
 * three ints. On each invoke it passes them to CustomAppBarKt.appBarLayoutRecompose together with
 * the caller's Composer and int. No computation happens here, so every value reaches the target
 * exactly as it was captured.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class CustomAppBarActionsLambda implements Function2 {
    public final float heightPx;
    /**
     * The three long values sit side by side and share a type, so their order in the constructor
     * and in the call must match. A swap still compiles but passes one value where another is
     * expected.
     */
    public final long navigationIconContentColor;
    public final long titleContentColor;
    public final long actionIconContentColor;
    /**
     * title, navigationIcon and actions are Function2 objects held by reference and passed through
     * without being called here.
     */
    public final Function2 title;
    public final TextStyle titleTextStyle;
    public final float titleAlpha;
    public final Arrangement.l_2 titleArrangement;
    public final int titleBottomPadding;
    public final boolean hideTitleSemantics;
    public final Function2 navigationIcon;
    public final Modifier modifier;
    public final Function2 actions;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public CustomAppBarActionsLambda(float heightPx, long navigationIconContentColor, long titleContentColor, long actionIconContentColor, Function2 title, TextStyle titleTextStyle, float titleAlpha, Arrangement.l_2 titleArrangement, int titleBottomPadding, boolean hideTitleSemantics, Function2 navigationIcon, Modifier modifier, Function2 actions, int changed, int changedHigh, int defaults) {
        this.heightPx = heightPx;
        this.navigationIconContentColor = navigationIconContentColor;
        this.titleContentColor = titleContentColor;
        this.actionIconContentColor = actionIconContentColor;
        this.title = title;
        this.titleTextStyle = titleTextStyle;
        this.titleAlpha = titleAlpha;
        this.titleArrangement = titleArrangement;
        this.titleBottomPadding = titleBottomPadding;
        this.hideTitleSemantics = hideTitleSemantics;
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.actions = actions;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * changed, changedHigh and defaults are forwarded before the caller's int. A null changedValue
     * fails with NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return CustomAppBarKt.appBarLayoutRecompose(this.heightPx, this.navigationIconContentColor, this.titleContentColor, this.actionIconContentColor, this.title, this.titleTextStyle, this.titleAlpha, this.titleArrangement, this.titleBottomPadding, this.hideTitleSemantics, this.navigationIcon, this.modifier, this.actions, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
