/*
 * Captures ten values, including two DiscoveryStateSource references and two stored ints. Whenever
 * invoke is called, it replays them into BottomMenuKt.bottomMenuSheetRecompose and appends the
 * caller's Composer and int. The fields are final and assigned once, so the holder itself never
 * changes between calls.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import discovery.DiscoveryStateSource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.netflix.games.social.ui.SocialFeatureFlags;
import com.netflix.mediaclient.service.user.UserType;
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomMenuSheetLambda implements Function2 {
    /**
     * firstSource and secondSource share a type. Swapping them in the constructor or in the
     * forwarding call still compiles, but each source then lands in the other's parameter.
     */
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final LiveData liveData;
    public final SocialFeatureFlags socialFeatureFlags;
    public final UserType userType;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public BottomMenuSheetLambda(DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, DiscoveryMenuFragmentEventHandler eventHandler, LiveData liveData, SocialFeatureFlags socialFeatureFlags, UserType userType, Function0 onDismiss, Modifier modifier, int changed, int defaults) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.eventHandler = eventHandler;
        this.liveData = liveData;
        this.socialFeatureFlags = socialFeatureFlags;
        this.userType = userType;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The stored changed and defaults go ahead of the caller's int, so the target receives three
     * ints in the order changed, defaults, changedValue. With changed 2, defaults 0 and
     * Integer.valueOf(5), that is 2, 0, 5.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return BottomMenuKt.bottomMenuSheetRecompose(this.firstSource, this.secondSource, this.eventHandler, this.liveData, this.socialFeatureFlags, this.userType, this.onDismiss, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
