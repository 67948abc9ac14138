/*
 * Inflates a single-avatar item layout and binds its image view, throwing if that view is missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class ProfileItemAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  private ProfileItemAvatarBinding(@NonNull FrameLayout rootView, @NonNull NetflixImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * With only one required child, a plain if replaces the labeled block the larger bindings use;
   * the outcome is the same.
   */
  @NonNull
  public static ProfileItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.profile_item_avatar, parent, false);
    // id is kept in a variable so the error path can resolve the same value into a resource name.
    int id = R.id.avatar;
    NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a FrameLayout, or the cast throws ClassCastException.
    return new ProfileItemAvatarBinding((FrameLayout) rootView, avatar);
  }
}
