package com.netflix.nfgsdk.internal.graphql.data.type

/** A consent the player answered in a sign-up step: its key (ConsentFields.consentKey) and the answer. */
public data class ConsentInput(
  public val consentKey: String,
  public val accepted: Boolean,
)
