/*
 * Declares the chainable setup surface for a text list item: every method returns the builder, so
 * calls can be strung together. It covers the model id, the layout, text given as a CharSequence
 * or as an int stringId, link clickability, stickiness, click handling, span size and listeners
 * for bind, unbind and visibility.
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

public interface TextModelBuilder {
    /**
     * The id overloads take a long, two longs, a key, a key plus a long, several keys or several
     * numbers, and each sets the one Epoxy model id used to tell items apart.
     */
    TextModelBuilder id(long id);

    TextModelBuilder id(long id1, long id2);

    TextModelBuilder id(@Nullable CharSequence key);

    TextModelBuilder id(@Nullable CharSequence key, long id);

    TextModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    TextModelBuilder id(@Nullable Number... ids);

    TextModelBuilder isSticky(boolean isSticky);

    TextModelBuilder layout(int layout);

    TextModelBuilder linksClickable(boolean linksClickable);

    TextModelBuilder onBind(OnModelBoundListener listener);

    /**
     * Clicks can be set either as a plain View.OnClickListener or as an Epoxy
     * OnModelClickListener, which also receives the model when it fires.
     */
    TextModelBuilder onClick(@Nullable View.OnClickListener clickListener);

    TextModelBuilder onClick(@Nullable OnModelClickListener clickListener);

    TextModelBuilder onUnbind(OnModelUnboundListener listener);

    TextModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

    TextModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    TextModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * stringId and text are separate setters, so a caller may supply either form of the text.
     */
    TextModelBuilder stringId(int stringId);

    TextModelBuilder text(@Nullable CharSequence text);
}
