/*
 * Asks the server whether the current profile may play, sending the play token and an optional
 * gamer access token as variables. The reply's __typename says which inline fragment of the
 * document applied: the NGPAccess fields fill accessToken, and the NGPAccessDeniedError fields
 * fill denied. Each branch is a nullable member of NgpCheckAccess, so a reader checks which one is
 * set. Limits and enforcements nest the same way: a __typename plus one nullable member per
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CheckAccessQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample as AccessDeniedAction

/**
 * The current profile's access to the game (root field ngpCheckAccess, on behalf of the profile
 * whose user-ID token the request carries): granted, with the limits of play, or denied, with the
 * action the player must take and the moderation enforcement that applies to the player.
 */
class CheckAccessQuery(val ngpPlayToken: String, val gamerAccessToken: String?) : Query<CheckAccessQuery.AccessCheck> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * withDefaultValues and customScalarAdapters are not used. Both variables are always written
     * as plain strings.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("ngpPlayToken").value(ngpPlayToken)
        // A null gamerAccessToken is written as an explicit JSON null instead of leaving the key
        // out. The document declares $gamerAccessToken as a nullable String, so the null is
        // accepted. The elvis branch is reached only for null, because value(it) returns the
        // writer.
        writer.name("gamerAccessToken").apply { gamerAccessToken?.let { value(it) } ?: nullValue() }
    }

    /**
     * obj() wraps the adapter so that the response is read as a JSON object.
     */
    override fun adapter(): Adapter<AccessCheck> = CheckAccessQueryResponseAdapter.AccessCheckAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * ngpCheckAccess is nullable, so a null root field gives an AccessCheck with neither access
     * nor denial.
     */
    data class AccessCheck(val ngpCheckAccess: NgpCheckAccess?) : Query.Data

    /**
     * __typename decides which member to read: NGPAccess yields accessToken and
     * NGPAccessDeniedError yields denied.
     */
    data class NgpCheckAccess(val __typename: String, val accessToken: AccessToken?, val denied: Action?)

    /**
     * limits is non-null here, although the document selects it only inside the NGPAccess
     * fragment.
     */
    data class AccessToken(val ngpTokenExpirationEpoch: Double?, val renewedAccessToken: RenewedToken?, val limits: LimitsResult)

    data class RenewedToken(val token: String)

    /**
     * __typename is either NGPLimits, which fills limits with ngpToken, or NGPLimitsExceededError,
     * which fills exceeded with a reason and a localized string.
     */
    data class LimitsResult(val __typename: String, val limits: Token?, val exceeded: LimitsExceededError?)

    data class Token(val ngpToken: String)

    data class LimitsExceededError(val reason: LimitsExceededReason?, val localizedString: ValueHolder?)

    data class ValueHolder(val value: String?)

    data class Action(val action: AccessDeniedAction, val localizedString: Localized?, val player: ActiveEnforcement?)

    data class Localized(val value: String?)

    data class ActiveEnforcement(val activeEnforcement: Enforcement?)

    /**
     * The document selects enforcementId on every enforcement type but restrictedUntil only on
     * NGPEnforcement_Suspension. For that reason Ban and Warning hold only the ID.
     */
    data class Enforcement(val __typename: String, val enforcementId: String, val ban: Ban?, val suspension: Suspension?, val warning: Warning?)

    data class Ban(val enforcementId: String)

    /**
     * restrictedUntil is kept as Any, so the caller must interpret its value.
     */
    data class Suspension(val enforcementId: String, val restrictedUntil: Any)

    data class Warning(val enforcementId: String)

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        /**
         * The operation name must match the query name in OPERATION_DOCUMENT. GraphQL resolves the
         * operation to run by that name.
         */
        const val OPERATION_NAME: String = "NgpPlayerAccess"

        const val OPERATION_DOCUMENT: String =
            "query NgpPlayerAccess(\$ngpPlayToken: String!, \$gamerAccessToken: String) { " +
                "ngpCheckAccess(ngpPlayToken: \$ngpPlayToken, gamerAccessToken: \$gamerAccessToken) { __typename " +
                "... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename " +
                "... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } " +
                "... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId " +
                "... on NGPEnforcement_Suspension { restrictedUntil } } } } } }"
    }
}
