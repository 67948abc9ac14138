/*
 * Holds one optional list of ValidateInput values that defaults to Optional.Absent, and data-class
 * equality compares only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AuthType(
  val canHandleActions: Optional<List<ValidateInput>> = Optional.Absent
  ) {
    /**
     * The printed label is PinotCapabilitiesButtonBaseInput rather than the class name.
     */
    override fun toString(): String = "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
}
