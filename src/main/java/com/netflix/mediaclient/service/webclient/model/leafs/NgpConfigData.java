/*
 * Gson-mapped configuration record read from JSON by the keys in the SerializedName annotations.
 * parse never returns null: empty input, unparseable input or a JSON null all fall back to an
 * instance decoded from an empty JSON object, so its fields keep their defaults.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.Request;

import java.util.ArrayList;
import java.util.List;

public class NgpConfigData {
  @SuppressWarnings("unused")
  private static final String TAG = "NgpConfigData";

  /**
   * The empty-list initializers run through the implicit no-arg constructor that Gson uses, so a
   * missing key leaves an empty list rather than null.
   */
  @SerializedName("revokedPkgs")
  public List<String> revokedPkgList = new ArrayList<String>();

  @SerializedName("disableSharedLogout")
  public boolean disableSharedLogout;

  @SerializedName("isBlacklisted")
  public boolean isBlacklisted;

  @SerializedName("consolidated_logging_specification")
  public List<ConsolidatedLoggingSessionSpecification> consolidatedLoggingSpecification = new ArrayList<>();

  @SerializedName("disableDeviceId")
  public boolean disableDeviceId;

  @SerializedName("nrmLanguages")
  public NrmLanguagesData nrmLanguagesData;

  @SerializedName("disableSso")
  public boolean disableSso;

  @SerializedName("geoCountryCode")
  public String geoCountryCode;

  /**
   * Parses NgpConfig JSON data
   * If the input is rejected or can't be parsed, returns an object built from an empty JSON object
   */
  public static NgpConfigData parse(String json) {
    final Gson gson = Request.values();
    NgpConfigData data;
    if (StringUtils.isEmpty(json)) {
      data = null;
    } else {
      try {
        data = gson.fromJson(json, NgpConfigData.class);
      } catch (Exception e) {
        data = null;
      }
    }
    // Gson returns null for the input "null", so that input also reaches this fallback. For
    // example, parse("null") yields empty lists, false flags, and null geoCountryCode and
    // nrmLanguagesData.
    return data == null ? gson.fromJson(new JsonObject(), NgpConfigData.class) : data;
  }
}
