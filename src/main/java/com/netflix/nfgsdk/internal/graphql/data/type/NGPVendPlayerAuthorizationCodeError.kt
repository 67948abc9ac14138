/*
 * Supplies Apollo with a descriptor for one object type, identified solely by its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPVendPlayerAuthorizationCodeError {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build()
  }
}
