/*
 * Captures a dialog's modifier, state and three click callbacks at construction. It passes them to
 * ConfirmationDialogKt.showSizedConfirmationDialog when called as a two-argument function,
 * together with a Composer and an int supplied on each call. Every invoke forwards the same
 * captured values.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmationDialogLambda implements Function2 {
    public final Modifier modifier;
    public final ConfirmationDialogState dialogState;
    public final Function0 onPositiveClick;
    public final Function0 onNegativeClick;
    public final Function0 onDismissRequest;

    public ConfirmationDialogLambda (Modifier modifier, ConfirmationDialogState dialogState, Function0 onPositiveClick, Function0 onNegativeClick, Function0 onDismissRequest) {
        this.modifier = modifier;
        this.dialogState = dialogState;
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer. A wrong type throws
     * ClassCastException, and a null Integer throws NullPointerException when unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ConfirmationDialogKt.showSizedConfirmationDialog(this.modifier, this.dialogState, this.onPositiveClick, this.onNegativeClick, this.onDismissRequest, (Composer) obj, ((Integer) obj2).intValue());
    }
}
