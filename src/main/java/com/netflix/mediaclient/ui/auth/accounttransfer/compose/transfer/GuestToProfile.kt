/*
 * Renders a choice between keeping guest progress or member profile progress as two tappable
 * cards, each sending a distinct AccountTransferUiEvent to the supplied handler.
 * TransferGuestToProfile opens a constraints-aware box, and GuestToProfileContent uses its scope
 * to pick the row layout when overWidthThreshold() holds and the column layout otherwise. Both
 * layouts resolve display names the same way, falling back to string resources. Both build the two
 * cards through ProfileAvatarItem, differing only in axis, spacer direction and which dimension is
 * equalized across the cards.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Each tag is applied to the same choice in both layouts, so a test can locate a card without
 * knowing which layout was picked.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST = "test_tag_account_transfer_keep_guest"
const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER = "test_tag_account_transfer_keep_member"

/**
 * BoxWithConstraints is needed because overWidthThreshold is called on its scope;
 * propagateMinConstraints false lets the chosen layout measure at its own size, which the box then
 * centers.
 */
@Composable
fun TransferGuestToProfile(
    data: TransferInfoData,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) = BoxWithConstraints(
    modifier = modifier,
    contentAlignment = Alignment.Center,
    propagateMinConstraints = false
) {
    GuestToProfileContent(data, handler)
}

// Wide screens place the two choices side by side, narrow ones stack them.
@Composable
private fun BoxWithConstraintsScope.GuestToProfileContent(
    data: TransferInfoData,
    handler: UiEventHandler,
) = when {
    overWidthThreshold() -> GuestToProfileRow(data, handler)
    else -> GuestToProfileColumn(data, handler)
}

@Composable
private fun GuestToProfileRow(
    data: TransferInfoData,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // A null, empty or whitespace-only name, such as "  ", falls back to the localized guest
    // label; any other name is shown unchanged.
    val guestName = data.guestData.guestProfileName.takeIf { !it.isNullOrBlank() }
        ?: stringResource(id = R.string.guest_mode_guest_name)
    val memberName = data.memberData.memberProfileName.takeIf { !it.isNullOrBlank() }
        ?: stringResource(id = R.string.guest_mode_member_profile_name_fallback)
    // IntrinsicSize.Max sets the row height to the taller card, and each card's fillMaxHeight
    // stretches it to that height, so both cards match even when their contents differ in height.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The guest card always passes hasProgress true, while the member card takes it from
        // memberProfileHasProgress.
        ProfileAvatarItem(
            avatarUrl = data.guestData.guestAvatarUrl,
            name = guestName,
            hasProgress = true,
            modifier = Modifier
                .fillMaxHeight()
                .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress) }
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST)
        )
        Spacer(modifier = Modifier.width(12.dp))
        ProfileAvatarItem(
            avatarUrl = data.memberData.memberProfileAvatarUrl,
            name = memberName,
            hasProgress = data.memberData.memberProfileHasProgress,
            modifier = Modifier
                .fillMaxHeight()
                .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress) }
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER)
        )
    }
}

@Composable
private fun GuestToProfileColumn(
    data: TransferInfoData,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // Same name fallback as the row layout.
    val guestName = data.guestData.guestProfileName.takeIf { !it.isNullOrBlank() }
        ?: stringResource(id = R.string.guest_mode_guest_name)
    val memberName = data.memberData.memberProfileName.takeIf { !it.isNullOrBlank() }
        ?: stringResource(id = R.string.guest_mode_member_profile_name_fallback)
    // Mirrors the row: IntrinsicSize.Max sets the column width to the widest card, and
    // fillMaxWidth stretches each card to that width.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileAvatarItem(
            avatarUrl = data.guestData.guestAvatarUrl,
            name = guestName,
            hasProgress = true,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress) }
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST)
        )
        Spacer(modifier = Modifier.height(12.dp))
        ProfileAvatarItem(
            avatarUrl = data.memberData.memberProfileAvatarUrl,
            name = memberName,
            hasProgress = data.memberData.memberProfileHasProgress,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress) }
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER)
        )
    }
}

/**
 * Caller modifiers come first, so the click area covers the whole card including padding. Clipping
 * before background keeps the fill inside the 4dp corners, the border reuses that shape, and
 * padding applied last insets the avatar 16dp inside the border.
 */
@Composable
private fun ProfileAvatarItem(
    avatarUrl: String?,
    name: String,
    hasProgress: Boolean,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .width(272.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(color = resolveColor(Token.Color.ContainerBackground))
        .border(
            width = 1.dp,
            color = resolveColor(Token.Color.ContainerBorder),
            shape = RoundedCornerShape(4.dp),
        )
        .padding(16.dp),
    contentAlignment = Alignment.TopStart

) {
    // hasProgress is forwarded as isNewMember, and the avatar group is pinned top-center
    // regardless of the box's TopStart content alignment.
    PlayerAvatarGroup(
        avatarUrl = avatarUrl,
        profileName = name,
        isNewMember = hasProgress,
        modifier = Modifier.align(alignment = Alignment.TopCenter)
    )
}
