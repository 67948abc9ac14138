/*
 * Draws a full-width column holding a primary button over a secondary share button. The primary
 * button's label switches on isPlayable, but its click always goes to onPlayOrDownload, so the
 * caller decides what a click does in each state. The share button always calls onShare.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun CallToActions(
    isPlayable: Boolean,
    onPlayOrDownload: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // The caller's modifier comes before fillMaxWidth and the 12 dp horizontal padding, so anything
  // it adds sits outside that padding.
  Column(
      modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The 8 dp spacers at top and bottom, with 12 dp between the buttons, give a total height of 8
    // + button + 12 + button + 8.
    Spacer(modifier = Modifier.height(8.dp))
    HawkinsButton(
      type = HawkinsButtonType.Primary,
      text =
        if (isPlayable) {
          // When isPlayable is true the label comes from play_game; otherwise it comes from
          // download_game.
          stringResource(id = R.string.play_game)
        } else {
          stringResource(id = R.string.download_game)
        },
      onClick = onPlayOrDownload,
      modifier = Modifier.fillMaxWidth().withTestTag("gameInstallButton"),
    )
    Spacer(modifier = Modifier.height(12.dp))
    HawkinsButton(
      type = HawkinsButtonType.Secondary,
      text = stringResource(id = R.string.share_button_name),
      onClick = onShare,
      icon = HawkinsIcon.Share,
      modifier = Modifier.fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(8.dp))
  }
}
