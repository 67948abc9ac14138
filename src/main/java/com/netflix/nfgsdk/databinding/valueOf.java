/*
 * Inflates the games_menu_view layout itself, then finds the avatar image and the welcome text and
 * keeps them with the ConstraintLayout root. The static values(LayoutInflater) builds an instance,
 * and the instance values() and getRoot return the same root, values() typed as ConstraintLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/**
 * Binding for games_menu_view, the access button over the game: the player's avatar and the
 * welcome message beside it.
 */
public final class valueOf implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The avatar. */
  @NonNull
  public final ImageView JSONException;

  /** The welcome message. */
  @NonNull
  public final TextView valueOf;

  private valueOf(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.JSONException = avatar;
    this.valueOf = welcomeMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout values() {
    return rootView;
  }

  @NonNull
  public static valueOf values(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached, and its root
    // layout parameters are not applied until a caller adds it to a container.
    View rootView = inflater.inflate(R.layout.games_menu_view, null, false);
    int id = R.id.avatar;
    ImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage != null) {
        return new valueOf((ConstraintLayout) rootView, avatar, welcomeMessage);
      }
    }
    // Reached when either lookup fails, while id still holds the last id searched, so the message
    // names avatar if the first lookup failed and welcome_message if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
