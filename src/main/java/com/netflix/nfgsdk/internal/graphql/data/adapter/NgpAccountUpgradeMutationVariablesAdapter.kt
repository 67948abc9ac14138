/*
 * Writes the mutation's two variables, "options" and then "locale", as name/value pairs into the
 * caller's writer, each through its own adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import json.JsonOutput

/**
 * Writes the variables of [NgpAccountUpgradeMutation] as JSON.
 */
public object NgpAccountUpgradeMutationVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonOutput,
    setGamesPinAction: NgpAccountUpgradeMutation,
    `object`: CustomScalarAdapters,
  ) {
    // No object is begun or ended here, so the caller must already have opened the variables
    // object on writer and closes it after this returns.
    writer.name("options")
    ValueAdapters.obj(ErrorTypes.UpgradeOptionsInputAdapter).toJson(writer, `object`,
        setGamesPinAction.options)
    writer.name("locale")
    ValueAdapters.NullableStringAdapter.toJson(writer, `object`, setGamesPinAction.locale)
  }
}
