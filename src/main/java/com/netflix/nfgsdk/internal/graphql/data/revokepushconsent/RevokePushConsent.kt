package com.netflix.nfgsdk.internal.graphql.data.revokepushconsent

import com.apollographql.apollo.api.Mutation

// The result of revokePushConsent (RevokePushConsentMutation), as RevokePushConsentAdapters reads it.

data class RevokePushConsent(val revokePushConsent: RevokePushConsentData) : Mutation.Data

data class RevokePushConsentData(val infos: List<RevokePushConsentSuccess?>?)

data class RevokePushConsentSuccess(val success: Boolean?)
