/*
 * Holds ten values for NumberPadKt.NumberPadKey and forwards them when invoked as a Function2,
 * adding the Composer and int supplied per call. Each stored value is final, so every call passes
 * the same captured inputs.
 */
package com.netflix.mediaclient.ui.auth.parentalgate;

import androidx.compose.material3.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType;
import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.putMetric;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NumberPadLambda implements Function2 {
    public final Modifier modifier;
    public final float spacing;
    public final String label;
    public final HawkinsButtonType buttonType;
    public final boolean enabled;
    public final Theme theme;
    public final Function0 onClick;
    public final i_2 colors;
    public final String contentDescription;
    public final putMetric.set metric;

    /**
     * Because every field is final, a different label, enabled flag or click handler needs a new
     * instance.
     */
    public NumberPadLambda (Modifier modifier, float spacing, String label, HawkinsButtonType buttonType, boolean enabled, Theme theme, Function0 onClick, i_2 colors, String contentDescription, putMetric.set metric) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.label = label;
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.theme = theme;
        this.onClick = onClick;
        this.colors = colors;
        this.contentDescription = contentDescription;
        this.metric = metric;
    }

    /**
     * Both arguments are cast without checks. A non-Composer first argument throws
     * ClassCastException, and a null second argument throws NullPointerException when unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return NumberPadKt.NumberPadKey(this.modifier, this.spacing, this.label, this.buttonType, this.enabled, this.theme, this.onClick, this.colors, this.contentDescription, this.metric, (Composer) obj, ((Integer) obj2).intValue());
    }
}
