/*
 * Converts the signup account-confirm response between JSON and the SignupAccountConfirmOperation
 * models, with one Apollo Adapter per nesting level. Reading enters at AccountConfirmAdapter,
 * which passes its field to AccountConfirmResultAdapter. That adapter collects __typename and an
 * optional account, then always reads the shared SignupFlowState fragment from the same reader.
 * AccountAdapter follows the same pattern for the account, pairing its __typename with the
 * AccountFields fragment. Writing takes the same route, and each fragment writes its fields
 * directly into the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import n2.b_2
import n2.c_2

public object SignupAccountConfirmResponseAdapter {
  /**
   * Reads an account's __typename, calls reader.c(), then lets AccountFieldsAdapter read the
   * fragment from the same reader. If __typename never matched, the constructor gets c_2.a(reader,
   * "__typename") instead of null.
   */
  public object AccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Account> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Account {
      var typename: kotlin.String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.c()
      val accountFields =
          com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsResponseAdapter.AccountFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Account(
        typename ?: c_2.a(reader, "__typename"),
        accountFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Account
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsResponseAdapter.AccountFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  /**
   * This is the top-level Data adapter: ngpSignupAccountConfirm stays null if the loop ends before
   * index 0 is matched, and reading and writing both use the same b_2.b(b_2.c(…, true)) wrapping.
   */
  public object AccountConfirmAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("ngpSignupAccountConfirm")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Data {
      var ngpSignupAccountConfirm: com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.AccountConfirmResult? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> ngpSignupAccountConfirm = b_2.b(b_2.c(AccountConfirmResultAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Data(
        ngpSignupAccountConfirm
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Data
    ) {
      writer.name("ngpSignupAccountConfirm")
      b_2.b(b_2.c(AccountConfirmResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpSignupAccountConfirm)
    }
  }

  /**
   * Unlike ResultAdapter in the link-context adapters, no type check guards the fragment here, so
   * SignupFlowState is read for every result whatever __typename holds.
   */
  public object AccountConfirmResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.AccountConfirmResult> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "account")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.AccountConfirmResult {
      var typename: kotlin.String? = null

      var account: com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.Account? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          // account is optional, uses the same wrapping as the top-level field, and remains null
          // when it is absent.
          1 -> account = b_2.b(b_2.c(AccountAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // reader.c() is called after the field loop and before SignupFlowStateAdapter reads, the
      // same order used for every fragment in these adapters.
      reader.c()
      val signupFlowState: SignupFlowState =
          com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.AccountConfirmResult(
        typename ?: c_2.a(reader, "__typename"),
        account,
        signupFlowState
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmOperation.AccountConfirmResult
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("account")
      b_2.b(b_2.c(AccountAdapter, true)).toJson(writer, customScalarAdapters, value.account)
      // The fragment writes its fields after "__typename" and "account" without a name of its own,
      // so the flow-state fields land in the same object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
