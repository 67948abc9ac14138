/*
 * Shows an editable, bordered text area by passing the caller's text, callbacks, slots and
 * keyboard settings straight to Material 3's OutlinedTextField, adding only a rounded shape and a
 * Material colour set built from the given HawkinsInputColors. The caller owns the text: value is
 * what is drawn, and each edit comes back through onValueChange, so the field shows the new text
 * only once the caller passes it back in as value. The maxLines default depends on singleLine:
 * true gives 1, false gives Int.MAX_VALUE, so multi-line fields grow without a cap unless the
 * caller sets one.
 */
package com.netflix.hawkins.textfield.base

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.component.input.InputDimensions
import com.netflix.hawkins.consumer.component.input.InputVariant
import com.netflix.hawkins.textfield.colors.HawkinsInputColors

/**
 * A bordered text area on Material's outlined text field, with the corner radius of its input
 * [dimensions] ([variant] is the field's layout; the standard one is the only one there is).
 */
@Composable
fun BaseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    variant: InputVariant,
    dimensions: InputDimensions,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    colors: HawkinsInputColors,
) {
    // All four corners take the same radius, dimensions.token1. The colours are converted here,
    // during composition, because toTextFieldColors is itself composable and calls Material's
    // OutlinedTextFieldDefaults.colors.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(dimensions.token1),
        colors = colors.toTextFieldColors(),
    )
}
