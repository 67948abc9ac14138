/*
 * Builds a kids welcome screen in Jetpack Compose and picks a landscape or portrait layout from
 * the current configuration orientation. Both layouts are made of the same pieces: a remotely
 * loaded billboard, a privacy link button, the brand logo, and a block with the welcome text and a
 * next button. The billboard tries imageUrl first and otherwise fallbackUrl, and reports through
 * onBillboardResult whether the primary image loaded. The click callbacks are handed straight to
 * the buttons, and the file keeps no state of its own beyond a remembered modifier and a
 * remembered scroll state.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The layout is chosen by reading LocalConfiguration, so a configuration change that Compose
 * observes runs this choice again, and all five arguments go unchanged to whichever layout is
 * picked.
 */
@Composable
fun KidsWelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    imageUrl: String?,
    fallbackUrl: String?,
    onBillboardResult: (Boolean) -> Unit
) {
    val isLandscape =
        LocalConfiguration.current.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
    if (isLandscape) {
        LandscapeWelcomeUi(onNextClick, onPrivacyClick, imageUrl, fallbackUrl, onBillboardResult)
    } else {
        PortraitWelcomeUi(onNextClick, onPrivacyClick, imageUrl, fallbackUrl, onBillboardResult)
    }
}

/**
 * Side-by-side layout: the billboard takes its own width on the left, and the second Box takes the
 * width left over for the background, a privacy link pinned top-right, and the centered logo and
 * welcome content capped at 520dp wide.
 */
@Composable
private fun LandscapeWelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    imageUrl: String?,
    fallbackUrl: String?,
    onBillboardResult: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(resolveColor(Token.Color.Background))
    ) {
        // Billboard
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .animateContentSize()
        ) {
            // In landscape the billboard scales with FillHeight, so the image's width follows the
            // screen height and decides how much width the content box gets.
            WelcomeBillboardKids(
                imageUrl = imageUrl,
                fallbackUrl = fallbackUrl,
                modifier = Modifier.fillMaxHeight(),
                onResult = onBillboardResult
            )
        }

        // The background image uses matchParentSize, so it takes this Box's size without affecting
        // it; the Box's own size comes from fillMaxWidth and fillMaxHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .animateContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Background Image
            Image(
                painter = painterResource(id = R.drawable.kids_background),
                contentDescription = stringResource(
                    R.string.accessibility_menu_netflix_header_logo
                ),
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )

            // Privacy Link (Top Right)
            val privacyText = stringResource(R.string.label_welcome_dialog_privacy_link)
            // The 48dp minimum wraps the 32dp padding, so it is measured against the padded
            // button; with 32dp on each side that is already at least 64dp across.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = privacyText,
                onClick = onPrivacyClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .minimumInteractiveComponentSize()
                    .padding(32.dp)
                    .withTestTag("privacy")
            )

            // Content (Logo + Welcome text + Next Button)
            Column(
                modifier = Modifier
                    .sizeIn(maxWidth = 520.dp)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo and the welcome block are stacked and centered in both directions
                // inside the 520dp cap.
                BrandLogo()
                WelcomeContent(onNextClick = onNextClick)
            }
        }
    }
}

/**
 * Stacked layout over a full-screen background. With a billboard, the column is bottom-arranged
 * and the billboard takes whatever height is left. Without one, SpaceBetween spreads the privacy
 * row, the content and a 1dp spacer from top to bottom.
 */
@Composable
private fun PortraitWelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    imageUrl: String?,
    fallbackUrl: String?,
    onBillboardResult: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .background(resolveColor(Token.Color.Background))
            .fillMaxSize()
    ) {
        // Background Image
        Image(
            painter = painterResource(id = R.drawable.kids_background),
            contentDescription = stringResource(
                R.string.accessibility_menu_netflix_header_logo
            ),
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // This is true when at least one URL is set; it does not know whether either image will
        // load, so a URL that fails still gets the billboard layout.
        val hasBillboard = imageUrl != null || fallbackUrl != null
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 32.dp),
            verticalArrangement = if (hasBillboard) Arrangement.Bottom else Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column is bottom-arranged in this case, so this spacer keeps the billboard at
            // least 32dp below the top when the content is tall.
            if (hasBillboard) {
                Spacer(modifier = Modifier.height(32.dp))
            }
            // The billboard's own modifier is built once and reused across recompositions.
            val billboardModifier = remember {
                Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            }
            // The weight goes on this Box, the Column's own child: the billboard gets only the
            // height that the privacy link and the content leave, and no more than it needs.
            Box(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .wrapContentSize()
                    .clip(RoundedCornerShape(20.dp))
            ) {
                // The remembered modifier is passed on every recomposition. Because the parent
                // uses wrapContentSize, the 20dp rounded clip follows the image's measured bounds.
                WelcomeBillboardKids(
                    imageUrl = imageUrl,
                    fallbackUrl = fallbackUrl,
                    modifier = billboardModifier,
                    onResult = onBillboardResult
                )
            }
            // Privacy Link row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                horizontalArrangement = Arrangement.End
            ) {
                // Without a billboard, SpaceBetween puts the privacy row near the top of the
                // column, and the 32dp top padding keeps it off the screen edge. With a billboard,
                // the image above it already gives that gap.
                val privacyModifier = if (hasBillboard) Modifier else Modifier.padding(top = 32.dp)
                val privacyText =
                    stringResource(R.string.label_welcome_dialog_privacy_link)
                HawkinsButton(
                    type = HawkinsButtonType.Tertiary,
                    text = privacyText,
                    onClick = onPrivacyClick,
                    modifier = privacyModifier
                        .minimumInteractiveComponentSize()
                        .withTestTag("privacy"),
                )
            }
            // Logo and text are grouped into one child, so the column arrangement treats them as a
            // single item; the trailing 48dp spacer lifts them off the bottom edge in both modes.
            Column {

                // Content
                BrandLogo(modifier = Modifier.widthIn(max = 480.dp))
                WelcomeContent(
                    onNextClick = onNextClick,
                    modifier = Modifier.widthIn(max = 480.dp)
                )
                Spacer(modifier = Modifier.height(48.dp))
            }

            // Bottom Spacer when there is no billboard
            if (!hasBillboard) {
                // Under SpaceBetween this 1dp item is the last child, which places the content
                // column between the privacy row and the bottom instead of flush against the
                // bottom.
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}

/**
 * The logo is centered in a full-width Box with 16dp side padding; ContentScale.None draws the
 * drawable at its intrinsic size without scaling it to fit.
 */
@Composable
private fun BrandLogo(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.kids_brand_logo),
            contentDescription = stringResource(
                R.string.accessibility_menu_netflix_header_logo
            ),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.Center)
                .withTestTag("logo"),
            contentScale = ContentScale.None
        )
    }
}

/**
 * The header, the message and the next button sit in a vertically scrolling column, so on short
 * screens they scroll instead of being pushed out. The 16dp padding comes before verticalScroll,
 * so it stays outside the scrolling region.
 */
@Composable
private fun WelcomeContent(
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Welcome Text
        val headerText =
            stringResource(R.string.label_welcome_to_netflix_kids_games)
        // The text fills the width and is center-aligned, so long headlines wrap into centered
        // lines.
        HawkinsText(
            text = headerText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .withTestTag("header"),
            color = Token.Color.TextPrimary,
            style = Token.Typography.Headline,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        val welcomeText =
            stringResource(R.string.label_welcome_signin_kids_message)
        HawkinsText(
            text = welcomeText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            color = Token.Color.TextPrimary,
            style = Token.Typography.Body,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Next Button
        val nextText = stringResource(R.string.button_next)
        HawkinsButton(
            type = HawkinsButtonType.Brand,
            text = nextText,
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("next_button"),
            size = HawkinsButtonSize.Large
        )
    }
}

/**
 * The lint suppression covers resolvedModifier being given to more than one RemoteImage. onResult
 * gets true only when the primary image loads. It gets false when the primary fails, in the
 * fallback-only branch, and when both URLs are null.
 */
@SuppressLint("ComposeModifierReused")
@Composable
fun WelcomeBillboardKids(
    imageUrl: String?,
    fallbackUrl: String?,
    modifier: Modifier = Modifier,
    onResult: (Boolean) -> Unit
) {
    val isLandscape =
        LocalConfiguration.current.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
    val isInspectionMode = LocalInspectionMode.current
    // In previews the billboard fills the available space
    val resolvedModifier = if (isInspectionMode) {
        // Landscape previews take full height and half the width, and portrait previews take the
        // full area; outside inspection mode the caller's modifier is used as given.
        if (isLandscape) {
            modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
        } else {
            modifier
                .fillMaxHeight()
                .fillMaxWidth()
        }
    } else {
        modifier
    }
    // Landscape scales the image to fit the height and portrait scales it to fit the width,
    // matching the Row and Column that hold it.
    val contentScale = if (isLandscape) ContentScale.FillHeight else ContentScale.FillWidth
    // The primary URL goes first. Its onError reports false and then hands fallbackUrl, which may
    // be null, to a second RemoteImage with a null onSuccess, so a fallback that loads after a
    // primary failure reports nothing further.
    if (imageUrl != null) {
        val contentDescription =
            stringResource(R.string.accessibility_Kids_welcome_billboard)
        RemoteImage(
            imageUrl = imageUrl,
            contentDescription = contentDescription,
            modifier = resolvedModifier,
            onSuccess = { onResult(true) },
            onError = {
                // If primary fails, try fallback
                onResult(false)
                RemoteImage(
                    imageUrl = fallbackUrl,
                    contentDescription = stringResource(R.string.accessibility_Kids_welcome_billboard),
                    modifier = resolvedModifier,
                    onSuccess = null,
                    contentScale = contentScale
                )
            },
            contentScale = contentScale
        )
    } else if (fallbackUrl != null) {
        // Only a fallback is available. Success and error both report false, so onResult(true) can
        // come only from the primary branch.
        val contentDescription =
            stringResource(R.string.accessibility_Kids_welcome_billboard)
        RemoteImage(
            imageUrl = fallbackUrl,
            contentDescription = contentDescription,
            modifier = resolvedModifier,
            onSuccess = { onResult(false) },
            onError = { onResult(false) },
            contentScale = contentScale
        )
    } else {
        // No image URL: report that no billboard was shown
        LaunchedEffect(imageUrl) {
            // The key is imageUrl, which is null in this branch, so the effect reports once when
            // the branch is entered and not on each recomposition; it runs again only if the
            // branch is left and then re-entered.
            onResult(false)
        }
    }
}

/**
 * This sets real layout minimums of 48dp by 48dp on the receiver chain, so smaller content is laid
 * out in at least a 48dp box rather than only getting a larger hit area.
 */
@Composable
fun Modifier.minimumInteractiveComponentSize(): Modifier =
    this.then(Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp))
