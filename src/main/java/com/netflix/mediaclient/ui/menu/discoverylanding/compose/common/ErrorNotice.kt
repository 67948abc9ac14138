/*
 * Renders an error notice made of a loading-error title and a description, both taken from string
 * resources, in either a landscape or a portrait layout. The landscape form puts the two texts
 * side by side, and the portrait form stacks them. The two gradient functions wrap these layouts
 * in a box painted with a vertical gray-to-black gradient. They pass their padding values down to
 * the inner notice. Both layouts give their texts the same test tags, so a test can find either
 * layout by the same tags.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Title and description sit on one line, with the title first and an 8dp gap before the
 * description.
 */
@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
  Row(
      modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Top alignment overrides the row's CenterVertically for both texts, so the differently sized
    // title and description line up by their top edges.
    HawkinsText(
        stringResource(R.string.g2g_discovery_loading_error_title),
        Modifier.align(Alignment.Top).withTestTag("ErrorNotice_text"),
        style = Token.Typography.Title,
        color = Token.Color.Primary
    )
    Spacer(Modifier.width(8.dp))
    HawkinsText(
        stringResource(R.string.g2g_discovery_loading_error_description),
        Modifier.align(Alignment.Top).withTestTag("ErrorNotice_sync_text"),
        style = Token.Typography.Description,
        color = Token.Color.Secondary
    )
  }
}

@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier) {
  Column(
      modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    // CenterHorizontally overrides the column's Start alignment for the title only.
    HawkinsText(
        stringResource(R.string.g2g_discovery_loading_error_title),
        Modifier.align(Alignment.CenterHorizontally).withTestTag("ErrorNotice_text"),
        style = Token.Typography.Title,
        color = Token.Color.Primary
    )
    Spacer(Modifier.height(4.dp))
    // The description sits in a full-width row that starts at the left edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
      // TextAlign.Center centers the wrapped lines within the text's own width, while the row's
      // Start arrangement still places a short description at the start.
      HawkinsText(
          stringResource(R.string.g2g_discovery_loading_error_description),
          Modifier.withTestTag("ErrorNotice_sync_text"),
          style = Token.Typography.Description,
          color = Token.Color.Secondary,
          textAlign = TextAlign.Center
      )
    }
  }
}

/**
 * The gradient fills the whole area given by the caller's modifier, and the notice is centered on
 * it.
 */
@Composable
fun ErrorLandscapeWithGradient(
    modifier : Modifier = Modifier,
    values : PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
  // Vertical gray-to-black backdrop behind the notice
  val gradientColor = listOf(Color.Gray, Color.Black)

  Box(
    modifier = modifier
      .background(
        Brush.verticalGradient(
          colors = gradientColor
        )
      ),
    contentAlignment = Alignment.Center
  ) {
    // The padding values inset the notice inside the painted area rather than shrinking the
    // gradient; the default of zero leaves no inset.
    ErrorNoticeLandscape(
      modifier = Modifier.padding(values)
    )
  }
}

@Composable
fun ErrorNoticePortraitWithGradiant(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
  // Vertical gray-to-black backdrop behind the notice
  val gradientColor = listOf(Color.Gray, Color.Black)

  // TopStart anchors the portrait notice to the top-left of the gradient area, unlike the centered
  // landscape variant.
  Box(
    modifier = modifier
      .background(
        Brush.verticalGradient(
          colors = gradientColor
        )
      ),
    contentAlignment = Alignment.TopStart
  ) {
    ErrorNoticePortrait(
      modifier = Modifier.padding(values)
    )
  }
}
