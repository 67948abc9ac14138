package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.ServiceProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.Executors

/**
 * The store that the games of one device share (device ID, sign-in token, feature flags), read
 * through the content providers of the other installed games. No such provider URI is known to
 * this build, so it reads from none.
 */
class NgpStoreApi private constructor(config: StorageConfig) : AbstractStorage(config) {

    /** The shared device-ID entry. */
    class NgpDeviceIdStoreBlob(val deviceIdToken: String?)

    override fun storageName(): String = "ngpstore"

    companion object {
        @JvmStatic
        fun createNgpStoreApi(context: PlatformClientContext, serviceProvider: ServiceProvider): NgpStoreApi =
            NgpStoreApi(StorageConfig(context, emptyList(), Executors.newSingleThreadExecutor()))
    }
}
