package com.netflix.nfgsdk.internal.graphql.data.type

/** A stat value to submit: the stat's name, its value and the key that makes it count once. */
data class SubmitStatInput(val name: String, val value: Int, val requestId: String)
