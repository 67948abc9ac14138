/*
 * Reads automation switches through getProcessorCountFromProc.getMetric and logs telemetry for
 * guest mode setup and guest transfers through Logger. The transfer events share one correlation
 * id, held in the package-level guestTransferCorrelationId. logTransfer stores a fresh id, and
 * logTransferEnd and logTransferError then reuse it. Calling logTransfer first is what ties a
 * transfer's start, end and error events together; otherwise each later event gets its own random
 * UUID.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID

class GuestModeMetrics {

    /**
     * All members are static-style: there is no instance state, and the companion keeps no fields
     * of its own.
     */
    companion object {

        fun isGuestModeEnabled(): Boolean = equals.set.getMetric().getMetric()

        /**
         * Only the exact string "true" enables the switch. A missing value defaults to "false",
         * and "TRUE" or "1" also yield false, because the comparison is plain string equality.
         */
        fun getKrakenGuestModeEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_kraken_guest_mode_enable", "false") == "true"

        fun getPuzzledGuestModeEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_puzzled_guest_mode_enable", "false") == "true"

        fun getPeppaPigEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_world_of_peppa_pig_enable", "false") == "true"

        /**
         * Has three states: null when the setting is absent (the default passed is null), true for
         * "true", and false for any other value.
         */
        fun getMemberPlayedBefore(context: Context): Boolean? = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_member_played_before", null)?.let { it == "true" }

        fun getTransferTypeMergeEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_transfer_type_merge", "false") == "true"

        fun getCreateFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_create", "false") == "true"

        fun getRegisterFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_registration", "false") == "true"

        fun getTransferCallFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_transfer_call", "false") == "true"

        fun getProfileSelectionFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_profile_selection", "false") == "true"

        fun getHandleSelectionFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_handle_selection", "false") == "true"

        fun getGuestNotFoundEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_transfer_call_guest_not_found", "false") == "true"

        fun getGuestIsRegisteredFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_transfer_call_guest_is_registered", "false") == "true"

        fun getCurrentPlayerGuestFailEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_transfer_call_current_player_is_guest", "false") == "true"

        fun getFlowServerClaimErrorEnabled(context: Context): Boolean = getProcessorCountFromProc.getMetric(context, "automation_guest_mode_fail_transfer_call_server_claim_error", "false") == "true"

        /**
         * True only when every link in the chain is non-null. A null signupFlowState, or a null at
         * any step, yields false.
         */
        fun hasAccountConfirmMode(signupFlowState: SignupFlowState?): Boolean = signupFlowState?.CompositeMetrics()?.CompositeMetrics()?.getMetrics() != null

        /**
         * A null from putMetric() is mapped to false by the elvis operator, so a missing value
         * counts as a non-guest.
         */
        fun isGuestAccount(): Boolean = equals.set.getMetric().putMetric()?.equals() ?: false

        /**
         * Maps true to TransferType.guest and false to TransferType.member, for example when
         * passing the result of isGuestAccount().
         */
        fun Boolean.transferType(): TransferType = if (this) TransferType.guest else TransferType.member

        /**
         * Has no backing field. Reads and writes go to the package-level
         * guestTransferCorrelationId, so any code in this package that touches that variable sees
         * the same id.
         */
        var correlationId: String?
            get() = guestTransferCorrelationId
            set(value) {
                guestTransferCorrelationId = value
            }

        /**
         * Each call gets a new random UUID as its id, so setup events are never correlated with
         * transfer events. The status is reported both as status.set().diff() in string form and
         * as status.set().name.
         */
        fun logGuestModeSetupEnd(showLoadingIndicator: Boolean, guestModeEnabled: Boolean,
                                 signupFlow: Boolean, status: Status) {
            Logger.logEvent(
                GuestModeSetupEnd(
                    guestModeEnabled,
                    signupFlow,
                    showLoadingIndicator,
                    null,
                    false,
                    1L,
                    status.set().diff().toString(),
                    status.set().name,
                    0L,
                    UUID.randomUUID().toString(),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        /**
         * Reuses the stored correlation id when present and does not clear it. Later end or error
         * events therefore keep the same id until logTransfer replaces it.
         */
        fun logTransferEnd(fromId: String, toId: String, transferType: TransferType, status: Status) {
            Logger.logEvent(
                PlayerAccessGuestTransferEnd(
                    fromId,
                    toId,
                    transferType,
                    null,
                    false,
                    1L,
                    status.set().diff().toString(),
                    status.set().name,
                    0L,
                    correlationId ?: UUID.randomUUID().toString(),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        // Starts a new transfer with a fresh correlation id
        fun logTransfer(transferType: TransferType) {
            // The id is assigned before the event is built, so this start event carries the same
            // id that later end and error events will read.
            correlationId = UUID.randomUUID().toString()
            Logger.logEvent(
                PlayerAccessGuestTransfer(
                    transferType,
                    correlationId,
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        /**
         * errorCode is sent as its decimal string, for example 404 becomes "404". The correlation
         * id falls back to a random UUID when no transfer was started, so such an error cannot be
         * matched to a start event.
         */
        fun logTransferError(transferType: TransferType, errorCode: Int, errorMessage: String) {
            Logger.logEvent(
                PlayerAccessGuestTransferError(
                    transferType,
                    1L,
                    null,
                    null,
                    ErrorType.identity,
                    correlationId ?: UUID.randomUUID().toString(),
                    ErrorDetails(
                        errorMessage,
                        errorCode.toString(),
                        true,
                        null,
                        arrayOf("An error occurred during guest mode transfer")
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }
}
