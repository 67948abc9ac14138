/*
 * Keeps six button inputs and forwards them, with the caller's Composer and int, to
 * ButtonFullForSheetKt.sheetButtonContent each time invoke runs. It stores no changed or defaults
 * ints of its own.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.icons.HawkinsIcon;
import com.netflix.hawkins.consumer.tokens.Theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonFullForSheetLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final HawkinsIcon icon;
    public final Theme theme;
    public final String label;

    public ButtonFullForSheetLambda(Modifier modifier, Function0 onClick, boolean enabled, HawkinsIcon icon, Theme theme, String label) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.icon = icon;
        this.theme = theme;
        this.label = label;
    }

    /**
     * The int passed to the target comes only from changedValue, which must be a non-null Integer;
     * Integer.valueOf(3) arrives as 3.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return ButtonFullForSheetKt.sheetButtonContent(this.modifier, this.onClick, this.enabled, this.icon, this.theme, this.label, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
