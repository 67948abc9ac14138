/*
 * Builds a text item for an Epoxy list: each setter calls onMutation, writes the field inherited
 * from TextModel and returns this. createNewHolder supplies a fresh Holder for each view, and the
 * holder overloads of bind, unbind and visibility callbacks cast to Holder before deferring to the
 * superclass. After addTo, the pre-bind and post-bind hooks check that the state has not changed
 * since the model was added. That check relies on equals and hashCode covering click presence,
 * text, stringId, linksClickable and stickiness.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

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

public class TextModel_ extends TextModel implements x_2, TextModelBuilder {
    private M_2 onModelVisibilityChangedListener_epoxyGeneratedModel;
    private N_2 onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private L_2 onModelUnboundListener_epoxyGeneratedModel;
    private I_2 onModelBoundListener_epoxyGeneratedModel;

    /**
     * Returns a new Holder on every call, so no two views share a holder instance.
     */
    public Holder createNewHolder(ViewParent root) {
        return new Holder();
    }

    /**
     * The superclass add comes first, and the state that later bind checks compare against is then
     * recorded.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // Untyped entry point, forwards to the holder-typed overload
    public void handlePostBind(Object object, int position) {
        handlePostBind((Holder) object, position);
    }

    /**
     * Catches a change made to the model from inside its own bind call.
     */
    public void handlePostBind(Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public boolean isSticky() {
        return super.isSticky();
    }

    public TextModel_ spanSizeOverride(@Nullable EpoxyModel.c_2 spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Models are equal only if the superclass fields also match and every check here passes. The
     * click listener counts only by whether it is set, text is compared null-safely through its
     * own equals, and stringId, linksClickable and stickiness by value.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextModel_ that = (TextModel_) o;
        if ((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        if (getText() == null ? that.getText() != null : !getText().equals(that.getText())) {
            return false;
        }
        if (getStringId() != that.getStringId()) {
            return false;
        }
        if (getLinksClickable() != that.getLinksClickable()) {
            return false;
        }
        if (isSticky() == that.isSticky()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the click listener and text and sets stringId to 0 and both flags to false, then lets
     * the superclass reset its own state.
     */
    public TextModel_ reset() {
        super.setOnClick(null);
        super.setText(null);
        super.setStringId(0);
        super.setLinksClickable(false);
        super.setSticky(false);
        super.reset();
        return this;
    }

    public TextModel_ onVisibilityStateChanged(N_2 listener) {
        onMutation();
        return this;
    }

    public TextModel_ onVisibilityChanged(M_2 listener) {
        onMutation();
        return this;
    }

    public TextModel_ show() {
        super.show();
        return this;
    }

    @Nullable
    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, p_2 holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * A null argument clears onClick; any other value is stored wrapped in a new V_2.
     */
    public TextModel_ onClick(@Nullable K_2 clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new V_2(clickListener));
        }
        return this;
    }

    public TextModel_ onClick(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setOnClick(clickListener);
        return this;
    }

    public TextModel_ layout(int layout) {
        super.layout(layout);
        return this;
    }

    public TextModel_ onBind(I_2 listener) {
        onMutation();
        return this;
    }

    /**
     * Multiplies the superclass hash by 28629151, then folds in fields with the multiply-by-31
     * step, wrapping on int overflow. For superclass hash h, a listener set, text null, stringId
     * 5, linksClickable false and sticky true, result2 is (((h*28629151 + 1)*31 + 0)*31 + 5)*31 +
     * 0, and the return value is result2*31 + 1.
     */
    public int hashCode() {
        int result = 1;
        int result2 = (((((((super.hashCode() * 28629151) + (getOnClick() != null ? 1 : 0)) * 31) + (getText() != null ? getText().hashCode() : 0)) * 31) + getStringId()) * 31) + (getLinksClickable() ? 1 : 0);
        // The sticky term is 1 only for a sticky model, matching the boolean comparison in equals.
        if (!isSticky()) {
            result = 0;
        }
        return (result2 * 31) + result;
    }

    public void onVisibilityStateChanged(int visibilityState, p_2 holder) {
        onVisibilityStateChanged(visibilityState, (Holder) holder);
    }

    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (Holder) holder);
    }

    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public TextModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public void handlePreBind(t_2 modelState, Object object, int position) {
        handlePreBind(modelState, (Holder) object, position);
    }

    /**
     * Reports a model that was changed after addTo and before this bind at the given position.
     */
    public void handlePreBind(t_2 modelState, Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public TextModel_ onUnbind(L_2 listener) {
        onMutation();
        return this;
    }

    public void unbind(p_2 object) {
        unbind((Holder) object);
    }

    public void unbind(Object object) {
        unbind((Holder) object);
    }

    /**
     * Reached from the Object and p_2 overloads after their cast to Holder.
     */
    public void unbind(Holder object) {
        super.unbind(object);
    }

    public int stringId() {
        return super.getStringId();
    }

    public boolean linksClickable() {
        return super.getLinksClickable();
    }

    @Nullable
    public CharSequence text() {
        return super.getText();
    }

    /**
     * onMutation runs before the write; null is stored as is, and stringId is left unchanged.
     */
    public TextModel_ text(@Nullable CharSequence text) {
        onMutation();
        super.setText(text);
        return this;
    }

    public TextModel_ hide() {
        super.hide();
        return this;
    }

    public TextModel_ linksClickable(boolean linksClickable) {
        onMutation();
        super.setLinksClickable(linksClickable);
        return this;
    }

    /**
     * Stickiness is part of equals and hashCode, so changing it after addTo is caught by the bind
     * checks.
     */
    public TextModel_ isSticky(boolean isSticky) {
        onMutation();
        super.setSticky(isSticky);
        return this;
    }

    public TextModel_ stringId(int stringId) {
        onMutation();
        super.setStringId(stringId);
        return this;
    }

    public TextModel_ id(long id) {
        super.id(id);
        return this;
    }

    public TextModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public TextModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public TextModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public TextModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public TextModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Lists this class's fields, including the click listener's own string, and then appends the
     * superclass's string.
     */
    public String toString() {
        return "TextModel_{onClick=" + getOnClick() + ", text=" + getText() + ", stringId=" + getStringId() + ", linksClickable=" + getLinksClickable() + ", isSticky=" + isSticky() + "}" + super.toString();
    }
}
