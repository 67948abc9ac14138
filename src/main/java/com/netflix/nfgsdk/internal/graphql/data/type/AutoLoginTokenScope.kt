package com.netflix.nfgsdk.internal.graphql.data.type

/** The scope of an auto-login token that signs the profile in to the games web view. */
const val WEBVIEW_MOBILE_GAME: String = "WEBVIEW_MOBILE_GAME"
