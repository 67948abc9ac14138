/*
 * inflate is the only way to get this binding: it inflates the layout and casts its root, and no
 * child view is looked up by ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.netflix.nfgsdk.R;

/**
 * Binding for interstitial_social_card, the handle introduction's page of friends: it keeps only
 * the NestedScrollView root.
 */
public final class InterstitialSocialCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private InterstitialSocialCardBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialSocialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the layout's own root comes back rather than parent, and the
    // caller must add it to a parent itself.
    View rootView = inflater.inflate(R.layout.interstitial_social_card, parent, false);
    // A layout whose root is not a NestedScrollView fails here with ClassCastException.
    return new InterstitialSocialCardBinding((NestedScrollView) rootView);
  }
}
