/*
 * Inflates the login layout and binds it in one step. inflate finds the nested form view and
 * delegates it to LoginFormBinding.bind, then requires the status group and message views before
 * wrapping the FrameLayout root. Any missing view ends in a NullPointerException naming its id, so
 * callers get either a fully populated binding or an exception.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding wrapper for {@link R.layout#login_layout}, which holds the
 * {@link LoginFormBinding} form and the login status views.
 */
public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final LinearLayout loginStatusGroup;

  @NonNull
  public final NetflixTextView loginStatusMessage;

  private LoginLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout loginStatusGroup, @NonNull NetflixTextView loginStatusMessage) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add
    // getRoot() to a container itself. parent may be null.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    int id = R.id.login_form;
    View loginForm = ViewBindings.findChildViewById(root, id);
    if (loginForm != null) {
      // LoginFormBinding.bind throws its own exception for a missing form widget, so that failure
      // surfaces before the status views below are checked.
      LoginFormBinding binding = LoginFormBinding.bind(loginForm);
      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewBindings.findChildViewById(root, id);
      if (loginStatusGroup != null) {
        id = R.id.login_status_message;
        NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(root, id);
        if (loginStatusMessage != null) {
          return new LoginLayoutBinding((FrameLayout) root, binding, loginStatusGroup, loginStatusMessage);
        }
      }
    }
    // Reached only when a lookup returned null. id then still holds that lookup's id, for example
    // login_form if the nested form was absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
