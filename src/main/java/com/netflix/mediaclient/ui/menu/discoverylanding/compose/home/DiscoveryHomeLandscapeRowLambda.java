/*
 * Holds twenty-one values: ten DiscoveryStateSource references, an int position, three booleans,
 * two LiveData objects, an event handler, a modifier and three ints. On every invoke it forwards
 * them in the stored order to DiscoveryHomeLandscapeKt.landscapeRowRecompose, with the caller's
 * Composer and int appended. Nothing is derived or validated; the only behaviour is keeping these
 * arguments together until that call.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function2;

public final class DiscoveryHomeLandscapeRowLambda implements Function2 {
    /**
     * Ten fields share the DiscoveryStateSource type, so the order from firstSource to tenthSource
     * is the only thing pairing each one with its target parameter. Swapping any two compiles and
     * silently exchanges them.
     */
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final DiscoveryStateSource thirdSource;
    public final DiscoveryStateSource fourthSource;
    public final int position;
    public final boolean firstFlag;
    public final DiscoveryStateSource fifthSource;
    /**
     * firstLiveData and secondLiveData are likewise interchangeable by type and must keep their
     * order.
     */
    public final LiveData firstLiveData;
    public final LiveData secondLiveData;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final DiscoveryStateSource sixthSource;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final DiscoveryStateSource seventhSource;
    public final DiscoveryStateSource eighthSource;
    public final DiscoveryStateSource ninthSource;
    public final DiscoveryStateSource tenthSource;
    public final Modifier modifier;
    /**
     * The three stored ints go to the target ahead of the caller's int, so the target receives
     * four ints in a row.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public DiscoveryHomeLandscapeRowLambda(DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, DiscoveryStateSource thirdSource, DiscoveryStateSource fourthSource, int position, boolean firstFlag, DiscoveryStateSource fifthSource, LiveData firstLiveData, LiveData secondLiveData, DiscoveryMenuFragmentEventHandler eventHandler, DiscoveryStateSource sixthSource, boolean secondFlag, boolean thirdFlag, DiscoveryStateSource seventhSource, DiscoveryStateSource eighthSource, DiscoveryStateSource ninthSource, DiscoveryStateSource tenthSource, Modifier modifier, int changed, int changedHigh, int defaults) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.position = position;
        this.firstFlag = firstFlag;
        this.fifthSource = fifthSource;
        this.firstLiveData = firstLiveData;
        this.secondLiveData = secondLiveData;
        this.eventHandler = eventHandler;
        this.sixthSource = sixthSource;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.seventhSource = seventhSource;
        this.eighthSource = eighthSource;
        this.ninthSource = ninthSource;
        this.tenthSource = tenthSource;
        this.modifier = modifier;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * changedValue must be a non-null Integer. For example, Integer.valueOf(0) is unboxed and
     * passed as 0 after defaults.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return DiscoveryHomeLandscapeKt.landscapeRowRecompose(this.firstSource, this.secondSource, this.thirdSource, this.fourthSource, this.position, this.firstFlag, this.fifthSource, this.firstLiveData, this.secondLiveData, this.eventHandler, this.sixthSource, this.secondFlag, this.thirdFlag, this.seventhSource, this.eighthSource, this.ninthSource, this.tenthSource, this.modifier, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
