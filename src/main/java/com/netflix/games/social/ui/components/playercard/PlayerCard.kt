/*
 * Builds a player card: PlayerCardEvidence opens a clipped BoxWithConstraints and hands its scope
 * to PlayerCardLayout. That layout first paints a blurred, darkened copy of the player's avatar
 * across the whole box, then overlays a narrow centered column or a wide row, chosen by the
 * measured maxWidth. Both layouts stack the same pieces from a SocialPlayer: avatar, name, a
 * game-presence chip, a blocked-on date and a same-account note, and each piece emits nothing when
 * its data is absent. The backdrop keeps a per-URL bitmap state that a launched effect fills with
 * a rescaled copy once the image load succeeds.
 */
package com.netflix.games.social.ui.components.playercard

import android.graphics.Bitmap
import android.icu.text.DateFormat
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsContentText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.LocalImageRepository
import com.netflix.games.social.ui.components.avatar.PlayerAvatarItem
import com.netflix.image.NoOpMetrics
import com.netflix.image.rememberBitmap
import com.netflix.image.rememberFetchedBitmap
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

/**
 * Shows the blocked-on date beside a block icon, or nothing when blockedAt is null or formats to a
 * blank string. The SHORT date formatter is rebuilt on every recomposition from the user's locale,
 * with Chinese-Singapore replaced by Locale.CHINESE. Only the formatted string is remembered,
 * keyed on the timestamp.
 */
@Composable
private fun BlockedDateStamp(player: SocialPlayer, modifier: Modifier = Modifier) {
    val locale = UserLocaleRepository.from(LocalContext.current).currentLocale.locale
    val formattedDate =
        DateFormat.getDateInstance(
            DateFormat.SHORT,
            if (locale.language == "zh" && locale.country == "SG") Locale.CHINESE else locale
        )

    val blockDate = player.blockedAt

    // Date(it) reads blockedAt as milliseconds since the epoch; a null timestamp leaves dateStamp
    // null, and the check below then hides the whole row.
    val dateStamp = remember(blockDate) { blockDate?.let { formattedDate.format(Date(it)) } }

    if (!dateStamp.isNullOrBlank()) {
        Row(modifier = modifier) {
            Icon(
                icon = HawkinsIcon.Block,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                color = Token.Color.EvidenceIcon,
            )
            // The formatted date is inserted into the localized label, which may wrap to two lines
            // before it is cut off.
            HawkinsText(
                dateStamp.let { stringResource(R.string.social_player_card_block_at_label, it) },
                modifier =
                Modifier
                    .padding(horizontal = 6.dp)
                    .withTestTag("test_tag_social_player_card_evidence_blocked_datestamp"),
                color = Token.Color.EvidenceText,
                style = Token.Typography.Evidence,
                maxLines = 2,
            )
        }
    }
}

/**
 * Public entry point: clips the card to 8dp rounded corners, which also bounds the blurred
 * backdrop, and passes the measured constraints to PlayerCardLayout.
 */
@Composable
fun PlayerCardEvidence(player: SocialPlayer, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier = modifier.clip(RoundedCornerShape(8.dp))) {
        PlayerCardLayout(player, this)
    }
}

@Composable
private fun PlayerCardLayout(
    player: SocialPlayer,
    scope: BoxWithConstraintsScope,
) {
    // The backdrop is emitted first so the layouts composed after it draw on top of it inside the
    // same Box.
    PlayerAvatar(
        player,
        scope,
        Modifier.border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
    )
    // Widths below the shared threshold get the centered column, and equal or wider widths get the
    // row. The narrow card is centered with the BoxScope align modifier taken from the constraints
    // scope.
    if ( scope.maxWidth < max_threshold_for_alternate_bottom_sheet_layout ) {
        NarrowPlayerCard(player, scope.run { Modifier.align(Alignment.Center) })
    } else {
        WidePlayerCard(player)
    }
}

/**
 * Shown only when the evidence list contains SAME_ACCOUNT; duplicate entries change nothing, and
 * an empty list hides the row.
 */
@Composable
private fun SameAccountEvidence(player: SocialPlayer, modifier: Modifier = Modifier) {
    val matchesForEvidence = player.evidence
    val hasSameAccount = matchesForEvidence.any { it == SocialEvidence.SAME_ACCOUNT }

    if (hasSameAccount) {
        Row(modifier = modifier) {
            Icon(
                icon = HawkinsIcon.Account,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                color = Token.Color.EvidenceIcon,
            )
            HawkinsContentText(
                TextContent.Plain(stringResource(R.string.social_player_card_same_account_evidence)),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = Token.Color.EvidenceText,
                style = Token.Typography.Evidence,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun WidePlayerCard(player: SocialPlayer, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max makes the row as tall as its tallest child. That lets the column's
    // fillMaxHeight followed by wrapContentHeight center the text block vertically beside the
    // avatar.
    Row(
        modifier =
        modifier
            .height(IntrinsicSize.Max)
            .padding(6.dp)
            .withTestTag("test_tag_social_player_card_wide")
    ) {

        PlayerAvatarItem(player, Modifier.padding(2.dp), PlayerAvatarSize.Big)
        Column(
            horizontalAlignment = Alignment.Start,
            modifier =
            Modifier
                .padding(vertical = 6.dp)
                .fillMaxHeight()
                .padding(start = 4.dp, end = 14.dp)
                .wrapContentHeight()
        ) {
            PlayerName(player)
            PresenceEvidence(player, Modifier.padding(top = 4.dp))
            BlockedDateStamp(player, Modifier.padding(top = 2.dp))
            SameAccountEvidence(player, Modifier.padding(top = 2.dp))
        }
    }
}

/**
 * Emits the game chip only when the player is Available, CONNECTED and has a non-blank game title;
 * any other combination takes no space. Clipping comes before background so the fill takes the 4dp
 * rounded shape, and the padding after it keeps the text inset inside that fill.
 */
@Composable
private fun PresenceEvidence(
    player: SocialPlayer,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    if (player.presence == PresenceStatus.Available) {
        val isPlayerGamePresent =
            player.relationship == SocialRelationship.CONNECTED
        val gameName = player.gameTitle
        if (isPlayerGamePresent && !gameName.isNullOrBlank()) {
            HawkinsContentText(
                TextContent.Plain(
                    stringResource(
                        R.string.social_player_card_title_presence_game_evidence,
                        gameName
                    )
                ),
                modifier =
                modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(resolveColor(Token.Color.PresenceBackground))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                style = Token.Typography.Evidence,
                textAlign = textAlign,
                maxLines = 1,
            )
        }
    }
}

/**
 * Vertical stack used below the width threshold, with every child centered horizontally; the
 * trailing 10dp spacer leaves room under the last evidence row.
 */
@Composable
private fun NarrowPlayerCard(player: SocialPlayer, modifier: Modifier = Modifier) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
        modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .withTestTag("test_tag_social_player_card_narrow")
    ) {
        PlayerAvatarItem(player, Modifier.padding(4.dp), PlayerAvatarSize.Big)
        PlayerName(player, Modifier.padding(vertical = 2.dp), TextAlign.Center)
        PresenceEvidence(player, Modifier.padding(top = 4.dp), TextAlign.Center)

        BlockedDateStamp(player, Modifier.padding(top = 2.dp))
        SameAccountEvidence(player, Modifier.padding(top = 4.dp))

        Spacer(Modifier.size(10.dp))
    }
}
/**
 * Writes into Compose state, so any composable reading bitmapState.value recomposes; in
 * PlayerAvatar, writing null brings back the placeholder.
 */
fun setBitmap(bitmapState: MutableState<Bitmap?>, bitmap: Bitmap?) {
    bitmapState.value = bitmap
}

/**
 * Returns a new bitmap whose size is each dimension times its factor, truncated to an integer,
 * with filtering off. For example, a 10x10 source with factors 1.5 and 2.0 becomes 15x20. A
 * product below 1 truncates to 0, which createScaledBitmap rejects.
 */
fun scaleBitmap(bitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
    return Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width * scaleX).toInt(),
        (bitmap.height * scaleY).toInt(),
        false
    )
}

/**
 * Fills the parent box with the avatar as a blurred backdrop, or with the placeholder color until
 * a scaled bitmap is ready.
 */
@Composable
private fun PlayerAvatar(
    player: SocialPlayer,
    scope: BoxScope,
    modifier: Modifier = Modifier
) {

    val imageUrl = player.avatarUrl
    // In inspection mode NoOpMetrics is passed as the repository; otherwise a missing
    // LocalImageRepository fails at once with the message below.
    val imageRepository =
        if (LocalInspectionMode.current) {
            NoOpMetrics
        } else {
            requireNotNull(LocalImageRepository.current) {
                "imageRepository is required if you're not using `ProvideLocalImageRepository`"
            }
        }
    // API 31 and above read the image through the repository; older versions fetch it.
    val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        rememberBitmap(imageUrl, imageRepository)
    } else {
        rememberFetchedBitmap(imageUrl, imageRepository)
    }

    // Keyed on the URL, so a new avatar URL starts again from null and shows the placeholder until
    // its own load finishes.
    val bitmapState = remember(imageUrl) { mutableStateOf<Bitmap?>(null) }
    // The effect is keyed on the URL, so scaling runs once per URL even though this block
    // recomposes. A failed Result skips it and leaves the placeholder, and getOrThrow is reached
    // only after isSuccess holds.
    state.value?.let { loadedBitmap ->
        if (loadedBitmap.isSuccess) {
            LaunchedEffect(imageUrl) {
                // Stretch the avatar before it is blurred into the card background
                val scaledBitmap = scaleBitmap(loadedBitmap.getOrThrow(), 1.27f, 2.59f)
                setBitmap(bitmapState, scaledBitmap)
            }
        }
    }

    val bitmap = bitmapState.value
    if (bitmap != null) {
        // An 80dp blur plus a Darken tint of 40% black mutes the image behind the overlaid text;
        // FillWidth scales it to the box width.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = scope.run { modifier.matchParentSize() }.blur(80.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.4f), BlendMode.Darken),
        )
    } else {
        Box(
            modifier = scope.run { modifier.matchParentSize() }
                .background(resolveColor(Token.Color.AvatarPlaceholder))
        )
    }
}

/**
 * A null name emits nothing, so the layouts close up without that row; names that are too long are
 * cut to one line.
 */
@Composable
private fun PlayerName(
    player: SocialPlayer,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    player.name?.let {
        HawkinsText(
            it,
            modifier = modifier.withTestTag("test_tag_social_player_card_name"),
            style = Token.Typography.PlayerName,
            textAlign = textAlign,
            maxLines = 1,
        )
    }
}
