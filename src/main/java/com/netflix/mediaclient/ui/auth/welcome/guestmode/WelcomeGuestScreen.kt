/*
 * Renders the guest-mode welcome screen. The model-bound entry point collects the assets, progress
 * and error flows from the view model and passes them to a stateless overload. That overload lays
 * out content only once assets are non-null, and can show the error dialog either way. The
 * available box is measured: space wider than tall gets a side-by-side layout with the preview
 * image beside a scrollable column capped in width, and other space gets a stacked layout with the
 * preview above the content. Both layouts send the same play and sign-in events through the shared
 * UiEventHandler, and inProgress disables sign-in and is passed to the play button.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.image.ImageComposables
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsContentText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.common.compose.impression
import com.netflix.mediaclient.ui.common.compose.verticalFadingEdge
import com.netflix.mediaclient.util.BitmapUtils
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Attached to the root modifier by the model-bound entry point only.
 */
const val TEST_TAG_WELCOME_GUEST = "test_tag_welcome_guest"

/**
 * Attached to the sign-in button in both layouts.
 */
const val TEST_TAG_WELCOME_GUEST_SIGN_IN = "test_tag_welcome_guest_sign_in"

/**
 * Passed as the play ActionButton's label in both layouts, not through withTestTag.
 */
const val TEST_TAG_WELCOME_GUEST_PLAY = "test_tag_welcome_guest_play"

/**
 * Attached to the error dialog's modifier, on top of whatever modifier the caller supplied.
 */
const val TEST_TAG_WELCOME_GUEST_ERROR_DIALOG = "test_tag_welcome_guest_error_dialog"

@Composable
fun WelcomeGuestScreen(model: WelcomeGuestViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes this function.
    val welcomeGuestAssets by model.welcomeGuestAssets.collectAsStateWithLifecycle()
    val inProgress by model.inProgressCreatingGuest.collectAsStateWithLifecycle()
    val showError by model.showErrorState.collectAsStateWithLifecycle()
    // The root test tag is added here, so callers using the stateless overload directly get no
    // root tag unless they add it.
    WelcomeGuestScreen(
        assets = welcomeGuestAssets,
        inProgress= inProgress,
        error = showError,
        handler = model.uiEventHandler,
        modifier = modifier.withTestTag(TEST_TAG_WELCOME_GUEST)
    )
}

@Composable
fun WelcomeGuestScreen(
    assets: WelcomeGuestAssets?,
    inProgress: Boolean,
    error: ShowError,
    handler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // With null assets no layout is drawn at all; the shadowing lambda parameter gives the layout
    // code a non-null value.
    assets?.let { assets ->
        BoxWithConstraints(modifier = modifier.fillMaxSize()) {
            // The BoxWithConstraints receiver is passed along so the layout choice can read
            // maxWidth and maxHeight.
            ResponsiveContent(assets, inProgress, handler, this)}
    }
    // This check sits outside the assets branch, so the dialog can appear even before assets load.
    // On close, the error's own uiEventOnClose is wrapped in CloseErrorDialog and sent to the
    // handler.
    if (error.isVisible) {
        ErrorDialog(onClose = { handler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose)) },
            modifier = modifier.withTestTag(TEST_TAG_WELCOME_GUEST_ERROR_DIALOG),
            error.messageResId)

    }
}

/**
 * The comparison is strict: 800x400 dp picks WideLayout, while a square 400x400 dp box falls to
 * NarrowLayout.
 */
@Composable
private fun ResponsiveContent(
    assets: WelcomeGuestAssets,
    inProgress: Boolean,
    handler: UiEventHandler,
    scope: BoxWithConstraintsScope
) {
    // Landscape-shaped space gets the side-by-side layout
    if (scope.maxWidth > scope.maxHeight) {
        WideLayout(scope, assets, inProgress, handler)
    } else {
        NarrowLayout(scope, assets, inProgress, handler)
    }
}

@Composable
private fun WideLayout(scope: BoxScope, assets: WelcomeGuestAssets, inProgress: Boolean, handler: UiEventHandler) {
    // The gradient is stretched with FillBounds to cover the whole box, and the Row is drawn over
    // it.
    Image(painter = painterResource(R.drawable.welcome_gradient),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds)
    Row(
        modifier = Modifier.fillMaxSize()
    ) {
        // The preview keeps its aspect ratio at full height, so its width depends on the drawable
        // and is measured before the weighted column.
        Image(
            painter = painterResource(id = assets.gamePreviewImageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .horizontalFadingEdge(0f, 0.3f)
                .impression { },
            contentScale = ContentScale.FillHeight
        )

        // Being the only weighted child of the Row, the column gets all the width left after the
        // preview image, whatever the 0.55 value.
        ScrollableScreen(
            assets,
            inProgress,
            handler,
            modifier = Modifier
                .weight(0.55f)
                .fillMaxHeight()
        )
    }
}

@Composable
private fun NarrowLayout(
    scope: BoxScope,
    assets: WelcomeGuestAssets,
    inProgress: Boolean,
    handler: UiEventHandler
) {
    // Loaded as a bitmap rather than a painter because it has to go through BitmapUtils.transform.
    // remember keyed on the image reruns that transform only when the loaded bitmap changes.
    val image = ImageBitmap.imageResource(id = R.drawable.welcome_gradient)
    val imageBitmap = remember(image) { BitmapUtils.transform(image.asAndroidBitmap()).asImageBitmap() }
    Image(
        bitmap = imageBitmap, contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the preview all the height left after WelcomeGuestContent is measured.
        // Crop fills the full width, clipping the image instead of distorting it.
        Image(painter = painterResource(id = assets.gamePreviewImageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalFadingEdge(0f, 0.4f)
                .impression { },
            contentScale = ContentScale.Crop)
        // Measured at its natural height, so a taller text or logo shrinks the preview above it.
        WelcomeGuestContent(assets, handler, inProgress)
    }
}

/**
 * The constraints scope is used only by being passed as this to ScrollContent, which is why the
 * unused-scope lint is suppressed.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun ScrollableScreen(assets: WelcomeGuestAssets,
                             inProgress: Boolean,
                             handler: UiEventHandler,
                             modifier: Modifier = Modifier) {
        // Created outside BoxWithConstraints and handed down, so the scroll position lives in this
        // function's composition.
        val scrollState = rememberScrollState()
        BoxWithConstraints(modifier = modifier) {
        ScrollContent(scrollState, assets, inProgress, handler, this)
    }
}

@Composable
private fun ScrollContent(
    scrollState: ScrollState,
    assets: WelcomeGuestAssets,
    inProgress: Boolean,
    handler: UiEventHandler,
    scope: BoxWithConstraintsScope,
) {
    // Padding is 10% of the available width on each side. At 600 dp it is 60 dp per side, leaving
    // 480 dp, which widthIn then caps to 450 dp.
    val horizontalPadding = scope.maxWidth * 0.1f
    // with(scope) is needed because align is a BoxScope extension; centering matters once widthIn
    // makes the column narrower than the box.
    with(scope) {
        Modifier.padding(horizontal = horizontalPadding)
            .align(Alignment.Center)
    }.widthIn(max = 450.dp)
        .fillMaxHeight()
        .verticalScroll(scrollState)
        .let { modifier ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The wide layout always uses the bundled logo at a fixed 130 dp width. The
                // stacked layout can instead load a remote logo.
                Image(painter = painterResource(id = R.drawable.ic_logo_netflix_games),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.width(130.dp))
                Spacer(modifier = Modifier.height(16.dp))
                HawkinsContentText(
                    TextContent.Linked(assets. descriptionMarkdown),
                    modifier = Modifier.fillMaxWidth(),
                    style = Token.Typography.WideDescription,
                    color = Token.Color.DescriptionText,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(32.dp))
                // inProgress goes to fullWidth, and the properties ask the button to hide its text
                // while it shows loading.
                ActionButton(
                    assets.playButtonText,
                    onClick = { handler.onUiEvent(WelcomeGuestUiEvent.OnPlayAsGuestClicked) },
                    modifier = Modifier.fillMaxWidth(),
                    HawkinsButtonType.Brand,
                    fullWidth = inProgress,
                    properties = ActionButtonProperties(hideTextWhenShowingLoading = true),
                    label = TEST_TAG_WELCOME_GUEST_PLAY
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Disabled while inProgress, so sign-in cannot be sent while the guest flow is
                // running.
                HawkinsButton(
                    HawkinsButtonType.Secondary, assets.signInButtonText,
                    { handler.onUiEvent(WelcomeGuestUiEvent.OnSignInClicked) }, modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag(TEST_TAG_WELCOME_GUEST_SIGN_IN),
                    enabled = !inProgress
                )
            }
        }
}

@Composable
private fun WelcomeGuestContent(
    assets: WelcomeGuestAssets,
    handler: UiEventHandler,
    inProgress: Boolean,
    modifier: Modifier = Modifier
) {
    // Padding is applied before widthIn, so the 520 dp cap limits the inner content and the column
    // can take up to 560 dp overall. The 48 dp bottom padding lifts the buttons off the screen
    // edge.
    Column(modifier = modifier
        .padding(horizontal = 20.dp)
        .padding(bottom = 48.dp)
        .widthIn(max = 520.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // Remote logo when a URL is provided, bundled logo otherwise
        assets.netflixGamesLogoUrl?.let { url ->
            ImageComposables.updateImage(
                data = url,
                contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                imageModifier = Modifier.height(54.dp),
                placeholder = {},
                contentScale = ContentScale.FillHeight
            )
        } ?: Image(painter = painterResource(id = R.drawable.ic_logo_netflix_games),
            contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.height(54.dp))
        Spacer(modifier = Modifier.height(16.dp))
        // Same markdown as the wide layout, but in the compact typography token.
        HawkinsContentText(
            TextContent.Linked(assets. descriptionMarkdown),
            modifier = Modifier.fillMaxWidth(),
            style = Token.Typography.CompactDescription,
            color = Token.Color.DescriptionText,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Sends the same event as the wide layout's play button, so the handler cannot tell which
        // layout it came from.
        ActionButton(
            assets.playButtonText,
            onClick = { handler.onUiEvent(WelcomeGuestUiEvent.OnPlayAsGuestClicked) },
            modifier = Modifier.fillMaxWidth(),
            HawkinsButtonType.Brand,
            fullWidth = inProgress,
            properties = ActionButtonProperties(hideTextWhenShowingLoading = true),
            label = TEST_TAG_WELCOME_GUEST_PLAY
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Mirrors the wide layout's sign-in button, including the test tag and the inProgress
        // rule.
        HawkinsButton(
            HawkinsButtonType.Secondary, assets.signInButtonText,
            { handler.onUiEvent(WelcomeGuestUiEvent.OnSignInClicked) }, modifier = Modifier
                .fillMaxWidth()
                .withTestTag(TEST_TAG_WELCOME_GUEST_SIGN_IN),
            enabled = !inProgress
        )
    }
}
