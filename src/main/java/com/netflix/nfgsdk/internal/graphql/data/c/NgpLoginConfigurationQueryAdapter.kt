/*
 * Converts the JSON of an NgpLoginConfigurationQuery response into its Kotlin data objects and
 * back. Reading starts at DataAdapter, which hands the login-configuration object and the country
 * list to the nested adapters; those in turn hand each sub-object to its own adapter. Each
 * fromJson matches keys against its RESPONSE_NAMES list, so keys may arrive in any order. Unknown
 * keys are passed over, and a few fields are checked as required only after the whole object has
 * been read. Each toJson writes every field, nulls included, in the fixed order of its
 * RESPONSE_NAMES list.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import n2.Adapters
import n2.ReaderUtils

/**
 * Holds one stateless adapter object per selection-set type of the query; the objects keep no
 * mutable state, so a single instance serves every call.
 */
object NgpLoginConfigurationQueryAdapter {
  /**
   * Top-level adapter for the response's data object; both of its fields may be null, so no
   * required-field check follows its read loop.
   */
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    /**
     * The position of each name is the number that selectName returns, so index 0 selects
     * ngpLoginConfiguration and index 1 selects countries; reordering this list without reordering
     * the when branches would route values to the wrong adapter.
     */
    val RESPONSE_NAMES = listOf<String>("ngpLoginConfiguration", "countries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Data {
      var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var countries: List<NgpLoginConfigurationQuery.Country>? = null

      // Apollo's selectName passes over keys that are not in the list and returns -1 once the
      // object has no more keys, which lands in else and ends the loop; a key that appears twice
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets a JSON null through as Kotlin null, while obj reads the
          // nested object through NgpLoginConfigurationAdapter.
          0 ->
            ngpLoginConfiguration =
                Adapters.nullable(Adapters.obj(NgpLoginConfigurationAdapter)).fromJson(reader,
                    customScalarAdapters)
          // The list of countries is read element by element through CountryAdapter; a null list
          // stays null, and an empty array gives an empty list.
          1 ->
            countries =
                Adapters.nullable(Adapters.list(Adapters.obj(CountryAdapter))).fromJson(reader,
                    customScalarAdapters)
          else -> break
        }
      }
      // Any key that was never seen keeps its initial null, so {"countries":[]} yields a Data with
      // a null ngpLoginConfiguration and an empty country list.
      return NgpLoginConfigurationQuery.Data(
              ngpLoginConfiguration = ngpLoginConfiguration,
              countries = countries
          )
    }

    /**
     * Emits only name/value pairs and opens no object of its own, so the caller must have begun
     * the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Data
    ) {
      // The name is written even when the value is null, so the output always carries both keys.
      writer.name("ngpLoginConfiguration")
      Adapters.nullable(Adapters.obj(NgpLoginConfigurationAdapter)).toJson(writer,
          customScalarAdapters, value.ngpLoginConfiguration)
      writer.name("countries")
      Adapters.nullable(Adapters.list(Adapters.obj(CountryAdapter))).toJson(writer,
          customScalarAdapters, value.countries)
    }
  }

  /**
   * Reads the login screen configuration; only flowKey is required, and all seven other fields may
   * be null or absent.
   */
  object NgpLoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    /**
     * Index mapping for the when below runs 0 flowKey, 1 recaptchaConfiguration, 2 userLoginId, 3
     * password, 4 supportsSignup, 5 startGuestMode, 6 welcomeDescription and 7 signIn.
     */
    val RESPONSE_NAMES = listOf<String>("flowKey", "recaptchaConfiguration",
        "userLoginId", "password", "supportsSignup", "startGuestMode", "welcomeDescription", "signIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var password: NgpLoginConfigurationQuery.Password? = null
      var supportsSignup: Boolean? = null
      var startGuestMode: NgpLoginConfigurationQuery.StartGuestMode? = null
      var welcomeDescription: NgpLoginConfigurationQuery.WelcomeDescription? = null
      var signIn: NgpLoginConfigurationQuery.SignIn? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null StringAdapter is used here, unlike the nullable adapters on every other
          // field of this object, which marks flowKey as the required field.
          0 -> flowKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            recaptchaConfiguration =
                Adapters.nullable(Adapters.obj(RecaptchaConfigurationAdapter)).fromJson(reader,
                    customScalarAdapters)
          2 ->
            userLoginId =
                Adapters.nullable(Adapters.obj(UserLoginIdAdapter)).fromJson(reader,
                    customScalarAdapters)
          3 ->
            password =
                Adapters.nullable(Adapters.obj(PasswordAdapter)).fromJson(reader,
                    customScalarAdapters)
          // A boolean field that is missing and one that is JSON null both leave supportsSignup as
          // null, so the two cases cannot be told apart afterwards.
          4 -> supportsSignup = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 ->
            startGuestMode =
                Adapters.nullable(Adapters.obj(StartGuestModeAdapter)).fromJson(reader,
                    customScalarAdapters)
          6 ->
            welcomeDescription =
                Adapters.nullable(Adapters.obj(WelcomeDescriptionAdapter)).fromJson(reader,
                    customScalarAdapters)
          7 -> signIn =
              Adapters.nullable(Adapters.obj(SignInAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The required check runs only after the loop, because flowKey may appear anywhere among the
      // keys; a response without it is reported to ReaderUtils.missingField under the name
      // "flowKey".
      if (flowKey == null) {
        ReaderUtils.missingField(reader, "flowKey")
      }
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(
              flowKey = flowKey,
              recaptchaConfiguration = recaptchaConfiguration,
              userLoginId = userLoginId,
              password = password,
              supportsSignup = supportsSignup,
              startGuestMode = startGuestMode,
              welcomeDescription = welcomeDescription,
              signIn = signIn
          )
    }

    /**
     * Writes the eight fields in the same order as RESPONSE_NAMES, passing each nested object to
     * the same adapter that reads it, so output from this method can be read back by fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.NgpLoginConfiguration
    ) {
      writer.name("flowKey")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      Adapters.nullable(Adapters.obj(RecaptchaConfigurationAdapter)).toJson(writer,
          customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      Adapters.nullable(Adapters.obj(UserLoginIdAdapter)).toJson(writer, customScalarAdapters,
          value.userLoginId)
      writer.name("password")
      Adapters.nullable(Adapters.obj(PasswordAdapter)).toJson(writer, customScalarAdapters,
          value.password)
      writer.name("supportsSignup")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSignup)
      writer.name("startGuestMode")
      Adapters.nullable(Adapters.obj(StartGuestModeAdapter)).toJson(writer, customScalarAdapters,
          value.startGuestMode)
      writer.name("welcomeDescription")
      Adapters.nullable(Adapters.obj(WelcomeDescriptionAdapter)).toJson(writer,
          customScalarAdapters, value.welcomeDescription)
      writer.name("signIn")
      Adapters.nullable(Adapters.obj(SignInAdapter)).toJson(writer, customScalarAdapters,
          value.signIn)
    }
  }

  /**
   * Reads the recaptcha settings; unlike the other nested objects here, both of its fields are
   * required.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration>
      {
    /**
     * Index 0 is siteKey and index 1 is timeoutMs.
     */
    val RESPONSE_NAMES = listOf<String>("siteKey", "timeoutMs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var siteKey: String? = null
      var timeoutMs: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> siteKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // timeoutMs goes through the plain IntAdapter rather than a nullable adapter, so the
          // value is expected to be a JSON integer.
          1 -> timeoutMs = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // siteKey is checked before timeoutMs, so if both are missing, the one passed to
      // missingField first is "siteKey".
      if (siteKey == null) {
        ReaderUtils.missingField(reader, "siteKey")
      }

      if (timeoutMs == null) {
        ReaderUtils.missingField(reader, "timeoutMs")
      }
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
              siteKey = siteKey,
              timeoutMs = timeoutMs
          )
    }

    /**
     * Writes siteKey first and then timeoutMs, in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.RecaptchaConfiguration
    ) {
      writer.name("siteKey")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  /**
   * Reads the login-identifier limits; minLength, maxLength and validationPattern are each
   * optional, so an empty object {} gives a UserLoginId whose three fields are all null.
   */
  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    val RESPONSE_NAMES = listOf<String>("minLength", "maxLength", "validationPattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.UserLoginId {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            minLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            maxLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            validationPattern = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No required-field check follows this loop because every field of UserLoginId may be null.
      return NgpLoginConfigurationQuery.UserLoginId(
              minLength = minLength,
              maxLength = maxLength,
              validationPattern = validationPattern
          )
    }

    /**
     * Each field is written through its nullable adapter, so a null is emitted as an explicit JSON
     * null instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.UserLoginId
    ) {
      writer.name("minLength")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Has the same three keys and the same reading rules as UserLoginIdAdapter, but it builds the
   * separate Password type, so a change to one of the two must be made to the other by hand.
   */
  object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    val RESPONSE_NAMES = listOf<String>("minLength", "maxLength", "validationPattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Password {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            minLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            maxLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            validationPattern = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three password limits may stay null when the server leaves them out.
      return NgpLoginConfigurationQuery.Password(
              minLength = minLength,
              maxLength = maxLength,
              validationPattern = validationPattern
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Password
    ) {
      writer.name("minLength")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Reads the guest-mode entry, whose only key is an optional label object handed to LabelAdapter.
   */
  object StartGuestModeAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestMode> {
    val RESPONSE_NAMES = listOf<String>("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.StartGuestMode {
      var label: NgpLoginConfigurationQuery.Label? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            label =
                Adapters.nullable(Adapters.obj(LabelAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing label, or a JSON null one, yields a StartGuestMode with a null label.
      return NgpLoginConfigurationQuery.StartGuestMode(
          label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.StartGuestMode
    ) {
      writer.name("label")
      Adapters.nullable(Adapters.obj(LabelAdapter)).toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads a single optional string under the key value; StartGuestModeAdapter uses it for its
   * label.
   */
  object LabelAdapter : Adapter<NgpLoginConfigurationQuery.Label> {
    val RESPONSE_NAMES = listOf<String>("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Label {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Label(
          value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Label
    ) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Has the same shape as StartGuestModeAdapter but delegates to Label1Adapter, because the
   * sign-in label is the distinct Label1 type.
   */
  object SignInAdapter : Adapter<NgpLoginConfigurationQuery.SignIn> {
    val RESPONSE_NAMES = listOf<String>("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.SignIn {
      var label: NgpLoginConfigurationQuery.Label1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            label =
                Adapters.nullable(Adapters.obj(Label1Adapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.SignIn(
          label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.SignIn
    ) {
      writer.name("label")
      Adapters.nullable(Adapters.obj(Label1Adapter)).toJson(writer, customScalarAdapters,
          value.label)
    }
  }

  /**
   * Identical in logic to LabelAdapter, but it produces Label1, so SignInAdapter relies on it and
   * not on LabelAdapter.
   */
  object Label1Adapter : Adapter<NgpLoginConfigurationQuery.Label1> {
    val RESPONSE_NAMES = listOf<String>("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Label1 {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Label1(
          value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Label1
    ) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the welcome text object, whose only optional string sits under value.
   */
  object WelcomeDescriptionAdapter : Adapter<NgpLoginConfigurationQuery.WelcomeDescription> {
    val RESPONSE_NAMES = listOf<String>("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.WelcomeDescription {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.WelcomeDescription(
          value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.WelcomeDescription
    ) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one element of the countries list; code is its only required field, while
   * phoneCodePrefix and name may be null.
   */
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    /**
     * Index 0 is phoneCodePrefix, index 1 is code and index 2 is name.
     */
    val RESPONSE_NAMES = listOf<String>("phoneCodePrefix", "code", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Country {
      var phoneCodePrefix: String? = null
      var code: String? = null
      var name: NgpLoginConfigurationQuery.Name? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phoneCodePrefix = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // code is read with the non-null StringAdapter, which marks it as the required key of
          // each country.
          1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            name =
                Adapters.nullable(Adapters.obj(NameAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check runs for each element separately, so {"phoneCodePrefix":"+1"} without a code
      // reports "code" for that one country.
      if (code == null) {
        ReaderUtils.missingField(reader, "code")
      }
      return NgpLoginConfigurationQuery.Country(
              phoneCodePrefix = phoneCodePrefix,
              code = code,
              name = name
          )
    }

    /**
     * Writes phoneCodePrefix, code and then name in list order, the name object being passed to
     * NameAdapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Country
    ) {
      writer.name("phoneCodePrefix")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      Adapters.nullable(Adapters.obj(NameAdapter)).toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads a country's display name, held as one optional string under value.
   */
  object NameAdapter : Adapter<NgpLoginConfigurationQuery.Name> {
    val RESPONSE_NAMES = listOf<String>("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Name {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(
          value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Name
    ) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
