package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

// The schema's stat result types, under the names the stats code compares a result's __typename
// with; the name string, not the class name, identifies each.

public class getCurrentTimeInMs {
  public companion object {
    public val type: ObjectType = ObjectType(name = "NGPStat_StatValueSuccess")

    public fun valueOf(): ObjectType = type
  }
}

public class getErrorReporter {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPStat_UnknownStatDefinitionError")

    public fun valueOf(): ObjectType = type
  }
}

public class getLoggingSource {
  public companion object {
    public val type: ObjectType = ObjectType(name = "NGPStat_StatValueNotFoundError")

    public fun values(): ObjectType = type
  }
}

public class reInit {
  public companion object AuthFailureError {
    public val type: ObjectType = ObjectType(name = "NGPStat_SubmitStatValueAsIntSuccess")

    public fun AuthFailureError(): ObjectType = type
  }
}

public class getPlatform {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPStat_ArchivedStatDefinitionError")

    public fun AuthFailureError(): ObjectType = type
  }
}
