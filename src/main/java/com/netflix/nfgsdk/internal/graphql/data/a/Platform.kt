/*
 * Bundles four descriptors under one outer class. The nested LocalLogger, ErrorReporter and
 * PlatformImpl companions name PageInfo, NGPStat_SubmitStatValueOutcome and UPIHandle, and the
 * outer companion names NGPSSOLoginFailure. Each descriptor is read through its own companion, so
 * callers write Platform.ErrorReporter.type and not Platform.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError

public class Platform {
  public class LocalLogger {
    public companion object {
      public val type: ObjectType = ObjectType(
        name = "PageInfo"
      )
    }
  }

  /**
   * getPlatform is not imported, so its type resolves from this package, unlike the two members
   * taken from the type package.
   */
  public class ErrorReporter {
    public companion object {
      /**
       * Union NGPStat_SubmitStatValueOutcome over the types of SessionCanceled,
       * NGPStat_UnknownStatDefinitionError and getPlatform.
       */
      public val type: UnionType = UnionType(
        "NGPStat_SubmitStatValueOutcome",
        apollo3Object(SessionCanceled.type),
        apollo3Object(NGPStat_UnknownStatDefinitionError.type),
        getPlatform.type
      )
    }
  }

  public class PlatformImpl {
    public companion object {
      public val type: ObjectType = ObjectType(
        name = "UPIHandle"
      )
    }
  }

  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPSSOLoginFailure"
    )
  }
}
