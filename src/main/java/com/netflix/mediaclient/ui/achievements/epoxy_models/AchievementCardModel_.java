/*
 * Concrete achievement card model that an Epoxy controller builds, diffs and binds. Each builder
 * call runs Epoxy's onMutation check, stores the value through the superclass setter and returns
 * this, so calls chain. addTo records the model's hash when the model joins a controller.
 * handlePreBind and handlePostBind check it again around binding to catch a model altered after it
 * was added. equals and hashCode cover every card field and drive Epoxy's diffing; the render
 * completion listener counts only by whether one is set, and the four listener fields are not
 * compared at all.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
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
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

public class AchievementCardModel_ extends AchievementCardModel implements GeneratedModel<AchievementCardModel.Holder>, AchievementCardModelBuilder {
    /**
     * Listener slots stay null until set through the builder; each callback below checks for null
     * first, so an unset listener is simply skipped.
     */
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Each id overload forwards to EpoxyModel and narrows the return type to this class, so
     * chaining keeps access to the card setters.
     */
    @Override
    public AchievementCardModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AchievementCardModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AchievementCardModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AchievementCardModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AchievementCardModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AchievementCardModel_ onBind(OnModelBoundListener listener) {
        // onMutation comes before the assignment, so with Epoxy debug validation on, changing a
        // model already added to a controller throws before any state changes.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AchievementCardModel.Holder createNewHolder(ViewParent parent) {
        // The parent is ignored; each new view gets a fresh, empty holder.
        return new AchievementCardModel.Holder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eph,
            final AchievementCardModel.Holder holder, final int position) {
        // Runs before the superclass bind: if the hash recorded in addTo no longer matches, the
        // model was changed after it was added, and Epoxy reports it with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final AchievementCardModel.Holder holder, int position) {
        // The bound listener runs after the superclass has bound the holder, and the check that
        // follows also covers changes the listener itself makes to the model.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(AchievementCardModel.Holder holder) {
        // Superclass unbind runs first, so the listener sees the holder only after the superclass
        // has unbound it.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Every content setter follows this pattern: guard with onMutation, store through the
     * superclass property, return this. A null image address is accepted and stored as is.
     */
    @Override
    public AchievementCardModel_ achievementImageUrl(@Nullable String achievementImageUrl) {
        onMutation();
        super.setAchievementImageUrl(achievementImageUrl);
        return this;
    }

    /**
     * Unprefixed getters read the same superclass property that the matching setter writes.
     */
    @Nullable
    public String achievementImageUrl() {
        return super.getAchievementImageUrl();
    }

    @Override
    public AchievementCardModel_ fallbackImage(@Nullable Drawable fallbackImage) {
        onMutation();
        super.setFallbackImage(fallbackImage);
        return this;
    }

    @Nullable
    public Drawable fallbackImage() {
        return super.getFallbackImage();
    }

    @Override
    public AchievementCardModel_ title(@Nullable String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Nullable
    public String title() {
        return super.getTitle();
    }

    @Override
    public AchievementCardModel_ description(@Nullable String description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    @Nullable
    public String description() {
        return super.getDescription();
    }

    @Override
    public AchievementCardModel_ statusText(@Nullable Pair<String, String> statusText) {
        onMutation();
        super.setStatusText(statusText);
        return this;
    }

    @Nullable
    public Pair<String, String> statusText() {
        return super.getStatusText();
    }

    @Override
    public AchievementCardModel_ background(@Nullable Drawable background) {
        onMutation();
        super.setBackground(background);
        return this;
    }

    @Nullable
    public Drawable background() {
        return super.getBackground();
    }

    @Override
    public AchievementCardModel_ sublistType(@Nullable SublistTitlesController.SublistType sublistType) {
        onMutation();
        super.setSublistType(sublistType);
        return this;
    }

    @Nullable
    public SublistTitlesController.SublistType sublistType() {
        return super.getSublistType();
    }

    /**
     * No range is enforced on opacity here, and reset sets it to 0f.
     */
    @Override
    public AchievementCardModel_ opacity(float opacity) {
        onMutation();
        super.setOpacity(opacity);
        return this;
    }

    public float opacity() {
        return super.getOpacity();
    }

    @Override
    public AchievementCardModel_ highlight(boolean highlight) {
        onMutation();
        super.setHighlight(highlight);
        return this;
    }

    public boolean highlight() {
        return super.getHighlight();
    }

    @Override
    public AchievementCardModel_ posInSublist(int posInSublist) {
        onMutation();
        super.setPosInSublist(posInSublist);
        return this;
    }

    public int posInSublist() {
        return super.getPosInSublist();
    }

    @Override
    public AchievementCardModel_ renderCompletionListener(
            @Nullable RenderCompletionListener renderCompletionListener) {
        onMutation();
        super.setRenderCompletionListener(renderCompletionListener);
        return this;
    }

    @Nullable
    public RenderCompletionListener renderCompletionListener() {
        return super.getRenderCompletionListener();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AchievementCardModel.Holder holder) {
        // The external listener is told before the superclass handles the new state.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            AchievementCardModel.Holder holder) {
        // Same order as above: listener first, then the superclass, with the four measurements
        // passed through unchanged.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public AchievementCardModel_ reset() {
        // Clears every card field back to null, 0f, false or 0 by calling the superclass setters
        // directly, so these stores skip the builder's onMutation calls; super.reset then handles
        // the base model state. The four listener fields are left as they are.
        super.setAchievementImageUrl(null);
        super.setFallbackImage(null);
        super.setTitle(null);
        super.setDescription(null);
        super.setStatusText(null);
        super.setBackground(null);
        super.setSublistType(null);
        super.setOpacity(0f);
        super.setHighlight(false);
        super.setPosInSublist(0);
        super.setRenderCompletionListener(null);
        super.reset();
        return this;
    }

    @Override
    public AchievementCardModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AchievementCardModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AchievementCardModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo attaches the model; addWithDebugValidation then records its current
        // hashCode, the baseline that handlePreBind and handlePostBind compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AchievementCardModel_)) {
            return false;
        }
        // super.equals covers the base EpoxyModel state before any card field is compared.
        if (!super.equals(o)) {
            return false;
        }
        AchievementCardModel_ that = (AchievementCardModel_) o;
        // Object fields are compared null-safely: two nulls count as equal, one null as different,
        // and otherwise equals decides. For the two Drawable fields that means reference identity
        // unless the Drawable class overrides equals.
        if (getAchievementImageUrl() != null ? !getAchievementImageUrl().equals(that.getAchievementImageUrl()) : that.getAchievementImageUrl() != null) {
            return false;
        }
        if (getFallbackImage() != null ? !getFallbackImage().equals(that.getFallbackImage()) : that.getFallbackImage() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (getStatusText() != null ? !getStatusText().equals(that.getStatusText()) : that.getStatusText() != null) {
            return false;
        }
        if (getBackground() != null ? !getBackground().equals(that.getBackground()) : that.getBackground() != null) {
            return false;
        }
        if (getSublistType() != null ? !getSublistType().equals(that.getSublistType()) : that.getSublistType() != null) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to NaN and treats 0.0f as different from
        // -0.0f.
        if (Float.compare(that.getOpacity(), getOpacity()) != 0) {
            return false;
        }
        if (getHighlight() != that.getHighlight()) {
            return false;
        }
        if (getPosInSublist() != that.getPosInSublist()) {
            return false;
        }
        // Only presence matters here: two cards holding different non-null listeners compare
        // equal, so swapping the listener alone does not make Epoxy see a changed model.
        if ((getRenderCompletionListener() == null) != (that.getRenderCompletionListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151 + (getAchievementImageUrl() != null ? getAchievementImageUrl().hashCode() : 0);
        // Each further field is folded in as result = 31 * result + fieldHash, with null adding 0,
        // in the same order as the fields appear in equals.
        result = 31 * result + (getFallbackImage() != null ? getFallbackImage().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getStatusText() != null ? getStatusText().hashCode() : 0);
        result = 31 * result + (getBackground() != null ? getBackground().hashCode() : 0);
        result = 31 * result + (getSublistType() != null ? getSublistType().hashCode() : 0);
        // Both 0.0f and -0.0f add 0, because -0.0f != +0.0f is false; other values add their bits,
        // so 0.5f adds floatToIntBits 1056964608. Cards that equals tells apart may still share a
        // hash, which the hash contract allows.
        result = 31 * result + (getOpacity() != +0.0f ? Float.floatToIntBits(getOpacity()) : 0);
        result = 31 * result + (getHighlight() ? 1 : 0);
        result = 31 * result + getPosInSublist();
        // Mirrors equals: the listener adds 1 when present and 0 when absent, never its own hash.
        result = 31 * result + (getRenderCompletionListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the card fields first, then appends the superclass string for the base model
        // state.
        return "AchievementCardModel_{"
                + "achievementImageUrl=" + getAchievementImageUrl()
                + ", fallbackImage=" + getFallbackImage()
                + ", title=" + getTitle()
                + ", description=" + getDescription()
                + ", statusText=" + getStatusText()
                + ", background=" + getBackground()
                + ", sublistType=" + getSublistType()
                + ", opacity=" + getOpacity()
                + ", highlight=" + getHighlight()
                + ", posInSublist=" + getPosInSublist()
                + ", renderCompletionListener=" + getRenderCompletionListener()
                + "}"
                + super.toString();
    }
}
