package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

/** A country of the sign-in configuration, with the prefix of its phone numbers (e.g. "+33"). */
data class PhoneCode(val countryCode: String, val phoneCodePrefix: String?, val countryName: String?) : Serializable
