/*
 * Preview composables that draw NumberPadDisplay on a Surface filled with the current theme's
 * Background token color, each with a no-op onValueChange so nothing reacts to input. Together
 * they cover a full four-character value, a value one character short of pinLength, and a
 * six-character value longer than pinLength. They also cover Error, Warning and Success validation
 * in Small and Standard sizes, with and without a label. Some pairs pass identical arguments.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

// PREVIEWS

@Composable
private fun NumberPad1234Preview() {
    // The Surface color comes from the Background token resolved against LocalTheme.current, so
    // the pad is drawn on the themed background rather than a default one.
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        // initialValue "1234" has exactly pinLength (4) characters, so every position starts
        // filled.
        NumberPadDisplay(
            onValueChange = {},
            pinLength = 4,
            initialValue = "1234",
        )
    }
}

/**
 * Passes the same arguments as NumberPad1234Preview.
 */
@Composable
private fun NumberPad1234PreviewAlt() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        NumberPadDisplay(
            onValueChange = {},
            pinLength = 4,
            initialValue = "1234",
        )
    }
}

@Composable
private fun NumberPad123Preview() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        // initialValue "123" has three characters against pinLength 4, covering a value shorter
        // than the PIN length.
        NumberPadDisplay(
            onValueChange = {},
            pinLength = 4,
            initialValue = "123",
        )
    }
}

@Composable
private fun NumberPadErrorPreview() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        // The 16.dp padding and centered alignment leave space around the component, so the
        // validation message and label are not pressed against the Surface edge.
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // initialValue "123456" has six characters against pinLength 4. This is the only
            // preview here that combines an Error validation with a label.
            NumberPadDisplay(
                onValueChange = {},
                pinLength = 4,
                initialValue = "123456",
                size = HawkinsInputPinCodeSize.Small,
                validation = HawkinsInputPinCodeValidation.Error("Error message appears here."),
                label = "this is a description.",
            )
        }
    }
}

@Composable
private fun NumberPadValidationPreview() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Standard size with a Warning validation, in contrast to the Small size used by the
            // error and success previews.
            NumberPadDisplay(
                onValueChange = {},
                pinLength = 4,
                initialValue = "123456",
                size = HawkinsInputPinCodeSize.Standard,
                validation = HawkinsInputPinCodeValidation.Warning("Warning message appears here."),
            )
        }
    }
}

@Composable
private fun NumberPadSuccessPreview() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Small size with a Success validation message.
            NumberPadDisplay(
                onValueChange = {},
                pinLength = 4,
                initialValue = "123456",
                size = HawkinsInputPinCodeSize.Small,
                validation = HawkinsInputPinCodeValidation.Success("Success message appears here."),
            )
        }
    }
}

@Composable
private fun NumberPadPinCodeErrorPreview() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Same as NumberPadErrorPreview except no label is passed, so the error state appears
            // without a description.
            NumberPadDisplay(
                onValueChange = {},
                pinLength = 4,
                initialValue = "123456",
                size = HawkinsInputPinCodeSize.Small,
                validation = HawkinsInputPinCodeValidation.Error("Error message appears here."),
            )
        }
    }
}

@Composable
private fun NumberPadWarningPreview() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Passes the same arguments as NumberPadValidationPreview.
            NumberPadDisplay(
                onValueChange = {},
                pinLength = 4,
                initialValue = "123456",
                size = HawkinsInputPinCodeSize.Standard,
                validation = HawkinsInputPinCodeValidation.Warning("Warning message appears here."),
            )
        }
    }
}

@Composable
private fun NumberPadSuccessPreview2() {
    Surface(color = resolveColor(Token.Color.Background, LocalTheme.current)) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Passes the same arguments as NumberPadSuccessPreview.
            NumberPadDisplay(
                onValueChange = {},
                pinLength = 4,
                initialValue = "123456",
                size = HawkinsInputPinCodeSize.Small,
                validation = HawkinsInputPinCodeValidation.Success("Success message appears here."),
            )
        }
    }
}
