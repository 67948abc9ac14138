/*
 * User record holding only a GUID and a profile name. It is built either from a JSON string or
 * from the two values directly. toString writes the same two keys that the string constructor
 * reads, so its output can be parsed back. Membership status is always null here, which makes
 * isNonMember always false.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements User {
  private String userGuid;
  private String profileName;

  public UserInfo(String user) {
    // Malformed JSON makes the JSONObject constructor throw, and the empty catch then leaves both
    // fields null.
    try {
      // When StringUtils.isEmpty(user) is true, an empty object is parsed, so both fields end
      // up null.
      JSONObject data = StringUtils.isEmpty(user) ? new JSONObject() : new JSONObject(user);
      // isNull is true both for a missing key and for a JSON null, so either case stores null
      // instead of throwing.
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

  /** The stored owner carries no membership status: the account requests give it. */
  @Override
  public final MembershipStatus getMembershipStatus() {
    return null;
  }

  @Override
  public final boolean isNonMember() {
    // Since getMembershipStatus returns null, this comparison is false for every UserInfo.
    return getMembershipStatus() == MembershipStatus.NON_REGISTERED_MEMBER;
  }

  @Override
  public final String toString() {
    JSONObject jsonObject = new JSONObject();
    try {
      // org.json's put removes the key when the value is null, so a null GUID or name is left out
      // of the output, and the string constructor reads it back as null.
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
