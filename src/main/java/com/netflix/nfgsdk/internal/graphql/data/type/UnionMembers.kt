/*
 * Gives each union member a class whose companion builds one ObjectType from a GraphQL typename
 * and exposes it, some through a type property and some through a getter function. Each ObjectType
 * is built once, when its companion is first used, and carries only its name, with no fields or
 * interfaces. Callers reach the type through the class name, so the accessor's name, not the
 * typename, is what call sites depend on.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// The object types that the unions of this package list under names that no file declares. Each is
// the member that the same field's response adapter (or its document) reads in that place, by its
// GraphQL name; none lists interfaces, as no file gives them.

class ApiBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess").build()
    }
}

class AchievementShowNotification {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIcon").build()
    }
}

class SocialPresenceUpdated {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()
    }
}

/**
 * Exposed through a function, so callers write AddedMultipleContexs.type() rather than reading a
 * property.
 */
class AddedMultipleContexs {
    companion object {
        private val definition = ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()

        fun type(): ObjectType = definition
    }
}

class EngagementState {
    /**
     * The companion has its own name, so the type is reached as EngagementState.getMetric() or
     * through CompositeMetrics.
     */
    companion object CompositeMetrics {
        private val definition = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()

        fun getMetric(): ObjectType = definition
    }
}

class add {
    /**
     * Shares the getter name getMetric with EngagementState but holds a different typename, so the
     * class named at the call site decides which type comes back.
     */
    companion object diff {
        private val definition = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()

        fun getMetric(): ObjectType = definition
    }
}

class SampleEventArgs {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_UnknownAchievementError").build()
    }
}

class Action {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build()
    }
}

class SocialGetPresenceEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
    }
}

class SocialNotificationPresented {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build()
    }
}

class SocialListFriendsStart {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build()
    }
}

class SocialPlayerCardPresented {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
    }
}

class AchievementErrorBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()
    }
}

class AlertPresented {
    /**
     * The companion and its function are both called set, so the type is read as
     * AlertPresented.set().
     */
    companion object set {
        private val definition = ObjectType.Builder("NGPSignupRegistrationMode").build()

        fun set(): ObjectType = definition
    }
}

class SocialEventHandler {
    companion object {
        val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
    }
}

