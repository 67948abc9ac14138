/*
 * Shows the merge direction as a row: the guest's avatar group, then a right arrow, then the
 * member's avatar group. Both names are resolved first and fall back to string resources when
 * blank. Neither group gets a caption.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.nfgsdk.R

@Composable
fun MergeProfiles(
    guestData: GuestData,
    memberData: MemberData,
    modifier: Modifier = Modifier
) {
    // takeUnless turns a null, empty or whitespace-only name into null, so the elvis supplies the
    // localized guest name. For example, "  " shows the fallback rather than an empty label.
    val guestProfileName = guestData.guestProfileName.takeUnless {
        it.isNullOrBlank()
    } ?: stringResource(R.string.guest_mode_guest_name)

    // The member name follows the same rule, with its own fallback resource.
    val memberProfileName = memberData.memberProfileName.takeUnless {
        it.isNullOrBlank()
    } ?: stringResource(R.string.guest_mode_member_profile_name_fallback)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // Each group is capped at 140dp, so two long names cannot push the arrow out of a narrow
        // row.
        PlayerAvatarGroup(
            avatarUrl = guestData.guestAvatarUrl,
            profileName = guestProfileName,
            isNewMember = null,
            modifier = Modifier.widthIn(max = 140.dp)
        )
        // With a null content description, screen readers skip the arrow, and the two names carry
        // the meaning.
        Icon(
            HawkinsIcon.ArrowRight,
            null,
            modifier = Modifier.padding(14.dp),
            size = HawkinsIconSize.Large,
            color = Token.Color.IconPrimary
        )
        PlayerAvatarGroup(
            avatarUrl = memberData.memberProfileAvatarUrl,
            profileName = memberProfileName,
            isNewMember = null,
            modifier = Modifier.widthIn(max = 140.dp)
        )
    }
}
