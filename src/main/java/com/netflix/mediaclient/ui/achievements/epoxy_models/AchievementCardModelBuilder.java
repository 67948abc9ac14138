/*
 * Declares the chainable calls that configure an achievement card before it goes to an Epoxy
 * controller. Every call returns the builder, so calls can be strung together. Identity, layout
 * and span calls come first, then the bind, unbind and visibility listener hooks. After those come
 * the card's own content: an image address with a fallback drawable, title and description text, a
 * status pair, background, sublist type and position, opacity, a highlight flag and a render
 * completion callback. The concrete model implements each call by storing the value and returning
 * itself.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

/**
 * Model builder for AchievementCardModel
 */
public interface AchievementCardModelBuilder
    {

    /**
     * The six id overloads set the card's stable identity, which Epoxy uses to match models across
     * controller rebuilds.
     */
    AchievementCardModelBuilder id(@Nullable CharSequence key);

    AchievementCardModelBuilder id(long id);

    AchievementCardModelBuilder id(long id1, long id2);

    AchievementCardModelBuilder id(@Nullable CharSequence key, long id);

    AchievementCardModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    AchievementCardModelBuilder id(@Nullable Number... ids);

    AchievementCardModelBuilder layout(int layoutRes);

    AchievementCardModelBuilder onBind(OnModelBoundListener onBindEpoxyListener);

    AchievementCardModelBuilder onUnbind(OnModelUnboundListener onUnbindEpoxyListener);

    AchievementCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener onVisibilityChangedEpoxyListener);

    AchievementCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener onVisibilityStateChangedEpoxyListener);

    AchievementCardModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    AchievementCardModelBuilder achievementImageUrl(@Nullable String achievementImageUrl);

    AchievementCardModelBuilder fallbackImage(@Nullable Drawable fallbackImage);

    AchievementCardModelBuilder title(@Nullable String title);

    AchievementCardModelBuilder description(@Nullable String description);

    /**
     * Both halves of the pair are strings, and the model compares the whole pair, so changing
     * either half counts as a content change.
     */
    AchievementCardModelBuilder statusText(@Nullable Pair<String, String> statusText);

    AchievementCardModelBuilder background(@Nullable Drawable background);

    AchievementCardModelBuilder sublistType(@Nullable SublistTitlesController.SublistType sublistType);

    AchievementCardModelBuilder opacity(float opacity);

    AchievementCardModelBuilder highlight(boolean highlight);

    AchievementCardModelBuilder posInSublist(int posInSublist);

    AchievementCardModelBuilder renderCompletionListener(@Nullable RenderCompletionListener renderCompletionListener);

}
