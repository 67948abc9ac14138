/*
 * Holds sixteen text values, from the string and colour through line limits and a layout callback.
 * Whenever invoke runs, it passes them with the caller's Composer and int to
 * ContinuePlayingExpandedKt.gameTitleTextRecompose. Several slots share primitive types, so the
 * single order used by the constructor, the fields and the call is what binds each value to its
 * parameter.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import com.netflix.hawkins.consumer.tokens.putMetric;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContinuePlayingExpandedTextLambda implements Function2 {
    public final String text;
    /**
     * color, fontSize and lineHeight are all longs; exchanging any two compiles but hands the
     * target the wrong value.
     */
    public final long color;
    public final Modifier modifier;
    public final putMetric.set style;
    public final long fontSize;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * overflow, maxLines and minLines are ints stored as given. No range check happens here, so
     * maxLines 0, for example, is forwarded unchanged.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * onTextLayout is a Function1 held by reference and never called by this class.
     */
    public final Function1 onTextLayout;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public ContinuePlayingExpandedTextLambda(String text, long color, Modifier modifier, putMetric.set style, long fontSize, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, int changed, int changedHigh, int defaults) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.style = style;
        this.fontSize = fontSize;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return ContinuePlayingExpandedKt.gameTitleTextRecompose(this.text, this.color, this.modifier, this.style, this.fontSize, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
