package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.ServiceProvider
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The current profile's ID, on whose behalf the requests go out (the MSL user), kept under
 * "useragent_current_profile_id". Clearing it forgets it until the next one is set; the stored
 * entry is removed with the rest of the user's data.
 */
class getMetrics(private val context: Context, @Suppress("UNUSED_PARAMETER") serviceProvider: ServiceProvider) : MSLUserCredentialRegistry {
    @Volatile
    private var userId: String? = null

    fun CompositeMetrics(): String? = userId

    fun CompositeMetrics(id: String?) {
        userId = id
        PreferenceUtils.putString(context, "useragent_current_profile_id", id)
    }

    fun getMetric() {
        userId = null
    }

    override fun AuthFailureError(): String? = userId
}

/** The account's profile list, stored under "useragent_userprofiles_data" as a JSON array. */
object CpuFrequencyMetricsCollector {
    /** Null when the text is not a profile list. */
    @JvmStatic
    fun diff(json: String?): MutableList<UserProfile>? = if (json == null) null else try {
        val array = JSONArray(json)
        MutableList<UserProfile>(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
    } catch (e: JSONException) {
        null
    }

    @JvmStatic
    fun set(context: Context, profiles: List<UserProfile>?) {
        val json = profiles?.let { list -> JSONArray(list.map { JSONObject(it.toString()) }).toString() }
        PreferenceUtils.putString(context, "useragent_userprofiles_data", json)
    }

    /** A profile is incomplete while it lacks the handle that it is required to have. */
    @JvmStatic
    fun CompositeMetrics(profile: UserProfile?): Boolean =
        profile?.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}

/**
 * Whether the account's primary profile has yet to accept the terms (null: not known), kept under
 * "useragent_primary_profile_missing_consent".
 */
class SystemMetricsLoggerDelegate private constructor() {
    class State(private val missingConsent: Boolean?) {
        fun set(): Boolean? = missingConsent
    }

    @Volatile
    private var state: State? = null

    /** Reads the stored answer. */
    fun set(context: Context) {
        state = State(PreferenceUtils.getString(context, KEY, null)?.toBoolean())
    }

    fun getMetric(context: Context, missingConsent: Boolean) {
        state = State(missingConsent)
        PreferenceUtils.putString(context, KEY, missingConsent.toString())
    }

    fun diff(): State? = state

    companion object diff {
        private const val KEY = "useragent_primary_profile_missing_consent"
        private val instance = SystemMetricsLoggerDelegate()

        fun putMetric(): SystemMetricsLoggerDelegate = instance
    }
}

/** The language of the current profile, which the SDK's screens use; kept under "useragent_language". */
class sparseIntArrayEquals private constructor(private val context: Context) {
    fun putMetric(language: String?) {
        PreferenceUtils.putString(context, "useragent_language", language)
    }

    companion object {
        @JvmStatic
        fun CompositeMetrics(context: Context): sparseIntArrayEquals = sparseIntArrayEquals(context)
    }
}
