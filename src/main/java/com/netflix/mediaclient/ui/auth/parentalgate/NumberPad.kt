/*
 * Draws a numeric keypad of digits 1 to 9, a 0 key and a delete key, and builds a digit string
 * from the presses. Each digit press appends to a string held in composition state, and the delete
 * key drops its last character. After every change the whole current string goes to onValueChange,
 * and a controller's reset events clear it the same way. The caller supplies focus requesters for
 * the top-left key, the delete key and the targets above and below, so the pad can sit inside a
 * longer directional-focus chain. Keys are drawn through NumberPadKey and NumberPadButton, which
 * share numberPadKeySize.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.nfgsdk.R
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the keypad and reports the entered digits. The string lives only here, so a caller learns
 * it solely through onValueChange and can clear it only through controller. No length limit is
 * applied, so a caller that needs a fixed-length code must check the reported string itself. The
 * default controller is created inside remember, so when none is passed in, nothing outside can
 * trigger a reset.
 */
@Composable
fun NumberPad(
    topLeftFocus: FocusRequester,
    backButtonFocus: FocusRequester,
    focusAbove: FocusRequester,
    focusBelow: FocusRequester,
    modifier: Modifier = Modifier,
    controller: NumberPadClearController = remember { NumberPadClearController() },
    onValueChange: (String) -> Unit
) {
    // Starts empty on first composition and survives recomposition; it is lost if the pad leaves
    // composition.
    var value by remember { mutableStateOf("") }
    // remember keeps the requester passed on the first composition, so a different topLeftFocus
    // passed later is not attached to key 1; the same holds for backButtonFocus below.
    val key1Focus = remember { topLeftFocus }
    // These internal requesters only wire movement between neighbouring keys inside the pad. They
    // must be remembered so every recomposition keeps the same instances that the focusProperties
    // blocks point at.
    val key2Focus = remember { FocusRequester() }
    val key3Focus = remember { FocusRequester() }
    val key4Focus = remember { FocusRequester() }
    val key5Focus = remember { FocusRequester() }
    val key6Focus = remember { FocusRequester() }
    val key7Focus = remember { FocusRequester() }
    val key8Focus = remember { FocusRequester() }
    val key9Focus = remember { FocusRequester() }
    val key0Focus = remember { FocusRequester() }
    val backKeyFocus = remember { backButtonFocus }

    // Keyed on controller, so passing a different controller cancels this collector and starts one
    // on the new controller's resetEvent flow.
    LaunchedEffect(controller) {
        controller.resetEvent.collectLatest {
            // Clearing first and then reporting means the caller sees "" after a reset, just as
            // after deleting every digit.
            value = ""
            onValueChange(value)
        }
    }

    // Matches the 12dp vertical gap of the inner column, so horizontal and vertical spacing
    // between keys are equal.
    val keySpacing = remember { 12.dp }

    // Keys form a 3x4 grid; focus moves explicitly between neighbouring keys.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Layout direction is forced to left-to-right above this column. In a right-to-left locale
        // the digits therefore still read 1, 2, 3 from the left, and the left/right focus links
        // below point at the keys the user actually sees on that side.
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // IntrinsicSize.Min makes this column as wide as its widest row. Each row fills that
            // width with SpaceBetween, so all four rows line up in the same three columns.
            Column(
                modifier = Modifier
                    .testTag("number_pad")
                    .width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    NumberPadKey(
                        "1",
                        Modifier
                            .focusRequester(key1Focus)
                            .focusProperties {
                                // Every key in the top row moves up to the caller's focusAbove
                                // target, leaving the pad.
                                up = focusAbove
                                right = key2Focus
                                down = key4Focus
                            }
                    ) {
                        value += "1"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "2",
                        Modifier
                            .focusRequester(key2Focus)
                            .focusProperties {
                                up = focusAbove
                                left = key1Focus
                                right = key3Focus
                                down = key5Focus
                            }
                    ) {
                        value += "2"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "3",
                        Modifier
                            .focusRequester(key3Focus)
                            .focusProperties {
                                up = focusAbove
                                left = key2Focus
                                // No right link is set on the rightmost keys and no left link on
                                // the leftmost ones, so those presses fall back to the framework's
                                // default focus search.
                                down = key6Focus
                            }
                    ) {
                        value += "3"
                        onValueChange(value)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    NumberPadKey(
                        "4",
                        Modifier
                            .focusRequester(key4Focus)
                            .focusProperties {
                                up = key1Focus
                                right = key5Focus
                                down = key7Focus
                            }
                    ) {
                        value += "4"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "5",
                        Modifier
                            .focusRequester(key5Focus)
                            .focusProperties {
                                up = key2Focus
                                left = key4Focus
                                right = key6Focus
                                down = key8Focus
                            }
                    ) {
                        value += "5"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "6",
                        Modifier
                            .focusRequester(key6Focus)
                            .focusProperties {
                                up = key3Focus
                                left = key5Focus
                                down = key9Focus
                            }
                    ) {
                        value += "6"
                        onValueChange(value)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    NumberPadKey(
                        "7",
                        Modifier
                            .focusRequester(key7Focus)
                            .focusProperties {
                                up = key4Focus
                                right = key8Focus
                                // The slot under 7 is an empty spacer, so down from 7 goes to 0,
                                // the nearest key in the bottom row; likewise down from 9 goes to
                                // the delete key.
                                down = key0Focus
                            }
                    ) {
                        value += "7"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "8",
                        Modifier
                            .focusRequester(key8Focus)
                            .focusProperties {
                                up = key5Focus
                                left = key7Focus
                                right = key9Focus
                                down = key0Focus
                            }
                    ) {
                        value += "8"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "9",
                        Modifier
                            .focusRequester(key9Focus)
                            .focusProperties {
                                up = key6Focus
                                left = key8Focus
                                down = backKeyFocus
                            }
                    ) {
                        value += "9"
                        onValueChange(value)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A spacer of exactly one key's size fills the left slot, keeping 0 under 8
                    // and the delete key under 9.
                    Spacer(Modifier.size(numberPadKeySize()))
                    Spacer(Modifier.width(keySpacing))
                    NumberPadKey(
                        "0",
                        Modifier
                            .wrapContentSize()
                            .focusRequester(key0Focus)
                            .focusProperties {
                                up = key8Focus
                                // Left from 0 skips the empty slot and returns to 7, the key above
                                // that slot.
                                left = key7Focus
                                right = backKeyFocus
                                // Both 0 and the delete key move down to focusBelow, the caller's
                                // exit from the bottom of the pad.
                                down = focusBelow
                            }
                    ) {
                        value += "0"
                        onValueChange(value)
                    }
                    Spacer(Modifier.width(keySpacing))
                    // Delete key: dropLast(1) removes the last digit. On an empty string it leaves
                    // "" and still calls onValueChange. It takes the same size as the digit keys
                    // so it fits the grid column.
                    HawkinsIconButton(
                        type = HawkinsButtonType.Tertiary,
                        contentDescription = stringResource(R.string.player_gate_number_pad_back),
                        icon = HawkinsIcon.Back,
                        modifier = Modifier
                            .size(numberPadKeySize())
                            .focusRequester(backKeyFocus)
                            .focusProperties {
                                up = key9Focus
                                left = key0Focus
                                down = focusBelow
                            },
                        size = HawkinsButtonSize.Large,
                        onClick = {
                            value = value.dropLast(1)
                            onValueChange(value)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one digit key as a secondary, large circular button. The label serves as both its text and
 * its accessibility description, and its test tag is built from it, e.g. "number_pad_button_5".
 */
@Composable
private fun NumberPadKey(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier, with numberPadKeySize, comes before the size NumberPadButton adds. An
    // outer fixed size constrains later ones, so keys take numberPadKeySize rather than the 48dp
    // of HawkinsButtonSize.Large.
    NumberPadButton(
        HawkinsButtonType.Secondary,
        onClick,
        label,
        label,
        modifier
            .size(numberPadKeySize())
            .testTag("number_pad_button_$label"),
        size = HawkinsButtonSize.Large
    )
}

/**
 * Builds a circular Material 3 button styled from theme tokens: type picks the colors, ripple and
 * border, size picks a fallback diameter, and the label is drawn with HawkinsText.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NumberPadButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    typography: HawkinsTokens.Typography = HawkinsTokens.Typography.ButtonLabel,
    theme: Theme = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true
) {
    // Declared without values and set in each branch. Kotlin accepts this only because the when
    // covers every HawkinsButtonType, so a new type fails to compile until a branch is added.
    val colors: ButtonColors
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(HawkinsTokens.Color.ButtonPrimaryBackground, theme),
                contentColor = resolveColor(HawkinsTokens.Color.ButtonPrimaryForeground, theme),
                disabledContainerColor = resolveColor(HawkinsTokens.Color.ButtonPrimaryBackgroundDisabled, theme),
                disabledContentColor = resolveColor(HawkinsTokens.Color.ButtonPrimaryForegroundDisabled, theme)
            )
            ripple = HawkinsRipple(theme, HawkinsTokens.Color.ButtonPrimaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(HawkinsTokens.Color.ButtonSecondaryBackground, theme),
                contentColor = resolveColor(HawkinsTokens.Color.ButtonSecondaryForeground, theme),
                disabledContainerColor = resolveColor(HawkinsTokens.Color.ButtonSecondaryBackgroundDisabled, theme),
                disabledContentColor = resolveColor(HawkinsTokens.Color.ButtonSecondaryForegroundDisabled, theme)
            )
            ripple = HawkinsRipple(theme, HawkinsTokens.Color.ButtonSecondaryRipple)
        }
        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(HawkinsTokens.Color.ButtonTertiaryBackground, theme),
                contentColor = resolveColor(HawkinsTokens.Color.ButtonTertiaryForeground, theme),
                disabledContainerColor = resolveColor(HawkinsTokens.Color.ButtonTertiaryBackground, theme),
                disabledContentColor = resolveColor(HawkinsTokens.Color.ButtonTertiaryForegroundDisabled, theme)
            )
            ripple = HawkinsRipple(theme, HawkinsTokens.Color.ButtonTertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(HawkinsTokens.Color.ButtonSupplementalBackground, theme),
                contentColor = resolveColor(HawkinsTokens.Color.ButtonSupplementalForeground, theme),
                disabledContainerColor = resolveColor(HawkinsTokens.Color.ButtonSupplementalBackgroundDisabled, theme),
                disabledContentColor = resolveColor(HawkinsTokens.Color.ButtonSupplementalForegroundDisabled, theme)
            )
            ripple = HawkinsRipple(theme, HawkinsTokens.Color.ButtonSupplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(HawkinsTokens.Color.ButtonBrandBackground, theme),
                contentColor = resolveColor(HawkinsTokens.Color.ButtonSupplementalForeground, theme),
                disabledContainerColor = resolveColor(HawkinsTokens.Color.ButtonBrandBackgroundDisabled, theme),
                disabledContentColor = resolveColor(HawkinsTokens.Color.ButtonBrandForegroundDisabled, theme)
            )
            ripple = HawkinsRipple(theme, HawkinsTokens.Color.ButtonBrandRipple)
        }
    }

    // Applied after the caller's modifier, so it sets the diameter only when that modifier carries
    // no size of its own.
    val buttonSize = when (size) {
        HawkinsButtonSize.Small -> 32.dp
        HawkinsButtonSize.Standard -> 40.dp
        HawkinsButtonSize.Large -> 48.dp
    }

    // The ripple chosen above reaches the Button through LocalRippleConfiguration, which Material
    // 3 reads for its press indication.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(ripple)) {
        // contentDescription is set in semantics so screen readers announce it; for digit keys it
        // equals the digit.
        val semanticsModifier = modifier.size(buttonSize).semantics {
            this.contentDescription = contentDescription
        }
        // Zero padding keeps Material's default content padding from taking space from the label
        // inside the small circle.
        val contentPadding = PaddingValues()
        val shape = CircleShape
        // Pairing type with enabled lets one when pick both the border token and its disabled
        // form. Only Supplemental and Brand get a 1dp border; every other type gets none.
        val border = when (type to enabled) {
            HawkinsButtonType.Supplemental to true ->
                BorderStroke(1.dp, resolveColor(HawkinsTokens.Color.ButtonSupplementalBorder, theme))
            HawkinsButtonType.Supplemental to false ->
                BorderStroke(1.dp, resolveColor(HawkinsTokens.Color.ButtonSupplementalBorderDisabled, theme))
            HawkinsButtonType.Brand to true ->
                BorderStroke(1.dp, resolveColor(HawkinsTokens.Color.ButtonBrandBorder, theme))
            HawkinsButtonType.Brand to false ->
                BorderStroke(1.dp, resolveColor(HawkinsTokens.Color.ButtonBrandBorderDisabled, theme))
            else -> null
        }

        // elevation = null draws the button flat, with no shadow.
        Button(
            onClick = onClick,
            modifier = semanticsModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = contentPadding
        ) {
            HawkinsText(text, style = typography)
        }
    }
}

// Key size grows with the font scale, from 60dp at 1x up to 80dp at 1.5x and above.
@Composable
private fun numberPadKeySize(): Dp {
    val fontScale = LocalDensity.current.fontScale
    // Worked values: fontScale 1.25 gives 0.25/0.5 = 0.5, so 60 + 10 = 70dp. A scale of 2.0 is
    // capped by min at 1, giving 80dp. A scale of 0.85 gives 60 − 6 = 54dp, which coerceIn raises
    // to 60dp.
    return (60.dp + 20.dp * min(1.0f, (fontScale - 1.0f) / 0.5f)).coerceIn(60.dp, 80.dp)
}
