/*
 * Draws a labelled checkbox coloured from design tokens for one theme, by default the
 * composition's theme. The row holds the toggle and its checkbox role, so a tap on the box or the
 * label calls onCheckedChange once with the new value. The label turns to the disabled colour when
 * enabled is false.
 */
package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import androidx.compose.ui.graphics.Color as ComposeColor

/** The text beside a checkbox. */
data class CheckboxLabel(val text: String)

/**
 * Reads the token's colour for theme; getValue throws when the token has no entry for that theme.
 */
private fun DesignToken.ColorToken.on(theme: Theme): ComposeColor =
    values.getValue(theme).let { ComposeColor(it.red, it.green, it.blue, it.alpha) }

/** A checkbox with its [label]; the whole row toggles it. */
@Composable
fun HawkinsCheckbox(
    checked: Boolean,
    label: CheckboxLabel,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    theme: Theme = LocalTheme.current,
) {
    // toggleable hands onCheckedChange the opposite of checked, and taps do nothing while enabled
    // is false.
    Row(
        modifier = modifier.toggleable(checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null onCheckedChange the box only displays its state and takes no taps of its
        // own, so the row's toggle is the only handler.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = DesignToken.ColorToken.CheckboxSurfaceSelected.on(theme),
                uncheckedColor = DesignToken.ColorToken.CheckboxBorder.on(theme),
                checkmarkColor = DesignToken.ColorToken.CheckboxForeground.on(theme),
                disabledCheckedColor = DesignToken.ColorToken.CheckboxSurfaceSelectedDisabled.on(theme),
                disabledUncheckedColor = DesignToken.ColorToken.CheckboxBorderDisabled.on(theme),
            ),
        )
        HawkinsText(
            label.text,
            color = if (enabled) Token.Color.TextPrimary else Token.Color.ForegroundDisabled,
            theme = theme,
            style = Token.Typography.checkbox_text_label,
        )
    }
}
