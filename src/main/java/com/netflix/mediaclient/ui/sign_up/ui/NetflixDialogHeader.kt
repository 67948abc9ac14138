/*
 * Lays the header out as one full-width row with the logo at its start and the sign-out text
 * pushed to its end, both centred on the row's vertical axis.
 */
package com.netflix.mediaclient.ui.sign_up.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/** A dialog's header: the N logo, and [text] (sign out) that calls [onSignOutClick]. */
@Composable
fun NetflixDialogHeader(onSignOutClick: () -> Unit, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description is given, so accessibility services pass over the logo as
        // decoration.
        Image(painterResource(R.drawable.ic_logo_n), null, Modifier.size(24.dp))
        // Padding comes after clickable, so the 8dp lies inside the tappable area and widens the
        // touch target around the text.
        HawkinsText(text, Modifier.clickable(onClick = onSignOutClick).padding(8.dp), color = Token.Color.TextSecondary)
    }
}
