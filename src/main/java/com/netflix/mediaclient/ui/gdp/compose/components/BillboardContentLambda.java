/*
 * Holds eighteen values fixed at construction. Each time invoke runs, it passes them unchanged to
 * GameMotionBillboardLandscapeKt.GameMotionBillboardLandscapeEntry, followed by the Composer and
 * int that the caller supplies. There is no other state or logic, so every call reaches the target
 * with the same captured references. The constructor, the fields and the forwarding call all keep
 * one order of values, and that order is the only thing that pairs each value with its parameter.
 */
package com.netflix.mediaclient.ui.gdp.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillboardContentLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final boolean enabled;
    public final ContentAdvisory contentAdvisory;
    public final String sixthText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final String seventhText;
    public final String eighthText;
    public final List items;
    public final Modifier modifier;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    /**
     * Assigns each parameter to its field with no copy or check. Nulls are stored as given, and
     * later edits to the items list show up in the next invoke.
     */
    public BillboardContentLambda(String firstText, String secondText, String thirdText, String fourthText, String fifthText, boolean enabled, ContentAdvisory contentAdvisory, String sixthText, Function0 firstAction, Function0 secondAction, Function0 thirdAction, String seventhText, String eighthText, List items, Modifier modifier, int changed, int changedHigh, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.enabled = enabled;
        this.contentAdvisory = contentAdvisory;
        this.sixthText = sixthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * The casts are unchecked. A first argument that is not a Composer throws ClassCastException,
     * and a null changedValue throws NullPointerException on intValue(). Integer.valueOf(7)
     * arrives at the target as the final int 7, after changed, changedHigh and defaults.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return GameMotionBillboardLandscapeKt.GameMotionBillboardLandscapeEntry(this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.enabled, this.contentAdvisory, this.sixthText, this.firstAction, this.secondAction, this.thirdAction, this.seventhText, this.eighthText, this.items, this.modifier, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
