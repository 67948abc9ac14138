/*
 * Runs the screen that moves a guest game account onto a member profile, holding its state in
 * flows that the UI observes and updating them from UI events. fetchUserData fills
 * transferInfoFlow from the auth repository. The confirmation and merge events read that value and
 * do nothing until it is set. Each of these two paths calls claimGuestAccount on the IO dispatcher
 * and then either marks its state finished or raises an error dialog. That dialog's close event is
 * replayed through the same handler, so an error can trigger a follow-up action.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.PlayedGameOverride
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The analytics logger and the dispatcher have defaults, so only the repository must be supplied;
 * tests can pass a test dispatcher here.
 */
class AccountTransferViewModel(
    private val sdkAuthRepository: AuthRepository,
    private val accountTransferCl: AccountTransferCl = AccountTransferClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    sealed interface Event {
        /**
         * success is true only after a finished confirmation or merge animation; closing through
         * NavigationBack sends false.
         */
        data class Close(val success: Boolean) : Event
    }

    private val navigateToEvents = SingleLiveEvent<Event>()
    /**
     * Starts hidden; only a failed fetch or a failed claim sets it visible.
     */
    private val showErrorFlow: MutableStateFlow<ShowError> = MutableStateFlow(ShowError(false))
    /**
     * A null value means no confirmation dialog is shown; OnConfirmAnimationFinish and
     * OnConfirmationBackClicked reset it to null.
     */
    private val confirmationFlow: MutableStateFlow<ConfirmationDialogState?> =
        MutableStateFlow(null)
    private val transferInfoFlow: MutableStateFlow<TransferInfoData?> =
        MutableStateFlow(null)
    private val mergeFlow: MutableStateFlow<MergeState> =
        MutableStateFlow(MergeState())

    private val eventHandler: UiEventHandler = UiEventHandler { uiEvent ->
        when (uiEvent) {
            is AccountTransferUiEvent -> when (uiEvent) {
                // "Profile progress" means the guest's progress is not kept, so keepGuest is
                // false; the guest variant below passes true.
                AccountTransferUiEvent.OnUsingProfileProgress -> showConfirmationDialog(
                    keepGuest = false,
                    onConfirmed = accountTransferCl::logSelectedMemberProgress,
                )

                AccountTransferUiEvent.OnUsingGuestProgress -> showConfirmationDialog(
                    keepGuest = true,
                    onConfirmed = accountTransferCl::logSelectedGuestProgress,
                )

                AccountTransferUiEvent.OnTransferConfirmed -> {
                    val cxlSession = accountTransferCl.logNavigateConfirmationContinue()
                    // The previous state is kept for the claim request
                    val confirmation = confirmationFlow.getAndUpdate {
                        it?.copy(isConfirmClicked = true)
                    } ?: run {
                        Log.error(TAG, "Confirmation dialog state is null")
                        return@UiEventHandler
                    }
                    viewModelScope.launch(ioDispatcher) {
                        val guestAccountData = sdkAuthRepository.claimGuestAccount(
                            confirmation.guestPlayerId,
                            confirmation.userChoseKeepGuest,
                        )
                        if (guestAccountData.error != null) {
                            Log.error(TAG, "Error transferring guest account data: ${guestAccountData.error}")
                            // The error code goes through toString(), so a null code is reported
                            // as the text "null".
                            accountTransferCl.logNavigateConfirmationContinueFailure(
                                cxlSession,
                                guestAccountData.error?.code.toString(),
                            )
                            // Closing this error replays OnConfirmationBackClicked, which
                            // dismisses the confirmation dialog and does not leave the screen.
                            showErrorFlow.value = ShowError(
                                true,
                                uiEventOnClose = AccountTransferUiEvent.OnConfirmationBackClicked,
                            )
                        } else {
                            accountTransferCl.logNavigateConfirmationContinueSuccess(cxlSession)
                            // Built from the earlier snapshot, so isConfirmClicked drops back to
                            // false while isConfirmFinished turns true, which lets the UI play its
                            // finish animation.
                            confirmationFlow.value = confirmation.copy(
                                isConfirmClicked = false,
                                isConfirmFinished = true,
                            )
                        }
                    }
                }

                // Sent by the UI when the success animation ends; only then is the screen closed,
                // with success = true.
                AccountTransferUiEvent.OnConfirmAnimationFinish -> {
                    confirmationFlow.value = null
                    accountTransferCl.logPresentationConfirmationEnd()
                    navigateToEvents.value = Event.Close(success = true)
                }

                AccountTransferUiEvent.OnConfirmationBackClicked -> {
                    // The back session is opened before the dialog is cleared and closed after it,
                    // so it brackets the dismissal and the presentation-end log.
                    val cxlSession = accountTransferCl.logNavigateConfirmationBackStart()
                    confirmationFlow.value = null
                    accountTransferCl.logPresentationConfirmationEnd()
                    accountTransferCl.logNavigateConfirmationBackEnd(cxlSession)
                }

                AccountTransferUiEvent.OnMerge -> {
                    // The continue log is recorded before the transfer-info check, so it is
                    // written even when that check returns early.
                    val cxlSession = accountTransferCl.logNavigateMergeContinue()
                    val transferInfo = transferInfoFlow.value ?: return@UiEventHandler
                    mergeFlow.update { it.copy(isClicked = true) }
                    viewModelScope.launch(ioDispatcher) {
                        val guestAccountData =
                            sdkAuthRepository.claimGuestAccount(transferInfo.guestData.guestPlayerId, true)
                        if (guestAccountData.error != null) {
                            Log.error(TAG, "Error merging guest account data: ${guestAccountData.error}")
                            accountTransferCl.logNavigateMergeContinueFailure(
                                cxlSession,
                                guestAccountData.error?.code.toString(),
                            )
                            // Unlike the confirmation error, closing this one replays
                            // NavigationBack, which leaves the screen with success = false.
                            showErrorFlow.value = ShowError(
                                true,
                                uiEventOnClose = BaseUiEvent.NavigationBack,
                            )
                        } else {
                            accountTransferCl.logNavigateMergeContinueSuccess(cxlSession)
                            // The whole state is replaced, clearing isClicked and setting isMerged
                            // in one emission.
                            mergeFlow.value = MergeState(isClicked = false, isMerged = true)
                        }
                    }
                }

                AccountTransferUiEvent.OnMergeAnimationFinish -> {
                    navigateToEvents.value = Event.Close(success = true)
                }
            }

            is BaseUiEvent -> when (uiEvent) {
                is BaseUiEvent.CloseErrorDialog -> {
                    showErrorFlow.value = ShowError(false)
                    // The error is hidden before the stored follow-up event runs. For example,
                    // after a merge failure this runs NavigationBack, which logs the back
                    // navigation and sends Close(false).
                    uiEvent.uiEventOnClose?.let(eventHandler::onUiEvent)
                }

                BaseUiEvent.NavigationBack -> {
                    accountTransferCl.logNavigateBack()
                    navigateToEvents.value = Event.Close(success = false)
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    /**
     * Returns before any logging when transfer info has not been fetched. Otherwise the selection
     * is logged first, then the dialog state is published, and then the presentation start is
     * logged.
     */
    private fun showConfirmationDialog(keepGuest: Boolean, onConfirmed: () -> Unit) {
        val transferInfo = transferInfoFlow.value ?: return
        onConfirmed()
        confirmationFlow.value = ConfirmationDialogState(
            guestPlayerId = transferInfo.guestData.guestPlayerId,
            guestProfileName = transferInfo.guestData.guestProfileName,
            memberProfileName = transferInfo.memberData.memberProfileName,
            memberProfileHasProgress = transferInfo.memberData.memberProfileHasProgress,
            userChoseKeepGuest = keepGuest,
            isConfirmClicked = false,
            isConfirmFinished = false,
        )
        accountTransferCl.logPresentationConfirmationStart()
    }

    val confirmationDialogState: StateFlow<ConfirmationDialogState?> get() = confirmationFlow

    val mergeState: StateFlow<MergeState> get() = mergeFlow

    val navigateTo: SingleLiveEvent<Event> get() = navigateToEvents

    /**
     * Unlike the other getters, this one wraps the flow with asStateFlow, so callers get a
     * read-only view instead of the mutable flow cast to StateFlow.
     */
    val showErrorState: StateFlow<ShowError> get() = showErrorFlow.asStateFlow()

    val uiEventHandler: UiEventHandler get() = eventHandler

    val transferInfoData: StateFlow<TransferInfoData?> get() = transferInfoFlow

    fun fetchUserData(applicationContext: Context) {
        // The four repository calls run one after another on the IO dispatcher, and the results
        // are only checked once all of them have returned.
        viewModelScope.launch(ioDispatcher) {
            val transferType = sdkAuthRepository.fetchGuestTransferType()
            val profiles = sdkAuthRepository.getProfilesList()
            // A non-null value from PlayedGameOverride wins; the repository is asked only when the
            // override returns null.
            val memberProfileHasProgress =
                PlayedGameOverride.hasPlayedGame(applicationContext)
                    ?: sdkAuthRepository.hasPlayedGame()
            val guestAccountData = sdkAuthRepository.getGuestAccountData()

            val currentProfile = profiles.currentProfile
            val activeProfileName = currentProfile?.profileName
            val activeProfileImageUrl = currentProfile?.avatarUrl
            // A missing current profile is not an error; the member name and avatar simply stay
            // null. Only a failed profile status or missing guest data shows the error, and
            // closing it leaves the screen.
            if (!profiles.status.isSuccess || guestAccountData == null) {
                showErrorFlow.value = ShowError(
                    true,
                    uiEventOnClose = BaseUiEvent.NavigationBack,
                )
            } else {
                transferInfoFlow.value = TransferInfoData(
                    guestData = GuestData(
                        guestPlayerId = guestAccountData.playerId,
                        guestProfileName = guestAccountData.profileName,
                        guestAvatarUrl = guestAccountData.avatarUrl,
                    ),
                    memberData = MemberData(
                        memberProfileName = activeProfileName,
                        memberProfileAvatarUrl = activeProfileImageUrl,
                        memberProfileHasProgress = memberProfileHasProgress,
                    ),
                    transferType = transferType,
                )
            }
        }
    }

    companion object {
        private const val TAG = "AccountTransferViewModel"
    }
}
