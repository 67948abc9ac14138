/*
 * Shows a bordered input by passing the caller's text, callbacks, slots (including a leading icon)
 * and keyboard settings to Material 3's OutlinedTextField, with Material colours built from the
 * given HawkinsInputColors. The caller owns the text: value is what is drawn, and each edit
 * arrives through onValueChange, so nothing changes on screen until the caller passes the new
 * value back in. The corner radius is read from the Token.Dimension.InputBorderRadius token each
 * time the field composes, so every field built here shares one radius rather than taking it from
 * a parameter.
 */
package com.netflix.hawkins.textfield.outlined

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.EnabledState
import com.netflix.hawkins.consumer.component.input.PromotionStrategy
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.textfield.colors.HawkinsInputColors

/**
 * A bordered input on Material's outlined text field: the label rests in the field and rises into
 * the border once the field is focused or filled ([PromotionStrategy.Standard]), with the input
 * tokens' border radius.
 */
@Composable
fun HawkinsOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    promotionStrategy: PromotionStrategy,
    state: EnabledState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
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
    // The token's value() is taken as a count of dp; a value of 8, for example, gives 8.dp on all
    // four corners.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        leadingIcon = leadingIcon,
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
        shape = RoundedCornerShape(Token.Dimension.InputBorderRadius.value().dp),
        colors = colors.toTextFieldColors(),
    )
}
