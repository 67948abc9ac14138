/*
 * Stores fourteen values: a title, an int position, an expanded flag, an item list, LiveData,
 * social feature flags, two DiscoveryStateSource references, an event handler, a modifier, padding
 * and three ints. Each time invoke is called, it forwards them to
 * ContinuePlayingExpandedKt.continuePlayingExpandedRecompose, adding the caller's Composer and
 * int. References are kept rather than copied, so the target sees the same list and LiveData
 * objects that were passed in.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import discovery.DiscoveryStateSource;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.netflix.games.social.ui.SocialFeatureFlags;
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContinuePlayingExpandedListLambda implements Function2 {
    public final String title;
    /**
     * position is an int, like the stored ints near the end of the list. It must keep its slot,
     * because swapping it with changed or defaults would still compile.
     */
    public final int position;
    public final boolean expanded;
    public final List items;
    public final LiveData liveData;
    public final SocialFeatureFlags socialFeatureFlags;
    public final DiscoveryStateSource firstSource;
    public final DiscoveryStateSource secondSource;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public ContinuePlayingExpandedListLambda(String title, int position, boolean expanded, List items, LiveData liveData, SocialFeatureFlags socialFeatureFlags, DiscoveryStateSource firstSource, DiscoveryStateSource secondSource, DiscoveryMenuFragmentEventHandler eventHandler, Modifier modifier, PaddingValues contentPadding, int changed, int changedHigh, int defaults) {
        this.title = title;
        this.position = position;
        this.expanded = expanded;
        this.items = items;
        this.liveData = liveData;
        this.socialFeatureFlags = socialFeatureFlags;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.eventHandler = eventHandler;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * With changed 0, changedHigh 0, defaults 0 and Integer.valueOf(1), the target's last four
     * ints are 0, 0, 0, 1.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return ContinuePlayingExpandedKt.continuePlayingExpandedRecompose(this.title, this.position, this.expanded, this.items, this.liveData, this.socialFeatureFlags, this.firstSource, this.secondSource, this.eventHandler, this.modifier, this.contentPadding, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
    }
}
