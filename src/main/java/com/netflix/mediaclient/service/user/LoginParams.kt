package com.netflix.mediaclient.service.user

/** What a player enters to sign in; nothing in this project fills it in. */
class LoginParams
