/*
 * Inflates the leaderboard interstitial card and exposes only its root, since no child view is
 * required or stored.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class InterstitialLeaderboardCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds just the root; every view inside must be found from getRoot or getRootLayout.
   */
  private InterstitialLeaderboardCardBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public final NestedScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this never throws for a missing child, because no lookup
   * result is checked; only a wrong root type can fail.
   */
  @NonNull
  public static InterstitialLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the returned root to a container.
    View rootView = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    // These views are looked up but neither checked nor kept.
    ViewBindings.findChildViewById(rootView, R.id.handle_card_title);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_sassycat);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_souless);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_sriracha);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_subtitle);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_title);
    ViewBindings.findChildViewById(rootView, R.id.social_card_invite);
    ViewBindings.findChildViewById(rootView, R.id.social_card_online);
    ViewBindings.findChildViewById(rootView, R.id.social_card_play);
    // The cast to NestedScrollView assumes the layout's root element; a different root throws
    // ClassCastException.
    return new InterstitialLeaderboardCardBinding((NestedScrollView) rootView);
  }
}
