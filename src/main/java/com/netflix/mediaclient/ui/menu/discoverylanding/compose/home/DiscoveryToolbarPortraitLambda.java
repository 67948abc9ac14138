/*
 * Implements Function3: invoke takes an AnimatedVisibilityScope, a Composer and an int, and passes
 * them after ten captured values to DiscoveryToolbarPortraitKt.toolbarVisibilityContent. The
 * captured values are an int position, a boolean, LiveData, two DiscoveryStateSource references,
 * an event handler, a Density, two State objects and a MutableState, all fixed at construction.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LiveData;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function3;

public final class DiscoveryToolbarPortraitLambda implements Function3 {
    public final int position;
    public final boolean enabled;
    public final LiveData liveData;
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    /**
     * density is the Density object given to the constructor; no conversion happens here.
     */
    public final Density density;
    public final State firstState;
    public final State secondState;
    public final MutableState mutableState;

    public DiscoveryToolbarPortraitLambda(int position, boolean enabled, LiveData liveData, DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, DiscoveryMenuFragmentEventHandler eventHandler, Density density, State firstState, State secondState, MutableState mutableState) {
        this.position = position;
        this.enabled = enabled;
        this.liveData = liveData;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.eventHandler = eventHandler;
        this.density = density;
        this.firstState = firstState;
        this.secondState = secondState;
        this.mutableState = mutableState;
    }

    /**
     * The scope argument comes first in invoke but is passed after the captured values. An object
     * there that is not an AnimatedVisibilityScope throws ClassCastException.
     */
    @Override
    public final Object invoke(Object visibilityScope, Object composer, Object changedValue) {
        return DiscoveryToolbarPortraitKt.toolbarVisibilityContent(this.position, this.enabled, this.liveData, this.firstSource, this.secondSource, this.eventHandler, this.density, this.firstState, this.secondState, this.mutableState, (AnimatedVisibilityScope) visibilityScope, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
