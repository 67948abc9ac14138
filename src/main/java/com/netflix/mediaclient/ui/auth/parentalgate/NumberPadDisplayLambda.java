/*
 * Bundles twelve values that NumberPadDisplayKt.layoutTextField takes and hands them over through
 * Function2.invoke, adding the Composer and int given at call time. All twelve are fixed at
 * construction, so only invoke's two arguments can differ between calls. The result is whatever
 * layoutTextField returns.
 */
package com.netflix.mediaclient.ui.auth.parentalgate;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize;
import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.putMetric;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumberPadDisplayLambda implements Function2 {
    public final ColumnScope columnScope;
    public final Modifier modifier;
    public final Function0 onDeleteClick;
    public final int pinCodeLength;
    public final Function1 onValueChange;
    /**
     * Held as a reference to the state holder, not a copy of its value, so the target reads
     * whatever the state contains when it runs. This differs from pinValue, a String fixed at
     * construction.
     */
    public final MutableState pinState;
    public final String pinValue;
    public final putMetric.getMetric pinBoxMetric;
    public final putMetric.getMetric pinTextMetric;
    public final putMetric.getMetric pinLabelMetric;
    public final HawkinsInputPinCodeSize pinCodeSize;
    public final Theme theme;

    public NumberPadDisplayLambda (ColumnScope columnScope, Modifier modifier, Function0 onDeleteClick, int pinCodeLength, Function1 onValueChange, MutableState pinState, String pinValue, putMetric.getMetric pinBoxMetric, putMetric.getMetric pinTextMetric, putMetric.getMetric pinLabelMetric, HawkinsInputPinCodeSize pinCodeSize, Theme theme) {
        this.columnScope = columnScope;
        this.modifier = modifier;
        this.onDeleteClick = onDeleteClick;
        this.pinCodeLength = pinCodeLength;
        this.onValueChange = onValueChange;
        this.pinState = pinState;
        this.pinValue = pinValue;
        this.pinBoxMetric = pinBoxMetric;
        this.pinTextMetric = pinTextMetric;
        this.pinLabelMetric = pinLabelMetric;
        this.pinCodeSize = pinCodeSize;
        this.theme = theme;
    }

    /**
     * The twelve captured values come first, in constructor order, followed by the cast Composer
     * and the unboxed int. A null second argument throws NullPointerException before
     * layoutTextField runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return NumberPadDisplayKt.layoutTextField(this.columnScope, this.modifier, this.onDeleteClick, this.pinCodeLength, this.onValueChange, this.pinState, this.pinValue, this.pinBoxMetric, this.pinTextMetric, this.pinLabelMetric, this.pinCodeSize, this.theme, (Composer) obj, ((Integer) obj2).intValue());
    }
}
