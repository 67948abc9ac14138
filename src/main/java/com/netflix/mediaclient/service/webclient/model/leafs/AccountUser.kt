package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONObject

/**
 * The account's owner as the account requests return it: the primary profile's guid and name and
 * the account's membership. Stored as the same JSON as [UserInfo], which reads it back.
 */
class AccountUser(
    private val userGuid: String,
    private val profileName: String?,
    val isPrimary: Boolean,
    private val membershipStatus: MembershipStatus,
) : User {
    override fun getUserGuid(): String = userGuid

    override fun getProfileName(): String? = profileName

    override fun getMembershipStatus(): MembershipStatus = membershipStatus

    override fun isNonMember(): Boolean = membershipStatus == MembershipStatus.NON_REGISTERED_MEMBER

    override fun toString(): String = JSONObject().put("userGuid", userGuid).put("profileName", profileName).toString()
}
