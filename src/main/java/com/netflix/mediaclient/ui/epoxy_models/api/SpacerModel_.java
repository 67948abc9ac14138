/*
 * Builds a spacer item for an Epoxy list and checks that it is not changed after use. Each setter
 * calls onMutation before writing the field it inherits from SpacerModel, then returns this so
 * calls can chain. addTo registers the model with the controller. The pre-bind and post-bind hooks
 * then check that its state has not changed since it was added, a check that relies on equals and
 * hashCode covering width, height, visibility, click-listener presence and optInMeasuring. The
 * holder overloads typed as Object or p_2 cast to KotlinEpoxyHolder and forward to the typed
 * versions, which defer to the superclass.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.I_2;
import com.airbnb.epoxy.K_2;
import com.airbnb.epoxy.L_2;
import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.N_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.x_2;

public class SpacerModel_ extends SpacerModel implements x_2, SpacerModelBuilder {
    private M_2 onModelVisibilityChangedListener_epoxyGeneratedModel;
    private I_2 onModelBoundListener_epoxyGeneratedModel;
    private L_2 onModelUnboundListener_epoxyGeneratedModel;
    private N_2 onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public int visibility() {
        return super.getVisibility();
    }

    /**
     * Adds to the controller first, then registers with Epoxy's debug validation, so that later
     * bind hooks can detect a change made after this point.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // Untyped entry point, forwards to the holder-typed overload
    public void handlePostBind(Object holder, int position) {
        // The cast throws ClassCastException if Epoxy hands over a holder that is not a
        // KotlinEpoxyHolder.
        handlePostBind((KotlinEpoxyHolder) holder, position);
    }

    public void handlePostBind(KotlinEpoxyHolder kotlinEpoxyHolder, int position) {
        // Runs after binding, so it catches a change made to the model from inside the bind call
        // itself and reports it with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public boolean optInMeasuring() {
        return super.getOptInMeasuring();
    }

    public SpacerModel_ spanSizeOverride(@Nullable EpoxyModel.c_2 spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Nullable
    public Integer width() {
        return super.getWidth();
    }

    /**
     * onMutation runs before the write, so Epoxy's mutation check sees the model before the value
     * changes; null is accepted and stored as is.
     */
    public SpacerModel_ height(@Nullable Integer height) {
        onMutation();
        super.setHeight(height);
        return this;
    }

    /**
     * Two spacers are equal only if the superclass fields also match, and then width, height,
     * visibility, click-listener presence and optInMeasuring all match.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpacerModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpacerModel_ that = (SpacerModel_) o;
        if (getWidth() == null ? that.getWidth() != null : !getWidth().equals(that.getWidth())) {
            return false;
        }
        if (getHeight() == null ? that.getHeight() != null : !getHeight().equals(that.getHeight())) {
            return false;
        }
        if (getVisibility() != that.getVisibility()) {
            return false;
        }
        // Click listeners are compared only by whether they are set, so two spacers holding
        // different listener instances still count as equal.
        if ((getClickListener() == null) == (that.getClickListener() == null) && getOptInMeasuring() == that.getOptInMeasuring()) {
            return true;
        }
        return false;
    }

    /**
     * Puts every field back to its default before the superclass reset: width and height null,
     * visibility 0, no click listener and optInMeasuring false.
     */
    public SpacerModel_ reset() {
        super.setWidth(null);
        super.setHeight(null);
        super.setVisibility(0);
        super.setClickListener(null);
        super.setOptInMeasuring(false);
        super.reset();
        return this;
    }

    public SpacerModel_ onVisibilityStateChanged(N_2 listener) {
        onMutation();
        return this;
    }

    public SpacerModel_ onVisibilityChanged(M_2 listener) {
        onMutation();
        return this;
    }

    public SpacerModel_ show() {
        super.show();
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, p_2 holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (KotlinEpoxyHolder) holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (KotlinEpoxyHolder) holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, KotlinEpoxyHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * A null argument clears the click listener; any other value is stored wrapped in a new V_2.
     */
    public SpacerModel_ clickListener(@Nullable K_2 clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new V_2(clickListener));
        }
        return this;
    }

    public SpacerModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public SpacerModel_ layout(int layout) {
        super.layout(layout);
        return this;
    }

    public SpacerModel_ onBind(I_2 listener) {
        onMutation();
        return this;
    }

    /**
     * Multiplies the superclass hash by 28629151, then folds in each field with the multiply-by-31
     * step, wrapping on int overflow. For superclass hash h, width null, height 10, visibility 0,
     * a listener set and optInMeasuring true, result2 is ((h*28629151 + 0)*31 + 10)*31 + 0, and
     * the return value is (result2*31 + 1)*31 + 1.
     */
    public int hashCode() {
        int result = 1;
        int result2 = (((((super.hashCode() * 28629151) + (getWidth() != null ? getWidth().hashCode() : 0)) * 31) + (getHeight() != null ? getHeight().hashCode() : 0)) * 31) + getVisibility();
        // The listener term starts at 1 and drops to 0 only when no listener is set, matching the
        // presence-only test in equals.
        if (getClickListener() == null) {
            result = 0;
        }
        return (((result2 * 31) + result) * 31) + (getOptInMeasuring() ? 1 : 0);
    }

    public void onVisibilityStateChanged(int visibilityState, p_2 holder) {
        onVisibilityStateChanged(visibilityState, (KotlinEpoxyHolder) holder);
    }

    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (KotlinEpoxyHolder) holder);
    }

    public void onVisibilityStateChanged(int visibilityState, KotlinEpoxyHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public SpacerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public void handlePreBind(t_2 modelState, Object holder, int position) {
        handlePreBind(modelState, (KotlinEpoxyHolder) holder, position);
    }

    /**
     * Runs before binding and reports a model that was changed between addTo and this bind at the
     * given position.
     */
    public void handlePreBind(t_2 modelState, KotlinEpoxyHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SpacerModel_ onUnbind(L_2 listener) {
        onMutation();
        return this;
    }

    @Nullable
    public Integer height() {
        return super.getHeight();
    }

    /**
     * Casts to KotlinEpoxyHolder, then reaches the superclass unbind through the typed overload.
     */
    public void unbind(p_2 holder) {
        unbind((KotlinEpoxyHolder) holder);
    }

    public void unbind(Object holder) {
        unbind((KotlinEpoxyHolder) holder);
    }

    public void unbind(KotlinEpoxyHolder holder) {
        super.unbind(holder);
    }

    public SpacerModel_ width(@Nullable Integer width) {
        onMutation();
        super.setWidth(width);
        return this;
    }

    public SpacerModel_ hide() {
        super.hide();
        return this;
    }

    public SpacerModel_ optInMeasuring(boolean optInMeasuring) {
        onMutation();
        super.setOptInMeasuring(optInMeasuring);
        return this;
    }

    public SpacerModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SpacerModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public SpacerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public SpacerModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public SpacerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public SpacerModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Lists this class's fields first and then appends the superclass's own string.
     */
    public String toString() {
        return "SpacerModel_{width=" + getWidth() + ", height=" + getHeight() + ", visibility=" + getVisibility() + ", clickListener=" + getClickListener() + ", optInMeasuring=" + getOptInMeasuring() + "}" + super.toString();
    }
}
