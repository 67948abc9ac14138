/*
 * Builds the PinotMobileAppIconBillboardEntityTreatment type value from its name and a list of
 * seven entries passed to b; the first comes from calling CloudSaveRequestStatus.diff(), and the
 * other six are read from type members of other declarations.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotMobileAppIconBillboardEntityTreatment {
  public companion object {
    public val type: n_2 =
        n_2.a_2("PinotMobileAppIconBillboardEntityTreatment").b(
        listOf(CloudSaveRequestStatus.diff(), PinotMobileBaseTitleEntityTreatment.type,
        NotificationSource.type, PlayerStatus.type, checkDependencies.type,
        dependencies.type, ShareModalConfig.type)).a()
  }
}
