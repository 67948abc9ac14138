/*
 * Shows the generic social error text, centred at full width with vertical padding in the
 * secondary colour, where a sheet's player content would go.
 */
package com.netflix.games.social.ui.components.relationship

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/** Stands in a sheet for a player that could not be read. */
@Composable
fun RelationshipPlaceholder() {
    // The text takes no parameters, so every failed player reads the same message.
    HawkinsText(
        stringResource(R.string.social_error_generic),
        Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = Token.Color.TextSecondary,
        textAlign = TextAlign.Center,
    )
}
