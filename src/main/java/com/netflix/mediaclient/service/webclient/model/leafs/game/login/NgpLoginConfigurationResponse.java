/*
 * Parses a login-configuration JSON body into nested holder classes and keeps the raw text beside
 * the result. The constructor hands the whole string to Request.values().fromJson with
 * RootResponse as the target. Parsing then follows the @SerializedName keys down the chain
 * RootResponse, Data, and an AcquisitionLoginConfiguration plus a list of Countries, each
 * Countries entry carrying a CountryName. The toString overrides give readable dumps of the parsed
 * tree.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LocalizedStrings;
import com.netflix.mediaclient.util.Request;

import java.util.List;

public class NgpLoginConfigurationResponse {
   @NonNull
   public String json;
   public RootResponse rootResponse;

   /**
    * A JsonSyntaxException from fromJson escapes the constructor, so callers never receive an
    * instance whose parse threw.
    */
   public NgpLoginConfigurationResponse(@NonNull String json) throws JsonSyntaxException {
      this.json = json;
      this.rootResponse = Request.values().fromJson(json, RootResponse.class);
   }

   public static class AcquisitionLoginConfiguration {
      @SerializedName("customerSupport")
      @Nullable
      public CustomerSupportInfo customerSupport;
      @SerializedName("description")
      @Nullable
      public LocalizedStrings description;
      @SerializedName("flowKey")
      @Nullable
      public String flowKey;
      @SerializedName("password")
      @Nullable
      public AcquisitionTextInputConfiguration password;
      @SerializedName("recaptchaConfiguration")
      @Nullable
      public AcquisitionRecaptchaConfiguration recaptchaConfiguration;
      @SerializedName("title")
      @Nullable
      public LocalizedStrings title;
      @SerializedName("__typename")
      public String typename;
      @SerializedName("userLoginId")
      @Nullable
      public AcquisitionTextInputConfiguration userLoginId;

      public String toString() {
         // String fields are wrapped in single quotes while nested objects use their own toString;
         // AcquisitionTextInputConfiguration declares none, so userLoginId and password print in
         // Object's default class@hash form.
         return "AcquisitionLoginConfiguration{flowKey=\'" + this.flowKey + '\'' + ", title=" + this.title + ", description=" + this.description + ", userLoginId=" + this.userLoginId + ", password=" + this.password + ", recaptchaConfiguration=" + this.recaptchaConfiguration + ", customerSupport=" + this.customerSupport + ", typename=\'" + this.typename + '\'' + '}';
      }
   }

   public static class CountryName {
      @SerializedName("value")
      @Nullable
      public String value;

      public String toString() {
         return "CountryName{value=\'" + this.value + '\'' + '}';
      }
   }

   public static class Countries {
      @SerializedName("code")
      @Nullable
      public String code;
      @SerializedName("name")
      @Nullable
      public NgpLoginConfigurationResponse.CountryName name;
      @SerializedName("phoneCodePrefix")
      @Nullable
      public String phoneCodePrefix;

      public String toString() {
         return "Countries{phoneCodePrefix=\'" + this.phoneCodePrefix + '\'' + ", code=\'" + this.code + '\'' + ", name=" + this.name + '}';
      }
   }

   public static class Data {
      /**
       * The JSON key is "ngpLoginConfiguration" even though the field is named
       * acquisitionLoginConfiguration; renaming the key changes what is parsed, renaming the field
       * does not.
       */
      @SerializedName("ngpLoginConfiguration")
      @NonNull
      public NgpLoginConfigurationResponse.AcquisitionLoginConfiguration acquisitionLoginConfiguration;
      @SerializedName("countries")
      @NonNull
      public List<NgpLoginConfigurationResponse.Countries> countries;
   }

   public static class RootResponse {
      @SerializedName("data")
      @NonNull
      public Data data;
   }
}
