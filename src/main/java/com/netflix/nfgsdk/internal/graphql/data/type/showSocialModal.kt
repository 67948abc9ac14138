/*
 * Holds one n_2 value named "RevokePushConsentResponse", with no list passed to b.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class showSocialModal {
  public companion object set {
    public val revokePushConsentResponse: n_2 =
        n_2.a_2("RevokePushConsentResponse").a()
  }
}
