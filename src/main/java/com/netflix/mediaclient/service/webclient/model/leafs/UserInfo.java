package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.EventSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements User {
  private String userGuid;
  private String profileName;

  public UserInfo(String user) {
    try {
      // When EventSender.NetworkError(user) is true, an empty object is parsed, so both fields end
      // up null.
      JSONObject data = EventSender.NetworkError(user) ? new JSONObject() : new JSONObject(user);
      // isNull is also true for a missing key, so an absent field gives null instead of throwing.
      userGuid = data.isNull("userGuid") ? null : data.getString("userGuid");
      profileName = data.isNull("profileName") ? null : data.getString("profileName");
    } catch (JSONException ignored) {}
  }

  @Override
  public final String getProfileName() {
    return profileName;
  }

  @Override
  public final String getUserGuid() {
    return userGuid;
  }

  @Override
  public final String toString() {
    JSONObject jsonObject = new JSONObject();
    try {
      // org.json drops a key whose value is null, so null fields are left out of the output.
      jsonObject.put("userGuid", getUserGuid());
      jsonObject.put("profileName", getProfileName());
    } catch (JSONException e) {
      // empty
    }

    return jsonObject.toString();
  }

  public UserInfo(String userGuid,  String profileName) {
    this.userGuid = userGuid;
    this.profileName = profileName;
  }
}
