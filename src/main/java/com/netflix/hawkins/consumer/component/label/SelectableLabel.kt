/*
 * Draws a pill-shaped chip that can be selected, built on Material's OutlinedButton. The selection
 * state picks the container and label colour tokens, decides whether a border is drawn, and is
 * reported to accessibility services through semantics. [ChipSize] sets the minimum height and the
 * padding, and picks between the small and the standard chip text style.
 */
package com.netflix.hawkins.consumer.component.label

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.chip.BorderStyle
import com.netflix.hawkins.consumer.component.chip.ChipSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * A chip that shows [title] and can be selected (as the tabs of a pager are): filled in the
 * foreground colour while selected, outlined or not by [borderStyle] otherwise.
 */
@Composable
fun SelectableLabel(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    borderStyle: BorderStyle = BorderStyle.Border,
    size: ChipSize = ChipSize.Standard,
) {
    // Unselected chips have a transparent container, so the optional border is the only outline an
    // unselected chip has.
    val container = if (isSelected) Token.Color.ChipSelected else Token.Color.Transparent
    // The label token changes together with the container token, so the label stays readable on
    // the filled selected background.
    val content = if (isSelected) Token.Color.ChipContentSelected else Token.Color.ChipContent
    // A RoundedCornerShape of 50 percent gives fully round ends at any height. The border is drawn
    // only when the chip is unselected and borderStyle is Border; in every other case it is null.
    // Horizontal padding comes from size.iconPadding and vertical padding from size.padding.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.size.dp).semantics { selected = isSelected },
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = resolveColor(container)),
        border = if (borderStyle == BorderStyle.Border && !isSelected) BorderStroke(1.dp, resolveColor(Token.Color.ChipBorder)) else null,
        contentPadding = PaddingValues(horizontal = size.iconPadding.dp, vertical = size.padding.dp),
    ) {
        // maxLines = 1 keeps the chip to a single text line. ChipSize.Small uses chip_text_small,
        // and every other size uses chip_text.
        HawkinsText(
            title,
            color = content,
            style = if (size == ChipSize.Small) Token.Typography.chip_text_small else Token.Typography.chip_text,
            maxLines = 1,
        )
    }
}
