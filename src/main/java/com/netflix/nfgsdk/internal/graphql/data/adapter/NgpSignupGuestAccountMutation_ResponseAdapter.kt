/*
 * Converts the JSON response of the NgpSignupGuestAccount mutation to and from its model classes.
 * Data reads the optional ngpSignupGuestAccount field through NgpSignupGuestAccount. That adapter
 * reads __typename and an optional account, then hands the same reader to the SignupFlowState
 * fragment adapter. Account likewise reads __typename and then delegates to the AccountFragment
 * adapter. Fields are selected by index into each RESPONSE_NAMES list, and toJson writes
 * name/value pairs into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import n2.Adapters
import n2.Assertions

internal object NgpSignupGuestAccountMutation_ResponseAdapter {
  @Suppress("INACCESSIBLE_TYPE")
  object Account : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Account> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same shape as the SSO login Account adapter: __typename through the loop, reader.c(), then
     * the fragment. A missing __typename is reported only after the fragment adapter has read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Account {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.c()
      val accountFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentImpl_ResponseAdapter.AccountFragment.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Account(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        accountFragment = accountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Account
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentImpl_ResponseAdapter.AccountFragment.toJson(writer, customScalarAdapters, value.accountFragment)
    }
  }

  @Suppress("INACCESSIBLE_TYPE")
  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpSignupGuestAccount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Data {
      var ngpSignupGuestAccount: com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.NgpSignupGuestAccount? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading uses Adapters.b over Adapters.obj(NgpSignupGuestAccount, true), and toJson
          // below uses the same composition, so a change here must be matched there; the field
          // stays null when absent.
          0 -> ngpSignupGuestAccount = Adapters.b(Adapters.obj(NgpSignupGuestAccount, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Data(
        ngpSignupGuestAccount = ngpSignupGuestAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Data
    ) {
      writer.name("ngpSignupGuestAccount")
      Adapters.b(Adapters.obj(NgpSignupGuestAccount, true)).toJson(writer, customScalarAdapters, value.ngpSignupGuestAccount)
    }
  }

  @Suppress("INACCESSIBLE_TYPE")
  object NgpSignupGuestAccount : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.NgpSignupGuestAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.NgpSignupGuestAccount {
      var __typename: String? = null
      var account: com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          // Index 1 matches "account", the second entry of RESPONSE_NAMES. Unlike __typename it
          // has no missingField fallback, so a response without it yields account = null.
          1 -> account = Adapters.b(Adapters.obj(Account, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Runs after the loop has read both fields and before the SignupFlowState adapter reads from
      // the same reader; keep this order.
      reader.c()
      val signupFlowState: SignupFlowState = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter.SignupFlowState.fromJson(reader, customScalarAdapters)

      // Only __typename is enforced here; signupFlowState is whatever the fragment adapter
      // returned.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.NgpSignupGuestAccount(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        account = account,
        signupFlowState = signupFlowState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuestAccountMutation.NgpSignupGuestAccount
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // account is always named, even when null. The fragment's output follows without a name of
      // its own, in the same object as __typename.
      writer.name("account")
      Adapters.b(Adapters.obj(Account, true)).toJson(writer, customScalarAdapters, value.account)
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter.SignupFlowState.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
