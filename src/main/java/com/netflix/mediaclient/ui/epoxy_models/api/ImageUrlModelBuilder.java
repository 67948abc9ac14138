/*
 * Declares the chainable setter API of an Epoxy image model, where each method returns the builder
 * so calls can be strung together, as in id(...).url(...).onClick(...). ImageUrlModel_ implements
 * it and returns itself from each method. The six id overloads accept different key forms for the
 * model's identity.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ImageUrlModelBuilder {
    ImageUrlModelBuilder id(long id);

    ImageUrlModelBuilder id(long id1, long id2);

    ImageUrlModelBuilder id(@Nullable CharSequence key);

    ImageUrlModelBuilder id(@Nullable CharSequence key, long id);

    ImageUrlModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ImageUrlModelBuilder id(@Nullable Number... ids);

    ImageUrlModelBuilder spanSizeOverride(
        @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ImageUrlModelBuilder url(@Nullable String url);

    ImageUrlModelBuilder contentDescription(@Nullable CharSequence description);

    /**
     * Takes a nullable Integer, so null is accepted and kept apart from every colour value.
     */
    ImageUrlModelBuilder backgroundColor(@Nullable Integer backgroundColor);

    ImageUrlModelBuilder layout(int layoutRes);

    /**
     * A bare null argument matches both onClick overloads and does not compile. Cast null to one
     * listener type to choose which overload runs.
     */
    ImageUrlModelBuilder onClick(@Nullable View.OnClickListener clickListener);

    ImageUrlModelBuilder onClick(@Nullable OnModelClickListener clickListener);

    ImageUrlModelBuilder onBind(OnModelBoundListener listener);

    ImageUrlModelBuilder onUnbind(OnModelUnboundListener listener);

    ImageUrlModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    ImageUrlModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);
}
