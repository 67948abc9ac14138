/*
 * Stores four DiscoveryStateSource references, one r0_2 value and a MutableState. Each time invoke
 * runs, it forwards them with the caller's Composer and int to
 * DiscoveryHomeLandscapeKt.landscapeHeaderContent. No ints are stored, so the target's only int
 * comes from the caller.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.material3.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class DiscoveryHomeLandscapeHeaderLambda implements Function2 {
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final DiscoveryStateSource thirdSource;
    public final r0_2 materialState;
    public final DiscoveryStateSource fourthSource;
    /**
     * mutableState is shared by reference, so any write made through it is visible to everything
     * else holding the same object.
     */
    public final MutableState mutableState;

    public DiscoveryHomeLandscapeHeaderLambda(DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, DiscoveryStateSource thirdSource, r0_2 materialState, DiscoveryStateSource fourthSource, MutableState mutableState) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.materialState = materialState;
        this.fourthSource = fourthSource;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return DiscoveryHomeLandscapeKt.landscapeHeaderContent(this.firstSource, this.secondSource, this.thirdSource, this.materialState, this.fourthSource, this.mutableState, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
