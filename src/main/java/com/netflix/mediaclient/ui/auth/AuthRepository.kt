package com.netflix.mediaclient.ui.auth

/** The sign-in side of the SDK as the screens' view models and services reach it. */
interface AuthRepository

/** The SDK's own sign-in repository, over the platform's user agent. */
class SdkAuthRepository : AuthRepository
