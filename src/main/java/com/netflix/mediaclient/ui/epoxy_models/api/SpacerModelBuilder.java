/*
 * Declares the chainable setter API of an Epoxy spacer model, where every method returns the
 * builder so configuration can be written as one expression. It offers the same six id overloads,
 * layout, span and bind and visibility hooks as ImageUrlModelBuilder. It adds clickListener,
 * height, width, visibility and optInMeasuring.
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

public interface SpacerModelBuilder {
    SpacerModelBuilder id(long id);

    SpacerModelBuilder id(long id1, long id2);

    SpacerModelBuilder id(@Nullable CharSequence key);

    SpacerModelBuilder id(@Nullable CharSequence key, long id);

    SpacerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SpacerModelBuilder id(@Nullable Number... ids);

    SpacerModelBuilder spanSizeOverride(
        @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A bare null matches both clickListener overloads and fails to compile; cast it to pick one.
     */
    SpacerModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    SpacerModelBuilder clickListener(@Nullable OnModelClickListener clickListener);

    SpacerModelBuilder visibility(int visibility);

    /**
     * height and width take a nullable Integer, so null is accepted, unlike visibility, which is a
     * primitive int.
     */
    SpacerModelBuilder height(@Nullable Integer height);

    SpacerModelBuilder width(@Nullable Integer width);

    SpacerModelBuilder layout(int layoutRes);

    SpacerModelBuilder onBind(OnModelBoundListener listener);

    SpacerModelBuilder onUnbind(OnModelUnboundListener listener);

    SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

    SpacerModelBuilder optInMeasuring(boolean optInEpoxyMeasuring);
}
