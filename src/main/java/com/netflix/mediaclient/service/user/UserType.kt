package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus as GraphQLMembershipStatus

enum class UserType {
    /**
     * User is in the anonymous state (before creating a gamer account or before signing into
     * an existing gamer account.)
     */
    GUEST,

    /**
     * User signed into, or created, a gamer account but is not a current NF member.
     */
    REGISTERED_GUEST,

    /**
     * User has authenticated as an NF member.
     */
    MEMBER;

    /**
     * Exhaustive when maps each constant one to one, so adding a constant fails to compile until
     * it is mapped here.
     */
    val membershipStatus: MembershipStatus
        get() =
            when (this) {
                GUEST -> MembershipStatus.GUEST
                REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
                MEMBER -> MembershipStatus.MEMBER
            }

    companion object {
        /**
         * A null userType gives false here and in every check below.
         */
        fun isMemberOrRegisteredGuest(userType: UserType?): Boolean =
            userType == MEMBER || userType == REGISTERED_GUEST

        fun isGuest(userType: UserType?): Boolean = userType == GUEST

        fun isMember(userType: UserType?): Boolean = userType == MEMBER

        fun isRegisteredGuest(userType: UserType?): Boolean = userType == REGISTERED_GUEST

        /** A registered guest has one profile only, so there is no profile to switch to. */
        fun isProfileSwitchDisabled(userType: UserType?): Boolean = userType == REGISTERED_GUEST

        fun fromMembershipStatus(membershipStatus: GraphQLMembershipStatus): UserType? = membershipStatus.toUserType()

        /**
         * Exhaustive when over the GraphQL status, so a new status value must be mapped before
         * this compiles.
         */
        fun GraphQLMembershipStatus.toUserType(): UserType? {
            return when (this) {
                GraphQLMembershipStatus.CURRENT_MEMBER -> MEMBER
                // Former and never members both count as registered guests; only current members
                // map to MEMBER.
                GraphQLMembershipStatus.FORMER_MEMBER,
                GraphQLMembershipStatus.NEVER_MEMBER -> REGISTERED_GUEST
                GraphQLMembershipStatus.NON_REGISTERED_MEMBER -> GUEST
                // An unrecognized status yields null rather than a default type, so callers must
                // handle null.
                GraphQLMembershipStatus.UNKNOWN__ -> null
            }
        }
    }
}
