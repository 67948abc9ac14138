/*
 * Builds an account's UserProfile list from raw profile fragments via ProfileFactory, then derives
 * an AccountUser from the profile flagged primary, with isPrimary defaulting to true and status to
 * UNKNOWN__.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.ProfileFactory
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountData(val ownerGuid: String, private val metrics: List<AccountFields.Profile>, private val isPrimary: Boolean?, private val membershipStatus: MembershipStatus?) {

    val userProfiles : List<UserProfile>? = ProfileFactory.createProfiles(metrics, membershipStatus)

    /**
     * Declared after userProfiles, so primaryProfile() sees the built list during initialization;
     * null when no profile is flagged primary.
     */
    val account = primaryProfile()?.let { profile ->
        AccountUser(profile.profileGuid, profile.profileName, isPrimary ?: true, membershipStatus ?: MembershipStatus.UNKNOWN__)
    }

    /**
     * Returns the first flagged profile, so with two flagged the earlier wins; null for a null or
     * empty list.
     */
    fun primaryProfile(): UserProfile? {
        userProfiles?.let{
            if(it.isNotEmpty()) {
                for (profile in it) {
                    if (profile.isPrimaryProfile)
                        return profile
                }
            }
        }
        return null
    }

    override fun toString() = buildString {
        append("AccountData{ownerGuid='$ownerGuid', user=$account, userProfiles=[\n")
        userProfiles!!.forEach {
            append("$it,\n")
        }
        append("]}")
    }
}
