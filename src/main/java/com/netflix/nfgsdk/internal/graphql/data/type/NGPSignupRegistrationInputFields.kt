/*
 * Email, password and consents each default to absent, so callers set only the fields they send,
 * and consents cannot be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class NGPSignupRegistrationInputFields(
  public val email: Optional<String> = Optional.Absent,
  public val password: Optional<String> = Optional.Absent,
  public val consents: Optional<List<AcquisitionConsentAcceptance>> = Optional.Absent,
)
