/*
 * Builds a scrollable welcome screen with sign-in and register choices. A centred block of at most
 * 480dp holds a background image with the logo and a privacy button over it, followed by an opaque
 * panel with a title, a description, a full-width register button and a smaller sign-in button.
 * The only state kept is the scroll position. Every action goes to a callback supplied by the
 * caller, and the logo and buttons carry test tags for UI tests to find them.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import androidx.compose.material3.minimumInteractiveComponentSize
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Each callback is attached directly to one button and runs on its tap. The caller's modifier is
 * applied only to the outermost Box, so inner layout sizes cannot be changed from outside.
 */
@Composable
fun KrakenWelcomeLoginScreen(
    onRegisterClick: () -> Unit,
    onSignInClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions so the scroll position survives redraws; on its own it
    // would not survive the screen being recreated.
    val scrollState = rememberScrollState()
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier =
                    Modifier
                        .width(480.dp)
                        .wrapContentHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Logo and privacy link are drawn on top of the background image
                    Box {
                        // Decorative only, so it has no content description; Crop scales it to
                        // fill the width and trims any overflow instead of letterboxing.
                        Image(
                            painter = painterResource(id = R.drawable.nme_welcome_background),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            contentScale = ContentScale.Crop
                        )

                        // Declared after the image in the same Box, so it is drawn over the
                        // image's top edge; SpaceBetween puts the logo at the left and the privacy
                        // button at the right.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_logo_n),
                                contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
                                modifier = Modifier.withTestTag("logo")
                            )

                            val privacyStr = stringResource(R.string.label_welcome_dialog_privacy_link)
                            HawkinsButton(
                                type = HawkinsButtonType.Tertiary,
                                text = privacyStr,
                                onClick = onPrivacyClick,
                                modifier = Modifier.minimumInteractiveComponentSize().withTestTag("privacy")
                            )
                        }
                    }

                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(resolveColor(Token.Color.Background))
                    ) {
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val titleStr = stringResource(R.string.kraken_dialog_intro_title)
                            HawkinsText(
                                text = titleStr,
                                color = Token.Color.TextPrimary,
                                style = Token.Typography.Title,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(24.dp))

                            val descriptionStr = stringResource(R.string.kraken_dialog_intro_description)
                            HawkinsText(
                                text = descriptionStr,
                                color = Token.Color.TextSecondary,
                                style = Token.Typography.Body,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            val registerStr = stringResource(R.string.kraken_dialog_intro_button_register)
                            // The brand-styled, full-width button is the main action; sign-in
                            // below is a tertiary text button, so registering stands out.
                            HawkinsButton(
                                type = HawkinsButtonType.Brand,
                                text = registerStr,
                                onClick = onRegisterClick,
                                modifier = Modifier.fillMaxWidth().withTestTag("primary_button")
                            )

                            HawkinsButton(
                                type = HawkinsButtonType.Tertiary,
                                text = stringResource(R.string.kraken_dialog_intro_button_sign_in),
                                onClick = onSignInClick,
                                modifier = Modifier.minimumInteractiveComponentSize().withTestTag("secondary_button")
                            )

                            // Leaves space under the last button, so when scrolled to the end the
                            // sign-in button does not touch the bottom edge.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
        }
    }
}
