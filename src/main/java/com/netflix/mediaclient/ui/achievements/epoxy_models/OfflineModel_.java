/*
 * Concrete Epoxy model with no fields of its own, so what it shows depends on the superclass and
 * layout alone. Builder calls either forward to EpoxyModel or store one of four optional listeners
 * after Epoxy's onMutation check, returning this for chaining. addTo records the model's hash, and
 * the pre- and post-bind hooks check it again to detect changes made after adding. With no extra
 * fields, equals and hashCode reduce to the superclass result.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class OfflineModel_ extends OfflineModel implements GeneratedModel<OfflineModel.Holder>, OfflineModelBuilder {
    /**
     * Each listener stays null until its builder call is made; the callbacks below skip a null
     * listener.
     */
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Id overloads forward to EpoxyModel and return this class, so chained calls keep the concrete
     * type.
     */
    @Override
    public OfflineModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OfflineModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OfflineModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OfflineModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OfflineModel_ id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OfflineModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OfflineModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OfflineModel_ onBind(OnModelBoundListener listener) {
        // onMutation runs before the store, so with Epoxy debug validation on, setting a listener
        // on a model already added to a controller throws before anything changes.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OfflineModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public OfflineModel.Holder createNewHolder(ViewParent parent) {
        // The parent is ignored; each call returns a new, empty holder.
        return new OfflineModel.Holder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eph,
            final OfflineModel.Holder holder, final int position) {
        // Compares the current hash with the one recorded in addTo; a mismatch means the model
        // changed after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final OfflineModel.Holder holder, int position) {
        // The listener runs after the superclass bind, and the check that follows also catches
        // changes the listener makes.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(OfflineModel.Holder holder) {
        // Superclass unbind runs first, then the optional listener.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OfflineModel.Holder holder) {
        // In both visibility callbacks, the listener is notified before the superclass.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            OfflineModel.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public OfflineModel_ reset() {
        // There are no card fields to clear; the listener fields are left untouched and only the
        // base model state is reset.
        super.reset();
        return this;
    }

    @Override
    public OfflineModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public OfflineModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OfflineModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the baseline hash after attaching, for the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OfflineModel_)) {
            return false;
        }
        // With no extra fields, equality is the superclass result once the type matches.
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    /**
     * Only the superclass hash is used, so models that equals treats as equal always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // 923521 is 31^4
        return super.hashCode() * 923521;
    }

    @Override
    public String toString() {
        // The braces are empty because the model has no fields; the appended superclass string
        // carries the state.
        return "OfflineModel_{"
                + "}"
                + super.toString();
    }
}
