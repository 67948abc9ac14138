/*
 * Inflates a profile item row showing a name, a handle name inside its container and a lock icon,
 * and binds all four to fields. Every child is required; inflate throws on the first one missing,
 * naming its resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileItemHandleNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView handleName;

  @NonNull
  public final LinearLayout handleNameContainer;

  @NonNull
  public final NetflixTextView name;

  @NonNull
  public final NetflixImageView profileIconLock;

  private ProfileItemHandleNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView handleName, @NonNull LinearLayout handleNameContainer,
      @NonNull NetflixTextView name, @NonNull NetflixImageView profileIconLock) {
    this.rootView = rootView;
    this.handleName = handleName;
    this.handleNameContainer = handleNameContainer;
    this.name = name;
    this.profileIconLock = profileIconLock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same instance as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ProfileItemHandleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, leaving placement in parent to the caller.
    View rootView = inflater.inflate(R.layout.profile_item_handle_name, parent, false);
    int id;
    // A break from any check skips the constructor and falls through to the throw, with id still
    // naming the failed view.
    missingId: {
      id = R.id.handle_name;
      NetflixTextView handleName = ViewBindings.findChildViewById(rootView, id);
      if (handleName == null) {
        break missingId;
      }

      id = R.id.handle_name_container;
      LinearLayout handleNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (handleNameContainer == null) {
        break missingId;
      }

      id = R.id.name;
      NetflixTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Last check; e.g. if only profile_icon_lock were absent, the three earlier lookups succeed
      // and the message names profile_icon_lock.
      id = R.id.profile_icon_lock;
      NetflixImageView profileIconLock = ViewBindings.findChildViewById(rootView, id);
      if (profileIconLock == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes the cast throw
      // ClassCastException.
      return new ProfileItemHandleNameBinding((ConstraintLayout) rootView, handleName,
          handleNameContainer, name, profileIconLock);
    }
    // getResourceName turns the raw int into package:type/entry form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
