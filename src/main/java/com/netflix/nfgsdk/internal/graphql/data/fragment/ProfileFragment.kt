/*
 * Plain immutable holders for profile data, with one nested class per object of the response and
 * no logic beyond data-class equality and copy. Union-like objects carry their __typename beside
 * one nullable member per possible branch. guid and userId are the only non-null top-level fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

/**
 * A profile of the account as the account requests return it (read by
 * ProfileFragmentResponseAdapter): its ids, name, flags, icon, public handle and its configuration,
 * and the game languages of its player.
 */
data class ProfileFragment(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val icon: Icon?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?,
) : m_2 {
    data class Icon(val image: Image?)

    data class Image(val url: String?)

    data class PublicIdentity(val handle: Handle?)

    data class Handle(val fullHandle: String?)

    /**
     * Nothing here ties __typename to the branch members, so either, both or neither may be
     * non-null.
     */
    data class PublicIdentityConfiguration(
        val __typename: String,
        val upiConfiguration: UpiConfiguration?,
        val featureUnavailable: FeatureUnavailable?,
    )

    data class UpiConfiguration(val handleConfiguration: HandleConfiguration?)

    data class HandleConfiguration(
        val __typename: String,
        val upiHandleConfiguration: UpiHandleConfiguration?,
        val featureConfigurationUnavailable: FeatureConfigurationUnavailable?,
    )

    data class UpiHandleConfiguration(
        val handleMinLength: Int?,
        val handleMaxLength: Int?,
        val handlePattern: String?,
        val isHandleRequired: Boolean,
    )

    data class FeatureUnavailable(val reason: String?)

    data class FeatureConfigurationUnavailable(val reason: String?)

    /**
     * Both languages are non-null, even though ProfileFragment.ngpPlayer itself may be null.
     */
    data class NgpPlayer(val preferredLanguageForGame: String, val defaultLanguageForGame: String)
}
