package com.netflix.nfgsdk.internal

import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.mediaclient.service.NetflixPlatform

/** The SDK as its components see it. */
interface Request {
    interface ResourceLocationType : NetflixSdk {
        val platform: NetflixPlatform
        val appContext: GameAppContext
    }
}
