/*
 * Draws a portrait billboard for a game. A square, cropped hero image fills the width. An
 * add-to-list icon button sits over its top-right corner, and a centred column anchored to the
 * image's bottom edge holds the key art, the title, optional advisory text and a rating row.
 * ConstraintLayout places these three pieces relative to one another, with the image drawn lowest
 * so the other two overlay it. The caller supplies every string and flag plus the listButton
 * callback, and the only value kept across recompositions is the remembered rating icon resource.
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
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton as HawkinsCircularImageButton
import com.netflix.hawkins.consumer.component.text.HawkinsText as HawkinsTextEntry
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.image.composeMetrics as composeImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

@Composable
fun GameMotionBillboardPortrait(
    url: String,
    keyart: String,
    basicText: String,
    advisoryPreText: String?,
    advisoryTextEntry: String?,
    shouldShowAdvisory: Boolean,
    contentAdvisory: ContentAdvisory,
    maturityLabel: String?,
    listButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        // Each constrainAs below uses one of these references. infoRef is linked to imageRef
        // rather than to the parent, so the info column follows the image's bottom edge whatever
        // the image's height.
        val (buttonRef, imageRef, infoRef) = createRefs()

        // Clicking only calls listButton. The button is inset 16dp from the top and end of the
        // container, which puts it over the image's top-right area.
        HawkinsCircularImageButton(
            type = HawkinsButtonType.Secondary,
            onClick = listButton,
            icon = HawkinsIcon.ADD,
            contentDescription = null,
            modifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(parent.top, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
        )

        // Because aspectRatio(1.0f) follows fillMaxWidth, the height equals the container width: a
        // 360dp-wide layout gives a 360x360dp image, cropped to fill that square.
        composeImage(
            url = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.0f)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                // Kept behind the button and the overlaid info column.
                .zIndex(-1.0f)
                // Darkens the lower half of the artwork so the overlaid text stays readable.
                .drawWithCache {
                    // The gradient starts transparent at half height and reaches black at the
                    // bottom. For a 400px-tall image, rows above 200px stay untouched and the
                    // darkening ramps up to full by 400px.
                    val brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        startY = size.height / 2,
                        endY = size.height
                    )
                    onDrawWithContent {
                        // The content must be drawn first so that the Multiply blend has image
                        // pixels to darken. Black stops multiply them to black, and transparent
                        // stops leave them unchanged.
                        drawContent()
                        drawRect(brush, blendMode = BlendMode.Multiply)
                    }
                },
            loading = {},
            scale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(infoRef) {
                    // Anchoring to the image's bottom puts the column over the darkened half. The
                    // 12dp vertical padding keeps the last row off the image edge.
                    bottom.linkTo(imageRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            composeImage(
                url = keyart,
                contentDescription = null,
                modifier = Modifier
                    .width(96.dp)
                    .aspectRatio(1.0f)
                    .clip(RoundedCornerShape(16.dp)),
                loading = {},
                scale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(8.dp))
            HawkinsTextEntry(
                text = basicText,
                color = Token.Colors.Primary,
                style = Token.Typography.Title,
                textAlign = TextAlign.Center
            )
            // Both null and whitespace-only strings skip this line. The check also smart-casts
            // advisoryPreText to non-null for the text call.
            if (!advisoryPreText.isNullOrBlank()) {
                HawkinsTextEntry(
                    text = advisoryPreText,
                    color = Token.Colors.Primary,
                    style = Token.Typography.Body,
                    textAlign = TextAlign.Center
                )
            }

            // The whole rating row depends only on shouldShowAdvisory. The nullable arguments
            // decide which pieces appear inside it.
            if (shouldShowAdvisory) Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When advisoryTextEntry is null, both the text and its 12dp gap are dropped, so
                // the rating group is centred on its own.
                advisoryTextEntry?.let {
                    HawkinsTextEntry(
                        text = it,
                        color = Token.Colors.Secondary,
                        style = Token.Typography.Label
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }

                val context = LocalContext.current
                // Keyed on contentAdvisory, so the provider lookup runs again only when the
                // advisory changes. The result may be null, which is checked before painting.
                val iconLayerDrawable = remember(contentAdvisory) {
                    ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                        .getRatingIconResource(context, contentAdvisory, true)
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null maturityLabel hides both the icon and the label even when an icon
                    // resource exists. A label without an icon resource shows as text alone.
                    maturityLabel?.let {
                        if (iconLayerDrawable != null) {
                            Image(
                                painter = painterResource(iconLayerDrawable),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                        // With softWrap off, the label stays on one line and is cut with an
                        // ellipsis at the available width.
                        HawkinsTextEntry(
                            text = it,
                            color = Token.Colors.Primary,
                            style = Token.Typography.Caption,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                        // Inside a Row this spacer has zero width, so its only effect is to make
                        // the row at least 16dp tall.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
