/*
 * Binds the value, colors, enabled and error states, interaction source and thumb slot of a
 * slider, and runs Sliders.sliderContent with them when called with a modifier, composer and
 * changed value.
 */
package com.netflix.hawkins.color;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable callback that runs the slider content with its captured arguments.
public final class SliderContentLambda implements Function3 {
    public final float value;
    public final TextFieldColors colorsHolder;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final Function2 thumbContent;

    public SliderContentLambda(float value, TextFieldColors colorsHolder, boolean enabled, boolean isError, InteractionSource interactionSource, Function2 thumbContent) {
        this.value = value;
        this.colorsHolder = colorsHolder;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.thumbContent = thumbContent;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        // As a Function3 it takes the modifier per call rather than capturing it, so the same
        // instance can run with different modifiers; the modifier is cast together with the
        // composer and changed value.
        return Sliders.sliderContent(this.value, this.colorsHolder, this.enabled, this.isError, this.interactionSource, this.thumbContent, (Modifier) modifier, (Composer) composer, (Integer) changed);
    }
}
