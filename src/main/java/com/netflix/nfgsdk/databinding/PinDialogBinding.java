/*
 * Inflates the PIN dialog layout and checks that its five required views exist, keeping them as
 * final fields over the ConstraintLayout root. The nested null checks run in a fixed order, and
 * the first missing view ends the chain with a NullPointerException naming that id. There is no
 * bind method, so an instance only comes from a fresh inflation through inflate.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogPinProgressSpinner;

  @NonNull
  public final NetflixTextView pinForgot;

  @NonNull
  public final ImageView pinIcInputError;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final NetflixTextView pinMessage;

  /**
   * Private. inflate is the only caller and has null-checked every argument.
   */
  private PinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogPinProgressSpinner, @NonNull NetflixTextView pinForgot,
      @NonNull ImageView pinIcInputError, @NonNull EditText pinInput,
      @NonNull NetflixTextView pinMessage) {
    this.rootView = rootView;
    this.dialogPinProgressSpinner = dialogPinProgressSpinner;
    this.pinForgot = pinForgot;
    this.pinIcInputError = pinIcInputError;
    this.pinInput = pinInput;
    this.pinMessage = pinMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Built with attachToRoot false: parent, which may be null, lends layout parameters only, and
    // the caller attaches getRoot() where the dialog needs it.
    View root = inflater.inflate(R.layout.pin_dialog, parent, false);
    int id = R.id.dialog_pin_progress_spinner;
    ProgressBar dialogPinProgressSpinner = ViewBindings.findChildViewById(root, id);
    if (dialogPinProgressSpinner != null) {
      id = R.id.pin_forgot;
      NetflixTextView pinForgot = ViewBindings.findChildViewById(root, id);
      if (pinForgot != null) {
        id = R.id.pin_ic_input_error;
        ImageView pinIcInputError = ViewBindings.findChildViewById(root, id);
        if (pinIcInputError != null) {
          id = R.id.pin_input;
          EditText pinInput = ViewBindings.findChildViewById(root, id);
          if (pinInput != null) {
            id = R.id.pin_message;
            NetflixTextView pinMessage = ViewBindings.findChildViewById(root, id);
            if (pinMessage != null) {
              // The cast to ConstraintLayout runs after all five lookups, so a root of another
              // type fails with ClassCastException rather than the missing-view message.
              return new PinDialogBinding((ConstraintLayout) root, dialogPinProgressSpinner,
                  pinForgot, pinIcInputError, pinInput, pinMessage);
            }
          }
        }
      }
    }
    // id holds the last assigned id, which is the one whose lookup returned null. For example, it
    // is pin_input when dialog_pin_progress_spinner, pin_forgot and pin_ic_input_error were all
    // found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
