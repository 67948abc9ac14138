/*
 * Captures sixteen values: two title slots, a navigation icon, a Function3 actions slot, insets,
 * colours, two heights, a scroll behaviour and three ints. On each invoke it replays them into
 * CustomAppBarKt.customTopAppBarRecompose with the caller's Composer and int. Nothing is computed
 * or checked; the holder only keeps one fixed argument order.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomAppBarTitleLambda implements Function2 {
    public final Function2 title;
    public final TextStyle titleTextStyle;
    /**
     * titleBottomPadding, maxHeight and pinnedHeight are all floats, so mixing up their positions
     * compiles yet silently swaps measurements. For example, maxHeight 152 and pinnedHeight 64
     * exchanged would reach the target as 64 and 152.
     */
    public final float titleBottomPadding;
    public final Function2 smallTitle;
    public final TextStyle smallTitleTextStyle;
    public final Function2 navigationIcon;
    /**
     * actions is a Function3 while the other slots are Function2, so putting it in their place is
     * a compile error.
     */
    public final Function3 actions;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final float maxHeight;
    public final float pinnedHeight;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Modifier modifier;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public CustomAppBarTitleLambda(Function2 title, TextStyle titleTextStyle, float titleBottomPadding, Function2 smallTitle, TextStyle smallTitleTextStyle, Function2 navigationIcon, Function3 actions, WindowInsets windowInsets, TopAppBarColors colors, float maxHeight, float pinnedHeight, TopAppBarScrollBehavior scrollBehavior, Modifier modifier, int changed, int changedHigh, int defaults) {
        this.title = title;
        this.titleTextStyle = titleTextStyle;
        this.titleBottomPadding = titleBottomPadding;
        this.smallTitle = smallTitle;
        this.smallTitleTextStyle = smallTitleTextStyle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.maxHeight = maxHeight;
        this.pinnedHeight = pinnedHeight;
        this.scrollBehavior = scrollBehavior;
        this.modifier = modifier;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * Unboxes changedValue, so a null or non-Integer value throws before the target runs.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return CustomAppBarKt.customTopAppBarRecompose(this.title, this.titleTextStyle, this.titleBottomPadding, this.smallTitle, this.smallTitleTextStyle, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.maxHeight, this.pinnedHeight, this.scrollBehavior, this.modifier, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
