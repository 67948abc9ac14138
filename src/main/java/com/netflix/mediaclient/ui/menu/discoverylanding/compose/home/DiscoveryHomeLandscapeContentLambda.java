/*
 * Implements Function3 rather than Function2. invoke receives a PaddingValues first, then a
 * Composer and an int, and passes all three after thirteen captured values to
 * DiscoveryHomeLandscapeKt.landscapeScaffoldContent. The captured values are four
 * DiscoveryStateSource references, LiveData, an int, three booleans, an event handler and three
 * State objects. The padding, composer and int are therefore the only values that can differ
 * between calls.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function3;

public final class DiscoveryHomeLandscapeContentLambda implements Function3 {
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final LiveData liveData;
    public final int position;
    /**
     * firstFlag, secondFlag and thirdFlag are booleans spread apart in the argument list. Their
     * positions must stay aligned between the constructor and the forwarding call, since a swap
     * would still compile.
     */
    public final boolean firstFlag;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final DiscoveryStateSource thirdSource;
    public final DiscoveryStateSource fourthSource;
    public final State firstState;
    public final State secondState;
    public final State thirdState;

    public DiscoveryHomeLandscapeContentLambda(DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, LiveData liveData, int position, boolean firstFlag, DiscoveryMenuFragmentEventHandler eventHandler, boolean secondFlag, boolean thirdFlag, DiscoveryStateSource thirdSource, DiscoveryStateSource fourthSource, State firstState, State secondState, State thirdState) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.liveData = liveData;
        this.position = position;
        this.firstFlag = firstFlag;
        this.eventHandler = eventHandler;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    /**
     * The padding argument is cast to PaddingValues, so any other type throws ClassCastException.
     * A null padding passes the cast and reaches the target as null.
     */
    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changedValue) {
        return DiscoveryHomeLandscapeKt.landscapeScaffoldContent(this.firstSource, this.secondSource, this.liveData, this.position, this.firstFlag, this.eventHandler, this.secondFlag, this.thirdFlag, this.thirdSource, this.fourthSource, this.firstState, this.secondState, this.thirdState, (PaddingValues) paddingValues, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
