/*
 * Draws a fixed-length numeric PIN entry as a row of cells over an invisible Compose text field,
 * with an optional label and validation message centred below. Typed text is filtered to digits
 * and cut to pinLength, then stored in remembered state and reported through onValueChange, while
 * the cells themselves are drawn from initialValue. An effect resets the field to initialValue
 * whenever the two differ, so the caller must pass each reported value back as initialValue for an
 * edit to stay. The validation variant picks the colour tokens for the message and cells, and
 * isError picks the cell content colour.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.renderPinCellEntry
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme

/**
 * Composes one PIN entry, and onDone runs from the keyboard's Done action; with the default
 * pinLength of 4, four cells are drawn.
 */
@Composable
fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    pinLength: Int = 4,
    initialValue: String = "",
    size: HawkinsInputPinCodeSize? = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.None,
    label: String? = null,
    isError: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current
) {
    // Only the first value colours the validation message; the second and third go to every cell.
    // Error and Warning use one colour for both cell slots, and only a valid entry differs.
    val (colorScheme, labelTextStyle, errorTextStyle) = when (validation) {
        // None shares the Success tokens, so an entry with no validation is coloured as valid.
        HawkinsInputPinCodeValidation.None, is HawkinsInputPinCodeValidation.Success -> Triple(
            HawkinsTokens.Color.ValidMessage,
            HawkinsTokens.Color.ValidCell,
            HawkinsTokens.Color.ValidCellActive
        )
        is HawkinsInputPinCodeValidation.Error -> Triple(
            HawkinsTokens.Color.ErrorMessage,
            HawkinsTokens.Color.ErrorCell,
            HawkinsTokens.Color.ErrorCell
        )
        is HawkinsInputPinCodeValidation.Warning -> Triple(
            HawkinsTokens.Color.WarningMessage,
            HawkinsTokens.Color.WarningCell,
            HawkinsTokens.Color.WarningCell
        )
    }

    // This is the cell content colour handed to every cell: the full CellContent token while
    // isError is true, and the muted token otherwise.
    val forceErrorState = if (isError) {
        HawkinsTokens.Color.CellContent
    } else {
        HawkinsTokens.Color.CellContentMuted
    }

    // The cursor starts after the last character, so typing appends, and remember keeps this state
    // across recompositions.
    val pinState = remember { mutableStateOf(TextFieldValue(initialValue, TextRange(initialValue.length))) }
    val value = pinState.value.text

    // Resync the field when the value passed in differs from what is being edited
    LaunchedEffect(value, initialValue) {
        // The effect also runs after each text change, so a value reported through onValueChange
        // but not passed back as initialValue is replaced on the next pass.
        if (pinState.value.text != initialValue) {
            pinState.value = TextFieldValue(initialValue, TextRange(initialValue.length))
        }
    }

    Column {
        // Forcing left-to-right keeps cell 0 on the left in right-to-left locales, which matches
        // the order the digits are typed in.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            BasicTextField(
                value = pinState.value,
                onValueChange = { newValue ->
                    var filtered = newValue
                    // Drop non-digit characters and cap the length at pinLength
                    if (!TextUtils.isDigitsOnly(filtered.text) || filtered.text.length > pinLength) {
                        // For example, with pinLength 4, pasting "12a345" fails the digit check,
                        // filters to "12345" and is cut to "1234".
                        filtered = filtered.copy(text = filtered.text.filter { it.isDigit() }.take(pinLength))
                    }
                    if (pinState.value.text != filtered.text) {
                        pinState.value = filtered
                        onValueChange(pinState.value.text)
                    }
                },
                modifier = modifier.align(Alignment.CenterHorizontally),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
                // The cells replace the inner text field, which is never drawn
                decorationBox = { _ ->
                    Row {
                        var i = 0
                        while (i < pinLength) {
                            // Each cell gets its index and initialValue, so it shows the caller's
                            // value rather than the edited state. Cells count as focused only once
                            // initialValue fills all pinLength places.
                            renderPinCellEntry(
                                forceErrorState,
                                labelTextStyle,
                                errorTextStyle,
                                i,
                                initialValue,
                                size,
                                isEnabled = true,
                                isFocused = initialValue.length == pinLength,
                                theme = theme
                            )
                            // Gaps go only between cells, so four cells get three 8 dp spacers.
                            if (i < pinLength - 1) {
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                            i++
                        }
                    }
                }
            )
        }

        // && binds tighter than ||, so this block shows when a label is set, or when isError is
        // true and the message is not blank. When a label is set, the message line below is drawn
        // even if it is blank.
        if (isError && !validation.message.isBlank() || label != null) {
            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                if (label != null) {
                    HawkinsText(
                        label,
                        Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                        HawkinsTokens.Color.LabelText,
                        theme,
                        HawkinsTokens.Typography.Body,
                        textAlign = TextAlign.Center
                    )
                }
                // colorScheme comes from the validation branch above, so this line takes the
                // message colour for None or Success, Error, or Warning.
                HawkinsText(
                    validation.message,
                    Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                    colorScheme,
                    theme,
                    HawkinsTokens.Typography.Body,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
