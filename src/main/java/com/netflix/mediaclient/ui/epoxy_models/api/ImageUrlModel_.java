/*
 * Extends ImageUrlModel with Epoxy's generated-model plumbing: fluent setters for url,
 * contentDescription, backgroundColor and the click listener, plus matching getters. Each setter
 * calls onMutation before writing through the superclass setter. equals and hashCode cover those
 * four properties so Epoxy can tell whether a model changed between builds. The pre- and post-bind
 * hooks check that the model was not altered after addTo put it in a controller, so property
 * writes must happen before adding.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ImageUrlModel_ extends ImageUrlModel implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Each id overload forwards to EpoxyModel and returns this as ImageUrlModel_, so chained calls
     * keep the subclass type and its setters.
     */
    @Override
    public ImageUrlModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageUrlModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * The parent view is ignored; each call creates a fresh Holder.
     */
    @Override
    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * Runs after binding. If the model's state differs from when it was added to the controller,
     * validateStateHasNotChangedSinceAdded reports this message with the position.
     */
    @Override
    public void handlePostBind(final ImageUrlModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding with a different message, so a failure shows whether the change happened
     * before or during the bind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder,
            final ImageUrlModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImageUrlModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public ImageUrlModel_ onBind(OnModelBoundListener listener) {
        onMutation();
        return this;
    }

    @Override
    public void unbind(ImageUrlModel.Holder holder) {
        super.unbind(holder);
    }

    public ImageUrlModel_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageUrlModel.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public ImageUrlModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ImageUrlModel.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public ImageUrlModel_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        return this;
    }

    /**
     * Clears the four properties directly through the superclass setters rather than the fluent
     * ones, so this method itself makes no onMutation call. It then runs super.reset().
     */
    @Override
    public ImageUrlModel_ reset() {
        super.setOnClick(null);
        super.setUrl(null);
        super.setContentDescription(null);
        super.setBackgroundColor(null);
        super.reset();
        return this;
    }

    /**
     * These hide and show overrides only narrow the return type for chaining.
     */
    @Override
    public ImageUrlModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ImageUrlModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ImageUrlModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public ImageUrlModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * onMutation runs first, so if it throws, the url is left as it was.
     */
    public ImageUrlModel_ url(@Nullable String url) {
        onMutation();
        super.setUrl(url);
        return this;
    }

    public @Nullable
    String url() {
        return super.getUrl();
    }

    public ImageUrlModel_ contentDescription(@Nullable CharSequence contentDescription) {
        onMutation();
        super.setContentDescription(contentDescription);
        return this;
    }

    public @Nullable
    CharSequence contentDescription() {
        return super.getContentDescription();
    }

    public ImageUrlModel_ backgroundColor(@Nullable Integer backgroundColor) {
        onMutation();
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    public @Nullable
    Integer backgroundColor() {
        return super.getBackgroundColor();
    }

    public ImageUrlModel_ onClick(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setOnClick(clickListener);
        return this;
    }

    /**
     * A null listener clears the click handler instead of wrapping null. Any non-null listener
     * makes super.setOnClick receive a new WrappedEpoxyModelClickListener, never the argument
     * itself.
     */
    public ImageUrlModel_ onClick(@Nullable OnModelClickListener clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener(clickListener));
        }
        return this;
    }

    public @Nullable
    View.OnClickListener onClick() {
        return super.getOnClick();
    }

    /**
     * super.addTo puts the model in the controller before addWithDebugValidation runs with that
     * same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
        { return true; }
        if (!(o instanceof ImageUrlModel_)) {
            return false;
        }
        if (!super.equals(o))
        { return false; }
        ImageUrlModel_ that = (ImageUrlModel_) o;
        // The click listener is compared by presence only. Two models holding different non-null
        // listeners compare equal, so swapping one handler for another does not count as a change.
        if ((getOnClick() == null) != (that.getOnClick() == null))
        { return false; }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null)
        { return false; }
        // Uses CharSequence.equals. If this side's description is a String, it never equals a
        // non-String CharSequence holding the same text.
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null)
        { return false; }
        if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null)
        { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the listener adds only 1 or 0. Example: with super.hashCode() 0, a
        // listener set and the other fields null, result becomes 1, then 31, 961, 29791. Int
        // overflow wraps without error.
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power
        result = 28629151 * result + (getOnClick() != null ? 1 : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints contentDescription and backgroundColor through their public getters and the
        // listener through getOnClick, then appends the superclass string.
        return "ImageUrlModel_{" +
            "onClick=" + getOnClick() +
            ", url=" + getUrl() +
            ", contentDescription=" + contentDescription() +
            ", backgroundColor=" + backgroundColor() +
            "}" + super.toString();
    }
}
