/*
 * Converts the account query's response between JSON and AccountOperation objects, in both
 * directions. AccountFieldAdapter handles the top-level data object and passes the nested
 * "account" value to AccountValueAdapter through the b_2 wrappers, so both reading and writing go
 * from the outer adapter to the inner one. AccountValueAdapter reads __typename itself and leaves
 * the remaining account fields to MembershipAdapter.Adapter, which reads from the same reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AccountOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.MembershipAdapter
import n2.b_2
import n2.c_2

object AccountAdapters {
    object AccountFieldAdapter : Adapter<AccountOperation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountOperation.Data {
            var account: AccountOperation.Account? = null
            // The body runs each time W returns 0, which is the index of "account" in
            // selectorNames. If the key repeats, the last value read is kept; if it never appears,
            // account stays null.
            while(reader.W(selectorNames) == 0) {
                account = b_2.b(b_2.c(
                    AccountValueAdapter,
                    true
                )).fromJson(reader, customScalarAdapters)
            }

            return AccountOperation.Data(account)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountOperation.Data) {
            writer.name("account")
            b_2.b(b_2.c(AccountValueAdapter, true)).toJson(writer, customScalarAdapters, value.account)
        }
        public val selectorNames = listOf(
            "account"
        )
    }
    object AccountValueAdapter : Adapter<AccountOperation.Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountOperation.Account {
            var typename: kotlin.String? = null
            while(reader.W(selectorNames) == 0) {
                typename = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // rewind so the fragment is read from the same object
            reader.c()
            // This call must come after the typename loop and the reader.c() call, because both
            // adapters consume the fields of one JSON object.
            val accountFields = MembershipAdapter.Adapter.fromJson(reader, customScalarAdapters)

            // The check runs only after the fragment has been read, so c_2.a gets the reader in
            // its position after the fragment.
            if(typename == null) {
                c_2.a(reader, "__typename")
            }
            return AccountOperation.Account(typename, accountFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountOperation.Account) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // __typename is written before the fragment fields, the same order that fromJson reads
            // them in.
            MembershipAdapter.Adapter.toJson(writer, customScalarAdapters, value.accountFields)
        }
        public val selectorNames = listOf(
            "__typename"
        )
    }
}
