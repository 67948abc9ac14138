/*
 * Keeps twenty-three values: ten DiscoveryStateSource references, two int indexes, three booleans,
 * two LiveData objects, an event handler, a modifier, an item list and three ints. Each time
 * invoke runs, it replays them into DiscoveryHomePortraitKt.discoveryHomePortraitRecompose, with
 * the caller's Composer and int added last. All fields are final, so every call gets the same
 * captured references.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DiscoveryHomePortraitLambda implements Function2 {
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final DiscoveryStateSource thirdSource;
    public final DiscoveryStateSource fourthSource;
    /**
     * firstIndex and secondIndex are adjacent ints, so exchanging them compiles. With firstIndex 2
     * and secondIndex 5 swapped, the target would receive 5 then 2.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final boolean firstFlag;
    public final LiveData firstLiveData;
    public final DiscoveryStateSource fifthSource;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final LiveData secondLiveData;
    public final DiscoveryStateSource sixthSource;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final DiscoveryStateSource seventhSource;
    public final DiscoveryStateSource eighthSource;
    public final DiscoveryStateSource ninthSource;
    public final DiscoveryStateSource tenthSource;
    public final Modifier modifier;
    /**
     * items comes after modifier rather than with the other data fields. The constructor stores
     * the list reference itself, so edits made to that list after construction are seen by the
     * target.
     */
    public final List items;
    /**
     * changed, changedHigh and defaults are forwarded as given, directly after items.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public DiscoveryHomePortraitLambda(DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, DiscoveryStateSource thirdSource, DiscoveryStateSource fourthSource, int firstIndex, int secondIndex, boolean firstFlag, LiveData firstLiveData, DiscoveryStateSource fifthSource, DiscoveryMenuFragmentEventHandler eventHandler, LiveData secondLiveData, DiscoveryStateSource sixthSource, boolean secondFlag, boolean thirdFlag, DiscoveryStateSource seventhSource, DiscoveryStateSource eighthSource, DiscoveryStateSource ninthSource, DiscoveryStateSource tenthSource, Modifier modifier, List items, int changed, int changedHigh, int defaults) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstFlag = firstFlag;
        this.firstLiveData = firstLiveData;
        this.fifthSource = fifthSource;
        this.eventHandler = eventHandler;
        this.secondLiveData = secondLiveData;
        this.sixthSource = sixthSource;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.seventhSource = seventhSource;
        this.eighthSource = eighthSource;
        this.ninthSource = ninthSource;
        this.tenthSource = tenthSource;
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * A null changedValue throws NullPointerException when unboxed, and a composer that is not a
     * Composer throws ClassCastException; in both cases the target is never reached.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return DiscoveryHomePortraitKt.discoveryHomePortraitRecompose(this.firstSource, this.secondSource, this.thirdSource, this.fourthSource, this.firstIndex, this.secondIndex, this.firstFlag, this.firstLiveData, this.fifthSource, this.eventHandler, this.secondLiveData, this.sixthSource, this.secondFlag, this.thirdFlag, this.seventhSource, this.eighthSource, this.ninthSource, this.tenthSource, this.modifier, this.items, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
