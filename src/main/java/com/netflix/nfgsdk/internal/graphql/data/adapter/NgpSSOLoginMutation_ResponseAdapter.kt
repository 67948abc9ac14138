/*
 * Converts the JSON response of the NgpSSOLogin mutation to and from its model classes, with one
 * Adapter object per model. Data reads the optional ngpSSOLogin field through NgpSSOLogin.
 * NgpSSOLogin reads __typename first, then lets BooleanExpressions.evaluate decide whether
 * OnNGPSSOLoginSuccess, OnNGPSSOLoginFailure, both or neither also parse the same object. The
 * success branch reads account through Account, which pairs __typename with the AccountFragment
 * adapter's result; the failure branch reads cause and an optional LocalizedString. Each fromJson
 * selects fields by their index in RESPONSE_NAMES, and each toJson writes name/value pairs into an
 * object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SavePlayerHandleError_ResponseAdapter
import n2.Adapters
import n2.Assertions
import n2.BooleanExpressions

internal object NgpSSOLoginMutation_ResponseAdapter {
  @Suppress("INACCESSIBLE_TYPE")
  object Account : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account> {
    /**
     * The loop below matches only index 0, so "__typename" is the only field this adapter reads
     * itself; the rest of the object is left to the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The missingField fallback for __typename is evaluated inside the constructor call, so a
     * missing __typename is reported only after the AccountFragment adapter has already read from
     * reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Runs after the field loop and directly before the fragment adapter reads from the same
      // reader; keep the two in this order, as NgpSSOLogin does before each branch.
      reader.c()
      val accountFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentImpl_ResponseAdapter.AccountFragment.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        accountFragment = accountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account
    ) {
      // Mirrors fromJson: __typename first, then the fragment adapter writes through the same
      // writer into the same object, with no name of its own.
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentImpl_ResponseAdapter.AccountFragment.toJson(writer, customScalarAdapters, value.accountFragment)
    }
  }

  @Suppress("INACCESSIBLE_TYPE")
  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpSSOLogin"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data {
      var ngpSSOLogin: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpSSOLogin = Adapters.b(Adapters.obj(NgpSSOLogin, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // ngpSSOLogin stays null when the field never appears; Data has no missingField fallback, so
      // the null is passed on as it is.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data(
        ngpSSOLogin = ngpSSOLogin
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data
    ) {
      writer.name("ngpSSOLogin")
      Adapters.b(Adapters.obj(NgpSSOLogin, true)).toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }
  }

  @Suppress("INACCESSIBLE_TYPE")
  object LocalizedString : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
    ) {
      writer.name("value")
      Adapters.i.toJson(writer, customScalarAdapters, value.value)
    }
  }

  @Suppress("INACCESSIBLE_TYPE")
  object NgpSSOLogin : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin> {
    /**
     * Reads a result whose shape depends on __typename; the RESPONSE_NAMES used here is declared
     * at the end of this object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when __typename was absent, because
      // both branch conditions below take it as an input.
      check(__typename != null) {
        "__typename was not found"
      }

      var onNGPSSOLoginSuccess: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess? = null
      // The success branch is parsed only when BooleanExpressions.evaluate returns true for the
      // condition built from "NGPSSOLoginSuccess", the read __typename and customScalarAdapters.c
      // and .d; otherwise onNGPSSOLoginSuccess stays null.
      if (BooleanExpressions.evaluate(BooleanExpressions.e(
          "NGPSSOLoginSuccess"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // reader.c() is called directly before each branch adapter reads, the same step Account
        // takes before its fragment.
        reader.c()

        onNGPSSOLoginSuccess = OnNGPSSOLoginSuccess.fromJson(reader, customScalarAdapters)
      }

      var onNGPSSOLoginFailure: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure? = null
      // This condition is evaluated on its own, not as an else of the success check, so the result
      // can carry both branches, one, or neither.
      if (BooleanExpressions.evaluate(BooleanExpressions.e(
          "NGPSSOLoginFailure"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()

        onNGPSSOLoginFailure = OnNGPSSOLoginFailure.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin(
        __typename = __typename,
        onNGPSSOLoginSuccess = onNGPSSOLoginSuccess,
        onNGPSSOLoginFailure = onNGPSSOLoginFailure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // Each branch is written only when non-null and without a name of its own, so its output
      // lands in the same object as __typename.
      if (value.onNGPSSOLoginSuccess != null) {
        OnNGPSSOLoginSuccess.toJson(writer, customScalarAdapters, value.onNGPSSOLoginSuccess)
      }
      if (value.onNGPSSOLoginFailure != null) {
        OnNGPSSOLoginFailure.toJson(writer, customScalarAdapters, value.onNGPSSOLoginFailure)
      }
    }

    /**
     * Declared after the methods that use it; as a property of this object it is initialized with
     * the object, before any fromJson call can run.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  @Suppress("INACCESSIBLE_TYPE")
  object OnNGPSSOLoginFailure : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    /**
     * Positions matter: "cause" is index 0 and "localizedString" is index 1 in the when below, so
     * reordering this list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "cause",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      var cause: SavePlayerHandleError? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = SavePlayerHandleError_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedString = Adapters.b(Adapters.obj(LocalizedString)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Arguments are positional and must follow the constructor's order: cause, which falls back
      // to missingField when absent, then the possibly null localizedString.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure(
        cause ?: Assertions.missingField(reader, "cause"),
        localizedString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure
    ) {
      // Both names are always written, localizedString even when null, through the same adapter
      // composition used when reading.
      writer.name("cause")
      SavePlayerHandleError_ResponseAdapter.toJson(writer, customScalarAdapters, value.cause)
      writer.name("localizedString")
      Adapters.b(Adapters.obj(LocalizedString)).toJson(writer, customScalarAdapters,
          value.localizedString)
    }
  }

  @Suppress("INACCESSIBLE_TYPE")
  object OnNGPSSOLoginSuccess : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      var account: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account goes through Adapters.obj(Account, true) without the Adapters.b wrapper used
          // for ngpSSOLogin, and it falls back to missingField when absent.
          0 -> account = Adapters.obj(Account, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess(
        account = account ?: Assertions.missingField(reader, "account")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess
    ) {
      writer.name("account")
      Adapters.obj(Account, true).toJson(writer, customScalarAdapters, value.account)
    }
  }
}
