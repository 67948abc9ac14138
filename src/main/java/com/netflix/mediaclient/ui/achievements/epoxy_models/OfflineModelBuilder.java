/*
 * Declares the chainable calls for a model with no content of its own: only Epoxy identity,
 * layout, span size and the bind, unbind and visibility listener hooks. Each call returns the
 * builder, so calls can be chained.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for OfflineModel
 */
public interface OfflineModelBuilder
    {

    /**
     * Any of the six id overloads sets the identity Epoxy uses to match this model across
     * controller rebuilds.
     */
    OfflineModelBuilder id(@Nullable CharSequence key);

    OfflineModelBuilder id(long id);

    OfflineModelBuilder id(long id1, long id2);

    OfflineModelBuilder id(@Nullable CharSequence key, long id);

    OfflineModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    OfflineModelBuilder id(@Nullable Number... ids);

    OfflineModelBuilder layout(int layoutRes);

    OfflineModelBuilder onBind(OnModelBoundListener onBindEpoxyListener);

    OfflineModelBuilder onUnbind(OnModelUnboundListener onUnbindEpoxyListener);

    OfflineModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener onVisibilityChangedEpoxyListener);

    OfflineModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener onVisibilityStateChangedEpoxyListener);

    OfflineModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
