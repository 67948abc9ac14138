/*
 * Gives typed access to the menu layout's root and nine child views, found by ID. inflate builds
 * the view tree detached, adds it to parent only when asked, then passes it to bind. bind looks
 * each ID up in turn and wraps the device_info child in its own DeviceInfoBinding. It throws
 * rather than return a partial binding when any ID is absent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.menu.ProfileSelectorView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/** Binding for menu, the menu over the game: its items above the device information. */
public final class MenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetflixTextButton accountButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding, not a view: device_info is bound as a layout of its own.
   */
  @NonNull
  public final DeviceInfoBinding deviceInfo;

  @NonNull
  public final NetflixTextButton guidelinesButton;

  @NonNull
  public final NetflixTextButton handleButton;

  @NonNull
  public final NetflixTextButton helpButton;

  @NonNull
  public final ProfileSelectorView profileSelector;

  @NonNull
  public final NetflixTextButton signOutSetting;

  private MenuBinding(@NonNull FrameLayout rootView, @NonNull NetflixTextButton accountButton,
      @NonNull ImageView appIcon, @NonNull LinearLayout content,
      @NonNull DeviceInfoBinding deviceInfo, @NonNull NetflixTextButton guidelinesButton,
      @NonNull NetflixTextButton handleButton, @NonNull NetflixTextButton helpButton,
      @NonNull ProfileSelectorView profileSelector,
      @NonNull NetflixTextButton signOutSetting) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.appIcon = appIcon;
    this.content = content;
    this.deviceInfo = deviceInfo;
    this.guidelinesButton = guidelinesButton;
    this.handleButton = handleButton;
    this.helpButton = helpButton;
    this.profileSelector = profileSelector;
    this.signOutSetting = signOutSetting;
  }

  /**
   * Returns FrameLayout, narrowing ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // Any break leaves this labelled block, skipping the constructor and reaching the throw below.
    missingId: {
      id = R.id.account_button;
      NetflixTextButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) break missingId;
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) break missingId;
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.device_info;
      // Taken as a plain View because DeviceInfoBinding.bind below finds its children.
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) break missingId;
      id = R.id.guidelines_button;
      NetflixTextButton guidelinesButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesButton == null) break missingId;
      id = R.id.handle_button;
      NetflixTextButton handleButton = ViewBindings.findChildViewById(rootView, id);
      if (handleButton == null) break missingId;
      id = R.id.help_button;
      NetflixTextButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) break missingId;
      id = R.id.profile_selector;
      ProfileSelectorView profileSelector = ViewBindings.findChildViewById(rootView, id);
      if (profileSelector == null) break missingId;
      id = R.id.sign_out_setting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (signOutSetting == null) break missingId;
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new MenuBinding((FrameLayout) rootView, accountButton, appIcon, content,
          DeviceInfoBinding.bind(deviceInfo), guidelinesButton, handleButton, helpButton,
          profileSelector, signOutSetting);
    }
    // getResourceName gives the full package:type/entry name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every field of a binding that is returned is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
