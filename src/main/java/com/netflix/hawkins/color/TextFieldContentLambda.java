/*
 * Freezes every argument of one text field call: the text style, the current string value, the
 * slot callbacks, the boolean states, the interaction source, padding, colors, the shape provider
 * and three changed-flag ints. invoke forwards them all in declaration order to
 * TextFields.textFieldContent and adds the composer and changed value. Re-running it therefore
 * rebuilds the field from the same captured state, not from newer values.
 */
package com.netflix.hawkins.color;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.b_2;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs the text field content with its captured arguments.
public final class TextFieldContentLambda implements Function2 {
    public final TextFieldStyle textStyleHolder;
    /**
     * A snapshot of the text taken at construction; the field is final, so edits reported through
     * onValueChange never reach it, and a later run still uses this string.
     */
    public final String value;
    public final Function2 onValueChange;
    public final b_2 visualTransformation;
    public final Function2 labelContent;
    public final Function2 placeholderContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 prefixContent;
    public final Function2 suffixContent;
    public final Function2 supportingContent;
    /**
     * singleLine, enabled and isError are fixed at construction like every other field, so a
     * different state needs a new instance.
     */
    public final boolean singleLine;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final PaddingValues contentPadding;
    /**
     * The same TextFieldColors type that SliderContentLambda captures as its colorsHolder.
     */
    public final TextFieldColors colorsHolder;
    public final Function2 shapeProvider;
    /**
     * Three changed-flag ints are kept here, one more than the layout and scaffold lambdas, and
     * they reach textFieldContent in the order changedFlags, changedFlags1, changedFlags2.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public TextFieldContentLambda(TextFieldStyle textStyleHolder, String value, Function2 onValueChange, b_2 visualTransformation, Function2 labelContent, Function2 placeholderContent, Function2 leadingContent, Function2 trailingContent, Function2 prefixContent, Function2 suffixContent, Function2 supportingContent, boolean singleLine, boolean enabled, boolean isError, InteractionSource interactionSource, PaddingValues contentPadding, TextFieldColors colorsHolder, Function2 shapeProvider, int changedFlags, int changedFlags1, int changedFlags2) {
        this.textStyleHolder = textStyleHolder;
        this.value = value;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.labelContent = labelContent;
        this.placeholderContent = placeholderContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.supportingContent = supportingContent;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.colorsHolder = colorsHolder;
        this.shapeProvider = shapeProvider;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A non-Composer or non-Integer argument makes these casts throw ClassCastException.
        return TextFields.textFieldContent(this.textStyleHolder, this.value, this.onValueChange, this.visualTransformation, this.labelContent, this.placeholderContent, this.leadingContent, this.trailingContent, this.prefixContent, this.suffixContent, this.supportingContent, this.singleLine, this.enabled, this.isError, this.interactionSource, this.contentPadding, this.colorsHolder, this.shapeProvider, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) composer, (Integer) changed);
    }
}
