/*
 * Consents may be absent, present but null, or a present list, and the default is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class NGPSignupAccountConfirmInputFields(
  public val consents: Optional<List<AcquisitionConsentAcceptance>?> = Optional.Absent,
)
