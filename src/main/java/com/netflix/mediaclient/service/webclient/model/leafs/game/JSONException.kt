package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError

/**
 * Used to convert game data to other classes.
 */
object JSONException {
    /**
     * Returns user profiles built from the given profile fragments.
     */
    @JvmStatic
    fun AuthFailureError(profiles: List<NetworkError.AuthFailureError>, ownerGuid: String): List<UserProfile> {
        // Produces one profile per fragment, in input order. An empty list gives an empty list,
        // and ownerGuid does not change the result.
        return profiles.map {
            val profileFragment = it.valueOf()
            val isOwner = (profileFragment.NetworkError() == ownerGuid) == profileFragment.AuthFailureError()
            profileFragment.NetworkError()
            com.netflix.mediaclient.service.webclient.model.leafs.NetworkError(profileFragment)
        }.toList()
    }

    /**
     * Returns an account built from the given account fragment.
     */
    @JvmStatic
    fun valueOf(account: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError): com.netflix.mediaclient.service.user.c.JSONException {
        return com.netflix.mediaclient.service.user.c.JSONException(account.values(), account.valueOf())
    }
}
