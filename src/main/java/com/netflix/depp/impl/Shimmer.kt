/*
 * Draws shimmer loading placeholders: rounded, bordered boxes filled with the shimmer brush, each
 * followed by 32 dp of space. ShimmerColumn puts a half-width placeholder, one body line tall,
 * above content supplied by the caller. ShimmerPlaceholder draws a full-width block of fixed
 * height. A modifier passed in applies to the placeholder box, not to the outer column.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun ShimmerColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Padding comes before clip and border, so the 4 dp top and 6 dp bottom gaps sit outside the
    // rounded outline, and the box takes half of the available width.
    Box(
        modifier = modifier
            .padding(top = 4.dp, bottom = 6.dp)
            .fillMaxWidth(0.5f)
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, resolveColor(Token.Color.Border), RoundedCornerShape(6.dp))
            .shimmerBrush(),
    ) {
        // Empty text so the placeholder takes the height of one body line
        HawkinsText(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            style = Token.Typography.Body,
        )
    }

    // Caller content sits below the placeholder in the same top-aligned column.
    content()

    // The 32 dp spacer separates this block from whatever follows it.
    Spacer(modifier = Modifier.height(32.dp))
}

@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Height is set before the bottom padding, so the 12 dp gap falls inside the 120 dp and leaves
    // a 108 dp shimmering outline.
    Box(
        modifier = modifier
            .height(120.dp)
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, resolveColor(Token.Color.Border), RoundedCornerShape(6.dp))
            .shimmerBrush(),
    )
    Spacer(modifier = Modifier.height(32.dp))
}
