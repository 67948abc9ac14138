package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/** The sign-in configuration's outcome, with the game's trial status (data is null on a failure). */
data class LoginConfigResult(val status: Status, val gameTrialStatus: NGP_GameTrialStatus, val data: NgpLoginConfigurationQuery.Data?)

/** The sign-up configuration's outcome, with the game's trial status (data is null on a failure). */
data class RegistrationConfigResult(val status: Status, val gameTrialStatus: NGP_GameTrialStatus, val data: NgpRegistrationConfigurationMutation.Data?)

/** The account upgrade configuration's outcome, with the game's trial status (data is null on a failure). */
data class AccountUpgradeConfigResult(val status: Status, val gameTrialStatus: NGP_GameTrialStatus, val data: NgpAccountUpgradeMutation.Data?)

/** The account's profiles and the current one, as the menu and the account transfer read them. */
data class ProfilesResult(val status: Status, val profileList: List<UserProfile>, val currentProfile: UserProfile?)
