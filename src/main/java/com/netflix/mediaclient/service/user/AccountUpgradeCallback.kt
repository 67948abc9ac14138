/*
 * Completes a suspended ngpAccountUpgradeConfiguration call from UserAgent's upgrade callback.
 * Success resumes with OK and the mutation data, and failure resumes with the reported status and
 * null data.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AccountUpgradeCallback(
    private val cont: CancellableContinuation<AccountUpgradeConfigResult>,
    private val manager: GameUserManagerImpl
) : UserAgent.NgpAccountUpgradeConfigCallback {
    /**
     * The trial status comes from the manager when this callback fires, not when the request
     * started. Only one of the two methods may run, and only once, because a second resume on the
     * continuation throws.
     */
    override fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) {
        cont.resume(AccountUpgradeConfigResult(CommonStatus.OK, manager.getGameTrialStatus(), data))

    }

    override fun onAccountUpgradeConfigFail(status: Status) {
        cont.resume(AccountUpgradeConfigResult(status, manager.getGameTrialStatus(), null))

    }
}
