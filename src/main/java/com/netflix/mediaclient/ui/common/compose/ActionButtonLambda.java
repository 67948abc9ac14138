/*
 * Captures fourteen arguments for ActionButtonKt.invokeActionButton at construction and replays
 * them on each invoke, appending the Composer and int passed in. The last three stored ints,
 * changedFlags, extraChangedFlags and defaultFlags, are fixed per instance. The Integer given to
 * invoke can differ on every call.
 */
package com.netflix.mediaclient.ui.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final HawkinsButtonType buttonType;
    public final HawkinsButtonSize buttonSize;
    public final boolean enabled;
    public final boolean loading;
    public final boolean fullWidth;
    public final ActionButtonProperties properties;
    public final String label;
    public final Function0 onLongClick;
    /**
     * These three ints reach invokeActionButton in this order, just before the Composer. They
     * share one type, so swapping them in the constructor call compiles and silently passes wrong
     * values.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    public ActionButtonLambda (String text, Function0 onClick, Modifier modifier, HawkinsButtonType buttonType, HawkinsButtonSize buttonSize, boolean enabled, boolean loading, boolean fullWidth, ActionButtonProperties properties, String label, Function0 onLongClick, int changedFlags, int extraChangedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.buttonType = buttonType;
        this.buttonSize = buttonSize;
        this.enabled = enabled;
        this.loading = loading;
        this.fullWidth = fullWidth;
        this.properties = properties;
        this.label = label;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts the first argument to Composer and unboxes the second from Integer. A wrong type or a
     * null Integer throws before invokeActionButton runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ActionButtonKt.invokeActionButton(this.text, this.onClick, this.modifier, this.buttonType, this.buttonSize, this.enabled, this.loading, this.fullWidth, this.properties, this.label, this.onLongClick, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
