/*
 * Stores eight values and hands them to BottomMenuKt.bottomMenuContent in constructor order each
 * time invoke runs, followed by the caller's Composer and int. No changed or defaults ints are
 * kept here, so the only int the target receives is the one passed to invoke.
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

public final class BottomMenuLambda implements Function2 {
    public final SocialFeatureFlags socialFeatureFlags;
    public final DiscoveryStateSource stateSource;
    public final String label;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final UserType userType;
    public final Function0 onDismiss;
    public final LiveData liveData;
    public final Modifier modifier;

    public BottomMenuLambda(SocialFeatureFlags socialFeatureFlags, DiscoveryStateSource stateSource, String label, DiscoveryMenuFragmentEventHandler eventHandler, UserType userType, Function0 onDismiss, LiveData liveData, Modifier modifier) {
        this.socialFeatureFlags = socialFeatureFlags;
        this.stateSource = stateSource;
        this.label = label;
        this.eventHandler = eventHandler;
        this.userType = userType;
        this.onDismiss = onDismiss;
        this.liveData = liveData;
        this.modifier = modifier;
    }

    /**
     * changedValue must be a non-null Integer, or unboxing throws. For example, Integer.valueOf(0)
     * is forwarded as 0 in the final parameter.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return BottomMenuKt.bottomMenuContent(this.socialFeatureFlags, this.stateSource, this.label, this.eventHandler, this.userType, this.onDismiss, this.liveData, this.modifier, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
