/*
 * Base for profile switch workflows: it gives subclasses the user agent's repository and a shared
 * way to end a switch. Subclasses implement switchProfile and finish through finishSwitch or
 * notifyProfileSwitchEnded. Either route informs every user status listener of the outcome and
 * builds the result from the repository's current profile. As a CoroutineScope, it defaults to the
 * IO dispatcher.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class ProfileSwitchWorkflow(
    val userAgent: UserAgentImpl,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
    ) : CoroutineScope{

    /**
     * Taken from the user agent once, when the workflow is constructed.
     */
    val userRepository: UserRepository = userAgent.getUserRepository()

    internal abstract suspend fun switchProfile(profileId: String?, profileName: String?): UserAgent.SelectProfileResult

    suspend fun finishSwitch(status: Status, errorMessage: String? = null): UserAgent.SelectProfileResult {
        // The error message is not forwarded; results reported from here carry none.
        return notifyProfileSwitchEnded(status, null)
    }

    /**
     * function should only be called by implementations of this abstract class.
     */
     internal suspend fun notifyProfileSwitchEnded(status: Status, errorMessage: String?): UserAgent.SelectProfileResult = withContext(Dispatchers.IO) {
        val profileGuid = userRepository.getCurrentProfile()?.profileGuid
        Log.d(TAG, "selectProfileEnded with status: $status, current profile name is: ${userRepository.getCurrentProfile()?.profileName}")
        // A full pass of onProfileChangeStarting runs before any listener gets onProfileChange;
        // both receive true whenever the status is not an error.
        userAgent.getUserStatusListeners().forEach {
            it.onProfileChangeStarting(!status.isError)
        }
        userAgent.getUserStatusListeners().forEach {
            it.onProfileChange(!status.isError)
            // Readiness is announced only for a successful status, and only when the user agent
            // reports the profile ready to use.
            if (status.isSuccess && userAgent.isProfileReadyToUse) {
                it.onCurrentProfileReadyToUse()
            }
        }
        // The profile in the result is whatever the repository holds as current at this moment,
        // read after the listeners ran.
        UserAgent.SelectProfileResult(
            status,
            userRepository.getCurrentProfile(),
            errorMessage
        )
    }

    companion object {
        const val TAG = "nf_ProfileSwitchWorkflow"
    }
}
