package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileGuidWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

/**
 * Switches the device to a profile of the signed-in account (root field ngpProfileSwitch), with
 * the profile's PIN when it is locked: the profile's gamer access token and player ids, or the
 * reason of the failure.
 */
class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
    val gameplaySessionId: String?,
) : Mutation<ProfileSwitchMutation.ProfileSwitch> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        ProfileGuidWriter.writeVariables(writer, this, customScalarAdapters)

    override fun adapter(): Adapter<ProfileSwitch> = ProfileSwitchAdapters.ProfileSwitchAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class ProfileSwitch(val ngpProfileSwitch: ProfileSwitchResult?) : Mutation.Data

    data class ProfileSwitchResult(val typename: String, val success: ProfileSwitchSuccess?, val failure: ProfileSwitchFailure?)

    data class ProfileSwitchSuccess(val accessToken: Token, val ngpProfile: NgpProfile, val ngpAuthenticatedUser: AuthenticatedUser?)

    data class ProfileSwitchFailure(val reason: FetchPlayerAutoGenHandlesError, val localizedString: LocalizedString?)

    data class Token(val token: String)

    data class LocalizedString(val value: String?)

    data class NgpProfile(val id: String)

    data class AuthenticatedUser(val id: String)

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "NgpProfileSwitch"

        const val OPERATION_DOCUMENT: String =
            "mutation NgpProfileSwitch(\$profileGuid: String!, \$profileAccessPin: String, \$gameplaySessionId: String) { " +
                "ngpProfileSwitch(profileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin, gameplaySessionId: \$gameplaySessionId) { " +
                "__typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id } ngpAuthenticatedUser { id } } " +
                "... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
    }
}
