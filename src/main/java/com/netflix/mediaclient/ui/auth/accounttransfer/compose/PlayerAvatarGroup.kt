/*
 * Draws one player's avatar above their name, optionally followed by a caption line, all centred
 * in one column. The caller decides through isNewMember whether the caption appears. MergeProfiles
 * places two of these side by side and passes null, so there only the avatar and name show.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.nfgsdk.R
import androidx.compose.ui.res.stringResource

/**
 * A column containing a PlayerAvatar and a text label below it.
 */
@Composable
fun PlayerAvatarGroup(
    avatarUrl: String?,
    profileName: String,
    isNewMember: Boolean?,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max sizes the column to its widest child's natural width, so the avatar and
    // the text centre against each other instead of stretching to the parent's width.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar is a fixed 64dp square clipped to 4dp rounded corners, however long the name
        // is.
        PlayerAvatar(
            avatarUrl,
            profileName,
            Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(4.dp)),
            PlayerAvatarSize.Big
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Limited to one line, so a long name cannot make the group taller.
        HawkinsText(
            text = profileName,
            color = Token.Color.TextPrimary,
            style = Token.Typography.SmallBold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // A null isNewMember skips the caption entirely. True and false each pick a different
        // string resource, and both are formatted with profileName as their argument.
        if (isNewMember != null) {
            val text = if (isNewMember) {
                stringResource(
                    id = R.string.guest_mode_transfer_use_profile_name_progress,
                    profileName
                )
            } else {
                stringResource(
                    id = R.string.guest_mode_transfer_use_profile_name_member_new_progress,
                    profileName
                )
            }
            HawkinsText(
                text = text,
                style = Token.Typography.Small,
                textAlign = TextAlign.Center
            )
        }
    }
}
