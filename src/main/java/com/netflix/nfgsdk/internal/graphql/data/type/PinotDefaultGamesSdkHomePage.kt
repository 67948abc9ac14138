/*
 * Object type descriptor for PinotDefaultGamesSdkHomePage, declared with two interfaces read from
 * other types' static members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotDefaultGamesSdkHomePage {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkHomePage").interfaces(listOf(getParentView.type, Achievement.type)).build()
  }
}
