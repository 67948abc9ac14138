/*
 * Inflates the interstitial handle card and binds its avatar subtree, failing fast with the
 * resource name of the first required view that is missing.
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

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialHandleCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileAvatarBinding profileAvatar;

  private InterstitialHandleCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ProfileAvatarBinding profileAvatar) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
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

  @NonNull
  public static InterstitialHandleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the card is left unattached
    // for the caller to place.
    View rootView = inflater.inflate(R.layout.interstitial_handle_card, parent, false);
    int id;
    missingId: {
      // Looked up but neither checked nor kept.
      ViewBindings.findChildViewById(rootView, R.id.handle_card_subtitle);

      // The title must exist for inflate to return, though no field keeps it.
      id = R.id.handle_card_title;
      NetflixTextView handleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (handleCardTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }
      // The nested binding is the only child view this class exposes; its own ids are resolved
      // inside ProfileAvatarBinding.bind.
      ProfileAvatarBinding binding_profileAvatar = ProfileAvatarBinding.bind(profileAvatar);

      // The root must be a NestedScrollView, otherwise the cast throws ClassCastException.
      return new InterstitialHandleCardBinding((NestedScrollView) rootView, binding_profileAvatar);
    }
    // Reached only through a break, so id is handle_card_title or profile_avatar, whichever lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
