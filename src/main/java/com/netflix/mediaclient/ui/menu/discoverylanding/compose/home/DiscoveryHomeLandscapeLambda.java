/*
 * Captures eighteen values: four DiscoveryStateSource references, a DiscoveryViewState, LiveData,
 * an int position, three booleans, an event handler, social feature flags, a user type, a
 * modifier, content padding and three ints. Each invoke passes them in that stored order to
 * DiscoveryHomeLandscapeKt.discoveryHomeLandscapeRecompose, followed by the caller's Composer and
 * int. The holder has no logic and cannot be changed after construction, so repeated calls differ
 * only in the Composer and int they receive.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.netflix.games.social.ui.SocialFeatureFlags;
import com.netflix.mediaclient.service.user.UserType;
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState;

import kotlin.jvm.functions.Function2;

public final class DiscoveryHomeLandscapeLambda implements Function2 {
    /**
     * The four DiscoveryStateSource fields are not adjacent; viewState, liveData and others sit
     * between them. The constructor and the call must interleave them the same way, or sources
     * land in the wrong parameters without any compile error.
     */
    public final DiscoveryStateSource firstSource;
    public final DiscoveryViewState viewState;
    public final DiscoveryStateSource secondSource;
    public final LiveData liveData;
    public final int position;
    public final boolean firstFlag;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final SocialFeatureFlags socialFeatureFlags;
    public final UserType userType;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final DiscoveryStateSource thirdSource;
    public final DiscoveryStateSource fourthSource;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public DiscoveryHomeLandscapeLambda(DiscoveryStateSource firstSource, DiscoveryViewState viewState, DiscoveryStateSource secondSource, LiveData liveData, int position, boolean firstFlag, DiscoveryMenuFragmentEventHandler eventHandler, SocialFeatureFlags socialFeatureFlags, UserType userType, boolean secondFlag, boolean thirdFlag, DiscoveryStateSource thirdSource, DiscoveryStateSource fourthSource, Modifier modifier, PaddingValues contentPadding, int changed, int changedHigh, int defaults) {
        this.firstSource = firstSource;
        this.viewState = viewState;
        this.secondSource = secondSource;
        this.liveData = liveData;
        this.position = position;
        this.firstFlag = firstFlag;
        this.eventHandler = eventHandler;
        this.socialFeatureFlags = socialFeatureFlags;
        this.userType = userType;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * The target receives changed, changedHigh, defaults and then the unboxed changedValue. With
     * 1, 0, 4 stored and Integer.valueOf(2) passed, its trailing ints are 1, 0, 4, 2.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return DiscoveryHomeLandscapeKt.discoveryHomeLandscapeRecompose(this.firstSource, this.viewState, this.secondSource, this.liveData, this.position, this.firstFlag, this.eventHandler, this.socialFeatureFlags, this.userType, this.secondFlag, this.thirdFlag, this.thirdSource, this.fourthSource, this.modifier, this.contentPadding, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
