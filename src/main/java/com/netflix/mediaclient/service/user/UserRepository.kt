package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The account's profiles as the profile switch reads and updates them. */
interface UserRepository {
    class Credentials(private val userId: String?) {
        fun getUserId(): String? = userId
    }

    fun getProfile(id: String?): UserProfile?

    fun getCredentials(): Credentials

    fun updateProfileName(id: String?, name: String?)

    fun updateProfile(id: String?, profile: UserProfile)

    /** Whether MSL holds a user-ID token of the current profile. */
    fun isValid(): Boolean

    fun getCurrentProfile(): UserProfile?
}
