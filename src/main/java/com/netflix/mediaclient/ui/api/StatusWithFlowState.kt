package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** The outcome of a sign-up step: its status and the flow state the server gave (if it was read). */
data class StatusWithFlowState(val status: Status, val flowState: SignupFlowState?)
