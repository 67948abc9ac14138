/*
 * Converts PreAuthLoginMutation response data between JSON and its nested Kotlin types. Reading
 * starts at OAuthLoginAdapter, which reads "oAuth2Login" through OAuth2LoginAdapter. That adapter
 * takes __typename and reads the same object again through AccountAdapter. AccountAdapter reads
 * "account" through SequenceAdapter, which takes __typename and passes the same object on to
 * AccountFragmentAdapter. Writing walks the same chain in the same order, and the adapters keep no
 * state beyond their constant name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PreAuthLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import n2.b_2
import n2.c_2

object EventSenderAdapters {
    object AccountAdapter : Adapter<PreAuthLoginMutation.AccountContainer> {
        val RESPONSE_NAMES = listOf("account")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PreAuthLoginMutation.AccountContainer {
            var account: PreAuthLoginMutation.Account? = null

            // Each 0 from reader.W stores a fresh account, so a repeated "account" key keeps the
            // last value. Any other result ends the loop.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> account = b_2.c(SequenceAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // When the loop never set account, the constructor argument comes from c_2.a, given
            // the reader and the JSON name "account".
            return PreAuthLoginMutation.AccountContainer(
                account = account ?: c_2.a(reader, "account")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreAuthLoginMutation.AccountContainer
        ) {
            // Only the name and value are written here. In this file the surrounding object comes
            // from OAuth2LoginAdapter.toJson, so "account" sits beside "__typename".
            writer.name("account")
            b_2.c(SequenceAdapter, true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    object SequenceAdapter : Adapter<PreAuthLoginMutation.Account> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreAuthLoginMutation.Account {
            var typename: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment reads its fields from the same object
            reader.c()
            // The fragment is read before the __typename fallback below is evaluated, so a missing
            // __typename is handled only after AccountFragmentAdapter has run.
            val accountFragment = AccountFragmentAdapters.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

            return PreAuthLoginMutation.Account(
                __typename = typename ?: c_2.a(reader, "__typename"),
                accountFragment = accountFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreAuthLoginMutation.Account
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            // No name is written before the fragment, so its fields land flat in the same object
            // right after "__typename". That is the shape fromJson reads back.
            AccountFragmentAdapters.AccountFragmentAdapter.toJson(
                writer,
                customScalarAdapters,
                value.accountFragment
            )
        }
    }

    object OAuthLoginAdapter : Adapter<PreAuthLoginMutation.Data> {
        val RESPONSE_NAMES = listOf("oAuth2Login")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreAuthLoginMutation.Data {
            var login: PreAuthLoginMutation.OAuth2Login? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // OAuth2LoginAdapter is wrapped by b_2.c(…, true) here and in toJson, so
                    // reading and writing handle the value alike.
                    0 -> login = b_2.c(OAuth2LoginAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PreAuthLoginMutation.Data(
                oAuth2Login = login ?: c_2.a(reader, "oAuth2Login")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreAuthLoginMutation.Data
        ) {
            writer.name("oAuth2Login")
            b_2.c(OAuth2LoginAdapter, true).toJson(writer, customScalarAdapters, value.oAuth2Login)
        }
    }

    object OAuth2LoginAdapter : Adapter<PreAuthLoginMutation.OAuth2Login> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PreAuthLoginMutation.OAuth2Login {
            var typename: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the account fields are read from the same object
            reader.c()
            // AccountAdapter reads "account" from the object that also holds __typename. The
            // oAuth2Login JSON therefore keeps both keys at one level, even though the Kotlin
            // value nests an AccountContainer.
            val accountContainer = AccountAdapter.fromJson(reader, customScalarAdapters)

            return PreAuthLoginMutation.OAuth2Login(
                __typename = typename ?: c_2.a(reader, "__typename"),
                accountContainer = accountContainer
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreAuthLoginMutation.OAuth2Login
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            AccountAdapter.toJson(
                writer,
                customScalarAdapters,
                value.accountContainer
            )
        }
    }
}
