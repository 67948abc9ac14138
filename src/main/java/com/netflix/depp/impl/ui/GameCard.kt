/*
 * Draws a game card with a square network image, a title and an optional genre line, plus a
 * shimmering skeleton of the same size. GameCard places its parts in a ConstraintLayout and builds
 * the title text with gameDisplayTitle. Both composables use the shape constants below and
 * gameCardWidth, so a skeleton that is swapped for a loaded card keeps the same width, corners and
 * image area.
 */
package com.netflix.depp.impl.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.depp.impl.ui.placeholder.gameImagePlaceholder
import com.netflix.hawkins.consumer.component.text.HawkinsText as HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.composeMetrics as NetworkImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

private val gameCardImageShape = RoundedCornerShape(16.dp)
/**
 * The top corners match the 16dp image corners, so the clip and the image line up. The bottom
 * corners are tighter, at 6dp, to suit the text below the image.
 */
private val gameCardShape = RoundedCornerShape(16.dp, 16.dp, 6.dp, 6.dp)
private val titlePlaceholderShape = RoundedCornerShape(6.dp)

/**
 * Combines both names into one title when [gameName] is given,
 * otherwise returns [subGameName] unchanged.
 */
@Composable
fun gameDisplayTitle(
    gameName: String?,
    subGameName: String,
): String = if (gameName != null) {
    // The format arguments go subGameName first and then gameName, so the order in which the two
    // names appear is set by the string resource.
    stringResource(R.string.game_title_with_sub_game, subGameName, gameName)
} else {
    subGameName
}

@Composable
fun GameCard(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    genre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is the same width the skeleton uses. The image takes its height from it through
    // aspectRatio(1f).
    val cardWidth = gameCardWidth()
    ConstraintLayout(
        modifier = modifier
            .clip(gameCardShape)
            .width(cardWidth)
            .clickable {
                onClick()
            },
    ) {
        val (imageRef, spacerRef, titleRef, genreRef) = createRefs()

        NetworkImage(
            imageUrl,
            null,
            Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .aspectRatio(1f)
                .clip(gameCardImageShape)
                .border(
                    1.dp,
                    colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                    gameCardImageShape,
                )
                .withTestTag("game_card_image"),
            loading = gameImagePlaceholder(),
            scale = ContentScale.Crop,
        )

        // Empty text placed below the image
        HawkinsText(
            "",
            Modifier.constrainAs(spacerRef) {
                // The text is empty but still measures one Primary line. It sits at the same 5dp
                // offset as the title, so the card reserves at least that height below the image.
                top.linkTo(imageRef.bottom, 5.dp)
                start.linkTo(parent.start)
            },
            style = Token.Typography.Primary,
            maxLines = 3,
        )

        val titleModifier = Modifier
            .constrainAs(titleRef) {
                top.linkTo(imageRef.bottom, 5.dp)
                // A bias of 0 pins the title to the start edge whenever it is narrower than the
                // card.
                linkTo(parent.start, parent.end, bias = 0f)
            }
            .withTestTag("game_card_title")
        // The arguments are crossed: subtitle is passed as gameName and title as subGameName. A
        // null subtitle shows the title alone. With subtitle "A" and title "B", the resource gets
        // "B" and then "A".
        HawkinsText(
            gameDisplayTitle(subtitle, title),
            titleModifier,
            style = Token.Typography.Primary,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )

        // When genre is null, genreRef is never constrained and the card ends below the title.
        if (genre != null) {
            val genreModifier = Modifier
                .constrainAs(genreRef) {
                    linkTo(parent.start, parent.end, bias = 0f)
                    // Linking between the title bottom and the parent bottom with a bias of 0
                    // keeps the genre 2dp under the title instead of centring it in any spare
                    // height.
                    linkTo(titleRef.bottom, parent.bottom, topMargin = 2.dp, bias = 0f)
                }
                .withTestTag("game_card_genre")
            HawkinsColoredText(
                genre,
                resolveColor(Token.Color.SecondaryText),
                genreModifier,
                Token.Typography.Secondary,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

/**
 * Shimmering placeholder with the layout of a game card.
 */
@Composable
fun GameCardSkeleton(
    modifier: Modifier = Modifier,
) {
    Box {
        val cardWidth = gameCardWidth()
        Column(modifier = modifier.clip(gameCardShape).width(cardWidth)) {
            // Filling the card width at aspectRatio(1f) makes this the same square as the loaded
            // image.
            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(gameCardImageShape)
                    .border(1.dp, resolveColor(Token.Color.Border), gameCardImageShape)
                    .withTestTag("game_card_image")
                    .shimmerBrush(),
            )
            // The 5dp top padding copies the title's offset below the image.
            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clip(titlePlaceholderShape)
                    .border(1.dp, resolveColor(Token.Color.Border), titlePlaceholderShape)
                    .shimmerBrush(),
            ) {
                // "\n\n" holds three empty lines, and maxLines = 2 cuts it to two. The placeholder
                // is therefore as tall as a title that fills its two lines.
                HawkinsText(
                    "\n\n",
                    Modifier.fillMaxWidth(),
                    style = Token.Typography.Primary,
                    maxLines = 2,
                )
            }
        }
    }
}
