/*
 * Fetches three remote configurations (login, registration and account upgrade) for callers,
 * answering from a cached copy when it is fresh and otherwise queuing the caller for the next
 * network result. Each fetch method checks its cache and then starts a request unless one of that
 * kind is already pending, so callers arriving meanwhile share one request. When a request
 * finishes, its callback stores the result, drains the queued callbacks under the list's lock and
 * posts them to the main thread. On error it falls back to the last stored copy whatever its age,
 * and refresh() drops the stored copies.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.request.AccountUpgradeRequest
import com.netflix.mediaclient.service.user.request.LoginConfigRequest
import com.netflix.mediaclient.service.user.request.RegistrationRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

/**
 * msl supplies the user object handed to every request, and stats supplies the user state read by
 * the registration flow.
 */
class NgpConfigManager(
    private val context: Context,
    private val msl: MslClient,
    private val stats: UserStateProvider
) {
    private val logTag = "nf_loginConfig"
    /**
     * Network results reach callers through this handler, so they always run on the main looper;
     * cache hits are instead answered on the calling thread.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * A non-null value means a login request is in flight; fetchLoginConfig returns early while it
     * is set, and both outcomes of the request clear it before doing anything else.
     */
    private var loginRequest: LoginConfigRequest? = null
    private var accountUpgradeRequest: AccountUpgradeRequest? = null
    private var registrationRequest: RegistrationRequest? = null
    // Cached responses are reused for two hours.
    private val cacheTtlMs = 7_200_000
    /**
     * Each list holds callers waiting for the next network result of its kind and is guarded by
     * synchronizing on the list itself; duplicates are kept, so a callback added twice is called
     * twice.
     */
    private val loginConfigCallbacks = ArrayList<UserAgent.NgpLoginConfigCallback>()
    private val registrationConfigCallbacks = ArrayList<UserAgent.NgpRegistrationConfigCallback>()
    private val accountUpgradeConfigCallbacks = ArrayList<UserAgent.NgpAccountUpgradeConfigCallback>()
    /**
     * The registration result is kept only in this field, never in preferences, so it is lost when
     * the instance goes away.
     */
    private var registrationCachedJson: String? = null
    /**
     * Times stored by Clock.now() when a result was cached; they live only in memory, and zero is
     * their starting and reset value.
     */
    private var loginCachedAt = 0L
    private var accountUpgradeCachedAt = 0L
    private var registrationCachedAt = 0L

    private fun clearLoginRequest() { loginRequest = null }
    private fun clearAccountUpgradeRequest() { accountUpgradeRequest = null }
    private fun clearRegistrationRequest() { registrationRequest = null }

    private fun dispatchLoginSuccess(callbacks: List<UserAgent.NgpLoginConfigCallback>, result: NgpLoginConfigurationQuery.Data) {
        callbacks.forEach { it.onLoginConfigSuccess(result) }
    }

    private fun dispatchAccountUpgradeError(callbacks: List<UserAgent.NgpAccountUpgradeConfigCallback>, status: Status) {
        callbacks.forEach { it.onAccountUpgradeConfigFail(status) }
    }

    private fun dispatchRegistrationError(callbacks: List<UserAgent.NgpRegistrationConfigCallback>, status: Status) {
        callbacks.forEach { it.onRegistrationConfigFail(status) }
    }

    private fun dispatchLoginError(callbacks: List<UserAgent.NgpLoginConfigCallback>, status: Status) {
        callbacks.forEach { it.onLoginConfigFail(status) }
    }

    private fun dispatchAccountUpgradeSuccess(callbacks: List<UserAgent.NgpAccountUpgradeConfigCallback>, result: NgpAccountUpgradeMutation.Data) {
        callbacks.forEach { it.onAccountUpgradeConfigSuccess(result) }
    }

    private fun dispatchRegistrationSuccess(callbacks: List<UserAgent.NgpRegistrationConfigCallback>, result: NgpRegistrationConfigurationMutation.Data) {
        callbacks.forEach { it.onRegistrationConfigSuccess(result) }
    }

    /**
     * Copying and clearing under one lock hands the current waiters to exactly one result, while
     * callers added afterwards wait for the next request; the copy is dispatched outside the lock.
     */
    private fun drainLoginCallbacks(): List<UserAgent.NgpLoginConfigCallback> = synchronized(loginConfigCallbacks) {
        val copy = loginConfigCallbacks.toList()
        loginConfigCallbacks.clear()
        copy
    }

    private fun drainAccountUpgradeCallbacks(): List<UserAgent.NgpAccountUpgradeConfigCallback> = synchronized(accountUpgradeConfigCallbacks) {
        val copy = accountUpgradeConfigCallbacks.toList()
        accountUpgradeConfigCallbacks.clear()
        copy
    }

    private fun drainRegistrationCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> = synchronized(registrationConfigCallbacks) {
        val copy = registrationConfigCallbacks.toList()
        registrationConfigCallbacks.clear()
        copy
    }

    /**
     * Any parse failure is logged and turned into null, so corrupt stored JSON acts as a cache
     * miss instead of throwing.
     */
    private fun parseLoginConfig(raw: String): NgpLoginConfigurationQuery.Data? =
        runCatching { com.netflix.mediaclient.util.Request.values().fromJson<NgpLoginConfigurationQuery.Data>(raw, NgpLoginConfigurationQuery.Data::class.java) }
            .onFailure { Log.error(logTag, "Failed to parse login config from persisted response", it) }
            .getOrNull()

    private fun parseAccountUpgradeConfig(raw: String): NgpAccountUpgradeMutation.Data? =
        runCatching { com.netflix.mediaclient.util.Request.values().fromJson<NgpAccountUpgradeMutation.Data>(raw, NgpAccountUpgradeMutation.Data::class.java) }
            .onFailure { Log.error(logTag, "Failed to parse account upgrade config from persisted response", it) }
            .getOrNull()

    private fun parseRegistrationConfig(raw: String): NgpRegistrationConfigurationMutation.Data? =
        runCatching { com.netflix.mediaclient.util.Request.values().fromJson<NgpRegistrationConfigurationMutation.Data>(raw, NgpRegistrationConfigurationMutation.Data::class.java) }
            .onFailure { Log.error(logTag, "Failed to parse registration config from persisted response", it) }
            .getOrNull()

    private fun loadLoginConfigFromPrefs(): NgpLoginConfigurationQuery.Data? =
        PreferenceUtils.getString(context, "ngp_login_config", null)?.let { parseLoginConfig(it) }

    private fun loadAccountUpgradeConfigFromPrefs(): NgpAccountUpgradeMutation.Data? =
        PreferenceUtils.getString(context, "ngp_account_upgrade_config", null)?.let { parseAccountUpgradeConfig(it) }

    /**
     * Despite its name, this reads the in-memory registration JSON, not preferences.
     */
    private fun loadRegistrationConfigFromPrefs(): NgpRegistrationConfigurationMutation.Data? =
        registrationCachedJson?.let { parseRegistrationConfig(it) }

    /**
     * Serializes the result, persists it under the same key that fetchLoginConfig reads, then
     * stamps the time that the freshness check compares against.
     */
    private fun cacheLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        val json = com.netflix.mediaclient.util.Request.values().toJson(data)
        PreferenceUtils.putString(context, "ngp_login_config", json)
        loginCachedAt = Clock.now()
    }

    private fun cacheAccountUpgradeConfig(data: NgpAccountUpgradeMutation.Data) {
        val json = com.netflix.mediaclient.util.Request.values().toJson(data)
        PreferenceUtils.putString(context, "ngp_account_upgrade_config", json)
        accountUpgradeCachedAt = Clock.now()
    }

    /**
     * Same as the other cache methods, but the JSON goes into a field instead of preferences.
     */
    private fun cacheRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data) {
        val json = com.netflix.mediaclient.util.Request.values().toJson(data)
        registrationCachedJson = json
        registrationCachedAt = Clock.now()
    }

    /**
     * The callbacks are drained here on the request's thread, but dispatch happens later on the
     * main thread, so callers queued after this line are not in this batch.
     */
    private fun notifyLoginConfigSuccess(result: NgpLoginConfigurationQuery.Data) {
        val config = result.ngpLoginConfiguration
        val countryCount = result.countries?.size
        Log.debug(logTag, "notifyLoginConfigSuccess $config countryCount=$countryCount")
        val callbacks = drainLoginCallbacks()
        mainHandler.post { dispatchLoginSuccess(callbacks, result) }
    }

    private fun notifyLoginConfigError(status: Status) {
        Log.debug(logTag, "notifyLoginConfigError $status")
        val callbacks = drainLoginCallbacks()
        mainHandler.post { dispatchLoginError(callbacks, status) }
    }

    private fun notifyAccountUpgradeConfigSuccess(result: NgpAccountUpgradeMutation.Data) {
        Log.debug(logTag, "notifyAccountUpgradeConfigSuccess ${result.typename} ")
        val callbacks = drainAccountUpgradeCallbacks()
        mainHandler.post { dispatchAccountUpgradeSuccess(callbacks, result) }
    }

    private fun notifyAccountUpgradeConfigError(status: Status) {
        Log.debug(logTag, "notifyAccountUpgradeConfigError $status")
        val callbacks = drainAccountUpgradeCallbacks()
        mainHandler.post { dispatchAccountUpgradeError(callbacks, status) }
    }

    private fun notifyRegistrationConfigSuccess(result: NgpRegistrationConfigurationMutation.Data) {
        Log.debug(logTag, "notifyRegistrationConfigSuccess ${result.typename} ")
        val callbacks = drainRegistrationCallbacks()
        mainHandler.post { dispatchRegistrationSuccess(callbacks, result) }
    }

    private fun notifyRegistrationConfigError(status: Status) {
        Log.debug(logTag, "notifyRegistrationConfigError $status")
        val callbacks = drainRegistrationCallbacks()
        mainHandler.post { dispatchRegistrationError(callbacks, status) }
    }

    /**
     * Clears the registration JSON and timestamp and the login timestamp, and deletes the stored
     * login and account upgrade JSON. accountUpgradeCachedAt is left as is, but with its stored
     * JSON gone the next account upgrade fetch misses anyway.
     */
    fun refresh() {
        registrationCachedJson = null
        registrationCachedAt = 0L
        loginCachedAt = 0L
        PreferenceUtils.remove(context, "ngp_login_config")
        registrationCachedJson = null
        PreferenceUtils.remove(context, "ngp_account_upgrade_config")
    }

    /**
     * A cache hit answers the caller at once, yet the method still goes on to start a request if
     * none is pending, so the cache is renewed in the background.
     */
    fun fetchRegistrationConfig(callback: UserAgent.NgpRegistrationConfigCallback) {
        val cached = registrationCachedJson?.let { json -> parseRegistrationConfig(json) }
        // The age test is inclusive: cached at time T, a check at T + 7,200,000 still hits, while
        // T + 7,200,001 misses. The hit also needs UserStateProvider.isCacheDisabled() to be
        // false.
        val isCacheValid = cached != null
            && (Clock.now() - registrationCachedAt) <= cacheTtlMs
            && !UserStateProvider.isCacheDisabled()
        if (isCacheValid) {
            Log.debug(logTag, "getRegistrationConfig response found in cache. ")
            // Only a miss adds the callback to the queue, so a caller gets exactly one answer,
            // either this immediate one or the queued network result.
            callback.onRegistrationConfigSuccess(cached!!)
        } else {
            synchronized(registrationConfigCallbacks) { registrationConfigCallbacks.add(callback) }
        }
        // Computed before the pending check but used only when a new request is built, where it is
        // passed to fetch together with stats.
        val isCold = !TosAcceptance.Companion.isAccepted() && stats.getUserState() == UserAgent.UserState.SignedInAwaitTos
        val existingRequest = registrationRequest
        if (existingRequest != null) {
            Log.debug(logTag, "registration request is already pending.")
            return
        }
        val newRequest = RegistrationRequest(context, msl.getUser(), object : RegistrationRequest.Callback {
            override fun onSuccess(result: NgpRegistrationConfigurationMutation.Data) {
                // Clearing first lets a fetch made from the callbacks start a new request; caching
                // before notifying means any fetch after this point finds the fresh entry.
                clearRegistrationRequest()
                cacheRegistrationConfig(result)
                notifyRegistrationConfigSuccess(result)
            }
            override fun onError(status: Status) {
                clearRegistrationRequest()
                // The fallback uses the in-memory JSON with no age check, so a stale copy is
                // preferred over reporting the error.
                val persisted = loadRegistrationConfigFromPrefs()
                if (persisted == null) { notifyRegistrationConfigError(status) }
                else { Log.debug(logTag, "using cached response from prefs"); notifyRegistrationConfigSuccess(persisted) }
            }
        })
        // The field is set before fetch() runs, so a caller arriving during the request sees it as
        // pending.
        registrationRequest = newRequest
        newRequest.fetch(isCold, stats)
    }

    /**
     * Reads the stored JSON straight from preferences on every call instead of keeping a parsed
     * copy in memory.
     */
    fun fetchLoginConfig(callback: UserAgent.NgpLoginConfigCallback) {
        val cached = PreferenceUtils.getString(context, "ngp_login_config", null)
            ?.let { json -> parseLoginConfig(json) }
        // A login config counts only if it carries a flow key. A parsed response without
        // one is a miss here and is also ignored by the error fallback below.
        val isCacheValid = (cached?.ngpLoginConfiguration?.flowKey) != null
            && (Clock.now() - loginCachedAt) <= cacheTtlMs
        if (isCacheValid) {
            Log.debug(logTag, "getLoginConfig response found in cache.")
            callback.onLoginConfigSuccess(cached!!)
        } else {
            synchronized(loginConfigCallbacks) { loginConfigCallbacks.add(callback) }
        }
        val existingRequest = loginRequest
        if (existingRequest != null) {
            Log.debug(logTag, "request is already pending.")
            return
        }
        val newRequest = LoginConfigRequest(context, msl.getUser(), object : LoginConfigRequest.Callback {
            override fun onSuccess(result: NgpLoginConfigurationQuery.Data) {
                clearLoginRequest()
                cacheLoginConfig(result)
                notifyLoginConfigSuccess(result)
            }
            override fun onError(status: Status) {
                clearLoginRequest()
                val persisted = loadLoginConfigFromPrefs()
                when {
                    // Unlike the fresh-cache check, this fallback ignores loginCachedAt, so a
                    // stored config of any age is delivered as success when the request fails.
                    persisted?.ngpLoginConfiguration?.flowKey != null -> { Log.debug(logTag, "using cached response from prefs"); notifyLoginConfigSuccess(persisted!!) }
                    else -> notifyLoginConfigError(status)
                }
            }
        })
        loginRequest = newRequest
        newRequest.fetch()
    }

    /**
     * Follows the same steps as fetchLoginConfig, except that any parsed stored response counts
     * and no flow key is required.
     */
    fun fetchAccountUpgradeConfig(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        val cached = PreferenceUtils.getString(context, "ngp_account_upgrade_config", null)
            ?.let { json -> parseAccountUpgradeConfig(json) }
        // A stored copy with accountUpgradeCachedAt still zero, as after a restart, is fresh only
        // if Clock.now() itself is within cacheTtlMs of zero.
        val isCacheValid = cached != null && (Clock.now() - accountUpgradeCachedAt) <= cacheTtlMs
        if (isCacheValid) {
            Log.debug(logTag, "getAccountUpgradeConfig response found in cache. ")
            callback.onAccountUpgradeConfigSuccess(cached!!)
        } else {
            synchronized(accountUpgradeConfigCallbacks) { accountUpgradeConfigCallbacks.add(callback) }
        }
        val existingRequest = accountUpgradeRequest
        if (existingRequest != null) {
            Log.debug(logTag, "accountUpgradeConfig request is already pending.")
            return
        }
        val newRequest = AccountUpgradeRequest(context, msl.getUser(), object : AccountUpgradeRequest.Callback {
            override fun onSuccess(result: NgpAccountUpgradeMutation.Data) {
                clearAccountUpgradeRequest()
                cacheAccountUpgradeConfig(result)
                notifyAccountUpgradeConfigSuccess(result)
            }
            // Falls back to whatever the preferences hold, whatever its age; only when nothing
            // parses are the queued callers given the error status.
            override fun onError(status: Status) {
                clearAccountUpgradeRequest()
                val persisted = loadAccountUpgradeConfigFromPrefs()
                if (persisted == null) { notifyAccountUpgradeConfigError(status) }
                else { Log.debug(logTag, "using cached response from prefs"); notifyAccountUpgradeConfigSuccess(persisted) }
            }
        })
        // Stored before fetch() so that callers arriving while this request runs join the queue
        // instead of starting a second request.
        accountUpgradeRequest = newRequest
        newRequest.fetch()
    }
}
