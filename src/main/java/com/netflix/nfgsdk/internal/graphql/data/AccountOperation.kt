/*
 * Implements the Account query as an Apollo 3 Query, with its id, name and document taken from the
 * companion constants. The one variable, profileIconSize, is written by an Apollo 4 writer through
 * writeVariables. The reply is parsed by the Apollo 4 account adapter, wrapped with asApollo3. The
 * SDK's Apollo 4 adapters can serve this Apollo 3 operation only through these two bridges.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.AccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileIconSizeWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * The signed-in account with its profiles (root field account), their icons in the given size.
 */
class AccountOperation(val profileIconSize: ImageSize) : Query<AccountOperation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * writeVariables opens a map object, lets the block write into it, and then copies each name
     * and value into the Apollo 3 writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            // This operation is passed in, and its profileIconSize fills the $profileIconSize
            // variable that the document declares.
            ProfileIconSizeWriter.writeVariables(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    /**
     * Each call builds a new wrapper, which reads the reply into a map before AccountFieldAdapter
     * reads it.
     */
    override fun adapter(): Adapter<Data> = AccountAdapters.AccountFieldAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val account: Account?) : Query.Data

    /**
     * accountFields holds the fields of the AccountFields fragment spread in the document.
     */
    data class Account(val __typename: String, val accountFields: AccountFields)

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "Account"

        /** The account fragment, with the profile fragment it spreads; the sign-in results use it too. */
        const val ACCOUNT_FIELDS: String =
            "fragment AccountFields on Account { ownerGuid isNonMember membershipStatus profiles { __typename ...ProfileFields } } " +
                "fragment ProfileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage " +
                "icon(size: \$profileIconSize) { image { url } } publicIdentity { handle { fullHandle } } " +
                "publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename " +
                "... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } " +
                "... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } " +
                "ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }"

        /**
         * The document ends with ACCOUNT_FIELDS, so both fragments travel with the query, and
         * $profileIconSize is declared here for the icon field inside ProfileFields.
         */
        const val OPERATION_DOCUMENT: String =
            "query Account(\$profileIconSize: ProfileIconSize!) { account { __typename ...AccountFields } } $ACCOUNT_FIELDS"
    }
}
