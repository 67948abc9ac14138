/*
 * Shows one line of subdued body text that lists the given mode names. The names are joined with a
 * localized separator and placed into the modes string template. The line has an 8 dp spacer above
 * and below it. A null list renders nothing at all, spacers included. An empty list still renders
 * the row, with an empty string put into the template.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText as ColoredHawkinsText
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.util.text.StringTemplate
import com.netflix.nfgsdk.R

@Composable
fun Modes(modes: List<String>?, modifier: Modifier = Modifier) {
    if (modes != null) {
        // The spacers sit outside the Row, so the caller's modifier shapes only the Row and not
        // the gaps around it.
        Spacer(modifier = Modifier.size(8.dp))
        // The caller's modifier is applied before fillMaxWidth and the 12 dp horizontal padding.
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Fills the "modes" placeholder of the label with the joined mode names.
            ColoredHawkinsText(
                text = StringTemplate.from(stringResource(id = R.string.modes))
                    .put(
                        "modes",
                        modes.joinToString(separator = stringResource(id = R.string.gdp_multiple_values_separator))
                    )
                    .format(),
                color = resolveColor(HawkinsTokens.Color.Subdued),
                modifier = Modifier.fillMaxWidth(),
                style = HawkinsTokens.Typography.Body
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
    }
}
