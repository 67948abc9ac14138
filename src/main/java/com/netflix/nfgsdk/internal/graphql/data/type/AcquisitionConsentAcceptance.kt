/*
 * Pairs a consent key with its accepted flag, and both fields are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class AcquisitionConsentAcceptance(
    val consentKey: String,
    val accepted: Boolean
)
