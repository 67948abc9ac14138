package com.netflix.mediaclient.ui.achievements.epoxy_models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.I_2;
import com.airbnb.epoxy.L_2;
import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.N_2;

/**
 * Model builder for OfflineModel
 */
public interface OfflineModelBuilder
    {

    /**
     * Builder for a model with no properties of its own. Only the identity, layout, callbacks and
     * span size shared by all models can be set, and each call returns the builder for chaining.
     */
    OfflineModelBuilder id(@Nullable CharSequence key);

    OfflineModelBuilder id(long id);

    OfflineModelBuilder id(long id1, long id2);

    OfflineModelBuilder id(@Nullable CharSequence key, long id);

    OfflineModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    OfflineModelBuilder id(@Nullable Number... ids);

    OfflineModelBuilder layout(int layoutRes);

    OfflineModelBuilder onBind(I_2 onBindEpoxyListener);

    OfflineModelBuilder onUnbind(L_2 onUnbindEpoxyListener);

    OfflineModelBuilder onVisibilityChanged(M_2 onVisibilityChangedEpoxyListener);

    OfflineModelBuilder onVisibilityStateChanged(N_2 onVisibilityStateChangedEpoxyListener);

    OfflineModelBuilder spanSizeOverride(@Nullable EpoxyModel.c_2 spanSizeOverride);

}
