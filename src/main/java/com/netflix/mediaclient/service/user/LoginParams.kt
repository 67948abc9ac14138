package com.netflix.mediaclient.service.user

/**
 * What a player enters on the sign-in screen: an email (or a phone number with its country code)
 * and the password.
 */
class LoginParams(val userLoginId: String, val password: String, val countryCode: String? = null)
