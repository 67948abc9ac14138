/*
 * Draws a single licence entry: the licence name as a heading, then two tappable rows. One row
 * pairs the artifact id with its source URL and the other pairs the licence name with its licence
 * URL. Tapping a row hands that row's URL to the composition's UriHandler.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token.Color
import com.netflix.hawkins.consumer.tokens.Token.Style
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as colorFor

@Composable
internal fun LicenseItem(license: License) {
    // Spans the full width, with 8dp between the heading and each link row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = Style.H5
        )

        // The label and URL are paired by position: artifactId goes with sourceUrl, and
        // licenseName goes with licenseUrl.
        LicenseLink(license.artifactId, license.sourceUrl)
        LicenseLink(license.licenseName, license.licenseUrl)
    }
}

@Composable
private fun LicenseLink(
    text: String,
    url: String
) {
    val uriHandler = LocalUriHandler.current

    // Modifier order sets the layout. The first 12dp padding is a margin outside both the tap area
    // and the surface colour. clickable wraps the background, so its ripple draws over the
    // surface. The inner padding of 12dp by 8dp keeps the text off the surface edges.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clickable { uriHandler.openUri(url) }
            .background(colorFor(Color.Surface))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // weight(1f) gives this column all the width left after the arrow, so long URLs wrap
        // instead of pushing the arrow off the row.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = text,
                color = Color.N0,
                style = Style.Semibold,
            )

            Text(
                text = url,
                color = Color.N8,
                style = Style.Medium,
            )
        }

        // This is decorative with a null description because the row's texts already say what a
        // tap opens.
        Icon(
            icon = HawkinsIcon.ArrowRight,
            contentDescription = null,
            color = Color.N0
        )
    }
}
