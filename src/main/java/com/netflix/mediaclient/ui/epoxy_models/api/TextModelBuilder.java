package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.I_2;
import com.airbnb.epoxy.K_2;
import com.airbnb.epoxy.L_2;
import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.N_2;

/**
 * Chained setter contract that TextModel_ implements. Each call returns the builder, so settings
 * can be strung together.
 */
public interface TextModelBuilder {
    TextModelBuilder id(long id);

    TextModelBuilder id(long id1, long id2);

    TextModelBuilder id(@Nullable CharSequence key);

    TextModelBuilder id(@Nullable CharSequence key, long id);

    TextModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    TextModelBuilder id(@Nullable Number... ids);

    TextModelBuilder isSticky(boolean isSticky);

    TextModelBuilder layout(int layout);

    TextModelBuilder linksClickable(boolean linksClickable);

    TextModelBuilder onBind(I_2 listener);

    TextModelBuilder onClick(@Nullable View.OnClickListener clickListener);

    TextModelBuilder onClick(@Nullable K_2 clickListener);

    TextModelBuilder onUnbind(L_2 listener);

    TextModelBuilder onVisibilityChanged(M_2 listener);

    TextModelBuilder onVisibilityStateChanged(N_2 listener);

    TextModelBuilder spanSizeOverride(@Nullable EpoxyModel.c_2 spanSizeOverride);

    /**
     * stringId and text are separate settings. TextModel_ stores and compares both, and setting
     * one never clears the other.
     */
    TextModelBuilder stringId(int stringId);

    TextModelBuilder text(@Nullable CharSequence text);
}
