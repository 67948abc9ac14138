/*
 * Renders the sign-up copy-link screen in Compose: it shows a loading spinner or a card with a
 * title, description, feature list, link box and buttons. The public overload that takes a
 * SignUpCopyUrlViewModel collects its state flows and passes plain values and method references to
 * a stateless overload, which is the one previews and tests can drive. The link box and the copy
 * button depend on copyUrl: null means the link is still being fetched, and any non-null value can
 * be copied. Both button handlers log a Navigate event through Logger before acting, then copy the
 * link to the clipboard or call the dismiss callback.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTestTag

/** Test tag for the loader shown while the link is not yet available. */
const val TEST_TAG_COPY_URL_LINK_LOADING = "TEST_TAG_SHOWING_COPY_URL_LOADER"

/** Test tag for the loader shown while the screen content is loading. */
const val TEST_TAG_COPY_URL_STRINGS_LOADING = "TEST_TAG_SHOWING_COPY_URL_STRINGS_LOADER"

/**
 * Test tag for the "do it later" button, whose click goes through dismissAndLog.
 */
const val TEST_TAG_SIGN_UP_DISMISS_BUTTON = "sign_up_copy_url_dismiss_button"

/** Test tag for the scrollable column wrapping the screen content. */
const val TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN = "sign_up_copy_url_scrollable_column"

/**
 * Stateful entry point: copyUrl, uiModel and loadingUiModel are collected with collectAsState, so
 * changes to them recompose the screen. canCopyUrl and canFollowLinks are plain reads, taken again
 * only when something else recomposes.
 */
@Composable
fun SignUpCopyUrlScreen(
    values: PaddingValues,
    model: SignUpCopyUrlViewModel,
) {
    SignUpCopyUrlScreen(
        onSignOutClick = model::onSignOutClick,
        onDoItLaterClick = model::onDoItLaterClick,
        onLinkClicked = model::onLinkClicked,
        canCopyUrl = model.canCopyUrl,
        canFollowLinks = model.canFollowLinks,
        copyUrl = model.copyUrl.collectAsState().value,
        uiModel = model.uiModel.collectAsState().value,
        isLoading = model.loadingUiModel.collectAsState().value,
        values = values,
    )
}

/**
 * Stateless overload: every value and callback comes in as a parameter, so it can be composed
 * without a view model.
 */
@Composable
fun SignUpCopyUrlScreen(
    onSignOutClick: () -> Unit,
    onDoItLaterClick: () -> Unit,
    onLinkClicked: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    copyUrl: String?,
    uiModel: CopyLinkUiModel,
    isLoading: Boolean,
    values: PaddingValues,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // When isLoading turns true, the spinner appears at once while the card fades out. When it
        // turns false, the spinner goes away at once and the card fades in, scaling up from 90%.
        if (isLoading) {
            HawkinsSpinner(
                Modifier
                    .withTestTag(TEST_TAG_COPY_URL_STRINGS_LOADING),
            )
        }
        AnimatedVisibility(
            visible = !isLoading,
            enter = fadeIn() + scaleIn(initialScale = 0.9f),
            exit = fadeOut(),
        ) {
            // The card is capped at 500dp wide and centered by the surrounding Box, so it does not
            // stretch across large screens.
            CopyUrlContent(
                onDoItLaterClick = onDoItLaterClick,
                onSignOutClick = onSignOutClick,
                onLinkClicked = onLinkClicked,
                canCopyUrl = canCopyUrl,
                canFollowLinks = canFollowLinks,
                copyUrl = copyUrl,
                values = values,
                model = uiModel,
                modifier = Modifier.widthIn(max = 500.dp),
            )
        }
    }
}

@Composable
private fun CopyUrlContent(
    onDoItLaterClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onLinkClicked: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    copyUrl: String?,
    values: PaddingValues,
    model: CopyLinkUiModel,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition so that the copy button's click lambda can reach the
    // clipboard service later.
    val context = LocalContext.current
    // Modifier order matters here. Scrolling comes before the padding, so the insets and margins
    // scroll with the card. Shadow and background come after the outer padding, so the rounded
    // card sits inset by values plus 20dp and 12dp. The last padding adds 16dp inside the card,
    // above and below the content.
    Column(
        modifier =
            modifier
                .withTestTag(TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN)
                .verticalScroll(rememberScrollState())
                .padding(values)
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .shadow(elevation = 4.dp, shape = RoundedCornerShape(16.dp))
                .background(resolveColor(HawkinsTokens.Color.DialogBackground), RoundedCornerShape(16.dp))
                .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header receives the sign-out callback and its resolved label; sign-out is handled
        // only from there.
        NetflixDialogHeader(
            onSignOutClick,
            model.signOut.resolve(),
        )
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            HawkinsText(
                model.title.resolve(),
                Modifier.fillMaxWidth(),
                color = HawkinsTokens.Color.TitleText,
                style = HawkinsTokens.Typography.Title,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            DescriptionText(model.description.resolve())
            Spacer(modifier = Modifier.height(16.dp))
            FeatureList(model.features)
            Spacer(modifier = Modifier.height(32.dp))
            HawkinsText(
                model.copyLinkInstruction.resolve(),
                Modifier.fillMaxWidth(),
                color = HawkinsTokens.Color.BodyText,
                style = HawkinsTokens.Typography.Instruction,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // animateContentSize lets the bordered box resize smoothly when the link replaces
                // the spinner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            1.dp,
                            resolveColor(HawkinsTokens.Color.LinkBorder),
                            RoundedCornerShape(HawkinsTokens.Dimension.InputCopyLinkBorderRadius.value().dp),
                        )
                        .padding(12.dp)
                        .animateContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // While copyUrl is null the text is empty, and the spinner below fills the
                    // box. The link can only be tapped when canFollowLinks is true and the URL is
                    // not blank; null interactionSource and indication mean a tap shows no ripple.
                    HawkinsText(
                        copyUrl ?: "",
                        Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = canFollowLinks && copyUrl != null && !copyUrl.isBlank(),
                            onClick = onLinkClicked,
                        ),
                        maxLines = 1,
                    )
                    // The link is still being fetched
                    if (copyUrl == null) {
                        // Only null counts as loading. For example, copyUrl = "" shows no spinner
                        // and an empty, untappable text, yet the copy button stays enabled when
                        // canCopyUrl is true.
                        HawkinsSpinner(
                            Modifier
                                .size(24.dp)
                                .withTestTag(TEST_TAG_COPY_URL_LINK_LOADING),
                        )
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                // Enabled only when canCopyUrl is true and the link is non-null, so the button is
                // grey while the link is fetched.
                HawkinsButton(
                    type = HawkinsButtonType.Secondary,
                    text = model.copyLink.resolve(),
                    onClick = { copyLinkToClipboard(context, copyUrl) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canCopyUrl && copyUrl != null,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The dismiss button is never disabled; each click logs an event before calling
            // onDoItLaterClick.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = model.doItLater.resolve(),
                onClick = { dismissAndLog(onDoItLaterClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag(TEST_TAG_SIGN_UP_DISMISS_BUTTON),
            )
        }
    }
}

@Composable
private fun DescriptionText(
    description: String,
) {
    HawkinsText(
        description,
        color = HawkinsTokens.Color.BodyText,
        style = HawkinsTokens.Typography.Body,
        textAlign = TextAlign.Center,
    )
}

/**
 * Draws one row per pair, in iteration order, with 16dp between rows. An empty iterable draws an
 * empty column.
 */
@Composable
private fun FeatureList(
    features: Iterable<Pair<HawkinsIcon, FallbackString>>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        features.forEach { (icon, text) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a null content description, so accessibility services skip it and
                // read only the text beside it.
                Icon(icon, null, color = HawkinsTokens.Color.FeatureIcon)
                // Capping the text at 280dp keeps long feature lines wrapping next to the icon
                // instead of pushing the row wider.
                HawkinsText(
                    text.resolve(),
                    Modifier.widthIn(max = 280.dp),
                    color = HawkinsTokens.Color.BodyText,
                    style = HawkinsTokens.Typography.Body,
                )
            }
        }
    }
}

/**
 * Logs the copy action, then places the link on the clipboard. If the ClipboardManager service is
 * unavailable, nothing is copied and no error is raised. A null copyUrl is copied as an empty
 * string, although the button is disabled in that case.
 */
private fun copyLinkToClipboard(context: Context, copyUrl: String?) {
    // A session started from a Navigate event built from AppView.copyLinkButton and
    // AppView.finishSignUp is ended right after it starts, with nothing in between.
    Logger.endSession(Logger.startSession(
        Navigate(AppView.copyLinkButton, AppView.finishSignUp, null, null)
    ))
    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    clipboard?.setPrimaryClip(buildClipData(copyUrl ?: ""))
}

/** Builds the clip for the link, flagged as not sensitive. */
private fun buildClipData(text: String): ClipData =
    ClipData.newPlainText("link", text).also { clipData ->
        clipData.description.extras = PersistableBundle().apply {
            // Setting EXTRA_IS_SENSITIVE to false tells Android that the clip does not need to be
            // hidden in the system's clipboard preview.
            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, false)
        }
    }

/**
 * The event is logged before the callback runs, so it is recorded even if onDoItLater closes the
 * screen.
 */
private fun dismissAndLog(onDoItLater: () -> Unit) {
    Logger.endSession(Logger.startSession(
        Navigate(AppView.doItLaterButton, AppView.finishSignUp, null, null)
    ))
    onDoItLater()
}
