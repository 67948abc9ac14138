/*
 * Renders a server-driven headline section above caller-supplied content, and picks a portrait or
 * landscape header from the current device configuration. The public composable reads the
 * orientation and stacks the matching header over the content in a full-width column. Each header
 * takes the multi-headline fragment out of the section data and looks up the config for its
 * orientation. It draws the background behind the text only when that config enables it. Both
 * headers share one text layout: an optional label row with an icon, followed by optional body
 * text.
 */
package com.netflix.depp.impl.pinot.ui.treatment

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.SectionCallbacks
import com.netflix.depp.api.SectionEnvironment
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.MultiHeadlineFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.type.ScreenOrientation

// Sample section data with a background enabled in both orientations.
private val previewSection = SectionTreatmentFragment.OnPinotMultiHeadlineSectionTreatment(
    "PinotMultiHeadlineSectionTreatment",
    null,
    MultiHeadlineFragment(
        "1",
        "A tail of cat",
        "A dog will flatter you, but you have to flatter the cat.",
        listOf(
            MultiHeadlineFragment.OrientationConfig(ScreenOrientation.PORTRAIT, true),
            MultiHeadlineFragment.OrientationConfig(ScreenOrientation.LANDSCAPE, true),
        ),
        MultiHeadlineFragment.Artwork(MultiHeadlineFragment.Image("url")),
    ),
    null,
)

/**
 * Fills the parent with the section colour, then lays a decorative image over it, pinned
 * top-start, at most 76 dp tall and scaled to full width. As a BoxScope extension it can only be
 * called inside a Box, and it must be emitted before the headline content so it sits underneath.
 */
@Composable
private fun BoxScope.SectionBackground() {
    Box(
        Modifier
            .matchParentSize()
            .background(Token.Color.SectionBackground.toComposeColor())
    )
    Image(
        painter = painterResource(R.drawable.discovery_home_content_background),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopStart)
            .heightIn(max = 76.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun PinotMultiHeadlineSectionTreatment(
    environment: SectionEnvironment,
    callbacks: SectionCallbacks,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any orientation other than portrait, including square or undefined, takes the landscape
    // branch.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(modifier.fillMaxWidth()) {
            // The header always comes before content, so content renders below it. When the
            // section carries no multi-headline fragment, the column holds only content.
            PortraitSection(data)
            content()
        }
    } else {
        Column(modifier.fillMaxWidth()) {
            LandscapeSection(data)
            content()
        }
    }
}

@Composable
private fun LandscapeSection(data: ServerElementSectionData) {
    // The fragment is null when the treatment is not the multi-headline variant, and then nothing
    // is emitted for the header.
    val fragment = data.sectionTreatment.onPinotMultiHeadlineSectionTreatment?.multiHeadlineFragment
    if (fragment != null) {
        // Both the list and its entries may be null. The first landscape entry wins and any later
        // duplicates are ignored. A missing list or entry leaves config null, which means no
        // background.
        val config = fragment.orientationConfigs?.firstOrNull { it?.orientation == ScreenOrientation.LANDSCAPE }
        Box(Modifier.fillMaxWidth()) {
            // The background is drawn only when the config for this orientation asks for it.
            if (config != null && config.showBackground) {
                SectionBackground()
            }
            MultiHeadlineContent(
                fragment,
                Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .withTestTag("PinotMultiHeadlineSectionTreatment_s:" + data.sectionId),
            )
        }
    }
}

@Composable
private fun MultiHeadlineContent(fragment: MultiHeadlineFragment, modifier: Modifier = Modifier) {
    Column(modifier) {
        // Label and text are each optional and checked on their own, so either one can appear
        // without the other.
        val label = fragment.label
        if (label != null) {
            // The row's 4 dp bottom padding and the body's 0 dp top padding together set a 4 dp
            // gap between label and body.
            Row(Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)) {
                Image(
                    painter = painterResource(R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                HawkinsText(
                    label,
                    Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    typography = Token.Typography.Label,
                )
            }
        }
        val text = fragment.text
        if (text != null) {
            HawkinsText(
                text,
                Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                color = Token.Color.BodyText,
                typography = Token.Typography.Body,
            )
        }
    }
}

@Composable
private fun PortraitSection(data: ServerElementSectionData) {
    val fragment = data.sectionTreatment.onPinotMultiHeadlineSectionTreatment?.multiHeadlineFragment
    if (fragment != null) {
        // Same as the landscape lookup but matches the portrait entry. The background therefore
        // depends only on the config for the orientation currently shown.
        val config = fragment.orientationConfigs?.firstOrNull { it?.orientation == ScreenOrientation.PORTRAIT }
        Box(Modifier.fillMaxWidth()) {
            // The background is drawn only when the config for this orientation asks for it.
            if (config != null && config.showBackground) {
                SectionBackground()
            }
            MultiHeadlineContent(
                fragment,
                Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .withTestTag("PinotMultiHeadlineSectionTreatment_s:" + data.sectionId),
            )
        }
    }
}
