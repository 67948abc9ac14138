package com.netflix.mediaclient.android.app

/** The access error handler's name for a status that is its code alone. */
typealias ServiceError = SimpleStatus
