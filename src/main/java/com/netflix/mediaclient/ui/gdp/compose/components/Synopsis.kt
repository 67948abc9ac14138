/*
 * Lays out a top-aligned column that fills the available height with 12dp side padding, showing an
 * optional title above the body text using Hawkins typography tokens.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token

/**
 * A synopsis composable that displays a [title] and [body]. The title is left out when blank.
 */
@Composable
fun Synopsis(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A whitespace-only title such as "  " counts as blank, so it drops both the title and its
        // 8dp spacer and leaves the body at the top.
        if (title.isNotBlank()) {
            HawkinsText(
                text = title,
                style = Token.Typography.Title
            )

            // The spacer sits inside the branch, so the gap appears only when a title is drawn.
            Spacer(modifier = Modifier.height(8.dp))
        }

        HawkinsText(
            text = body,
            style = Token.Typography.Body
        )
    }
}
