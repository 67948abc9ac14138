/*
 * Lays out a landscape game billboard in a ConstraintLayout with three layers: a button pinned to
 * the top end corner, wide artwork on the end side, and a content column on the start side that
 * overlaps the artwork. The column stacks a header (square artwork beside the title, subtitle,
 * label and rating), then call-to-action buttons, then the synopsis with metadata, then the mode
 * list. Optional texts appear only when present. The rating icon is looked up from the advisory's
 * board and cached per advisory. All click handlers come from the caller, and the composable keeps
 * no state besides that cached icon.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.image.UiImages
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * Every argument is a plain input. The caller's modifier is applied to the outer layout and
 * widened to full width. items may be null and is handed to Modes unchanged.
 */
@Composable
fun GameMotionBillboardLandscape(
    imageUrl: String,
    backgroundUrl: String,
    title: String,
    subtitle: String?,
    labelText: String?,
    isPlaying: Boolean,
    advisory: ContentAdvisory,
    ratingText: String?,
    onPlayClick: () -> Unit,
    onInfoClick: () -> Unit,
    onMoreClick: () -> Unit,
    metadata: String,
    synopsis: String,
    items: List<String>?,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Each child links only to parent edges, never to another child, so their sizes come from
        // fractional widths alone and the image and content can overlap.
        val (button, image, content) = createRefs()

        HawkinsButton(
            HawkinsButtonType.Secondary,
            onPlayClick,
            HawkinsIcon.Close,
            null,
            modifier = Modifier.constrainAs(button) {
                // The 16.dp margins keep the button inset from the top end corner instead of
                // touching the edges.
                top.linkTo(parent.top, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
        )

        // The image is end-anchored at 60% width, and the content column is start-anchored at 70%
        // width, so they overlap. On a 1000 px layout the image spans 400–1000 and the content
        // spans 0–700, giving 300 px of overlap. The negative zIndex keeps the image beneath that
        // content.
        UiImages(
            imageUrl = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // Darkens the image from its start edge and from its bottom so the content on top stays readable
                    val scrimColor = Color(0xC8000000)
                    // The horizontal gradient runs from x = 0 to half the width. On a 600 px wide
                    // image it is fully dark at the start edge and transparent from 300 px on.
                    val horizontalScrim = Brush.horizontalGradient(
                        listOf(scrimColor, Color.Transparent),
                        0f,
                        size.width / 2
                    )
                    // The start point is the bottom edge (size.height) and the end point is half
                    // the height, so the fade runs upward and leaves the top half untouched.
                    val verticalScrim = Brush.verticalGradient(
                        listOf(scrimColor, Color.Transparent),
                        size.height,
                        size.height / 2
                    )
                    // drawWithCache rebuilds the brushes only when the size changes. The draw
                    // lambda itself runs every frame.
                    onDrawWithContent {
                        // The image must be drawn first so the two scrims land on top of it.
                        // Multiply then darkens the existing pixels rather than painting a flat
                        // overlay.
                        drawContent()
                        drawRect(brush = horizontalScrim, blendMode = BlendMode.Multiply)
                        drawRect(brush = verticalScrim, blendMode = BlendMode.Multiply)
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // The square is 96.dp wide with a 1:1 ratio. The text column beside it is also
                // 96.dp tall, so the centered text lines up against the artwork.
                UiImages(
                    imageUrl = backgroundUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(96.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(96.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    HawkinsText(
                        text = title,
                        typography = Token.Typography.Body,
                        color = Token.Color.Primary
                    )
                    // isNullOrBlank skips null, empty and whitespace-only subtitles. It also
                    // smart-casts subtitle to String for the call below.
                    if (!subtitle.isNullOrBlank()) {
                        HawkinsText(
                            text = subtitle,
                            typography = Token.Typography.Body,
                            color = Token.Color.Secondary,
                            textAlign = TextAlign.Center
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label and its 12.dp spacer are shown or hidden together. An empty
                        // but non-null label still renders and still adds the spacer.
                        labelText?.let { label ->
                            HawkinsText(
                                text = label,
                                typography = Token.Typography.Label,
                                color = Token.Color.Tertiary
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }

                        val context = LocalContext.current
                        // Keyed on advisory, so the lookup reruns only when a non-equal advisory
                        // arrives. Context is not a key. The result may be null.
                        val ratingIconRes = remember(advisory) {
                            ContentAdvisoryProvider.getProvider(advisory.advisoryBoard)
                                .getRatingIconResource(context, advisory, true)
                        }

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon needs both a non-null ratingText and a resolved resource. A
                            // null ratingText hides the icon even when a resource was found.
                            ratingText?.let { rating ->
                                if (ratingIconRes != null) {
                                    Image(
                                        painter = painterResource(id = ratingIconRes),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp)
                                    )
                                }
                                // softWrap = false with Ellipsis keeps the rating on a single line
                                // and truncates long text.
                                HawkinsText(
                                    text = rating,
                                    typography = Token.Typography.Body,
                                    color = Token.Color.Secondary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }

            // This 0.7 fraction is measured against the content column, which is already 70% of
            // the layout. On a 1000 px layout the buttons get 0.7 × 700 = 490 px.
            CallToActions(
                isPlayable = isPlaying,
                onPlayOrDownload = onInfoClick,
                onShare = onMoreClick,
                modifier = Modifier
                    .fillMaxWidth(0.7f),
            )

            // Synopsis and Modes follow the buttons in the same start-aligned column.
            Synopsis(synopsis, metadata)
            Modes(items)
        }
    }
}
