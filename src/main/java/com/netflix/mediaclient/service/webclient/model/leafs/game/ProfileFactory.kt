package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/** Makes the profile models of an account's profiles, each with the account's membership. */
object ProfileFactory {
    fun createProfiles(profiles: List<AccountFields.Profile>, membershipStatus: MembershipStatus?): List<UserProfile> =
        profiles.map { UserProfileImpl(it.profileFields, membershipStatus) }
}
