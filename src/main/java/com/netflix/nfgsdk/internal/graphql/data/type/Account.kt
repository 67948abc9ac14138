/*
 * Builds one n_2 value named "Account" from the single entry Node.set, and each spec() call
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class Account {
  companion object {
    private val value: n_2 = n_2.a_2("Account").b(listOf(
         Node.set
    )).a()

    fun spec(): n_2 = value
  }
}
