/*
 * Builds a Compose card that asks the player for a four-digit birth year, with a close bar, a
 * read-only pin display and a number pad. The screen reads viewState from PlayerGateViewModel.
 * Both the display and the pad receive one shared callback that passes each new value and a
 * localized retry message to model.updateBirthYear, and the model's validation comes back through
 * viewState. An Error validation plays a long-press haptic and resets the pad's controller. Three
 * focus requesters shared by CloseBar and NumberPad link D-pad movement between the close button
 * and the pad.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token as Tokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as colorOf
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Does no checking of its own. Any validation of the text, and any use of the error message, is
 * left to updateBirthYear.
 */
private fun onBirthYearChanged(
  model: PlayerGateViewModel,
  errorMessage: String,
  birthYear: String
) {
  model.updateBirthYear(birthYear, errorMessage)
}

/** The gate at every location, as the previews show it. */
internal val previewGateParams = PlayerGateConfig(
  listOf(
    PlayerGateLocation.PRIVACY_POLICY,
    PlayerGateLocation.SDK_HELP_PAGE,
    PlayerGateLocation.LEARN_MORE_PAGE,
    PlayerGateLocation.IN_GAME_MENU,
    PlayerGateLocation.SIGN_UP,
    PlayerGateLocation.SIGN_IN,
    PlayerGateLocation.RESET_PASSWORD,
    PlayerGateLocation.APP_OPEN,
  ),
  5,
  PlayerAgeGate(18, 125)
)

/**
 * The parent gate screen where the player is asked to enter their birth year.
 */
@Composable
public fun PlayerGateUi(
  model: PlayerGateViewModel,
  modifier: Modifier = Modifier,
) {
  // Chooses between the side-by-side Row layout and the stacked layout further down.
  val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
  // Remembered so the instance that reset() acts on in the effect below is the same one handed to
  // NumberPad on every recomposition.
  val controller = remember { NumberPadClearController() }
  val haptic = LocalHapticFeedback.current
  val context = LocalContext.current
  // All three requesters are remembered so the focusRequester bindings and the focusProperties
  // references in CloseBar point at the same objects across recompositions.
  val cancelButtonFocusRequester = remember { FocusRequester() }
  val leftNumberFocusRequester = remember { FocusRequester() }
  val rightNumberFocusRequester = remember { FocusRequester() }
  // Any new viewState emission recomposes the screen with the latest birth year and validation.
  val viewState by model.viewState.collectAsState()

  val validation = viewState.validation
  // Keyed on validation, so the effect restarts only when that value changes. A new validation
  // equal to the previous one does not fire the haptic or the reset again.
  LaunchedEffect(validation) {
    if (validation is HawkinsInputPinCodeValidation.Error) {
      haptic.performHapticFeedback(HapticFeedbackType.LongPress)
      controller.reset()
    }
  }

  // Resolved once through the context and captured by the lambda below, so every change passes the
  // same message.
  val tryAgainErrorMessage: String = remember { context.getString(R.string.player_gate_try_again) }
  // One lambda is given to both BirthYearSection and NumberPad, so either input path reaches the
  // model in the same way.
  val onBirthYearChanged = { birthYear: String ->
    onBirthYearChanged(model, tryAgainErrorMessage, birthYear)
  }

  // verticalScroll lets the card scroll when its content is taller than the space it gets.
  // wrapContentHeight keeps it no taller than its content.
  Card(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .verticalScroll(rememberScrollState()),
    colors = CardDefaults.cardColors(
      containerColor = colorOf(Tokens.Color.Surface),
      contentColor = colorOf(Tokens.Color.Surface),
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
  ) {
    Spacer(
      modifier = Modifier.size(16.dp)
    )
    // The close button calls model.onDismiss directly; the screen itself keeps no dismissed state.
    CloseBar(
      cancelButtonFocusRequester = cancelButtonFocusRequester,
      leftNumberFocusRequester = leftNumberFocusRequester,
      rightNumberFocusRequester = rightNumberFocusRequester,
      onClose = model::onDismiss
    )
    Spacer(
      modifier = Modifier.size(8.dp)
    )

    // In landscape both halves take weight 1f, so for example on a 800dp-wide card each gets
    // 400dp.
    if (isLandscape) {
      Row(
        modifier = Modifier.fillMaxWidth(),
      ) {
        BirthYearSection(
          onBirthYearChanged = onBirthYearChanged,
          validation = validation,
          birthYear = viewState.birthYear,
          numberOfDigits = 4,
          modifier = Modifier.weight(1f),
        )
        // Arguments are positional, so their order must match NumberPad's parameter order. The
        // cancel button's requester appears in two positions.
        NumberPad(
          leftNumberFocusRequester,
          rightNumberFocusRequester,
          cancelButtonFocusRequester,
          cancelButtonFocusRequester,
          Modifier.weight(1f),
          controller,
          onBirthYearChanged,
        )
      }
    } else {
      // In portrait the section and the pad are stacked vertically at full width.
      BirthYearSection(
        onBirthYearChanged = onBirthYearChanged,
        validation = validation,
        birthYear = viewState.birthYear,
        numberOfDigits = 4,
      )
      NumberPad(
        leftNumberFocusRequester,
        rightNumberFocusRequester,
        cancelButtonFocusRequester,
        cancelButtonFocusRequester,
        Modifier,
        controller,
        onBirthYearChanged,
      )
    }
    // Bottom padding below the pad, inside the scrollable card.
    Spacer(
      modifier = Modifier.size(36.dp)
    )
  }
}

/**
 * Shows the title and body text, then the display of birthYear in numberOfDigits slots, styled by
 * validation.
 */
@Composable
private fun BirthYearSection(
  onBirthYearChanged: (String) -> Unit,
  validation: HawkinsInputPinCodeValidation,
  birthYear: String,
  numberOfDigits: Int,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .padding(16.dp)
      .fillMaxWidth(),
  ) {
    Spacer(
      modifier = Modifier.size(16.dp)
    )
    HawkinsText(
      text = stringResource(R.string.player_gate_title),
      modifier = Modifier.fillMaxWidth(),
      color = Tokens.Color.TextPrimary,
      style = Tokens.Typography.Title,
      textAlign = TextAlign.Center,
    )
    Spacer(
      modifier = Modifier.size(16.dp)
    )
    HawkinsText(
      text = stringResource(R.string.player_gate_body),
      modifier = Modifier.fillMaxWidth(),
      color = Tokens.Color.TextSecondary,
      style = Tokens.Typography.Body,
      textAlign = TextAlign.Center,
    )
    Spacer(
      modifier = Modifier.size(36.dp)
    )
    val pinEntryDescription = stringResource(R.string.player_gate_pin_entry_description)
    // initialValue comes from viewState on each recomposition, so the display follows the model's
    // current birth year.
    NumberPadDisplay(
      initialValue = birthYear,
      validation = validation,
      onValueChange = onBirthYearChanged,
      pinLength = numberOfDigits,
      // Input comes from the number pad only, so the display itself takes no focus
      modifier = Modifier
        .semantics { contentDescription = pinEntryDescription }
        .fillMaxWidth()
        .focusable(enabled = false)
        .clickable(enabled = false, onClick = {})
        .focusGroup()
        .focusProperties { canFocus = false },
    )
    Spacer(
      modifier = Modifier.size(16.dp)
    )
  }
}

/**
 * Lays out the logo on the left and the close button on the right. It also sets where D-pad focus
 * moves from the close button, using requesters owned by PlayerGateUi.
 */
@Composable
private fun CloseBar(
  cancelButtonFocusRequester: FocusRequester,
  leftNumberFocusRequester: FocusRequester,
  rightNumberFocusRequester: FocusRequester,
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .padding(horizontal = 12.dp)
      .fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Non-interactive, purely decorative element
    Image(
      painter = painterResource(R.drawable.ic_logo_n),
      contentDescription = null,
      modifier = Modifier
        .size(36.dp)
        .focusable(enabled = false)
        .clickable(
          enabled = false,
          onClick = {}
        )
    )
    // The weighted spacer takes all leftover width, pushing the close button to the far end of the
    // row.
    Spacer(modifier = Modifier.weight(1f))
    HawkinsIconButton(
      icon = HawkinsIcon.Close,
      contentDescription = stringResource(R.string.accessibility_close_button),
      type = HawkinsButtonType.Tertiary,
      onClick = onClose,
      modifier = Modifier
        .size(40.dp)
        .withTestTag("player_gate_close_button")
        .focusRequester(cancelButtonFocusRequester)
        .focusProperties {
          // Left from the close button moves focus to the pad's right number key, and down moves
          // it to the left number key. The requesters must be attached by NumberPad for these
          // moves to land.
          left = rightNumberFocusRequester
          down = leftNumberFocusRequester
        }
    )
  }
}
