/*
 * Inflates the identity layout detached from its parent and wraps its views in one binding object.
 * inflate walks the required ids in a fixed order inside a labeled block, exits at the first one
 * not found, and turns that id into an exception naming the resource. The profile avatar subtree
 * is bound by ProfileAvatarBinding and nested here, so callers reach its views through
 * profileAvatar.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextButton handleCreationButton;

  @NonNull
  public final NetflixTextView handleDesc;

  @NonNull
  public final LinearLayout handleEntryContainer;

  @NonNull
  public final NetflixTextView handleHelperText;

  @NonNull
  public final TextInputEditText handleInputField;

  @NonNull
  public final NetflixTextView handleTextCounter;

  @NonNull
  public final Toolbar handleToolbar;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * The only view allowed to be absent: inflate stores whatever the lookup returns, so callers
   * must null-check it.
   */
  @Nullable
  public final ProgressBar loadingView;

  @NonNull
  public final ProfileAvatarBinding profileAvatar;

  private IdentityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton handleCreationButton, @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer, @NonNull NetflixTextView handleHelperText,
      @NonNull TextInputEditText handleInputField, @NonNull NetflixTextView handleTextCounter,
      @NonNull Toolbar handleToolbar, @NonNull ProgressBar loadingIndicator,
      @Nullable ProgressBar loadingView, @NonNull ProfileAvatarBinding profileAvatar) {
    this.rootView = rootView;
    this.handleCreationButton = handleCreationButton;
    this.handleDesc = handleDesc;
    this.handleEntryContainer = handleEntryContainer;
    this.handleHelperText = handleHelperText;
    this.handleInputField = handleInputField;
    this.handleTextCounter = handleTextCounter;
    this.handleToolbar = handleToolbar;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.profileAvatar = profileAvatar;
  }

  /**
   * Returns the same object as getRoot, but typed as NestedScrollView so callers skip a cast.
   */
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
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent only supplies layout params, and the caller must add getRoot
    // to a container itself.
    View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id naming whichever
    // lookup failed; a block that completes never reaches the throw.
    missingId: {
      id = R.id.handle_creation_button;
      NetflixTextButton handleCreationButton = ViewBindings.findChildViewById(rootView, id);
      if (handleCreationButton == null) {
        break missingId;
      }

      // Looked up but neither checked nor kept.
      ViewBindings.findChildViewById(rootView, R.id.handle_creation_button_container);

      id = R.id.handle_desc;
      NetflixTextView handleDesc = ViewBindings.findChildViewById(rootView, id);
      if (handleDesc == null) {
        break missingId;
      }

      id = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (handleEntryContainer == null) {
        break missingId;
      }

      id = R.id.handle_helper_text;
      NetflixTextView handleHelperText = ViewBindings.findChildViewById(rootView, id);
      if (handleHelperText == null) {
        break missingId;
      }

      // Required to exist even though the binding keeps no reference; without it inflate throws
      // naming handle_helper_text_container.
      id = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (handleHelperTextContainer == null) {
        break missingId;
      }

      id = R.id.handle_input_field;
      TextInputEditText handleInputField = ViewBindings.findChildViewById(rootView, id);
      if (handleInputField == null) {
        break missingId;
      }

      id = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (handleTextCounter == null) {
        break missingId;
      }

      // Like the helper container, this layout must be present for inflate to succeed, but it is
      // not stored.
      id = R.id.handle_text_input_layout;
      TextInputLayout handleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.handle_toolbar;
      Toolbar handleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (handleToolbar == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // No null check here, so id is simply reassigned before the next required lookup; a missing
      // loading_view yields a null field, not an exception.
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.profile_avatar;
      // Fetched as a plain View and handed to ProfileAvatarBinding.bind, which resolves that
      // subtree's own child views.
      View profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }
      ProfileAvatarBinding binding_profileAvatar = ProfileAvatarBinding.bind(profileAvatar);

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new IdentityFragmentBinding((NestedScrollView) rootView, handleCreationButton,
          handleDesc, handleEntryContainer, handleHelperText, handleInputField, handleTextCounter,
          handleToolbar, loadingIndicator, loadingView, binding_profileAvatar);
    }
    // getResourceName gives the full package:type/entry name, e.g. a missing handle_toolbar is
    // reported as ...:id/handle_toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
