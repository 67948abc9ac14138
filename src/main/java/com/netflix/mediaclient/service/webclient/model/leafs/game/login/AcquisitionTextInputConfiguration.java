/*
 * Holds the JSON-mapped settings for one login text field: its localized label, whether input is
 * masked, length bounds, a validation pattern string and a preset value.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LocalizedStrings;

public class AcquisitionTextInputConfiguration {
   @SerializedName("label")
   public LocalizedStrings label;
   @SerializedName("masked")
   public boolean masked;
   @SerializedName("maxLength")
   public int maxLength;
   @SerializedName("minLength")
   public int minLength;
   @SerializedName("validationPattern")
   public String validationPattern;
   @SerializedName("value")
   public String value;
}
