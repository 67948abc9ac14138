/*
 * Captures one full set of scaffold arguments so the scaffold can be run again. The constructor
 * stores the modifier, the title, actions, navigation, content, drawer, snackbar and fab slots,
 * enabled, elevation, a shape provider, prefix and suffix slots, padding and two changed-flag
 * ints. invoke forwards them unchanged and in that order to Scaffolds.scaffoldContent, then adds
 * the composer and changed value it receives.
 */
package com.netflix.hawkins.color;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback that re-runs the scaffold content with its captured arguments.
public final class ScaffoldContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 titleContent;
    /**
     * The only three-argument slot in this class; it is kept as a Function3 and passed on as is.
     */
    public final Function3 actionsContent;
    public final Function2 navigationContent;
    public final Function2 contentSlot;
    public final Function2 drawerContent;
    public final Function2 snackbarContent;
    public final Function2 fabContent;
    public final boolean enabled;
    public final float elevation;
    /**
     * A one-argument function, unlike the two-argument shapeProvider kept by
     * TextFieldContentLambda.
     */
    public final Function1 shapeProvider;
    public final Function2 prefixContent;
    public final Function2 suffixContent;
    public final PaddingValues contentPadding;
    /**
     * Both changed-flag ints are fixed when the lambda is built; only the changed value given to
     * invoke can differ between runs.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public ScaffoldContentLambda(Modifier modifier, Function2 titleContent, Function3 actionsContent, Function2 navigationContent, Function2 contentSlot, Function2 drawerContent, Function2 snackbarContent, Function2 fabContent, boolean enabled, float elevation, Function1 shapeProvider, Function2 prefixContent, Function2 suffixContent, PaddingValues contentPadding, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.titleContent = titleContent;
        this.actionsContent = actionsContent;
        this.navigationContent = navigationContent;
        this.contentSlot = contentSlot;
        this.drawerContent = drawerContent;
        this.snackbarContent = snackbarContent;
        this.fabContent = fabContent;
        this.enabled = enabled;
        this.elevation = elevation;
        this.shapeProvider = shapeProvider;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a changed value that is not an Integer, throws
        // ClassCastException here.
        return Scaffolds.scaffoldContent(this.modifier, this.titleContent, this.actionsContent, this.navigationContent, this.contentSlot, this.drawerContent, this.snackbarContent, this.fabContent, this.enabled, this.elevation, this.shapeProvider, this.prefixContent, this.suffixContent, this.contentPadding, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
