/*
 * Finds the avatar image and two text views inside an already inflated root and keeps them as
 * typed fields beside that root. The static bind is the only way to build one, and it either
 * returns a complete binding or throws.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** Binding for profile_avatar: a profile's avatar above its name and game handle. */
public final class ProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixTextView profileName;

  @NonNull
  public final NetflixTextView profileHandle;

  private ProfileAvatarBinding(@NonNull LinearLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView profileName, @NonNull NetflixTextView profileHandle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.profileName = profileName;
    this.profileHandle = profileHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first missing
    // view: with the avatar found but the name absent, id is R.id.profile_name and the message
    // names that resource.
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) break missingId;
      id = R.id.profile_name;
      NetflixTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) break missingId;
      id = R.id.profile_handle;
      NetflixTextView profileHandle = ViewBindings.findChildViewById(rootView, id);
      if (profileHandle == null) break missingId;
      // The cast expects a LinearLayout root; any other view type throws ClassCastException here
      // rather than the missing-view error.
      return new ProfileAvatarBinding((LinearLayout) rootView, avatar, profileName, profileHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
