/*
 * Finds the continue button in an already inflated root and pairs it with that root, typed as a
 * LinearLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/** A view binding wrapper for {@link R.layout#trial_over_layout}: the notice and its continue button. */
public final class TrialOverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  private TrialOverLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialOverLayoutBinding bind(@NonNull View rootView) {
    Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
    // A missing button fails at bind time with the full resource name of continue_button, instead
    // of leaving a null field for later use.
    if (continueButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.continue_button)));
    }
    // Casting throws ClassCastException when the root is not a LinearLayout.
    return new TrialOverLayoutBinding((LinearLayout) rootView, continueButton);
  }
}
