/*
 * Resumes the coroutine suspended in ngpLoginConfiguration once UserAgent reports the login
 * configuration outcome. The status is paired with the manager's trial status at delivery time.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LoginConfigCallback(
    private val cont: CancellableContinuation<LoginConfigResult>,
    private val manager: GameUserManagerImpl
) : UserAgent.NgpLoginConfigCallback {
    /**
     * Failure keeps the status UserAgent supplied and leaves the data null. Only one of the two
     * methods should fire, because a second resume throws.
     */
    override fun onLoginConfigFail(status: Status) {
        cont.resume(LoginConfigResult(status, manager.getGameTrialStatus(), null))
    }

    override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
        cont.resume(LoginConfigResult(CommonStatus.OK, manager.getGameTrialStatus(), data))
    }

}
