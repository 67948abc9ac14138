package com.netflix.nfgsdk.internal.graphql.data.type

/** The auto-login token's scope of the sign-up link (sent by text or opened in the app). */
const val ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK = "ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK"
